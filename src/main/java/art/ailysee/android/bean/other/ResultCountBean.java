/*
 * Tallies a batch of tasks: the total, successes, failures and a current task index; the last
 * three start at 0.
 */
package art.ailysee.android.bean.other;

/**
 * description 牛马结果统计
 */
public class ResultCountBean {
    //全部
    public int allCount;
    //成功
    public int onSuccessCount;
    //失败
    public int onErrorCount;
    public int taskIndex;

    public ResultCountBean(int allCount) {
        this.allCount = allCount;
    }
}
