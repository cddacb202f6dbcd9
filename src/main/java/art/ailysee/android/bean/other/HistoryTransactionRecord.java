/*
 * One past trade: buyer avatar and name, price and payment time, all as strings.
 */
package art.ailysee.android.bean.other;

/**
 * description 历史交易记录
 */
public class HistoryTransactionRecord {
    public String avatarUrl;
    public String nickname;
    public String price;
    public String gmtPay;
}
