/*
 * Binds a layout holding a BaseTitleBar, a MagicIndicator and a ViewPager2 to typed fields.
 * inflate builds the tree from R.layout.activity_viewpager_list_commom and hands it to bind. bind
 * finds the three children and passes them to the constructor, or throws, naming the first id it
 * could not find.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityViewpagerListCommomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  @NonNull
  public final MagicIndicator layoutMenu;

  /**
   * Looked up under id vp_home_content. The field name does not match the id.
   */
  @NonNull
  public final ViewPager2 homeContentPager;

  public ActivityViewpagerListCommomBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBar baseTitleBar, @NonNull MagicIndicator layoutMenu,
      @NonNull ViewPager2 homeContentPager) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.layoutMenu = layoutMenu;
    this.homeContentPager = homeContentPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewpagerListCommomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root by hand only when attachToParent is true. In that
   * case parent must be non-null.
   */
  @NonNull
  public static ActivityViewpagerListCommomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_viewpager_list_commom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks base_title_bar, then layout_menu, then vp_home_content, and the first one missing is
   * the one reported. rootView must be a LinearLayout, or the cast in the return statement throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityViewpagerListCommomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.base_title_bar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      MagicIndicator layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.vp_home_content;
      ViewPager2 homeContentPager = ViewBindings.findChildViewById(rootView, id);
      if (homeContentPager == null) {
        break missingId;
      }

      return new ActivityViewpagerListCommomBinding((LinearLayout) rootView, baseTitleBar,
          layoutMenu, homeContentPager);
    }
    // Converts the id to a readable resource name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
