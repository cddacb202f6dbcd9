/*
 * Holds one user row of the follow and fans lists, with two follow flags, an int follow status and
 * the itemType that getItemType returns to the multi-type adapter.
 */
package art.ailysee.android.bean.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 关注和粉丝列表界面
 */
public class FollowAndFans implements MultiItemEntity {
    public String uid;
    public String nickname;
    public String avatar_url;
    public boolean is_follow;
    public boolean is_followed;

    public int followStatus;

    //////////////adapter
    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
