/*
 * Counts remaining creations, fast passes and daily share rewards.
 */
package art.ailysee.android.bean.result;

public class RemainingTimes {

    public int creation_remain;
    public int fast_pass_remain;
    public int daily_share_reward_count;
}
