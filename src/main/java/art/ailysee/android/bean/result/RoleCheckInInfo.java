/*
 * Reports a role's consecutive check-in count and whether the award was collected.
 */
package art.ailysee.android.bean.result;

public class RoleCheckInInfo {

    public int continuation_count;
    public boolean award_got;
}
