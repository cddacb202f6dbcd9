/*
 * Builds share boards and poster previews, and hands images or links to QQ, Qzone, WeChat, Douyin
 * and Xiaohongshu through their SDKs or an intent. A board inflates lay_share_board, inserts a
 * poster view at index 0, takes its buttons from buildShareItems and binds them with
 * setupShareList, so a tap runs through dispatchShareClick to the ShareActionListener method for
 * the item's codeInt. Listeners either render the poster into a bitmap for an image sender or send
 * a link, loading a thumbnail first for WeChat and finishing in a callback class. Forwarding to
 * the square passes the rendered image through the static PayStatusHolder.pendingShareImage.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import art.ailysee.android.R;
import art.ailysee.android.adapter.ImageRecyAdapter;
import art.ailysee.android.adapter.ImgTextAdapter;
import art.ailysee.android.adapter.RpgCircleAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.DouYinShareInfo;
import art.ailysee.android.bean.other.StringKeyValueBean;
import art.ailysee.android.bean.result.CardListBean;
import art.ailysee.android.bean.result.CreationDetail;
import art.ailysee.android.bean.result.Memorial;
import art.ailysee.android.bean.result.RoleRoleAll;
import art.ailysee.android.bean.result.RpgCircleBean;
import art.ailysee.android.bean.result.ShareMpUrlLinkGenerate;
import art.ailysee.android.bean.result.UserProfile;
import art.ailysee.android.enums.DrawItemTypeEnum;
import art.ailysee.android.enums.PersonalityTypeEnum;
import art.ailysee.android.widget.PixelView;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bytedance.sdk.open.aweme.base.ImageAlbumObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.ShareParam;
import com.bytedance.sdk.open.aweme.base.TitleObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.Tencent;

import api2.ApiCallback;
import api2.ApiClient;
import api2.UrlBuilder;
import app.permission.QrCodeUtils;
import callback.ResultCallback;
import callback.ShareActionListener;
import callback.SimpleCallback;
import pay.AppContextHolder;
import pay.MiniProgramEnv;
import pay.PayStatusHolder;
import util.DialogFactory;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享帮助类
 */
public class ShareHelper {
    //分享到QQ
    public final static int TYPE_QQ = 0;
    //分享到QQ空间
    public final static int TYPE_QZONE = 1;
    //转发至广场
    public final static int TYPE_FORWARD_SQUARE = 2;
    //分享到小红书
    public final static int TYPE_XHS = 3;
    //分享到抖音
    public final static int TYPE_DY = 4;
    //分享到微信
    public final static int TYPE_WECHAT = 5;
    //分享到微信朋友圈
    public final static int TYPE_WECHAT_MOMENTS = 6;
    //复制链接
    public final static int TYPE_COPY_LINK = 7;
    //创建长图
    public final static int TYPE_CREATE_LONG_IMG = 8;
    //生成海报
    public final static int TYPE_POSTER = 9;

    /**
     * Saves the bitmap to storage and, only after the save returns a Uri, builds and sends a
     * Douyin share of that one image. A null activity or bitmap ends the call silently, and a
     * missing Douyin app shows a toast before anything is saved. The activity is cast to
     * FragmentActivity, so callers must pass one.
     */
    public static void shareImageToDouyin(Activity activity, Bitmap bitmap, String douYinTitle, ArrayList<String> douYinTags) {
        if (activity == null || bitmap == null) {
            return;
        }
        // A new API object is created on every call; the save callback below captures it and uses
        // it for the actual share.
        com.bytedance.sdk.open.douyin.api.DouYinOpenApi douyinApi = com.bytedance.sdk.open.douyin.DouYinOpenApiFactory.create(activity);
        if (!douyinApi.isAppInstalled()) {
            ToastUtils.showToast(AppContextHolder.getInstance().getContext(), R.string.dy_not_install);
            return;
        }
        // The name is a fixed prefix plus the current time in milliseconds and a .png suffix, so
        // saves in different milliseconds get different file names.
        String imgName = "Lumina_" + System.currentTimeMillis() + ".png";
        // Unlike the QQ path, this save passes a message string and a true flag to the save
        // helper; the share request is built only inside onSuccess.
        ClipboardUtil.saveBitmapWithPermission(((FragmentActivity) activity), imgName, bitmap, activity.getString(R.string.str_rm_share_save), true, new ResultCallback<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                com.bytedance.sdk.open.aweme.share.Share.Request douyinShareRequest = new com.bytedance.sdk.open.aweme.share.Share.Request();
                // A title turns on newShare and attaches a ShareParam; with a null or empty title
                // the request carries neither and goes out with just the image and tags.
                if (!TextUtils.isEmpty(douYinTitle)) {
                    douyinShareRequest.newShare = true;
                    ShareParam shareParam = new ShareParam();
                    TitleObject titleObject = new TitleObject();
                    titleObject.title = douYinTitle;
                    shareParam.titleObject = titleObject;
                    douyinShareRequest.shareParam = shareParam;
                }
                ArrayList<String> imageList = new ArrayList<>();
                // ImageAlbumObject takes file paths, so the content Uri returned by the save is
                // resolved to a path; the list holds exactly one image.
                imageList.add(PictureFileUtils.getPath(activity, uri));
                ImageAlbumObject imageObject = new ImageAlbumObject(imageList, false);
                MediaContent mediaContent = new MediaContent();
                mediaContent.mMediaObject = imageObject;
                douyinShareRequest.mMediaContent = mediaContent;
                // Hashtags are set only for a non-null, non-empty list, leaving the request's own
                // default otherwise.
                if (douYinTags != null && douYinTags.size() > 0) {
                    douyinShareRequest.mHashTagList = douYinTags;
                }
                douyinApi.share(douyinShareRequest);
            }

            // A failed save ends the flow here with nothing shared and no message from this
            // method.
            @Override
            public void onFailure(Object errorMsg) {
            }
        });
    }


    /**
     * Saves the bitmap and then shares its file path through shareImageViaQq with an empty title;
     * sendToQq true targets a QQ chat, false targets Qzone. A null activity or bitmap does
     * nothing.
     */
    public static void shareImageToQq(Activity activity, Bitmap bitmap, boolean sendToQq) {
        if (activity == null || bitmap == null) {
            return;
        }
        String imgName = "Lumina_" + System.currentTimeMillis() + ".png";
        // This save passes no message and a false flag, unlike the Douyin and Xiaohongshu saves.
        ClipboardUtil.saveBitmapWithPermission(((FragmentActivity) activity), imgName, bitmap, null, false, new ResultCallback<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                String imagePath = PictureFileUtils.getPath(activity, uri);
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(imagePath);
                // The single-element list fits both targets: QQ reads only its first entry, Qzone
                // receives the whole list.
                shareImageViaQq(activity, "", imageList, sendToQq);
            }

            @Override
            public void onFailure(Object errorMsg) {
            }
        });
    }

    /**
     * Saves the bitmap and then opens the Xiaohongshu post screen by deep link. The image is only
     * written to storage; the intent carries no reference to it. Callers copy a title to the
     * clipboard before calling this.
     */
    public static void shareImageToXhs(Activity activity, Bitmap bitmap) {
        if (activity == null || bitmap == null) {
            return;
        }
        String imgName = "Lumina_" + System.currentTimeMillis() + ".png";
        ClipboardUtil.saveBitmapWithPermission((FragmentActivity) activity, imgName, bitmap,
                activity.getString(R.string.str_rm_share_save),
                false, new ResultCallback<Uri>() {
                    @Override
                    public void onSuccess(Uri data) {
                        try {
                            // Starting an intent for a scheme no installed app handles throws
                            // ActivityNotFoundException, which is how a missing Xiaohongshu app is
                            // detected here.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("xhsdiscover://post"));
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException exception) {
                            ToastUtils.showToast(activity, R.string.xhs_not_install);
                            LogUtils.logDefault("请先安装小红书app!");
                        } catch (Exception exception) {
                            LogUtils.logDefault("其他错误：" + exception.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Object errorMsg) {

                    }
                });

    }

    /**
     * 分享应用到QQ
     */
    public static void shareMiniProgramInvite(Activity activity, SimpleCallback callback) {
        // Shares the app's base URL to a QQ chat as a webpage card with fixed title, description
        // and cover image, then requests the common config list. The callback is told of success,
        // with null, when that config request succeeds, not when QQ finishes the share. A null or
        // finishing activity does nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String title = activity.getString(R.string.str_share_ailisi_title);
        String subTitle = activity.getString(R.string.str_share_ailisi_desc);
        String imgUrl = "https://resources.example/ic_share_wx_mini_cover.jpg";
        // sendToQq is true, so this invite goes to a QQ chat, never to Qzone.
        shareWebpageToQq(activity, UrlBuilder.getBaseUrl(), title, subTitle, imgUrl, true);
        ApiClient.getCommonConfigList(new ApiCallback.ResultCallback<BaseResultBean>(activity) {
            @Override
            public void onSuccess(BaseResultBean result) {
                // The callback is optional; with null it is skipped.
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    /**
     * 图片分享到QQ
     */
    public static void shareImageViaQq(Activity activity, String imgTitle, ArrayList<String> imgUrlList, boolean sendToQq) {
        // Shares local image paths: the first path to a QQ chat when sendToQq is true, or the full
        // list with imgTitle as summary to Qzone otherwise. The Tencent instance is created on
        // each call with the app id and the file provider authority. A missing QQ app shows a
        // toast and returns.
        final Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity, "art.ailysee.android.fileProvider");
        // Both QQ senders reset the target app info cache before checking whether QQ is installed.
        Tencent.resetTargetAppInfoCache();
        if (tencent == null || !tencent.isQQInstalled(activity)) {
            ToastUtils.showToast(AppContextHolder.getInstance().getContext(), R.string.qq_not_install);
            return;
        }
        // The anonymous listener overrides nothing, so results reported back by QQ are not acted
        // on here.
        DefaultUiListener qqShareListener = new DefaultUiListener() {};
        Bundle params = new Bundle();
        // 分享类型：QQ为本地图片，QQ空间为说说
        params.putInt("req_type", sendToQq ? 5 : 3);
        if (sendToQq) {
            //分享到QQ
            if(imgUrlList!=null && imgUrlList.size()>0){
                params.putString("imageLocalUrl", imgUrlList.get(0));
            }
            tencent.shareToQQ(activity, params, qqShareListener);
        } else {
            //分享到QQ空间
            params.putString("summary", imgTitle);
            // A null list leaves imageUrl out and publishes only the summary; shareImageToQq
            // passes an empty summary.
            if (imgUrlList != null) {
                params.putStringArrayList("imageUrl", imgUrlList);//图片
            }
            tencent.publishToQzone(activity, params, qqShareListener);
        }
    }

    /**
     * 分享网页到QQ
     */
    public static void shareWebpageToQq(Activity activity, String webpageUrl, String title, String summary, String imgUrl, boolean sendToQq) {
        // Shares a link card with title, summary and target URL, to a QQ chat when sendToQq is
        // true or to Qzone otherwise. The two differ only in how the image is passed: QQ takes one
        // URL string, Qzone a list. A missing QQ app shows a toast and returns.
        final Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity, "art.ailysee.android.fileProvider");
        Tencent.resetTargetAppInfoCache();
        if (tencent == null || !tencent.isQQInstalled(activity)) {
            ToastUtils.showToast(AppContextHolder.getInstance().getContext(), R.string.qq_not_install);
            return;
        }
        DefaultUiListener qqShareListener = new DefaultUiListener() {};
        Bundle params = new Bundle();
        // 图文分享
        params.putInt("req_type", 1);
        params.putString("title", title);//标题
        params.putString("summary", summary);//描述
        params.putString("targetUrl", webpageUrl);//分享出去的网页链接
        if (sendToQq) {
            //分享到QQ
            params.putString("imageUrl", imgUrl);//网页图片url
            tencent.shareToQQ(activity, params, qqShareListener);
        } else {
            //分享到QQ空间
            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.add(imgUrl);
            params.putStringArrayList("imageUrl", imgUrlList);//网页图片url
            tencent.shareToQzone(activity, params, qqShareListener);
        }
    }

    /**
     * 分享小程序
     */
    public static void shareMiniProgramCard(Context context, String originId, String path, String title, String desc, Bitmap bitmap) {
        // Sends a mini-program card to a WeChat chat that opens the mini-program identified by
        // originId at path. A null bitmap returns before WeChat is checked, since the card needs a
        // thumbnail; a missing WeChat app shows a toast.
        if (bitmap == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils.showToast(AppContextHolder.getInstance().getContext(), R.string.wechat_not_install);
            return;
        }
        WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
        wxMiniProgramObject.webpageUrl = "http://www.qq.com";
        wxMiniProgramObject.miniprogramType = MiniProgramEnv.isRelease() ? 0 : 2; // 正式版:0，测试版:1，体验版:2
        wxMiniProgramObject.userName = originId;
        wxMiniProgramObject.path = path;
        WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObject);
        // A null or empty title becomes an empty string; desc is passed as is.
        msg.title = TextUtils.isEmpty(title) ? "" : title;
        msg.description = desc;
        // Crops from the top-left corner a region as wide as the bitmap and four fifths of its
        // width high, so the thumbnail is 5:4 landscape. The height divides first: a 1003-pixel
        // width gives 1003 / 5 = 200, times 4 = 800 pixels.
        Bitmap cropBmp = BitmapHelper.cropBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getWidth() / 5 * 4, false);
        // The 500 by 400 bound has the same 5:4 ratio as the crop, so the scaled thumbnail fills
        // it without changing shape.
        Bitmap thumb = BitmapHelper.scaleDownToFit(cropBmp, 500, 400);
        // The thumbnail bytes are limited by the size argument 128, four times the limit used for
        // the image-message thumbnail below.
        msg.thumbData = BitmapHelper.compressToMaxSize(thumb, 128, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The prefix only labels the request; createTransactionId appends the current time in
        // milliseconds.
        req.transaction = createTransactionId("miniProgram");
        req.message = msg;
        // The scene is fixed to a chat session, so this method never sends a card to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 分享图片到微信
     */
    public static void shareImageToWechat(Context context, Bitmap bitmap, int scene) {
        // Sends one bitmap as an image message to WeChat; scene selects the target, the callers
        // passing WXSceneSession for a chat and WXSceneTimeline for Moments. A null context or
        // bitmap does nothing.
        if (context == null || bitmap == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils.showToast(AppContextHolder.getInstance().getContext(), R.string.wechat_not_install);
            return;
        }
        // The image is compressed with a limit of 1024 and decoded back into a bitmap, so the
        // message holds the compressed version instead of the original.
        byte[] imgBytes = BitmapHelper.compressToMaxSize(bitmap, 1024, false);
        Bitmap decodeStream = BitmapFactory.decodeStream(new ByteArrayInputStream(imgBytes), null, null);
        WXImageObject imgObj = new WXImageObject(decodeStream);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail comes from the already compressed bitmap under a much smaller limit of 32.
        msg.thumbData = BitmapHelper.compressToMaxSize(decodeStream, 32, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId("img");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * 分享网页到微信
     */
    public static void shareWebpageToWechat(Context context, String webpageUrl, String title, String desc, Bitmap bitmap, int scene) {
        // Sends a link card to WeChat with title, description and a thumbnail; scene picks chat or
        // Moments. With a null bitmap the app launcher icon is decoded and used as thumbnail,
        // which is what the callback classes rely on when an image load fails.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils.showToast(AppContextHolder.getInstance().getContext(), R.string.wechat_not_install);
            return;
        }
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = desc;
        if (bitmap != null) {
            // compressToFileSize with 128 yields a reduced bitmap that setThumbImage then encodes
            // into the message.
            Bitmap thumb = BitmapHelper.compressToFileSize(bitmap, 128);
            msg.setThumbImage(thumb);
        } else {
            Bitmap thumb = BitmapHelper.compressToFileSize(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher), 128);
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId("webpage");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * 唤起微信小程序
     */
    public static void launchWechatMiniProgram(Context context, String originId, String path) {
        // Opens the mini-program identified by originId at path inside WeChat rather than sending
        // a message. A missing WeChat app shows a toast and nothing is launched.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils.showToast(AppContextHolder.getInstance().getContext(), R.string.wechat_not_install);
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId; // 填小程序原始id
        req.path = path;  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = MiniProgramEnv.isRelease() ? 0 : 2;// 正式版:0，体验版:2
        api.sendReq(req);

    }

    /**
     * Shows the creation poster as a centered dialog. The poster's own save button and long press
     * save the image without closing the dialog, since createCreationPosterView has no dialog to
     * dismiss. A null or finishing activity, or a null creation, does nothing.
     */
    public static void showCreationPoster(FragmentActivity activity, CreationDetail creationDetail, String shareUrl) {
        if (activity == null || activity.isFinishing() || creationDetail == null) {
            return;
        }
        View rootView = createCreationPosterView(activity, creationDetail, shareUrl);
        if (rootView != null) {
            DialogFactory.createShownDialogTouchCancelable(activity, rootView, Gravity.CENTER, true, true, true);
        }
    }

    /**
     * Shows the invitation poster as a centered dialog and wires its save button and long press on
     * lay_share_img to render that view, save it and dismiss the dialog. The dialog is created
     * before the listeners because both handlers need it to dismiss. A null or finishing activity,
     * or a null user profile, does nothing.
     */
    public static void showInvitationPoster(final FragmentActivity activity, UserProfile userInfo, String shareUrl, String inviteCode) {
        if (activity == null || activity.isFinishing() || userInfo == null) {
            return;
        }
        View rootView = createInvitationPosterView(activity, userInfo, shareUrl, inviteCode);
        if (rootView != null) {
            Dialog dialog = DialogFactory.createShownDialogTouchCancelable(activity, rootView, Gravity.CENTER, true, true, true);
            dialog.setOnDismissListener((dialogInterface) -> {
            });
            View shareImgView = rootView.findViewById(R.id.lay_share_img);
            TextView tvSaveImg = rootView.findViewById(R.id.tv_save_img);
            tvSaveImg.setOnClickListener((clickView) -> {
                saveShareImage(activity, shareImgView, dialog, clickView);
            });
            // Returning true consumes the long press so no click follows it.
            shareImgView.setOnLongClickListener((view) -> {
                saveShareImageOnLongClick(activity, shareImgView, dialog, view);
                return true;
            });
        }
    }

    /**
     * 分享对话框
     */
    public static void showShareBoard(Activity activity, String title, String subTitle, String link, String imgUrl) {
        // Shows a link-only share board with no poster preview; every button is served by
        // PosterShareListener, which shares link with title, subtitle and image URL. A null or
        // finishing activity does nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        boolean enableCopyLink = true;
        View rootView = View.inflate(activity, R.layout.lay_share_board, null);
        RecyclerView rvShare = rootView.findViewById(R.id.rec_share);
        // With only copy link enabled the list is QQ, Qzone, WeChat, Moments, Copy link and
        // Poster; removing the single poster entry below leaves five buttons.
        List<StringKeyValueBean> dataList = buildShareItems(activity, false, false, false, enableCopyLink, false);
        for (int i = 0; i < dataList.size(); i++) {
            // buildShareItems adds exactly one poster entry, so stopping after the first removal
            // is enough.
            if (dataList.get(i).codeInt == TYPE_POSTER) {
                dataList.remove(i);
                break;
            }
        }
        setupShareList(activity, rvShare, dataList, new PosterShareListener(activity, link, title, subTitle, imgUrl));
        DialogFactory.createShownDialog(activity, rootView, Gravity.BOTTOM, true);
    }

    /**
     * 人格类型海报的分享对话框
     */
    public static void showRpgSoulPoster(Activity activity, String personality) {
        // Shows a personality poster behind a full share board, with a cover picked from the
        // personality type and a QR code for the soul share URL. Each action renders lay_share_img
        // into a bitmap at tap time, so the image matches what is drawn then. An empty personality
        // or a null or finishing activity does nothing.
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(personality)) {
            return;
        }
        FrameLayout rootView = (FrameLayout) View.inflate(activity, R.layout.lay_share_board, null);
        View itemView = LayoutInflater.from(activity).inflate(R.layout.lay_rpg_soul_poster, null, false);
        View shareImgView = itemView.findViewById(R.id.lay_share_img);
        ImageView imvQr = itemView.findViewById(R.id.imv_qr);
        ImageView imvCover = itemView.findViewById(R.id.imv_cover);
        PersonalityTypeEnum type = PersonalityTypeEnum.createStoreTypeEnum(personality);
        // An unknown personality gives no enum value and leaves the cover as the layout defines
        // it.
        if (type != null) {
            imvCover.setImageResource(type.getShareResId());
        }
        String url = UrlBuilder.getSoulShareUrl();
        // The QR code is drawn at the pixel size of the v74 dimension, and the same URL is what
        // copyLink puts on the clipboard.
        Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(url, activity.getResources().getDimensionPixelSize(R.dimen.v74));
        imvQr.setImageBitmap(qrCodeBitmap);
        // Index 0 puts the poster first among the board's children, so it is drawn beneath the
        // board's own views.
        rootView.addView(itemView, 0);
        boolean enableCopyLink = true;
        boolean enableForwardSquare = true;
        RecyclerView rvShare = rootView.findViewById(R.id.rec_share);
        // All options except the long image are enabled, giving nine buttons ending with Copy link
        // and Poster.
        List<StringKeyValueBean> dataList = buildShareItems(activity, true, true, enableForwardSquare, enableCopyLink, false);
        for (int i = 0; i < dataList.size(); i++) {
            StringKeyValueBean item = dataList.get(i);
            // The poster entry keeps its type code, so a tap still reaches openPoster, which here
            // saves the rendered image; only the label changes to match.
            if (item.codeInt == TYPE_POSTER) {
                item.title = activity.getString(R.string.str_save_img);
                break;
            }
        }
        setupShareList(activity, rvShare, dataList, new ShareActionListener() {
            @Override
            public void shareDouyin() {
                // The Douyin title and hashtags come from UserActions and go to the image share
                // together with the rendered poster.
                DouYinShareInfo douYinShareInfo = UserActions.getDouYinShareInfo(activity);
                String douYinTitle = douYinShareInfo.getDouYinTitle();
                ArrayList<String> douYinTags = douYinShareInfo.getDouYinHashtags();
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ShareHelper.shareImageToDouyin(activity, bitmap, douYinTitle, douYinTags);
            }

            @Override
            public void openPoster() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ClipboardUtil.saveBitmapWithMessage((FragmentActivity) activity, bitmap, activity.getString(R.string.str_rm_share_save), true);
            }

            @Override
            public void forwardToSquare() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                // The rendered poster is stored as a PNG data URL in the static pendingShareImage
                // before the editor opens; this call passes false and an empty URL, unlike the
                // calls in this file that pass true with an image URL.
                PayStatusHolder.pendingShareImage = BitmapHelper.DATA_PNG_PREFIX + BitmapHelper.encodeToBase64Png(bitmap, 100);
                NavigationHelper.openDynamicEditing(activity, false, "");
            }

            @Override
            public void createLongImg() {

            }

            @Override
            public void shareXhs() {
                DouYinShareInfo douYinShareInfo = UserActions.getDouYinShareInfo(activity);
                if (douYinShareInfo == null) {
                    return;
                }
                // The Xiaohongshu title is copied to the clipboard with a message string before
                // the app opens, since the deep link carries no text.
                KeyboardUtils.copyWithTitle(activity, douYinShareInfo.getXiaoHongShuTitle(), activity.getString(R.string.str_share_xhs_content_t));
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ShareHelper.shareImageToXhs(activity, bitmap);
            }

            @Override
            public void copyLink() {
                KeyboardUtils.copyText(activity, url);
            }

            @Override
            public void shareQzone() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                shareImageToQq(activity, bitmap, false);
            }

            @Override
            public void shareQq() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                shareImageToQq(activity, bitmap, true);
            }

            @Override
            public void shareWechatMoments() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                shareImageToWechat(activity, bitmap, SendMessageToWX.Req.WXSceneTimeline);
            }

            @Override
            public void shareWechat() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ShareHelper.shareImageToWechat(activity, bitmap, SendMessageToWX.Req.WXSceneSession);
            }
        });
        Dialog dialog = DialogFactory.createShownDialog(activity, rootView, Gravity.BOTTOM, true);
        // A click delivered to the root frame itself dismisses the board.
        rootView.setOnClickListener((view) -> {
            dialog.dismiss();
        });
    }

    /**
     * Shows the share board for a creation with its poster kept invisible behind the board, so
     * image senders can render it while the user sees only the board. Link shares use fixed title
     * and description strings with the watermarked creation image. A null or finishing activity, a
     * null creation or a null poster view shows nothing.
     */
    public static void showCreationShareBoard(Activity activity, CreationDetail creationDetail, String shareUrl) {
        if (activity == null || activity.isFinishing() || creationDetail == null) {
            return;
        }
        FrameLayout rootView = (FrameLayout) View.inflate(activity, R.layout.lay_share_board, null);
        View rootPosterView = createCreationPosterView((FragmentActivity) activity, creationDetail, shareUrl);
        if (rootPosterView != null) {
            // INVISIBLE rather than GONE keeps the poster measured and laid out, so lay_share_img
            // has a size when it is rendered into a bitmap.
            rootPosterView.setVisibility(View.INVISIBLE);
            View shareImgView = rootPosterView.findViewById(R.id.lay_share_img);
            rootView.addView(rootPosterView, 0);
            // Unlike the other boards, this dialog is shown before the button list is bound.
            Dialog dialog = DialogFactory.createShownDialog(activity, rootView, Gravity.BOTTOM, true);
            rootView.setOnClickListener((view) -> {
                dialog.dismiss();
            });
            String title = activity.getString(R.string.str_share_ailisi_title);
            String subTitle = activity.getString(R.string.str_share_ailisi_desc);
            // The thumbnail URL gets the watermark style with the creator's nickname, or an empty
            // name when there is no creator.
            String imgUrl = UrlUtils.applyWatermarkStyle(creationDetail.image_url, true, false,
                    creationDetail.creator != null ? creationDetail.creator.nickname : "");
            boolean enableCopyLink = true;
            boolean enableForwardSquare = false;
            RecyclerView rvShare = rootView.findViewById(R.id.rec_share);
            // Forward to square is off, so the board offers QQ, Qzone, Xiaohongshu, Douyin,
            // WeChat, Moments, Copy link and Poster.
            List<StringKeyValueBean> dataList = buildShareItems(activity, true, true, enableForwardSquare, enableCopyLink, false);
            setupShareList(activity, rvShare, dataList, new CreationShareListener(activity, shareUrl, title, subTitle, imgUrl, shareImgView, creationDetail));
        }
    }

    /**
     * Shows the invitation share board with the poster built by createInvitationPosterView kept
     * invisible behind it. Image shares render that hidden poster, while Poster opens the visible
     * invitation poster dialog. A null user profile makes the poster view null, so nothing is
     * shown.
     */
    public static void showInvitationShareBoard(Activity activity, UserProfile userInfo, String shareUrl, String inviteCode) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FrameLayout rootView = (FrameLayout) View.inflate(activity, R.layout.lay_share_board, null);
        View rootPosterView = createInvitationPosterView((FragmentActivity) activity, userInfo, shareUrl, inviteCode);
        if (rootPosterView != null) {
            rootPosterView.setVisibility(View.INVISIBLE);
            View shareImgView = rootPosterView.findViewById(R.id.lay_share_img);
            rootView.addView(rootPosterView, 0);
            boolean enableCopyLink = true;
            boolean enableForwardSquare = false;
            RecyclerView rvShare = rootView.findViewById(R.id.rec_share);
            List<StringKeyValueBean> dataList = buildShareItems(activity, true, true, enableForwardSquare, enableCopyLink, false);
            setupShareList(activity, rvShare, dataList, new ShareActionListener() {
                @Override
                public void shareDouyin() {
                    DouYinShareInfo douYinShareInfo = UserActions.getDouYinShareInfo(activity);
                    String douYinTitle = douYinShareInfo.getDouYinTitle();
                    ArrayList<String> douYinTags = douYinShareInfo.getDouYinHashtags();
                    Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                    ShareHelper.shareImageToDouyin(activity, bitmap, douYinTitle, douYinTags);
                }

                @Override
                public void openPoster() {
                    // Opens a second, visible poster dialog over the board, with its own save
                    // handling.
                    showInvitationPoster((FragmentActivity) activity, userInfo, shareUrl, inviteCode);
                }

                @Override
                public void forwardToSquare() {
                }

                @Override
                public void createLongImg() {

                }

                @Override
                public void shareXhs() {
                    DouYinShareInfo douYinShareInfo = UserActions.getDouYinShareInfo(activity);
                    if (douYinShareInfo == null) {
                        return;
                    }
                    KeyboardUtils.copyWithTitle(activity, douYinShareInfo.getXiaoHongShuTitle(), activity.getString(R.string.str_share_xhs_content_t));
                    Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                    ShareHelper.shareImageToXhs(activity, bitmap);
                }

                @Override
                public void copyLink() {
                    // The invitation link is the formatted string resource filled with the share
                    // URL and the invite code, in that order.
                    KeyboardUtils.copyText(activity, String.format(activity.getString(R.string.str_mi_invitation_link_f), shareUrl, inviteCode));
                }

                @Override
                public void shareQzone() {
                    Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                    shareImageToQq(activity, bitmap, false);
                }

                @Override
                public void shareQq() {
                    Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                    shareImageToQq(activity, bitmap, true);
                }

                @Override
                public void shareWechatMoments() {
                    Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                    ShareHelper.shareImageToWechat(activity, bitmap, SendMessageToWX.Req.WXSceneTimeline);
                }

                @Override
                public void shareWechat() {
                    Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                    ShareHelper.shareImageToWechat(activity, bitmap, SendMessageToWX.Req.WXSceneSession);
                }
            });
            Dialog dialog = DialogFactory.createShownDialog(activity, rootView, Gravity.BOTTOM, true);
            rootView.setOnClickListener((view) -> {
                dialog.dismiss();
            });
        }
    }

    /**
     * Builds and shows a share board for a drawn card, whose poster shows the role's pixel
     * appearance, the card image, its level badge, a text with time and a QR code for link.
     * Returns the shown dialog so callers can change it, or null for a null or finishing activity,
     * role or draw item.
     */
    public static Dialog createRpgDrawPosterDialog(Activity activity, RoleRoleAll.RoleListDTO roleInfo, String link, CardListBean.CardListDTO drawItem, String time) {
        if (activity == null || activity.isFinishing() || roleInfo == null || drawItem == null) {
            return null;
        }
        FrameLayout rootView = (FrameLayout) View.inflate(activity, R.layout.lay_share_board, null);
        View rootPosterView = LayoutInflater.from(activity).inflate(R.layout.lay_rpg_draw_poster, null, false);
        View shareImgView = rootPosterView.findViewById(R.id.lay_share_img);
        TextView tvTime = rootPosterView.findViewById(R.id.tv_time);
        ImageView imvQr = rootPosterView.findViewById(R.id.imv_qr);
        PixelView pixelView = rootPosterView.findViewById(R.id.imv_pixel);
        TextView tvShareDesc = rootPosterView.findViewById(R.id.tv_share_desc);
        ImageView imvCover = rootPosterView.findViewById(R.id.imv_cover);
        ImageView imvLevel = rootPosterView.findViewById(R.id.imv_level);
        pixelView.setData(roleInfo.appearance);
        // The description is a string resource formatted with time as its one argument.
        tvShareDesc.setText(String.format(activity.getString(R.string.str_rd_share_desc), time));
        imvCover.setVisibility(View.VISIBLE);
        // A remote card_image takes priority; without it a non-zero imgId is loaded as a resource,
        // and with neither the cover stays visible but nothing is loaded into it. Both loads round
        // the corners by 6 dp.
        if(!TextUtils.isEmpty(drawItem.card_image)){
            ImageLoader2.loadUrlImageWithTransform(activity, drawItem.card_image,
                    imvCover,
                    new RoundedCorners(DisplayUtils.dpToPx(activity, 6.0F)));
        }else{
            if(drawItem.imgId!=0){
                ImageLoader2.loadResourceImageWithTransform(activity, drawItem.imgId,
                        imvCover,
                        new RoundedCorners(DisplayUtils.dpToPx(activity, 6.0F)));
            }
        }
        imvLevel.setVisibility(View.VISIBLE);
        // card_level is compared with the types of R_, SR and SSR in turn; any other value,
        // including null, hides the badge.
        if (DrawItemTypeEnum.R_.getType().equals(drawItem.card_level)) {
            imvLevel.setImageResource(DrawItemTypeEnum.R_.getResId());
        } else if (DrawItemTypeEnum.SR.getType().equals(drawItem.card_level)) {
            imvLevel.setImageResource(DrawItemTypeEnum.SR.getResId());
        } else if (DrawItemTypeEnum.SSR.getType().equals(drawItem.card_level)) {
            imvLevel.setImageResource(DrawItemTypeEnum.SSR.getResId());
        } else {
            imvLevel.setVisibility(View.GONE);
        }
        Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(link, activity.getResources().getDimensionPixelSize(R.dimen.v68));
        imvQr.setImageBitmap(qrCodeBitmap);
        rootView.addView(rootPosterView, 0);
        // Copy link is off and forward is on, giving QQ, Qzone, Forward, Xiaohongshu, Douyin,
        // WeChat, Moments and Poster.
        boolean enableCopyLink = false;
        boolean enableForwardSquare = true;
        RecyclerView rvShare = rootView.findViewById(R.id.rec_share);
        List<StringKeyValueBean> dataList = buildShareItems(activity, true, true, enableForwardSquare, enableCopyLink, false);
        for (int i = 0; i < dataList.size(); i++) {
            StringKeyValueBean item = dataList.get(i);
            // Unlike the soul poster this loop does not break, but with one poster entry the
            // result is the same.
            if (item.codeInt == TYPE_POSTER) {
                //改成保存图片
                item.title = activity.getString(R.string.str_save_img);
            }
        }
        setupShareList(activity, rvShare, dataList, new ShareActionListener() {
            @Override
            public void shareDouyin() {
                DouYinShareInfo douYinShareInfo = UserActions.getDouYinShareInfo(activity);
                String douYinTitle = douYinShareInfo.getDouYinTitle();
                ArrayList<String> douYinTags = douYinShareInfo.getDouYinHashtags();
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ShareHelper.shareImageToDouyin(activity, bitmap, douYinTitle, douYinTags);
            }

            @Override
            public void openPoster() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ClipboardUtil.saveBitmapWithMessage((FragmentActivity) activity, bitmap, activity.getString(R.string.str_rm_share_save), true);
            }

            @Override
            public void forwardToSquare() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                PayStatusHolder.pendingShareImage = BitmapHelper.DATA_PNG_PREFIX + BitmapHelper.encodeToBase64Png(bitmap, 100);
                NavigationHelper.openDynamicEditing(activity, false, "");
            }

            @Override
            public void createLongImg() {

            }

            @Override
            public void shareXhs() {
                DouYinShareInfo douYinShareInfo = UserActions.getDouYinShareInfo(activity);
                if (douYinShareInfo == null) {
                    return;
                }
                KeyboardUtils.copyWithTitle(activity, douYinShareInfo.getXiaoHongShuTitle(), activity.getString(R.string.str_share_xhs_content_t));
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ShareHelper.shareImageToXhs(activity, bitmap);
            }

            @Override
            public void copyLink() {

            }

            @Override
            public void shareQzone() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                shareImageToQq(activity, bitmap, false);
            }

            @Override
            public void shareQq() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                shareImageToQq(activity, bitmap, true);
            }

            @Override
            public void shareWechatMoments() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ShareHelper.shareImageToWechat(activity, bitmap, SendMessageToWX.Req.WXSceneTimeline);
            }

            @Override
            public void shareWechat() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ShareHelper.shareImageToWechat(activity, bitmap, SendMessageToWX.Req.WXSceneSession);
            }
        });
        Dialog dialog = DialogFactory.createShownDialog(activity, rootView, Gravity.BOTTOM, true);
        rootView.setOnClickListener((view) -> {
            dialog.dismiss();
        });
        return dialog;
    }

    /**
     * Shows the drawn-card board, then replaces its description with shareContent formatted with
     * time and hides the level badge. The views are looked up through the dialog because the
     * poster sits inside its content. Nothing happens when the dialog is not created.
     */
    public static void showRpgDrawPoster(Activity activity, RoleRoleAll.RoleListDTO roleInfo, String link, CardListBean.CardListDTO drawItem, String time, String shareContent) {
        Dialog dialog = createRpgDrawPosterDialog(activity, roleInfo, link, drawItem, time);
        if (activity == null || dialog == null) {
            return;
        }
        TextView tvTime = dialog.findViewById(R.id.tv_time);
        TextView tvShareDesc = dialog.findViewById(R.id.tv_share_desc);
        ImageView imvLevel = dialog.findViewById(R.id.imv_level);
        // shareContent is a format string filled with time; a format specifier needing a second
        // argument would throw.
        tvShareDesc.setText(String.format(shareContent, time));
        imvLevel.setVisibility(View.GONE);
    }

    /**
     * Builds and shows a share board for memorial pictures, with name and pixel appearance from
     * roleInfo when present, shareContent as text, and either one cover or a grid of pictures.
     * Returns the shown dialog, or null for a null or finishing activity or a null or empty list.
     */
    public static Dialog createMemorialPosterDialog(Activity activity, RoleRoleAll.RoleListDTO roleInfo, String link, List<Memorial.MemorialChild> memorialList, String shareContent) {
        if (activity == null || activity.isFinishing() || memorialList == null || memorialList.size() == 0) {
            return null;
        }
        FrameLayout rootView = (FrameLayout) View.inflate(activity, R.layout.lay_share_board, null);
        View rootPosterView = LayoutInflater.from(activity).inflate(R.layout.lay_rpg_memorial_poster, null, false);
        View shareImgView = rootPosterView.findViewById(R.id.lay_share_img);
        TextView tvName = rootPosterView.findViewById(R.id.tv_name);
        ImageView imvQr = rootPosterView.findViewById(R.id.imv_qr);
        PixelView pixelView = rootPosterView.findViewById(R.id.imv_pixel);
        TextView tvShareDesc = rootPosterView.findViewById(R.id.tv_share_desc);
        ImageView imvCover = rootPosterView.findViewById(R.id.imv_cover);
        RecyclerView rvList = rootPosterView.findViewById(R.id.rec_list);
        if (roleInfo != null) {
            tvName.setText(roleInfo.name);
            pixelView.setData(roleInfo.appearance);
        }
        tvShareDesc.setText(shareContent);
        int itemSize = memorialList.size();
        // The first picture is the single cover and also the URL sent when forwarding to the
        // square, even when the grid shows several.
        String posterUrl = UrlUtils.trimUrl(memorialList.get(0).picture);
        // One picture uses the cover view; two or more use the two-column grid.
        if (itemSize == 1) {
            imvCover.setVisibility(View.VISIBLE);
            ImageLoader2.loadUrlImage(activity, posterUrl, imvCover);
        } else {
            rvList.setVisibility(View.VISIBLE);
            // Tiles are 134 dp wide; exactly two pictures get 273 dp tall tiles side by side,
            // while three or more get 134 dp squares, so four pictures form a 2 by 2 grid.
            int width = DisplayUtils.dpToPx(activity, 134.0F);
            int height = DisplayUtils.dpToPx(activity, 273.0F);
            int spacing = DisplayUtils.dpToPx(activity, 5.0F);
            rvList.setLayoutManager(new GridLayoutManager(activity, 2));
            // Two decorations with 5 dp spacing are added, one with 0 and one with 1 as second
            // argument.
            rvList.addItemDecoration(new RecycleViewDivider(activity, 0, spacing, false));
            rvList.addItemDecoration(new RecycleViewDivider(activity, 1, spacing, false));
            ImageRecyAdapter imageRecyAdapter = new ImageRecyAdapter();
            imageRecyAdapter.setCornerRadius(6);
            imageRecyAdapter.setWidth(width);
            imageRecyAdapter.setHeight(itemSize == 2 ? height : width);
            List<StringKeyValueBean> pictureUrlList = new ArrayList<>();
            // Each picture URL is trimmed and wrapped in a StringKeyValueBean because the adapter
            // takes that type and reads imgUrl.
            for (Memorial.MemorialChild memorialChild : memorialList) {
                StringKeyValueBean item = new StringKeyValueBean();
                item.imgUrl = UrlUtils.trimUrl(memorialChild.picture);
                pictureUrlList.add(item);
            }
            imageRecyAdapter.addData(pictureUrlList);
            rvList.setAdapter(imageRecyAdapter);
        }
        // Without a link a mini-program link is generated for a fixed page path, and the QR code
        // is filled only when the response succeeds with data. Until then the QR view is empty,
        // and a failed or empty response leaves it empty.
        if (TextUtils.isEmpty(link)) {
            ApiClient.generateShareMpLink("pages/hatch/index/index", "", new ApiCallback.ResultCallback<BaseResultBean<ShareMpUrlLinkGenerate>>(activity) {
                @Override
                public void onSuccess(BaseResultBean<ShareMpUrlLinkGenerate> result) {
                    if (result.isSuccess() && result.data != null) {
                        //填充二维码
                        Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(result.data.url, activity.getResources().getDimensionPixelSize(R.dimen.v68));
                        imvQr.setImageBitmap(qrCodeBitmap);
                    }
                }
            });
        } else {
            //填充二维码
            Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(link, activity.getResources().getDimensionPixelSize(R.dimen.v68));
            imvQr.setImageBitmap(qrCodeBitmap);
        }
        // The poster is attached after the QR setup, yet the asynchronous branch may still fill
        // the QR after the board is shown.
        rootView.addView(rootPosterView, 0);
        boolean enableCopyLink = false;
        boolean enableForwardSquare = true;
        RecyclerView rvShare = rootView.findViewById(R.id.rec_share);
        List<StringKeyValueBean> dataList = buildShareItems(activity, true, true, enableForwardSquare, enableCopyLink, false);
        for (int i = 0; i < dataList.size(); i++) {
            StringKeyValueBean item = dataList.get(i);
            if (item.codeInt == TYPE_POSTER) {
                //改成保存图片
                item.title = activity.getString(R.string.str_save_img);
            }
        }
        setupShareList(activity, rvShare, dataList, new ShareActionListener() {
            @Override
            public void shareDouyin() {
                DouYinShareInfo douYinShareInfo = UserActions.getDouYinShareInfo(activity);
                String douYinTitle = douYinShareInfo.getDouYinTitle();
                ArrayList<String> douYinTags = douYinShareInfo.getDouYinHashtags();
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ShareHelper.shareImageToDouyin(activity, bitmap, douYinTitle, douYinTags);
            }

            @Override
            public void openPoster() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ClipboardUtil.saveBitmapWithMessage((FragmentActivity) activity, bitmap, activity.getString(R.string.str_rm_share_save), true);
            }

            @Override
            public void forwardToSquare() {
                // Forwards the first picture's URL with true instead of a rendered bitmap.
                NavigationHelper.openDynamicEditing(activity, true, posterUrl);
            }


            @Override
            public void createLongImg() {

            }

            @Override
            public void shareXhs() {
                DouYinShareInfo douYinShareInfo = UserActions.getDouYinShareInfo(activity);
                if (douYinShareInfo == null) {
                    return;
                }
                KeyboardUtils.copyWithTitle(activity, douYinShareInfo.getXiaoHongShuTitle(), activity.getString(R.string.str_share_xhs_content_t));
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ShareHelper.shareImageToXhs(activity, bitmap);
            }

            @Override
            public void copyLink() {

            }

            @Override
            public void shareQzone() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                shareImageToQq(activity, bitmap, false);
            }

            @Override
            public void shareQq() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                shareImageToQq(activity, bitmap, true);
            }

            @Override
            public void shareWechatMoments() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ShareHelper.shareImageToWechat(activity, bitmap, SendMessageToWX.Req.WXSceneTimeline);
            }

            @Override
            public void shareWechat() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ShareHelper.shareImageToWechat(activity, bitmap, SendMessageToWX.Req.WXSceneSession);
            }
        });
        Dialog dialog = DialogFactory.createShownDialog(activity, rootView, Gravity.BOTTOM, true);
        rootView.setOnClickListener((view) -> {
            dialog.dismiss();
        });
        return dialog;
    }

    /**
     * Builds and shows a share board for a screenshot with desc and a QR code for shareUrl at the
     * v60 size; the caller decides whether Forward is offered. Returns the shown dialog, or null
     * for a null or finishing activity or an empty screenshot URL.
     */
    public static Dialog createScreenShotPosterDialog(Activity activity, String screenShotImgUrl, String desc, String shareUrl, boolean enableForwardSquare) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(screenShotImgUrl)) {
            return null;
        }
        FrameLayout rootView = (FrameLayout) View.inflate(activity, R.layout.lay_share_board, null);
        View rootPosterView = LayoutInflater.from(activity).inflate(R.layout.lay_rpg_screen_shot_poster, null, false);
        View shareImgView = rootPosterView.findViewById(R.id.lay_share_img);
        ImageView imvQr = rootPosterView.findViewById(R.id.imv_qr);
        TextView tvShareDesc = rootPosterView.findViewById(R.id.tv_share_desc);
        ImageView imvCover = rootPosterView.findViewById(R.id.imv_cover);
        ImageLoader2.loadUrlImage(activity, screenShotImgUrl, imvCover);
        tvShareDesc.setText(desc);
        Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(shareUrl, activity.getResources().getDimensionPixelSize(R.dimen.v60));
        imvQr.setImageBitmap(qrCodeBitmap);
        rootView.addView(rootPosterView, 0);
        boolean enableCopyLink = false;
        RecyclerView rvShare = rootView.findViewById(R.id.rec_share);
        // Copy link is off, so the list ends with Moments and Poster, with Forward present only
        // when enableForwardSquare is true.
        List<StringKeyValueBean> dataList = buildShareItems(activity, true, true, enableForwardSquare, enableCopyLink, false);
        for (int i = 0; i < dataList.size(); i++) {
            StringKeyValueBean item = dataList.get(i);
            if (item.codeInt == TYPE_POSTER) {
                //改成保存图片
                item.title = activity.getString(R.string.str_save_img);
            }
        }
        setupShareList(activity, rvShare, dataList, new ShareActionListener() {
            @Override
            public void shareDouyin() {
                DouYinShareInfo douYinShareInfo = UserActions.getDouYinShareInfo(activity);
                String douYinTitle = douYinShareInfo.getDouYinTitle();
                ArrayList<String> douYinTags = douYinShareInfo.getDouYinHashtags();
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ShareHelper.shareImageToDouyin(activity, bitmap, douYinTitle, douYinTags);
            }

            @Override
            public void shareXhs() {
                DouYinShareInfo douYinShareInfo = UserActions.getDouYinShareInfo(activity);
                if (douYinShareInfo == null) {
                    return;
                }
                KeyboardUtils.copyWithTitle(activity, douYinShareInfo.getXiaoHongShuTitle(), activity.getString(R.string.str_share_xhs_content_t));
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ShareHelper.shareImageToXhs(activity, bitmap);
            }

            @Override
            public void shareQzone() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                shareImageToQq(activity, bitmap, false);
            }

            @Override
            public void shareQq() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                shareImageToQq(activity, bitmap, true);
            }

            @Override
            public void shareWechatMoments() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ShareHelper.shareImageToWechat(activity, bitmap, SendMessageToWX.Req.WXSceneTimeline);
            }

            @Override
            public void shareWechat() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ShareHelper.shareImageToWechat(activity, bitmap, SendMessageToWX.Req.WXSceneSession);
            }

            @Override
            public void openPoster() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ClipboardUtil.saveBitmapWithMessage((FragmentActivity) activity, bitmap, activity.getString(R.string.str_rm_share_save), true);
            }

            @Override
            public void forwardToSquare() {
                // Forwards the screenshot URL with true, not the rendered poster.
                NavigationHelper.openDynamicEditing(activity, true, screenShotImgUrl);
            }

            @Override
            public void copyLink() {
                KeyboardUtils.copyText(activity, shareUrl);
            }

            @Override
            public void createLongImg() {

            }
        });
        Dialog dialog = DialogFactory.createShownDialog(activity, rootView, Gravity.BOTTOM, true);
        rootView.setOnClickListener((view) -> {
            dialog.dismiss();
        });
        return dialog;
    }

    /**
     * Screenshot board with a fixed description string and a QR code for the app's base URL;
     * returns what createScreenShotPosterDialog returns, null for the same early cases.
     */
    public static Dialog createScreenShotDialog(Activity activity, String imgUrl, boolean enableForwardSquare) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(imgUrl)) {
            return null;
        }
        String desc = activity.getString(R.string.str_share_screenshot_desc);
        return createScreenShotPosterDialog(activity, imgUrl, desc, UrlBuilder.getBaseUrl(), enableForwardSquare);
    }

    /**
     * Shows a share board for a circle moment with the full moment drawn behind it. Link shares go
     * through MomentShareListener with the moment share URL, a fixed title, the moment text and
     * its first image. A null or finishing activity or null moment does nothing.
     */
    public static void showRpgCircleShare(Activity activity, RpgCircleBean.MomentListDTO momentListDTO, boolean enableCreateLongImg) {
        if (activity == null || activity.isFinishing() || momentListDTO == null) {
            return;
        }
        String title = activity.getString(R.string.str_rc_share_title);
        String desc = momentListDTO.text;
        String link = UrlBuilder.getMomentShareUrl(momentListDTO.id);
        // The first image, when present, becomes the link thumbnail; with no images imgUrl stays
        // null.
        String imgUrl = null;
        if (momentListDTO.image_url_list != null && momentListDTO.image_url_list.size() > 0) {
            imgUrl = momentListDTO.image_url_list.get(0);
        }
        FrameLayout rootView = (FrameLayout) View.inflate(activity, R.layout.lay_share_board, null);
        View rootPosterView = LayoutInflater.from(activity).inflate(R.layout.lay_rpg_circle_detail_match_parent, null, false);
        bindRpgCircleMoments(activity, rootPosterView, momentListDTO);
        rootView.addView(rootPosterView, 0);
        RecyclerView rvShare = rootView.findViewById(R.id.rec_share);
        boolean enableForwardSquare = true;
        boolean enableCopyLink = true;
        // Xiaohongshu and Douyin are off; with long image enabled the list is QQ, Qzone, Forward,
        // WeChat, Moments, Copy link, Long image and Poster.
        List<StringKeyValueBean> dataList = buildShareItems(activity, false, false, enableForwardSquare, enableCopyLink, enableCreateLongImg);
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).codeInt == TYPE_POSTER) {
                dataList.remove(i);
                // Stepping back after a removal keeps the entry that shifted into slot i from
                // being skipped; in the example above the poster is removed and seven buttons
                // remain.
                i--;
            }
        }
        // Forwarding renders lay_main, the moment content, since this layout is not built around
        // lay_share_img.
        View shareImgView = rootPosterView.findViewById(R.id.lay_main);
        setupShareList(activity, rvShare, dataList, new MomentShareListener(activity, link, title, desc, imgUrl, shareImgView, momentListDTO));
        Dialog dialog = DialogFactory.createShownDialog(activity, rootView, Gravity.BOTTOM, true);
        rootView.setOnClickListener((view) -> {
            dialog.dismiss();
        });
    }

    /**
     * Builds and shows a share board for a long image of a moment: the moment is bound into the
     * poster layout's content view, captured as one bitmap and shown scaled in the cover view,
     * with a QR code for link. Returns the shown dialog, or null for a null or finishing activity
     * or null moment.
     */
    public static Dialog createRpgCircleLongImgDialog(Activity activity, RpgCircleBean.MomentListDTO momentListDTO, String link) {
        if (activity == null || activity.isFinishing() || momentListDTO == null) {
            return null;
        }
        FrameLayout rootView = (FrameLayout) View.inflate(activity, R.layout.lay_share_board, null);
        View rootPosterView = LayoutInflater.from(activity).inflate(R.layout.lay_rpg_create_long_img_poster, null, false);
        View shareImgView = rootPosterView.findViewById(R.id.lay_share_img);
        ImageView imvQr = rootPosterView.findViewById(R.id.imv_qr);
        TextView tvShareDesc = rootPosterView.findViewById(R.id.tv_share_desc);
        ImageView imvCover = rootPosterView.findViewById(R.id.imv_cover);
        bindRpgCircleMoments(activity, rootPosterView, momentListDTO);
        View contentView = rootPosterView.findViewById(R.id.lay_main);
        // The capture waits 200 ms; by then the poster has been added to the board and the dialog
        // below shown, which the capture needs so the bound content has a laid-out size.
        rootPosterView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(contentView);
                int maxWidth = DisplayUtils.dpToPx(activity, 228.0F);
                // The cover keeps the capture's aspect ratio at 228 dp width: a 1080 by 2400
                // capture at density 3 gives 684 px and 684 * 2400 / 1080 = 1520 px height.
                int maxHeight = maxWidth * bitmap.getHeight() / bitmap.getWidth();
                imvCover.getLayoutParams().height = maxHeight;
                imvCover.setImageBitmap(bitmap);
            }
        }, 200L);
        tvShareDesc.setText(R.string.str_share_long_img_desc);
        Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(link, activity.getResources().getDimensionPixelSize(R.dimen.v60));
        imvQr.setImageBitmap(qrCodeBitmap);
        rootView.addView(rootPosterView, 0);
        boolean enableCopyLink = false;
        boolean enableForwardSquare = true;
        RecyclerView rvShare = rootView.findViewById(R.id.rec_share);
        // Copy link is off and the poster entry is removed below, leaving QQ, Qzone, Forward,
        // Xiaohongshu, Douyin, WeChat and Moments.
        List<StringKeyValueBean> dataList = buildShareItems(activity, true, true, enableForwardSquare, enableCopyLink, false);
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).codeInt == TYPE_POSTER) {
                dataList.remove(i);
                break;
            }
        }
        setupShareList(activity, rvShare, dataList, new ShareActionListener() {
            @Override
            public void shareDouyin() {
                DouYinShareInfo douYinShareInfo = UserActions.getDouYinShareInfo(activity);
                String douYinTitle = douYinShareInfo.getDouYinTitle();
                ArrayList<String> douYinTags = douYinShareInfo.getDouYinHashtags();
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ShareHelper.shareImageToDouyin(activity, bitmap, douYinTitle, douYinTags);
            }

            @Override
            public void openPoster() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ClipboardUtil.saveBitmapWithMessage((FragmentActivity) activity, bitmap, activity.getString(R.string.str_rm_share_save), true);
            }

            @Override
            public void forwardToSquare() {
                // Forwarding renders only the cover view holding the captured long image, while
                // the other actions render the whole poster with its QR code.
                Bitmap bitmap = BitmapHelper.viewToBitmap(imvCover);
                PayStatusHolder.pendingShareImage = BitmapHelper.DATA_PNG_PREFIX + BitmapHelper.encodeToBase64Png(bitmap, 100);
                NavigationHelper.openDynamicEditing(activity, false, "");
            }

            @Override
            public void createLongImg() {

            }

            @Override
            public void shareXhs() {
                DouYinShareInfo douYinShareInfo = UserActions.getDouYinShareInfo(activity);
                if (douYinShareInfo == null) {
                    return;
                }
                KeyboardUtils.copyWithTitle(activity, douYinShareInfo.getXiaoHongShuTitle(), activity.getString(R.string.str_share_xhs_content_t));
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ShareHelper.shareImageToXhs(activity, bitmap);
            }

            @Override
            public void copyLink() {
            }

            @Override
            public void shareQzone() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                shareImageToQq(activity, bitmap, false);
            }

            @Override
            public void shareQq() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                shareImageToQq(activity, bitmap, true);
            }

            @Override
            public void shareWechatMoments() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ShareHelper.shareImageToWechat(activity, bitmap, SendMessageToWX.Req.WXSceneTimeline);
            }

            @Override
            public void shareWechat() {
                Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
                ShareHelper.shareImageToWechat(activity, bitmap, SendMessageToWX.Req.WXSceneSession);
            }
        });
        Dialog dialog = DialogFactory.createShownDialog(activity, rootView, Gravity.BOTTOM, true);
        rootView.setOnClickListener((view) -> {
            dialog.dismiss();
        });
        return dialog;
    }

    /**
     * 创建作品分享海报的View
     */
    public static View createCreationPosterView(final FragmentActivity fragmentActivity, CreationDetail creationDetail, String shareUrl) {
        // Inflates the creation poster with the creator's name and avatar, the watermarked
        // creation image and a QR code for shareUrl, and wires saving to the button and to a long
        // press. Returns the view unattached for the caller to place, or null for a null or
        // finishing activity or null creation.
        if (fragmentActivity == null || fragmentActivity.isFinishing() || creationDetail == null) {
            return null;
        }
        View retView = LayoutInflater.from(fragmentActivity).inflate(R.layout.lay_ai_creation_poster, null, false);
        View shareImgView = retView.findViewById(R.id.lay_share_img);
        TextView tvName = retView.findViewById(R.id.tv_name);
        ImageView imvLogo = retView.findViewById(R.id.imv_logo);
        ImageView imvCover = retView.findViewById(R.id.imv_cover);
        ImageView imvQr = retView.findViewById(R.id.imv_qr);
        ImageView imvHead = retView.findViewById(R.id.imv_head);
        // Without a creator the name and avatar stay as the layout defines them, and the watermark
        // uses an empty name.
        if (creationDetail.creator != null) {
            tvName.setText(creationDetail.creator.nickname);
            ImageLoader2.loadImageDefault(fragmentActivity, UrlUtils.trimUrl(creationDetail.creator.avatar_url), imvHead);
        }

        // An empty image URL skips loading and leaves the cover empty.
        if (!TextUtils.isEmpty(creationDetail.image_url)) {
            ImageLoader2.loadUrlImage(fragmentActivity, UrlUtils.applyWatermarkStyle(creationDetail.image_url, true, false,
                    creationDetail.creator != null ? creationDetail.creator.nickname : ""), imvCover);
        }

        Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(shareUrl, fragmentActivity.getResources().getDimensionPixelSize(R.dimen.v68));
        imvQr.setImageBitmap(qrCodeBitmap);

        View btnSaveImg = retView.findViewById(R.id.tv_save_img);
        // These handlers save without dismissing because this view has no dialog of its own.
        btnSaveImg.setOnClickListener(view -> saveCreationImage(fragmentActivity, shareImgView, view));
        retView.findViewById(R.id.lay_share_img).setOnLongClickListener(view -> {
            saveCreationImageOnLongClick(fragmentActivity, shareImgView, view);
            return true;
        });
        return retView;
    }

    /**
     * 创建邀请海报的View
     */
    public static View createInvitationPosterView(final FragmentActivity fragmentActivity, UserProfile userInfo, String shareUrl, String inviteCode) {
        if (fragmentActivity == null || fragmentActivity.isFinishing() || userInfo == null) {
            return null;
        }
        // Inflates the invitation poster with the user's name and avatar, a QR code for shareUrl
        // and a description that includes inviteCode. Returns null for a null or finishing
        // activity or null profile.
        View retView = LayoutInflater.from(fragmentActivity).inflate(R.layout.lay_invitation_poster, null, false);
        View shareImgView = retView.findViewById(R.id.lay_share_img);
        TextView tvName = retView.findViewById(R.id.tv_name);
        ImageView imvQr = retView.findViewById(R.id.imv_qr);
        ImageView imvHead = retView.findViewById(R.id.imv_head);
        TextView tvShareDesc = retView.findViewById(R.id.tv_share_desc);

        String strContent = String.format(fragmentActivity.getString(R.string.str_mi_invitation__poster_desc), inviteCode);
        SpannableStringBuilder builder = new SpannableStringBuilder(strContent);
        int start = 0;
        // The span covers the text from its first character through the end of the first
        // occurrence of the code: for "Code: AB12, join", indexOf gives 6 and end is 6 + 4 = 10,
        // so "Code: AB12" is styled.
        int end = strContent.indexOf(inviteCode) + inviteCode.length();
        // 13 with true means 13 dip, so the size scales with screen density.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
        // EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the same styling; the bold
        // span below covers the same range.
        builder.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        builder.setSpan(styleSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        tvShareDesc.setText(builder);

        tvName.setText(userInfo.nickname);
        ImageLoader2.loadImageDefault(fragmentActivity, UrlUtils.trimUrl(userInfo.avatar_url), imvHead);

        Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(shareUrl, fragmentActivity.getResources().getDimensionPixelSize(R.dimen.v68));
        imvQr.setImageBitmap(qrCodeBitmap);
        return retView;
    }

    /**
     * Same as showCreationPoster; CreationShareListener.openPoster calls it.
     */
    public static void openCreationPoster(FragmentActivity fragmentActivity, CreationDetail creationDetail,
                                          String shareUrl) {
        ShareHelper.showCreationPoster(fragmentActivity, creationDetail, shareUrl);
    }

    /**
     * Same as createRpgCircleLongImgDialog; MomentShareListener.createLongImg calls it.
     */
    public static Dialog openRpgCircleLongImg(Activity activity, RpgCircleBean.MomentListDTO momentListDTO, String link) {
        return ShareHelper.createRpgCircleLongImgDialog(activity, momentListDTO, link);
    }

    /**
     * Builds the share buttons in fixed order: QQ, Qzone, optional Forward, Xiaohongshu and
     * Douyin, then WeChat and Moments, optional Copy link and Long image, and Poster last. Each
     * entry's codeInt is what dispatchShareClick switches on. The list has five to ten entries
     * with exactly one poster entry, which callers relabel or remove.
     */
    public static List<StringKeyValueBean> buildShareItems(Activity activity, boolean enableXhs, boolean enableDy, boolean enableForwardSquare, boolean enableCopyLink, boolean enableCreateLongImg) {
        List<StringKeyValueBean> dataList = new ArrayList<>();
        dataList.add(new StringKeyValueBean(activity.getString(R.string.str_share_qq),
                R.drawable.ic_share_qq, TYPE_QQ));
        dataList.add(new StringKeyValueBean(activity.getString(R.string.str_share_qzone),
                R.drawable.ic_share_qzone, TYPE_QZONE));
        if (enableForwardSquare) {
            dataList.add(new StringKeyValueBean(activity.getString(R.string.str_share_forward_square),
                    R.drawable.ic_share_forward_square, TYPE_FORWARD_SQUARE));
        }
        if (enableXhs) {
            dataList.add(new StringKeyValueBean(activity.getString(R.string.str_share_xhs),
                    R.drawable.ic_share_xhs, TYPE_XHS));
        }
        if (enableDy) {
            dataList.add(new StringKeyValueBean(activity.getString(R.string.str_share_dy),
                    R.drawable.ic_share_dy, TYPE_DY));
        }
        dataList.add(new StringKeyValueBean(activity.getString(R.string.str_share_wechat),
                R.drawable.ic_share_wechat, TYPE_WECHAT));
        dataList.add(new StringKeyValueBean(activity.getString(R.string.str_share_wechat_moments),
                R.drawable.ic_share_wechat_moments, TYPE_WECHAT_MOMENTS));
        if(enableCopyLink){
            dataList.add(new StringKeyValueBean(activity.getString(R.string.str_copy_link),
                    R.drawable.ic_share_copy_link, TYPE_COPY_LINK));
        }
        if (enableCreateLongImg) {
            StringKeyValueBean createLongImg = new StringKeyValueBean(activity.getString(R.string.str_share_create_long_img),
                    R.drawable.ic_share_create_long_img, TYPE_CREATE_LONG_IMG);
            dataList.add(createLongImg);
        }
        // The poster entry is added unconditionally and last, so callers can rely on finding it
        // when they rename or remove it.
        StringKeyValueBean item = new StringKeyValueBean(activity.getString(R.string.str_share_poster),
                R.drawable.ic_share_poster, TYPE_POSTER);
        dataList.add(item);
        return dataList;

    }

    /**
     * 用圈子动态列表填充分享视图
     */
    public static void bindRpgCircleMoments(Activity activity, View rootView, RpgCircleBean.MomentListDTO momentListDTO) {
        // Fills rec_list in rootView with a vertical list holding the single moment, with comments
        // hidden. A null or finishing activity, null moment or null root view leaves the list
        // untouched.
        if (activity == null || activity.isFinishing() || momentListDTO == null || rootView == null) {
            return;
        }
        RecyclerView rvList = rootView.findViewById(R.id.rec_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        RpgCircleAdapter rpgCircleAdapter = new RpgCircleAdapter();
        // Spacing is a third of the screen width minus 68 dp: a 1080 px screen at density 3 gives
        // (1080 - 204) / 3 = 292 px.
        rpgCircleAdapter.setItemSpacing((ScreenUtil.getScreenWidth() - DisplayUtils.dpToPx(activity, 68.0F)) / 3);
        rpgCircleAdapter.setHideComments(true);
        rpgCircleAdapter.addData(momentListDTO);
        rvList.setAdapter(rpgCircleAdapter);
    }

    /**
     * Lays the buttons out in a horizontal row and routes each tap through dispatchShareClick with
     * the tapped position.
     */
    public static void setupShareList(Activity activity, RecyclerView rvShare, List<StringKeyValueBean> dataList, ShareActionListener listener) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvShare.setLayoutManager(layoutManager);
        ImgTextAdapter shareAdapter = new ImgTextAdapter(R.layout.adapter_img_text_share_item);
        shareAdapter.addData(dataList);
        rvShare.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShareHelper.dispatchShareClick(listener, adapter, view, position);
        });
    }

    /**
     * Looks up the tapped entry by position and calls the listener method for its codeInt. The
     * adapter must be an ImgTextAdapter, since it is cast before its data is read. A null listener
     * or a code outside the ten TYPE constants does nothing.
     */
    public static void dispatchShareClick(ShareActionListener listener, BaseQuickAdapter adapter, View it, int pos) {
        StringKeyValueBean value = ((ImgTextAdapter) adapter).getData().get(pos);
        // codeInt is cast to int so it can serve as the switch key.
        switch ((int) value.codeInt) {
            case TYPE_QQ:
                if (listener != null) {
                    listener.shareQq();
                }
                break;
            case TYPE_QZONE:
                if (listener != null) {
                    listener.shareQzone();
                }
                break;
            case TYPE_FORWARD_SQUARE:
                if (listener != null) {
                    listener.forwardToSquare();
                }
                break;
            case TYPE_XHS:
                if (listener != null) {
                    listener.shareXhs();
                }
                break;
            case TYPE_DY:
                if (listener != null) {
                    listener.shareDouyin();
                }
                break;
            case TYPE_WECHAT:
                if (listener != null) {
                    listener.shareWechat();
                }
                break;
            case TYPE_WECHAT_MOMENTS:
                if (listener != null) {
                    listener.shareWechatMoments();
                }
                break;
            case TYPE_COPY_LINK:
                if (listener != null) {
                    listener.copyLink();
                }
                break;
            case TYPE_CREATE_LONG_IMG:
                if (listener != null) {
                    listener.createLongImg();
                }
                break;
            case TYPE_POSTER:
                if (listener != null) {
                    listener.openPoster();
                }
                break;
        }
    }

    /**
     * Serves the link-only board: QQ, Qzone and WeChat send shareUrl as a card with title,
     * subtitle and imgUrl, and copy link copies it; Forward, Xiaohongshu, Douyin, Poster and Long
     * image do nothing.
     */
    private static class PosterShareListener implements ShareActionListener {
        Activity activity;
        String shareUrl;
        String title;
        String subTitle;
        String imgUrl;

        public PosterShareListener(Activity activity, String shareUrl, String title, String subTitle, String imgUrl) {
            this.activity = activity;
            this.shareUrl = shareUrl;
            this.title = title;
            this.subTitle = subTitle;
            this.imgUrl = imgUrl;
        }

        @Override
        public void shareWechat() {
            // The page is sent once imgUrl has loaded as a bitmap. If loading fails, as for a null
            // or empty imgUrl, it is sent with the default thumbnail.
            ImageLoader2.loadBitmap(activity, false, imgUrl, null, 0.0F, 0.0F, new PosterWechatCallback(this));
        }

        @Override
        public void shareWechatMoments() {
            // Same as shareWechat but finishes with a Moments send.
            ImageLoader2.loadBitmap(activity, false, imgUrl, null, 0.0F, 0.0F, new PosterWechatMomentsCallback(this));
        }

        @Override
        public void shareQq() {
            // imgUrl goes to QQ as the card image URL directly, with no loading step as WeChat
            // needs.
            shareWebpageToQq(activity, shareUrl, title, subTitle, imgUrl, true);
        }

        @Override
        public void shareQzone() {
            shareWebpageToQq(activity, shareUrl, title, subTitle, imgUrl, false);
        }

        @Override
        public void forwardToSquare() {

        }

        @Override
        public void shareXhs() {

        }

        @Override
        public void shareDouyin() {

        }

        @Override
        public void openPoster() {

        }

        @Override
        public void copyLink() {
            // The link is copied together with a success message string.
            KeyboardUtils.copyWithTitle(activity, shareUrl, activity.getString(R.string.str_copy_success_share));
        }

        @Override
        public void createLongImg() {

        }

    }

    /**
     * Serves the creation board: link shares send shareUrl with the watermarked imgUrl,
     * Xiaohongshu and Douyin share the hidden poster rendered from shareImgView, and Poster opens
     * the visible poster dialog for creationDetail.
     */
    private static class CreationShareListener implements ShareActionListener {
        Activity activity;
        String shareUrl;
        String title;
        String subTitle;
        String imgUrl;
        View shareImgView;
        CreationDetail creationDetail;

        public CreationShareListener(Activity activity, String shareUrl, String title, String subTitle, String imgUrl, View shareImgView, CreationDetail creationDetail) {
            this.activity = activity;
            this.shareUrl = shareUrl;
            this.title = title;
            this.subTitle = subTitle;
            this.imgUrl = imgUrl;
            this.shareImgView = shareImgView;
            this.creationDetail = creationDetail;
        }

        @Override
        public void shareWechat() {
            // The WeChat card waits for imgUrl to load; CreationWechatCallback sends only on
            // success.
            ImageLoader2.loadBitmap(activity, false, imgUrl, null, 0.0F, 0.0F, new CreationWechatCallback(this));
        }

        @Override
        public void shareWechatMoments() {
            ImageLoader2.loadBitmap(activity, false, imgUrl, null, 0.0F, 0.0F, new CreationWechatMomentsCallback(this));
        }

        @Override
        public void shareQq() {
            shareWebpageToQq(activity, shareUrl, title, subTitle, imgUrl, true);
        }

        @Override
        public void shareQzone() {
            shareWebpageToQq(activity, shareUrl, title, subTitle, imgUrl, false);
        }

        @Override
        public void forwardToSquare() {

        }

        @Override
        public void shareXhs() {
            DouYinShareInfo douYinShareInfo = UserActions.getDouYinShareInfo(activity);
            if (douYinShareInfo == null) {
                return;
            }
            KeyboardUtils.copyWithTitle(activity, douYinShareInfo.getXiaoHongShuTitle(), activity.getString(R.string.str_share_xhs_content_t));
            // shareImgView is the invisible poster behind the board, still laid out so it renders
            // at full size.
            Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
            ShareHelper.shareImageToXhs(activity, bitmap);
        }

        @Override
        public void shareDouyin() {
            DouYinShareInfo douYinShareInfo = UserActions.getDouYinShareInfo(activity);
            String douYinTitle = douYinShareInfo.getDouYinTitle();
            ArrayList<String> douYinTags = douYinShareInfo.getDouYinHashtags();
            Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
            ShareHelper.shareImageToDouyin(activity, bitmap, douYinTitle, douYinTags);
        }

        @Override
        public void openPoster() {
            ShareHelper.openCreationPoster((FragmentActivity) activity, creationDetail, shareUrl);
        }

        @Override
        public void copyLink() {
            KeyboardUtils.copyText(activity, shareUrl);
        }

        @Override
        public void createLongImg() {

        }
    }

    /**
     * Serves the circle-moment board: link shares send the moment URL with the fixed title, the
     * moment text and the first image; Forward renders the moment content; Long image opens the
     * long-image board.
     */
    private static class MomentShareListener implements ShareActionListener {
        Activity activity;
        String shareUrl;
        String title;
        String desc;
        String imgUrl;
        View shareImgView;
        RpgCircleBean.MomentListDTO dto;

        public MomentShareListener(Activity activity, String shareUrl, String title, String desc, String imgUrl, View shareImgView, RpgCircleBean.MomentListDTO dto) {
            this.activity = activity;
            this.shareUrl = shareUrl;
            this.title = title;
            this.desc = desc;
            this.imgUrl = imgUrl;
            this.shareImgView = shareImgView;
            this.dto = dto;
        }

        @Override
        public void copyLink() {
            KeyboardUtils.copyWithTitle(activity, shareUrl, activity.getString(R.string.str_copy_success_share));
        }

        @Override
        public void shareQq() {
            shareWebpageToQq(activity, shareUrl, title, desc, imgUrl, true);
        }

        @Override
        public void shareQzone() {
            shareWebpageToQq(activity, shareUrl, title, desc, imgUrl, false);
        }

        @Override
        public void forwardToSquare() {
            Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
            PayStatusHolder.pendingShareImage = BitmapHelper.DATA_PNG_PREFIX + BitmapHelper.encodeToBase64Png(bitmap, 100);
            NavigationHelper.openDynamicEditing(activity, false, "");
        }

        @Override
        public void shareWechat() {
            // Sending waits for imgUrl to load; a failed load still sends, with the launcher icon
            // as thumbnail.
            ImageLoader2.loadBitmap(activity, false, imgUrl, null, 0.0F, 0.0F, new MomentWechatCallback(this));
        }

        @Override
        public void shareWechatMoments() {
            ImageLoader2.loadBitmap(activity, false, imgUrl, null, 0.0F, 0.0F, new MomentWechatMomentsCallback(this));
        }

        @Override
        public void shareXhs() {

        }

        @Override
        public void shareDouyin() {

        }

        @Override
        public void openPoster() {

        }

        @Override
        public void createLongImg() {
            // The long image's QR code points to the app's base URL rather than to the moment
            // link.
            ShareHelper.openRpgCircleLongImg(activity, dto, UrlBuilder.getBaseUrl());
        }
    }

    /**
     * Returns type followed by the current time in milliseconds, or just the time when type is
     * null or empty; for type "img" at 123456 ms it returns "img123456".
     */
    public static String createTransactionId(String type) {
        return TextUtils.isEmpty(type) ?
                String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 保存图片
     */
    public static void saveShareImage(FragmentActivity fragmentActivity, View shareImgView, Dialog dialog, View v) {
        // Renders the poster, saves it and closes the dialog.
        Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
        ClipboardUtil.saveBitmap(fragmentActivity, bitmap);
        dialog.dismiss();
    }

    /**
     * Long-press version of saveShareImage; returning true consumes the press.
     */
    public static boolean saveShareImageOnLongClick(FragmentActivity fragmentActivity, View shareImgView, Dialog dialog, View v) {
        Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
        ClipboardUtil.saveBitmap(fragmentActivity, bitmap);
        dialog.dismiss();
        return true;
    }

    /**
     * Saves without closing anything, for posters that hold no dialog reference.
     */
    public static void saveCreationImage(FragmentActivity fragmentActivity, View shareImgView, View v) {
        Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
        ClipboardUtil.saveBitmap(fragmentActivity, bitmap);
    }

    /**
     * Same save for a long press; returns true to consume it.
     */
    public static boolean saveCreationImageOnLongClick(FragmentActivity fragmentActivity, View shareImgView, View v) {
        Bitmap bitmap = BitmapHelper.viewToBitmap(shareImgView);
        ClipboardUtil.saveBitmap(fragmentActivity, bitmap);
        return true;
    }

    /**
     * Sends the poster link to a WeChat chat once the thumbnail bitmap has loaded, or with the default
     * thumbnail if loading fails.
     */
    private static class PosterWechatCallback implements ResultCallback<Bitmap> {
        /**
         * The listener supplies activity, link, title and subtitle when the load finishes.
         */
        private PosterShareListener shareListener;

        public PosterWechatCallback(PosterShareListener shareListener) {
            this.shareListener = shareListener;
        }

        @Override
        public void onSuccess(Bitmap bitmap) {
            LogUtils.logMessage("shareLumina", "loadImgAsBitmap onSuccess");
            shareWebpageToWechat(shareListener.activity, shareListener.shareUrl, shareListener.title, shareListener.subTitle, bitmap, SendMessageToWX.Req.WXSceneSession);
        }

        @Override
        public void onFailure(Object errorMsg) {
            LogUtils.logMessage("shareLumina", "loadImgAsBitmap onError");
            // A null bitmap makes shareWebpageToWechat fall back to the launcher icon.
            shareWebpageToWechat(shareListener.activity, shareListener.shareUrl, shareListener.title, shareListener.subTitle, null, SendMessageToWX.Req.WXSceneSession);
        }
    }

    /**
     * Sends the poster link to WeChat Moments once the thumbnail bitmap has loaded, or with the default
     * thumbnail if loading fails.
     */
    private static class PosterWechatMomentsCallback implements ResultCallback<Bitmap> {
        private PosterShareListener shareListener;

        public PosterWechatMomentsCallback(PosterShareListener shareListener) {
            this.shareListener = shareListener;
        }

        @Override
        public void onSuccess(Bitmap bitmap) {
            LogUtils.logMessage("shareLumina", "loadImgAsBitmap onSuccess");
            shareWebpageToWechat(shareListener.activity, shareListener.shareUrl, shareListener.title, shareListener.subTitle, bitmap, SendMessageToWX.Req.WXSceneTimeline);
        }

        @Override
        public void onFailure(Object errorMsg) {
            LogUtils.logMessage("shareLumina", "loadImgAsBitmap onError");
            shareWebpageToWechat(shareListener.activity, shareListener.shareUrl, shareListener.title, shareListener.subTitle, null, SendMessageToWX.Req.WXSceneTimeline);
        }
    }

    /**
     * Sends the creation link to a WeChat chat once the thumbnail has loaded; a failed load only
     * logs, so nothing is sent.
     */
    private static class CreationWechatCallback implements ResultCallback<Bitmap> {
        private CreationShareListener shareListener;

        public CreationWechatCallback(CreationShareListener shareListener) {
            this.shareListener = shareListener;
        }

        @Override
        public void onSuccess(Bitmap bitmap) {
            LogUtils.logMessage("shareLumina", "loadImgAsBitmap onSuccess");
            shareWebpageToWechat(shareListener.activity, shareListener.shareUrl, shareListener.title, shareListener.subTitle, bitmap, SendMessageToWX.Req.WXSceneSession);
        }

        @Override
        public void onFailure(Object errorMsg) {
            LogUtils.logMessage("shareLumina", "loadImgAsBitmap onError");
        }
    }

    /**
     * Same for Moments: success sends with the loaded thumbnail, failure only logs.
     */
    private static class CreationWechatMomentsCallback implements ResultCallback<Bitmap> {
        private CreationShareListener shareListener;

        public CreationWechatMomentsCallback(CreationShareListener shareListener) {
            this.shareListener = shareListener;
        }

        @Override
        public void onSuccess(Bitmap bitmap) {
            LogUtils.logMessage("shareLumina", "loadImgAsBitmap onSuccess");
            shareWebpageToWechat(shareListener.activity, shareListener.shareUrl, shareListener.title, shareListener.subTitle, bitmap, SendMessageToWX.Req.WXSceneTimeline);
        }

        @Override
        public void onFailure(Object errorMsg) {
            LogUtils.logMessage("shareLumina", "loadImgAsBitmap onError");
        }
    }

    /**
     * Sends the moment link to a WeChat chat, with the moment text as description, once the
     * thumbnail has loaded, or with the default thumbnail if loading fails.
     */
    private static class MomentWechatCallback implements ResultCallback<Bitmap> {
        private MomentShareListener shareListener;

        public MomentWechatCallback(MomentShareListener shareListener) {
            this.shareListener = shareListener;
        }

        @Override
        public void onSuccess(Bitmap bitmap) {
            LogUtils.logMessage("shareLumina", "loadImgAsBitmap onSuccess");
            // desc, the moment text, becomes the card description.
            shareWebpageToWechat(shareListener.activity, shareListener.shareUrl, shareListener.title, shareListener.desc, bitmap, SendMessageToWX.Req.WXSceneSession);
        }

        @Override
        public void onFailure(Object errorMsg) {
            LogUtils.logMessage("shareLumina", "loadImgAsBitmap onError");
            shareWebpageToWechat(shareListener.activity, shareListener.shareUrl, shareListener.title, shareListener.desc, null, SendMessageToWX.Req.WXSceneSession);
        }
    }

    /**
     * Sends the moment link to WeChat Moments, with the moment text as description, once the
     * thumbnail has loaded, or with the default thumbnail if loading fails.
     */
    private static class MomentWechatMomentsCallback implements ResultCallback<Bitmap> {
        private MomentShareListener shareListener;

        public MomentWechatMomentsCallback(MomentShareListener shareListener) {
            this.shareListener = shareListener;
        }

        @Override
        public void onSuccess(Bitmap bitmap) {
            LogUtils.logMessage("shareLumina", "loadImgAsBitmap onSuccess");
            shareWebpageToWechat(shareListener.activity, shareListener.shareUrl, shareListener.title, shareListener.desc, bitmap, SendMessageToWX.Req.WXSceneTimeline);
        }

        @Override
        public void onFailure(Object errorMsg) {
            LogUtils.logMessage("shareLumina", "loadImgAsBitmap onError");
            // A null bitmap gives the launcher icon as thumbnail.
            shareWebpageToWechat(shareListener.activity, shareListener.shareUrl, shareListener.title, shareListener.desc, null, SendMessageToWX.Req.WXSceneTimeline);
        }
    }
}
