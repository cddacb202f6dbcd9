/*
 * Binds announcement notices to a row of thumbnails and loads each logo_path into its image. The
 * selected notice sits flush left and the others are shifted by unselectedLeftMargin.
 * getSelectedNotice scans the current data for the flagged item.
 */
package art.ailysee.android.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.RoleNotice;
import art.ailysee.android.widget.NiceImageView;

import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;

/**
 * 公告弹窗--image
 *
 */
public class RpgAnnouncementPopImageAdapter extends BaseQuickAdapter<RoleNotice, BaseViewHolder> {

    /**
     * Pixel offset given to unselected images. It stays 0 until setUnselectedLeftMargin is called.
     */
    public int unselectedLeftMargin;

    public RpgAnnouncementPopImageAdapter() {
        super(R.layout.adapter_rpg_announcement_pop_image_item);
    }

    @Override
    public void convert(BaseViewHolder holder, RoleNotice roleNotice) {
        ImageView imageView = new WeakReference<>((NiceImageView) holder.getView(R.id.imv_image)).get();
        if (imageView != null) {
            // The cast requires the image's parent in the item layout to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // With unselectedLeftMargin set to 20, a selected notice gets 0 and every other notice
            // gets 20.
            layoutParams.leftMargin = roleNotice.isSelect ? 0 : unselectedLeftMargin;
            ImageLoader2.loadImage(getContext(), roleNotice.logo_path, imageView);
        }
    }

    /**
     * Returns the first item with isSelect set, or null when the data is empty or nothing is
     * selected. When several items are selected, the earliest one wins.
     */
    public RoleNotice getSelectedNotice() {
        if (getData() != null) {
            for (RoleNotice item : getData()) {
                if (item.isSelect) {
                    return item;
                }
            }
        }
        return null;
    }

    public void setUnselectedLeftMargin(int unselectedLeftMargin) {
        this.unselectedLeftMargin = unselectedLeftMargin;
    }
}
