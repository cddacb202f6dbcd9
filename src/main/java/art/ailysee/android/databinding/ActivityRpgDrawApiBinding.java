/*
 * Binds the activity_rpg_draw_api layout, a RelativeLayout root with five image views and a
 * ViewPager2. bind looks up all six by id in a fixed order and returns the holder only when every
 * one is present. Otherwise it throws with the resource name of the first one missing. inflate is
 * a shortcut that inflates the layout and then calls bind.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import art.ailysee.android.R;

public final class ActivityRpgDrawApiBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imvContentAni;

    @NonNull
    public final ImageView imvContentB;

    @NonNull
    public final ImageView imvRpgDrawBtn1;

    @NonNull
    public final ImageView imvRpgDrawBtnShare;

    /**
     * Typed as ImageView because lay_back_c is an image view in this layout, while the circle
     * layouts use that id for a CardView.
     */
    @NonNull
    public final ImageView layBackC;

    /**
     * Stored as contentPager but found under R.id.vp_content.
     */
    @NonNull
    public final ViewPager2 contentPager;

    /**
     * Assigns fields only; bind supplies the views after checking each one for null.
     */
    public ActivityRpgDrawApiBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imvContentAni, @NonNull ImageView imvContentB,
            @NonNull ImageView imvRpgDrawBtn1, @NonNull ImageView imvRpgDrawBtnShare,
            @NonNull ImageView layBackC, @NonNull ViewPager2 contentPager) {
        this.rootView = rootView;
        this.imvContentAni = imvContentAni;
        this.imvContentB = imvContentB;
        this.imvRpgDrawBtn1 = imvRpgDrawBtn1;
        this.imvRpgDrawBtnShare = imvRpgDrawBtnShare;
        this.layBackC = layBackC;
        this.contentPager = contentPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRpgDrawApiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRpgDrawApiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, when given, only supplies layout params during inflation; it does not receive
        // the root until the check below.
        View root = inflater.inflate(R.layout.activity_rpg_draw_api, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRpgDrawApiBinding bind(@NonNull View rootView) {
        // Updated before each search, so the failure path below knows which id was absent.
        int id;
        missingId: {
            id = R.id.imv_content_ani;
            ImageView imvContentAni = ViewBindings.findChildViewById(rootView, id);
            if (imvContentAni == null) {
                break missingId;
            }

            id = R.id.imv_content_b;
            ImageView imvContentB = ViewBindings.findChildViewById(rootView, id);
            if (imvContentB == null) {
                break missingId;
            }

            id = R.id.imv_rpg_draw_btn_1;
            ImageView imvRpgDrawBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (imvRpgDrawBtn1 == null) {
                break missingId;
            }

            id = R.id.imv_rpg_draw_btn_share;
            ImageView imvRpgDrawBtnShare = ViewBindings.findChildViewById(rootView, id);
            if (imvRpgDrawBtnShare == null) {
                break missingId;
            }

            id = R.id.lay_back_c;
            ImageView layBackC = ViewBindings.findChildViewById(rootView, id);
            if (layBackC == null) {
                break missingId;
            }

            // Searched last, so a missing vp_content is reported only when all five image views
            // were found.
            id = R.id.vp_content;
            ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
            if (contentPager == null) {
                break missingId;
            }

            return new ActivityRpgDrawApiBinding((RelativeLayout) rootView, imvContentAni,
                    imvContentB, imvRpgDrawBtn1, imvRpgDrawBtnShare, layBackC, contentPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown rather than a holder returned, so callers never receive a holder
        // with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
