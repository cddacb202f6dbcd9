/*
 * Gives typed access to the views of the activity_rpg_chat layout, whose root is a RelativeLayout.
 * Callers either inflate the layout through inflate, which forwards the new root to bind, or call
 * bind on an existing root. bind looks up each of eight required child views by id in a fixed
 * order and builds the holder only when all are present. The first missing view ends the search
 * with an exception that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;
import art.ailysee.android.widget.NiceImageView;
import art.ailysee.android.widget.chat.EaseChatInputMenu;

public final class ActivityRpgChatBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final BaseTitleBar baseTitleBar;

    /**
     * Found under R.id.imv_3_dot; the field name does not follow the id, so renaming one does not
     * rename the other.
     */
    @NonNull
    public final ImageView imvDot;

    /**
     * Looked up under R.id.imv_bg.
     */
    @NonNull
    public final NiceImageView imvRpgBg;

    /**
     * Looked up under R.id.lay_refresh.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final EaseChatInputMenu layoutMenu;

    @NonNull
    public final RecyclerView recListChat;

    @NonNull
    public final RecyclerView recListTag;

    @NonNull
    public final TextView tvDisclaimer;

    /**
     * Assigns fields only; it relies on bind, not on checks here, for every view being present.
     */
    public ActivityRpgChatBinding(@NonNull RelativeLayout rootView,
            @NonNull BaseTitleBar baseTitleBar, @NonNull ImageView imvDot,
            @NonNull NiceImageView imvRpgBg, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull EaseChatInputMenu layoutMenu, @NonNull RecyclerView recListChat,
            @NonNull RecyclerView recListTag, @NonNull TextView tvDisclaimer) {
        this.rootView = rootView;
        this.baseTitleBar = baseTitleBar;
        this.imvDot = imvDot;
        this.imvRpgBg = imvRpgBg;
        this.swipeRefresh = swipeRefresh;
        this.layoutMenu = layoutMenu;
        this.recListChat = recListChat;
        this.recListTag = recListTag;
        this.tvDisclaimer = tvDisclaimer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRpgChatBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates with no parent, so the root gets no layout params from
        // a container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRpgChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attachment happens below, so the value handed to bind
        // is the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_rpg_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRpgChatBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labeled block skips the return and falls through to build the error
        // message, so reaching the return means every lookup succeeded.
        missingId: {
            id = R.id.base_title_bar;
            BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (baseTitleBar == null) {
                break missingId;
            }

            id = R.id.imv_3_dot;
            ImageView imvDot = ViewBindings.findChildViewById(rootView, id);
            if (imvDot == null) {
                break missingId;
            }

            id = R.id.imv_bg;
            NiceImageView imvRpgBg = ViewBindings.findChildViewById(rootView, id);
            if (imvRpgBg == null) {
                break missingId;
            }

            id = R.id.lay_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.layout_menu;
            EaseChatInputMenu layoutMenu = ViewBindings.findChildViewById(rootView, id);
            if (layoutMenu == null) {
                break missingId;
            }

            id = R.id.rec_list_chat;
            RecyclerView recListChat = ViewBindings.findChildViewById(rootView, id);
            if (recListChat == null) {
                break missingId;
            }

            id = R.id.rec_list_tag;
            RecyclerView recListTag = ViewBindings.findChildViewById(rootView, id);
            if (recListTag == null) {
                break missingId;
            }

            id = R.id.tv_disclaimer;
            TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (tvDisclaimer == null) {
                break missingId;
            }

            // Casting rootView needs the layout's top element to be a RelativeLayout.
            return new ActivityRpgChatBinding((RelativeLayout) rootView, baseTitleBar, imvDot,
                    imvRpgBg, swipeRefresh, layoutMenu, recListChat, recListTag, tvDisclaimer);
        }
        // getResourceName turns the stored numeric id into its resource name, so the exception
        // message tells which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
