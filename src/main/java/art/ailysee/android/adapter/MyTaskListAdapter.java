/*
 * Binds task rows made of an icon, key, optional value, value hint and button text, all taken from
 * StringKeyValueBean fields. The icon comes from imgUrl when it is present, and otherwise from
 * nativeImgId.
 */
package art.ailysee.android.adapter;

import android.text.TextUtils;

import app.util.ImageLoader2;

import art.ailysee.android.R;
import art.ailysee.android.bean.other.StringKeyValueBean;
import art.ailysee.android.widget.NiceImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class MyTaskListAdapter extends BaseQuickAdapter<StringKeyValueBean, BaseViewHolder> {

    public MyTaskListAdapter(){
        super(R.layout.adapter_my_task_list_item);
    }

    @Override
    public void convert(BaseViewHolder helper, StringKeyValueBean item) {
        NiceImageView imvImg = (NiceImageView) helper.getView(R.id.imv_img);
        Reference<NiceImageView> imvImgRef = new WeakReference<>(imvImg);
        imvImg = imvImgRef.get();
        if(imvImg != null && item != null){
            // A non-empty imgUrl wins. nativeImgId is used only when the URL is empty and the id
            // is non-zero.
            if(!TextUtils.isEmpty(item.imgUrl)) {
                ImageLoader2.loadUrlImage(getContext(), item.imgUrl, imvImg);
            }else if(item.nativeImgId != 0){
                imvImg.setImageResource(item.nativeImgId);
            }
        }

        helper.setText(R.id.tv_key, item.key);
        helper.setText(R.id.tv_value, item.value);
        // The value row collapses when empty. The hint and button text are always set.
        helper.setGone(R.id.tv_value, TextUtils.isEmpty(item.value));
        helper.setText(R.id.tv_value_hint, item.valueHint);
        // The item's title field supplies the button label.
        helper.setText(R.id.tv_btn, item.title);
    }
}
