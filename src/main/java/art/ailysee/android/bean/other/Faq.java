/*
 * Question-and-answer entry that can hold child entries, forming a two-level list with a selection
 * flag.
 */
package art.ailysee.android.bean.other;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题 数据bean
 */
public class Faq {
    //问题
    public String title;
    //回答
    public String value;

    public boolean isSelect;
    //二级
    public List<Faq> childList = new ArrayList<>();

    public Faq(String title) {
        this.title = title;
    }
    public Faq(String title, String value) {
        this.title = title;
        this.value = value;
    }

}
