/*
 * Turns the comment reply layout into a typed holder for its views. Inflation goes through bind,
 * which finds each of the five required children under the root, in a fixed order, before the
 * constructor runs. The first lookup that returns null stops the search and raises an exception
 * naming that ID. An instance built this way therefore never has a null view field.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

/**
 * Binding for fragment_comment_child_list, the bottom sheet with one comment and its replies: the
 * close button, the root comment list, the reply list and the input with its send button. All are
 * required.
 */
public final class FragmentCommentChildListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView imvClose;

    @NonNull
    public final RecyclerView rvComment;

    @NonNull
    public final RecyclerView rvReply;

    @NonNull
    public final TextView tvSend;

    /**
     * Assigns the views without checking them; only bind guarantees they are present.
     */
    public FragmentCommentChildListBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etContent, @NonNull ImageView imvClose,
            @NonNull RecyclerView rvComment, @NonNull RecyclerView rvReply,
            @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.imvClose = imvClose;
        this.rvComment = rvComment;
        this.rvReply = rvReply;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommentChildListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommentChildListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens separately, and a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_comment_child_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommentChildListBinding bind(@NonNull View rootView) {
        // Example: if et_input is found but imv_cancel is not, the break leaves id at imv_cancel,
        // the exception names it, and the three later IDs are never looked up.
        int id;
        missingId: {
            // Field names differ from the IDs they come from: etContent from et_input, imvClose
            // from imv_cancel, tvSend from tv_commit, so a search by field name will not find the
            // layout IDs.
            id = R.id.et_input;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.imv_cancel;
            ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
            if (imvClose == null) {
                break missingId;
            }

            id = R.id.recy_list_comment;
            // Both lists have the same type, so if their IDs were swapped in the layout, each
            // field would silently point at the other list rather than failing here.
            RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
            if (rvComment == null) {
                break missingId;
            }

            id = R.id.recy_list_child;
            RecyclerView rvReply = ViewBindings.findChildViewById(rootView, id);
            if (rvReply == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the inflated layout is not a
            // LinearLayout.
            return new FragmentCommentChildListBinding((LinearLayout) rootView, etContent, imvClose,
                    rvComment, rvReply, tvSend);
        }
        // This is reached only through a break. id then names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
