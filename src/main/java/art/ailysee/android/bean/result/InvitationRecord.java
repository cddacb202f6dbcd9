/*
 * Records one invitation: mobile, time, reward and message, all as strings.
 */
package art.ailysee.android.bean.result;

public class InvitationRecord {

    public String mobile;
    public String time;
    public String reward;
    public String message;
}
