/*
 * Reports an order's status and message as strings.
 */
package art.ailysee.android.bean.result;

/**
 * ai-创作中下单情况
 */
public class ResultOrder {

    public String status;
    public String message;
}
