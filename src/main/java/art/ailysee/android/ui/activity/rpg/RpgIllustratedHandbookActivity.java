/*
 * Shows a two-column grid of collectible cards for the handbook type and data id passed in the
 * launching intent, along with total and unlocked counts. init reads the intent, sets up
 * swipe-to-refresh and the grid, and loads local starter card data for the type. It then calls
 * refreshData, which shows the spinner and requests the handbook from ApiClient. Each server entry
 * becomes a card, and entries with no image URLs borrow local image ids from the starter data by
 * scene_id. Tapping a held card opens a details dialog.
 */
package art.ailysee.android.ui.activity.rpg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import art.ailysee.android.R;
import art.ailysee.android.adapter.IllustratedHandbookAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.result.CardListBean;
import art.ailysee.android.bean.result.IllustratedHandbookBean;
import art.ailysee.android.databinding.ActivityRpgIllustratedHandbookBinding;
import art.ailysee.android.enums.DrawCityEnum;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import api2.ApiCallback;
import api2.ApiClient;

import callback.LoadingView;

import java.util.ArrayList;
import java.util.List;

import util.ViewHelper;
import app.util.DisplayUtils;
import app.util.PopupDialogs;
import app.util.StatusBarUtils;

/**
 * 图鉴
 */
public class RpgIllustratedHandbookActivity extends BaseActivity<ActivityRpgIllustratedHandbookBinding> implements View.OnClickListener, LoadingView {
    /**
     * Filled from the intent in readIntent; both values are sent with the request and the details
     * dialog.
     */
    public long dataId;
    public int handbookType;
    public IllustratedHandbookAdapter adapter;
    /**
     * Local starter cards for handbookType. They are not shown directly and only act as an image
     * fallback when the response is mapped.
     */
    public List<CardListBean.CardListDTO> cardList = new ArrayList<>();

    private void onHandbookItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Cards whose hold flag is false ignore taps; the dialog receives the tapped card and the
        // current title text.
        if (this.adapter.getData().get(position).hold) {
            PopupDialogs.createIllustratedDetailsDialog(currentActivity, dataId, handbookType,
                    this.adapter.getData().get(position), tvTitle.getText().toString());
        }
    }

    @Override
    public void hideLoading() {
        // Both loading methods change the refresh state only when it differs, so repeated or
        // unmatched calls are harmless.
        if (binding != null && binding.layRefresh != null && binding.layRefresh.isRefreshing()) {
            binding.layRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showRefreshLoading() {
        if (binding != null && binding.layRefresh != null
                && !binding.layRefresh.isRefreshing()) {
            binding.layRefresh.setRefreshing(true);
        }
    }

    public void readIntent(Intent intent) {
        if (intent != null) {
            // A missing extra gives 0 for the id and the type.
            dataId = intent.getLongExtra("intent_extra_data", 0L);
            handbookType = intent.getIntExtra("intent_extra_data2", 0);
            setTitle(intent.getStringExtra("intent_extra_data_title"));
        }
    }

    @Override
    public void init() {
        setNavigationBarColor(R.color.app_bg_green);
        StatusBarUtils.clearLightStatusBar(this);
        // Must run before the starter data is loaded below, because that lookup uses handbookType.
        readIntent(getIntent());
        tvTitle.setTextColor(getColorValue(R.color.white_text));
        titleBar.getLayLeftBack().setVisibility(View.INVISIBLE);

        binding.layBackC.setOnClickListener(this);
        ViewHelper.setupSwipeRefresh(binding.layRefresh, this::refreshData, 100);

        GridLayoutManager manager = new GridLayoutManager(currentActivity, 2);
        binding.recList.setLayoutManager(manager);
        binding.recList.addItemDecoration(new RecycleViewDivider(currentActivity, 1,
                DisplayUtils.dpToPx(currentActivity, 15.0F), false));

        adapter = new IllustratedHandbookAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> onHandbookItemClick(adapter, view, position));

        // Loaded before refreshData so the response handler can match scene_ids against it.
        cardList= DrawCityEnum.getRpgIllustratedHandbookInitData(handbookType);

        binding.recList.setAdapter(adapter);
        refreshData();
    }

    public void refreshData() {
        showRefreshLoading();
        requestHandbook();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lay_back_c) {
            onBackClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so anything inside that call that reads it sees this color.
        statusBarColor = R.color.app_bg_green;
        super.onCreate(savedInstanceState);
    }


    public void requestHandbook() {
        ApiClient.getIllustratedHandbook(handbookType, dataId, new ApiCallback.ResultCallback<BaseResultBean<IllustratedHandbookBean>>(currentActivity) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                hideLoading();
            }

            @Override
            public void onResult(BaseResultBean<IllustratedHandbookBean> resultBean) {
                // The spinner is stopped before the result is checked, so it clears on success, on
                // failure and, via onError, on errors.
                hideLoading();
                if (resultBean.isSuccess()) {
                    if (resultBean.data != null) {
                        List<CardListBean.CardListDTO> cardList1 = new ArrayList<>();
                        if (resultBean.data.card_achievements != null) {
                            // tvNum shows the total entries and tvUnlock shows those with
                            // unlock_mark. For example, 5 entries with 2 unlocked display "5" and
                            // "2".
                            binding.tvNum.setText(String.valueOf(resultBean.data.card_achievements.size()));
                            int un = 0;
                            for (int i = 0; i < resultBean.data.card_achievements.size(); i++) {
                                IllustratedHandbookBean.CardAchievementsDTO dto = resultBean.data.card_achievements.get(i);
                                if (dto.unlock_mark) {
                                    un++;
                                }
                                CardListBean.CardListDTO dto1 = new CardListBean.CardListDTO(dto.scene_id, dto.name, dto.level,
                                        dto.unlock_image, dto.locked_image, dto.unlock_mark);
                                cardList1.add(dto1);
                                //服务器返回的图片为空时，用本地初始数据的图片填充
                                if (TextUtils.isEmpty(dto.unlock_image) && TextUtils.isEmpty(dto.locked_image)) {
                                    for (CardListBean.CardListDTO cardListDTO : cardList) {
                                        if (cardListDTO.scene_id == dto.scene_id) {
                                            dto1.imgId = cardListDTO.imgId;
                                            dto1.imgIdUn = cardListDTO.imgIdUn;
                                            break;
                                        }
                                    }
                                }
                            }
                            binding.tvUnlock.setText(String.valueOf(un));
                        }

                        // Replaces the grid contents. A null card_achievements list clears the
                        // grid but leaves both counters unchanged, and null data changes nothing.
                        adapter.setList(cardList1);
                    }
                } else {
                    handleResult(resultBean);
                }
            }
        });
    }

}
