/*
 * Describes a recommended user; followStatus is a boxed Integer and may be null.
 */
package art.ailysee.android.bean.result;

public class RecommendUser {
    public String authorId;

    public String nickname;
    public String[] labels;
    public String avatar;
    public Integer followStatus;
}
