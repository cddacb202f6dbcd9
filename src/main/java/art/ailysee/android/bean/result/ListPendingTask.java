/*
 * Holds a creator and that creator's pending creation tasks; each task can render its model, style
 * and prompt as one line.
 */
package art.ailysee.android.bean.result;

import java.util.List;

public class ListPendingTask {
    public CreatorDTO creator;
    public List<TaskListDTO> task_list;

    public static class CreatorDTO {
        public String uid;
        public String nickname;
        public String avatar_url;
        public long followed_count;
    }

    public static class TaskListDTO {
        public long id;
        public String model;
        public String prompt;
        public String style;
        public String task_time;

        /**
         * Builds model:X,style:Y,prompt:Z; a null field is printed as the word null.
         */
        public String getModelStylePrompt() {
            return "model:" + model + "," +
                    "style:" + style + "," +
                    "prompt:" + prompt;
        }
    }

}
