/*
 * Holds typed references to the views of the achievement list screen layout. The inflate methods
 * create that layout and pass its root to bind. bind looks up each required child by id and builds
 * the binding, or throws naming the first child it could not find. The root LinearLayout is
 * exposed twice, as rootView and as rootLayout.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;

public final class ActivityRpgAchievementListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  @NonNull
  public final LinearLayout layBg;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final TextView tvInteractiveMapRewards;

  @NonNull
  public final TextView tvUnlocked;

  /**
   * Stores the given views as they are, with no checks, so callers other than bind must pass views
   * from the matching layout.
   */
  public ActivityRpgAchievementListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBar baseTitleBar, @NonNull LinearLayout layBg,
      @NonNull LinearLayout rootLayout, @NonNull RecyclerView recList,
      @NonNull TextView tvInteractiveMapRewards, @NonNull TextView tvUnlocked) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.layBg = layBg;
    this.rootLayout = rootLayout;
    this.recList = recList;
    this.tvInteractiveMapRewards = tvInteractiveMapRewards;
    this.tvUnlocked = tvUnlocked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRpgAchievementListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout parameters from XML are not resolved against a container,
    // and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRpgAchievementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so a given parent only supplies layout
    // parameters. It is added afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rpg_achievement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRpgAchievementListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order: title bar, background, list, then the two texts. Each step
    // first stores its id, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.base_title_bar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.lay_bg;
      LinearLayout layBg = ViewBindings.findChildViewById(rootView, id);
      if (layBg == null) {
        break missingId;
      }

      // rootLayout is the root view itself, not a child lookup. The cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rec_list;
      RecyclerView recList = ViewBindings.findChildViewById(rootView, id);
      if (recList == null) {
        break missingId;
      }

      id = R.id.tv_interactive_map_rewards;
      TextView tvInteractiveMapRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvInteractiveMapRewards == null) {
        break missingId;
      }

      id = R.id.tv_unlocked;
      TextView tvUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlocked == null) {
        break missingId;
      }

      return new ActivityRpgAchievementListBinding((LinearLayout) rootView, baseTitleBar, layBg,
          rootLayout, recList, tvInteractiveMapRewards, tvUnlocked);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
