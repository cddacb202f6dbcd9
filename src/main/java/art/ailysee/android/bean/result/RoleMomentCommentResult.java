/*
 * Carries the comment id returned for a moment comment.
 */
package art.ailysee.android.bean.result;

public class RoleMomentCommentResult {

    public long comment_id;
}
