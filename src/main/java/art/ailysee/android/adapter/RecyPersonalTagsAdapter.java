/*
 * Shows personal tags as chips built from key/value beans. Each chip uses the key as its label and
 * the bean's isSelect as its selected state. When customStyle is on, the background and the text
 * color state list come from bgResId and textColorResId, so set both before rows bind.
 */
package art.ailysee.android.adapter;

import android.widget.TextView;

import art.ailysee.android.R;
import art.ailysee.android.bean.other.StringKeyValueBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 个人--tag
 *
 */
public class RecyPersonalTagsAdapter extends BaseQuickAdapter<StringKeyValueBean, BaseViewHolder> {

    /**
     * 是否使用自定义样式
     */
    public boolean customStyle = false;
    /**
     * Background drawable resource, read only when customStyle is true. It stays 0 until
     * setBgResId is called.
     */
    public int bgResId;
    public int textColorResId;

    public RecyPersonalTagsAdapter() {
        super(R.layout.adapter_tags_h27_pad15_p80_2f383f_r14_t12_white);
    }

    public RecyPersonalTagsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, StringKeyValueBean bean) {
        TextView textView = holder.getView(R.id.tv_label);
        textView.setText(bean.key);
        if (customStyle) {
            textView.setBackgroundResource(bgResId);
            // Loaded as a color state list, which can vary with the selected state set just below.
            textView.setTextColor(getContext().getResources().getColorStateList(textColorResId));
        }
        textView.setSelected(bean.isSelect);
    }

    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }

    public void setTextColorResId(int textColorResId) {
        this.textColorResId = textColorResId;
    }

    public void setCustomStyle(boolean customStyle) {
        this.customStyle = customStyle;
    }
}
