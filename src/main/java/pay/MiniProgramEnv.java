package pay;

import art.ailysee.android.app.AppEnvEnum;

/**
 * The environment this build runs in. It picks the WeChat mini-program version that shares open
 * (release or trial), whether SDK logging is on, and whether the splash checks for updates.
 */
public class MiniProgramEnv {
    public static AppEnvEnum env = AppEnvEnum.ONLINE;

    /**
     * Only the ONLINE environment is a release.
     */
    public static boolean isRelease() {
        return env == AppEnvEnum.ONLINE;
    }

    /**
     * The splash skips the update check in the DEBUG environment.
     */
    public static boolean isUpdateCheckEnabled() {
        return env != AppEnvEnum.DEBUG;
    }
}
