/*
 * Wraps a role's hatch time as a string.
 */
package art.ailysee.android.bean.result;

public class RoleHatchTime {

    public String hatch_time;
}
