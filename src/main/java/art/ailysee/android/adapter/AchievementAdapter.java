/*
 * Binds achievement entries to rows of the achievement item layout. Each row loads the entry's
 * first resource image, adding an extra transformation when the entry is not selected. It also
 * sets a second image on the name view when the row has one, and shows the marker view only for
 * entries that are not selected.
 */
package art.ailysee.android.adapter;

import android.widget.ImageView;

import art.ailysee.android.R;
import art.ailysee.android.bean.other.StringKeyValueBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;

import app.util.ImageLoader2;
import util.UnselectedImageTransformation;

/**
 * 成就列表
 */
public class AchievementAdapter extends BaseQuickAdapter<StringKeyValueBean, BaseViewHolder> {

    /**
     * Every row is inflated from the achievement item layout, so the ids looked up in convert must
     * exist there.
     */
    public AchievementAdapter(){
        super(R.layout.adapter_achievement_item);
    }

    @Override
    public void convert(BaseViewHolder holder, StringKeyValueBean item) {
        // The holder still holds the view strongly, so get() returns the view here, and the null
        // check below only guards a missing lookup result.
        WeakReference<ImageView> weakReference = new WeakReference<>(holder.getView(R.id.imv_img));
        final ImageView view = weakReference.get();
        if(view != null && item != null){
            // Unselected achievements get an extra transformation; selected ones load as they are
            ImageLoader2.loadResourceImageWithTransform(getContext(),item.nativeImgId,view,item.isSelect ? null : new UnselectedImageTransformation());
        }
        // getViewOrNull lets a row without the name image skip it instead of failing.
        ImageView viewOrNull = holder.getViewOrNull(R.id.imv_img_name);
        if (viewOrNull != null) {
            viewOrNull.setImageResource(item.nativeImgId2);
        }
        // The marker's visibility is the inverse of isSelect: selected entries hide it and
        // unselected ones show it.
        holder.setVisible(R.id.imv_select,!item.isSelect);
    }
}
