package update;

import android.app.Activity;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import api2.ApiCallback;
import api2.ApiClient;
import app.util.SpUtils;
import app.util.ToastUtils;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.result.UpdateCheckerBean;
import art.ailysee.android.ui.activity.common.UpdatePrompterActivity;
import art.ailysee.android.ui.base.BaseActivity;
import downloader.UpdateDownloader;
import updater.UpdateHelper;
import updateutils.UpdateUtils;

/**
 * 检查更新: asks sys/app/get_version and opens UpdatePrompterActivity when a newer version exists.
 */
public class WindowStyleHelper {
    /**
     * The newer version the last check found, or null when the installed one is the latest.
     */
    public static String latestVersion;

    /**
     * @param showLoading     shows the activity's loading dialog while checking
     * @param showLatestToast tells the user when no update exists, and shows a network failure
     * @param skipIgnored     gives no prompt for a version the user chose to ignore, unless it is
     *                        a forced update
     * @param onChecked       runs after the check, whatever its outcome; may be null
     */
    public static void showUpdateDialog(Activity activity, boolean showLoading, boolean showLatestToast, boolean skipIgnored, Runnable onChecked) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        BaseActivity<?> baseActivity = activity instanceof BaseActivity ? (BaseActivity<?>) activity : null;
        if (showLoading && baseActivity != null) {
            baseActivity.showLoading();
        }
        ApiClient.checkAppUpdate(activity, UpdateUtils.getChannel(activity), new ApiCallback.ResultCallback<BaseResultBean<UpdateCheckerBean>>(activity) {
            @Override
            public void onResult(BaseResultBean<UpdateCheckerBean> bean) {
                if (showLoading && baseActivity != null) {
                    baseActivity.dismissLoading();
                }
                UpdateCheckerBean info = bean.isSuccess() ? bean.data : null;
                if (info != null && info.need_update && !TextUtils.isEmpty(info.version)) {
                    latestVersion = info.version;
                    // The prompt's ignore button stores the skipped version under key_update_version.
                    boolean ignored = skipIgnored && !info.force_update
                            && info.version.equals(SpUtils.getString(activity, SpUtils.KEY_UPDATE_VERSION, ""));
                    if (!ignored && !UpdateHelper.isUpdating() && !activity.isFinishing()) {
                        UpdateEntity updateEntity = new UpdateEntity()
                                .setVersionName(info.version)
                                .setUpdateContent(info.content)
                                .setForce(info.force_update)
                                .setIsIgnorable(!info.force_update)
                                .setDownloadUrl(info.download_url);
                        UpdatePrompterActivity.start(activity, updateEntity, new UpdateDownloader(), new PromptEntity());
                    }
                } else if (bean.isSuccess()) {
                    latestVersion = null;
                    if (showLatestToast) {
                        ToastUtils.show(activity, "已是最新版本");
                    }
                } else if (showLatestToast && baseActivity != null) {
                    baseActivity.handleResult(bean);
                }
                if (onChecked != null) {
                    onChecked.run();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (showLoading && baseActivity != null) {
                    baseActivity.dismissLoading();
                }
                // The automatic check fails silently.
                if (showLatestToast) {
                    super.onError(e);
                }
                if (onChecked != null) {
                    onChecked.run();
                }
            }
        });
    }
}
