/*
 * Runs the card-draw result screen for one pack. It opens with a reveal animation of the cards
 * passed in the intent. The user can then draw again with the same size (one or ten) through the
 * server, share the card on the current page, or leave. Each new draw swaps the shown cards
 * through a chain of fades: pager out, card back in, card back out, then the controls and rebuilt
 * adapter in, then pager in. packListDTO.count gates each draw, is lowered locally after a
 * successful draw, and is replaced from the server on every resume after the first.
 */
package art.ailysee.android.ui.activity.rpg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import art.ailysee.android.R;
import art.ailysee.android.adapter.DrawItemAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.result.CardListBean;
import art.ailysee.android.bean.result.DrawCityDataBean;
import art.ailysee.android.bean.result.RoleRoleAll;
import art.ailysee.android.databinding.ActivityRpgDrawApiBinding;
import art.ailysee.android.enums.DrawCityEnum;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.utils.GsonUtil;

import api2.ApiCallback;
import api2.ApiClient;
import api2.UrlBuilder;

import java.util.List;

import callback.ResultCallback;
import util.ViewHelper;
import util.DialogFactory;
import app.util.DisplayUtils;
import app.util.ImageLoader2;
import app.util.NavigationHelper;
import app.util.PopupDialogs;
import app.util.ProgressAnimation;
import app.util.ScreenUtil;
import app.util.ShareHelper;
import app.util.StatusBarUtils;
import app.util.UserActions;
import app.util.ViewAnimator;

/**
 * Shows the cards from a draw for one pack and lets the user draw again with the same size. Here
 * idle works as a busy flag. While it is false a draw request is running, and drawing,
 * sharing and going back are all blocked.
 */
public class RpgDrawApiActivity extends BaseActivity<ActivityRpgDrawApiBinding> implements View.OnClickListener {

    /**
     * True for a one-card draw and false for a ten-card draw; it defaults to true when the intent
     * omits it, and it picks both the count sent to the server and the button image.
     */
    public boolean singleDraw;
    /**
     * Pack being drawn from; its pack_id keys every request and lookup, and its count is the
     * number of draws left.
     */
    public DrawCityDataBean.PackListDTO packListDTO;
    public long extraId;
    public DrawItemAdapter adapter;
    /**
     * Cards currently shown; it starts from the JSON passed in the intent and is replaced by each
     * successful draw that returns at least one card.
     */
    public CardListBean cardList;
    /**
     * Null when the pack id has no built-in entry; then the images come from the pack's URLs and
     * the share title from the pack name.
     */
    public DrawCityEnum drawCityEnum;

    @Override
    public void init() {
        setNavigationBarColor(R.color.black);
        StatusBarUtils.setTransparentStatusBar(this);
        Intent intent = getIntent();
        // Extras are read only when intent_extra_data is present, yet packListDTO is dereferenced
        // right below, so this screen requires that extra.
        if (intent != null && intent.hasExtra("intent_extra_data")) {
            extraId = intent.getLongExtra("intent_extra_id", 0L);
            packListDTO = (DrawCityDataBean.PackListDTO) intent.getSerializableExtra("intent_extra_data");
            singleDraw = intent.getBooleanExtra("intent_extra_data2", true);
            cardList = GsonUtil.fromJson(intent.getStringExtra("intent_extra_data3"), CardListBean.class);
        }
        binding.imvRpgDrawBtn1.setImageResource(singleDraw ? R.drawable.ic_rpg_draw_btn_1_continue : R.drawable.ic_rpg_draw_btn_10_continue);
        drawCityEnum = DrawCityEnum.createDrawCityEnum(packListDTO.pack_id);
        if (drawCityEnum != null) {
            binding.imvContentAni.setImageResource(drawCityEnum.getDrawBgImgResId());
            binding.imvContentB.setImageResource(drawCityEnum.getDrawBottomImgResId());
        } else {
            ImageLoader2.loadUrlImage(currentActivity, packListDTO.card_back_url, binding.imvContentAni);
            ImageLoader2.loadUrlImage(currentActivity, packListDTO.card_base_url, binding.imvContentB);
        }
        int statusBarHeight = ScreenUtil.getStatusBarHeight(currentActivity);
        RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) binding.layBackC.getLayoutParams();
        backParams.topMargin = statusBarHeight + DisplayUtils.dpToPx(currentActivity, 6);
        binding.layBackC.setOnClickListener(this);
        binding.imvRpgDrawBtn1.setOnClickListener(this);
        binding.imvRpgDrawBtnShare.setOnClickListener(this);
        // Keeps extra off-screen pages built so the neighbouring cards are ready while swiping.
        binding.contentPager.setOffscreenPageLimit(4);
        RecyclerView childAt = (RecyclerView) binding.contentPager.getChildAt(0);
        int padding = DisplayUtils.dpToPx(currentActivity, 55);
        childAt.setPadding(padding, 0, padding, 0);
        int pagerOffset = DisplayUtils.dpToPx(currentActivity, 20);
        // The final side padding is 55dp + 20dp = 75dp per side; with clipToPadding false,
        // neighbouring pages draw inside that padding, so the centre card is flanked by the edges
        // of the next ones.
        childAt.setPadding(padding + Math.abs(pagerOffset), 0, padding + Math.abs(pagerOffset), 0);
        childAt.setClipToPadding(false);
    }

    /**
     * 抽卡，次数不足时弹出提示
     */
    public void drawCards() {
        // Blocks when no draws are left, or when a ten-draw is asked for with fewer than ten left;
        // e.g. count 7 blocks a ten-draw but still allows a single draw.
        if (packListDTO.count <= 0 || (singleDraw == false && packListDTO.count < 10)) {
            //没有次数
            if (ViewHelper.isGameChannel(this)) {
                // On a game channel the only offer is a dialog leading to the app download;
                // elsewhere a dialog offers a go button and a buy button.
                DialogFactory.showSingleIconDialog(currentActivity, getString(R.string.str_draw_pay_limit_warn2),
                        R.drawable.ic_download_and_install, (view) -> onDownloadClick(view));
            } else {
                DialogFactory.showIconDialogDefault(currentActivity, currentActivity.getString(R.string.str_rd_remaining_times_1),
                        R.drawable.ic_rd_remaining_times_btn_go, R.drawable.ic_rd_remaining_times_btn_buy,
                        (view)->onRemainingGoClick(view), (view)->onRemainingBuyClick(view), true);
            }
            return;
        }
        // Second guard besides the one in onClick, so a direct call cannot start overlapping
        // requests.
        if (idle == false) {
            return;
        }
        idle = false;
        ApiClient.drawRoleCards(extraId, packListDTO.pack_id, singleDraw ? 1 : 10,
                new ApiCallback.ResultCallback<BaseResultBean<CardListBean>>(currentActivity) {
                    @Override
                    public void onSuccess(BaseResultBean<CardListBean> result) {
                        // Cleared before the result is checked, so a failed or empty answer also
                        // re-enables drawing, sharing and going back.
                        idle = true;
                        if (result.isSuccess()) {
                            // The local count drops by the draw size; e.g. count 12 after a
                            // ten-draw becomes 2, so the next ten-draw is blocked and a single
                            // draw is still allowed.
                            packListDTO.count -= (singleDraw ? 1 : 10);
                            if (result.data != null) {
                                // A missing or empty card list keeps the previous cards on screen,
                                // although the count has already been lowered.
                                if (result.data.card_list != null && result.data.card_list.size() > 0) {
                                    cardList = result.data;
                                    //隐藏中间图片
                                    ViewAnimator.fadeView(binding.contentPager, 300, 1, 0, new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {
                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            //动画展示卡池
                                            ViewAnimator.fadeView(binding.imvContentAni, 300, 0, 1, new Animation.AnimationListener() {
                                                @Override
                                                public void onAnimationStart(Animation animation) {
                                                }

                                                @Override
                                                public void onAnimationEnd(Animation animation) {
                                                    showCardsAnimation();
                                                }

                                                @Override
                                                public void onAnimationRepeat(Animation animation) {
                                                }
                                            });
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {
                                        }
                                    });
                                }
                            }
                        } else {
                            // A non-success answer goes to the base class's handleResult and
                            // leaves the count and the cards untouched.
                            handleResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Re-enables drawing after a failed request, once super.onError has run.
                        idle = true;
                    }
                });
    }

    /**
     * Shared last step of both the opening animation and each redraw: it fades the card back out
     * over 300 ms, then shows the controls, rebuilds the adapter from cardList and fades the pager
     * in.
     */
    public void showCardsAnimation() {
        ViewAnimator.fadeView(binding.imvContentAni, 300, 1, 0, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showCardViews();
                // The adapter is rebuilt before the pager is made visible, so the pager appears
                // already holding the new cards.
                refreshAdapter();
                //显示
                binding.contentPager.setVisibility(View.VISIBLE);
                //显示中间图片
                ViewAnimator.fadeView(binding.contentPager, 300, 0, 1, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // unlock_all comes from the latest draw result, or from the intent's JSON
                        // on first showing; the unlock dialog opens only after the pager has fully
                        // faded in.
                        if (cardList.unlock_all) {
                            PopupDialogs.createUnlockPackDialog(currentActivity, extraId, packListDTO, cardList.unlock_all_image);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void refreshAdapter() {
        // A new adapter is made when none exists or the old one holds no data; otherwise the old
        // one is emptied and notified before it is refilled.
        if (adapter == null || adapter.getData().size() <= 0) {
            adapter = new DrawItemAdapter();
        } else {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        //增加数据
        List<CardListBean.CardListDTO> mList = DrawCityEnum.getRpgIllustratedHandbookInitData(packListDTO.pack_id);
        // Fills each drawn card's image, name id and level from the pack's built-in list by
        // matching card_id. The inner loop stops at the first match, and a card with no match
        // keeps what the server sent. E.g. a drawn card with card_id 3 takes imgId, card_name_id
        // and card_level from the list entry whose card_id is 3.
        for (CardListBean.CardListDTO item1 : cardList.card_list) {
            for (CardListBean.CardListDTO item2 : mList) {
                if (item1.card_id == item2.card_id) {
                    item1.imgId = item2.imgId;
                    item1.card_name_id = item2.card_name_id;
                    item1.card_level = item2.card_level;
                    break;
                }
            }
        }
        adapter.setList(cardList.card_list);
        binding.contentPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        if (viewID == R.id.imv_rpg_draw_btn_1) {
            if (idle == false) {
                return;
            }
            drawCards();
        } else if (viewID == R.id.imv_rpg_draw_btn_share) {
            // Sharing needs an idle screen and at least one card; the poster uses the card on the
            // page now shown.
            if (idle == false || adapter == null || adapter.getData().size() <= 0) {
                return;
            }
            RoleRoleAll.RoleListDTO roleListDTO = UserActions.getCurrentRole(currentActivity);
            // Without a current role there is nothing to put on the poster, so the tap does
            // nothing.
            if (roleListDTO == null) {
                return;
            }
            // The poster title is the city name string for a known pack, or the pack's own name
            // otherwise.
            ShareHelper.createRpgDrawPosterDialog(currentActivity, roleListDTO, UrlBuilder.getShareUrl(), adapter.getData().get(binding.contentPager.getCurrentItem()),
                    drawCityEnum != null ? getString(drawCityEnum.getCityNameTextResId()) : packListDTO.name);
        } else if (viewID == R.id.lay_back_c) {
            // Leaving is blocked while a draw request runs.
            if (idle == false) {
                return;
            }
            onBackClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so they are already in place when the base class's onCreate
        // runs.
        noStatusBar = true;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    /**
     * 启动动画
     */
    public void playDrawAnimation() {
        // Drives an 800 ms linear progress animation on the card back. Once the reported progress
        // reaches 0.5, the image switches to the white card image, and every later tick sets it
        // again.
        ProgressAnimation animation = new ProgressAnimation(800, new ResultCallback<Float>() {
            @Override
            public void onSuccess(Float value) {
                if (value == null) {
                    return;
                }
                if (value >= 0.5f) {
                    //换图片
                    binding.imvContentAni.setImageResource(R.drawable.ic_rpg_draw_ani_white);
                }
            }

            @Override
            public void onFailure(Object object) {

            }
        });
        animation.setRepeatCount(0);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the opening animation ends, the cards passed in the intent are revealed.
                showCardsAnimation();
                logInfo("onAnimationEnd");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.imvContentAni.startAnimation(animation);
        // Runs alongside the progress animation, fading the bottom image out over the same 800 ms.
        ViewAnimator.fadeView(binding.imvContentB, 800, 1, 0, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // statusBarDark serves as a first-resume marker: clearing it makes the opening animation
        // run once, and every later resume takes the refresh branch.
        if (statusBarDark) {
            //初始进入
            statusBarDark = false;
            playDrawAnimation();
        } else {
            //返回，需要刷新
            ApiClient.getDrawCityData(extraId, new ApiCallback.ResultCallback<BaseResultBean<DrawCityDataBean>>(currentActivity) {
                @Override
                public void onSuccess(BaseResultBean<DrawCityDataBean> result) {
                    if (result.isSuccess()) {
                        if (result.data != null && result.data.pack_list != null) {
                            for (DrawCityDataBean.PackListDTO item : result.data.pack_list) {
                                if (item.pack_id == packListDTO.pack_id) {
                                    packListDTO = item;
                                    logInfo("---count = " + packListDTO.count);
                                    break;
                                }
                            }
                        }
                    } else {
                        handleResult(result);
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit transition with a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void onDownloadClick(View v) {
        // Reached from the out-of-draws dialog on a game channel; opens the app download in a
        // browser.
        NavigationHelper.openInBrowser(currentActivity, "https://cdn.example/app/download/android-latest.apk");
    }

    private void onRemainingGoClick(View v){
        // Go button of the out-of-draws dialog; passes this role's extraId and the pack id to
        // UserActions.removeRoleQuick.
        UserActions.removeRoleQuick(currentActivity, extraId, packListDTO.pack_id);
    }

    private void onRemainingBuyClick(View v){
        // Buy button of the out-of-draws dialog; opens the payment confirmation for this pack.
        PopupDialogs.createDrawPayConfirmDialog(currentActivity, packListDTO.pack_id);
    }

    public void showCardViews() {
        // The back button's visibility marks whether the controls are already shown, so the three
        // controls fade in over 300 ms only on the first reveal; later draws leave them as they
        // are.
        if (binding.layBackC.getVisibility() != View.VISIBLE) {
            binding.layBackC.setVisibility(View.VISIBLE);
            ViewAnimator.fadeView(binding.layBackC, 300, 0f, 1f, null);
            binding.imvRpgDrawBtn1.setVisibility(View.VISIBLE);
            ViewAnimator.fadeView(binding.imvRpgDrawBtn1, 300, 0f, 1f, null);
            binding.imvRpgDrawBtnShare.setVisibility(View.VISIBLE);
            ViewAnimator.fadeView(binding.imvRpgDrawBtnShare, 300, 0f, 1f, null);
        }
    }
}
