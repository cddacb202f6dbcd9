/*
 * Gives typed access to the title bar, banner, indicator, page titles and pager in the
 * activity_square_list layout. inflate builds the layout and passes its top view to bind. bind
 * looks up each required child in order, treats the top view itself as the root field, and builds
 * the object only if every lookup succeeds. Otherwise it throws with the first missing id, and
 * getRoot returns the RelativeLayout top view.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;

import com.to.aboomy.pager2banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySquareListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  @NonNull
  public final ImageView imvQuestionMark;

  @NonNull
  public final Banner layBanner;

  /**
   * When built by bind, this field holds the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MagicIndicator layoutMenu;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvPageTitleD;

  @NonNull
  public final ViewPager2 vpHomeContent;

  /**
   * Only stores references. Since bind passes the same view for rootView and root, a caller
   * building this directly decides for itself whether the two match.
   */
  public ActivitySquareListBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTitleBar baseTitleBar, @NonNull ImageView imvQuestionMark,
      @NonNull Banner layBanner, @NonNull RelativeLayout root,
      @NonNull MagicIndicator layoutMenu, @NonNull TextView tvPageTitle,
      @NonNull TextView tvPageTitleD, @NonNull ViewPager2 vpHomeContent) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.imvQuestionMark = imvQuestionMark;
    this.layBanner = layBanner;
    this.root = root;
    this.layoutMenu = layoutMenu;
    this.tvPageTitle = tvPageTitle;
    this.tvPageTitleD = tvPageTitleD;
    this.vpHomeContent = vpHomeContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySquareListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attaching, so the top view gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySquareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but does not attach. Attaching happens below
    // only when requested, and a null parent with attachToParent true throws NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.activity_square_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySquareListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.base_title_bar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.imv_question_mark;
      ImageView imvQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (imvQuestionMark == null) {
        break missingId;
      }

      id = R.id.lay_banner;
      Banner layBanner = ViewBindings.findChildViewById(rootView, id);
      if (layBanner == null) {
        break missingId;
      }

      // The root is cast instead of looked up. A view that is not a RelativeLayout throws
      // ClassCastException here, after the first three children were found and before the rest are
      // tried.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.layout_menu;
      MagicIndicator layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_page_title_d;
      TextView tvPageTitleD = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitleD == null) {
        break missingId;
      }

      id = R.id.vp_home_content;
      ViewPager2 vpHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeContent == null) {
        break missingId;
      }

      // root appears twice because the same view fills both the rootView and root parameters.
      return new ActivitySquareListBinding(root, baseTitleBar, imvQuestionMark,
          layBanner, root, layoutMenu, tvPageTitle, tvPageTitleD, vpHomeContent);
    }
    // id holds the id whose lookup just failed; for example, a null vp_home_content leads to a
    // message with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
