/*
 * Binds the fourteen views of the activity_rpg_personal_homepage_user layout, the root and
 * thirteen children, to final fields. Each inflate overload inflates the layout and passes its
 * root to bind. bind looks up the thirteen child ids one by one below the root and throws, naming
 * the id, at the first that is missing. Several fields take names that differ from their ids, so
 * the id each one comes from is noted at the lookup.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.NiceImageView;
import art.ailysee.android.widget.PersonalityView;

/**
 * Binding for activity_rpg_personal_homepage_user, a user's home page: the avatar, nickname and
 * id, the role card with its name, open time and friend count, the personality view, the effect
 * layer and the top bar with back and more buttons. All are required.
 */
public final class ActivityRpgPersonalHomepageUserBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts it to FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final NiceImageView imvAvatar;

    /**
     * Bound from imv_img_role.
     */
    @NonNull
    public final NiceImageView imvRoleAvatar;

    @NonNull
    public final CardView layBackC;

    /**
     * Typed as plain View and bound from lay_mask, so a view of any type under that id is
     * accepted.
     */
    @NonNull
    public final View layEffect;

    /**
     * Bound from lay_right, and an ImageView despite its lay prefix.
     */
    @NonNull
    public final ImageView layRight;

    @NonNull
    public final LinearLayout layRole;

    @NonNull
    public final LinearLayout layTop;

    /**
     * A PersonalityView bound from lay_personality.
     */
    @NonNull
    public final PersonalityView roleActionView;

    @NonNull
    public final TextView tvFriendsNum;

    /**
     * tvNickname comes from tv_nick_name.
     */
    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvOpenTime;

    /**
     * Bound from tv_name_role, while tvUid comes from tv_uid.
     */
    @NonNull
    public final TextView tvRoleName;

    @NonNull
    public final TextView tvUid;

    /**
     * Stores the views unchecked. imvAvatar and imvRoleAvatar are both NiceImageViews, and five
     * parameters are TextViews, so a swapped argument compiles but binds the wrong view.
     */
    public ActivityRpgPersonalHomepageUserBinding(@NonNull FrameLayout rootView,
            @NonNull NiceImageView imvAvatar, @NonNull NiceImageView imvRoleAvatar,
            @NonNull CardView layBackC, @NonNull View layEffect, @NonNull ImageView layRight,
            @NonNull LinearLayout layRole, @NonNull LinearLayout layTop,
            @NonNull PersonalityView roleActionView, @NonNull TextView tvFriendsNum,
            @NonNull TextView tvNickname, @NonNull TextView tvOpenTime,
            @NonNull TextView tvRoleName, @NonNull TextView tvUid) {
        this.rootView = rootView;
        this.imvAvatar = imvAvatar;
        this.imvRoleAvatar = imvRoleAvatar;
        this.layBackC = layBackC;
        this.layEffect = layEffect;
        this.layRight = layRight;
        this.layRole = layRole;
        this.layTop = layTop;
        this.roleActionView = roleActionView;
        this.tvFriendsNum = tvFriendsNum;
        this.tvNickname = tvNickname;
        this.tvOpenTime = tvOpenTime;
        this.tvRoleName = tvRoleName;
        this.tvUid = tvUid;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRpgPersonalHomepageUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRpgPersonalHomepageUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that bind receives the layout's own root, then adds it to parent
        // only on request. parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_rpg_personal_homepage_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRpgPersonalHomepageUserBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it identifies the missing view.
        int id;
        // The block ends at the first failed lookup. For example, with imv_avatar present but
        // imv_img_role absent, the exception names imv_img_role, and lay_back_c onward is never
        // searched.
        missingId: {
            id = R.id.imv_avatar;
            NiceImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imvAvatar == null) {
                break missingId;
            }

            id = R.id.imv_img_role;
            NiceImageView imvRoleAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imvRoleAvatar == null) {
                break missingId;
            }

            id = R.id.lay_back_c;
            CardView layBackC = ViewBindings.findChildViewById(rootView, id);
            if (layBackC == null) {
                break missingId;
            }

            id = R.id.lay_mask;
            // Since the variable is a plain View, this lookup fails only when no view has the id,
            // never on its type.
            View layEffect = ViewBindings.findChildViewById(rootView, id);
            if (layEffect == null) {
                break missingId;
            }

            id = R.id.lay_right;
            ImageView layRight = ViewBindings.findChildViewById(rootView, id);
            if (layRight == null) {
                break missingId;
            }

            id = R.id.lay_role;
            LinearLayout layRole = ViewBindings.findChildViewById(rootView, id);
            if (layRole == null) {
                break missingId;
            }

            // Its layout params are cast to FrameLayout.LayoutParams, so lay_top must be a direct
            // child of the root.
            id = R.id.lay_top;
            LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
            if (layTop == null) {
                break missingId;
            }

            id = R.id.lay_personality;
            // The search covers the whole subtree below the root, not the root itself.
            PersonalityView roleActionView = ViewBindings.findChildViewById(rootView, id);
            if (roleActionView == null) {
                break missingId;
            }

            id = R.id.tv_friends_num;
            TextView tvFriendsNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendsNum == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_open_time;
            TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenTime == null) {
                break missingId;
            }

            id = R.id.tv_name_role;
            // tv_name_role is looked up after tv_open_time, although its field appears earlier in
            // the constructor call below.
            TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoleName == null) {
                break missingId;
            }

            id = R.id.tv_uid;
            TextView tvUid = ViewBindings.findChildViewById(rootView, id);
            if (tvUid == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed.
            return new ActivityRpgPersonalHomepageUserBinding((FrameLayout) rootView, imvAvatar,
                    imvRoleAvatar, layBackC, layEffect, layRight, layRole, layTop, roleActionView,
                    tvFriendsNum, tvNickname, tvOpenTime, tvRoleName, tvUid);
        }
        // This is reached only through a break. id then names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // The message uses the full resource name of the first id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
