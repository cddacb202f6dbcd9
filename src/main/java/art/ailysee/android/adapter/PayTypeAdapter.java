/*
 * Lists payment methods with a logo, a name resource and an agree/check indicator. Each item's
 * isSelect drives the indicator, and getSelectedType reads back the first selected method.
 */
package art.ailysee.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader2;

import art.ailysee.android.R;
import art.ailysee.android.bean.other.PayType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class PayTypeAdapter extends BaseQuickAdapter<PayType, BaseViewHolder> {

    public PayTypeAdapter() {
        super(R.layout.adapter_pay_type_item);
    }

    /**
     * Returns the first selected method in data order. It returns null when none is selected.
     */
    public PayType getSelectedType(){
        for(PayType payType : getData()){
            if(payType.isSelect){
                return payType;
            }
        }
        return null;
    }

    @Override
    public void convert(BaseViewHolder helper, PayType item) {
        ImageView imvImg = (ImageView) helper.getView(R.id.imv_img);
        Reference<ImageView> imvImgRef = new WeakReference<>(imvImg);
        imvImg = imvImgRef.get();
        if(imvImg != null && item != null){
            // The logo is a resource id, loaded through ImageLoader2 instead of being set
            // directly.
            ImageLoader2.loadResourceImage(getContext(), item.getLogoId(), imvImg);
        }

        TextView tvTitle = helper.getViewOrNull(R.id.tv_title);
        if(tvTitle != null){
            // The name is a string resource id, so setText resolves it through resources.
            tvTitle.setText(item.getNameResId());
            tvTitle.setSelected(item.isSelect);
        }

        ImageView imvAgree = helper.getViewOrNull(R.id.imv_agree);
        if(imvAgree != null){
            // The indicator shows selection only through its selected state. Its visibility is
            // never changed.
            imvAgree.setSelected(item.isSelect);
        }
    }
}
