package updateutils;

import android.content.Context;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;

import appinfo.AppUtils;
import art.ailysee.android.app.AppApplication;

/**
 * Helpers of the update flow. A downloaded APK is kept in the app's own cache as
 * update/<versionName>.apk, so a later prompt for the same version installs it without
 * downloading again.
 */
public class UpdateUtils {
    /**
     * The value the update check sends as current_version and looks up in in_review.versions:
     * this build's version name.
     */
    public static String getChannel(Context context) {
        return AppUtils.getVersionName(context);
    }

    /**
     * The file the APK of this update is (or will be) saved as. The app-specific external cache
     * is used when mounted, otherwise the internal cache; both are shared through the
     * FileProvider.
     */
    public static File getCachedApkFile(UpdateEntity updateEntity) {
        Context context = AppApplication.getStaticContext();
        File cacheDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        String versionName = updateEntity != null && !TextUtils.isEmpty(updateEntity.getVersionName()) ? updateEntity.getVersionName() : "latest";
        return new File(new File(cacheDir, "update"), versionName + ".apk");
    }

    /**
     * True once the whole APK of this update has been downloaded; a download in progress is
     * written to a .tmp file and renamed only when complete.
     */
    public static boolean hasCachedApk(UpdateEntity updateEntity) {
        File file = getCachedApkFile(updateEntity);
        return file.isFile() && file.length() > 0;
    }

    /**
     * The APK goes to app-specific storage, which needs no storage permission.
     */
    public static boolean isPermissionNotRequired(UpdateEntity updateEntity) {
        Context context = AppApplication.getStaticContext();
        String path = getCachedApkFile(updateEntity).getAbsolutePath();
        File externalCache = context.getExternalCacheDir();
        return path.startsWith(context.getCacheDir().getAbsolutePath())
                || (externalCache != null && path.startsWith(externalCache.getAbsolutePath()));
    }
}
