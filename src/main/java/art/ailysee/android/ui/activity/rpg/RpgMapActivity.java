/*
 * Shows a character's progress across a set of RPG map cities. It loads the city list for the id
 * passed in the intent, picks which city to show, lays out up to ten dot markers on that city's
 * map image, and places the user's head marker on the dot that matches the current progress. When
 * the selected city reports pending forward moves, a delayed MapHandler message runs finishMove.
 * That method jumps the marker to the full progress, reports to the server through
 * applyRoleDressUp and then tries submitUnlock. A successful unlock shows a dialog and reloads the
 * list, which selects a city again. selectCity writes selectedIndex, currentCity, mapDots and
 * dotViews, and the move methods read them, so they assume a city has already been selected.
 */
package art.ailysee.android.ui.activity.rpg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api2.ApiCallback;
import api2.ApiClient;
import api2.UrlBuilder;

import app.util.DisplayUtils;
import app.util.ImageLoader2;
import app.util.NavigationHelper;
import app.util.PopupDialogs;
import app.util.ScreenUtil;
import app.util.SpanTextUtil;
import app.util.StatusBarUtils;
import app.util.UserActions;

import art.ailysee.android.R;
import art.ailysee.android.adapter.RpgMapCityAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.MapDotBean;
import art.ailysee.android.bean.result.RpgMapCityBean;
import art.ailysee.android.databinding.ActivityRpgMapBinding;
import art.ailysee.android.enums.DrawCityEnum;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the back card, the map intro text, and the interaction, draw
 * and handbook images.
 */
public class RpgMapActivity extends BaseActivity<ActivityRpgMapBinding> implements View.OnClickListener {
    /**
     * What codes MapHandler dispatches on: MSG_STEP runs stepMove and MSG_FINISH_MOVE runs
     * finishMove.
     */
    public static final int MSG_STEP = 0;
    public static final int MSG_FINISH_MOVE = 1;

    /**
     * Read from "intent_extra_data" and 0 when that extra is absent; every API call in this class
     * sends it.
     */
    public long extraId;
    /**
     * Holds the last index whose can_unlock is 1, or -1 when there is none; at -1 submitUnlock
     * does nothing.
     */
    public int unlockIndex;//待解锁城市index
    /**
     * Holds the last index whose current_mark is 1, or -1 when no city is marked current.
     */
    public int currentIndex;//当前城市
    /**
     * Only honoured when it is at least the CITY_1 id, and it is reset to 0 after the first load
     * that checks it.
     */
    public int targetMapId;//目标城市，跳转用

    public RpgMapCityAdapter cityAdapter;
    /**
     * mapDots and dotViews run in parallel: view i is drawn at dot i. selectCity clears and
     * rebuilds both for each city.
     */
    public List<MapDotBean> mapDots = new ArrayList<>();
    public List<ImageView> dotViews = new ArrayList<>();
    public int selectedIndex = 0;
    public RpgMapCityBean currentCity;

    /**
     * A 1-based step count: step n sits on dot n-1, and 0 means the marker waits at the start
     * point before the first dot.
     */
    public int progressIndex;//行走到第index点
    public int endIndex;//最终到达点
    /**
     * Holds a MapHandler, so queued move messages reach this activity only while it is still
     * reachable.
     */
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both flags are assigned before super.onCreate, so they already hold these values while
        // the base class creates the activity.
        noStatusBar = true;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        setNavigationBarColor(R.color.color_111518);
        StatusBarUtils.setTransparentStatusBar(this);
        // Created before loadCities, because selectCity calls cancelPendingMoves on this handler.
        handler = new MapHandler(this, this);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("intent_extra_data")) {
            this.extraId = intent.getLongExtra("intent_extra_data", 0L);
            this.targetMapId = intent.getIntExtra("intent_extra_data2", 0);
        }
        int statusBarHeight = ScreenUtil.getStatusBarHeight(currentActivity);
        ((RelativeLayout.LayoutParams) binding.backCard.getLayoutParams()).topMargin = statusBarHeight + DisplayUtils.dpToPx(currentActivity, 6f);
        binding.backCard.setOnClickListener(this);
        binding.mapIntroText.setOnClickListener(this);
        binding.interactionImage.setOnClickListener(this);
        binding.drawGoImage.setOnClickListener(this);
        binding.illustratedHandbookGoImage.setOnClickListener(this);

        LinearLayoutManager manager2 = new LinearLayoutManager(currentActivity);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.cityRecyclerView.setLayoutManager(manager2);
        binding.cityRecyclerView.addItemDecoration(new RecycleViewDivider(this, RecyclerView.HORIZONTAL, DisplayUtils.dpToPx(this, 10f), false));
        cityAdapter = new RpgMapCityAdapter();
        binding.cityRecyclerView.setAdapter(cityAdapter);
        // A locked city only shows a toast. Tapping the city that is already selected is ignored,
        // so the dots are not rebuilt and no move restarts.
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (cityAdapter.getData().get(position).un_lock_mark == 1) {
                if (selectedIndex != position) {
                    selectCity(position);
                }
            } else {
                toast(R.string.str_rm_city_lock_t2);
            }
        });
        loadCities();
    }

    /**
     * Drops both kinds of queued move message. This runs before a new city is drawn and before a
     * move starts, so an old sequence cannot run against new dots.
     */
    public void cancelPendingMoves() {
        handler.removeMessages(MSG_STEP);
        handler.removeMessages(MSG_FINISH_MOVE);
    }

    public void loadCities() {
        // Reset before each request, because the loop below only assigns these when a city
        // matches; without the reset, indices from an earlier load would survive.
        this.unlockIndex = -1;
        this.currentIndex = -1;
        ApiClient.getRpgMapCities(this.extraId, new ApiCallback.ResultCallback<BaseResultBean<List<RpgMapCityBean>>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<List<RpgMapCityBean>> result) {
                if (result.isSuccess()) {
                    if (result.data != null) {
                        int size = result.data.size();
                        for (int i = 0; i < size; i++) {
                            RpgMapCityBean cityBean = result.data.get(i);
                            // When no enum exists for the map id, mapImgId is left untouched, and
                            // selectCity loads the picture URL instead if it is 0.
                            DrawCityEnum drawCityEnum = DrawCityEnum.createDrawCityEnum(cityBean.map_id);
                            if (drawCityEnum != null) {
                                cityBean.mapImgId = drawCityEnum.getCityMapImgResId();
                            }
                            // Seeds the highlight from the server; selectCity later overwrites
                            // isSelect for every item.
                            cityBean.isSelect = cityBean.current_mark == 1;
                            if (cityBean.isSelect) {
                                currentIndex = i;
                            }
                            if (cityBean.can_unlock == 1) {
                                unlockIndex = i;
                            }
                        }
                        cityAdapter.setList(result.data);
                        // A target that is found and unlocked is shown directly. A locked target
                        // falls back to the city just before the unlockable one: with unlockIndex
                        // 3 that is index 2. Otherwise it falls back to the current city. A target
                        // missing from the list selects nothing on this load.
                        if (targetMapId >= DrawCityEnum.CITY_1.getCityId()) {
                            int cityCount = cityAdapter.getData().size();
                            for (int i = 0; i < cityCount; i++) {
                                RpgMapCityBean cityBean = cityAdapter.getData().get(i);
                                if (targetMapId == cityBean.map_id) {//地图存在
                                    //1、已解锁
                                    if (cityBean.un_lock_mark == 1) {
                                        selectCity(i);
                                    } else if (unlockIndex > 0) {
                                        //2、未解锁
                                        selectCity(unlockIndex - 1);
                                    } else if (currentIndex >= 0) {
                                        selectCity(currentIndex);
                                    }
                                    break;
                                }
                            }
                            // Cleared, so the reload after an unlock uses the default choice below
                            // instead of the target again.
                            targetMapId = 0;
                            return;
                        }
                        // By default the city before the unlockable one is preferred, then the
                        // current city. When neither exists, nothing is selected and currentCity
                        // keeps its earlier value, which is null on the first load.
                        if (unlockIndex > 0) {
                            selectCity(unlockIndex - 1);
                            return;
                        }
                        if (currentIndex >= 0) {
                            selectCity(currentIndex);
                        }
                    }
                } else {
                    // Failed requests are passed to handleResult, and the list stays unchanged.
                    RpgMapActivity.this.handleResult(result);
                }
            }
        });
    }

    /**
     * Redraws the map for the city at pos. Every call ends in either startMove or submitUnlock.
     * Since an unlock reloads the list, the cycle selectCity, submitUnlock, loadCities, selectCity
     * runs until no unlockable city remains or the unlock request fails.
     */
    public void selectCity(int pos) {
        selectedIndex = pos;
        currentCity = cityAdapter.getData().get(pos);
        if (currentCity.mapImgId != 0) {
            binding.mapImage.setImageResource(currentCity.mapImgId);
        } else {
            ImageLoader2.loadUrlImage(this, currentCity.picture, binding.mapImage);
        }
        binding.cityNameText.setText(currentCity.map_name);
        updateProgressText();
        int size = cityAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            cityAdapter.getData().get(i).isSelect = i == pos;
        }
        cityAdapter.notifyDataSetChanged();
        // Any queued step or finish message would otherwise index the dots built below for the new
        // city.
        cancelPendingMoves();
        // Old dot views must leave mapLayout before the lists are cleared, or they would stay on
        // screen with no reference left to remove them.
        if (dotViews.size() > 0) {
            for (ImageView it : this.dotViews) {
                binding.mapLayout.removeView(it);
            }
        }
        dotViews.clear();
        mapDots.clear();
        //创建图标地图位置
        float scale = 1.115f;
        // The four known cities share the same ten positions in different orders. The dots sit in
        // the same places on each map, but the walking path through them differs.
        if (currentCity.map_id == DrawCityEnum.CITY_1.getCityId()) {
            mapDots.add(createMapDot(0, 36f, 260f, scale));
            mapDots.add(createMapDot(1, 60f, 193f, scale));
            mapDots.add(createMapDot(2, 91f, 134f, scale));
            mapDots.add(createMapDot(3, 26f, 109f, scale));
            mapDots.add(createMapDot(4, 76f, 61f, scale));
            mapDots.add(createMapDot(5, 178f, 83f, scale));
            mapDots.add(createMapDot(6, 146f, 106f, scale));
            mapDots.add(createMapDot(7, 156f, 168f, scale));
            mapDots.add(createMapDot(8, 194f, 207f, scale));
            mapDots.add(createMapDot(9, 151f, 231f, scale));
        } else if (currentCity.map_id == DrawCityEnum.CITY_2.getCityId()) {
            mapDots.add(createMapDot(0, 36f, 260f, scale));
            mapDots.add(createMapDot(1, 60f, 193f, scale));
            mapDots.add(createMapDot(2, 76f, 61f, scale));
            mapDots.add(createMapDot(3, 26f, 109f, scale));

            mapDots.add(createMapDot(4, 91f, 134f, scale));
            mapDots.add(createMapDot(5, 146f, 106f, scale));
            mapDots.add(createMapDot(6, 178f, 83f, scale));
            mapDots.add(createMapDot(7, 194f, 207f, scale));
            mapDots.add(createMapDot(8, 156f, 168f, scale));
            mapDots.add(createMapDot(9, 151f, 231f, scale));
        } else if (currentCity.map_id == DrawCityEnum.CITY_3.getCityId()) {
            mapDots.add(createMapDot(0, 36f, 260f, scale));
            mapDots.add(createMapDot(1, 60f, 193f, scale));
            mapDots.add(createMapDot(2, 26f, 109f, scale));
            mapDots.add(createMapDot(3, 76f, 61f, scale));
            mapDots.add(createMapDot(4, 91f, 134f, scale));

            mapDots.add(createMapDot(5, 146f, 106f, scale));
            mapDots.add(createMapDot(6, 178f, 83f, scale));
            mapDots.add(createMapDot(7, 194f, 207f, scale));
            mapDots.add(createMapDot(8, 156f, 168f, scale));
            mapDots.add(createMapDot(9, 151f, 231f, scale));
        } else if (currentCity.map_id == DrawCityEnum.CITY_4.getCityId()) {
            mapDots.add(createMapDot(0, 36f, 260f, scale));
            mapDots.add(createMapDot(1, 60f, 193f, scale));
            mapDots.add(createMapDot(2, 156f, 168f, scale));
            mapDots.add(createMapDot(3, 178f, 83f, scale));
            mapDots.add(createMapDot(4, 76f, 61f, scale));

            mapDots.add(createMapDot(5, 26f, 109f, scale));
            mapDots.add(createMapDot(6, 91f, 134f, scale));
            mapDots.add(createMapDot(7, 146f, 106f, scale));
            mapDots.add(createMapDot(8, 194f, 207f, scale));
            mapDots.add(createMapDot(9, 151f, 231f, scale));
        } else {
            // Other cities get one dot per step_orders entry, in the CITY_1 order. Entries past
            // the tenth match no case and add no dot, and null step_orders leaves the map without
            // dots.
            if (this.currentCity.step_orders != null) {
                for (int c = 0; c < this.currentCity.step_orders.length; c++) {
                    switch (c) {
                        case 0: {
                            mapDots.add(createMapDot(c, 36f, 260f, scale));
                        }
                        break;
                        case 1: {
                            mapDots.add(createMapDot(c, 60f, 193f, scale));
                        }
                        break;
                        case 2: {
                            mapDots.add(createMapDot(c, 91f, 134f, scale));
                        }
                        break;
                        case 3: {
                            mapDots.add(createMapDot(c, 26f, 109f, scale));
                        }
                        break;
                        case 4: {
                            mapDots.add(createMapDot(c, 76f, 61f, scale));
                        }
                        break;
                        case 5: {
                            mapDots.add(createMapDot(c, 178f, 83f, scale));
                        }
                        break;
                        case 6: {
                            mapDots.add(createMapDot(c, 146f, 106f, scale));
                        }
                        break;
                        case 7: {
                            mapDots.add(createMapDot(c, 156f, 168f, scale));
                        }
                        break;
                        case 8: {
                            mapDots.add(createMapDot(c, 194f, 207f, scale));
                        }
                        break;
                        case 9: {
                            mapDots.add(createMapDot(c, 151f, 231f, scale));
                        }
                        break;
                    }
                }
            }
        }
        //画图标
        for (MapDotBean it2 : mapDots) {
            // Each view is added first so that getLayoutParams returns the params generated by
            // mapLayout. The cast assumes mapLayout is a FrameLayout, and its margins place the
            // dot at the scaled coordinates.
            ImageView view = new ImageView(this);
            view.setImageResource(R.drawable.ic_map_dot_selector);
            binding.mapLayout.addView(view);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.leftMargin = it2.x;
            layoutParams.topMargin = it2.y;
            // The h9 dimension sets the dot size; updateProgressMarker uses the same value to
            // centre the head over a dot.
            layoutParams.width = layoutParams.height = getResources().getDimensionPixelSize(R.dimen.h9);
            dotViews.add(view);
        }
        // The marker is first placed at the stored progress, before any move animation.
        progressIndex = currentCity.getCurrentProgress();
        updateProgressMarker(progressIndex);
        // With pending forward moves, the unlock attempt is deferred to finishMove, after the
        // server has accepted the move. Otherwise the unlock is attempted at once.
        if (currentCity.move_forward_count > 0) {
            startMove(currentCity.getAllProgress());
            return;
        }
        submitUnlock();
    }

    /**
     * Does nothing when unlockIndex is -1. previousName is the name of the city before the
     * unlockable one, or an empty string when that city is first in the list.
     */
    public void submitUnlock() {
        if (unlockIndex > -1) {
            RpgMapCityBean cityBean = cityAdapter.getData().get(unlockIndex);
            String previousName = unlockIndex > 0 ? cityAdapter.getData().get(unlockIndex - 1).map_name : "";
            ApiClient.bindRoleToUser(cityBean.map_id, extraId, new ApiCallback.ResultCallback<BaseResultBean>(currentActivity) {
                @Override
                public void onResult(BaseResultBean resultBean) {
                    if (resultBean.isSuccess()) {
                        // Reloading resets both indices and selects a city again.
                        PopupDialogs.createNewMapUnlockDialog(currentActivity, extraId, cityBean, previousName);
                        loadCities();
                    } else {
                        currentActivity.handleResult(resultBean);
                    }
                }
            });
        }
    }

    /**
     * The head is centred horizontally over the dot: with a 60px head and a 20px dot,
     * bothSidesWidth is 20 and the left margin is dot.x minus 20. Its bottom edge meets the dot's
     * top. Measured sizes are 0 before layout, so an early call places it from the raw dot corner.
     */
    public void updateProgressMarker(int progressIndex) {
        if (progressIndex > 0 && !mapDots.isEmpty()) {
            // progressIndex is 1-based here: step n sits on dot n-1. The modulo wraps larger
            // values, so progress 12 on ten dots lands on dot 1. mapDots is checked non-empty
            // above, since the modulo would otherwise throw ArithmeticException.
            MapDotBean mapDotBean = mapDots.get((progressIndex - 1) % mapDots.size());
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.userHeadImage.getLayoutParams();
            int centerViewWidth = binding.userHeadImage.getWidth();
            int bothSidesWidth = (centerViewWidth - getResources().getDimensionPixelSize(R.dimen.h9)) / 2;
            layoutParams.leftMargin = mapDotBean.x - bothSidesWidth;
            layoutParams.topMargin = mapDotBean.y - binding.userHeadImage.getHeight();
            binding.userHeadImage.setLayoutParams(layoutParams);
            int size = dotViews.size();
            for (int i = 0; i < size; i++) {
                ImageView view = dotViews.get(i);
                // Dots before the marker show as selected: progress 3 selects dots 0, 1 and 2.
                view.setSelected(i < progressIndex);
            }
            logInfo("layoutParams.leftMargin = " + layoutParams.leftMargin + "----" + "layoutParams.topMargin = " + layoutParams.topMargin);
        } else {
            // Taken when progress is 0 or the map has no dots. The head is placed relative to a
            // fixed start point at (19dp, 304dp) instead of a dot.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.userHeadImage.getLayoutParams();
            int centerViewWidth = binding.userHeadImage.getWidth();
            int bothSidesWidth = (centerViewWidth - getResources().getDimensionPixelSize(R.dimen.h9)) / 2;
            int startX = DisplayUtils.dpToPx(currentActivity, 19f);
            int startY = DisplayUtils.dpToPx(currentActivity, 304f);
            layoutParams.leftMargin = startX - bothSidesWidth;
            layoutParams.topMargin = startY - binding.userHeadImage.getHeight();
        }
    }

    public void updateProgressText() {
        // Despite its name, this holds need_travel_count padded with spaces. The same string is
        // passed as the span target, so only that number is coloured inside the formatted text of
        // current progress, node count and travel count.
        String cityName = " " + currentCity.need_travel_count + " ";
        SpanTextUtil.setColoredText(binding.cityDescText, currentActivity.getResources().getColor(R.color.color_FFC42D),
                String.format(currentActivity.getString(R.string.str_rm_progress_f), currentCity.getCurrentProgress(), currentCity.node_count, cityName), cityName);
    }

    /**
     * Records the target and posts only MSG_FINISH_MOVE, 800 ms later; no MSG_STEP is queued here.
     */
    public void startMove(int endIndex) {
        cancelPendingMoves();
        this.endIndex = endIndex;
        logInfo("endIndex = " + endIndex);
        handler.sendEmptyMessageDelayed(MSG_FINISH_MOVE, 800);
    }

    /**
     * Draws the marker at progressIndex, advances it and posts itself again after one second until
     * it passes endIndex. Starting at 3 with endIndex 5, it draws 3, 4 and 5 and stops with
     * progressIndex at 6.
     */
    public void stepMove() {
        if (progressIndex <= endIndex) {
            logInfo("endIndex = " + endIndex + "-----" + " startIndex = " + progressIndex);
            updateProgressMarker(progressIndex);
            progressIndex++;
            handler.sendEmptyMessageDelayed(MSG_STEP, 1000);
        }
    }

    /**
     * Snaps to the target progress and clears the move count, so reselecting this city does not
     * start the move again. It then refreshes the text, and tries the unlock only after the server
     * accepts the move.
     */
    public void finishMove() {
        progressIndex = endIndex;
        updateProgressMarker(progressIndex);
        currentCity.resetMoveForwardCount();
        updateProgressText();
        // The map id is read through selectedIndex, the same city that currentCity was set from in
        // selectCity.
        ApiClient.applyRoleDressUp(cityAdapter.getData().get(selectedIndex).map_id, extraId, new ApiCallback.ResultCallback<BaseResultBean>(currentActivity) {
            @Override
            public void onResult(BaseResultBean resultBean) {
                if (resultBean.isSuccess()) {
                    submitUnlock();
                } else {
                    currentActivity.handleResult(resultBean);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The draw and handbook actions need a selected city, so they do nothing before the first
        // successful load.
        switch (v.getId()) {
            case R.id.imv_draw_go: {
                if (currentCity != null) {
                    NavigationHelper.openRpgDraw(currentActivity, extraId, currentCity.map_id);
                }
            }
            break;
            case R.id.imv_illustrated_handbook_go: {
                if (currentCity != null) {
                    NavigationHelper.openRpgIllustratedHandbook(currentActivity, extraId, currentCity.map_id, currentCity.map_name);
                }
            }
            break;
            case R.id.lay_back_c: {
                onBackClick();
            }
            break;
            case R.id.tv_map_intro: {
                //了解地图
                NavigationHelper.openWebUrl(currentActivity, UrlBuilder.build(UrlBuilder.baseUrl(),
                        true, false), " ");
            }
            break;
            case R.id.imv_interaction: {
                // Uses selectedIndex, which defaults to 0; nothing happens while the city list
                // has no entry at that index.
                if (selectedIndex < cityAdapter.getData().size()) {
                    UserActions.removeRoleQuick(currentActivity, extraId, cityAdapter.getData().get(selectedIndex).map_id);
                }
            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every queued message, so no step or finish callback runs after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Turns a map position in unscaled dp into pixels: each axis is multiplied by kScaleFactor and
     * then converted. k is stored as the dot's index.
     */
    public MapDotBean createMapDot(int k, float dp, float dp2, float kScaleFactor) {
        return new MapDotBean(k, DisplayUtils.dpToPx(currentActivity, dp * kScaleFactor), DisplayUtils.dpToPx(currentActivity, dp2 * kScaleFactor));
    }

    /**
     * Holds only weak references, so queued messages do not keep the activity alive. A message is
     * dropped once either reference has been cleared; here both refer to the same activity.
     */
    public static class MapHandler extends Handler {
        public final WeakReference<Context> contextRef;
        public final WeakReference<RpgMapActivity> activityRef;

        public MapHandler(Context context, RpgMapActivity activity) {
            this.contextRef = new WeakReference<>(context);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RpgMapActivity handleActivity = this.activityRef.get();
            Context handleContext = this.contextRef.get();
            if (handleContext != null && handleActivity != null) {
                switch (msg.what) {
                    case MSG_STEP: {
                        //处理走动
                        handleActivity.stepMove();
                    }
                    break;
                    case MSG_FINISH_MOVE: {
                        handleActivity.finishMove();
                    }
                    break;
                }
            }
            // The superclass call runs after the dispatch, whether or not the message was handled.
            super.handleMessage(msg);
        }
    }
}
