/*
 * Carries the id assigned to a newly added creation task.
 */
package art.ailysee.android.bean.result;

public class CreationTaskAddResult {
    public long task_id;
}
