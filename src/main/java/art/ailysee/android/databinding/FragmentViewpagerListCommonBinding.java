/*
 * Gives typed access to the two required views of fragment_viewpager_list_common, a MagicIndicator
 * and a ViewPager2 under a LinearLayout root. Inflating defers to bind, which checks layout_menu
 * and then vp_home_content and throws on the first one absent.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentViewpagerListCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator layoutMenu;

  @NonNull
  public final ViewPager2 vpHomeContent;

  public FragmentViewpagerListCommonBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator layoutMenu, @NonNull ViewPager2 vpHomeContent) {
    this.rootView = rootView;
    this.layoutMenu = layoutMenu;
    this.vpHomeContent = vpHomeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewpagerListCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, since no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewpagerListCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_viewpager_list_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewpagerListCommonBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: if both views are missing, the exception
    // names only layout_menu.
    missingId: {
      id = R.id.layout_menu;
      MagicIndicator layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.vp_home_content;
      ViewPager2 vpHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeContent == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentViewpagerListCommonBinding((LinearLayout) rootView, layoutMenu,
          vpHomeContent);
    }
    // getResourceName gives the package, type and entry name of id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
