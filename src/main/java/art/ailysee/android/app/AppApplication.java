/*
 * Application entry point that sets up process-wide libraries when the process starts. onCreate
 * stores the static instance and then runs initSdks. initSdks turns on logging outside release
 * builds, pre-initialises analytics, gives each process its own WebView directory, registers the
 * picture selector host and activity tracking, and configures the update checker. The analytics
 * and share SDKs start from this path only once the user's agreement is recorded. The same object
 * also acts as the Coil image loader factory, the CameraX config provider and the picture selector
 * host, and it scales its base context and resources through ScreenUtil.
 */
package art.ailysee.android.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.multidex.MultiDex;

import com.xuexiang.xupdate.XUpdate;

import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.ImageLoaderFactory;
import coil.decode.GifDecoder;
import coil.decode.ImageDecoderDecoder;
import coil.decode.SvgDecoder;
import coil.util.CoilUtils;

import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xuexiang.xupdate.entity.UpdateError;

import common.UpdateHttpService;
import common.WindowStyleHelper;

import pay.AppContextHolder;
import pay.MiniProgramEnv;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;

import okhttp3.OkHttpClient;

import picker.PictureSelectorEngineImpl;

import tools.PackageInfoHelper;

import app.util.LogUtils;
import util.MediaSelectionStore;
import app.util.ScreenUtil;
import util.UserUtils;

/**
 * description app 入口
 */
public class AppApplication extends Application implements IApp, CameraXConfig.Provider, ImageLoaderFactory {
    /**
     * Set in onCreate before any SDK setup and null until then, so the static getters return null
     * if they are called earlier.
     */
    public static AppApplication instance;

    /**
     * Reads the current process name from /proc/<pid>/cmdline. trim() strips the trailing NUL
     * terminator, which leaves the bare name for a process started without arguments. On
     * IOException the reader is closed and null is returned.
     */
    public static String readProcessCmdline() {
        BufferedReader reader = null;

        // 需要做异常容错处理
        try {
            File f = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            reader = new BufferedReader(new FileReader(f));
            return reader.readLine().trim();
        } catch (IOException e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    //初始化消息推送、分析三方
    public static void initThirdPartySdks() {
        //友盟相关
        UMConfigure.init(AppApplication.getStaticContext(), 1, null);
        // init above takes its context from getStaticContext, so this only works once the static
        // instance is set. Process events and automatic page collection are switched on after
        // init.
        UMConfigure.setProcessEvent(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //QQ、抖音分享
        Tencent.setIsPermissionGranted(true);
        // Registers the Douyin open SDK with its client config so that share calls can be made
        // later.
        DouYinOpenApiFactory.init(new DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY"));
    }

    //判断是否是主进程
    public static boolean isMainProcess(Context context) {
        //主进程名默认为包名
        return TextUtils.equals(context.getApplicationInfo().processName, readProcessCmdline());
    }

    /**
     * Failure listener for XUpdate, wired in initAppConfig; it only prints the error's stack
     * trace.
     */
    public static void onUpdateError(UpdateError error) {
        error.printStackTrace();
        error.getCode();
    }

    /**
     * Coil asks the Application for its image loader here. GIFs decode through the platform
     * ImageDecoder on API 28 and above and through GifDecoder below that. SVG support is added on
     * every version.
     */
    @NonNull
    @Override
    public ImageLoader newImageLoader() {
        ComponentRegistry loadConfig = new ComponentRegistry.Builder()
                .add(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new ImageDecoderDecoder(getAppContext()) : new GifDecoder())
                .add(new SvgDecoder(getAppContext()))
                .build();

        // Half of the available memory goes to the memory cache, and disk caching uses Coil's
        // default cache on its own OkHttp client. Hardware bitmaps are off, so decoded bitmaps
        // stay in normal memory, and RGB_565 may be used where allowed to halve the pixel size.
        return new ImageLoader.Builder(getAppContext())
                .componentRegistry(loadConfig)
                .crossfade(true)
                .okHttpClient(new OkHttpClient.Builder()
                        .cache(CoilUtils.createDefaultCache(getAppContext()))
                        .build())
                .availableMemoryPercentage(0.5)
                .allowHardware(false)
                .allowRgb565(true)
                .build();
    }


    /**
     * Wraps the base context through ScreenUtil with factor 1.0 before attaching it.
     * MultiDex.install needs the attached base context, so it has to follow super.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ScreenUtil.createScaledContext(base, 1.0F));
        MultiDex.install(this);
    }

    /**
     * Camera2 is the CameraX backend, and only error-level CameraX logs are kept.
     */
    @NonNull
    @Override
    public CameraXConfig getCameraXConfig() {
        //配置日志
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
                .setMinimumLoggingLevel(Log.ERROR)
                .build();
    }


    /**
     * Called from onCreate in each process that creates this Application. Later steps rely on the
     * static instance and the attached context, so the order of steps matters.
     */
    public final void initSdks() {
        //false 屏蔽控制台日志
        UMConfigure.setLogEnabled(!MiniProgramEnv.isRelease());

        //友盟预初始化
        UMConfigure.preInit(getApplicationContext(), null, null);

        // From Android P on, processes may not share one WebView data directory, so the process
        // name is used as a suffix. getProcessName exists only from API 28, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 每个进程拥有单独的webview目录
            WebView.setDataDirectorySuffix(Application.getProcessName());
        }
        //picture_selector
        PictureAppMaster.getInstance().setApp(this);
        // Starts with an empty shared media selection; the activity callbacks below clear it again
        // on resume and on destroy.
        MediaSelectionStore.getInstance().clear();

        LogUtils.setEnabled(!MiniProgramEnv.isRelease());

        // Registered before any activity exists, so every activity created afterwards reaches
        // AppContextHolder.
        registerActivityCallbacks();

        //app请求部分配置
        initAppConfig();

        //同意了隐私政策再做初始化
        if (UserUtils.isAgreeUse(this)) {
            // Analytics and share SDKs start here only when agreement is already recorded;
            // otherwise this path leaves them unstarted.
            initThirdPartySdks();

        }
    }

    /**
     * Configures XUpdate globally: GET requests, checks on any network, manual rather than
     * automatic mode, and no silent install. Three common parameters are sent with every check.
     * Debug output follows the non-release flag, and requests go through UpdateHttpService.
     */
    public final void initAppConfig() {
        XUpdate.get()
                .debug(!MiniProgramEnv.isRelease())
                .isWifiOnly(false)
                .isGet(true)
                .isAutoMode(false)
                //全局公共参数
                .param("app_type", "ANDROID")
                .param("current_version", PackageInfoHelper.getCurrentVersion(this))
                .param("app_store_type", WindowStyleHelper.getStoreType(this))
                .setOnUpdateFailureListener(AppApplication::onUpdateError)
                .supportSilentInstall(false)
                .setIUpdateHttpService(new UpdateHttpService(true))
                //初始化
                .init(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The instance must be set before initSdks, because initThirdPartySdks reads its context
        // through getStaticContext.
        instance = this;

        initSdks();
    }

    /**
     * Returns null before onCreate has run.
     */
    public static Context getStaticContext() {
        return instance;
    }

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    /**
     * Creates a new engine on each call.
     */
    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        return new PictureSelectorEngineImpl();
    }


    /**
     * Every resource lookup on the Application goes through ScreenUtil with the same 1.0 factor
     * used for the base context.
     */
    @Override
    public Resources getResources() {
        return ScreenUtil.scaleResources(this, super.getResources(), 1.0F);
    }

    /**
     * Keeps AppContextHolder's activity list in step with activity lifetimes. It also clears the
     * shared media selection whenever an activity resumes or is destroyed, so a selection does not
     * carry over between screens.
     */
    public final void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                //activity创建完成 页面管理器保存页面
                AppContextHolder.getInstance().addActivity(activity);

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                MediaSelectionStore.getInstance().clear();
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                //activity销毁后 通过页面管理器删除activity
                AppContextHolder.getInstance().removeActivity(activity);
                MediaSelectionStore.getInstance().clear();
            }
        });
    }

}
