/*
 * Binds creation entries to one of five layouts chosen by view type. Types 0 to 2 are feed cards
 * with author, tags and like count. Type 3 is a list cell that can show an approval failure, a
 * running task or the image, and type 4 is a detail tile. Select mode shows a check indicator on
 * type 3 cells, with the selection stored in each item's isSelect flag. When a target width is
 * set, type 3 cells measure each image once and cache its scaled height on the item, so later
 * binds keep the same size without decoding again.
 */
package art.ailysee.android.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.AiCreation;
import art.ailysee.android.widget.NiceImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import callback.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import util.ViewHelper;
import app.util.ImageLoader2;
import app.util.LogUtils;
import app.util.DateUtils;
import app.util.UrlUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class AiCreationAdapter extends BaseMultiItemQuickAdapter<AiCreation, BaseViewHolder> implements LoadMoreModule {
    public boolean selectMode;
    public int itemImageHeight;
    public int targetWidth;

    public AiCreationAdapter() {
        // Each view type number maps to its own layout; the multi-item base picks the layout from
        // the type each item reports.
        addItemType(0, R.layout.adapter_ai_creation_follow_item);
        addItemType(1, R.layout.adapter_ai_creation_square_item);
        addItemType(2, R.layout.adapter_ai_creation_like_item);
        addItemType(3, R.layout.adapter_my_ai_creation_list_item);
        addItemType(4, R.layout.adapter_my_ai_creation_details_item);
    }


    @Override
    public void convert(BaseViewHolder holder, AiCreation item) {
        int type = holder.getItemViewType();
        WeakReference<ImageView> image = new WeakReference<>(holder.<NiceImageView>getView(R.id.imv_img));
        ImageView imv = image.get();
        // Feed types always show the main image here; types 3 and 4 decide about it further below.
        if ((type == 0 || type == 1 || type == 2) && imv != null) {

            imv.setVisibility(View.VISIBLE);
            ImageLoader2.loadUrlImage(getContext(), UrlUtils.trimUrl(item.image_url), imv);
        }
        if (type == 0) {
            // Reformats the creation time from the T-separated pattern into a space-separated one
            // for display.
            String time = DateUtils.convertDateFormat(item.create_time, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
            LogUtils.logDefault(item.publish_time + "----" + time + "<-----");
            holder.setText(R.id.tv_time, time);
            holder.setText(R.id.tv_comment, String.valueOf(item.comment_count));
        } else if (type == 1) {
            // In the square and like layouts the like counter is always drawn in its selected
            // state.
            holder.getView(R.id.tv_likes).setSelected(true);
        } else if (type == 2) {
            holder.getView(R.id.tv_likes).setSelected(true);
            holder.setText(R.id.tv_comment, String.valueOf(item.comment_count));
        } else if (type == 4) {
            // An itemImageHeight of zero or less leaves the layout's own height in place.
            if (imv != null && itemImageHeight > 0) {
                imv.getLayoutParams().height = itemImageHeight;
            }
            // On this layout isSelect chooses between the loaded image and an in-progress
            // drawable. When it is true it also hides the progress label.
            if (item.isSelect) {
                if (imv != null)
                    ImageLoader2.loadUrlImage(getContext(), UrlUtils.trimUrl(item.image_url), imv);
            } else {
                imv.setImageResource(R.drawable.ic_bg_creation_ing);
            }
            holder.setGone(R.id.tv_progress, item.isSelect);

        }
        if (type == 3) {
            ImageView userHead = holder.getView(R.id.imv_head);
            ImageLoader2.loadUrlImage(getContext(), UrlUtils.trimUrl(item.avatar_url), userHead);
            holder.setText(R.id.tv_name, item.nickname);
            View progress = holder.getView(R.id.lay_progress);
            View failed = holder.getView(R.id.lay_approval_failed);
            // A forbidden item shows only the approval-failed panel and never the share button,
            // whatever its task state.
            if (item.is_forbidden) {
                if (imv != null)
                    imv.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                failed.setVisibility(View.VISIBLE);
                holder.setGone(R.id.imv_share, true);
            } else {
                failed.setVisibility(View.GONE);
                holder.setGone(R.id.imv_share, item.isTask);

                if (!item.isTask) {
                    String url = UrlUtils.trimUrl(item.image_url);
                    progress.setVisibility(View.GONE);
                    if (imv != null) {
                        imv.setVisibility(View.VISIBLE);
                        // The tag records which item this recycled view currently shows. The async
                        // callback below uses it to check that the view still belongs to the same
                        // item.
                        imv.setTag(item);
                        if (targetWidth > 0) {
                            // A height cached by an earlier decode lets this bind size the view
                            // directly, without loading the bitmap again.
                            if (item.imgHeight > 0) {
                                imv.getLayoutParams().height = item.imgHeight;
                                ImageLoader2.loadUrlImage(getContext(), url, imv);
                            } else {
                                ImageLoader2.loadScaledBitmap(getContext(), url, null, 0.0F, 0.0F, new ResultCallback<Bitmap>() {
                                    @Override
                                    public void onSuccess(Bitmap resource) {
                                        if (resource != null && imv.getTag() == item) {
                                            imv.setImageBitmap(resource);
                                            // Scales the height to the target width using integer
                                            // division and stores it on the item for later binds.
                                            // For example, a 1024x1536 bitmap with targetWidth 540
                                            // gives 540*1536/1024 = 810.
                                            item.imgHeight = (targetWidth * resource.getHeight()) / resource.getWidth();
                                            imv.getLayoutParams().height = item.imgHeight;
                                        }
                                    }

                                    @Override
                                    public void onFailure(Object error) {
                                        LogUtils.logMessage("shareAiLiSi", "loadImgAsBitmap onError");
                                    }
                                });
                            }
                        } else {
                            ImageLoader2.loadUrlImage(getContext(), url, imv);
                        }


                    }

                } else {
                    // A running task shows the progress panel instead of the image.
                    progress.setVisibility(View.VISIBLE);
                    if (imv != null) {
                        imv.setVisibility(View.GONE);
                    }
                }
            }

            ImageView selectImv = holder.getView(R.id.imv_select);
            // The check mark is visible only in select mode, and its selected state mirrors the
            // item's flag.
            selectImv.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            selectImv.setSelected(item.isSelect);

        } else if (type == 0 || type == 1 || type == 2) {
            WeakReference<ImageView> weakReference = new WeakReference<>(holder.<NiceImageView>getView(R.id.imv_head));
            ImageView userHead = weakReference.get();
            if (userHead != null) {
                userHead.setVisibility(View.VISIBLE);
                ImageLoader2.loadUrlImage(getContext(), UrlUtils.trimUrl(item.avatar_url), userHead);
            } else {
                userHead.setVisibility(View.GONE);
            }

            holder.setText(R.id.tv_name, item.nickname);
            // Tags are joined with '##' as the separator, and a '#' is added at both ends.
            holder.setText(R.id.tv_title, "#" + ViewHelper.joinStrings(item.tags, "##") + "#");
            holder.setText(R.id.tv_likes, ViewHelper.formatCount(item.liked_count));
        }

    }

    public List<AiCreation> getSelectedItems() {
        // Returns a new list of the checked items in adapter order; it is empty when nothing is
        // checked.
        List<AiCreation> list = new ArrayList<>();
        if (getData() != null) {
            for (AiCreation aiCreation : getData()) {
                if (aiCreation.isSelect)
                    list.add(aiCreation);
            }
        }
        return list;
    }

    public void setSelectMode(boolean editMode) {
        // Switching mode in either direction clears every item's selection and rebinds all rows.
        this.selectMode = editMode;
        for (AiCreation aiCreation : getData()) {
            aiCreation.isSelect = false;
        }
        notifyDataSetChanged();
    }

    public void setItemImageHeight(int itemImageHeight) {
        // Used from the next bind onward; no rows are refreshed here.
        this.itemImageHeight = itemImageHeight;
    }

    public void setTargetWidth(int targetWidth) {
        // A value of zero or less turns off measured heights for type 3 cells, which then simply
        // load the image.
        this.targetWidth = targetWidth;
    }
}
