/*
 * Shows a square screen with a banner carousel above a tabbed pager of role tags, plus a help
 * popup on the question-mark icon. init prepares the banner view and adapter and starts the tag
 * request; onResume fetches banners only while the adapter holds none, so a filled carousel is not
 * reloaded on each return. The tag response builds two lists that must stay index-aligned: tab
 * labels for the indicator and fragments for the pager, with a leading "recommend" entry in both.
 */
package art.ailysee.android.ui.activity.rpg.square;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import art.ailysee.android.R;
import art.ailysee.android.adapter.BannerImageAdapter;
import art.ailysee.android.adapter.ViewPager2Adapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.result.BannerImageBean;
import art.ailysee.android.databinding.ActivitySquareListBinding;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.ui.fragment.rpg.SquareListChildFragment;
import art.ailysee.android.utils.ViewPagerHelper;

import api2.ApiClient;
import api2.ApiCallback;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.util.DisplayUtils;
import app.util.UserActions;
import util.ViewHelper;
import app.util.NavigationHelper;

public class SquareListActivity extends BaseActivity<ActivitySquareListBinding> implements View.OnClickListener {
    /**
     * Created in init before any banner request can finish, so onResume and loadBanners can use
     * it; onResume also checks for null.
     */
    public BannerImageAdapter bannerAdapter;

    @Override
    public void init() {
        binding.imvQuestionMark.setOnClickListener(this);

        // Keeps three banner pages on each side of the current one alive.
        binding.layBanner.setOffscreenPageLimit(3);
        ViewHelper.setupBannerIndicator(this, binding.layBanner);
        bannerAdapter = new BannerImageAdapter();
        bannerAdapter.setCornerRadius(10);

        loadTabs();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imv_question_mark) {
            // 问号点击
            View popupView = LayoutInflater.from(currentActivity).inflate(R.layout.lay_square_question_pop, null, false);
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both sides, so the popup takes its
            // content's size.
            PopupWindow popWindow = new PopupWindow(popupView, -2, -2);
            popWindow.setBackgroundDrawable(null);
            popWindow.setOutsideTouchable(true);
            popWindow.setClippingEnabled(false);
            popWindow.setFocusable(true);
            // Measures with unspecified specs (0) before showing, so the width and height used for
            // the offsets below are known while the popup is still off screen.
            popupView.measure(0, 0);
            int offsetX = DisplayUtils.dpToPx(currentActivity, 36.0F);
            int offsetY = -popupView.getMeasuredHeight() /(5);
            // The x offset moves the popup left by its own width, then back right by 36dp, so its
            // right edge sits 36dp past the icon's left edge; for example a 300px-wide popup at
            // density 3 gets -300 + 108 = -192. The y offset lifts it by a fifth of its height so
            // it overlaps the icon.
            popWindow.showAsDropDown(v, -popupView.getMeasuredWidth() + offsetX, offsetY);
        }
    }

    public void loadBanners() {
        UserActions.loadGameBanners(currentActivity, "SQUARE", new ResultCallback<List<BannerImageBean>>() {
            @Override
            public void onFailure(Object err) {
            }

            @Override
            public void onSuccess(List<BannerImageBean> banners) {
                if (banners != null && banners.size() > 0) {
                    binding.layBanner.setVisibility(View.VISIBLE);
                    bannerAdapter.setList(banners);
                    binding.layBanner.setAdapter(bannerAdapter, 0);
                    bannerAdapter.setOnItemClickListener((adapter, view, i) ->
                            {
                                logInfo(binding.layBanner.getCurrentPager() + "   --- position = " + i);
                                // The target banner is taken from the carousel's current page, not
                                // from the click position i.
                                int id1 = binding.layBanner.getCurrentPager();
                                if (banners.get(id1) != null) {
                                    NavigationHelper.openBanner(currentActivity, banners.get(id1));
                                }
                            }
                    );


                } else {
                    // A null or empty list hides the banner area entirely.
                    binding.layBanner.setVisibility(View.GONE);
                }
            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdapter == null || bannerAdapter.getData().size() == 0) {
            loadBanners();
        }
    }


    public void loadTabs() {
        ApiClient.getRoleTags(new ApiCallback.ResponseCallback<BaseResultBean<List<String>>>(currentActivity) {
            @Override
            public void onSuccess(BaseResultBean<List<String>> resultBean) {
                if (resultBean.isSuccess()) {
                    if (resultBean.data == null) {
                        // A null tag list becomes empty, leaving only the recommend tab and page.
                        resultBean.data = new ArrayList<>();
                    }
                    List<String> menuList = new ArrayList<>();
                    menuList.add(currentActivity.getString(R.string.str_sl_recommend));
                    for (int m = 0; m < resultBean.data.size(); m++) {
                        String s = resultBean.data.get(m);

                        // Only the tab label loses a leading "#"; the fragments below get the tags
                        // unchanged.
                        if (s.startsWith("#")) {
                            s = s.substring(1);
                        }

                        menuList.add(s);
                    }

                    int paddingBetweenMenu = DisplayUtils.dpToPx(currentActivity, 12.0F);
                    CommonNavigator commonNavigator = ViewHelper.createCommonNavigator(currentActivity,
                            menuList, paddingBetweenMenu, binding.vpHomeContent, 13.0F, R.color.color_111518,
                            13.0F, R.color.color_999, R.color.transparent, null);
                    binding.layoutMenu.setNavigator(commonNavigator);


                    // An empty tag at index 0 pairs with the recommend label, so page i and tab i
                    // match; for data ["#A","B"] the tabs are [recommend,"A","B"] and the pages
                    // get "", "#A" and "B".
                    resultBean.data.add(0, "");

                    List<Fragment> pageList = new ArrayList<>();
                    for (String tag : resultBean.data) {
                        pageList.add(SquareListChildFragment.newInstance(tag));
                    }

                    //设置缓存界面数量
                    binding.vpHomeContent.setOffscreenPageLimit(pageList.size());
                    ViewPager2Adapter pagerAdapter = new ViewPager2Adapter(currentActivity, pageList);
                    binding.vpHomeContent.setAdapter(pagerAdapter);

                    ViewPagerHelper.bindIndicator(binding.layoutMenu, binding.vpHomeContent);//indicator与viewpager绑定
                    ViewPagerHelper.setDefaultTouchSlop(binding.vpHomeContent);
                } else {
                    // Unsuccessful results go to the base class handler and no tabs or pages are
                    // set up.
                    handleResult(resultBean);
                }
            }
        });

    }
}
