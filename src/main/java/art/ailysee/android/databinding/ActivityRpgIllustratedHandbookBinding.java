/*
 * Binds the activity_rpg_illustrated_handbook layout: a back card, a refresh container, a list and
 * two counter texts. The inflate overloads inflate the layout and hand the root to bind. bind
 * looks up each of the five ids under the root, stops at the first one missing and throws with its
 * name. Otherwise it builds the binding with the root cast to RelativeLayout.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

/**
 * Binding for activity_rpg_illustrated_handbook: the back card, the refreshable card grid and the
 * two counters (all cards, unlocked cards). All are required.
 */
public final class ActivityRpgIllustratedHandbookBinding implements ViewBinding {
    /**
     * Root of the layout; it must be a RelativeLayout for bind's cast.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Bound from lay_back_c.
     */
    @NonNull
    public final CardView layBackC;

    /**
     * Found by its own lookup from the root. bind does not check that rec_list sits inside
     * lay_refresh.
     */
    @NonNull
    public final SwipeRefreshLayout layRefresh;

    @NonNull
    public final RecyclerView recList;

    /**
     * tvNum and tvUnlock are bound from tv_num and tv_unlock.
     */
    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvUnlock;

    /**
     * Stores the five views and the root unchecked. Use bind to get the null checks.
     */
    public ActivityRpgIllustratedHandbookBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView layBackC, @NonNull SwipeRefreshLayout layRefresh,
            @NonNull RecyclerView recList, @NonNull TextView tvNum, @NonNull TextView tvUnlock) {
        this.rootView = rootView;
        this.layBackC = layBackC;
        this.layRefresh = layRefresh;
        this.recList = recList;
        this.tvNum = tvNum;
        this.tvUnlock = tvUnlock;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRpgIllustratedHandbookBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRpgIllustratedHandbookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the new root itself; it is added to parent
        // only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_rpg_illustrated_handbook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRpgIllustratedHandbookBinding bind(@NonNull View rootView) {
        int id;
        // Exited early by the first failed lookup, with id still set to the id being sought.
        missingId: {
            id = R.id.lay_back_c;
            CardView layBackC = ViewBindings.findChildViewById(rootView, id);
            if (layBackC == null) {
                break missingId;
            }

            // A view under this id that is not a SwipeRefreshLayout throws ClassCastException at
            // this assignment, not the missing-view exception.
            id = R.id.lay_refresh;
            SwipeRefreshLayout layRefresh = ViewBindings.findChildViewById(rootView, id);
            if (layRefresh == null) {
                break missingId;
            }

            id = R.id.rec_list;
            RecyclerView recList = ViewBindings.findChildViewById(rootView, id);
            if (recList == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_unlock;
            TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlock == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed.
            return new ActivityRpgIllustratedHandbookBinding((RelativeLayout) rootView, layBackC,
                    layRefresh, recList, tvNum, tvUnlock);
        }
        // This is reached only through a break. id then names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // Uses the full resource name of the id that was not found, so the message names that
        // exact view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
