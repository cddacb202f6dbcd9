/*
 * Binds plain strings into tag rows by setting each into tv_label. The no-argument constructor
 * uses a default layout, and the other accepts any layout that contains that id.
 */
package art.ailysee.android.adapter;

import art.ailysee.android.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TagsAdapter() {
        super(R.layout.adapter_tags_h27_pad15_p80_2f383f_r14_t12_white);
    }
    public TagsAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_label, item);
    }
}
