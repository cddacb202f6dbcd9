/*
 * Tag group with a title and a list of child options, each carrying its own selection flag; min
 * and max bound how many may be chosen. No constructor sets childList, so it stays null until
 * assigned, and every method treats null as having no options.
 */
package art.ailysee.android.bean.other;

import java.util.ArrayList;
import java.util.List;

/**
 * description 使用的bean
 */
public class PersonalTagBean {
    public String code;
    public String key;
    public String title;
    public boolean isSelect;
    public List<StringKeyValueBean> childList;
    public boolean showRightBtn;
    /**
     * 用户标签可选标签的上下限
     */
    public int min;
    public int max;

    /**
     * Returns a new list of the selected children in list order, or an empty list when none are
     * selected.
     */
    public List<StringKeyValueBean> getSelectChildList() {
        List<StringKeyValueBean> returnValue = new ArrayList<>();
        if (childList != null) {
            for (StringKeyValueBean bean : childList) {
                if (bean.isSelect) {
                    returnValue.add(bean);
                }
            }
        }

        return returnValue;
    }

    /**
     * Counts the selected children, returning 0 when childList is null.
     */
    public int getSelectNum() {
        int returnValue = 0;
        if (childList != null) {
            for (StringKeyValueBean bean : childList) {
                if (bean.isSelect) {
                    returnValue += 1;
                }
            }
        }

        return returnValue;
    }

    /**
     * Single-choice reset: only the child at position is selected. With 3 children and position 1
     * the flags become false, true, false; an out-of-range position clears them all.
     */
    public void resetSelectChildList(int position) {

        if (childList != null) {
            final int size = childList.size();
            for (int i = 0; i < size; i++) {
                childList.get(i).isSelect = position == i;
            }
        }

    }

    public PersonalTagBean(String title, String code) {
        this.title = title;
        this.code = code;
    }

    public PersonalTagBean(String title, int min, int max) {
        this.title = title;
        this.min = min;
        this.max = max;
    }

    public PersonalTagBean(String key, String title, boolean isSelect, boolean showRightBtn) {
        this.key = key;
        this.title = title;
        this.isSelect = isSelect;
        this.showRightBtn = showRightBtn;
    }
}
