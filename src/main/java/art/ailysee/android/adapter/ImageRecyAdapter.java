/*
 * Binds StringKeyValueBean items into image cells whose size, corner radius, border, selection
 * icon and optional Glide transformation come from public fields set before binding. convert
 * applies each setting only when it holds a non-default value, so zero or negative values leave
 * the layout's own attributes in place. The image source is the cover URL first and the native
 * resource id second. The transformation is applied by position, using threshold.
 */
package art.ailysee.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.ImageLoader2;

import art.ailysee.android.R;
import art.ailysee.android.bean.other.StringKeyValueBean;
import art.ailysee.android.widget.NiceImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ImageRecyAdapter extends BaseQuickAdapter<StringKeyValueBean, BaseViewHolder> {
    /**
     * A value of zero or less means the layout's own size or radius is kept, because convert
     * overwrites only positive values.
     */
    public int width, height, cornerRadius;
    public int selectIconResId;
    public boolean selectable;
    public int borderColor;
    public int borderWidth;
    public BitmapTransformation transformation;
    /**
     * -1 turns the transformation off. Any value of zero or more applies it to items at or after
     * that adapter position.
     */
    public int threshold = -1;

    public ImageRecyAdapter(){
        super(R.layout.adapter_image_item);
    }

    public ImageRecyAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSize(int width, int height, int cornerRadius) {
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setSelectIconResId(int selectIconResId) {
        this.selectIconResId = selectIconResId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    @Override
    public void convert(BaseViewHolder helper, StringKeyValueBean item) {
        NiceImageView imvImg = (NiceImageView)helper.getView(R.id.imv_image);
        Reference<NiceImageView> imvImgRef = new WeakReference<>(imvImg);
        imvImg = imvImgRef.get();
        if(imvImg != null) {
            ViewGroup.LayoutParams layoutParams = imvImg.getLayoutParams();
            // Only positive sizes are written into the existing LayoutParams object. Zero keeps
            // the size from the layout resource.
            if (width > 0) {
                layoutParams.width = width;
            }
            if(height > 0){
                layoutParams.height = height;
            }
            if(cornerRadius > 0){
                imvImg.setCornerRadius(cornerRadius);
            }
            // Nothing border-related is applied while borderColor is 0. When it is set, only
            // selected items get the width: with borderWidth 4, a selected item gets 4 and an
            // unselected one gets 0.
            if(borderColor != 0 && borderWidth >= 0){
                imvImg.setBorderColor(borderColor);
                imvImg.setBorderWidth(item.isSelect ? borderWidth : 0);
            }
            // A non-empty cover URL wins over nativeImgId. With threshold 3, positions 0 to 2 load
            // plainly and positions 3 and up pass transformation.
            if(!TextUtils.isEmpty(item.getCoverUrl())){
                ImageLoader2.loadUrlImageWithTransform(getContext(),
                        item.getCoverUrl(), imvImg,
                        (threshold >= 0 && getItemPosition(item) >= threshold) ? transformation : null);
            }else if(item.nativeImgId != 0){
                ImageLoader2.loadResourceImage(getContext(), item.nativeImgId, imvImg);
                // The image's selected state is set only in the native-resource branch and only
                // when selectable is on.
                if (selectable) {
                    imvImg.setSelected(item.isSelect);
                }
            }
        }
        // The indicator is optional in the layout. INVISIBLE keeps its space, so cells do not
        // shift when selection changes.
        ImageView imvIsSelect = helper.getViewOrNull(R.id.imv_is_select);
        if(imvIsSelect != null){
            imvIsSelect.setVisibility(item.isSelect ? View.VISIBLE : View.INVISIBLE);
            // 0 keeps whatever icon the layout declares.
            if(selectIconResId != 0){
                imvIsSelect.setImageResource(selectIconResId);
            }
        }
    }

    public void setTransformation(BitmapTransformation transformation) {
        this.transformation = transformation;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }
}
