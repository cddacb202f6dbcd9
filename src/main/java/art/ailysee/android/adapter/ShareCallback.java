/*
 * Handles the result of the feed's image preview. When the preview reports an image, it builds a
 * one-picture memorial list from that image's path and opens the share poster dialog for the
 * user's current role. If there is no current role, nothing happens.
 */
package art.ailysee.android.adapter;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.Memorial;
import art.ailysee.android.bean.result.RoleRoleAll;
import art.ailysee.android.ui.base.BaseActivity;

import com.luck.picture.lib.entity.LocalMedia;

import pay.AppContextHolder;

import api2.UrlBuilder;

import listener.ResultCallback2;

import java.util.ArrayList;
import java.util.List;

import app.util.UserActions;
import app.util.ShareHelper;

/**
 * 朋友圈图片预览回调
 */
public class ShareCallback implements ResultCallback2<LocalMedia> {

    /**
     * The feed adapter whose context supplies the activity for the role lookup and the share
     * description string.
     */
    public final RpgCircleAdapter owner;

    public ShareCallback(RpgCircleAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(LocalMedia localMedia) {
        // 分享
        RoleRoleAll.RoleListDTO currentRole = UserActions.getCurrentRole((BaseActivity)
                RpgCircleAdapter.contextForActivity(owner));
        // A null current role skips sharing without any message.
        if (currentRole != null) {

            List<Memorial.MemorialChild> memorialChildList = new ArrayList<>();
            Memorial.MemorialChild memChild = new Memorial.MemorialChild();
            // The poster gets a single picture: the previewed media's path, which for feed images
            // is the trimmed URL set in previewImages.
            memChild.picture = localMedia.getPath();
            memorialChildList.add(memChild);

            // The dialog opens on the currently tracked activity, while the description text comes
            // from the adapter's context.
            ShareHelper.createMemorialPosterDialog(AppContextHolder.getInstance().getCurrentActivity(),
                    currentRole, UrlBuilder.getBaseUrl(), memorialChildList,
                    RpgCircleAdapter.contextForResources(owner).getString(R.string.str_rm_share_desc_1)
            );
        }
    }
}
