/*
 * Holds typed references to the card draw layout's views so the activity uses fields instead of id
 * lookups. inflate inflates activity_rpg_draw and passes its root to bind, which looks up each
 * child by id in turn and either builds the binding or throws naming the first absent id. Several
 * field names differ from their ids, so renaming an id in the layout means changing bind too.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import art.ailysee.android.R;

/**
 * Binding for activity_rpg_draw, the card draw screen: a RelativeLayout root with the back card,
 * the city list, the card pager, the pack images and texts and the two draw buttons, all required.
 */
public final class ActivityRpgDrawBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Looked up under imv_content_b, not an id matching this field's name.
     */
    @NonNull
    public final ImageView imvDrawBottom;

    /**
     * Looked up under imv_draw.
     */
    @NonNull
    public final ImageView imvDrawCount;

    @NonNull
    public final ImageView imvRpgDrawBtn1;

    @NonNull
    public final ImageView imvRpgDrawBtn10;

    @NonNull
    public final CardView layBackC;

    @NonNull
    public final LinearLayout layRemainingTimes;

    @NonNull
    public final LinearLayout layRemainingTimesAll;

    /**
     * Looked up under rec_list_city_name.
     */
    @NonNull
    public final RecyclerView rvCityName;

    @NonNull
    public final TextView tvCityDesc;

    @NonNull
    public final TextView tvCityName;

    @NonNull
    public final TextView tvRemainingTimes;

    /**
     * Looked up under vp_content.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the views it is given without checking them; bind is the path that guarantees none is
     * null.
     */
    public ActivityRpgDrawBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imvDrawBottom, @NonNull ImageView imvDrawCount,
            @NonNull ImageView imvRpgDrawBtn1, @NonNull ImageView imvRpgDrawBtn10,
            @NonNull CardView layBackC, @NonNull LinearLayout layRemainingTimes,
            @NonNull LinearLayout layRemainingTimesAll, @NonNull RecyclerView rvCityName,
            @NonNull TextView tvCityDesc, @NonNull TextView tvCityName,
            @NonNull TextView tvRemainingTimes, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.imvDrawBottom = imvDrawBottom;
        this.imvDrawCount = imvDrawCount;
        this.imvRpgDrawBtn1 = imvRpgDrawBtn1;
        this.imvRpgDrawBtn10 = imvRpgDrawBtn10;
        this.layBackC = layBackC;
        this.layRemainingTimes = layRemainingTimes;
        this.layRemainingTimesAll = layRemainingTimesAll;
        this.rvCityName = rvCityName;
        this.tvCityDesc = tvCityDesc;
        this.tvCityName = tvCityName;
        this.tvRemainingTimes = tvRemainingTimes;
        this.viewPager = viewPager;
    }

    /**
     * ViewBinding's getRoot, narrowed to RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRpgDrawBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's own layout_ attributes are not applied against any container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRpgDrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and attaches by hand, so root stays the layout's top
        // view; inflating with attach true would return the parent instead.
        View root = inflater.inflate(R.layout.activity_rpg_draw, parent, false);
        // attachToParent true with a null parent throws NullPointerException on the next line.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRpgDrawBinding bind(@NonNull View rootView) {
        // Declared outside the block so the code after it can still read the last id tried.
        int id;
        // Labeled block: each failed lookup breaks out to the code after it, leaving id set to the
        // view that was not found.
        missingId: {
            // findChildViewById searches the views below rootView, not rootView itself.
            id = R.id.imv_content_b;
            ImageView imvDrawBottom = ViewBindings.findChildViewById(rootView, id);
            if (imvDrawBottom == null) {
                break missingId;
            }

            id = R.id.imv_draw;
            ImageView imvDrawCount = ViewBindings.findChildViewById(rootView, id);
            if (imvDrawCount == null) {
                break missingId;
            }

            id = R.id.imv_rpg_draw_btn_1;
            ImageView imvRpgDrawBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (imvRpgDrawBtn1 == null) {
                break missingId;
            }

            id = R.id.imv_rpg_draw_btn_10;
            ImageView imvRpgDrawBtn10 = ViewBindings.findChildViewById(rootView, id);
            if (imvRpgDrawBtn10 == null) {
                break missingId;
            }

            // The activity casts its layout params to RelativeLayout.LayoutParams, so lay_back_c
            // must be a direct child of the root.
            id = R.id.lay_back_c;
            CardView layBackC = ViewBindings.findChildViewById(rootView, id);
            if (layBackC == null) {
                break missingId;
            }

            id = R.id.lay_remaining_times;
            LinearLayout layRemainingTimes = ViewBindings.findChildViewById(rootView, id);
            if (layRemainingTimes == null) {
                break missingId;
            }

            id = R.id.lay_remaining_times_all;
            LinearLayout layRemainingTimesAll = ViewBindings.findChildViewById(rootView, id);
            if (layRemainingTimesAll == null) {
                break missingId;
            }

            id = R.id.rec_list_city_name;
            RecyclerView rvCityName = ViewBindings.findChildViewById(rootView, id);
            if (rvCityName == null) {
                break missingId;
            }

            id = R.id.tv_city_desc;
            TextView tvCityDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCityDesc == null) {
                break missingId;
            }

            id = R.id.tv_city_name;
            TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
            if (tvCityName == null) {
                break missingId;
            }

            id = R.id.tv_remaining_times;
            TextView tvRemainingTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainingTimes == null) {
                break missingId;
            }

            id = R.id.vp_content;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast is unchecked; a root that is not a RelativeLayout throws
            // ClassCastException instead of the missing-view error.
            return new ActivityRpgDrawBinding((RelativeLayout) rootView, imvDrawBottom,
                    imvDrawCount, imvRpgDrawBtn1, imvRpgDrawBtn10, layBackC, layRemainingTimes,
                    layRemainingTimesAll, rvCityName, tvCityDesc, tvCityName, tvRemainingTimes,
                    viewPager);
        }
        // This is reached only through a break. id then names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, with lay_remaining_times absent, id still holds R.id.lay_remaining_times
        // and the message ends with its full resource name in the package:id/lay_remaining_times
        // form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
