/*
 * Shows either the follow list or the fans list of one user in a single-page pager. A boolean
 * extra picks the variant and also picks the title. The user id and the flag go to
 * FollowAndFansFragment.newInstance, and the shared layout's menu strip is hidden.
 */
package art.ailysee.android.ui.activity.common;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import art.ailysee.android.adapter.ViewPager2Adapter;
import art.ailysee.android.databinding.ActivityViewpagerListCommomBinding;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.ui.fragment.common.FollowAndFansFragment;
import art.ailysee.android.utils.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

public class FollowAndFansActivity extends BaseActivity<ActivityViewpagerListCommomBinding> {

    public boolean isFollowList;
    public String userId;

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null){
            userId = intent.getStringExtra("intent_extra_data");
            // A missing flag defaults to false, so an intent that carries only a user id opens the
            // fans variant.
            isFollowList = intent.getBooleanExtra("intent_extra_data2", false);
        }
        // The title and the fragment are both driven by the same flag, so they always agree.
        setTitle(isFollowList ? "关注列表" : "粉丝列表");
        binding.layoutMenu.setVisibility(View.GONE);
        final List<Fragment> fs = new ArrayList<>();
        fs.add(FollowAndFansFragment.newInstance(userId, isFollowList));
        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fs);
        binding.homeContentPager.setOffscreenPageLimit(fs.size());
        binding.homeContentPager.setAdapter(viewPager2Adapter);
        ViewPagerHelper.setDefaultTouchSlop(binding.homeContentPager);
    }

}
