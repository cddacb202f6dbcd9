/*
 * Shows a role's dress-up items by category tab, lets the user preview their images, wear or take
 * off owned items, and buy unowned ones with Alipay or WeChat Pay. init builds one tab per
 * DressUpTypeEnum constant, loads the default tab through loadTab, and starts a chat-background
 * loop. In that loop loadChatBgs fetches, schedulePoll queues a message 5 s later, and
 * DressUpPollHandler calls loadChatBgs again. loadTab chooses which item to show, showDressUp
 * renders it and its action button, and onActionButtonClick acts on hold and dress_mark to wear,
 * take off or start a purchase. Purchases and pay events feed updateChatBgList, which keeps the
 * entry to announce at index 0 of chatBgList and shows it in a dialog.
 */
package art.ailysee.android.ui.activity.rpg.dress_up;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import art.ailysee.android.R;
import art.ailysee.android.adapter.ImgTextAdapter;
import art.ailysee.android.adapter.RpgDressUpAdapter;
import art.ailysee.android.adapter.RpgDressUpDisplayAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.other.OrderPayStatusParam;
import art.ailysee.android.bean.other.PayType;
import art.ailysee.android.bean.other.StringKeyValueBean;
import art.ailysee.android.bean.result.PayInit;
import art.ailysee.android.bean.result.RpgChatSetBg;
import art.ailysee.android.bean.result.RpgDressUp;
import art.ailysee.android.databinding.ActivityRpgDressUpBinding;
import art.ailysee.android.enums.DressUpTypeEnum;
import art.ailysee.android.enums.PayChannelEnum;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.utils.helper.WxPayHelper;
import art.ailysee.android.widget.recycler.RecycleViewDivider;
import art.ailysee.android.utils.helper.AlipayHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import pay.PayStatusHolder;

import api2.ApiCallback;
import api2.ApiClient;

import callback.SimpleCallback;
import callback.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import util.ViewHelper;
import util.DialogFactory;
import app.util.DisplayUtils;
import app.util.ImagePreviewUtils;
import app.util.NavigationHelper;
import app.util.PopupDialogs;
import app.util.PriceFormatter;
import app.util.ScreenUtil;
import app.util.SpanTextUtil;
import app.util.StatusBarUtils;

/**
 * RPG----装饰页
 */
public class RpgDressUpActivity extends BaseActivity<ActivityRpgDressUpBinding> implements View.OnClickListener {

    // 定时轮询聊天背景，页面没有焦点时只继续等待
    public static class DressUpPollHandler extends Handler {

        /**
         * Weak references let a queued delayed message outlive the page without keeping it in
         * memory; once either referent is cleared, handleMessage drops the message.
         */
        public final WeakReference<Context> contextRef;
        public final WeakReference<RpgDressUpActivity> activityRef;

        /**
         * Both calls in this class pass the activity itself as ctx and as activity.
         */
        public DressUpPollHandler(Context ctx, RpgDressUpActivity activity) {
            super();
            contextRef = new WeakReference<>(ctx);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Context ctx = contextRef.get();
            RpgDressUpActivity activity = activityRef.get();

            // If either referent is gone, nothing is re-posted, so the loop ends here.
            if (ctx != null && activity != null) {
                // Only code 0 is handled, which is the only code schedulePoll sends.
                if (msg.what == 0) {
                    // While resumed is false, no request is made and the 5 s wait simply
                    // restarts, so the loop keeps ticking without network calls.
                    if (activity.resumed) {
                        activity.logInfo("有焦点，请求数据----");
                        // No schedulePoll call is needed on this branch, because loadChatBgs
                        // queues the next tick from both its onResult and its onError.
                        activity.loadChatBgs();
                    } else {
                        activity.logInfo("没有焦点---，重复循环----");
                        activity.schedulePoll();
                    }
                }
            }

            super.handleMessage(msg);
        }
    }

    /**
     * Delay between chat-background fetches, used by schedulePoll for every tick.
     */
    public static final long POLL_DELAY_MS = 5000L;
    /**
     * Position in the DressUpTypeEnum order of the tab that is highlighted and loaded when the
     * page opens.
     */
    public static final int DEFAULT_TAB_INDEX = 0;

    /**
     * Set from ViewHelper.isGameChannel in init; when true, unowned items show an obtain label
     * instead of a price, and tapping the button opens a download dialog instead of payment.
     */
    public boolean isRestricted;
    /**
     * True while the PENDANT tab is loaded; pendants hide the tip layout, can be taken off, may be
     * worn alongside others, and never add entries to chatBgList.
     */
    public boolean isPendantTab;

    /**
     * Role id read from the "intent_extra_data" extra; it stays 0 when the extra is missing and is
     * passed to every ApiClient call here.
     */
    public long extraId;
    /**
     * The tab whose dress-up response is accepted; loadTab's callback compares against it by
     * reference.
     */
    public StringKeyValueBean selectedTab;
    public Dialog buyDialog;
    public Handler pollHandler;
    /**
     * Supplies the banner with the image urls of the item shown by showDressUp.
     */
    public RpgDressUpDisplayAdapter displayAdapter;
    public RpgDressUpAdapter dressUpAdapter;
    /**
     * Queue of chat backgrounds to announce; index 0 is shown in chatBgDialog, and each dismiss
     * removes it so the next one appears.
     */
    public List<RpgChatSetBg> chatBgList = new ArrayList<>();
    public Dialog chatBgDialog;
    /**
     * The head of chatBgList currently shown in chatBgDialog, or null after a dismiss.
     */
    public RpgChatSetBg currentChatBg;
    /**
     * Kept across reloads of the same tab so the same dress_id stays selected; onTabClick clears
     * it.
     */
    public RpgDressUp selectedDressUp = null;
    /**
     * Starts at -1 so the first tap on any tab, including the already highlighted default tab,
     * counts as a change.
     */
    public int selectedTabIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both flags are set before super.onCreate so they are in place when the base class's
        // creation logic runs.
        fitsSystemWindows = false;
        noStatusBar = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        setNavigationBarColor(R.color.app_bg_white);
        StatusBarUtils.setTransparentStatusBar(this);
        Intent intent = getIntent();

        // Without the extra, extraId keeps its default of 0.
        if (intent != null && intent.hasExtra("intent_extra_data")) {
            extraId = intent.getLongExtra("intent_extra_data", 0);
        }

        // The pattern "\\*" is a regular expression for a literal asterisk, passed with the accent
        // color to setColoredText for the hint text.
        SpanTextUtil.setColoredText(binding.tvHint, getResources().getColor(R.color.color_FF774B), getString(R.string.str_rdu_hint), "\\*");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.layoutTitle.getLayoutParams();
        // The page draws under a transparent status bar, so the title bar is pushed down by the
        // status bar height.
        layoutParams.topMargin = ScreenUtil.getStatusBarHeight(this);

        isRestricted = ViewHelper.isGameChannel(this);
        binding.tvBuy.setOnClickListener(this);
        binding.imvSeeBigImg.setOnClickListener(this);

        displayAdapter = new RpgDressUpDisplayAdapter();
        binding.banner.setOffscreenPageLimit(3);
        displayAdapter.setOnItemClickListener(this::onImageItemClick);
        // Keeps the dot indicator on the same position as the banner page.
        binding.banner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.indicator.setCurrentIndex(position);
            }
        });

        // Adds an 8 dp divider in the vertical direction for the four-column item grid.
        binding.rvDressUp.addItemDecoration(new RecycleViewDivider(currentActivity, LinearLayoutManager.VERTICAL, DisplayUtils.dpToPx(currentActivity, 8), false));
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        binding.rvDressUp.setLayoutManager(manager);
        dressUpAdapter = new RpgDressUpAdapter();
        dressUpAdapter.setNotObtainMode(isRestricted);
        dressUpAdapter.setOnItemClickListener(this::onDressUpItemClick);
        binding.rvDressUp.setAdapter(dressUpAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvTab.setLayoutManager(linearLayoutManager);
        List<StringKeyValueBean> list = new ArrayList<>();
        // One tab per DressUpTypeEnum constant in declaration order; loadTab later reads each
        // bean's title as the type key for createDressUpTypeEnum and the API call.
        for (DressUpTypeEnum value : DressUpTypeEnum.values()) {
            list.add(new StringKeyValueBean(value.getType(), value.getResId(), value.getTitleResId()));
        }
        // Only the highlight is set here; selectedTabIndex stays -1 because the default tab is
        // loaded directly rather than through onTabClick.
        list.get(DEFAULT_TAB_INDEX).isSelect = true;
        ImgTextAdapter imgTextAdapter = new ImgTextAdapter(R.layout.adapter_dress_up_tab_img_item);
        binding.rvTab.setAdapter(imgTextAdapter);
        imgTextAdapter.setList(list);
        imgTextAdapter.setOnItemClickListener((adapter, view, position) -> onTabClick(imgTextAdapter, adapter, view, position));

        // Created before loadChatBgs so schedulePoll, called from the first response, finds a
        // handler.
        pollHandler = new DressUpPollHandler(this, this);
        loadTab(imgTextAdapter.getData().get(DEFAULT_TAB_INDEX));
        statusBarDark = false;
        // Starts the polling loop; its first delayed tick is queued when this request finishes.
        loadChatBgs();
    }

    /**
     * Switches the header title, name icon and isPendantTab to the tab's type, then fetches that
     * tab's items and picks one to show.
     */
    public void loadTab(StringKeyValueBean tab) {
        selectedTab = tab;
        DressUpTypeEnum dressUpTypeEnum = DressUpTypeEnum.createDressUpTypeEnum(tab.title);
        Drawable drawable = getResources().getDrawable(dressUpTypeEnum.getTitleResId());
        setTitle(dressUpTypeEnum.getDesc());
        binding.tvName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        isPendantTab = dressUpTypeEnum.equals(DressUpTypeEnum.PENDANT);

        // idle acts as an in-flight guard here: false while a dress-up request is
        // outstanding, true again on result or error. A tab tap reopens the guard, and a result
        // for a tab that is no longer selected is ignored.
        if (idle) {
            idle = false;
            ApiClient.getRoleDressUps(extraId, tab.title, new ApiCallback.ResultCallback<BaseResultBean<List<RpgDressUp>>>(currentActivity) {
                @Override
                public void onResult(BaseResultBean<List<RpgDressUp>> s) {
                    // A stale response returns before touching idle, leaving the guard as
                    // onTabClick set it for the newer request.
                    if (tab != selectedTab) return;
                    idle = true;

                    if (s.isSuccess()) {
                        if (s.data != null) {
                            boolean selected = false;
                            // Selection order: first the item with selectedDressUp's dress_id,
                            // which keeps the choice after a reload, then the first item with
                            // dress_mark 1, then the first item. For example, items [A mark 0, B
                            // mark 1] with nothing selected before show B.
                            if (selectedDressUp != null) {
                                for (RpgDressUp dressUp : s.data) {
                                    if (dressUp.dress_id == selectedDressUp.dress_id) {
                                        dressUp.isSelect = true;
                                        selected = true;
                                        showDressUp(dressUp);
                                        break;
                                    }
                                }
                            }

                            if (!selected) {
                                for (RpgDressUp dressUp : s.data) {
                                    if (dressUp.dress_mark == 1) {
                                        dressUp.isSelect = true;
                                        selected = true;
                                        showDressUp(dressUp);
                                        break;
                                    }
                                }

                                if (!selected && !s.data.isEmpty()) {
                                    RpgDressUp rpgDressUp = s.data.get(0);
                                    rpgDressUp.isSelect = true;
                                    showDressUp(rpgDressUp);
                                }
                            }

                            // The list is set after the isSelect flags are written, so the grid
                            // draws the chosen item highlighted; an empty list leaves the previous
                            // preview on screen.
                            dressUpAdapter.setList(s.data);
                        }
                    } else {
                        // idle was already reopened above, so a failed response does not block the
                        // next load.
                        handleResult(s);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    idle = true;
                }
            });
        }
    }


    /**
     * Renders an item into the banner, name, description and action button, and records it as
     * selectedDressUp, which onActionButtonClick and showPayDialog act on.
     */
    public void showDressUp(RpgDressUp rpgDressUp) {
        selectedDressUp = rpgDressUp;
        // A null image list is replaced with an empty one, so the indicator and adapter get a
        // count of 0.
        if (rpgDressUp.images == null) {
            rpgDressUp.images = new ArrayList<>();
        }
        binding.indicator.setCount(selectedDressUp.images.size());
        displayAdapter.setList(selectedDressUp.images);
        // Re-attaching the adapter at page 0 starts every newly shown item from its first image.
        binding.banner.setAdapter(displayAdapter, 0);
        binding.tvName.setText(rpgDressUp.title);
        binding.tvDesc.setText(rpgDressUp.description);
        // The tip is shown only for unowned, non-pendant items; INVISIBLE keeps its space so the
        // layout does not shift.
        binding.layoutTip.setVisibility((isPendantTab || rpgDressUp.hold) ? View.INVISIBLE : View.VISIBLE);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // Three button states: owned and worn (dress_mark 1) gets a grey or white button, owned
        // but not worn gets the yellow wear button, and unowned gets the gradient button with a
        // price or obtain label.
        if (rpgDressUp.hold) {
            if (rpgDressUp.dress_mark == 1) {
                spannableStringBuilder.append(getString(isPendantTab ? R.string.str_rdu_dressed_off : R.string.str_rdu_dressed_up));
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvBuy.setText(spannableStringBuilder);
                binding.tvBuy.setTextColor(getColorValue(isPendantTab ? R.color.color_666 : R.color.color_b9b9b9));
                binding.tvBuy.setBackgroundResource(isPendantTab ? R.drawable.bg_white_radius24_shape : R.drawable.bg_eee_s1_white_r24_shape);
            } else {
                spannableStringBuilder.append(getString(R.string.str_rdu_dress_up));
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvBuy.setText(spannableStringBuilder);
                binding.tvBuy.setTextColor(getColorValue(R.color.color_111518));
                binding.tvBuy.setBackgroundResource(R.drawable.bg_ffc42d_to_p20_ffc738_s1_white_r24_v_shape);
            }
        } else {
            if (isRestricted) {
                spannableStringBuilder.append(getString(R.string.str_rdu_go_to_obtain));
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // The displayed price is discount_price when it is non-zero, otherwise price. For
                // price 30 and discount_price 20, the first line shows 20, and because 20 differs
                // from 30 a second, struck-through line shows 30.
                spannableStringBuilder.append(String.format(getString(R.string.str_rmb_symbol_d_f), PriceFormatter.format(rpgDressUp.discount_price != 0 ? rpgDressUp.discount_price : rpgDressUp.price, false)));
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // A zero discount, or one equal to the price, leaves only the single price line.
                if (rpgDressUp.discount_price != 0 && rpgDressUp.discount_price != rpgDressUp.price) {
                    spannableStringBuilder.append("\n");
                    String s = String.format(getString(R.string.str_rdu_symbol_f), PriceFormatter.format(rpgDressUp.price, false));
                    spannableStringBuilder.append(s);
                    int end = spannableStringBuilder.length();
                    // start is counted back from the new end so the spans cover only the text just
                    // appended.
                    int start = end - s.length();
                    // The true flag makes 10 a size in dip, not pixels.
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(10, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            binding.tvBuy.setText(spannableStringBuilder);
            binding.tvBuy.setTextColor(getColorValue(R.color.color_white));
            binding.tvBuy.setBackgroundResource(R.drawable.bg_ffc336_to_f87aa7_r24_h_shape);
        }
    }

    /**
     * Merges fetched backgrounds and a just-bought item name into chatBgList, then shows the head
     * in the dialog. Either argument may be null; with both null, as after a dismiss, it only
     * shows the new head, if one is queued.
     */
    public void updateChatBgList(List<RpgChatSetBg> chatBgs, String dressItemName) {
        boolean existence;

        if (chatBgs != null && chatBgs.size() > 0) {
            existence = false;

            // A current entry with an empty image_url is a placeholder added below for a bought
            // item. When a fetched background has the same item_name, it replaces the placeholder
            // at the front. For example, [placeholder X] with fetched [Y, X] becomes [X, Y].
            if (currentChatBg != null && TextUtils.isEmpty(currentChatBg.image_url)) {
                for (RpgChatSetBg item : chatBgs) {
                    if (currentChatBg.item_name.equals(item.item_name)) {
                        chatBgList.remove(currentChatBg);
                        chatBgList.addAll(chatBgs);
                        chatBgList.remove(item);
                        chatBgList.add(0, item);
                        existence = true;
                        break;
                    }
                }
            }

            // Without a placeholder match, fetched entries are appended behind whatever is already
            // queued.
            if (!existence) {
                chatBgList.addAll(chatBgs);
            }
        }

        // A bought item's name moves a matching entry to the front, or inserts a placeholder with
        // a null image_url there for a later poll to fill in.
        if (!TextUtils.isEmpty(dressItemName)) {
            existence = false;

            if (chatBgList.size() > 0) {
                for (RpgChatSetBg item : chatBgList) {
                    if (dressItemName.equals(item.item_name)) {
                        chatBgList.remove(item);
                        chatBgList.add(0, item);
                        existence = true;
                        break;
                    }
                }
            }

            if (!existence) {
                RpgChatSetBg item = new RpgChatSetBg();
                item.item_name = dressItemName;
                item.image_url = null;
                chatBgList.add(0, item);
            }
        }

        // With an empty list, currentChatBg and the dialog are left as they are.
        if (chatBgList.size() > 0) {
            currentChatBg = chatBgList.get(0);

            if (chatBgDialog != null && chatBgDialog.isShowing()) {
                chatBgDialog = PopupDialogs.createDressUpBuySuccessDialog(chatBgDialog, currentActivity, currentChatBg);
            } else {
                chatBgDialog = PopupDialogs.createDressUpBuySuccessDialog(null, currentActivity, currentChatBg);
            }

            // The listener is set again every time because createDressUpBuySuccessDialog may hand back a new
            // dialog.
            chatBgDialog.setOnDismissListener(this::onChatBgDialogDismiss);
        }
    }

    /**
     * A tap on the current position does nothing. Otherwise it moves the highlight and clears
     * selectedDressUp, so the new tab chooses its own item.
     */
    private void onTabClick(ImgTextAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (selectedTabIndex != position) {
            selectedTabIndex = position;
            int size = adapter.getData().size();

            for (int i = 0; i < size; i++) {
                adapter.getData().get(i).isSelect = (i == position);
            }

            adapter.notifyDataSetChanged();

            selectedDressUp = null;
            idle = true;
            loadTab(adapter.getData().get(position));
        }
    }

    /**
     * Single selection: only the tapped position keeps isSelect, and the tapped item becomes the
     * preview.
     */
    private void onDressUpItemClick(BaseQuickAdapter adapter, View view, int position) {
        int size = dressUpAdapter.getData().size();

        for (int i = 0; i < size; i++) {
            RpgDressUp dressUp = dressUpAdapter.getData().get(i);
            dressUp.isSelect = (i == position);
        }

        dressUpAdapter.notifyDataSetChanged();
        showDressUp(dressUpAdapter.getData().get(position));
    }

    /**
     * A tap on any banner image opens the full preview at the banner's current page.
     */
    private void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        showBigImage();
    }

    /**
     * Removing the shown entry and calling updateChatBgList with nulls shows the next queued
     * background, so queued entries appear one after another.
     */
    private void onChatBgDialogDismiss(DialogInterface dialogInterface) {
        chatBgList.remove(currentChatBg);
        currentChatBg = null;
        updateChatBgList(null, null);
    }

    /**
     * Handles business types 18 and 19. Type 18 also sets statusBarDark so onResume reloads the
     * tab, and queues the item for the chat-background dialog unless the pendant tab is loaded.
     * Both types close the buy dialog and open the pay status page if PayStatusHolder holds a
     * status.
     */
    @Override
    public void onMoonEvent(MessageEvent messageEvent) {
        super.onMoonEvent(messageEvent);

        if (messageEvent == null) return;

        if (messageEvent.businessType == 19 || messageEvent.businessType == 18) {
            if (messageEvent.businessType == 18) {
                statusBarDark = true;

                if (!isPendantTab) {
                    // selectedDressUp is the item passed to showPayDialog, so its title names the
                    // purchase.
                    updateChatBgList(null, selectedDressUp.title);
                }
            }

            if (buyDialog != null && buyDialog.isShowing()) {
                buyDialog.dismiss();
            }

            // In this class the holder is cleared when each pay dialog opens and filled only in
            // the WeChat branch, so after an Alipay attempt it is null here.
            OrderPayStatusParam payStatus = PayStatusHolder.orderPayStatusParam;

            if (payStatus != null) {
                NavigationHelper.openOrderPayStatus(currentActivity, payStatus);
            }
        }
    }

    /**
     * statusBarDark serves as a one-shot reload flag here: set after a payment, it makes the next
     * resume reload selectedTab so hold and dress_mark reflect the purchase.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (statusBarDark) {
            statusBarDark = false;
            if (selectedTab != null) {
                loadTab(selectedTab);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing every message stops the poll loop and any pending pay-status post queued on
        // this handler.
        if (pollHandler != null) {
            pollHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.tv_buy) {
            onActionButtonClick();
        } else if (id == R.id.imv_see_big_img) {
            showBigImage();
        }
    }

    /**
     * Owned and not worn: updateRoleSetting wears it. Owned, worn and on the pendant tab:
     * updateRoleStatus takes it off. Owned, worn and not a pendant: nothing happens. Unowned: a
     * download dialog when restricted, otherwise a purchase confirmation leading to showPayDialog.
     */
    public void onActionButtonClick() {
        if (selectedDressUp == null) return;

        if (selectedDressUp.hold) {
            if (selectedDressUp.dress_mark == 0) {
                showLoading();

                ApiClient.updateRoleSetting(extraId, selectedDressUp.dress_id, new ApiCallback.ResultCallback<BaseResultBean>(this) {
                    @Override
                    public void onResult(BaseResultBean result) {
                        dismissLoading();

                        if (result.isSuccess()) {
                            toast(R.string.str_rdu_dressed_up_s);

                            // The server result is mirrored locally without a reload: on
                            // non-pendant tabs every mark is cleared before the chosen one is set
                            // to 1, while pendant marks stay independent.
                            if (!isPendantTab) {
                                // 替换独有的状态
                                for (RpgDressUp item : dressUpAdapter.getData()) {
                                    item.dress_mark = 0;
                                }
                            }

                            selectedDressUp.dress_mark = 1;
                            dressUpAdapter.notifyDataSetChanged();
                            showDressUp(selectedDressUp);
                        } else {
                            handleResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
            } else if (selectedDressUp.dress_mark == 1) {
                // Only pendants can be taken off; a worn non-pendant item's button does nothing.
                if (isPendantTab) {
                    showLoading();

                    ApiClient.updateRoleStatus(extraId, selectedDressUp.dress_id, new ApiCallback.ResultCallback<BaseResultBean>(this) {
                        @Override
                        public void onResult(BaseResultBean result) {
                            dismissLoading();

                            if (result.isSuccess()) {
                                toast(R.string.str_rdu_dressed_off_s);
                                selectedDressUp.dress_mark = 0;
                                dressUpAdapter.notifyDataSetChanged();
                                showDressUp(selectedDressUp);
                            } else {
                                handleResult(result);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissLoading();
                        }
                    });
                }
            }
        } else {
            if (isRestricted) {
                // Confirming the dialog calls openDownloadUrl.
                DialogFactory.showSingleIconDialog(currentActivity, getString(R.string.str_dress_limit_warn), R.drawable.ic_download_and_install, this::openDownloadUrl);
            } else {
                // The dialog title has three parts: the effective price at 20 dip in the accent
                // color, the item name at 14 dip, then a blank line and the purchase warning at 11
                // dip.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

                spannableStringBuilder.append(String.format(getString(R.string.str_rmb_symbol_d_f), PriceFormatter.format(selectedDressUp.discount_price != 0 ? selectedDressUp.discount_price : selectedDressUp.price, false)));
                int end = spannableStringBuilder.length();
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF7179)), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableStringBuilder.append("\n");
                String str = String.format(getString(R.string.str_rdu_name_f), selectedDressUp.title);
                spannableStringBuilder.append(str);
                end = spannableStringBuilder.length();
                int start = end - str.length();

                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(14, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_111518)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableStringBuilder.append("\n");
                spannableStringBuilder.append("\n");
                str = getString(R.string.str_commit_buy_warn);
                spannableStringBuilder.append(str);
                end = spannableStringBuilder.length();
                start = end - str.length();

                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(11, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_p20_000)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The returned dialog's tv_title view gets 7 dp top and 3 dp bottom margins; the
                // casts rely on it being a TextView inside a LinearLayout.
                TextView textView = (TextView) DialogFactory.showTwoButtonDialog(currentActivity, spannableStringBuilder, null, currentActivity.getString(R.string.str_cancel_buy), getString(R.string.str_commit_buy), RpgDressUpActivity::onCancelBuy, this::onConfirmBuy, false).findViewById(R.id.tv_title);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.topMargin = DisplayUtils.dpToPx(currentActivity, 7);
                layoutParams.bottomMargin = DisplayUtils.dpToPx(currentActivity, 3);
            }
        }
    }

    private void openDownloadUrl(View view) {
        // Opens a fixed download address in the browser.
        NavigationHelper.openInBrowser(currentActivity, "https://cdn.download.example/app/download/android-latest.apk");
    }

    public static void onCancelBuy(View view) {

    }

    private void onConfirmBuy(View view) {
        showPayDialog();
    }

    /**
     * Clears any leftover pay status, then opens the order confirmation with the effective price.
     * Choosing a pay type creates an order for extraId and dress_id and hands it to Alipay or
     * WeChat Pay.
     */
    public void showPayDialog() {
        PayStatusHolder.orderPayStatusParam = null;
        String title = selectedDressUp.title;
        String priceStr = String.format(currentActivity.getString(R.string.str_vip_price_f), PriceFormatter.format(selectedDressUp.discount_price != 0 ? selectedDressUp.discount_price : selectedDressUp.price, false));
        buyDialog = PopupDialogs.createConfirmOrderDialog(currentActivity, title, priceStr, new ResultCallback<PayType>() {

            @Override
            public void onFailure(Object o) {

            }

            @Override
            public void onSuccess(PayType payType) {
                showLoading();

                ApiClient.createRolePayOrder(extraId, selectedDressUp.dress_id, payType, new ApiCallback.ResultCallback<BaseResultBean<PayInit>>(currentActivity) {
                    @Override
                    public void onResult(BaseResultBean<PayInit> result) {
                        dismissLoading();

                        if (result.isSuccess()) {
                            // A successful result without data stops here; loading was already
                            // dismissed above.
                            if (result.data == null) return;
                            if (PayChannelEnum.ALIPAY.getType().equals(payType.channel)) {
                                AlipayHelper alipayHelper = new AlipayHelper(currentActivity);
                                alipayHelper.setCallback(new SimpleCallback() {
                                    @Override
                                    public void onFailure(Object o) {
                                        // On Alipay failure the confirmation closes and the pay
                                        // status page opens for this purchase_order_id.
                                        buyDialog.dismiss();
                                        NavigationHelper.openOrderPayStatus(currentActivity, new OrderPayStatusParam(false, selectedDressUp.title, result.data.purchase_order_id));
                                    }

                                    @Override
                                    public void onSuccess(Object o) {
                                        buyDialog.dismiss();
                                        // Makes the next onResume reload the tab so the bought
                                        // item shows as owned.
                                        statusBarDark = true;
                                        // Posted on pollHandler, so the delayed page opening is
                                        // cancelled with the other messages in onDestroy.
                                        pollHandler.postDelayed(() -> openPayStatus(result), 500);

                                        if (!isPendantTab) {
                                            updateChatBgList(null, selectedDressUp.title);
                                        }
                                    }

                                    private void openPayStatus(BaseResultBean result) {
                                        NavigationHelper.openOrderPayStatus(currentActivity, new OrderPayStatusParam(false, selectedDressUp.title, ((PayInit) result.data).purchase_order_id));
                                    }
                                });

                                // With an empty order_str, payment never starts and the
                                // confirmation dialog stays open.
                                if (!TextUtils.isEmpty(result.data.order_str)) {
                                    alipayHelper.pay(result.data.order_str);
                                }
                            } else if (PayChannelEnum.WECHAT.getType().equals(payType.channel)) {
                                if (result.data.wechat_order != null) {
                                    // The status is held in PayStatusHolder, which onMoonEvent
                                    // reads to open the status page for the WeChat flow.
                                    PayStatusHolder.orderPayStatusParam = new OrderPayStatusParam(false, selectedDressUp.title, result.data.purchase_order_id);
                                    WxPayHelper wxPayHelper = new WxPayHelper(currentActivity);
                                    wxPayHelper.pay(result.data.wechat_order);
                                }
                            }
                        } else {
                            handleResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
            }
        });
    }

    /**
     * Turns the banner urls into LocalMedia entries marked image/jpeg and opens the preview at the
     * banner's current page; an empty list opens nothing.
     */
    public void showBigImage() {
        if (displayAdapter.getData() == null) return;
        if (displayAdapter.getData().size() > 0) {
            int currentPager = binding.banner.getCurrentPager();
            ArrayList<LocalMedia> localMediaList = new ArrayList<>();
            for (String url : displayAdapter.getData()) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setMimeType("image/jpeg");
                localMedia.setPath(url);
                localMediaList.add(localMedia);
            }

            ImagePreviewUtils.openPreview(currentActivity, currentPager, localMediaList, true, false, null);
        }
    }

    /**
     * Recreates the handler if needed. Each call queues one more code-0 message, and each finished
     * request calls it once, which keeps a single loop running.
     */
    public void schedulePoll() {
        if (pollHandler == null) {
            pollHandler = new DressUpPollHandler(this, this);
        }

        pollHandler.sendEmptyMessageDelayed(0, POLL_DELAY_MS);
    }

    /**
     * One poll tick. The next tick is queued before the result is processed, so a failed update
     * keeps the loop alive; empty or null data skips updateChatBgList.
     */
    public void loadChatBgs() {
        ApiClient.getRoleChatBackgrounds(extraId, new ApiCallback.ResultCallback<BaseResultBean<List<RpgChatSetBg>>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<List<RpgChatSetBg>> result) {
                schedulePoll();

                if (result.isSuccess()) {
                    if (result.data != null && result.data.size() > 0) {
                        updateChatBgList(result.data, null);
                    }
                } else {
                    handleResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                schedulePoll();
            }
        });
    }

}
