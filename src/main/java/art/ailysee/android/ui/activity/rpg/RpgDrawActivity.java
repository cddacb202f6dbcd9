/*
 * Shows a swipeable pager of draw packs for one id, with a city-name list kept in step with it,
 * and lets the user draw one or ten cards from the selected pack. Each onResume reloads the pack
 * list from the API, rebuilds the pager pages and the name list, and jumps to the pack whose id
 * came in with the intent. Page changes update the header art, the list highlight and selectedPack
 * through refreshSelectedPack. The draw buttons check selectedPack's unlock flag and count before
 * calling the draw API, then open RpgDrawApiActivity with the cards as JSON. Payment events close
 * any open pay dialog and open the order pay status page.
 */
package art.ailysee.android.ui.activity.rpg;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import art.ailysee.android.R;
import art.ailysee.android.adapter.BannerImageAdapter;
import art.ailysee.android.adapter.RpgDrawCityNameAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.other.OrderPayStatusParam;
import art.ailysee.android.bean.result.BannerImageBean;
import art.ailysee.android.bean.result.CardListBean;
import art.ailysee.android.bean.result.DrawCityDataBean;
import art.ailysee.android.databinding.ActivityRpgDrawBinding;
import art.ailysee.android.enums.DrawCityEnum;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.utils.GsonUtil;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.to.aboomy.pager2banner.ScaleInTransformer;

import pay.PayStatusHolder;

import api2.ApiClient;
import api2.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import app.util.DisplayUtils;
import app.util.StatusBarUtils;
import app.util.ScreenUtil;
import app.util.ImageLoader2;
import app.util.PopupDialogs;
import util.DialogFactory;
import app.util.UserActions;
import util.ViewHelper;
import app.util.NavigationHelper;

/**
 * Handles clicks for the back button, the remaining-times area and both draw buttons in one
 * switch.
 */
public class RpgDrawActivity extends BaseActivity<ActivityRpgDrawBinding>
        implements View.OnClickListener {

    /**
     * Sent to both API calls and passed on to the result page; stays 0 when the intent lacks the
     * extra.
     */
    public long extraId;
    /**
     * Pack id to land on after a load. refreshSelectedPack overwrites it on every page change, so
     * the reload in onResume returns to the pack last viewed.
     */
    public int selectedPackId;
    public RpgDrawCityNameAdapter cityNameAdapter;
    /**
     * The same list objects go to cityNameAdapter, so isSelect and count changes show in both
     * places.
     */
    public List<DrawCityDataBean.PackListDTO> packList;
    /**
     * Pack of the current pager page. It is null before data loads or when the current index is
     * past the list end, and draw and buy actions then do nothing.
     */
    public DrawCityDataBean.PackListDTO selectedPack;

    /**
     * Kept so payment events can dismiss the confirm dialog.
     */
    public Dialog payDialog;

    @Override
    public void init() {
        //设置导航栏颜色
        setNavigationBarColor(R.color.black);
        StatusBarUtils.setTransparentStatusBar(this);

        Intent intent = getIntent();
        // Both extras are read only when the first one exists; otherwise both fields keep their
        // default of 0.
        if (intent != null && intent.hasExtra("intent_extra_data")) {
            extraId = intent.getLongExtra("intent_extra_data", 0L);
            selectedPackId = intent.getIntExtra("intent_extra_data2", 0);
        }

        int statusBarHeight = ScreenUtil.getStatusBarHeight(currentActivity);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.layBackC.getLayoutParams();
        // Pushes the back button below the transparent status bar: for example, a 24 px bar plus 6
        // dp.
        layoutParams.topMargin = statusBarHeight + DisplayUtils.dp2px(currentActivity, 6.0f);

        binding.layBackC.setOnClickListener(this);
        binding.layRemainingTimesAll.setOnClickListener(this);
        binding.imvRpgDrawBtn1.setOnClickListener(this);
        binding.imvRpgDrawBtn10.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(currentActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvCityName.setLayoutManager(linearLayoutManager);

        RecycleViewDivider divider = new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 10f), false);
        binding.rvCityName.addItemDecoration(divider);

        cityNameAdapter = new RpgDrawCityNameAdapter();
        binding.rvCityName.setAdapter(cityNameAdapter);
        cityNameAdapter.setOnItemClickListener((adapter, view, position) -> onCityItemClick(adapter, view, position));

        // Keeps four neighbouring pages attached, so the side pages that peek past the padding are
        // already laid out.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setPageTransformer(new ScaleInTransformer(0.72f));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // The position indexes the name adapter's data, which holds the same pack list the
                // pager pages were built from, so the indexes line up.
                DrawCityDataBean.PackListDTO packListDTO = cityNameAdapter.getData().get(position);
                // Known pack ids map to bundled images and strings. Other ids fall back to the
                // URLs and text sent by the server.
                DrawCityEnum drawCityEnum = DrawCityEnum.createDrawCityEnum(packListDTO.pack_id);

                if (drawCityEnum != null) {
                    binding.imvDrawCount.setImageResource(drawCityEnum.getDrawCountImgResId());
                    binding.imvDrawBottom.setImageResource(drawCityEnum.getDrawBottomImgResId());
                    binding.tvCityName.setText(drawCityEnum.getCityNameTextResId());
                    binding.tvCityDesc.setText(drawCityEnum.getCityDescTextResId());
                } else {
                    ImageLoader2.loadImage(currentActivity, packListDTO.card_logo_url, binding.imvDrawCount);
                    ImageLoader2.loadImage(currentActivity, packListDTO.card_base_url, binding.imvDrawBottom);
                    binding.tvCityName.setText(packListDTO.name);
                    binding.tvCityDesc.setText(packListDTO.description);
                }

                // Leaves exactly one item flagged: position 2 of 4 gives false, false, true,
                // false.
                for (int i = 0; i < cityNameAdapter.getData().size(); i++) {
                    cityNameAdapter.getData().get(i).isSelect = (i == position);
                }
                cityNameAdapter.notifyDataSetChanged();

                // Runs after the pager has moved, so getCurrentItem already equals position.
                refreshSelectedPack();
            }
        });

        // ViewPager2 hosts an internal RecyclerView as its first child; padding it lets
        // neighbouring pages show at the sides.
        RecyclerView recyclerView = (RecyclerView) binding.viewPager.getChildAt(0);
        int padding = DisplayUtils.dp2px(currentActivity, 55.0f);
        int offsetPx = DisplayUtils.dp2px(currentActivity, 20f);
        recyclerView.setPadding(padding, 0, padding, 0);

        //以下设置是为了在ViewPager中设置不完全显示的item的效果
        //设置隐藏的子页面边距，让他们在两侧显示
        recyclerView.setPadding(Math.abs(offsetPx) + padding, 0,
                padding + Math.abs(offsetPx), 0);
        // With the final padding of 75 dp per side (55 plus 20), turning off clipping lets
        // neighbouring pages draw into that strip.
        recyclerView.setClipToPadding(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_back_c:
                onBackClick();
                break;

            case R.id.lay_remaining_times_all:
                // Buying is offered only for an unlocked pack. In the game channel, a warning
                // dialog whose button opens a download page in the browser replaces the pay
                // dialog.
                if (selectedPack != null && selectedPack.map_un_lock) {
                    if (ViewHelper.isGameChannel(this)) {
                        DialogFactory.showSingleIconDialog(currentActivity, getString(R.string.str_draw_pay_limit_warn), R.drawable.ic_download_and_install,
                                (view) -> downloadAppFromLimitWarn(view));
                    } else {
                        payDialog = PopupDialogs.createDrawPayConfirmDialog(currentActivity, selectedPack.pack_id);
                    }
                }
                break;

            case R.id.imv_rpg_draw_btn_1:
                drawCards(true);
                break;

            case R.id.imv_rpg_draw_btn_10:
                drawCards(false);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        noStatusBar = true;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMoonEvent(MessageEvent event) {
        super.onMoonEvent(event);
        // Guard against a null event before its fields are read.
        if (event == null) {
            return;
        }

        //支付状态相关
        if (event.businessType == 19
                || event.businessType == 18) {
            // Types 18 and 19 both close the pay dialog and open the status page; only 18 also
            // shows the success toast.
            if (payDialog != null && payDialog.isShowing()) {
                payDialog.dismiss();
            }
            if (event.businessType == 18) {
                toast(R.string.str_draw_pay_success);
            }
            // The status page opens only when PayStatusHolder holds a param.
            OrderPayStatusParam payStatusParam = PayStatusHolder.orderPayStatusParam;
            if (payStatusParam != null) {
                NavigationHelper.openOrderPayStatus(currentActivity, payStatusParam);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means counts spent or bought on other screens appear on
        // return.
        loadDrawCityData();
    }

    public void loadDrawCityData() {
        ApiClient.getDrawCityData(extraId, new ApiCallback.ResultCallback<BaseResultBean<DrawCityDataBean>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<DrawCityDataBean> result) {
                if (result.isSuccess()) {
                    DrawCityDataBean dataBean = result.data;
                    // If the data or its list is null, the pager and the list keep their old
                    // content, but refreshSelectedPack still runs.
                    if (dataBean != null && dataBean.pack_list != null) {
                        packList = dataBean.pack_list;

                        BannerImageAdapter adapter = new BannerImageAdapter(R.layout.adapter_banner_image_item2);
                        List<BannerImageBean> dataList = new ArrayList<>();
                        // Stays 0 when no pack matches selectedPackId; with duplicate ids, the
                        // last match wins.
                        int targetIndex = 0;
                        for (int i = 0; i < packList.size(); i++) {
                            DrawCityDataBean.PackListDTO packListDTO = packList.get(i);
                            if (selectedPackId == packListDTO.pack_id) {
                                // Only the matching pack is flagged here; onPageSelected later
                                // resets the flags for all items.
                                packListDTO.isSelect = true;
                                targetIndex = i;
                            }
                            BannerImageBean temp = new BannerImageBean();
                            DrawCityEnum drawCityEnum = DrawCityEnum.createDrawCityEnum(packListDTO.pack_id);
                            if (drawCityEnum != null) {
                                temp.nativeResID = drawCityEnum.getDrawBgImgResId();
                            } else {
                                temp.image_url = packListDTO.card_back_url;
                            }
                            dataList.add(temp);
                        }
                        adapter.setList(dataList);
                        // Each load installs a new adapter, which puts the pager back at page 0
                        // until setCurrentItem runs.
                        binding.viewPager.setAdapter(adapter);

                        cityNameAdapter.setList(packList);
                        binding.viewPager.setCurrentItem(targetIndex);
                    }

                    // Runs on every successful load, so the remaining count and buttons match the
                    // current page.
                    refreshSelectedPack();
                } else {
                    handleResult(result);
                }
            }
        });
    }

    private void onCityItemClick(BaseQuickAdapter adapter, View view, int position) {
        binding.viewPager.setCurrentItem(position);
    }

    public void drawCards(boolean single) {
        // Nothing happens before a pack is selected.
        if (selectedPack == null) {
            return;
        }

        if (!selectedPack.map_un_lock) {
            toast(R.string.str_rm_city_lock_t);
            return;
        }

        //剩余抽卡凭证数量
        int times = selectedPack.count;
        //剩余的抽卡次数不足直接提示，引导购买
        if (times <= 0 || (!single && times < 10)) {
            // Reached when the count is 0 or below, or when a ten-draw asks for more than is left.
            // A count of 7 allows single draws, but a ten-draw lands here. Outside the game
            // channel, the buy button clicks the remaining-times area and so goes through the same
            // pay flow.
            if (ViewHelper.isGameChannel(this)) {
                DialogFactory.showSingleIconDialog(currentActivity, getString(R.string.str_draw_pay_limit_warn2), R.drawable.ic_download_and_install,
                        (view) -> downloadAppFromPayWarn(view));
            } else {
                DialogFactory.showIconDialogDefault(currentActivity, currentActivity.getString(R.string.str_rd_remaining_times_1), R.drawable.ic_rd_remaining_times_btn_go, R.drawable.ic_rd_remaining_times_btn_buy,
                        (view) -> openDrawCardPage(view),
                        (view) -> triggerRemainingTimesClick(view), true);
            }
            return;
        }

        // Captured so the callback updates the pack that was drawn, even if the user swipes away
        // before the reply.
        final DrawCityDataBean.PackListDTO drawPack = selectedPack;
        ApiClient.drawRoleCards(extraId, drawPack.pack_id, single ? 1 : 10, new ApiCallback.ResultCallback<BaseResultBean<CardListBean>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<CardListBean> result) {
                if (result.isSuccess()) {
                    //抽时成功，刷新界面抽卡次数显示
                    drawPack.count = drawPack.count - (single ? 1 : 10);
                    refreshSelectedPack();

                    // The result page opens only when at least one card came back.
                    if (result.data != null && result.data.card_list != null
                            && result.data.card_list.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("intent_extra_id", extraId);
                        bundle.putSerializable("intent_extra_data", drawPack);
                        bundle.putBoolean("intent_extra_data2", single);
                        // The card result travels as a JSON string in the bundle.
                        bundle.putString("intent_extra_data3", GsonUtil.toJson(result.data));
                        NavigationHelper.startActivityPlain(currentActivity, RpgDrawApiActivity.class, bundle);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                } else {
                    handleResult(result);
                }
            }
        });
    }

    public void refreshSelectedPack() {
        // Cleared first, so an out-of-range index leaves it null and draw actions stop.
        selectedPack = null;

        if (packList != null
                && binding.viewPager.getCurrentItem() < packList.size()) {
            DrawCityDataBean.PackListDTO packListDTO = packList.get(binding.viewPager.getCurrentItem());
            selectedPack = packListDTO;
            // Keeps selectedPackId in step, so the next reload restores this page.
            selectedPackId = selectedPack.pack_id;
            binding.tvRemainingTimes.setText(String.valueOf(selectedPack.count));
            binding.imvRpgDrawBtn1.setImageResource(selectedPack.map_un_lock ? R.drawable.ic_rpg_draw_btn_1 : R.drawable.ic_rpg_draw_btn_1_u);
            binding.imvRpgDrawBtn10.setImageResource(selectedPack.map_un_lock ? R.drawable.ic_rpg_draw_btn_10 : R.drawable.ic_rpg_draw_btn_10_u);
            // The remaining-count row is hidden for locked packs, and the draw buttons switch to
            // their locked images.
            binding.layRemainingTimes.setVisibility(selectedPack.map_un_lock ? View.VISIBLE : View.GONE);
        }
    }

    private void triggerRemainingTimesClick(View view) {
        // Reuses onClick, so the same unlock and channel checks run as for a direct tap.
        binding.layRemainingTimesAll.performClick();
    }

    private void openDrawCardPage(View view) {
        // Wired only from the dialog built in drawCards, using the pack selected when the button
        // is tapped.
        UserActions.removeRoleQuick(currentActivity, extraId, selectedPack.pack_id);
    }

    private void downloadAppFromLimitWarn(View view) {
        // Opens a fixed download link in the browser.
        NavigationHelper.openInBrowser(currentActivity, "https://cdn2.app.example/app/download/android-latest.apk");
    }

    private void downloadAppFromPayWarn(View view) {
        // Same download link as the limit warning, reached from the low-count dialog.
        NavigationHelper.openInBrowser(currentActivity, "https://cdn2.app.example/app/download/android-latest.apk");
    }
}
