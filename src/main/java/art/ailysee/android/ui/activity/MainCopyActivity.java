/*
 * Hosts three pages, Home, a blank page and My at indices 0 to 2, in a non-swipeable ViewPager2
 * switched through a bottom RadioGroup. A separate create button is sized as one tab. Selection
 * follows one path: selectPage checks a radio button, its listener moves the pager, and the page
 * callback records currentIndex. My and the create button both need a network connection and
 * otherwise start the login flow. Back is first offered to the current page if it is a
 * WebFragment, and only then does the three-second double-press exit apply.
 */
package art.ailysee.android.ui.activity;

import helper.WindowStyleHelper;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.util.NavigationHelper;
import app.util.ScreenUtil;

import art.ailysee.android.R;
import art.ailysee.android.adapter.ViewPager2Adapter;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.databinding.ActivityMainCopyBinding;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.ui.base.BaseFragment;
import art.ailysee.android.ui.base.WebFragment;
import art.ailysee.android.ui.fragment.BlankFragment;
import art.ailysee.android.ui.fragment.home.HomeFragment;
import art.ailysee.android.ui.fragment.my.MyFragment;

import pay.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class MainCopyActivity extends BaseActivity<ActivityMainCopyBinding> {

    public List<BaseFragment> fragments;
    public int currentIndex = 0;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // currentIndex stays within 0 to 2 because it is set only by selectPage after its
            // range check and by the pager callback. This lookup therefore stays in bounds once
            // init has run.
            BaseFragment fragment = fragments.get(currentIndex);
            // When the WebFragment consumes back (handleBack returns true), the exit toast and
            // flag are skipped entirely.
            if (fragment instanceof WebFragment && ((WebFragment) fragment).handleBack()) {
                return true;
            }

            // A second release within 3000 ms of the first exits, e.g. presses at 0 s and 2 s.
            // Presses at 0 s and 4 s only toast twice.
            if (mExitPending) { // 在一定时间内再次点击返回退出
                AppContextHolder.getInstance().exitApp(this);
            } else {
                toast(R.string.str_app_will_exit);
                mExitPending = true;
                new Handler().postDelayed(() -> resetExitFlag(), 3000);
            }
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    public boolean mExitPending; // 为 true 时再次按返回键即退出

    private void resetExitFlag() {
        mExitPending = false;
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        // A local start index, so currentIndex is left for selectPage and the pager callback to
        // update. An out-of-range extra therefore leaves it unchanged.
        int startIndex = currentIndex;
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("intent_extra_data")) {
            startIndex = getIntent().getIntExtra("intent_extra_data",0);
        }

        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new BlankFragment());
        fragments.add(new MyFragment());

        // A limit equal to the page count keeps all three fragments alive.
        binding.contentPager.setOffscreenPageLimit(fragments.size());
        binding.contentPager.setAdapter(new ViewPager2Adapter(currentActivity, fragments));
        binding.contentPager.setUserInputEnabled(false);
        binding.contentPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentIndex = position;
            }
        });
        binding.rg.setOnCheckedChangeListener(this::onTabChecked);

        // 创作按钮宽度为屏幕宽度按 RadioGroup 子项数平分
        binding.vAddAssets.getLayoutParams().width = ScreenUtil.getScreenWidth() / binding.rg.getChildCount();
        binding.vAddAssets.setOnClickListener(this::onCreateButtonClick);

        // Runs after the listener is set, so checking the start tab also moves the pager.
        selectPage(startIndex);
    }

    private void onTabChecked(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_home: {
                binding.contentPager.setCurrentItem(0,false);
                break;
            }
            case R.id.rb_add: {
                binding.contentPager.setCurrentItem(1,false);
                break;
            }
            case R.id.rb_my: {
                if (isNetworkConnected()) {
                    binding.contentPager.setCurrentItem(2,false);
                } else {
                    // Offline, re-checks the tab of the page still shown, so the group does not
                    // stay on My while the pager has not moved.
                    selectPage(binding.contentPager.getCurrentItem());
                    NavigationHelper.startLoginFlowWithoutCallback(currentActivity,false,true,null,true);
                }
                break;
            }
        }
    }

    private void onCreateButtonClick(View v) {
        onCreateClick();
    }

    /**
     * Online, shows a toast. Offline, it re-checks the tab of the shown page and starts the login
     * flow, the same as the My tab.
     */
    public void onCreateClick() {
        if (isNetworkConnected()) {
            toastMessage("创作");
        } else {
            selectPage(binding.contentPager.getCurrentItem());
            NavigationHelper.startLoginFlowWithoutCallback(currentActivity,false,true,null,true);
        }
    }

    public void selectPage(int index) {
        // Out-of-range indices are ignored; with three pages, 3 or -1 do nothing.
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        currentIndex = index;
        if (index == 0) {
            binding.rbHome.setChecked(true);
        } else if (index == 1) {
            binding.rbAdd.setChecked(true);
        } else if (index == 2) {
            binding.rbMy.setChecked(true);
        }
    }

    @Override
    public void onMoonEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        // event.id is cast to int and then range-checked by selectPage.
        if (event.businessType == 3) {
            // 跳转到指定页面
            selectPage((int) event.id);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowStyleHelper.checkForUpdate(currentActivity, false, false,true, null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("intent_extra_data")) {
            // The extra goes straight to selectPage, so an out-of-range value changes neither the
            // tab nor currentIndex.
            selectPage(intent.getIntExtra("intent_extra_data",0));
        }
    }

}
