/*
 * Binds the activity_rpg_circle_detail layout, a RelativeLayout root with a card view and a list
 * below it. bind, reached directly or through inflate, finds the card and the list by id and
 * throws, naming whichever one it cannot find. The third field is the root itself.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

public final class ActivityRpgCircleDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CardView layBackC;

    /**
     * Refers to the same object as rootView.
     */
    @NonNull
    public final RelativeLayout layContent;

    @NonNull
    public final RecyclerView recList;

    public ActivityRpgCircleDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView layBackC, @NonNull RelativeLayout layContent,
            @NonNull RecyclerView recList) {
        this.rootView = rootView;
        this.layBackC = layBackC;
        this.layContent = layContent;
        this.recList = recList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRpgCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRpgCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_rpg_circle_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so the lookups see the same view tree either way.
        return bind(root);
    }

    @NonNull
    public static ActivityRpgCircleDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lay_back_c;
            CardView layBackC = ViewBindings.findChildViewById(rootView, id);
            if (layBackC == null) {
                break missingId;
            }

            // No search is needed here; if rec_list then fails, id is R.id.rec_list because it is
            // set just before that lookup.
            RelativeLayout layContent = (RelativeLayout) rootView;

            id = R.id.rec_list;
            RecyclerView recList = ViewBindings.findChildViewById(rootView, id);
            if (recList == null) {
                break missingId;
            }

            // The root is cast twice, once here and once for layContent above, both times to the
            // same RelativeLayout.
            return new ActivityRpgCircleDetailBinding((RelativeLayout) rootView, layBackC,
                    layContent, recList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
