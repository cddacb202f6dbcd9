/*
 * Row for a sectioned list; each entry is either a header with header text or an item with a
 * platform summary.
 */
package art.ailysee.android.bean.other;

import art.ailysee.android.bean.result.PlatformSimpleBean;

public class AddPlatform extends com.chad.library.adapter.base.entity.JSectionEntity {
    private boolean isHeader;

    public PlatformSimpleBean simpleBean;
    public String header;

    public AddPlatform(boolean isHeader, String header, PlatformSimpleBean simpleBean) {
        this.isHeader = isHeader;
        this.header = header;
        this.simpleBean = simpleBean;
    }

    @Override
    public boolean isHeader() {
        // Returns the flag given to the constructor, which decides whether the adapter treats this
        // row as a header.
        return isHeader;
    }
}
