/*
 * FAQ screen. init loads an image without caching and lets a long press pass a bitmap of it to
 * ClipboardUtil.saveQrCode. It then fills a vertical RecyclerView with four hard-coded Faq groups
 * built from string resources. Tapping a row flips that item's isSelect flag and refreshes only
 * that row.
 */
package art.ailysee.android.ui.activity.my;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import art.ailysee.android.R;
import art.ailysee.android.adapter.FaqListAdapter;
import art.ailysee.android.bean.other.Faq;
import art.ailysee.android.databinding.ActivityFaqBinding;
import art.ailysee.android.ui.base.BaseActivity;

import app.util.BitmapHelper;
import app.util.ClipboardUtil;
import app.util.ImageLoader2;
import app.util.UrlUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class FaqActivity extends BaseActivity<ActivityFaqBinding> {

    /**
     * Stored as a field because onItemClick needs it; that method's adapter parameter shadows the
     * field, so it goes through this.adapter.
     */
    public FaqListAdapter adapter;

    @Override
    public void init() {
        ImageLoader2.loadImageNoCache(currentActivity, UrlUtils.trimUrl("https://static.example/group-chat-3.png"), binding.imvImg);
        binding.imvImg.setOnLongClickListener(this::onImageLongClick);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(currentActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyList.setLayoutManager(linearLayoutManager);
        adapter = new FaqListAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        binding.recyList.setAdapter(adapter);

        // Each group is a Faq made from one title string, and its childList holds Faq objects made
        // from pairs of strings. Groups 1 and 3 have three children, group 2 has two and group 4
        // has eight, 16 in total.
        List<Faq> faqList = new ArrayList<>();

        Faq faq1 = new Faq(getString(R.string.str_faq_1));
        faq1.childList.add(new Faq(getString(R.string.str_faq_1_1), getString(R.string.str_faq_1_1_v)));
        faq1.childList.add(new Faq(getString(R.string.str_faq_1_2), getString(R.string.str_faq_1_2_v)));
        faq1.childList.add(new Faq(getString(R.string.str_faq_1_3), getString(R.string.str_faq_1_3_v)));
        faqList.add(faq1);

        Faq faq2 = new Faq(getString(R.string.str_faq_2));
        faq2.childList.add(new Faq(getString(R.string.str_faq_2_1), getString(R.string.str_faq_2_1_v)));
        faq2.childList.add(new Faq(getString(R.string.str_faq_2_2), getString(R.string.str_faq_2_2_v)));
        faqList.add(faq2);

        Faq faq3 = new Faq(getString(R.string.str_faq_3));
        faq3.childList.add(new Faq(getString(R.string.str_faq_3_1), getString(R.string.str_faq_3_1_v)));
        faq3.childList.add(new Faq(getString(R.string.str_faq_3_2), getString(R.string.str_faq_3_2_v)));
        faq3.childList.add(new Faq(getString(R.string.str_faq_3_3), getString(R.string.str_faq_3_3_v)));
        faqList.add(faq3);

        Faq faq4 = new Faq(getString(R.string.str_faq_4));
        faq4.childList.add(new Faq(getString(R.string.str_faq_4_1), getString(R.string.str_faq_4_1_v)));
        faq4.childList.add(new Faq(getString(R.string.str_faq_4_2), getString(R.string.str_faq_4_2_v)));
        faq4.childList.add(new Faq(getString(R.string.str_faq_4_3), getString(R.string.str_faq_4_3_v)));
        faq4.childList.add(new Faq(getString(R.string.str_faq_4_4), getString(R.string.str_faq_4_4_v)));
        faq4.childList.add(new Faq(getString(R.string.str_faq_4_5), getString(R.string.str_faq_4_5_v)));
        faq4.childList.add(new Faq(getString(R.string.str_faq_4_6), getString(R.string.str_faq_4_6_v)));
        faq4.childList.add(new Faq(getString(R.string.str_faq_4_7), getString(R.string.str_faq_4_7_v)));
        faq4.childList.add(new Faq(getString(R.string.str_faq_4_8), getString(R.string.str_faq_4_8_v)));
        faqList.add(faq4);

        // Added once, after every childList is filled, so the adapter gets complete groups in a
        // single call.
        adapter.addData(faqList);
    }

    private boolean onImageLongClick(View v) {
        // The bitmap is taken from the ImageView as currently drawn, so it contains whatever the
        // loader has shown by then.
        ClipboardUtil.saveQrCode(currentActivity, BitmapHelper.viewToBitmap(binding.imvImg));
        //This only needs to return true for long press, regardless of whether the copy succeeded
        return true;
    }

    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // position indexes the adapter's top-level items, so this toggles a group.
        // notifyItemChanged rebinds only that row rather than the whole list.
        this.adapter.getItem(position).isSelect = !this.adapter.getItem(position).isSelect;
        this.adapter.notifyItemChanged(position);
    }
}
