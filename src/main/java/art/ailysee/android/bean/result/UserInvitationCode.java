/*
 * Holds a single code string in a public, unvalidated field.
 */
package art.ailysee.android.bean.result;

public class UserInvitationCode {
    public String code;
}
