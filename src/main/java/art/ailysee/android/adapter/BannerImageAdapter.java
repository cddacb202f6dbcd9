/*
 * Binds banner image items into list rows, each row holding one NiceImageView. The corner radius,
 * border width and border color are plain fields read on every bind, so a value changed through a
 * setter shows only on rows bound afterward. Each image comes from a local drawable when the item
 * names one; otherwise it comes from a trimmed URL passed to ImageLoader2.
 */
package art.ailysee.android.adapter;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.BannerImageBean;
import art.ailysee.android.widget.NiceImageView;

import app.util.ImageLoader2;
import app.util.UrlUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;

/**
 * @describe：圖片列表Adapter
 */
public class BannerImageAdapter extends BaseQuickAdapter<BannerImageBean, BaseViewHolder> {

    // 圖片圓角半徑
    public int cornerRadius = 0;
    // 圖片邊框寬
    public int borderWidth = 0;
    // 圖片邊框顏色
    public int borderColor = 0;

    public BannerImageAdapter() {
        super(R.layout.adapter_banner_image_item);
    }

    @Override
    public void convert(BaseViewHolder holder, BannerImageBean item) {
        //圖片
        WeakReference<NiceImageView> imageNiceImageViewWeakReference = new WeakReference<>((NiceImageView) holder.getView(R.id.imv_image));
        NiceImageView nivImage = imageNiceImageViewWeakReference.get();
        if (nivImage != null) {
            //設置圓角半徑
            if (cornerRadius > 0) {
                // Only a positive radius is applied; zero, the default, leaves the view's own
                // radius untouched.
                nivImage.setCornerRadius(cornerRadius);
            }
            //設置邊框
            if (borderColor != 0 && borderWidth >= 0) {
                // The border is applied only when a non-zero color was set; a width of 0 with a
                // color still passes the check.
                nivImage.setBorderColor(borderColor);
                nivImage.setBorderWidth(borderWidth);
            }
            // A non-zero nativeResID takes precedence, so the URL is loaded only for items without
            // a local resource.
            if (item.nativeResID != 0) {
                nivImage.setImageResource(item.nativeResID);
            } else {
                ImageLoader2.load(nivImage.getContext(), UrlUtils.trimUrl(item.image_url), nivImage);
            }
        }
    }

    /**
     * Lets a caller supply another row layout; it must still contain a NiceImageView with id
     * imv_image, since convert casts that view.
     */
    public BannerImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }
}
