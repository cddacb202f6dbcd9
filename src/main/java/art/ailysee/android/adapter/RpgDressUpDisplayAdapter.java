/*
 * Binds a list of image URL strings, loading each into the row's image view.
 */
package art.ailysee.android.adapter;

import android.widget.ImageView;

import app.util.DisplayUtils;
import app.util.ImageLoader2;

import art.ailysee.android.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import pay.AppContextHolder;

import java.lang.ref.WeakReference;

public class RpgDressUpDisplayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * 14 dp is converted to pixels once per adapter, through the application-wide context, so no
     * view context is needed at construction.
     */
    public int itemPadding = DisplayUtils.dpToPx(AppContextHolder.getInstance().getContext(), 14.0F);

    public RpgDressUpDisplayAdapter() {
        super(R.layout.adapter_rpg_dress_up_display_item);
    }

    @Override
    public void convert(BaseViewHolder helper, String url) {
        WeakReference<ImageView> imgView = new WeakReference<>(helper.getView(R.id.imv_img));
        ImageView img = imgView.get();
        if (img != null) {
            ImageLoader2.loadUrlImage(img.getContext(), url, img);
        }
    }

}
