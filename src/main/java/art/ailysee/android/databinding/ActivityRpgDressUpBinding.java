/*
 * Gives typed access to the views of the activity_rpg_dress_up layout, so callers do not repeat
 * findViewById lookups. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated root to bind. Both paths end in bind, which finds each required view by
 * id under the root and passes them all to the constructor. The fields are final and set once, so
 * the binding keeps the view objects it found at bind time. If any id is missing, bind throws
 * rather than returning a partial binding.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;
import art.ailysee.android.widget.ViewIndicator;

import com.to.aboomy.pager2banner.Banner;

/**
 * Binding for activity_rpg_dress_up: the title bar, the image banner with its indicator, the name,
 * description and tip, the tab and item lists and the buy button. All are required.
 */
public final class ActivityRpgDressUpBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the passed view to RelativeLayout, so a root of any other
     * type fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Bound from the id lay_banner, not from an id named banner.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView imvSeeBigImg;

    @NonNull
    public final ViewIndicator indicator;

    /**
     * Bound from lay_notice.
     */
    @NonNull
    public final LinearLayout layoutTip;

    @NonNull
    public final BaseTitleBar layoutTitle;

    /**
     * Bound from rec_list; rvTab comes from rec_tab.
     */
    @NonNull
    public final RecyclerView rvDressUp;

    @NonNull
    public final RecyclerView rvTab;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvName;

    /**
     * Stores the views as given, without checks. bind is the path that ensures none of them is
     * null.
     */
    public ActivityRpgDressUpBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
            @NonNull ImageView imvSeeBigImg, @NonNull ViewIndicator indicator,
            @NonNull LinearLayout layoutTip, @NonNull BaseTitleBar layoutTitle,
            @NonNull RecyclerView rvDressUp, @NonNull RecyclerView rvTab, @NonNull TextView tvBuy,
            @NonNull TextView tvDesc, @NonNull TextView tvHint, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.banner = banner;
        this.imvSeeBigImg = imvSeeBigImg;
        this.indicator = indicator;
        this.layoutTip = layoutTip;
        this.layoutTitle = layoutTitle;
        this.rvDressUp = rvDressUp;
        this.rvTab = rvTab;
        this.tvBuy = tvBuy;
        this.tvDesc = tvDesc;
        this.tvHint = tvHint;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the exact root that bind received, typed as RelativeLayout rather than the plain
        // View that ViewBinding declares.
        return rootView;
    }

    @NonNull
    public static ActivityRpgDressUpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRpgDressUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the inflater still takes layout params from
        // parent while bind receives the new root rather than parent. When attachToParent is true,
        // parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.activity_rpg_dress_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRpgDressUpBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the first id that was not found.
        int id;
        // Lookups run in the order below and stop at the first miss. For example, if lay_banner is
        // present but imv_see_big_img is absent, control breaks with id set to imv_see_big_img,
        // and the views after it are never searched.
        missingId: {
            id = R.id.lay_banner;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null when nothing matches. A view found under the id but of
            // another type fails with ClassCastException here.
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.imv_see_big_img;
            ImageView imvSeeBigImg = ViewBindings.findChildViewById(rootView, id);
            if (imvSeeBigImg == null) {
                break missingId;
            }

            id = R.id.lay_indicator;
            ViewIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.lay_notice;
            LinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
            if (layoutTip == null) {
                break missingId;
            }

            // The title bar is the one BaseActivity looks up by base_title_bar. Its layout params
            // are cast to RelativeLayout.LayoutParams, so it sits directly under the root.
            id = R.id.base_title_bar;
            BaseTitleBar layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.rec_list;
            RecyclerView rvDressUp = ViewBindings.findChildViewById(rootView, id);
            if (rvDressUp == null) {
                break missingId;
            }

            id = R.id.rec_tab;
            RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
            if (rvTab == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed.
            return new ActivityRpgDressUpBinding((RelativeLayout) rootView, banner, imvSeeBigImg,
                    indicator, layoutTip, layoutTitle, rvDressUp, rvTab, tvBuy, tvDesc, tvHint,
                    tvName);
        }
        // This is reached only through a break. id then names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the package:type/name form, so the message names the exact view
        // that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
