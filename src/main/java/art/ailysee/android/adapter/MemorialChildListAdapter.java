/*
 * Binds memorial child items into grid cells with a picture, open time and selection indicator.
 * selectMode is set by the parent adapter per group and decides whether the indicator shows at
 * all. The item's isSelect gives the indicator's state.
 */
package art.ailysee.android.adapter;

import android.view.View;
import android.widget.ImageView;

import app.util.ImageLoader2;
import app.util.UrlUtils;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.Memorial;
import art.ailysee.android.widget.NiceImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class MemorialChildListAdapter extends BaseQuickAdapter<Memorial.MemorialChild, BaseViewHolder> implements LoadMoreModule {

    /**
     * This mode is set before the adapter is attached and is not re-read until a rebind.
     */
    public boolean selectMode;

    public MemorialChildListAdapter(){
        super(R.layout.adapter_memorial_child_list_item);
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    public void convert(BaseViewHolder helper, Memorial.MemorialChild item) {
        if(item != null){
            NiceImageView imvImg = (NiceImageView) helper.getView(R.id.imv_img);
            Reference<ImageView> imvImgRef = new WeakReference<>(imvImg);
            imvImg = (NiceImageView) imvImgRef.get();
            if(imvImg != null){
                // The picture URL is passed through UrlUtils.trimUrl before loading. The image
                // preview in MemorialListAdapter uses the same trimmed form.
                ImageLoader2.loadUrlImage(getContext(), UrlUtils.trimUrl(item.picture), imvImg);
            }
            helper.setText(R.id.tv_time, item.openTime);
            ImageView imvSelect = (ImageView)helper.getView(R.id.imv_select);
            // In normal mode the indicator is GONE. Its selected state is still updated so that it
            // is correct when select mode is turned on.
            imvSelect.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            imvSelect.setSelected(item.isSelect);
        }
    }
}
