/*
 * Binds the twenty-five required views of the activity_rpg_personal_homepage layout to final
 * fields. The inflate overloads inflate that layout and hand the root to bind. bind searches under
 * the root for each id in sequence and, at the first one missing, throws with that id's resource
 * name. Only when every lookup succeeds does it pass the views to the constructor with the root
 * cast to RelativeLayout. Here each field name is the camel-case form of its id.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.NiceImageView;
import art.ailysee.android.widget.PersonalityView;

/**
 * Binding for activity_rpg_personal_homepage, a pet's home page: the role avatar and name, open
 * time and friend count, the follow and owner buttons, the relation card, the personality view,
 * the moment and album strips, the circle list and the buttons that lead to circle, memorial,
 * friends and rights. All are required; fields follow the order of their ids.
 */
public final class ActivityRpgPersonalHomepageBinding implements ViewBinding {
    /**
     * Root of the layout; bind requires it to be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imvBack;

    @NonNull
    public final ImageView imvBg;

    /**
     * Typed as NiceImageView, so a plain ImageView under imv_head fails bind with
     * ClassCastException.
     */
    @NonNull
    public final NiceImageView imvHead;

    @NonNull
    public final CardView layBackC;

    @NonNull
    public final LinearLayout layBtn;

    @NonNull
    public final LinearLayout layCircle;

    @NonNull
    public final LinearLayout layCircleAndMemorial;

    @NonNull
    public final LinearLayout layFit;

    /**
     * A TextView despite its lay prefix, like layRights below.
     */
    @NonNull
    public final TextView layFriends;

    @NonNull
    public final LinearLayout layMemorial;

    /**
     * A PersonalityView, bound from lay_personality.
     */
    @NonNull
    public final PersonalityView layPersonality;

    @NonNull
    public final TextView layRights;

    @NonNull
    public final LinearLayout layUser;

    /**
     * recList, recListCircle and recListMemorial are three separate lists, bound from rec_list,
     * rec_list_circle and rec_list_memorial.
     */
    @NonNull
    public final RecyclerView recList;

    @NonNull
    public final RecyclerView recListCircle;

    @NonNull
    public final RecyclerView recListMemorial;

    @NonNull
    public final TextView tvAdoptivePerson;

    @NonNull
    public final TextView tvAllCircleList;

    @NonNull
    public final TextView tvFit;

    @NonNull
    public final TextView tvFitD;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvFriendsNum;

    @NonNull
    public final TextView tvNameRole;

    @NonNull
    public final TextView tvOpenTime;

    @NonNull
    public final TextView tvUserName;

    /**
     * Takes twenty-five views positionally, among them eleven TextViews, six LinearLayouts and
     * three RecyclerViews. An argument swapped within one type compiles but binds the wrong view,
     * so the call in bind must keep this order. Values are stored without checks.
     */
    public ActivityRpgPersonalHomepageBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imvBack, @NonNull ImageView imvBg, @NonNull NiceImageView imvHead,
            @NonNull CardView layBackC, @NonNull LinearLayout layBtn,
            @NonNull LinearLayout layCircle, @NonNull LinearLayout layCircleAndMemorial,
            @NonNull LinearLayout layFit, @NonNull TextView layFriends,
            @NonNull LinearLayout layMemorial, @NonNull PersonalityView layPersonality,
            @NonNull TextView layRights, @NonNull LinearLayout layUser,
            @NonNull RecyclerView recList, @NonNull RecyclerView recListCircle,
            @NonNull RecyclerView recListMemorial, @NonNull TextView tvAdoptivePerson,
            @NonNull TextView tvAllCircleList, @NonNull TextView tvFit, @NonNull TextView tvFitD,
            @NonNull TextView tvFollow, @NonNull TextView tvFriendsNum,
            @NonNull TextView tvNameRole, @NonNull TextView tvOpenTime,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.imvBack = imvBack;
        this.imvBg = imvBg;
        this.imvHead = imvHead;
        this.layBackC = layBackC;
        this.layBtn = layBtn;
        this.layCircle = layCircle;
        this.layCircleAndMemorial = layCircleAndMemorial;
        this.layFit = layFit;
        this.layFriends = layFriends;
        this.layMemorial = layMemorial;
        this.layPersonality = layPersonality;
        this.layRights = layRights;
        this.layUser = layUser;
        this.recList = recList;
        this.recListCircle = recListCircle;
        this.recListMemorial = recListMemorial;
        this.tvAdoptivePerson = tvAdoptivePerson;
        this.tvAllCircleList = tvAllCircleList;
        this.tvFit = tvFit;
        this.tvFitD = tvFitD;
        this.tvFollow = tvFollow;
        this.tvFriendsNum = tvFriendsNum;
        this.tvNameRole = tvNameRole;
        this.tvOpenTime = tvOpenTime;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRpgPersonalHomepageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRpgPersonalHomepageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout's own root. It is added
        // to parent afterwards only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_rpg_personal_homepage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRpgPersonalHomepageBinding bind(@NonNull View rootView) {
        // Holds the id currently sought, so the code after the block knows which view was not
        // found.
        int id;
        // The lookups run top to bottom and stop at the first miss. For example, if imv_back and
        // imv_bg exist but imv_head does not, id ends as imv_head, and lay_back_c and every view
        // after it are never searched.
        missingId: {
            id = R.id.imv_back;
            // findChildViewById searches the root's descendants but not the root itself, returning
            // null when no view has the id.
            ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
            if (imvBack == null) {
                break missingId;
            }

            id = R.id.imv_bg;
            ImageView imvBg = ViewBindings.findChildViewById(rootView, id);
            if (imvBg == null) {
                break missingId;
            }

            id = R.id.imv_head;
            NiceImageView imvHead = ViewBindings.findChildViewById(rootView, id);
            if (imvHead == null) {
                break missingId;
            }

            // The activity casts its layout params to RelativeLayout.LayoutParams, so lay_back_c
            // must be a direct child of the root.
            id = R.id.lay_back_c;
            CardView layBackC = ViewBindings.findChildViewById(rootView, id);
            if (layBackC == null) {
                break missingId;
            }

            id = R.id.lay_btn;
            LinearLayout layBtn = ViewBindings.findChildViewById(rootView, id);
            if (layBtn == null) {
                break missingId;
            }

            id = R.id.lay_circle;
            LinearLayout layCircle = ViewBindings.findChildViewById(rootView, id);
            if (layCircle == null) {
                break missingId;
            }

            id = R.id.lay_circle_and_memorial;
            LinearLayout layCircleAndMemorial = ViewBindings.findChildViewById(rootView, id);
            if (layCircleAndMemorial == null) {
                break missingId;
            }

            id = R.id.lay_fit;
            LinearLayout layFit = ViewBindings.findChildViewById(rootView, id);
            if (layFit == null) {
                break missingId;
            }

            // The lookup's result type comes from the variable, so lay_friends must be a TextView
            // in the layout, or this line throws ClassCastException.
            id = R.id.lay_friends;
            TextView layFriends = ViewBindings.findChildViewById(rootView, id);
            if (layFriends == null) {
                break missingId;
            }

            id = R.id.lay_memorial;
            LinearLayout layMemorial = ViewBindings.findChildViewById(rootView, id);
            if (layMemorial == null) {
                break missingId;
            }

            // Any PersonalityView under lay_personality matches, at any depth below the root.
            id = R.id.lay_personality;
            PersonalityView layPersonality = ViewBindings.findChildViewById(rootView, id);
            if (layPersonality == null) {
                break missingId;
            }

            id = R.id.lay_rights;
            TextView layRights = ViewBindings.findChildViewById(rootView, id);
            if (layRights == null) {
                break missingId;
            }

            id = R.id.lay_user;
            LinearLayout layUser = ViewBindings.findChildViewById(rootView, id);
            if (layUser == null) {
                break missingId;
            }

            // rec_list is checked before the circle and memorial lists, so it is reported first
            // when several lists are missing.
            id = R.id.rec_list;
            RecyclerView recList = ViewBindings.findChildViewById(rootView, id);
            if (recList == null) {
                break missingId;
            }

            id = R.id.rec_list_circle;
            RecyclerView recListCircle = ViewBindings.findChildViewById(rootView, id);
            if (recListCircle == null) {
                break missingId;
            }

            id = R.id.rec_list_memorial;
            RecyclerView recListMemorial = ViewBindings.findChildViewById(rootView, id);
            if (recListMemorial == null) {
                break missingId;
            }

            id = R.id.tv_adoptive_person;
            TextView tvAdoptivePerson = ViewBindings.findChildViewById(rootView, id);
            if (tvAdoptivePerson == null) {
                break missingId;
            }

            id = R.id.tv_all_circle_list;
            TextView tvAllCircleList = ViewBindings.findChildViewById(rootView, id);
            if (tvAllCircleList == null) {
                break missingId;
            }

            id = R.id.tv_fit;
            TextView tvFit = ViewBindings.findChildViewById(rootView, id);
            if (tvFit == null) {
                break missingId;
            }

            id = R.id.tv_fit_d;
            TextView tvFitD = ViewBindings.findChildViewById(rootView, id);
            if (tvFitD == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_friends_num;
            TextView tvFriendsNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendsNum == null) {
                break missingId;
            }

            id = R.id.tv_name_role;
            TextView tvNameRole = ViewBindings.findChildViewById(rootView, id);
            if (tvNameRole == null) {
                break missingId;
            }

            id = R.id.tv_open_time;
            TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenTime == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only after all twenty-five lookups return non-null views. The argument order
            // must match the constructor's parameters.
            return new ActivityRpgPersonalHomepageBinding((RelativeLayout) rootView, imvBack, imvBg,
                    imvHead, layBackC, layBtn, layCircle, layCircleAndMemorial, layFit, layFriends,
                    layMemorial, layPersonality, layRights, layUser, recList, recListCircle,
                    recListMemorial, tvAdoptivePerson, tvAllCircleList, tvFit, tvFitD, tvFollow,
                    tvFriendsNum, tvNameRole, tvOpenTime, tvUserName);
        }
        // This is reached only through a break. id then names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName yields the package:type/name form of the first missing id, which the
        // exception message carries.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
