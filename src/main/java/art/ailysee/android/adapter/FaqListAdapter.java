/*
 * Shows a two-level FAQ list: each row has a title and a nested RecyclerView of child questions,
 * visible only while that row's Faq is selected. Child answers expand and collapse through
 * toggleChild, which flips the tapped child's isSelect so FaqListChildAdapter hides or shows its
 * value. Expansion state lives on the Faq objects, because the child adapter is rebuilt on every
 * bind.
 */
package art.ailysee.android.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import art.ailysee.android.R;
import art.ailysee.android.bean.other.Faq;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.util.DisplayUtils;

/**
 * @describe：問題列表Adapter
 */
public class FaqListAdapter extends BaseQuickAdapter<Faq, BaseViewHolder> {

    public FaqListAdapter() {
        super(R.layout.adapter_faq_list_item);
    }

    @Override
    public void convert(BaseViewHolder holder, Faq item) {
        //title
        holder.setText(R.id.tv_title, item.title);

        //item展開收起
        List<Faq> childList = item.childList;
        RecyclerView recyclerView = holder.getView(R.id.rec_list_child);
        // Rows without children skip the nested-list setup, but the list's visibility is still set
        // from isSelect below.
        if (childList != null && childList.size() > 0) {
            //創建佈局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            //設置分隔線
            if (recyclerView.getItemDecorationCount() == 0) {
                // The count check is needed because a reused row keeps its RecyclerView, and
                // adding the divider on every bind would stack dividers.
                recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL,
                        DisplayUtils.dpToPx(getContext(), 0.5f), getContext().getResources().getColor(R.color.color_divider)));
            }

            // A new child adapter is attached and filled from item.childList on each bind.
            FaqListChildAdapter adapter = new FaqListChildAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setList(item.childList);
            //item子項被點擊時候的監聽
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                toggleChild(item, adapter, adapter1, view, position);
            });
        }
        //當前項被選中時才show出子層
        recyclerView.setVisibility(item.isSelect ? View.VISIBLE : View.GONE);
    }

    /**
     * Flips isSelect on the child at position and redraws just that row; a null entry in childList
     * at that position is ignored. Example: tapping the second child, position 1, with isSelect
     * false makes it true, and the child row then shows its value.
     */
    public static void toggleChild(Faq item, FaqListChildAdapter adapter, BaseQuickAdapter<?, ?> adapter1, View view, int position) {
        Faq child = item.childList.get(position);
        if (child != null) {
            adapter.getItem(position).isSelect = !adapter.getItem(position).isSelect;
            adapter.notifyItemChanged(position);
        }
    }
}
