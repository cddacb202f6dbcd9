/*
 * Hosts two pages, RPG at index 0 and My at index 1, in a ViewPager2 with swiping disabled, so
 * only the bottom RadioGroup switches pages. selectPage checks a radio button, the checked-change
 * listener moves the pager, and the page callback writes currentIndex back. The start page comes
 * from the "intent_extra_data" int extra or from a MessageEvent with businessType 3. Opening My
 * needs a network connection and otherwise starts the login flow.
 */
package art.ailysee.android.ui.activity;

import helper.WindowStyleHelper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.util.NavigationHelper;
import app.util.StatusBarUtils;

import art.ailysee.android.R;
import art.ailysee.android.adapter.ViewPager2Adapter;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.databinding.ActivityMainBinding;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.ui.base.BaseFragment;
import art.ailysee.android.ui.fragment.my.MyFragment;
import art.ailysee.android.ui.fragment.rpg.RpgFragment;

import pay.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    public List<BaseFragment> fragments;
    /**
     * Index of the page shown or about to be shown; written by selectPage and by the pager
     * callback.
     */
    public int currentIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This is assigned before super.onCreate. If it were set after it, it would not yet
        // be in place during that call.
        noStatusBar = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key release is acted on, and it is always consumed. The first press shows a
        // toast and arms mExitPending, and a second press within 3000 ms exits. For example,
        // presses at 0 s and 2 s exit, while presses at 0 s and 4 s only toast twice.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (mExitPending) { // 在一定时间内再次点击退出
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
        // 透明状态栏
        StatusBarUtils.setTransparentStatusBar(this);
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("intent_extra_data")) {
            currentIndex = getIntent().getIntExtra("intent_extra_data",0);
        }

        fragments = new ArrayList<>();
        fragments.add(new RpgFragment());
        fragments.add(new MyFragment());

        // A limit equal to the page count keeps both fragments alive across switches.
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
        // The listener must be set before selectPage below, because selectPage only checks a radio
        // button and relies on this listener to move the pager.
        binding.rg.setOnCheckedChangeListener(this::onTabChecked);
        selectPage(currentIndex);
    }

    private void onTabChecked(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_rpg: {
                binding.contentPager.setCurrentItem(0,false);
                StatusBarUtils.clearLightStatusBar(currentActivity);
                break;
            }
            case R.id.rb_my: {
                if (isNetworkConnected()) {
                    binding.contentPager.setCurrentItem(1,false);
                    StatusBarUtils.setLightStatusBar(currentActivity);
                } else {
                    // Offline, re-checks the tab of the page still shown, so the radio group does
                    // not stay on My while the pager has not moved. That re-check runs this method
                    // again with the other tab id.
                    selectPage(binding.contentPager.getCurrentItem());
                    NavigationHelper.startLoginFlowWithoutCallback(currentActivity,false,true,null,true);
                }
                break;
            }
        }
    }

    public void selectPage(int index) {
        // Out-of-range indices are ignored; with two pages, 2 or -1 do nothing.
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        currentIndex = index;
        if (index == 0) {
            binding.rbRpg.setChecked(true);
        } else if (index == 1) {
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
            currentIndex = intent.getIntExtra("intent_extra_data",0);
            selectPage(currentIndex);
        }
    }

}
