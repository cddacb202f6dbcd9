/*
 * Paged, vertically scrolling list of AI creations for the user id passed in the launching intent.
 * requestCount is the page index shared by all paging paths. Pull-to-refresh and init set it to 0,
 * load-more increments it, and failed later pages roll it back so a retry asks for the same page.
 * Each response clears old items when it is page 0, appends the new items, and sets the empty view
 * and load-more state. Tapping a row opens the creation's details, and tapping its avatar opens
 * the creator's page.
 */
package art.ailysee.android.ui.activity.my;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import art.ailysee.android.R;
import art.ailysee.android.adapter.AiCreationAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.result.AiCreation;
import art.ailysee.android.databinding.ActivityListCommonBinding;
import art.ailysee.android.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import api2.ApiCallback;
import api2.ApiClient;

import callback.LoadingView;

import java.util.List;

import util.ViewHelper;
import app.util.NavigationHelper;

public class UserLikeActivity extends BaseActivity<ActivityListCommonBinding> implements LoadingView {
    public AiCreationAdapter mAdapter;
    /**
     * Taken from the intent extra; it stays null when there is no intent or extra, and is passed
     * to the API as is.
     */
    public String userId;

    @Override
    public void showRefreshing() {
        // These null checks keep late callbacks from touching views that are gone. The indicator
        // is only toggled when its state actually differs.
        if (binding != null && binding.layRefresh != null) {
            if (!binding.layRefresh.isRefreshing()) {
                binding.layRefresh.setRefreshing(true);
            }
        }
    }

    @Override
    public void hideRefreshing() {
        if (binding != null && binding.layRefresh != null) {
            if (binding.layRefresh.isRefreshing()) binding.layRefresh.setRefreshing(false);
        }
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("intent_extra_data");
        }

        ViewHelper.setupSwipeRefresh(binding.layRefresh, this::refreshList, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(currentActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recList.setLayoutManager(linearLayoutManager);
        binding.recList.setBackgroundResource(R.color.color_white);
        mAdapter = new AiCreationAdapter();
        mAdapter.setOnItemClickListener(this::onItemClick);
        // The avatar view must be registered as a child click id, or the child click listener
        // below never fires for it.
        mAdapter.addChildClickViewIds(R.id.imv_head);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AiCreation creation = mAdapter.getData().get(position);
            if (view.getId() == R.id.imv_head) {//点击了头像
                NavigationHelper.openPlaceholderWithIndex(currentActivity,
                        creation.creator_uid, 1);
            }
        });
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);

        binding.recList.setAdapter(mAdapter);
        // The first page is loaded right away, without waiting for a pull gesture.
        refreshList();
    }

    private void onLoadMore() {
        // The page index is advanced before the request; the failure paths in loadList decrement
        // it again.
        ++requestCount;
        loadList();
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        AiCreation item = mAdapter.getData().get(position);
        NavigationHelper.openAiCreationDetails(currentActivity, item.id);
    }

    public void refreshList() {
        // Resetting to 0 makes the response handler clear the old items, so a refresh replaces the
        // list rather than appending.
        requestCount = 0;
        showRefreshing();
        loadList();
    }

    public void loadList() {//作品列表
        ApiClient.getAiCreations(userId, requestCount, new ApiCallback.ResponseObserver<BaseResultBean<List<AiCreation>>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<List<AiCreation>> response) {
                hideRefreshing();
                if (response.isSuccess()) {
                    // Old items are cleared only when the response arrives, so they stay visible
                    // while the refresh request is pending.
                    if (requestCount == 0) {//当前页面在第一页
                        if (mAdapter.getData().size() > 0) {//如果有数据
                            mAdapter.getData().clear();//清除数据
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    int requestSize = 0;//请求数据的长度
                    if (response.data != null && response.data.size() > 0) {
                        requestSize = response.data.size();
                        for (AiCreation article : response.data) {
                            article.itemType = 2;//设置作品Item布局
                        }
                        mAdapter.addData(response.data);//添加数据
                    }

                    // The empty view depends on the whole list, not this page, so an empty later
                    // page leaves the existing items shown.
                    if (mAdapter.getData().size() == 0) {//如果返回没有数据
                        mAdapter.setEmptyView(ViewHelper.createEmptyView(currentActivity,
                                R.drawable.ic_page_empty_common,
                                getString(R.string.str_no_content),
                                "", 40));
                    } else {
                        mAdapter.removeEmptyView();
                    }

                    // Only an empty page ends paging; any non-empty page, even a short one, allows
                    // another request. Example: page 2 returns 3 items, so loadMoreComplete is
                    // called and page 3 may be fetched; if page 3 returns 0 items, loadMoreEnd is
                    // called.
                    if (requestSize == 0) {
                        mAdapter.getLoadMoreModule().loadMoreEnd();//没有更多数据
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreComplete();//本次加载完成
                    }
                } else {//请求失败
                    handleResult(response);
                    // A failed first page (index 0) keeps its index and leaves the load-more state
                    // untouched. A failed later page is rolled back and marked as a load-more
                    // failure.
                    if (requestCount > 0) {
                        requestCount--;
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideRefreshing();
                // Same rollback as a failed response, so a network error on page 3 leaves
                // requestCount at 2.
                if (requestCount > 0) {
                    requestCount--;
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });

    }

}
