/*
 * Wraps the role's current stage as a string.
 */
package art.ailysee.android.bean.result;

public class RoleCurrentStage {

    public String stage;
}
