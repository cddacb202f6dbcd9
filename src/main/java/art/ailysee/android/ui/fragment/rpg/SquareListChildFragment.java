/*
 * Shows one role square list in a two-column staggered grid, with pull-to-refresh and load-more
 * paging. The filter string arrives through fragment arguments and goes with every page request.
 * Each request also carries a page counter (requestCount) and a cursor made of the last shown
 * item's square_id and like_num. refreshList resets counter and cursor to zero, and loadMore
 * raises the counter. loadData merges each page into the adapter, drops items whose ids were
 * already loaded and advances the cursor. Events of type 16 adjust the like count of a shown item
 * in place.
 */
package art.ailysee.android.ui.fragment.rpg;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import art.ailysee.android.R;
import art.ailysee.android.adapter.SquareListAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.result.RoleSquareListItem;
import art.ailysee.android.databinding.FragmentListCommonBinding;
import art.ailysee.android.ui.activity.rpg.square.DynamicDetailActivity;
import art.ailysee.android.ui.base.BaseFragment;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import api2.ApiCallback;
import api2.ApiClient;

import callback.LoadingView;

import app.util.DisplayUtils;
import app.util.ScreenUtil;
import util.ViewHelper;
import app.util.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

// 角色广场列表页
public class SquareListChildFragment extends BaseFragment<FragmentListCommonBinding> implements LoadingView, View.OnClickListener {
    // 传递的参数
    public String extraData;

    /**
     * Cursor sent with the next page request: the square_id and like_num of the last item added to
     * the list; both return to 0 on refresh.
     */
    public long lastSquareId;
    public long lastLikeNum;

    public SquareListAdapter adapter;
    public StaggeredGridLayoutManager layoutManager;

    /**
     * Square ids added since the last first-page load, used to drop repeated items across pages;
     * cleared when a first page arrives.
     */
    public List<Long> loadedIds = new ArrayList<>();

    /**
     * Stores extraData under "intent_extra_data"; init reads it back from the arguments before the
     * first load.
     */
    public static SquareListChildFragment newInstance(String extraData) {
        SquareListChildFragment fragment = new SquareListChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_extra_data", extraData);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void refreshList() {
        // Counter and cursor go to zero first, so loadData treats the answer as a first page and
        // clears the list and loadedIds.
        requestCount = 0;
        lastSquareId = 0;
        lastLikeNum = 0;
        showRefreshLoading();
        loadData();
    }

    @Override
    public void showRefreshLoading() {
        // With no binding, both loading methods return without effect.
        if (binding == null) {
            return;
        }
        if (binding.refreshLayout != null && !binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (binding == null) {
            return;
        }
        if (binding.refreshLayout != null && binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void init() {
        binding.imvToTop.setOnClickListener(this);
        Bundle args = getArguments();
        if (args != null) {
            extraData = args.getString("intent_extra_data");
        }
        ViewHelper.setupSwipeRefresh(binding.refreshLayout, this::refreshList, 0);
        // dp5 holds 10dp in pixels; it sizes the item decorations and the column-width gap below.
        int dp5 = DisplayUtils.dpToPx(getContext(), 10);
        int dp12 = DisplayUtils.dpToPx(getContext(), 12);
        // 列表与上部会有距离
        binding.listRecycler.setPadding(dp12, DisplayUtils.dpToPx(getContext(), 2), dp12, 0);
        binding.listRecycler.setClipToPadding(false);
        // 设置 StaggeredGridLayoutManager
        int spanCount = 2; // 列数
        layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        binding.listRecycler.setLayoutManager(layoutManager);
        binding.listRecycler.addItemDecoration(new RecycleViewDivider(getContext(), RecyclerView.HORIZONTAL, dp5, false));
        binding.listRecycler.addItemDecoration(new RecycleViewDivider(getContext(), RecyclerView.VERTICAL, dp5 * 2, false));

        // 设置适配器
        adapter = new SquareListAdapter();
        // Each column gets half of the screen width left after one dp5 gap and the two dp12
        // paddings; on a 1080px screen at density 3 that is (1080 - 30 - 72) / 2 = 489px.
        adapter.setColumnWidth((ScreenUtil.getScreenWidth() - dp5 - (dp12 * 2)) / 2);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openDetail(adapter, view, position);
        });
        // 添加子View 的点击事件
        adapter.addChildClickViewIds(R.id.imv_select);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        binding.listRecycler.setAdapter(adapter);
        // The first load runs only after the adapter is attached, since loadData's callback writes
        // into it.
        refreshList();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imv_to_top) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public void onMoonEvent(MessageEvent event) {
        if (event == null || adapter == null || adapter.getData() == null) {
            return;
        }
        // For type 16 the first item with the event's id gains a like when flag is true and loses
        // one otherwise (7 becomes 8 or 6); ids not in the list are ignored.
        if (event.businessType == 16) {
            // 点赞状态变化后更新对应条目
            long squareId = event.id;
            for (RoleSquareListItem item : adapter.getData()) {
                if (item.square_id == squareId) {
                    item.like_num = item.like_num + (event.flag ? 1 : -1);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    // 加载当前选择类型数据
    public void loadData() {
        ApiClient.getSquareRoleList(extraData, requestCount, lastSquareId, lastLikeNum, new ApiCallback.ResultCallback<BaseResultBean<List<RoleSquareListItem>>>(getContext()) {
            @Override
            public void onResult(BaseResultBean<List<RoleSquareListItem>> result) {
                // Called on both result and error, so the refresh spinner stops whatever the
                // outcome.
                SquareListChildFragment.this.hideLoading();
                if (result.isSuccess()) {
                    // requestCount 0 marks a first page, so old rows and seen ids are discarded
                    // before the new rows are added.
                    if (requestCount == 0) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        if (loadedIds.size() > 0) {
                            loadedIds.clear();
                        }
                    }
                    int pageSize = 0;
                    if (result.data != null && result.data.size() > 0) {
                        adapter.removeEmptyView();
                        // pageSize is taken before repeats are removed, so a page made only of
                        // repeats still counts as non-empty and ends with loadMoreComplete rather
                        // than loadMoreEnd.
                        pageSize = result.data.size();
                        // 需要判断是否数据已经出现了
                        for (int i = 0; i < result.data.size(); i++) {
                            RoleSquareListItem item = result.data.get(i);
                            if (loadedIds.contains(item.square_id)) {
                                result.data.remove(item);
                                // Removing shifts later items left, so i steps back to check the
                                // item now at this index; with ids 4, 9, 5 and 9 already loaded, 9
                                // is removed and 5 is read next at index 1.
                                i--;
                            } else {
                                loadedIds.add(item.square_id);
                            }
                        }
                        // If every item was a repeat, the cursor and the list stay unchanged.
                        if (result.data.size() > 0) {
                            // 获取最后一个Item 的ID 和相关信息
                            RoleSquareListItem lastItem = result.data.get(result.data.size() - 1);
                            lastSquareId = lastItem.square_id;
                            lastLikeNum = lastItem.like_num;

                            // 加入列表中
                            adapter.addData(result.data);
                        }
                    }
                    // The to-top button hides when the merged list is empty, and the empty view is
                    // shown instead.
                    binding.imvToTop.setVisibility(adapter.getData().size() == 0 ? View.INVISIBLE : View.VISIBLE);
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(ViewHelper.createEmptyView(SquareListChildFragment.this.getActivity(), R.drawable.ic_page_empty_common, SquareListChildFragment.this.getString(R.string.str_no_data), "", 80));
                    }
                    // 判断当前获取当前页面的长度
                    if (pageSize == 0) {
                        adapter.getLoadMoreModule().loadMoreEnd(); // 完成加载，无更多数据
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete(); // 完成本次加载
                    }
                } else {
                    SquareListChildFragment.this.handleResult(result);
                    // Only a failed load-more page rolls the counter back, so the next loadMore
                    // asks for the same page; a failed first page leaves the list as it was.
                    if (requestCount > 0) {
                        requestCount--;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SquareListChildFragment.this.hideLoading();
                if (requestCount > 0) {
                    requestCount--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    private void openDetail(BaseQuickAdapter adapter, View view, int position) {
        // The row is read by position from the adapter field, and its square_id goes to
        // DynamicDetailActivity under the same extra key.
        RoleSquareListItem item = this.adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putLong("intent_extra_data", item.square_id);
        NavigationHelper.startActivityPlain(getActivity(), DynamicDetailActivity.class, bundle);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RoleSquareListItem item = this.adapter.getData().get(position);
        view.getId();
    }

    private void loadMore() {
        // The counter rises before loading, and loadData lowers it again if this page fails.
        requestCount++;
        loadData();
    }
}
