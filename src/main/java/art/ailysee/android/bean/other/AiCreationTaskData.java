/*
 * Serializable record of one AI image creation: the prompt, the style and model names, and the
 * task ids it started.
 */
package art.ailysee.android.bean.other;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AiCreationTaskData implements Serializable {
    public String prompt;
    /**
     * Starts as an empty list.
     */
    public List<Long> taskId = new ArrayList<>();
    public String style_name;
    public String model_name;
}
