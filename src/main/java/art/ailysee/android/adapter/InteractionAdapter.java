/*
 * Binds InteractionBean items into an InteractionView root, passing content, name and selection
 * state. getSelectedItems collects the selected beans in data order.
 */
package art.ailysee.android.adapter;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.InteractionBean;
import art.ailysee.android.widget.InteractionView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InteractionAdapter extends BaseQuickAdapter<InteractionBean, BaseViewHolder> {

    public InteractionAdapter(){
        super(R.layout.adapter_interaction_item);
    }

    @Override
    public void convert(BaseViewHolder helper, InteractionBean item) {
        InteractionView interactionView = helper.getViewOrNull(R.id.lay_main);
        if(interactionView != null){
            // The root view id lay_main must be an InteractionView. getViewOrNull returns null
            // when the view is absent, and binding is then skipped.
            interactionView.setContent(item.content, item.name);
            interactionView.setImvImgSelectShow(item.isSelect);
        }
    }

    /**
     * Builds a fresh list on each call. Changing it does not change the adapter data.
     */
    public List<InteractionBean> getSelectedItems(){
        List<InteractionBean> result = new ArrayList<>();
        if(getData() != null){
            for(InteractionBean bean : getData()){
                if(bean.isSelect){
                    result.add(bean);
                }
            }
        }
        return result;
    }
}
