/*
 * Describes one map with its travel progress and unlock state. Progress in nodes is
 * map_travel_count divided by node_move_count; subtracting move_forward_count gives the current
 * node during a move, and resetMoveForwardCount sets it back to zero.
 */
package art.ailysee.android.bean.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 传奇大陆-地图列表
 */
public class RpgMapCityBean implements MultiItemEntity {
    public int map_id;
    public String map_name;
    public String picture;
    public String description; //地图描述
    public int map_travel_count; //地图的旅行进度(绝对值)
    public int node_count; //地图总节点数
    public int node_travel_count;
    private int node_move_count; //每个节点的代表的移动值
    public String logo;
    public String logo_locked;
    public String picture_logo;
    public int can_unlock;
    public int un_lock_mark;
    public int current_mark;

    //自定义,移动时记录次数
    public int move_forward_count;
    public int[] step_orders;


    //需要的探索次数
    public int need_travel_count;

    /**
     * Integer division drops the remainder and needs node_move_count nonzero: 25 travel at 10 per
     * node gives 2.
     */
    public int getAllProgress() {
        return map_travel_count / node_move_count;
    }

    /**
     * Example: 25 travel, 10 per node and 1 forward move gives 2 minus 1, so 1.
     */
    public int getCurrentProgress() {
        return map_travel_count / node_move_count - move_forward_count;
    }

    public void resetMoveForwardCount() {
        move_forward_count = 0;
    }

    //////////////adapter
    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public int mapImgId;
    public boolean isSelect;
}
