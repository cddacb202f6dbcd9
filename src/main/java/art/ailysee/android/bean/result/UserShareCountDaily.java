/*
 * Holds one integer count, zero unless assigned.
 */
package art.ailysee.android.bean.result;

public class UserShareCountDaily {
    public int count;
}
