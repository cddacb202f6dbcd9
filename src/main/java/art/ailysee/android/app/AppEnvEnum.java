/*
 * Lists the app's run environments: debug, pre-release and production.
 */
package art.ailysee.android.app;

/**
 * description 应用运行环境
 */
public enum AppEnvEnum {
    /**
     * 调试环境
     */
    DEBUG,
    /**
     * 预发环境
     */
    PRE,
    /**
     * 线上正式环境
     */
    ONLINE;


    /**
     * Returns a fresh array in declaration order, so callers may change it.
     */
    public static AppEnvEnum[] getAllValues() {
        return new AppEnvEnum[]{DEBUG, PRE, ONLINE};
    }

}
