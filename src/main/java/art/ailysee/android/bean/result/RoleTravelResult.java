/*
 * Holds the end time of a travel as a string.
 */
package art.ailysee.android.bean.result;

public class RoleTravelResult {

    public String end_time;
}
