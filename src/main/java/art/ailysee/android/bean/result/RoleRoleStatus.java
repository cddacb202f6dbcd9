/*
 * Holds a role's status string and its end time.
 */
package art.ailysee.android.bean.result;

public class RoleRoleStatus {

    public String status;
    public String end_time;
}
