/*
 * Reports whether a creation task has finished and the id of the resulting creation.
 */
package art.ailysee.android.bean.result;

public class CreationTaskResult {
    public boolean finished;
    public long creation_id;
}
