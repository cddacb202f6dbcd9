/*
 * Binds the views of the activity_rpg_circle layout, a RelativeLayout root with descendants that
 * include an app bar, a collapsing toolbar, a coordinator layout, a swipe-refresh container, a
 * list, and user avatar, name and description views. inflate forwards the inflated root to bind.
 * bind resolves each descendant by id in a fixed order and throws on the first one that is absent.
 * Of the twelve view fields besides rootView, layContent is the root itself rather than a
 * looked-up child.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.NiceImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityRpgCircleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView imvTopicSquare;

    @NonNull
    public final NiceImageView imvUserHead;

    /**
     * In this layout lay_back_c is a CardView; the draw screen's layout uses the same id for an
     * ImageView.
     */
    @NonNull
    public final CardView layBackC;

    @NonNull
    public final CoordinatorLayout layCoor;

    /**
     * Same object as rootView; bind assigns the cast root rather than searching for it.
     */
    @NonNull
    public final RelativeLayout layContent;

    /**
     * Found under R.id.lay_refresh.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recList;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final TextView tvOpenTime;

    @NonNull
    public final TextView tvUserDesc;

    @NonNull
    public final TextView tvUserName;

    /**
     * Fields are assigned in parameter order; several share a type, so swapping two arguments of
     * the same type would compile and put views in the wrong fields.
     */
    public ActivityRpgCircleBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ImageView imvTopicSquare, @NonNull NiceImageView imvUserHead,
            @NonNull CardView layBackC, @NonNull CoordinatorLayout layCoor,
            @NonNull RelativeLayout layContent, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView recList, @NonNull CollapsingToolbarLayout toolbarLayout,
            @NonNull TextView tvOpenTime, @NonNull TextView tvUserDesc,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.imvTopicSquare = imvTopicSquare;
        this.imvUserHead = imvUserHead;
        this.layBackC = layBackC;
        this.layCoor = layCoor;
        this.layContent = layContent;
        this.refreshLayout = refreshLayout;
        this.recList = recList;
        this.toolbarLayout = toolbarLayout;
        this.tvOpenTime = tvOpenTime;
        this.tvUserDesc = tvUserDesc;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRpgCircleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the caller to place getRoot in a
        // window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRpgCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the new layout root because attachToRoot is false; a non-null
        // parent still supplies its layout params.
        View root = inflater.inflate(R.layout.activity_rpg_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRpgCircleBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, and a null result breaks out of this block; the statements
        // after it then build the error from the id that was being searched.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.imv_topic_square;
            ImageView imvTopicSquare = ViewBindings.findChildViewById(rootView, id);
            if (imvTopicSquare == null) {
                break missingId;
            }

            id = R.id.imv_user_head;
            NiceImageView imvUserHead = ViewBindings.findChildViewById(rootView, id);
            if (imvUserHead == null) {
                break missingId;
            }

            id = R.id.lay_back_c;
            CardView layBackC = ViewBindings.findChildViewById(rootView, id);
            if (layBackC == null) {
                break missingId;
            }

            id = R.id.lay_coor;
            CoordinatorLayout layCoor = ViewBindings.findChildViewById(rootView, id);
            if (layCoor == null) {
                break missingId;
            }

            // The root is taken as layContent with no search, so this step cannot fail; the cast
            // only needs the root to be a RelativeLayout.
            RelativeLayout layContent = (RelativeLayout) rootView;

            id = R.id.lay_refresh;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rec_list;
            RecyclerView recList = ViewBindings.findChildViewById(rootView, id);
            if (recList == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.tv_open_time;
            TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenTime == null) {
                break missingId;
            }

            id = R.id.tv_user_desc;
            TextView tvUserDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvUserDesc == null) {
                break missingId;
            }

            // tv_user_name comes last, so it is searched only after the ten views before it were
            // found; if it alone is missing, id is R.id.tv_user_name and the message ends with its
            // resource name.
            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            return new ActivityRpgCircleBinding((RelativeLayout) rootView, appBar, imvTopicSquare,
                    imvUserHead, layBackC, layCoor, layContent, refreshLayout, recList,
                    toolbarLayout, tvOpenTime, tvUserDesc, tvUserName);
        }
        // The resource name replaces the bare integer id in the message, so the missing view can
        // be identified from a crash log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
