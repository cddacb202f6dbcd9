/*
 * Binds a child FAQ row: the title always, and the answer value only while the item's isSelect is
 * true, so flipping that flag and rebinding expands or collapses the answer.
 */
package art.ailysee.android.adapter;

import art.ailysee.android.R;
import art.ailysee.android.bean.other.Faq;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @describe：問題列表Adapter-子項
 */
public class FaqListChildAdapter extends BaseQuickAdapter<Faq, BaseViewHolder> {

    public FaqListChildAdapter() {
        super(R.layout.adapter_faq_list_child_item);
    }

    @Override
    public void convert(BaseViewHolder holder, Faq item) {
        // A null item is skipped without binding.
        if (item == null)
            return;

        //title
        holder.setText(R.id.tv_title, item.title);

        //Value
        holder.setText(R.id.tv_value, item.value);
        holder.setGone(R.id.tv_value, !item.isSelect);
    }
}
