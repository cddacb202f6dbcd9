/*
 * Lists selectable output sizes. Each is labelled as width*height, for example 1024*768, with the
 * selected one marked and a VIP badge shown where the item sets isVip.
 */
package art.ailysee.android.adapter;

import android.view.View;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.DefinitionBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AiCreationDefinitionAdapter extends BaseQuickAdapter<DefinitionBean, BaseViewHolder> {

    public AiCreationDefinitionAdapter() {
        super(R.layout.adapter_ai_creation_definition_item);
    }

    @Override
    public void convert(BaseViewHolder holder, DefinitionBean item) {
        holder.setText(R.id.tv_title, item.width + "*" + item.height);
        View lay = holder.getViewOrNull(R.id.lay_main);
        if (lay != null)
            lay.setSelected(item.isSelect);

        // setVisible toggles the badge between shown and invisible, so its space stays reserved.
        holder.setVisible(R.id.tv_vip, item.isVip);
    }

    /**
     * Returns the first item whose isSelect is set, or null if none is.
     */
    public DefinitionBean getSelectedDefinition() {

        if (getData() != null) {
            for (DefinitionBean item : getData()) {
                if (item.isSelect)
                    return item;
            }
        }
        return null;
    }
}
