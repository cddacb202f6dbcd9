/*
 * Reports whether the last travel result was published, with its image urls as an array.
 */
package art.ailysee.android.bean.result;

public class RoleTravelLastResultList {

    public boolean published;
    public String[] image_list;
}
