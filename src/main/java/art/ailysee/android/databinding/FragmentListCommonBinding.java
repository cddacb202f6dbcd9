/*
 * Turns the common list layout into a typed holder for a list, its refresh container and a to-top
 * button. Both inflate methods build the tree and give it to bind, which finds each required child
 * by ID and then builds the binding. A child that is not found stops bind with an exception naming
 * its ID. A binding from bind never holds a null view.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

/**
 * Binding for fragment_list_common, shared by the follow/fans, home, collections and square list
 * fragments: a refreshable list and a back-to-top button over it. All are required.
 */
public final class FragmentListCommonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imvToTop;

    @NonNull
    public final RecyclerView listRecycler;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Keeps the views as passed; the not-null guarantee comes only from bind.
     */
    public FragmentListCommonBinding(@NonNull FrameLayout rootView, @NonNull ImageView imvToTop,
            @NonNull RecyclerView listRecycler, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.imvToTop = imvToTop;
        this.listRecycler = listRecycler;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; the root is added to it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_list_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListCommonBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when a break happens it holds the first missing
        // ID; for example, a missing imv_to_top is reported before rec_list is ever searched.
        int id;
        missingId: {
            id = R.id.imv_to_top;
            ImageView imvToTop = ViewBindings.findChildViewById(rootView, id);
            if (imvToTop == null) {
                break missingId;
            }

            id = R.id.rec_list;
            // The field listRecycler comes from rec_list, and refreshLayout from lay_refresh, so
            // renaming either ID in the layout means changing it here.
            RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
            if (listRecycler == null) {
                break missingId;
            }

            id = R.id.lay_refresh;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new FragmentListCommonBinding((FrameLayout) rootView, imvToTop, listRecycler,
                    refreshLayout);
        }
        // This is reached only through a break. id then names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
