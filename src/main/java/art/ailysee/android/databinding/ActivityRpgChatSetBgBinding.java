/*
 * Binds the views of the activity_rpg_chat_set_bg layout: a LinearLayout root with a title bar, a
 * swipe-refresh container and a RecyclerView below it. Inflation and direct binding both end in
 * bind, which resolves three views by id and throws, naming the first one it cannot find. The root
 * is exposed twice, as rootView and as layChatSetBg.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;

public final class ActivityRpgChatSetBgBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar baseTitleBar;

    @NonNull
    public final LinearLayout layChatSetBg;

    @NonNull
    public final SwipeRefreshLayout layRefresh;

    @NonNull
    public final RecyclerView recList;

    public ActivityRpgChatSetBgBinding(@NonNull LinearLayout rootView,
            @NonNull BaseTitleBar baseTitleBar, @NonNull LinearLayout layChatSetBg,
            @NonNull SwipeRefreshLayout layRefresh, @NonNull RecyclerView recList) {
        this.rootView = rootView;
        this.baseTitleBar = baseTitleBar;
        this.layChatSetBg = layChatSetBg;
        this.layRefresh = layRefresh;
        this.recList = recList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRpgChatSetBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRpgChatSetBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater returning the layout root; a true attachToParent adds
        // it to parent afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_rpg_chat_set_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRpgChatSetBgBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the code after the block can name the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.base_title_bar;
            BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (baseTitleBar == null) {
                break missingId;
            }

            // No lookup is done for this field: it is the root view itself, so layChatSetBg and
            // rootView are the same object, and id keeps its previous value because nothing here
            // can fail.
            LinearLayout layChatSetBg = (LinearLayout) rootView;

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

            return new ActivityRpgChatSetBgBinding((LinearLayout) rootView, baseTitleBar,
                    layChatSetBg, layRefresh, recList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
