/*
 * Shows the membership purchase screen: the commodity list loads into a horizontal card list, and
 * choosing a card rebuilds the rights grid and the projected expiry text. Each onResume reloads
 * the profile and VIP state. The projected expiry text depends on three fields: selectedCommodity,
 * userVip and vipEndTime. The commodity list and the VIP info arrive asynchronously in either
 * order, so both paths call updateExpirationText. Buying needs the agreement toggle selected and a
 * selected commodity; it then opens a confirm dialog, and for event business types 18 and 19
 * onMoonEvent opens the pay status page.
 */
package art.ailysee.android.ui.activity.my;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import art.ailysee.android.R;
import art.ailysee.android.adapter.ImgTextAdapter;
import art.ailysee.android.adapter.MemberTypeListAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.other.OrderPayStatusParam;
import art.ailysee.android.bean.other.PayType;
import art.ailysee.android.bean.other.StringKeyValueBean;
import art.ailysee.android.bean.result.UserMeVip;
import art.ailysee.android.bean.result.UserProfile;
import art.ailysee.android.bean.result.VipCommodityList;
import art.ailysee.android.databinding.ActivityMemberCenterBinding;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import pay.PayStatusHolder;

import api2.ApiCallback;
import api2.ApiClient;
import api2.UrlBuilder;

import callback.ResultCallback;
import callback.SimpleCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;
import app.util.DisplayUtils;
import app.util.ImageLoader2;
import app.util.NavigationHelper;
import app.util.PopupDialogs;
import app.util.PriceFormatter;
import app.util.ScreenUtil;
import app.util.StatusBarUtils;
import app.util.UrlUtils;
import app.util.UserActions;
import util.UserUtils;

public class MemberCenterActivity extends BaseActivity<ActivityMemberCenterBinding> implements View.OnClickListener {

    /**
     * Holds the commodity list; selectCommodity indexes into its data, so positions must come from
     * this adapter.
     */
    public MemberTypeListAdapter typeAdapter;
    /**
     * Stays null until loadCommodities returns a non-empty list, and while null the Open Now
     * button does nothing.
     */
    public VipCommodityList selectedCommodity;

    /**
     * Dismissed by both payment callbacks and by onMoonEvent, whichever runs first.
     */
    public Dialog vipPayDialog;

    public UserProfile userProfile;
    public UserMeVip userVip;
    /**
     * Holds the VIP end date as "yyyy-MM-dd", set only for a member with a non-empty end_time;
     * otherwise it keeps its previous value.
     */
    public String vipEndTime;

    /**
     * Maps scrollY over 0..scrollRange to a title background alpha of 0..255. For example, with
     * scrollRange 450px (150dp at 3x density) and scrollY 225, alpha is 127.5, which is not above
     * 130, so the text stays white, the light status bar is cleared and the back icon stays
     * selected. A negative scrollY matches neither branch and changes nothing.
     */
    private void updateTitleAlpha(int scrollRange, int darkTextColor, int whiteTextColor, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (binding.layTitle == null) {
            return;
        }
        if (scrollY <= scrollRange && scrollY >= 0) {
            float scale = (float) scrollY / scrollRange;
            float alpha = scale * 255;
            // mutate() gives this view its own drawable state, so the alpha change does not carry
            // over to other users of the same colour drawable.
            binding.layTitle.getBackground().mutate().setAlpha((int) alpha);

            titleBar.getTvTitle().setTextColor(alpha > 130 ? darkTextColor : whiteTextColor);

            if (alpha > 130) {
                StatusBarUtils.setLightStatusBar(this);
            } else {
                StatusBarUtils.clearLightStatusBar(this);
            }

            // The selected state of the back icon tracks the transparent phase: true while alpha
            // is at most 130.
            imvLeftBack.setSelected(alpha > 130 ? false : true);
        } else if (scrollY > scrollRange) {
            imvLeftBack.setSelected(false);
            titleBar.getTvTitle().setTextColor(darkTextColor);
            StatusBarUtils.setLightStatusBar(this);
            binding.layTitle.getBackground().mutate().setAlpha(255);
        }
    }

    @Override
    public void init() {
        StatusBarUtils.setTransparentStatusBar(this);

        imvLeftBack.setSelected(true);
        // Starts as a fully transparent white background, which matches scrollY 0 in
        // updateTitleAlpha.
        binding.layTitle.setBackgroundResource(R.color.color_white);
        binding.layTitle.getBackground().mutate().setAlpha(0);

        int whiteTextColor = getColorValue(R.color.white_text);
        int darkTextColor = getColorValue(R.color.color_111518);
        int scrollRange = DisplayUtils.dpToPx(this, 150);
        binding.scrollMain.setOnScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            updateTitleAlpha(scrollRange, darkTextColor, whiteTextColor, scrollX, scrollY, oldScrollX, oldScrollY);
        });

        // The status bar is transparent and the window is not fitted to system windows, so the
        // title bar is pushed down by the status bar height and the top image grows to cover it
        // plus 170dp.
        int statusBarHeight = ScreenUtil.getStatusBarHeight(currentActivity);
        ((FrameLayout.LayoutParams) binding.baseTitleBar.getLayoutParams()).topMargin = statusBarHeight;
        ((RelativeLayout.LayoutParams) binding.imvTopBg.getLayoutParams()).height = statusBarHeight + DisplayUtils.dpToPx(currentActivity, 170);

        binding.imvAgree.setOnClickListener(this);
        binding.tvMemberServiceAgreement.setOnClickListener(this);
        binding.tvOpenNow.setOnClickListener(this);
        binding.tvMemberSpecialGroup.setOnClickListener(this);

        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(currentActivity);
        typeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyList.setLayoutManager(typeLayoutManager);
        binding.recyList.addItemDecoration(new RecycleViewDivider(currentActivity, LinearLayoutManager.HORIZONTAL, DisplayUtils.dpToPx(currentActivity, 13), false));
        typeAdapter = new MemberTypeListAdapter();
        // Fits three cards across. For example, on a 1080px screen at 3x density, 58dp is 174px,
        // so (1080 - 174) / 3 = 302px per card.
        typeAdapter.setItemWidth((ScreenUtil.getScreenWidth() - DisplayUtils.dpToPx(currentActivity, 58)) / 3);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onTypeSelected(adapter, view, position);
        });
        binding.recyList.setAdapter(typeAdapter);

        // The four-column grid gets its adapter only later, in selectCommodity.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(currentActivity, 4);
        binding.recyMemberRights.setLayoutManager(gridLayoutManager);
        // Loads asynchronously; the first commodity is auto-selected when the list arrives.
        loadCommodities();
        ImageLoader2.loadImageNoCache(currentActivity, UrlUtils.trimUrl("https://assets.example/vipintro.png"), binding.imvDesc);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The agreement toggle only flips its selected state, and that state alone gates the Open
        // Now branch.
        if (id == R.id.imv_agree) {
            binding.imvAgree.setSelected(!binding.imvAgree.isSelected());
        } else if (id == R.id.imv_invite_friends || id == R.id.tv_free_get_member) {
            NavigationHelper.openMyInvitation(currentActivity);
        } else if (id == R.id.lay_member_rights) {
            toast(R.string.str_mc_rights_details);
        } else if (id == R.id.tv_member_service_agreement) {
            // The agreement page URL is built from the API base URL with the two boolean flags
            // shown.
            String url = UrlBuilder.buildUrl(UrlBuilder.getBaseUrl(), true, false);
            NavigationHelper.openWebUrl(this, url, getString(R.string.str_member_service_agreement_t));
        } else if (id == R.id.tv_member_special_group) {
            PopupDialogs.showSpecialGroupDialog(currentActivity);
        } else if (id == R.id.tv_open_now) {
            if (binding.imvAgree.isSelected()) {
                if (selectedCommodity != null) {
                    // Clears any earlier order status, so onMoonEvent opens a status page only if
                    // this purchase sets a new one.
                    PayStatusHolder.orderPayStatusParam = null;
                    String title = String.format(getString(R.string.str_vip_title_f), selectedCommodity.name);
                    String price = String.format(currentActivity.getString(R.string.str_vip_price_f),
                            PriceFormatter.formatPrice(selectedCommodity.discount_price));
                    // The dialog reports the chosen PayType; the failure callback does nothing, so
                    // closing it without choosing leaves the screen as it was.
                    vipPayDialog = PopupDialogs.createConfirmOrderDialog(currentActivity, title, price, new ResultCallback<PayType>() {
                        @Override
                        public void onSuccess(PayType payType) {
                            currentActivity.showLoading();
                            // Both outcomes hide the loading view and close the dialog; the pay
                            // status page is reached through onMoonEvent, not here.
                            UserActions.payVipCommodity(currentActivity, selectedCommodity, payType, new SimpleCallback() {
                                @Override
                                public void onSuccess(Object data) {
                                    dismissLoading();
                                    vipPayDialog.dismiss();
                                }

                                @Override
                                public void onFailure(Object result) {
                                    dismissLoading();
                                    vipPayDialog.dismiss();
                                }
                            });
                        }

                        @Override
                        public void onFailure(Object result) {

                        }
                    });
                }
            } else {
                toast(R.string.str_member_service_agreement_toast);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These flags pair with the transparent status bar and the manual title bar margin set in
        // init.
        noStatusBar = true;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMoonEvent(MessageEvent event) {
        super.onMoonEvent(event);
        if (event == null) {
            return;
        }
        // For these two business types the dialog is closed if it is still showing, and navigation
        // happens only when PayStatusHolder holds a param.
        if (event.businessType == 19 || event.businessType == 18) {
            if (vipPayDialog != null && vipPayDialog.isShowing()) {
                vipPayDialog.dismiss();
            }
            OrderPayStatusParam orderPayStatusParam = PayStatusHolder.orderPayStatusParam;
            if (orderPayStatusParam != null) {
                NavigationHelper.openOrderPayStatus(currentActivity, orderPayStatusParam);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume refreshes the membership state after returning from payment or
        // other screens.
        loadUserInfo();
    }

    public void loadUserInfo() {
        // On failure the previous avatar and nickname stay on screen.
        UserActions.loadUserProfile(currentActivity, UserUtils.getUserUid(currentActivity), new ResultCallback<UserProfile>() {
            @Override
            public void onSuccess(UserProfile data) {
                userProfile = data;
                ImageLoader2.loadUrlImage(currentActivity, UrlUtils.trimUrl(userProfile.avatar_url), binding.imvHeadPortrait);
                binding.tvNickName.setText(userProfile.nickname);
            }

            @Override
            public void onFailure(Object result) {

            }
        });

        UserActions.loadVipInfo(currentActivity, new ResultCallback<UserMeVip>() {
            @Override
            public void onSuccess(UserMeVip data) {
                userVip = data;
                binding.imvMember.setSelected(userVip.is_vip);
                // Reduces the server timestamp "yyyy-MM-dd'T'HH:mm:ss" to a plain date, the format
                // updateExpirationText later parses.
                if (userVip.is_vip && !TextUtils.isEmpty(userVip.end_time)) {
                    vipEndTime = DateUtils.convertDateFormat(userVip.end_time, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");
                }
                binding.tvMemberDate.setText(userVip.is_vip ? String.format(getString(R.string.str_mc_expiration_time_f), vipEndTime) : getString(R.string.str_mc_not_member));
                binding.tvOpenNow.setText(userVip.is_vip ? R.string.str_mc_renew_now : R.string.str_mc_open_now);
                binding.tvMemberSpecialGroup.setVisibility(userVip.is_vip ? View.VISIBLE : View.GONE);
                // Runs again here because a commodity may already have been selected before the
                // VIP info arrived.
                updateExpirationText();
            }

            @Override
            public void onFailure(Object result) {

            }
        });
    }

    /**
     * Clears every item's flag before marking the chosen one, so exactly one card shows as
     * selected, then refreshes the whole list.
     */
    public void selectCommodity(int position) {
        for (VipCommodityList item : typeAdapter.getData()) {
            item.isSelect = false;
        }
        selectedCommodity = typeAdapter.getData().get(position);
        selectedCommodity.isSelect = true;
        typeAdapter.notifyDataSetChanged();

        if (selectedCommodity.copyright != null) {
            ImgTextAdapter adapter = new ImgTextAdapter();
            binding.recyMemberRights.setAdapter(adapter);
            List<StringKeyValueBean> dataList = new ArrayList<>();
            if (selectedCommodity.copyright.daily_creation_limit > 0) {
                dataList.add(new StringKeyValueBean(String.format(getString(R.string.str_mc_daily_creation_limit_f),
                        selectedCommodity.copyright.daily_creation_limit), R.drawable.ic_daily_creation_limit, 0L));
            }
            if (selectedCommodity.copyright.batch_size_limit > 0) {
                dataList.add(new StringKeyValueBean(String.format(getString(R.string.str_mc_batch_size_limit_f),
                        selectedCommodity.copyright.batch_size_limit), R.drawable.ic_batch_size_limit, 0L));
            }
            if (selectedCommodity.copyright.daily_fast_pass_limit > 0) {
                dataList.add(new StringKeyValueBean(String.format(getString(R.string.str_mc_daily_fast_pass_limit_f),
                        selectedCommodity.copyright.daily_fast_pass_limit), R.drawable.ic_daily_fast_pass_limit, 0L));
            }
            if (selectedCommodity.copyright.special_group) {
                dataList.add(new StringKeyValueBean(getString(R.string.str_mc_special_group), R.drawable.ic_special_group, 0L));
            }
            if (selectedCommodity.copyright.high_quality) {
                dataList.add(new StringKeyValueBean(getString(R.string.str_mc_high_quality), R.drawable.ic_high_quality, 0L));
            }
            if (selectedCommodity.copyright.no_watermark) {
                dataList.add(new StringKeyValueBean(getString(R.string.str_mc_no_watermark), R.drawable.ic_no_watermark, 0L));
            }
            if (selectedCommodity.copyright.style_for_paid) {
                dataList.add(new StringKeyValueBean(getString(R.string.str_mc_style_for_paid), R.drawable.ic_style_for_paid, 0L));
            }
            if (selectedCommodity.copyright.vip_mark) {
                dataList.add(new StringKeyValueBean(getString(R.string.str_mc_vip_mark), R.drawable.ic_vip_mark, 0L));
            }
            adapter.setList(dataList);
        }

        updateExpirationText();
    }

    /**
     * For a member, the projected expiry adds the commodity's days to the current end date;
     * otherwise it adds them to today. For example, a member choosing a 30-day item sees the end
     * date plus 30 days. The date stays empty if no commodity is selected or a member has no end
     * date, and the format string is still applied to it.
     */
    public void updateExpirationText() {
        String date = "";
        if (userVip != null && userVip.is_vip) {
            if (selectedCommodity != null && !TextUtils.isEmpty(vipEndTime)) {
                Date date2 = new Date(DateUtils.parseToMillis(vipEndTime, "yyyy-MM-dd"));
                date = DateUtils.formatDateAfterDays(date2, selectedCommodity.days);
            }
        } else {
            if (selectedCommodity != null) {
                date = DateUtils.getDateAfterDays(selectedCommodity.days);
            }
        }
        binding.tvMemberExpirationTime.setText(String.format(getString(
                userVip != null && userVip.is_vip ? R.string.str_mc_member_expiration_time2 :
                        R.string.str_mc_member_expiration_time), date));
    }

    /**
     * Selection is driven purely by the adapter position.
     */
    private void onTypeSelected(BaseQuickAdapter adapter, View view, int position) {
        selectCommodity(position);
    }

    public void loadCommodities() {
        ApiClient.getVipCommodityList(new ApiCallback.ResponseCallback<BaseResultBean<List<VipCommodityList>>>(currentActivity) {
            @Override
            public void onSuccess(BaseResultBean<List<VipCommodityList>> result) {
                // A successful response with null data leaves the list untouched; an empty list
                // sets no selection, so selectedCommodity stays null.
                if (result.isSuccess()) {
                    if (result.data != null) {
                        typeAdapter.setList(result.data);
                        if (result.data.size() > 0) {
                            selectCommodity(0);
                        }
                    }
                } else {
                    // The base handleResult deals with non-success responses.
                    handleResult(result);
                }
            }
        });
    }
}
