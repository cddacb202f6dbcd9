/*
 * Builds the app's pop-up dialogs and anchored PopupWindows from layout resources, wiring their
 * taps to navigation, sharing, payment and server calls. Nearly every entry point first checks
 * that the activity is non-null and not finishing, then returns early (null for factory methods,
 * and onFailure(null) in the two methods that take a callback). Results go back to callers through
 * ResultCallback or SimpleCallback. Server work runs through ApiClient callbacks, and unsuccessful
 * responses usually go to BaseActivity.handleResult. SpUtils keys limit some prompts to once a day
 * or once ever, and the static imageIndex holds the page position of the soul-playing dialog
 * between taps.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import api2.ApiCallback;
import api2.ApiClient;
import api2.UrlBuilder;

import art.ailysee.android.R;
import art.ailysee.android.adapter.BannerImageAdapter;
import art.ailysee.android.adapter.DrawPayAdapter;
import art.ailysee.android.adapter.ImgTextAdapter;
import art.ailysee.android.adapter.PayTypeAdapter;
import art.ailysee.android.adapter.RpgAnnouncementPopImageAdapter;
import art.ailysee.android.adapter.RpgMapCityAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.OrderPayStatusParam;
import art.ailysee.android.bean.other.PayType;
import art.ailysee.android.bean.other.StringKeyValueBean;
import art.ailysee.android.bean.result.BannerImageBean;
import art.ailysee.android.bean.result.CardListBean;
import art.ailysee.android.bean.result.DrawCityDataBean;
import art.ailysee.android.bean.result.HatchInfo;
import art.ailysee.android.bean.result.Memorial;
import art.ailysee.android.bean.result.PayInit;
import art.ailysee.android.bean.result.QqGroup;
import art.ailysee.android.bean.result.RemainingTimes;
import art.ailysee.android.bean.result.RoleCheckInInfo;
import art.ailysee.android.bean.result.RoleDrawListPackStore;
import art.ailysee.android.bean.result.RoleMomentCommentResult;
import art.ailysee.android.bean.result.RoleMomentSettings;
import art.ailysee.android.bean.result.RoleNotice;
import art.ailysee.android.bean.result.RoleRoleAll;
import art.ailysee.android.bean.result.RpgChatSetBg;
import art.ailysee.android.bean.result.RpgCircleBean;
import art.ailysee.android.bean.result.RpgMapCityBean;
import art.ailysee.android.bean.result.UserMeVip;
import art.ailysee.android.enums.DrawCityEnum;
import art.ailysee.android.enums.DrawItemTypeEnum;
import art.ailysee.android.enums.PayChannelEnum;
import art.ailysee.android.ui.activity.rpg.dress_up.RpgChatSetBgActivity;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.utils.helper.WxPayHelper;
import art.ailysee.android.widget.SignView;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import art.ailysee.android.utils.helper.AlipayHelper;

import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.ScaleInTransformer;

import callback.ResultCallback;
import callback.SimpleCallback;

import pay.PayStatusHolder;
import util.DialogFactory;
import util.UserUtils;
import util.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless helper apart from imageIndex; each method builds its own views and dialog per call, so
 * two calls never share widgets, only the static field.
 */
public class PopupDialogs {

    /**
     * The dialog's window is widened to 80% of the screen after creation, so a 1080 px wide screen
     * gives 864 px. The single handled tap dismisses before opening the member center, so the
     * guide is already gone when the user comes back.
     */
    public static void showGuideVipDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.lay_guide_vip_pop, null, false);
        final Dialog dialog = DialogFactory.createShownDialogCancelable(activity, view, Gravity.CENTER, false, false);
        // getWindow() belongs to the dialog just built, so this sizing has to follow its creation;
        // the product is truncated by the int cast, so 1081 × 0.8 = 864.8 becomes 864.
        dialog.getWindow().setLayout((int) (ScreenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.findViewById(R.id.tv_to_understand).setOnClickListener(v -> {
            dialog.dismiss();
            NavigationHelper.openMemberCenter(activity);
        });
    }

    /**
     * Limits this guide to at most one showing per calendar day, tracked under its own preference
     * key so it does not share a counter with showGuideFullAppObtainDialog.
     */
    public static void showGuideFullAppObtainNewDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The day is kept as a "yyyy-MM-dd" string, so the same-day check is plain string
        // equality; a new day yields a different string and re-enables the prompt.
        String now = DateUtils.formatTimestamp("yyyy-MM-dd", System.currentTimeMillis());
        // All three must hold: the app is on the game channel, the global guide switch is off, and
        // the stored day differs from today (an empty default means it has never been shown).
        if (ViewHelper.isGameChannel(activity) && !UrlBuilder.guideDisabled && !SpUtils.getString(activity, SpUtils.KEY_GUIDE_FULL_APP_OBTAIN_POP_NEW, "").equals(now)) {
            // Today's date is written before the dialog is built, so the prompt counts as shown
            // for the day even if inflating or displaying it fails afterwards.
            SpUtils.putString(activity, SpUtils.KEY_GUIDE_FULL_APP_OBTAIN_POP_NEW, now);
            View view = LayoutInflater.from(activity).inflate(R.layout.lay_guide_full_app_obtain_pop_new, null, false);
            final Dialog dialog = DialogFactory.createShownDialogCancelable(activity, view, Gravity.CENTER, false, false);
            dialog.getWindow().setLayout((int) (ScreenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

            // Tapping the OK area hands a download link to the browser; the dialog is not
            // dismissed here, so it is still open when the user returns.
            view.findViewById(R.id.lay_ok).setOnClickListener(v -> {
                NavigationHelper.openInBrowser(activity, "https://cdn.example/app/download/android-latest.apk");
            });
        }
    }

    /**
     * Shows the "order already exists" two-button dialog using string resources for the title,
     * body and both labels; the final false is passed straight to showTwoButtonDialog.
     */
    public static void showOrderExistDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogFactory.showTwoButtonDialog(activity, activity.getString(R.string.str_co_has_order),
                activity.getString(R.string.str_co_has_order_d), activity.getString(R.string.str_cancel),
                activity.getString(R.string.str_co_go_pay), view -> {
                }, view -> {
                }, false);
    }

    /**
     * Lets the user pick a payment type for a VIP purchase and hands the chosen PayType to the
     * callback. Returns null when the activity is unusable. Tapping confirm does not dismiss the
     * dialog, so closing it is up to the caller that holds the returned Dialog.
     */
    public static Dialog createConfirmOrderDialog(BaseActivity activity, String vipName, String amountDesc, ResultCallback<PayType> callback) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.lay_confirm_order_pop, null, false);
        final Dialog dialog = DialogFactory.createShownDialogCancelable(activity, view, Gravity.BOTTOM, true, false);

        final TextView tvTitle = dialog.findViewById(R.id.tv_vip_title);
        final TextView tvPrice = dialog.findViewById(R.id.tv_vip_price);
        final TextView tvAmount = dialog.findViewById(R.id.tv_amount);
        final TextView tvConfirm = dialog.findViewById(R.id.tv_confirm_pay);
        final RecyclerView rec = dialog.findViewById(R.id.rec_pay_type);

        tvTitle.setText(vipName);
        tvPrice.setText(amountDesc);
        // The same amount text fills both the price label and the total label; neither is
        // recomputed from the selected pay type.
        tvAmount.setText(amountDesc);
        // setupPayTypeList fills the RecyclerView and returns the adapter, which is the only place
        // the current selection can be read from later.
        final PayTypeAdapter mAdapter = ViewHelper.setupPayTypeList(activity, rec);

        // A confirm tap with nothing selected is ignored silently; with a selection, the callback
        // (if any) receives it and the dialog stays open.
        tvConfirm.setOnClickListener(view1 -> {
            final PayType payType = mAdapter.getSelectedType();
            if (payType == null) {
                return;
            }
            if (callback != null) {
                callback.onSuccess(payType);
            }
        });
        return dialog;
    }

    /**
     * Runs a full draw-pack purchase: it loads packs for drawType, keeps one selected and its
     * price shown, creates an order for the chosen pack and pay type, then starts the matching
     * payment channel. The dialog is returned at once while the pack list is still loading.
     */
    public static Dialog createDrawPayConfirmDialog(BaseActivity activity, int drawType) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.lay_draw_pay_confirm_order_pop, null, false);
        final Dialog dialog = DialogFactory.createShownDialogCancelable(activity, view, Gravity.BOTTOM, true, false);

        final RecyclerView recyclerView = dialog.findViewById(R.id.rec_list);
        final TextView tvAmount = dialog.findViewById(R.id.tv_amount);
        final TextView tvConfirm = dialog.findViewById(R.id.tv_confirm_pay);
        final RecyclerView rec = dialog.findViewById(R.id.rec_pay_type);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        final DrawPayAdapter mDrawAdapter = new DrawPayAdapter();
        // Keeps exactly one pack selected by clearing every isSelect flag and setting the tapped
        // one, then redraws the whole list and refreshes the amount label for the new choice.
        mDrawAdapter.setOnItemClickListener((adapter, view1, position) -> {
            RoleDrawListPackStore pack = (RoleDrawListPackStore) adapter.getData().get(position);
            for (RoleDrawListPackStore pack2 : mDrawAdapter.getData()) {
                pack2.isSelect = false;
            }
            pack.isSelect = true;
            mDrawAdapter.notifyDataSetChanged();

            // A discount_price of 0 means no discount, so the full price is used. For example
            // price 30 with discount_price 0 shows 30, and price 30 with discount_price 25 shows
            // 25.
            String amountStr = String.format(activity.getString(R.string.str_vip_price_f),
                    PriceFormatter.format(pack.discount_price == 0 ? pack.price : pack.discount_price, false));
            tvAmount.setText(amountStr);
        });
        recyclerView.setAdapter(mDrawAdapter);

        // The request uses the stored user role id. On success the first pack is preselected
        // before setList, so getSelectedPack() has a value as soon as the list appears.
        ApiClient.getRoleDrawPackStore(UserUtils.getUserRoleId(activity), drawType, new ApiCallback.ResultCallback<BaseResultBean<List<RoleDrawListPackStore>>>(activity) {
            @Override
            public void onSuccess(BaseResultBean<List<RoleDrawListPackStore>> bean) {
                if (bean.isSuccess()) {
                    // An empty or null list leaves the adapter empty and the amount label
                    // untouched; confirm then finds no selected pack and does nothing.
                    if (bean.data == null || bean.data.size() <= 0) {
                        return;
                    }
                    RoleDrawListPackStore pack = bean.data.get(0);
                    pack.isSelect = true;
                    mDrawAdapter.setList(bean.data);

                    String amountStr = String.format(activity.getString(R.string.str_vip_price_f),
                            PriceFormatter.format(pack.discount_price == 0 ? pack.price : pack.discount_price, false));
                    tvAmount.setText(amountStr);
                } else {
                    activity.handleResult(bean);
                }
            }

            @Override
            public void onError(Throwable e1) {
                super.onError(e1);
            }
        });

        // Payment types are set up right after the asynchronous pack request is sent, so this list
        // can appear before the packs arrive.
        final PayTypeAdapter mAdapter = ViewHelper.setupPayTypeList(activity, rec);

        // Both a pack and a pay type must be selected; if either is missing, the tap does nothing
        // and no order is created.
        tvConfirm.setOnClickListener(view1 -> {
            final RoleDrawListPackStore selectedPack = mDrawAdapter.getSelectedPack();
            final PayType payType = mAdapter.getSelectedType();
            if (selectedPack == null || payType == null) {
                return;
            }

            // The loading indicator shown here is cleared in both onSuccess and onError below, so
            // every outcome of the order request removes it.
            activity.showLoading();
            ApiClient.createTravelPayOrder(UserUtils.getUserRoleId(activity), selectedPack.store_id, payType, new ApiCallback.ResultCallback<BaseResultBean<PayInit>>(activity) {
                @Override
                public void onSuccess(BaseResultBean<PayInit> bean) {
                    activity.dismissLoading();
                    if (!bean.isSuccess()) {
                        activity.handleResult(bean);
                        return;
                    }
                    // A successful response without order data stops here; the dialog stays open
                    // and no payment starts.
                    if (bean.data == null) {
                        return;
                    }

                    // Dispatch on the pay type's channel string: ALIPAY and WECHAT are handled,
                    // and any other channel only clears the loading state while the dialog stays
                    // open.
                    if (PayChannelEnum.ALIPAY.getType().equals(payType.channel)) {
                        final AlipayHelper helper = new AlipayHelper(activity);
                        helper.setCallback(new SimpleCallback() {
                            @Override
                            public void onSuccess(Object obj) {
                                // Successful payment closes the purchase dialog first, then shows
                                // the success toast.
                                dialog.dismiss();
                                activity.toast(R.string.str_draw_pay_success);

                                // The order status screen opens 500 ms after the toast, via a
                                // Handler on the calling thread's looper; the purchase order id
                                // comes from the order response captured by this closure.
                                new Handler().postDelayed(() -> {
                                    NavigationHelper.openOrderPayStatus(activity, new OrderPayStatusParam(false, selectedPack.name, bean.data.purchase_order_id));
                                }, 500L);
                            }

                            @Override
                            public void onFailure(Object o) {
                                // On failure the status screen opens at once with the same pack
                                // name and order id, so the user can still check the order.
                                dialog.dismiss();

                                NavigationHelper.openOrderPayStatus(activity, new OrderPayStatusParam(false, selectedPack.name, bean.data.purchase_order_id));
                            }
                        });
                        // The helper is created and given its callback even when order_str is
                        // empty, but without an order string pay() is never called and the dialog
                        // stays open.
                        if (!TextUtils.isEmpty(bean.data.order_str)) {
                            helper.pay(bean.data.order_str);
                        }
                    } else if (PayChannelEnum.WECHAT.getType().equals(payType.channel)) {
                        if (bean.data.wechat_order != null) {
                            // The WeChat result is not delivered to any callback here, so the
                            // order status is stored in PayStatusHolder.orderPayStatusParam before
                            // payment starts. Whatever handles the WeChat result later reads it,
                            // so keep this assignment ahead of the pay call.
                            PayStatusHolder.orderPayStatusParam = new OrderPayStatusParam(false, selectedPack.name, bean.data.purchase_order_id);

                            final WxPayHelper wxHelper = new WxPayHelper(activity);
                            wxHelper.pay(bean.data.wechat_order);
                            // The dialog closes right after the payment request is handed off,
                            // without waiting for a payment result.
                            dialog.dismiss();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    activity.dismissLoading();
                }
            });
        });
        return dialog;
    }

    /**
     * Shown when the remaining count has run out; a null RemainingTimes returns before anything is
     * inflated. daily_share_reward_count decides between two versions of the dialog.
     */
    public static void showRemainingTimesDialog(Activity activity, RemainingTimes remainingTimes) {
        if (activity == null || activity.isFinishing() || remainingTimes == null) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.lay_remaining_times_0_pop, null, false);
        final Dialog dialog = DialogFactory.createShownDialogCancelable(activity, view, Gravity.CENTER, false, false);
        dialog.getWindow().setLayout((int) (ScreenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        final TextView tvT = dialog.findViewById(R.id.tv_remaining_times_0_t);
        final TextView tvH = dialog.findViewById(R.id.tv_remaining_times_0_h);
        final TextView tvBtn = dialog.findViewById(R.id.tv_btn);

        // Counts 0 and 1 give the sharing version and 2 or more give the invitation version; for
        // example a count of 1 keeps the share button, with that count written into its label.
        boolean isFirst = (remainingTimes.daily_share_reward_count < 2);

        tvT.setText(isFirst ? R.string.str_ac_remaining_times_0_t : R.string.str_ac_remaining_times_0_share_t);
        if (isFirst) {
            tvH.setText(R.string.str_ac_remaining_times_0_h);
            // The button label is a format string filled with the current share count, so the
            // count in the text matches the value that picked this branch.
            tvBtn.setText(String.format(activity.getString(R.string.str_ac_remaining_times_0_btn), remainingTimes.daily_share_reward_count));

            tvBtn.setOnClickListener(v -> {
                dialog.dismiss();

                // Sharing is started with a null second argument after the dialog is already
                // dismissed.
                ShareHelper.shareMiniProgramInvite(activity, null);
            });
        } else {

            String str1 = activity.getString(R.string.str_ac_remaining_times_0_share_h1);
            String str2 = activity.getString(R.string.str_ac_remaining_times_0_share_h2);
            String str = activity.getString(R.string.str_ac_remaining_times_0_share_h);
            // The hint is assembled from a template plus two separate highlight strings, and the
            // same two strings are then passed on to be coloured.
            str = String.format(str, str1, str2);

            // setColoredTexts is given the formatted text and both inserted pieces, and each piece
            // is drawn in color_red.
            SpanTextUtil.setColoredTexts(tvH, activity.getResources().getColor(R.color.color_red), str, str1, str2);

            tvBtn.setText(R.string.str_ac_remaining_times_0_share_btn);

            tvBtn.setOnClickListener(v -> {
                dialog.dismiss();

                // The invitation branch dismisses the dialog before opening the invitation screen.
                NavigationHelper.openMyInvitation(activity);
            });
        }
    }

    /**
     * Same once-per-day gating as showGuideFullAppObtainNewDialog but under
     * KEY_GUIDE_FULL_APP_OBTAIN_POP, so the two guides can each appear on the same day.
     */
    public static void showGuideFullAppObtainDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String now = DateUtils.formatTimestamp("yyyy-MM-dd", System.currentTimeMillis());
        if (ViewHelper.isGameChannel(activity) && !UrlBuilder.guideDisabled && !SpUtils.getString(activity, SpUtils.KEY_GUIDE_FULL_APP_OBTAIN_POP, "").equals(now)) {
            SpUtils.putString(activity, SpUtils.KEY_GUIDE_FULL_APP_OBTAIN_POP, now);

            View view = LayoutInflater.from(activity).inflate(R.layout.lay_guide_full_app_obtain_pop, null, false);
            final Dialog dialog = DialogFactory.createShownDialogCancelable(activity, view, Gravity.CENTER, false, false);
            dialog.getWindow().setLayout((int) (ScreenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

            ImageView imvImg = dialog.findViewById(R.id.imv_img);
            // A long press on the image and a tap on the text link both open the same web page
            // with the same title; returning true consumes the long press so no click follows it.
            imvImg.setOnLongClickListener(v -> {
                NavigationHelper.openWebPage(activity, UrlBuilder.build("https://pages.example/pages/20230522/official-account.html", true, false),
                        activity.getString(R.string.str_jump_to_wx_official));
                return true;
            });

            view.findViewById(R.id.tv_wx_official).setOnClickListener(v -> {
                NavigationHelper.openWebPage(activity, UrlBuilder.build("https://pages.example/pages/20230522/official-account.html", true, false),
                        activity.getString(R.string.str_jump_to_wx_official));
            });
        }
    }

    /**
     * Shows the same content as showGuideFullAppObtainDialog every time it is called, with no
     * channel, switch or per-day check.
     */
    public static void showFullAppObtainDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.lay_full_app_obtain_pop, null, false);
        final Dialog dialog = DialogFactory.createShownDialogCancelable(activity, view, Gravity.CENTER, false, false);
        dialog.getWindow().setLayout((int) (ScreenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView imvImg = dialog.findViewById(R.id.imv_img);
        imvImg.setOnLongClickListener(v -> {
            NavigationHelper.openWebPage(activity, UrlBuilder.build("https://pages.example/pages/20230522/official-account.html", true, false),
                    activity.getString(R.string.str_jump_to_wx_official));
            return true;
        });

        view.findViewById(R.id.tv_wx_official).setOnClickListener(v -> {
            NavigationHelper.openWebPage(activity, UrlBuilder.build("https://pages.example/pages/20230522/official-account.html", true, false),
                    activity.getString(R.string.str_jump_to_wx_official));
        });
    }

    /**
     * Shows the city map as a 4-column grid; picking an unlocked city sends it to the server for
     * roleId, and the callback fires only after a successful response.
     */
    public static void showRpgMainMapDialog(BaseActivity activity, long roleId, List<RpgMapCityBean> cityList, SimpleCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.lay_rpg_main_map_pop, null, false);
        final Dialog dialog = DialogFactory.createShownDialogCancelable(activity, view, Gravity.BOTTOM, true, true);
        final RecyclerView recyclerView = dialog.findViewById(R.id.rec_pay_type);
        // Four columns, so for example nine cities fill two full rows and one partial row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));

        final RpgMapCityAdapter adapter = new RpgMapCityAdapter();
        adapter.setList(cityList);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // ensureNetwork is checked before the lock state, so an offline tap returns without
            // showing the lock toast.
            if (!activity.ensureNetwork()) {
                return;
            }
            // Only un_lock_mark == 1 counts as unlocked; any other value shows the locked toast
            // and sends no request.
            if (adapter.getData().get(position).un_lock_mark == 1) {
                ApiClient.setRoleNotify(adapter.getData().get(position).map_id, roleId, new ApiCallback.ResultCallback<BaseResultBean>(activity) {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // On success the dialog closes before callback.onSuccess(null); on failure
                        // the dialog stays open and the result goes to handleResult. Network
                        // errors use only the base callback handling.
                        if (bean.isSuccess()) {
                            dialog.dismiss();
                            if (callback != null) {
                                callback.onSuccess(null);
                            }
                        } else {
                            activity.handleResult(bean);
                        }
                    }
                });
            } else {
                activity.toast(R.string.str_rm_city_lock_t);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * The callback reports the outcome. onFailure(null) fires when the activity is unusable, the
     * request fails, or the response is not a success. onSuccess(null) fires on any successful
     * response, even one with no data and therefore no dialog.
     */
    public static void showOneClickGroupDialog(Activity activity, SimpleCallback callback) {
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onFailure(null);
            }
            return;
        }
        // The dialog is built only after the group info arrives, so nothing appears if the request
        // fails or the activity is no longer usable by then.
        ApiClient.getQqGroupInfo(new ApiCallback.ResultCallback<BaseResultBean<QqGroup>>(activity) {
            @Override
            public void onSuccess(BaseResultBean<QqGroup> bean) {
                if (bean.isSuccess()) {
                    if (bean.data != null) {
                        View view = LayoutInflater.from(activity).inflate(R.layout.lay_one_click_group_pop, null, false);
                        final Dialog dialog = DialogFactory.createShownDialogCancelable(activity, view, Gravity.CENTER, false, false);
                        dialog.getWindow().setLayout((int) (ScreenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

                        final ImageView imvQq = dialog.findViewById(R.id.imv_qq);
                        final TextView tvQqAdd = dialog.findViewById(R.id.tv_qq_add);
                        // With no official group data the QQ image and button get no image or
                        // listener, while the WeChat half below is still set up.
                        if (bean.data.official != null) {
                            ImageLoader2.loadUrlImage(activity, bean.data.official.qr_code_url, imvQq);
                            imvQq.setOnLongClickListener(v -> {
                                // Both save paths cast the activity to FragmentActivity, so a
                                // plain Activity causes a ClassCastException on long press or tap;
                                // the view is captured on a white background.
                                ClipboardUtil.saveBitmap((FragmentActivity) activity, BitmapHelper.viewToBitmapWithBackground(imvQq, Color.WHITE));
                                return true;
                            });
                            tvQqAdd.setOnClickListener(v -> {
                                ViewHelper.openQqScan(activity, bean.data.official.android_key);
                            });
                        }
                        final ImageView imvWechat = dialog.findViewById(R.id.imv_wechat);
                        final TextView tvWechatAdd = dialog.findViewById(R.id.tv_wechat_add);
                        // loadImageNoCache fetches the WeChat group image each time, while the QQ
                        // code above goes through loadUrlImage.
                        ImageLoader2.loadImageNoCache(activity, "https://cdn.example/qr_code/official-wechat-group-20230309.png", imvWechat);
                        imvWechat.setOnLongClickListener(v -> {
                            ClipboardUtil.saveBitmapWithMessage((FragmentActivity) activity, BitmapHelper.viewToBitmapWithBackground(imvWechat, Color.WHITE), activity.getString(R.string.str_one_click_group_save_img_t), true);
                            return true;
                        });
                        // The add button does the same as the long press: it saves the WeChat
                        // image with a message string.
                        tvWechatAdd.setOnClickListener(v -> {
                            ClipboardUtil.saveBitmapWithMessage((FragmentActivity) activity, BitmapHelper.viewToBitmapWithBackground(imvWechat, Color.WHITE), activity.getString(R.string.str_one_click_group_save_img_t), true);
                        });
                    }

                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                }
            }

            @Override
            public void onError(Throwable e1) {
                super.onError(e1);
                if (callback != null) {
                    callback.onFailure(null);
                }
            }
        });
    }

    /**
     * Shows a group image loaded without cache; a long press saves it, drawn on white, through
     * ClipboardUtil. The cast requires a FragmentActivity.
     */
    public static void showCustomizedGroupDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.lay_customized_pop, null, false);
        final Dialog dialog = DialogFactory.createShownDialogCancelable(activity, view, Gravity.CENTER, false, false);
        dialog.getWindow().setLayout((int) (ScreenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView imvImg = dialog.findViewById(R.id.imv_img);
        // trimUrl is applied before loading, so the loader receives the trimmed form of the
        // address.
        ImageLoader2.loadImageNoCache(activity, UrlUtils.trimUrl("https://bucket.example/group-chat-3.png"), imvImg);
        imvImg.setOnLongClickListener(v -> {
            ClipboardUtil.saveBitmap((FragmentActivity) activity, BitmapHelper.viewToBitmapWithBackground(imvImg, Color.WHITE));
            return true;
        });
    }

    /**
     * Like showCustomizedGroupDialog, but it also wires a QQ add button that calls openQqScan with
     * a fixed key.
     */
    public static void showSpecialGroupDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.lay_special_group_pop, null, false);
        final Dialog dialog = DialogFactory.createShownDialogCancelable(activity, view, Gravity.CENTER, false, false);
        dialog.getWindow().setLayout((int) (ScreenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        final TextView tvQqAdd = dialog.findViewById(R.id.tv_qq_add);
        tvQqAdd.setOnClickListener(v -> {
            ViewHelper.openQqScan(activity, "YOUR_QQ_GROUP_KEY");
        });

        ImageView imvImg = dialog.findViewById(R.id.imv_img);
        ImageLoader2.loadImageNoCache(activity, UrlUtils.trimUrl("https://bucket.example/vip_chat.png"), imvImg);
        imvImg.setOnLongClickListener(v -> {
            ClipboardUtil.saveBitmap((FragmentActivity) activity, BitmapHelper.viewToBitmapWithBackground(imvImg, Color.WHITE));
            return true;
        });
    }

    /**
     * Offers to turn on adolescent mode; the close icon only dismisses, while the confirm button
     * stores the flag, shows a toast, and then dismisses.
     */
    public static Dialog createAdolescentModeDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.lay_adolescent_mode_pop, null, false);
        final Dialog dialog = DialogFactory.createShownDialogCancelable(activity, view, Gravity.CENTER, false, false);
        dialog.getWindow().setLayout((int) (ScreenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.findViewById(R.id.imv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tv_adolescent_mode_go).setOnClickListener(v -> {
            // The flag goes into preferences before the toast and dismissal, so it is recorded
            // even if the dialog is then left in any other way.
            SpUtils.putBoolean(activity, SpUtils.KEY_ADOLESCENT_MODE_OPENED, true);
            ToastUtils.showResource(activity, R.string.str_s_opened_t);

            dialog.dismiss();
        });
        return dialog;
    }

    /**
     * Fetches the notice list and, if it is not empty, shows the notices with a vertical list of
     * tabs for switching between them. showNow is not read by this method.
     */
    public static void showRpgAnnouncementDialog(BaseActivity activity, boolean showNow, SimpleCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        ApiClient.getRoleNotices(new ApiCallback.ResultCallback<BaseResultBean<List<RoleNotice>>>(activity) {
            @Override
            public void onSuccess(BaseResultBean<List<RoleNotice>> bean) {
                if (bean.isSuccess()) {
                    // The callback fires as soon as the response is successful, before the dialog
                    // is built and even when the list is empty, so onSuccess does not mean a
                    // dialog appeared.
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                    if (bean.data != null && bean.data.size() > 0) {
                        View view = LayoutInflater.from(activity).inflate(R.layout.lay_rpg_announcement_pop, null, false);
                        final Dialog dialog = DialogFactory.createShownDialogCancelable(activity, view, Gravity.CENTER, false, true);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        // Title image depends on the notice type
                        for (RoleNotice notice : bean.data) {
                            // Notice types other than 1, 2 and 9 keep whatever nativeImgId they
                            // already had; bindNoticeView passes that value to setImageResource.
                            if (notice.type == 1) {
                                notice.nativeImgId = R.drawable.ic_rpg_announcement_pop_t0;
                            } else if (notice.type == 2) {
                                notice.nativeImgId = R.drawable.ic_rpg_announcement_pop_t1;
                            } else if (notice.type == 9) {
                                notice.nativeImgId = R.drawable.ic_rpg_announcement_pop_t2;
                            }
                        }

                        final ImageView imvTitle = dialog.findViewById(R.id.imv_title);
                        final ImageView imvContent = dialog.findViewById(R.id.imv_content);
                        final ScrollView scrollMain = dialog.findViewById(R.id.scroll_main);
                        final ImageView imvBtn = dialog.findViewById(R.id.imv_btn);
                        final RecyclerView rec = dialog.findViewById(R.id.rec_btn);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                        rec.setLayoutManager(linearLayoutManager);
                        // Tabs are separated by a 6 dp divider; the last argument is passed on to
                        // RecycleViewDivider unchanged.
                        RecycleViewDivider divider = new RecycleViewDivider(activity, DividerItemDecoration.VERTICAL,
                                DisplayUtils.dpToPx(activity, 6), false);
                        rec.addItemDecoration(divider);
                        final RpgAnnouncementPopImageAdapter adapter = new RpgAnnouncementPopImageAdapter();
                        // Unselected tabs get a negative left margin of 11 dp, so only the
                        // selected tab is drawn without that offset.
                        adapter.setUnselectedLeftMargin(-DisplayUtils.dpToPx(activity, 11));
                        adapter.setList(bean.data);
                        rec.setAdapter(adapter);

                        // Tapping a tab makes it the only selected one, redraws the list, scrolls
                        // the content back to the top, and rebinds title, image and button for
                        // that notice.
                        adapter.setOnItemClickListener((adapter1, view1, position) -> {
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                adapter.getData().get(i).isSelect = (i == position);
                            }
                            adapter.notifyDataSetChanged();

                            scrollMain.scrollTo(0, 0);

                            bindNoticeView(activity, adapter.getData().get(position), imvTitle, imvContent, imvBtn);
                        });

                        // The first notice starts selected so the content area is filled before
                        // any tap, and getSelectedNotice() has a result from the start.
                        RoleNotice mustNotice = bean.data.get(0);
                        mustNotice.isSelect = true;
                        bindNoticeView(activity, mustNotice, imvTitle, imvContent, imvBtn);

                        // The action button opens the currently selected notice; it is hidden by
                        // bindNoticeView when that notice has no link, so a tap normally happens
                        // only on linked notices.
                        imvBtn.setOnClickListener(view1 -> {
                            RoleNotice notice = adapter.getSelectedNotice();
                            if (notice == null) {
                                return;
                            }
                            NavigationHelper.openRoleNotice(activity, notice);
                        });
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(null);
                    }

                    activity.handleResult(bean);
                }
            }

            @Override
            public void onError(Throwable e1) {
                super.onError(e1);
                if (callback != null) {
                    callback.onFailure(null);
                }
            }
        });
    }

    /**
     * Puts one notice into the shared title, content and button views; called for the first notice
     * and again on every tab change.
     */
    public static void bindNoticeView(Context context, RoleNotice notice, ImageView imvTitle, ImageView imvContent, ImageView imvBtn) {
        imvTitle.setImageResource(notice.nativeImgId);

        // The old image is cleared before the new URL loads, so switching tabs never shows the
        // previous notice's picture while the next one downloads.
        imvContent.setImageDrawable(null);
        ImageLoader2.loadUrlImage(context, notice.content, imvContent);

        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
        // between linked and unlinked notices.
        imvBtn.setVisibility(!TextUtils.isEmpty(notice.link_url) ?
                View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Page index for createSoulPlayingDialog, kept in a static field so the click listener can
     * advance it; every call to that method resets it to 0.
     */
    public static int imageIndex;

    /**
     * Steps through five full-width images with each tap and dismisses on the tap after the last
     * one, dimming the activity window while the dialog is open.
     */
    public static Dialog createSoulPlayingDialog(BaseActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.lay_rpg_soul_playing_pop, null, false);

        int[] res = new int[]{R.drawable.ic_rpg_soul_playing0, R.drawable.ic_rpg_soul_playing1,
                R.drawable.ic_rpg_soul_playing2, R.drawable.ic_rpg_soul_playing3,
                R.drawable.ic_rpg_soul_playing4};

        imageIndex = 0;

        ImageView imvImg = view.findViewById(R.id.imv_img);
        // The image height is set from the screen width in a 750:1336 ratio; for a 1080 px wide
        // screen, 1080 × 1336 / 750 = 1923 px after integer division.
        imvImg.getLayoutParams().height = ScreenUtil.getScreenWidth() * 1336 / 750;
        ImageLoader2.loadResourceImage(activity, res[imageIndex], imvImg);
        // The activity's own window alpha drops to 0.2 before the dialog is built; the same params
        // object is reused by the dismiss listener to restore it.
        final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.2f;
        activity.getWindow().setAttributes(params);
        final Dialog dialog = DialogFactory.createShownDialogTouchCancelable(activity,
                view, Gravity.CENTER, false, false, false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With five images, taps one to four move to images 1 through 4, and the fifth tap, made
        // while index 4 is shown, dismisses instead of advancing.
        imvImg.setOnClickListener(view1 -> {
            if (imageIndex == res.length - 1) {
                dialog.dismiss();
                return;
            }
            imageIndex++;
            ImageLoader2.loadResourceImage(activity, res[imageIndex], imvImg);
        });
        // Dismissing by any route puts the activity window back to full opacity, so the dimming
        // never outlasts the dialog.
        dialog.setOnDismissListener(dialog1 -> {
            params.alpha = 1f;
            activity.getWindow().setAttributes(params);
        });
        return dialog;
    }

    /**
     * Asks for a number and passes the entered text to the callback; the dialog is shown
     * explicitly below because createDialog only builds it.
     */
    public static Dialog createInteractionImgNumDialog(BaseActivity activity, ResultCallback<String> callback) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }

        final View view = LayoutInflater.from(activity).inflate(R.layout.lay_rm_interaction_img_num_pop, null, false);
        final Dialog dialog = DialogFactory.createDialog(activity, view, Gravity.BOTTOM,
                false, true, true, false);

        final EditText etInput = dialog.findViewById(R.id.et_input);
        dialog.findViewById(R.id.tv_publish).setOnClickListener(view1 -> {
            String str = etInput.getText().toString();

            // Empty input and the exact text "0" are rejected with the field's hint as the
            // message; "00" or "05" pass, since the check is a string comparison.
            if (TextUtils.isEmpty(str) || "0".equals(str)) {
                activity.toastMessage(etInput.getHint().toString());
                return;
            }

            // Valid input goes to the callback but the dialog is not dismissed here; the caller
            // closes it through the returned Dialog.
            if (callback != null) {
                callback.onSuccess(str);
            }
        });
        // The show listener has to be set before show() below to catch this showing; the 80 ms
        // delay lets the window get focus before the keyboard is requested.
        dialog.setOnShowListener(dialogInterface -> etInput.postDelayed(() -> KeyboardUtils.showKeyboard(etInput), 80));
        dialog.show();
        return dialog;
    }

    /**
     * Shows a static description dialog 310 dp wide, with no listeners; the caller gets the Dialog
     * to dismiss it.
     */
    public static Dialog createMapDescDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final View view = LayoutInflater.from(activity).inflate(R.layout.lay_map_desc_pop, null, false);
        final Dialog dialog = DialogFactory.createShownDialogCancelable(activity,
                view, Gravity.CENTER, false, false);
        dialog.getWindow().setLayout(DisplayUtils.dpToPx(activity, 310), ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Shows a short message that a city's draw count went up by one and dismisses it after 2
     * seconds; known cities use local image and name resources, while other cities use imageUrl
     * and cityName.
     */
    public static void showDrawCountAddDialog(BaseActivity activity, int cityId, String imageUrl, String cityName) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.lay_draw_count_add_pop, null, false);
        final Dialog dialog = DialogFactory.createShownDialogCancelable(activity, view, Gravity.CENTER, false, false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final TextView tvToast = dialog.findViewById(R.id.custom_toast_tv);
        final ImageView imvRemainingTimes = dialog.findViewById(R.id.imv_remaining_times);
        // A cityId with no matching enum value gives null, and then the image is loaded from
        // imageUrl, or left unset if that is empty.
        DrawCityEnum drawCityEnum = DrawCityEnum.createDrawCityEnum(cityId);
        if (drawCityEnum != null) {
            imvRemainingTimes.setImageResource(drawCityEnum.getDrawCountImgResId());
        } else if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader2.loadUrlImage(activity, imageUrl, imvRemainingTimes);
        }

        // "+1" is formatted into the text and its colour span covers the last two characters,
        // which marks "+1" only while the format string puts it at the very end.
        SpannableStringBuilder builder = new SpannableStringBuilder(String.format(activity.getString(R.string.str_rm_draw_count_add),
                drawCityEnum != null ? activity.getString(drawCityEnum.getCityNameTextResId()) : cityName, "+1"));
        // Highlight the trailing "+1"
        builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_FFC42D)),
                builder.length() - 2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvToast.setText(builder);
        // The delayed dismiss is posted on the text view, so it runs after 2000 ms on that view's
        // thread.
        tvToast.postDelayed(() -> dialog.dismiss(), 2000L);
    }

    /**
     * Shows a small menu next to rootView for a moment; Comment returns the same dto through the
     * callback, and Report only shows a toast. Both close the popup.
     */
    public static void showRpgListPopup(Activity activity, View rootView, RpgCircleBean.MomentListDTO dto, ResultCallback<RpgCircleBean.MomentListDTO> callback) {
        if (activity == null || activity.isFinishing() || rootView == null) {
            return;
        }
        final View view = LayoutInflater.from(activity).inflate(R.layout.lay_rpg_list_pop, null, false);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(true);

        // Measuring with UNSPECIFIED before showing yields the popup's natural size, which the
        // offsets below need because an unshown view has no size yet.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = -view.getMeasuredWidth();
        // The popup is moved left by its own width and up by three quarters of its height; a 100
        // px height gives -100 / 4 = -25, then × 3 = -75 px.
        int y = -view.getMeasuredHeight() / 4 * 3;
        popupWindow.showAsDropDown(rootView, x, y);

        view.findViewById(R.id.tv_comment).setOnClickListener(v -> {
            if (callback != null) {
                callback.onSuccess(dto);
            }
            popupWindow.dismiss();
        });
        view.findViewById(R.id.tv_report).setOnClickListener(v -> {
            ToastUtils.showResource(activity, R.string.str_report_t);
            popupWindow.dismiss();
        });
    }

    /**
     * type 1 shows the drawing-count layout 300 dp wide with no offset; any other value shows the
     * VIP channel layout 222 dp wide, moved 180 dp left and 12 dp up from the anchor.
     */
    public static void showVipChannelPopup(Activity activity, View rootView, int type) {
        if (activity == null || activity.isFinishing() || rootView == null) {
            return;
        }
        final View view = LayoutInflater.from(activity).inflate(type == 1 ? R.layout.lay_drawings_num_pop : R.layout.lay_vip_channel_pop, null, false);
        final PopupWindow popupWindow = new PopupWindow(view, DisplayUtils.dpToPx(activity, type == 1 ? 300f : 222f), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(true);

        // Both offsets are converted from dp here, so the placement stays the same across screen
        // densities.
        int x = type == 1 ? 0 : DisplayUtils.dpToPx(activity, -180f);
        int y = type != 1 ? DisplayUtils.dpToPx(activity, -12f) : 0;
        popupWindow.showAsDropDown(rootView, x, y);
    }

    /**
     * The callback gets true for "with watermark" and false for "without". Without-watermark goes
     * through only for a VIP. A non-VIP is sent to the member center with the dialog left open. A
     * failed VIP lookup reports onFailure(null) and also leaves it open.
     */
    public static void showDownloadOriginalDialog(BaseActivity activity, ResultCallback<Boolean> callback) {
        // Both routes report through the callback and are described above; this guard reports
        // failure at once when there is no usable activity.
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onFailure(null);
            }
            return;
        }
        final View view = View.inflate(activity, R.layout.lay_download_original_picture, null);
        final Dialog dialog = DialogFactory.createShownDialog(activity, view, Gravity.BOTTOM, true);
        view.findViewById(R.id.tv_download_with_watermark).setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onSuccess(true);
            }
        });
        view.findViewById(R.id.tv_download_without_watermark).setOnClickListener(v -> {
            // VIP status is loaded on every tap of the no-watermark option; the dialog closes only
            // when is_vip is true.
            UserActions.loadVipInfo(activity, new ResultCallback<UserMeVip>() {
                @Override
                public void onSuccess(UserMeVip vip) {
                    if (vip.is_vip) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onSuccess(false);
                        }
                    } else {
                        NavigationHelper.openMemberCenter(activity);
                    }
                }

                @Override
                public void onFailure(Object e) {
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                }
            });
        });
    }

    /**
     * Lets the user choose one of three publishing modes for a role and sends the choice to the
     * server; a successful update closes the dialog.
     */
    public static void showPermissionSettingsDialog(BaseActivity activity,
                                                    RoleMomentSettings settings, SimpleCallback simpleCallback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final View view = LayoutInflater.from(activity).inflate(R.layout.lay_rpg_permission_settings_pop, null, false);
        final Dialog dialog = DialogFactory.createShownDialogCancelable(activity, view, Gravity.BOTTOM, true, true);

        final RecyclerView recyclerView = dialog.findViewById(R.id.rec_pay_type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        final ImgTextAdapter adapter = new ImgTextAdapter(R.layout.adapter_rpg_permission_setting_img_text_item);

        // titles, descs and keys are parallel arrays read by the same index i, so a new option
        // needs an entry in all three at the same position.
        int[] titles = new int[]{R.string.str_rph_records_every_time, R.string.str_rph_5_times_a_day,
                R.string.str_rph_non_coiling};
        int[] descs = new int[]{R.string.str_rph_records_every_time_d, R.string.str_rph_5_times_a_day_d,
                R.string.str_rph_non_coiling_d};
        // These key strings are what the server receives and what settings.publish_config is
        // compared against.
        String[] keys = new String[]{"EVERY", "LIMIT_5",
                "NO"};
        List<StringKeyValueBean> datas = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            StringKeyValueBean bean = new StringKeyValueBean(activity.getString(titles[i]), 0, 0L);
            bean.value = activity.getString(descs[i]);
            bean.nativeImgId = R.drawable.ic_agree_20_selector;
            bean.key = keys[i];
            // The option whose key equals the current publish_config starts selected; if none
            // match, no option is selected at first.
            bean.isSelect = bean.key.equals(settings.publish_config);
            datas.add(bean);
        }
        adapter.setList(datas);
        adapter.setSelectable(true);
        recyclerView.setAdapter(adapter);

        // The tapped row is marked selected before the network check, so offline the mark still
        // moves but nothing is sent; on an unsuccessful response the mark stays on the new row.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            for (int i = 0, size = adapter.getData().size(); i < size; i++) {
                adapter.getData().get(i).isSelect = (i == position);
            }
            adapter.notifyDataSetChanged();

            if (!activity.ensureNetwork()) {
                return;
            }
            ApiClient.updateRolePublishConfig(settings.role_id, adapter.getData().get(position).key, new ApiCallback.ResultCallback<BaseResultBean>(activity) {
                @Override
                public void onSuccess(BaseResultBean bean) {
                    if (bean.isSuccess()) {
                        dialog.dismiss();
                    } else {
                        activity.handleResult(bean);
                    }
                }
            });
        });
    }

    /**
     * Announces that an illustrated handbook pack is unlocked, with buttons to open the handbook
     * and to share a poster; the name and cover come from local resources when pack_id matches a
     * known city.
     */
    public static Dialog createUnlockPackDialog(BaseActivity activity, long roleId, DrawCityDataBean.PackListDTO pack, String coverUrl) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }

        // The pack id is looked up as a city id, so the same enum drives both the displayed name
        // and the cover image below.
        DrawCityEnum drawCityEnum = DrawCityEnum.createDrawCityEnum(pack.pack_id);

        final View view = LayoutInflater.from(activity).inflate(R.layout.lay_rpg_map_illustrated_handbook_unlock_pop, null, false);
        final TextView tvDesc = view.findViewById(R.id.tv_desc);
        // The resolved name is used in three places, the highlighted description, the handbook
        // screen title and the share poster, so they always agree.
        String name = drawCityEnum != null ? activity.getString(drawCityEnum.getCityNameTextResId()) : pack.name;
        SpanTextUtil.setColoredText(tvDesc, activity.getResources().getColor(R.color.color_FF7629),
                String.format(activity.getString(R.string.str_rd_illustrated_handbook_unlock_desc), name),
                name);
        final ImageView imvCover = view.findViewById(R.id.imv_cover);
        if (drawCityEnum != null) {
            ImageLoader2.loadResourceImage(activity, drawCityEnum.getCityImageUnlockAllImgResId(), imvCover);
        } else {
            ImageLoader2.loadUrlImage(activity, coverUrl, imvCover);
        }

        // The go button opens the handbook but does not dismiss this dialog.
        view.findViewById(R.id.imv_go).setOnClickListener(v -> {
            NavigationHelper.openRpgIllustratedHandbook(activity, roleId, pack.pack_id, name);
        });

        final View imvShare = view.findViewById(R.id.imv_share);
        // imvShare is both the clicked view and the one disabled while sharing, so repeat taps are
        // blocked until the role lookup ends.
        imvShare.setOnClickListener(v -> {
            onCityUnlockShareClick(imvShare, drawCityEnum, coverUrl, activity, name, v);
        });

        final Dialog dialog = DialogFactory.createShownDialogCancelable(activity,
                view, Gravity.CENTER, false, false);
        dialog.getWindow().setLayout(DisplayUtils.dpToPx(activity, 292), ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Announces a newly unlocked map. Unlike createUnlockPackDialog, the name always comes from
     * bean.map_name, and only the cover image switches between local and server sources.
     */
    public static Dialog createNewMapUnlockDialog(BaseActivity activity, long roleId, RpgMapCityBean bean, String coverUrl) {
        if (activity == null || activity.isFinishing() || bean == null) {
            return null;
        }

        DrawCityEnum drawCityEnum = DrawCityEnum.createDrawCityEnum(bean.map_id);

        final View view = LayoutInflater.from(activity).inflate(R.layout.lay_rpg_map_new_unlock_pop, null, false);
        final TextView tvDesc = view.findViewById(R.id.tv_desc);
        String name = bean.map_name;
        SpanTextUtil.setColoredText(tvDesc, activity.getResources().getColor(R.color.color_FF7629),
                String.format(activity.getString(R.string.str_rm_new_map_unlock), name), name);
        final ImageView imvCover = view.findViewById(R.id.imv_cover);
        if (drawCityEnum != null) {
            ImageLoader2.loadResourceImage(activity, drawCityEnum.getCityImageImgResId(), imvCover);
        } else {
            ImageLoader2.loadUrlImage(activity, bean.picture_logo, imvCover);
        }

        final Dialog dialog = DialogFactory.createShownDialogCancelable(activity,
                view, Gravity.CENTER, false, false);
        dialog.getWindow().setLayout(DisplayUtils.dpToPx(activity, 292), ViewGroup.LayoutParams.WRAP_CONTENT);

        // The go button calls UserActions.removeRoleQuick with the role and the map id; this
        // dialog stays open.
        view.findViewById(R.id.imv_go).setOnClickListener(v -> {
            UserActions.removeRoleQuick(activity, roleId, bean.map_id);
        });
        final View imvShare = view.findViewById(R.id.imv_share);
        imvShare.setOnClickListener(v -> {
            onMapUnlockShareClick(imvShare, drawCityEnum, bean, activity, coverUrl, v);
        });

        return dialog;
    }

    /**
     * Opens a share poster for a card, using the cached current role when available and otherwise
     * loading the last role first. The button is disabled during the lookup and re-enabled on
     * every outcome.
     */
    public static void shareCardOnClick(ImageView imvShare, BaseActivity activity, CardListBean.CardListDTO dto, String coverUrl, View v) {
        imvShare.setEnabled(false);
        RoleRoleAll.RoleListDTO role = UserActions.getCurrentRole(activity);
        if (role != null) {
            imvShare.setEnabled(true);
            ShareHelper.createRpgDrawPosterDialog(activity, role, UrlBuilder.getShareUrl(), dto, coverUrl);
        } else {
            // If the lookup fails, the button is enabled again but no poster is shown.
            UserActions.loadLastRole(activity, new ResultCallback<RoleRoleAll.RoleListDTO>() {
                @Override
                public void onSuccess(RoleRoleAll.RoleListDTO roleEntity) {
                    imvShare.setEnabled(true);
                    ShareHelper.createRpgDrawPosterDialog(activity, roleEntity, UrlBuilder.getShareUrl(), dto, coverUrl);
                }

                @Override
                public void onFailure(Object e) {
                    imvShare.setEnabled(true);
                }
            });
        }
    }

    /**
     * Shares a poster for an unlocked handbook pack. The card image is a local resource when the
     * enum is known and the cardImage URL otherwise, since a CardListDTO carries either imgId or
     * card_image.
     */
    private static void onCityUnlockShareClick(View imvShare, DrawCityEnum drawCityEnum, String cardImage, BaseActivity activity, String cityName, View v) {
        imvShare.setEnabled(false);

        // A new DTO is built per tap, so repeated shares never reuse or change each other's card
        // data.
        CardListBean.CardListDTO dto = new CardListBean.CardListDTO();
        if (drawCityEnum != null) {
            dto.imgId = drawCityEnum.getCityImageUnlockAllImgResId();
        } else {
            dto.card_image = cardImage;
        }
        RoleRoleAll.RoleListDTO role = UserActions.getCurrentRole(activity);
        if (role != null) {
            imvShare.setEnabled(true);
            ShareHelper.showRpgDrawPoster(activity, role, UrlBuilder.getShareUrl(), dto, cityName, activity.getString(R.string.str_rd_illustrated_handbook_unlock_share_desc));
        } else {
            UserActions.loadLastRole(activity, new ResultCallback<RoleRoleAll.RoleListDTO>() {
                @Override
                public void onSuccess(RoleRoleAll.RoleListDTO role) {
                    imvShare.setEnabled(true);
                    ShareHelper.showRpgDrawPoster(activity, role, UrlBuilder.getShareUrl(), dto, cityName, activity.getString(R.string.str_rd_illustrated_handbook_unlock_share_desc));
                }

                @Override
                public void onFailure(Object e) {
                    imvShare.setEnabled(true);
                }
            });
        }
    }

    /**
     * Same flow as onCityUnlockShareClick for a new map: the image is the enum's city image or
     * bean.picture_logo, and the title and description are the map name and the new-map share
     * text.
     */
    private static void onMapUnlockShareClick(View imvShare, DrawCityEnum drawCityEnum, RpgMapCityBean bean, BaseActivity activity, String coverUrl, View v) {
        imvShare.setEnabled(false);

        CardListBean.CardListDTO dto = new CardListBean.CardListDTO();
        if (drawCityEnum != null) {
            dto.imgId = drawCityEnum.getCityImageImgResId();
        } else {
            dto.card_image = bean.picture_logo;
        }
        RoleRoleAll.RoleListDTO role = UserActions.getCurrentRole(activity);
        if (role != null) {
            imvShare.setEnabled(true);
            ShareHelper.showRpgDrawPoster(activity, role, UrlBuilder.getShareUrl(), dto, bean.map_name, activity.getString(R.string.str_rm_new_map_unlock_share_d));
        } else {
            UserActions.loadLastRole(activity, new ResultCallback<RoleRoleAll.RoleListDTO>() {
                @Override
                public void onSuccess(RoleRoleAll.RoleListDTO role) {
                    imvShare.setEnabled(true);
                    ShareHelper.showRpgDrawPoster(activity, role, UrlBuilder.getShareUrl(), dto, bean.map_name, activity.getString(R.string.str_rm_new_map_unlock_share_d));
                }

                @Override
                public void onFailure(Object e) {
                    imvShare.setEnabled(true);
                }
            });
        }
    }

    /**
     * Shows a pager of soul egg pages: one description page and three egg previews always, plus
     * one sign-in day page for each stage above 1, up to 4. It opens on the page that matches
     * index, and the result is built as a touch-cancelable dialog.
     */
    public static Dialog createSelectEggDialog(Activity activity, int stage, int index, boolean fromSign) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.lay_select_egg_pop, null, false);

        ImageView imvLeft = view.findViewById(R.id.imv_left);
        ImageView imvRight = view.findViewById(R.id.imv_right);
        TextView tvIndex = view.findViewById(R.id.tv_index);
        ViewPager2 viewPager2 = view.findViewById(R.id.vp_content);

        // Outside the game channel the cancel image depends on stage: stages below 5 show the
        // continue image and 5 or higher show the i-know image. On the game channel the layout's
        // own image stays.
        if (!ViewHelper.isGameChannel(activity)) {
            ImageView tvCancel = view.findViewById(R.id.tv_cancel);
            tvCancel.setImageResource(stage < 5 ? R.drawable.ic_select_egg_pop_continue :
                    R.drawable.ic_select_egg_pop_i_know2);
        }

        // The counter's total is fixed at 8 whatever the page count; 8 is the size of the list
        // when stage is 5 or more.
        tvIndex.setText(index + "/8");
        List<BannerImageBean> datasNew = new ArrayList<>();

        BannerImageBean bean0 = new BannerImageBean();
        bean0.nativeResID = R.drawable.ic_select_egg_desc;
        datasNew.add(bean0);

        // 所有灵魂蛋
        BannerImageBean bean1 = new BannerImageBean();
        bean1.nativeResID = R.drawable.ic_rpg_soul_preview0;
        datasNew.add(bean1);
        BannerImageBean bean2 = new BannerImageBean();
        bean2.nativeResID = R.drawable.ic_rpg_soul_preview1;
        datasNew.add(bean2);
        BannerImageBean bean3 = new BannerImageBean();
        bean3.nativeResID = R.drawable.ic_rpg_soul_preview2;
        datasNew.add(bean3);

        // Each stage threshold adds one day page, so stage 1 gives 4 pages, stage 3 gives 6 pages,
        // and stage 5 or more gives the full 8.
        if (stage > 1) {
            BannerImageBean bean4 = new BannerImageBean();
            bean4.nativeResID = R.drawable.ic_rpg_sign_day1_desc;
            datasNew.add(bean4);
        }
        if (stage > 2) {
            BannerImageBean bean5 = new BannerImageBean();
            bean5.nativeResID = R.drawable.ic_rpg_sign_day2_desc;
            datasNew.add(bean5);
        }
        if (stage > 3) {
            BannerImageBean bean6 = new BannerImageBean();
            bean6.nativeResID = R.drawable.ic_rpg_sign_day3_desc;
            datasNew.add(bean6);
        }
        if (stage > 4) {
            BannerImageBean bean7 = new BannerImageBean();
            bean7.nativeResID = R.drawable.ic_rpg_sign_day4_desc;
            datasNew.add(bean7);
        }

        final BannerImageAdapter fragmentAdapter = new BannerImageAdapter();
        fragmentAdapter.setList(datasNew);
        // The offscreen limit equals the page count, so every page stays built and swiping never
        // reloads an image.
        viewPager2.setOffscreenPageLimit(datasNew.size());
        viewPager2.setAdapter(fragmentAdapter);
        // Registered before the initial setCurrentItem, so jumping away from page 0 updates the
        // counter and arrows; the counter shows position + 1 over 8.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tvIndex.setText((position + 1) + "/8");

                imvLeft.setVisibility(position != 0 ? View.VISIBLE : View.INVISIBLE);
                // The right arrow is hidden on the last page and the left arrow on the first,
                // matching the range setCurrentItem can reach.
                imvRight.setVisibility(position == datasNew.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                imvRight.setImageResource(position == datasNew.size() - 1 ? R.drawable.ic_select_egg_pop_right_gray :
                        R.drawable.ic_select_egg_pop_right);
            }
        });

        imvLeft.setOnClickListener(v -> {
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1);
        });
        imvRight.setOnClickListener(v -> {
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
        });
        // index 1 opens the description page 0, and any other index opens page index + 2; for
        // example index 2 opens page 4, the first day page, which exists only when stage is above
        // 1.
        viewPager2.setCurrentItem(index == 1 ? index - 1 : index + 2, false);

        return DialogFactory.createShownDialogTouchCancelable(activity,
                view, Gravity.CENTER, false, false, false);
    }

    /**
     * Shows a full-screen card detail. The name, background and picture each come from a server
     * value when present and a local resource otherwise, and the buttons call removeRole or share
     * the card.
     */
    public static Dialog createIllustratedDetailsDialog(BaseActivity activity, long roleId, int sceneType, CardListBean.CardListDTO dto, String coverUrl) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.lay_illustrated_handbook_details_pop, null, false);
        TextView tvName = view.findViewById(R.id.tv_name);
        // A non-empty card_name wins; otherwise card_name_id is used as a string resource when it
        // is non-zero. With neither, the layout's default text stays.
        if (!TextUtils.isEmpty(dto.card_name)) {
            tvName.setText(dto.card_name);
        } else {
            if (dto.card_name_id != 0) {
                tvName.setText(dto.card_name_id);
            }
        }
        ImageView imvBg = view.findViewById(R.id.imv_bg);
        if (imvBg != null) {
            // The background is looked up from card_level through DrawItemTypeEnum and applied
            // only when the layout has an imv_bg view.
            DrawItemTypeEnum drawItemTypeEnum = DrawItemTypeEnum.createDrawItemTypeEnum(dto.card_level);
            imvBg.setImageResource(drawItemTypeEnum.getBgResId());
        }
        ImageView imvImg = view.findViewById(R.id.imv_img);
        // The card image URL is preferred, and imgId is used only as a fallback when the URL is
        // empty.
        if (!TextUtils.isEmpty(dto.card_image)) {
            ImageLoader2.loadUrlImage(activity, dto.card_image, imvImg);
        } else {
            if (dto.imgId != 0) {
                ImageLoader2.loadResourceImage(activity, dto.imgId, imvImg);
            }
        }

        final Dialog dialog = DialogFactory.createShownDialogCancelable(activity, view, Gravity.CENTER, false, false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        View imvInteractionGo = view.findViewById(R.id.imv_interaction_go);
        imvInteractionGo.setOnClickListener(v -> {
            // The dialog is passed along with the ids, so removeRole receives the dialog itself
            // alongside the scene data.
            UserActions.removeRole(activity, roleId, sceneType, dto.scene_id, dialog);
        });
        ImageView imvInteractionShare = view.findViewById(R.id.imv_interaction_share);
        imvInteractionShare.setOnClickListener(v -> {
            shareCardOnClick(imvInteractionShare, activity, dto, coverUrl, v);
        });
        return dialog;
    }

    /**
     * Shows the set-background guide at most once ever for this preference store; tapping anywhere
     * on it closes it.
     */
    public static void showRpgSetBgGuideDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        boolean shown = SpUtils.getBoolean(activity, SpUtils.KEY_SHOW_RPG_SET_BG_GUIDE_POP, false);
        if (shown) {
            return;
        }
        // The flag is stored before the dialog is built, so even a guide that fails to appear
        // counts as shown.
        SpUtils.putBoolean(activity, SpUtils.KEY_SHOW_RPG_SET_BG_GUIDE_POP, true);

        View view = LayoutInflater.from(activity).inflate(R.layout.lay_rpg_set_bg_guide_pop, null, false);
        final Dialog dialog = DialogFactory.createShownDialogTouchCancelable(activity, view, Gravity.TOP, false, true, true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        view.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Fills a purchase-success dialog for a background; an existing dialog passed in is filled
     * again instead of a new one being built. Without an image URL, the set-background and share
     * buttons are disabled and use their greyed images.
     */
    public static Dialog createDressUpBuySuccessDialog(Dialog dialog, BaseActivity activity, RpgChatSetBg bg) {
        if (activity == null || activity.isFinishing() || bg == null) {
            return null;
        }
        // A null dialog means first use, so the layout is inflated and a touch-cancelable dialog
        // is created; a given dialog must already hold this layout, since every view below is
        // found by id.
        if (dialog == null) {
            final View view = LayoutInflater.from(activity).inflate(R.layout.lay_rpg_dress_up_buy_success_pop, null, false);
            dialog = DialogFactory.createShownDialogTouchCancelable(activity,
                    view, Gravity.CENTER, false, false, false);
        }

        final TextView tvDesc = dialog.findViewById(R.id.tv_desc);
        String desc = String.format(activity.getString(R.string.str_rdu_dress_up_buy_s), bg.item_name);
        tvDesc.setText(desc);
        final View llCover = dialog.findViewById(R.id.lay_cover);
        final ImageView imvCover = dialog.findViewById(R.id.imv_cover);
        // hasCover decides everything below: which placeholder shows, and whether both action
        // buttons are enabled.
        boolean hasCover = !TextUtils.isEmpty(bg.image_url);
        if (hasCover) {
            llCover.setVisibility(View.GONE);
            imvCover.setVisibility(View.VISIBLE);
            ImageLoader2.loadUrlImage(activity, bg.image_url, imvCover);
        } else {
            llCover.setVisibility(View.VISIBLE);
            imvCover.setVisibility(View.GONE);
        }
        dialog.getWindow().setLayout(DisplayUtils.dpToPx(activity, 316), ViewGroup.LayoutParams.WRAP_CONTENT);

        final ImageView imvSetBg = dialog.findViewById(R.id.imv_set_bg);
        // setOnClickListener replaces any earlier listener, so a reused dialog always acts on the
        // current bg.
        imvSetBg.setOnClickListener(v -> {
            Bundle bd = new Bundle();
            bd.putLong("intent_extra_data", UserUtils.getUserRoleId(activity));
            NavigationHelper.startActivityPlain(activity, RpgChatSetBgActivity.class, bd);
        });
        final ImageView imvShare = dialog.findViewById(R.id.imv_share);
        imvShare.setOnClickListener(v -> {
            // Sharing builds a one-picture memorial poster from the background image; with no
            // current role the tap does nothing.
            final RoleRoleAll.RoleListDTO entity = UserActions.getCurrentRole(activity);
            if (entity != null) {
                List<Memorial.MemorialChild> datas = new ArrayList<>();
                Memorial.MemorialChild child = new Memorial.MemorialChild();
                child.picture = bg.image_url;
                datas.add(child);
                Dialog dialog1 = ShareHelper.createMemorialPosterDialog(activity, entity, UrlBuilder.getShareUrl(), datas, desc);
                // The poster's cover view is resized to 273 dp wide with adjusted bounds and
                // centred, then reloaded with the same picture.
                ImageView imvCover2 = dialog1.findViewById(R.id.imv_cover);
                imvCover2.setAdjustViewBounds(true);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(activity, 273f),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                imvCover2.setLayoutParams(layoutParams);
                ImageLoader2.loadUrlImage(activity, child.picture, imvCover2);
            }
        });

        imvSetBg.setImageResource(hasCover ? R.drawable.ic_rpg_dress_up_buy_success_pop_bg :
                R.drawable.ic_rpg_dress_up_buy_success_pop_bg_u);
        imvSetBg.setEnabled(hasCover);
        imvShare.setImageResource(hasCover ? R.drawable.ic_rpg_dress_up_buy_success_pop_share :
                R.drawable.ic_rpg_dress_up_buy_success_pop_share_u);
        imvShare.setEnabled(hasCover);

        return dialog;
    }

    /**
     * Posts a comment on a moment, or a reply when commentBean is given; on success the new
     * comment is appended to itemData locally so the caller can redraw without reloading.
     */
    public static void showCommentReplyDialog(BaseActivity activity, long roleId, RpgCircleBean.MomentListDTO itemData,
                                              RpgCircleBean.MomentListDTO.CommentListDTO commentBean, ResultCallback<String> callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final View view = LayoutInflater.from(activity).inflate(R.layout.lay_comment_reply_pop, null, false);
        final Dialog dialog = DialogFactory.createDialog(activity, view, Gravity.BOTTOM, false, true, true, false);

        final EditText etInput = dialog.findViewById(R.id.et_input);
        // Reply mode changes the hint to "@name" and sends the replied comment's id and role id; a
        // top-level comment sends 0 for both.
        final boolean isReply = commentBean != null;
        if (isReply) {
            etInput.setHint("@" + commentBean.role_name);
        }
        dialog.findViewById(R.id.tv_publish).setOnClickListener(view1 -> {
            if (!activity.ensureNetwork()) {
                return;
            }
            // The text is read as it is at tap time; empty text is refused before any request,
            // with a toast.
            final String content = etInput.getText().toString();
            if (TextUtils.isEmpty(content)) {
                activity.toast(R.string.str_acd_input_h);
                return;
            }
            ApiClient.postRoleMomentComment(roleId, itemData.id, content, isReply ? commentBean.id : 0L, isReply ? commentBean.role_id : 0L,
                    new ApiCallback.ResultCallback<BaseResultBean<RoleMomentCommentResult>>(activity) {
                        @Override
                        public void onSuccess(BaseResultBean<RoleMomentCommentResult> bean) {
                            if (bean.isSuccess()) {
                                // 评论成功
                                activity.toast(R.string.str_acd_comment_success);

                                // This local copy mirrors what was posted: its id is the server's
                                // comment_id, and the author fields come from the stored user.
                                RpgCircleBean.MomentListDTO.CommentListDTO item = new RpgCircleBean.MomentListDTO.CommentListDTO();
                                item.id = bean.data.comment_id;
                                item.moment_id = itemData.id;
                                item.text = content;

                                // 评论人角色基本信息
                                item.role_id = roleId;
                                item.uid = UserUtils.getUserUid(activity);
                                item.role_name = UserUtils.getUserName(activity);
                                item.role_avatar = UserUtils.getUserAvatar(activity);

                                // 如果是回复人信息也要有
                                item.to_comment_id = isReply ? commentBean.id : 0L;
                                // 被评论人id
                                item.to_role_id = isReply ? commentBean.role_id : 0L;
                                item.to_role_name = isReply ? commentBean.role_name : "";
                                item.to_uid = isReply ? commentBean.uid : "";

                                // A null comment list is created on first use, so the moment's own
                                // object now holds the new comment.
                                if (itemData.comment_list == null) {
                                    itemData.comment_list = new ArrayList<>();
                                }
                                itemData.comment_list.add(item);

                                // The callback runs before dismissal and receives null rather than
                                // the comment; the caller reads the comment from
                                // itemData.comment_list.
                                if (callback != null) {
                                    callback.onSuccess(null);
                                }
                                dialog.dismiss();
                            } else {
                                if (callback != null) {
                                    callback.onFailure(null);
                                }
                                activity.handleResult(bean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (callback != null) {
                                callback.onFailure(null);
                            }
                        }
                    });
        });
        // The show listener must be set before show() below; the 80 ms delay lets the window get
        // focus before the keyboard is requested.
        dialog.setOnShowListener(dialogInterface -> {
            etInput.postDelayed(() -> {
                KeyboardUtils.showKeyboard(etInput);
            }, 80);
        });
        dialog.show();
    }

    /**
     * Shows a description bubble next to rootView, with nothing to tap; it closes on an outside
     * touch.
     */
    public static void showRpgCircleDescPopup(Activity activity, View rootView) {
        if (activity == null || activity.isFinishing() || rootView == null) {
            return;
        }
        final View view = LayoutInflater.from(activity).inflate(R.layout.lay_rpg_circle_desc_pop, null, false);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(true);

        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = -view.getMeasuredWidth();
        int y = -view.getMeasuredHeight();
        // It sits one popup width to the left plus 36 dp, and is raised by a fifth of its height;
        // a 200 px high popup moves up 40 px.
        popupWindow.showAsDropDown(rootView, x + DisplayUtils.dpToPx(activity, 36), y / 5);
    }

    /**
     * Shows a gallery of images that can be swiped; cancel opens the circle or memorial screen for
     * the role, and OK shares the current image as a memorial poster.
     */
    public static Dialog createInteractionBackDialog(Activity activity, RoleRoleAll.RoleListDTO role,
                                                     boolean isProbiusCircle, List<BannerImageBean> list) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final View view = View.inflate(activity, R.layout.lay_rpg_interaction_img_back_dialog, null);
        final Dialog dialog = DialogFactory.createShownDialogTouchCancelable(activity, view, Gravity.CENTER,
                false, false, false);
        dialog.getWindow().setLayout(ScreenUtil.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        Banner banner = dialog.findViewById(R.id.lay_banner);
        TextView tvIndex = dialog.findViewById(R.id.tv_index);
        ImageView layCancel = dialog.findViewById(R.id.lay_cancel);
        ImageView layOk = dialog.findViewById(R.id.lay_ok);

        BannerImageAdapter mAdapter = new BannerImageAdapter();
        mAdapter.setCornerRadius(5);
        mAdapter.setBorderWidth(4);
        mAdapter.setBorderColor(activity.getResources().getColor(R.color.color_white));
        banner.setOffscreenPageLimit(3);
        // The page margin is 20% of the screen width, so on a 1080 px screen the side pages peek
        // in by 216 px around the centred page.
        int horizontal = (int) (ScreenUtil.getScreenWidth() * 0.2);
        banner.setPageMargin(horizontal, DisplayUtils.dpToPx(activity, 10));
        banner.setAutoPlay(false);
        banner.addPageTransformer(new ScaleInTransformer(0.72f));
        // The counter is computed from banner.getCurrentPager() + 1 over list.size(); for example
        // the second of five images shows 2 and 5.
        banner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                tvIndex.setText(String.format(activity.getString(R.string.str_rm_rpg_interaction_img_index),
                        banner.getCurrentPager() + 1, list.size()));
            }
        });

        mAdapter.setList(list);
        // The adapter is attached starting at page 0, after the listener above is set.
        banner.setAdapter(mAdapter, 0);

        // isProbiusCircle picks the circle screen (opened with false) or the memorial screen for
        // role.id, and the dialog closes after navigating.
        layCancel.setOnClickListener(v -> {
            if (isProbiusCircle) {
                NavigationHelper.openRpgCircle(activity, role.id, false);
            } else {
                NavigationHelper.openRpgMemorial(activity, role.id);
            }
            dialog.dismiss();
        });
        // The share dialog can open many times, because this button never dismisses the gallery.
        layOk.setOnClickListener(v -> {
            // 开始分享
            int index = banner.getCurrentPager();

            // The shared picture is the adapter item at the banner's current page, wrapped as a
            // single memorial child.
            List<Memorial.MemorialChild> datas = new ArrayList<>();
            Memorial.MemorialChild child = new Memorial.MemorialChild();
            child.picture = mAdapter.getData().get(index).image_url;
            datas.add(child);
            ShareHelper.createMemorialPosterDialog(activity, role, UrlBuilder.getShareUrl(), datas, activity.getString(R.string.str_rm_share_desc));
        });
        return dialog;
    }

    /**
     * Shows five sign-in day slots filled from the hatch steps and a gift button for the five-day
     * reward. The reward state is loaded separately, and claiming it calls the callback.
     */
    public static Dialog createSignBookDialog(Activity activity, List<HatchInfo.StepListDTO> steps, SimpleCallback callback) {
        if (activity == null || activity.isFinishing() || steps == null) {
            return null;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.lay_sign_book_pop, null, false);
        SignView part1 = view.findViewById(R.id.lay_day_1);
        SignView part2 = view.findViewById(R.id.lay_day_2);
        SignView part3 = view.findViewById(R.id.lay_day_3);
        SignView part4 = view.findViewById(R.id.lay_day_4);
        SignView part5 = view.findViewById(R.id.lay_day_5);
        // Every slot first gets the empty image, the gift image and its day label, so days with no
        // matching step still look blank.
        part1.setImages(R.drawable.ic_sign_view_empty, R.drawable.ic_sign_gift_5, R.drawable.ic_sign_day_1);
        part2.setImages(R.drawable.ic_sign_view_empty, R.drawable.ic_sign_gift_5, R.drawable.ic_sign_day_2);
        part3.setImages(R.drawable.ic_sign_view_empty, R.drawable.ic_sign_gift_5, R.drawable.ic_sign_day_3);
        part4.setImages(R.drawable.ic_sign_view_empty, R.drawable.ic_sign_gift_5, R.drawable.ic_sign_day_4);
        part5.setImages(R.drawable.ic_sign_view_empty, R.drawable.ic_sign_gift_5, R.drawable.ic_sign_day_5);
        for (HatchInfo.StepListDTO item : steps) {
            // Steps 1 and below, and 6 and above, have no choice image. Step 6 only switches day 5
            // to its finished images, and every one of these steps is then skipped.
            if (item.step <= 1 || item.step >= 6) {
                if (item.step == 6) {
                    part5.setImages(R.drawable.ic_sign_view_empty5, R.drawable.ic_sign_gift_5_un, R.drawable.ic_sign_day_5);
                    part5.setImvImgSelectShow(true);
                }
                continue;
            }
            // Steps 2 to 5 map to days 1 to 4, and choice is one-based; step 3 with choice 2 reads
            // getInteractionBeans(2).get(1) and fills day 2.
            int res = ViewHelper.getInteractionBeans(item.step - 1).get(item.choice - 1).content;
            if (item.step == 2) {
                part1.setImages(res, R.drawable.ic_sign_gift_5_un, R.drawable.ic_sign_day_1);
                part1.setImvImgSelectShow(true);
            } else if (item.step == 3) {
                part2.setImages(res, R.drawable.ic_sign_gift_5_un, R.drawable.ic_sign_day_2);
                part2.setImvImgSelectShow(true);
            } else if (item.step == 4) {
                part3.setImages(res, R.drawable.ic_sign_gift_5_un, R.drawable.ic_sign_day_3);
                part3.setImvImgSelectShow(true);
            } else if (item.step == 5) {
                part4.setImages(res, R.drawable.ic_sign_gift_5_un, R.drawable.ic_sign_day_4);
                part4.setImvImgSelectShow(true);
            }
        }
        TextView tvSignNum = view.findViewById(R.id.tv_sign_num);

        final ImageView imvSignGiftFull = view.findViewById(R.id.imv_sign_gift_full);
        // A successful claim disables the button and greys it before calling the callback; an
        // unsuccessful response changes nothing and gives no message.
        imvSignGiftFull.setOnClickListener(v -> {
            ApiClient.claimCheckInAward(new ApiCallback.ResultCallback<BaseResultBean>(activity) {
                @Override
                public void onSuccess(BaseResultBean bean) {
                    if (bean.isSuccess()) {
                        ToastUtils.showResource(activity, R.string.str_le_get_award_s);
                        imvSignGiftFull.setEnabled(false);
                        imvSignGiftFull.setImageResource(R.drawable.ic_sign_gift_full_un);
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }
                }
            });
        });

        // The button stays disabled until check-in info arrives, so it cannot be tapped before the
        // reward state is known.
        imvSignGiftFull.setEnabled(false);
        ApiClient.getCheckInInfo(new ApiCallback.ResultCallback<BaseResultBean<RoleCheckInInfo>>(activity) {
            @Override
            public void onSuccess(BaseResultBean<RoleCheckInInfo> bean) {
                if (bean.isSuccess() && bean.data != null) {
                    // When the count is 5 and the award is not yet taken, the button is enabled
                    // and clicked automatically, which sends the claim at once.
                    tvSignNum.setText(String.format(activity.getString(R.string.str_le_sign_full_f), bean.data.continuation_count));

                    // 如果当日已签到且没领取礼物,显示领取礼物;
                    if (bean.data.continuation_count == 5) {
                        imvSignGiftFull.setImageResource(bean.data.award_got ? R.drawable.ic_sign_gift_full_un :
                                R.drawable.ic_sign_gift_full_earn);
                        imvSignGiftFull.setEnabled(!bean.data.award_got);
                        if (!bean.data.award_got) {
                            imvSignGiftFull.performClick();
                        }
                    } else if (steps.size() > bean.data.continuation_count + 1) {
                        // With fewer than 5 days, the gift is shown greyed when steps.size()
                        // exceeds count + 1; for example 4 steps with a count of 2 gives 4 > 3.
                        imvSignGiftFull.setImageResource(R.drawable.ic_sign_gift_full_un);
                    }
                }
            }
        });

        return DialogFactory.createShownDialogCancelable(activity,
                view, Gravity.CENTER, false, false);
    }

    /**
     * Uses the default sort item layout; all else is as in createSortByTypeDialog.
     */
    public static Dialog createDefaultSortByTypeDialog(BaseActivity activity, List<StringKeyValueBean> datas, String title, SimpleCallback callback) {
        return createSortByTypeDialog(activity, datas, title, R.layout.adapter_list_sort_type_item, callback);
    }

    /**
     * Shows a bottom list of options; tapping one hands its StringKeyValueBean to the callback and
     * closes the dialog. The callback is called without a null check, so callers must pass one.
     */
    public static Dialog createSortByTypeDialog(BaseActivity activity, List<StringKeyValueBean> datas, String title, int layoutResId, SimpleCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final View view = LayoutInflater.from(activity).inflate(R.layout.lay_sort_by_type, null, false);
        LinearLayout layMain = view.findViewById(R.id.lay_main);
        TextView tvTitle = view.findViewById(R.id.tv_title);

        // An empty or null title hides the title view entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        final Dialog dialog = DialogFactory.createShownDialogCancelable(activity, view, Gravity.BOTTOM, true, true);
        // The list is built by ViewHelper and added to lay_main below the title; the tap position
        // indexes straight into datas.
        RecyclerView recyclerView = ViewHelper.setupRecyclerView(activity, null, datas, layoutResId, (adapter, view1, position) -> {
            callback.onSuccess(datas.get(position));
            dialog.dismiss();
        });
        layMain.addView(recyclerView);

        // The window is square, with the screen width used for both sides; for example 1080 × 1080
        // px on a 1080 px wide screen.
        int screenSize = ScreenUtil.getScreenWidth();
        dialog.getWindow().setLayout(screenSize, screenSize);

        return dialog;
    }

}
