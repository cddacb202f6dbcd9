/*
 * Lists hatch steps, each with its step number, the choice made and a finish time.
 */
package art.ailysee.android.bean.result;

import java.util.List;

public class HatchInfo {
    public List<StepListDTO> step_list;

    public static class StepListDTO {
        public int step;
        public int choice;
        public String finish_time;
    }
}
