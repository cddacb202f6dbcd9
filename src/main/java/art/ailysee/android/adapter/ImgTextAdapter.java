/*
 * Binds StringKeyValueBean items into image-plus-text cells and reflects each item's isSelect flag
 * on the image, title, indicator and root view. Every view except lay_main is looked up with
 * getViewOrNull, so layouts passed to the second constructor may omit any of them.
 * getSelectedItems reads the same isSelect flags back from the adapter data.
 */
package art.ailysee.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader2;

import art.ailysee.android.R;
import art.ailysee.android.bean.other.StringKeyValueBean;
import art.ailysee.android.widget.NiceImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ImgTextAdapter extends BaseQuickAdapter<StringKeyValueBean, BaseViewHolder> {

    public boolean selectable;
    /**
     * When positive, it overrides the width of lay_main. In that case the layout must contain
     * lay_main, because it is fetched with getView and not getViewOrNull.
     */
    public int itemWidth;

    public ImgTextAdapter(){
        super(R.layout.adapter_img_text_item);
    }

    public ImgTextAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, StringKeyValueBean item) {
        if(itemWidth > 0) {
            helper.getView(R.id.lay_main).getLayoutParams().width = itemWidth;
        }
        NiceImageView imvImg = helper.getViewOrNull(R.id.imv_img);
        if(imvImg != null) {
            Reference<ImageView> imvImgRef = new WeakReference<>(imvImg);
            imvImg = (NiceImageView) imvImgRef.get();
            if (imvImg != null && item != null) {
                // imgUrl takes priority. nativeImgId is used only when the URL is empty, and only
                // that branch applies the selected state, gated by selectable.
                if (!TextUtils.isEmpty(item.imgUrl)) {
                    ImageLoader2.loadUrlImage(getContext(), item.imgUrl, imvImg);
                } else if (item.nativeImgId != 0) {
                    imvImg.setImageResource(item.nativeImgId);
                    if (selectable) {
                        imvImg.setSelected(item.isSelect);
                    }
                }
            }
        }
        TextView tvTitle = helper.getViewOrNull(R.id.tv_title);
        if(tvTitle != null){
            tvTitle.setText(item.title);
            tvTitle.setSelected(item.isSelect);
        }
        TextView tvValue = helper.getViewOrNull(R.id.tv_value);
        if(tvValue != null){
            tvValue.setText(item.value);
        }

        ImageView imvIsSelect = helper.getViewOrNull(R.id.imv_is_select);
        if(imvIsSelect != null){
            // GONE here removes the indicator's space when unselected, unlike an INVISIBLE toggle.
            imvIsSelect.setVisibility(item.isSelect ? View.VISIBLE : View.GONE);
            // A non-zero nativeImgId2 replaces the layout's indicator icon for this item only.
            if(item.nativeImgId2 != 0){
                imvIsSelect.setImageResource(item.nativeImgId2);
            }
        }
        View mainLay = helper.getViewOrNull(R.id.lay_main);
        if(mainLay != null) {
            mainLay.setSelected(item.isSelect);
        }
    }

    /**
     * Returns a new list in data order containing only items with isSelect set. It is empty when
     * nothing is selected or there is no data.
     */
    public List<StringKeyValueBean> getSelectedItems(){
        List<StringKeyValueBean> result = new ArrayList<>();
        if(getData() != null){
            for(StringKeyValueBean bean : getData()){
                if(bean.isSelect){
                    result.add(bean);
                }
            }
        }
        return result;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }
}
