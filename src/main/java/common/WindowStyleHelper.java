package common;

import android.content.Context;

import art.ailysee.android.enums.StoreTypeEnum;

/**
 * The app store this build was published to.
 */
public class WindowStyleHelper {
    /**
     * The store type code (for example "XIAOMI") of the build's channel; a missing or unknown
     * channel gives PC's code.
     */
    public static String getStoreType(Context context) {
        return StoreTypeEnum.createStoreTypeEnum(util.WindowStyleHelper.getChannel(context)).getStoreType();
    }
}
