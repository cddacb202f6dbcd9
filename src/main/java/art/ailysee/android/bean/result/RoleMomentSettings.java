/*
 * Pairs a role id with its moment publish configuration string.
 */
package art.ailysee.android.bean.result;

public class RoleMomentSettings {

    public long role_id;
    public String publish_config;
}
