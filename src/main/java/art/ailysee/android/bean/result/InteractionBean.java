/*
 * Pairs drawable ids for content and name with a choice value and a selected flag.
 */
package art.ailysee.android.bean.result;

import androidx.annotation.DrawableRes;

public class InteractionBean {
    public int name;
    public int content;
    public boolean isSelect;

    public int choice;

    /**
     * Takes content before name, the reverse of the field order, so callers must pass them in this
     * order.
     */
    public InteractionBean(@DrawableRes int content, @DrawableRes int name, int choice) {
        this.content = content;
        this.name = name;
        this.choice = choice;
    }
}
