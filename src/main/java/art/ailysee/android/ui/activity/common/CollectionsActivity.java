/*
 * Hosts a single collections list in a pager. init reads a string extra, passes it to
 * MyCollectionsFragment.newInstance and wraps that one fragment in a ViewPager2Adapter. The menu
 * strip from the shared pager layout is hidden.
 */
package art.ailysee.android.ui.activity.common;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import art.ailysee.android.adapter.ViewPager2Adapter;
import art.ailysee.android.databinding.ActivityViewpagerListCommomBinding;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.ui.fragment.my.MyCollectionsFragment;
import art.ailysee.android.utils.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

public class CollectionsActivity extends BaseActivity<ActivityViewpagerListCommomBinding> {

    public String extraData;

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null){
            // Stays null when the intent is null or lacks the extra, and that null is handed to
            // the fragment as is.
            extraData = intent.getStringExtra("intent_extra_data");
        }
        binding.layoutMenu.setVisibility(View.GONE);

        final List<Fragment> fs = new ArrayList<>();
        fs.add(MyCollectionsFragment.newInstance(extraData));
        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fs);
        // The limit follows the list size, so any page added to fs is also kept alive offscreen.
        binding.homeContentPager.setOffscreenPageLimit(fs.size());
        binding.homeContentPager.setAdapter(viewPager2Adapter);
        ViewPagerHelper.setDefaultTouchSlop(binding.homeContentPager);
    }
}
