/*
 * Shows memorial groups, each with its open time and a nested two-column grid of
 * MemorialChildListAdapter. Child clicks go to onChildClick: share forwards the child to
 * itemActionListener.onAction, select toggles isSelect under a cap counted across all groups, and
 * the image opens a preview whose share action builds a poster. The selection flags live on the
 * MemorialChild objects shared with the nested adapters, so getSelectedChildren sees every toggle.
 * selectMode and maxSelectCount are set on this adapter and copied into each nested adapter at
 * bind time.
 */
package art.ailysee.android.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api2.UrlBuilder;

import app.util.ImagePreviewUtils;
import app.util.ShareHelper;
import app.util.ToastUtils;
import app.util.UrlUtils;
import app.util.UserActions;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.Memorial;
import art.ailysee.android.bean.result.RoleRoleAll;
import art.ailysee.android.ui.base.BaseActivity;

import callback.SimpleCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import com.chad.library.adapter.base.module.LoadMoreModule;

import pay.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class MemorialListAdapter extends BaseQuickAdapter<Memorial, BaseViewHolder> implements LoadMoreModule {

    /**
     * Defaults to 0. With 0, every attempt to select is refused, because the selected count is
     * always at least 0.
     */
    public int maxSelectCount;
    /**
     * Receives onAction with the child on share and onSuccess(null) after each select or deselect.
     */
    public SimpleCallback itemActionListener;
    public boolean selectMode;

    public MemorialListAdapter(){
        super(R.layout.adapter_memorial_list_item);
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public void setItemActionListener(SimpleCallback itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    @Override
    public void convert(BaseViewHolder helper, Memorial item) {
        helper.setText(R.id.tv_time, item.openTime);
        RecyclerView recList = (RecyclerView) helper.getView(R.id.rec_list);
        if (item.list != null) {
            // Each bind creates a new layout manager and child adapter, so a recycled row never
            // keeps the previous group's grid or mode.
            recList.setLayoutManager(new GridLayoutManager(getContext(), 2));
            MemorialChildListAdapter adapter = new MemorialChildListAdapter();
            adapter.setSelectMode(selectMode);
            recList.setAdapter(adapter);
            // The child adapter holds this group's MemorialChild objects, so toggling isSelect
            // there changes the same objects that getSelectedChildren walks.
            adapter.addData(item.list);
            adapter.addChildClickViewIds(R.id.imv_select, R.id.imv_share, R.id.imv_img);
            adapter.setOnItemChildClickListener((a,v,pos) -> onChildClick(adapter, a, v, pos));
            adapter.setOnItemClickListener((a,v,pos) -> onMemorialClick(item, a, v, pos));
        }
        // The grid is hidden for a null or empty list. A null list also skips building the child
        // adapter above.
        recList.setVisibility(item.list != null && item.list.size() > 0 ? View.VISIBLE : View.GONE);
    }

    public static void onMemorialClick(Memorial memorial, BaseQuickAdapter adapter, View view,int position){
        memorial.list.get(position);
    }

    /**
     * Switching mode clears every child's selection in all groups, then rebinds, rebuilding each
     * child grid with the new mode. Groups with a null list are skipped.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        for(Memorial memorial : getData()){
            if(memorial.list == null) continue;
            for(Memorial.MemorialChild child : memorial.list){
                child.isSelect = false;
            }
        }
        // A full rebind is needed so convert creates new child adapters that carry the new
        // selectMode.
        notifyDataSetChanged();
    }

    /**
     * Walks every group, skipping any with a null list, as convert does.
     */
    public List<Memorial.MemorialChild> getSelectedChildren(){
        List<Memorial.MemorialChild> result = new ArrayList<>();
        if(getData() != null){
            for(Memorial memorial : getData()){
                if(memorial.list == null) continue;
                for(Memorial.MemorialChild child : memorial.list){
                    if(child.isSelect){
                        result.add(child);
                    }
                }
            }
        }
        return result;
    }

    /**
     * adapter is the group's child adapter, and pos indexes into its data, not into this adapter's
     * groups.
     */
    private void onChildClick(MemorialChildListAdapter adapter, BaseQuickAdapter a, View v, int pos) {
        int id = v.getId();
        if (id == R.id.imv_share) {
            if(itemActionListener != null){
                itemActionListener.onAction(adapter.getData().get(pos));
            }
        } else if (id == R.id.imv_select) {
            if(adapter.getData().get(pos).isSelect){
                adapter.getData().get(pos).isSelect = false;
                adapter.notifyItemChanged(pos);
            }else{
                // The cap counts selections in every group. With maxSelectCount 3 and three
                // already selected anywhere, a fourth shows the toast and returns before the
                // listener is notified.
                if(getSelectedChildren().size() >= maxSelectCount){
                    ToastUtils.show(getContext(), String.format(getContext().getString(R.string.str_rm_max_select), maxSelectCount));
                    return;
                }
                adapter.getData().get(pos).isSelect = true;
                adapter.notifyItemChanged(pos);
            }
            if(itemActionListener != null){
                itemActionListener.onSuccess(null);
            }
        } else if (id == R.id.imv_img) {
            // The preview list holds only this group's children, in grid order, all marked
            // image/jpeg. It opens at the tapped pos.
            List<LocalMedia> localMediaList = new ArrayList<>();
            for(Memorial.MemorialChild child : adapter.getData()){
                LocalMedia localMedia = new LocalMedia();
                localMedia.setMimeType("image/jpeg");
                localMedia.setPath(UrlUtils.trimUrl(child.picture));
                localMediaList.add(localMedia);
            }
            ImagePreviewUtils.openPreview(AppContextHolder.getInstance().getCurrentActivity(),
                    pos, localMediaList, false, true, this::shareMedia);
        }
    }

    private void shareMedia(LocalMedia localMedia){
        // getContext must be a BaseActivity for this cast. When there is no current role, nothing
        // is shared.
        RoleRoleAll.RoleListDTO roleListDTO = UserActions.getCurrentRole((BaseActivity) getContext());
        if(roleListDTO != null){
            List<Memorial.MemorialChild> shareImages = new ArrayList<>();
            // A one-item list is built from the previewed media's path, so the poster shows only
            // that image.
            Memorial.MemorialChild child = new Memorial.MemorialChild();
            child.picture = localMedia.getPath();
            shareImages.add(child);
            ShareHelper.createMemorialPosterDialog(AppContextHolder.getInstance().getCurrentActivity(), roleListDTO, UrlBuilder.getShareUrl(),
                    shareImages, getContext().getString(R.string.str_rm_share_desc_1));
        }
    }
}
