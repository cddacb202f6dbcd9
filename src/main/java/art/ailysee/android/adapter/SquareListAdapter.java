/*
 * Binds square feed posts: author avatar and name, text with colored labels in front, like count,
 * and the first image sized to one of two fixed heights. The heights derive from the column width
 * given to setColumnWidth. Each item's imgHeight caches its scaled height, so later binds skip
 * measuring. When stored image dimensions are missing, the bitmap is loaded first and measured,
 * and the view's tag lets that callback ignore rows rebound meanwhile.
 */
package art.ailysee.android.adapter;

import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import util.ViewHelper;
import app.util.ImageLoader2;
import app.util.LogUtils;
import app.util.UrlUtils;

import art.ailysee.android.R;
import art.ailysee.android.bean.other.SquarePublish;
import art.ailysee.android.bean.result.RoleSquareListItem;
import art.ailysee.android.widget.NiceImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import callback.ResultCallback;

import java.lang.ref.WeakReference;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class SquareListAdapter extends BaseQuickAdapter<RoleSquareListItem, BaseViewHolder> implements LoadMoreModule {

    public int tallImageHeight;
    public int shortImageHeight;
    /**
     * Column width in pixels. While it is 0, images load without any height adjustment.
     */
    public int columnWidth;

    public SquareListAdapter() {
        super(R.layout.adapter_square_list_item);
    }

    @Override
    public void convert(BaseViewHolder helper, RoleSquareListItem item) {
        WeakReference<NiceImageView> img = new WeakReference<>(helper.getView(R.id.imv_img));
        ImageView imgView = img.get();
        if (item.user != null) {
            ImageLoader2.loadUrlImage(getContext(), UrlUtils.trimUrl(item.user.avatar_url), helper.getView(R.id.imv_head));
            helper.setText(R.id.tv_name, item.user.nickname);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (item.labels != null && item.labels.size() > 0) {
            // Labels are joined with no separator plus one trailing space, and the color span
            // covers labels and space. The content follows uncolored.
            String joinLabel = ViewHelper.joinStrings(item.labels, "") + " ";
            builder.append(joinLabel);
            builder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_5A7B9E)), 0, joinLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(item.content)) {
            builder.append(item.content);
        }
        helper.setText(R.id.tv_content, builder);
        helper.setText(R.id.tv_liked_num,String.valueOf(item.like_num));
        String url = null;
        // Only the first image is shown, and url stays null when the list is null or empty, which
        // skips image binding.
        if (item.images != null && item.images.size() > 0) {
            url = UrlUtils.trimUrl(item.images.get(0).image_url);
        }
        if (url != null && imgView != null) {
            imgView.setTag(item);
            if (columnWidth > 0) {
                if (item.imgHeight > 0) {
                    // The choice is binary: a scaled height not above the column width gets the
                    // short height, otherwise the tall one. With a column of 170, an imgHeight of
                    // 200 gives the tall 226.
                    imgView.getLayoutParams().height = columnWidth >= item.imgHeight ? shortImageHeight : tallImageHeight;
                    ImageLoader2.loadUrlImage(getContext(), url, imgView);
                } else {
                    SquarePublish.ImageBean imageBean = item.images.get(0);
                    if (imageBean.width > 0 && imageBean.height > 0 ) {
                        // Integer arithmetic truncates. A column of 340 and a 1000x1500 image give
                        // 340 * 1500 / 1000 = 510, which exceeds 340, so the tall height is
                        // chosen.
                        item.imgHeight = columnWidth * imageBean.height / imageBean.width;
                        imgView.getLayoutParams().height = columnWidth >= item.imgHeight ? shortImageHeight : tallImageHeight;
                        ImageLoader2.loadUrlImage(getContext(), url, imgView);
                    }else {
                        // size unknown: load the bitmap first to measure it
                        ImageLoader2.loadScaledBitmap(getContext(), url, null, 0.0F, 0.0F, new ResultCallback<Bitmap>() {
                            @Override
                            public void onSuccess(Bitmap output) {
                                // The tag check drops the result once this view has been rebound
                                // to another post.
                                if (output != null && imgView.getTag() == item) {
                                    imgView.setImageBitmap(output);
                                    // Cached on the item, so the next bind of this post takes the
                                    // fast branch above.
                                    item.imgHeight = columnWidth * output.getHeight() / output.getWidth();
                                    imgView.getLayoutParams().height =  columnWidth >= item.imgHeight ? shortImageHeight : tallImageHeight;
                                }
                            }

                            @Override
                            public void onFailure(Object error) {
                                LogUtils.logMessage("shareAiLiSi", "loadImgAsBitmap onError");
                            }
                        });
                    }

                }
            } else {
                ImageLoader2.loadUrlImage(getContext(), url, imgView);
            }

        }
    }


    /**
     * Call before binding for images to be resized. Heights keep 120:170 and 226:170 ratios; a
     * column of 340 gives 240 and 452.
     */
    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
        shortImageHeight = columnWidth * 120 / 170;
        tallImageHeight = columnWidth * 226 / 170;
    }

}
