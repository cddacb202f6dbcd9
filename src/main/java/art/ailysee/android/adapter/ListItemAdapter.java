/*
 * Renders a single-line list of keys whose selected state drives the text state, an optional
 * fake-bold weight and an optional check icon.
 */
package art.ailysee.android.adapter;

import android.widget.TextView;

import art.ailysee.android.R;
import art.ailysee.android.bean.other.StringKeyValueBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ListItemAdapter extends BaseQuickAdapter<StringKeyValueBean, BaseViewHolder> {
    /**
     * Both flags default to true. Turning one off stops convert from touching that styling, so the
     * layout's default stays.
     */
    public boolean boldSelected = true;
    public boolean showSelectIcon = true;
    public ListItemAdapter(){
        super(R.layout.adapter_list_item);
    }

    public ListItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, StringKeyValueBean item) {
        TextView tvKey = (TextView)helper.getView(R.id.tv_key);
        tvKey.setText(item.key);
        tvKey.setSelected(item.isSelect);
        if(boldSelected){
            // Fake bold is toggled per item, so an item that loses selection is un-bolded when it
            // is rebound.
            tvKey.getPaint().setFakeBoldText(item.isSelect);
        }
        if(showSelectIcon) {
            // The icon is gone for unselected items and shown for the selected one.
            helper.setGone(R.id.imv_select, !item.isSelect);
        }
    }

    public void setBoldSelected(boolean boldSelected) {
        this.boldSelected = boldSelected;
    }

    public void setShowSelectIcon(boolean showSelectIcon) {
        this.showSelectIcon = showSelectIcon;
    }
}
