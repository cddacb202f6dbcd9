/*
 * Lists a user's creation privileges as boolean flags, plus daily creation, daily fast-pass and
 * batch-size limits.
 */
package art.ailysee.android.bean.result;

public class CopyrightDTO {

    public boolean no_watermark;
    public boolean high_quality;
    public boolean style_for_paid;
    public boolean vip_mark;
    public boolean special_group;
    public int daily_creation_limit;
    public int daily_fast_pass_limit;
    public int batch_size_limit;
}
