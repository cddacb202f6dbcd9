/*
 * Shows one square post fetched by the id passed in the launching intent, and lets the user like
 * it, share it, report it, preview its first image or open the poster's homepage. init reads the
 * id, wires the click targets and computes the image height cap before loadDetail fills detailItem
 * and liked from the server. Every later action reads those two fields, and the share, preview and
 * homepage actions do nothing while detailItem is still null. Like changes are applied to like_num
 * on the device and posted on the EventBus as a MessageEvent.
 */
package art.ailysee.android.ui.activity.rpg.square;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import art.ailysee.android.R;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.other.SquarePublish;
import art.ailysee.android.bean.result.RoleSquareListItem;
import art.ailysee.android.databinding.ActivityDynamicDetailBinding;
import art.ailysee.android.ui.base.BaseActivity;

import com.luck.picture.lib.entity.LocalMedia;

import api2.ApiCallback;
import api2.ApiClient;
import api2.UrlBuilder;
import util.ViewHelper;
import app.util.DisplayUtils;
import app.util.ImageLoader2;
import app.util.ImagePreviewUtils;
import app.util.NavigationHelper;
import app.util.PriceFormatter;
import app.util.ScreenUtil;
import app.util.ShareHelper;
import app.util.DateUtils;
import app.util.UrlUtils;
import pay.AppContextHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DynamicDetailActivity extends BaseActivity<ActivityDynamicDetailBinding> implements View.OnClickListener {
    /**
     * Read from the intent's "intent_extra_data" long extra and stays 0 when the intent or extra
     * is missing; it is the key for every request and for the share URL.
     */
    public long dynamicId;
    /**
     * Last fetched post, null until loadDetail succeeds with data, which is why each click handler
     * checks it first.
     */
    public RoleSquareListItem detailItem;
    /**
     * Like state shown as the selected state of tvLikedNum; seeded from like_mark, then replaced
     * by each toggle response.
     */
    public boolean liked;

    public int screenWidth;
    /**
     * Tallest the main image may be, a 375:500 width-to-height box; e.g. a 1080 px wide screen
     * gives 1080*500/375 = 1440 px.
     */
    public int maxImageHeight;

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            dynamicId = intent.getLongExtra("intent_extra_data", 0);
        }
        binding.imvImg.setOnClickListener(this);
        binding.tvLikedNum.setOnClickListener(this);
        binding.imvShareBottom.setOnClickListener(this);
        binding.imv3Dot.setOnClickListener(this);
        binding.imvHead.setOnClickListener(this);

        screenWidth = ScreenUtil.getScreenWidth();
        maxImageHeight = screenWidth * 500 / 375;
        // Runs last so screenWidth and maxImageHeight are already set when the response sizes the
        // image.
        loadDetail();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_liked_num) {
            toggleLike();
        } else if (viewId == R.id.imv_share_bottom) {
            if (detailItem != null) {
                // Shares the post text and its share URL, with the first image URL as thumbnail,
                // or null when the post has no images.
                ShareHelper.showShareBoard(currentActivity,
                        getString(R.string.str_rc_share_title),
                        detailItem.content,
                        UrlBuilder.buildShareUrl(dynamicId),
                        detailItem.images == null || detailItem.images.size() <= 0 ? null : detailItem.images.get(0).image_url);
            }
        } else if (viewId == R.id.imv_3_dot) {
            // report
            View view = LayoutInflater.from(currentActivity).inflate(R.layout.lay_square_detail_3dot_pop, null, false);
            PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setClippingEnabled(false);
            popupWindow.setFocusable(true);
            // Measuring with unspecified specs (0, 0) yields the content size before the popup is
            // shown, which the offsets below need.
            view.measure(0, 0);
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            // Moves the popup left by its own width minus 33 dp and up by a fifth of its height;
            // e.g. a 300x100 px popup at 3x density gets offsets -300+99 = -201 px and -20 px.
            popupWindow.showAsDropDown(v, -w
                    + DisplayUtils.dpToPx(currentActivity, 33.0F), -h / 5);
            // The popup closes right after the request is sent, without waiting for its response.
            view.findViewById(R.id.tv_report).setOnClickListener(_v -> {
                report();
                popupWindow.dismiss();
            });
        } else if (viewId == R.id.imv_img) {
            // Only the first image is previewed, passed as a single JPEG LocalMedia whose path is
            // the remote URL.
            if (detailItem != null && detailItem.images != null && detailItem.images.size() > 0) {
                ArrayList<LocalMedia> selectList = new ArrayList<>();
                LocalMedia localMedia = new LocalMedia();
                localMedia.setMimeType("image/jpeg");
                localMedia.setPath(detailItem.images.get(0).image_url);
                selectList.add(localMedia);
                ImagePreviewUtils.openPreview(AppContextHolder.getInstance().getContext(), 0, selectList, false, false, null);
            }
        } else if (viewId == R.id.imv_head) {
            if (detailItem != null && detailItem.user != null) {
                NavigationHelper.openRpgPersonalHomepageUser(currentActivity, detailItem.user.uid, 0L);
            }
        }
    }

    /**
     * The selected state follows liked even before the post has loaded, but the count needs
     * detailItem.
     */
    public void updateLikeCount() {
        binding.tvLikedNum.setSelected(liked);
        if (detailItem == null) {
            return;
        }
        // Counts above 1000 are shown in thousands with a k suffix, e.g. 2345 becomes the
        // formatted 2.345 plus k; exactly 1000 still prints as 1000.
        binding.tvLikedNum.setText(detailItem.like_num > 1000 ?
                (PriceFormatter.format(detailItem.like_num * 1d / 1000, 1, 4, true) + "k")
                : String.valueOf(detailItem.like_num));
    }

    public void loadDetail() {
        // Failed results go to handleResult; a successful response with null data leaves the
        // screen unchanged.
        ApiClient.getRoleSquareItem(dynamicId, new ApiCallback.ResultCallback<BaseResultBean<RoleSquareListItem>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<RoleSquareListItem> bean) {
                if (bean.isSuccess()) {
                    detailItem = bean.data;
                    if (detailItem != null) {
                        liked = detailItem.like_mark;
                        // 设置宽高比例，按比例缩放
                        if (detailItem.images != null && detailItem.images.size() > 0) {
                            SquarePublish.ImageBean image = detailItem.images.get(0);
                            // Without positive dimensions the view's layout is left as is and only
                            // the image is loaded.
                            if (image.width > 0 && image.height > 0) {
                                // Height needed at full screen width; on a 1080 px screen a
                                // 1000x2000 image needs 2160 px, above the 1440 cap, so it is
                                // cropped, while 1000x800 needs 864 px and keeps its ratio via
                                // adjustViewBounds.
                                int hei = screenWidth * image.height / image.width;
                                if (hei > maxImageHeight) {
                                    binding.imvImg.getLayoutParams().height = maxImageHeight;
                                    binding.imvImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                } else {
                                    binding.imvImg.setAdjustViewBounds(true);
                                }
                            }
                            ImageLoader2.loadUrlImage(currentActivity, image.image_url, binding.imvImg);
                        }
                        binding.tvContent.setText(detailItem.content);
                        binding.tvTopic.setText(ViewHelper.joinStrings(detailItem.labels, " "));
                        // Rewrites the publish timestamp from the T-separated form into one with a
                        // space between date and time.
                        binding.tvData.setText(DateUtils.convertDateFormat(detailItem.publish_date, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"));
                        if (detailItem.user != null) {
                            ImageLoader2.loadUrlImage(currentActivity, UrlUtils.trimUrl(detailItem.user.avatar_url), binding.imvHead);
                            binding.tvName.setText(detailItem.user.nickname);
                        }
                        updateLikeCount();
                    }
                } else {
                    handleResult(bean);
                }
            }
        });
    }

    public void toggleLike() {
        // The response's boolean becomes the new like state, and the count moves by one in that
        // direction instead of being refetched.
        ApiClient.isRoleVisible(dynamicId, new ApiCallback.ResultCallback<BaseResultBean<Boolean>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<Boolean> bean) {
                if (bean.isSuccess()) {
                    if (bean.data != null) {
                        liked = bean.data;
                        if (detailItem != null) {
                            detailItem.like_num += liked ? 1 : -1;
                            updateLikeCount();
                        }
                        // Event code 16 carries the post id and the new like state.
                        EventBus.getDefault().post(new MessageEvent(16, dynamicId, bean.data));
                    }
                } else {
                    handleResult(bean);
                }
            }
        });
    }

    public void report() {
        // Sends this post's id through ApiClient.deleteRole and confirms with the report toast on
        // success.
        ApiClient.deleteRole(dynamicId, new ApiCallback.ResultCallback<BaseResultBean>(currentActivity) {
            @Override
            public void onResult(BaseResultBean bean) {
                if (bean.isSuccess()) {
                    toast(R.string.str_dd_report_t);
                } else {
                    handleResult(bean);
                }
            }
        });
    }
}
