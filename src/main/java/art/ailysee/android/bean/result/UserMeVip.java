/*
 * Holds a VIP flag and an end time kept as a string.
 */
package art.ailysee.android.bean.result;

public class UserMeVip {
    public boolean is_vip;
    public String end_time;
}
