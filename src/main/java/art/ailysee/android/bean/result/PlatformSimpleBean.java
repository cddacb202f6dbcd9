/*
 * Describes a platform by id, name, logo and description, sortable by nameInPinyin. Names starting
 * with a letter sort alphabetically ahead of all others, and two non-letter names compare equal.
 */
package art.ailysee.android.bean.result;

import androidx.annotation.NonNull;

public class PlatformSimpleBean implements Comparable {
    public long id;
    public String name;
    public String logo;
    public String description;
    public String firstLetter;

    public String nameInPinyin;

    public PlatformSimpleBean(long id, String name, String logo) {
        this.id = id;
        this.name = name;
        this.logo = logo;
    }

    /**
     * Needs nameInPinyin non-empty on both sides; any other argument type throws
     * IllegalArgumentException. Example: beijing against #abc returns -1, so beijing sorts first.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        if (!(o instanceof PlatformSimpleBean))
            throw new IllegalArgumentException();
        PlatformSimpleBean customerBean2 = (PlatformSimpleBean) o;
        if (Character.isLetter(nameInPinyin.charAt(0)) && Character.isLetter(customerBean2.nameInPinyin.charAt(0))) {
            return nameInPinyin.compareTo(customerBean2.nameInPinyin);
        } else if (Character.isLetter(nameInPinyin.charAt(0))) {
            return -1;
        } else if (Character.isLetter(customerBean2.nameInPinyin.charAt(0))) {
            return 1;
        } else {
            return 0;
        }
    }
}
