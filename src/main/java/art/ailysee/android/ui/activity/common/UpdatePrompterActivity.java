/*
 * Shows an update prompt for an UpdateEntity and a PromptEntity passed as parcelable extras, and
 * drives the APK download through a downloader held in a static field. start stores that
 * downloader and launches the screen. init binds the version, the notes and the buttons, and
 * onStart sizes the window from the prompt's ratios. The update button checks storage permission,
 * then either hands a cached APK to UpdateHelper.handleApk or starts a download whose
 * UpdateCallback methods swap the progress bar for an install button. Once the activity is
 * finishing, onStop clears the updating flag and recycles the downloader.
 */
package art.ailysee.android.ui.activity.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import art.ailysee.android.R;
import art.ailysee.android.databinding.ActivityUpdatePrompterBinding;
import art.ailysee.android.ui.base.BaseActivity;

import updater.UpdateHelper;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import downloader.UpdateDownloader;

import updateutils.ColorUtils;
import updateutils.UpdateUtils;

import downloadlistener.DownloadCallbackAdapter;
import downloadlistener.UpdateCallback;

import java.io.File;

import app.util.SpUtils;

/**
 * {@link Activity} 更新提示
 */
public class UpdatePrompterActivity extends BaseActivity<ActivityUpdatePrompterBinding> implements View.OnClickListener, UpdateCallback {

    /**
     * 更新Apk的下载器
     */
    public static UpdateDownloader downloader;
    /**
     * 更新实体
     */
    public UpdateEntity updateEntity;
    /**
     * 提示实体
     */
    public PromptEntity promptEntity;

    /**
     * The downloader is handed over through a static field rather than the intent, and every
     * instance shares it until recycleDownloader clears it.
     */
    public static void setDownloader(UpdateDownloader downloader) {
        UpdatePrompterActivity.downloader = downloader;
    }

    public static void recycleDownloader(){
        if (downloader != null) {
            downloader.recycle();
            downloader = null;
        }
    }

    /**
     * A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity. From an
     * activity, SINGLE_TOP reuses a prompt already on top. The downloader is stored before
     * startActivity, so it is set by the time the new instance runs.
     */
    public static void start(@NonNull Context context, @NonNull UpdateEntity updateEntity, @NonNull UpdateDownloader downloader, @NonNull PromptEntity promptEntity) {
        Intent intent = new Intent(context, UpdatePrompterActivity.class);
        intent.putExtra("key_update_entity", updateEntity);
        intent.putExtra("key_update_prompt_entity", promptEntity);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        setDownloader(downloader);
        context.startActivity(intent);
    }

    @Override
    public void onDownloadStart() {
        // Download callbacks can arrive after finish(), so each one checks isFinishing before
        // touching views.
        if (isFinishing()) {
            return;
        }
        showProgress();
    }

    /**
     * Resets the bar to 0 and hides the update button while a download runs.
     */
    public final void showProgress() {
        binding.npbProgress.setVisibility(View.VISIBLE);
        binding.npbProgress.setProgress(0);
        binding.btnUpdate.setVisibility(View.GONE);
    }

    /**
     * Falls back from the field to the intent extras, then to a default PromptEntity.
     * applyWindowSize therefore gets a non-null value even when init returned early.
     */
    public final PromptEntity getPromptEntity() {
        if (promptEntity == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                promptEntity = bundle.getParcelable("key_update_prompt_entity");
            }
        }
        if (promptEntity == null) {
            promptEntity = new PromptEntity();
        }
        return promptEntity;
    }

    @Override
    public void onDownloadError(Throwable throwable) {
        if (isFinishing()) {
            return;
        }
        closeActivity();
    }

    public final void bindClickListeners() {
        binding.btnUpdate.setOnClickListener(this);
        binding.tvIgnore.setOnClickListener(this);
    }

    public final void bindUpdateInfo(UpdateEntity updateEntity) {
        // TextUtils.isEmpty is true for null as well as empty, so a missing name is set to an
        // empty string before the string calls below.
        if (TextUtils.isEmpty(updateEntity.getVersionName())) {
            updateEntity.setVersionName("");
        }
        // Adds a lowercase v unless the name already starts with v or V. Example: 2.1.0 shows as
        // v2.1.0, V2.1.0 stays as is, and an empty name shows v.
        binding.tvTitle.setText(updateEntity.getVersionName().toUpperCase().startsWith("V")? updateEntity.getVersionName() : "v" + updateEntity.getVersionName());
        binding.tvUpdateInfo.setText(updateEntity.getUpdateContent());
        binding.tvUpdateInfo.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Reads the field this.updateEntity rather than the parameter; init assigns the field
        // before this call, so both are the same object there.
        if (UpdateUtils.hasCachedApk(this.updateEntity)) {
            File localFile = UpdateUtils.getCachedApkFile(this.updateEntity);
            showInstallButton(localFile);
        }

        // The ignore option is visible only when the update is both non-forced and ignorable.
        binding.tvIgnore.setVisibility(updateEntity.isForce() || !updateEntity.isIgnorable()? View.GONE : View.VISIBLE);
    }

    @Override
    public void init() {
        // Marks an update prompt as active; onStop resets it once the activity is finishing.
        UpdateHelper.setUpdating(true);
        int color = ColorUtils.getColor(this, R.color.color_yellow);
        binding.npbProgress.setProgressTextColor(color);
        binding.npbProgress.setReachedBarColor(color);

        // With no extras or no update entity, nothing is bound and no click listeners are set
        // here.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        promptEntity = bundle.getParcelable("key_update_prompt_entity");
        if (promptEntity == null) {
            promptEntity = new PromptEntity();
        }
        updateEntity = bundle.getParcelable("key_update_entity");
        if (updateEntity == null) {
            return;
        }
        bindUpdateInfo(updateEntity);
        bindClickListeners();
    }

    /**
     * @see #applyWindowSize()
     */
    @Override
    public void onStart() {
        super.onStart();
        applyWindowSize();
    }

    /**
     * 调整显示宽高
     */
    public final void applyWindowSize() {
        Window window = getWindow();
        if (null == window) {
            return;
        }
        PromptEntity promptEntity = getPromptEntity();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // A ratio is applied only when it lies strictly between 0 and 1. Example: a width ratio of
        // 0.8 on a display 1080 pixels wide gives 864; any other value leaves that dimension as it
        // was.
        if (promptEntity.getWidthRatio() > 0
                && promptEntity.getWidthRatio() < 1) {
            params.width = (int) (displayMetrics.widthPixels * promptEntity.getWidthRatio());
        }
        if (promptEntity.getHeightRatio() > 0
                && promptEntity.getHeightRatio() < 1) {
            params.height = (int) (displayMetrics.heightPixels * promptEntity.getHeightRatio());
        }
        window.setAttributes(params);
    }

    @Override
    public boolean onDownloadSuccess(File file) {
        if (isFinishing()) {
            return true;
        }
        // Forced or not, a finished download replaces the progress bar with the install button.
        if (updateEntity.isForce()) {
            showInstallButton(file);
        } else {
            showInstallButton(file);
        }
        return true;
    }

    public final void startUpdate() {
        // A cached APK skips the download and goes straight to handleApk. A forced update then
        // stays on screen with an install button.
        if (UpdateUtils.hasCachedApk(updateEntity)) {
            downloadUpdate();
            //如果下载完不是强制更新，则关闭更新界面
            if (!updateEntity.isForce()) {
                closeActivity();
            } else {
                showInstallButton(UpdateUtils.getCachedApkFile(updateEntity));
            }
        } else {
            // No download starts when the downloader was never set or has already been recycled.
            if (downloader != null) {
                downloader.download(updateEntity, new DownloadCallbackAdapter(this));
            }
            // For ignorable updates, the ignore option disappears once a download has been
            // requested.
            if (updateEntity.isIgnorable()) {
                binding.tvIgnore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDownloadProgress(float progress) {
        if (isFinishing()) {
            return;
        }
        if (binding.npbProgress.getVisibility() == View.GONE) {
            showProgress();
        }
        // progress is a fraction; for example 0.456 becomes 46 on a scale of 100.
        binding.npbProgress.setProgress(Math.round(progress * 100));
        binding.npbProgress.setMax(100);
    }

    /**
     * 显示安装按钮
     *
     * @param file 文件
     */
    public final void showInstallButton(final File file) {
        binding.npbProgress.setVisibility(View.GONE);
        binding.btnUpdate.setText(R.string.str_update_lab_install);
        binding.btnUpdate.setVisibility(View.VISIBLE);
        // Replaces the listener set by bindClickListeners, so the same button now installs the
        // file instead of starting the update again.
        binding.btnUpdate.setOnClickListener(v -> installFile(file));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_update) {
            // 权限申请
            // 在android 6.0之后需要动态申请权限
            int hasStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The permission request is skipped when this update needs no permission or write
            // access is already granted.
            if (UpdateUtils.isPermissionNotRequired(updateEntity) || hasStoragePermission == PackageManager.PERMISSION_GRANTED) {
                startUpdate();
            } else {
                // Request code 111 ties this request to onRequestPermissionsResult below.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            }
        } else if (v.getId() == R.id.tv_ignore) {
            SpUtils.putLong(this, SpUtils.KEY_UPDATE_TIME, System.currentTimeMillis());
            SpUtils.putString(this, SpUtils.KEY_UPDATE_VERSION, updateEntity.getVersionName());
            closeActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 111) {
            // An empty results array, which Android returns for an interrupted request, is treated
            // as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startUpdate();
            } else {
                // 提示权限申请失败
                UpdateHelper.reportError(4001);
                closeActivity();
            }
        }
    }

    /**
     * 安装文件
     *
     * @param file 文件
     */
    public final void installFile(File file) {
        UpdateHelper.handleApk(this, file, updateEntity.getDownLoadEntity());
    }

    public final void closeActivity() {
        finish();
    }

    public final void downloadUpdate() {
        File apkFile = UpdateUtils.getCachedApkFile(updateEntity);
        UpdateHelper.handleApk(this, apkFile, updateEntity.getDownLoadEntity());
    }

    @Override
    public void onStop() {
        // Cleanup runs only when the activity is leaving for good. A stop caused by another screen
        // covering it, such as an installer, keeps the downloader and the updating flag.
        if (isFinishing()) {
            UpdateHelper.setUpdating(false);
            UpdatePrompterActivity.recycleDownloader();
        }
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A forced update swallows the back key so the prompt stays; with no entity, or one
            // that is not forced, back works as usual.
            if (updateEntity != null && updateEntity.isForce()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode,event);
    }
}
