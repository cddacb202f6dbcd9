/*
 * Turns the invitation record layout into a typed holder for its list, refresh container and two
 * header texts. Inflation hands the new tree to bind, which looks up the four required children in
 * order and builds the binding only when all are found. The first one not found stops bind with an
 * exception naming its ID. No view field of a binding from bind is null.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

/**
 * Binding for fragment_invitation_record_child: the source and reward column headers, and the
 * refreshable record list. All are required.
 */
public final class FragmentInvitationRecordChildBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final TextView sourceText;

    /**
     * Sets the fields directly with no checks, so a binding made here may break what bind
     * guarantees.
     */
    public FragmentInvitationRecordChildBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recordList, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView rewardText, @NonNull TextView sourceText) {
        this.rootView = rootView;
        this.recordList = recordList;
        this.refreshLayout = refreshLayout;
        this.rewardText = rewardText;
        this.sourceText = sourceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInvitationRecordChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInvitationRecordChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens afterwards, so attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_invitation_record_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInvitationRecordChildBinding bind(@NonNull View rootView) {
        // Lookup order is rec_list, lay_refresh, tv_reward, tv_source; if several are missing,
        // only the first in this order is reported.
        int id;
        missingId: {
            id = R.id.rec_list;
            // rec_list is also the ID of lists in other layouts; the search covers only this
            // root's descendants, so the other layouts do not conflict.
            RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }

            id = R.id.lay_refresh;
            // The list and the refresh layout are each looked up from the root, so nothing here
            // checks that the list sits inside the refresh layout.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The fragment casts its layout params to RelativeLayout.LayoutParams, so tv_reward
            // sits in a RelativeLayout.
            id = R.id.tv_reward;
            TextView rewardText = ViewBindings.findChildViewById(rootView, id);
            if (rewardText == null) {
                break missingId;
            }

            id = R.id.tv_source;
            TextView sourceText = ViewBindings.findChildViewById(rootView, id);
            if (sourceText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentInvitationRecordChildBinding((LinearLayout) rootView, recordList,
                    refreshLayout, rewardText, sourceText);
        }
        // This is reached only through a break. id then names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
