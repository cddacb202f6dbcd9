/*
 * Holds the uid and token returned on login, as a Serializable object.
 */
package art.ailysee.android.bean.result;

import java.io.Serializable;

public class LoginDataBean implements Serializable {

    public String uid;
    public String token;
}
