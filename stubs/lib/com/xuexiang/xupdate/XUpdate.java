// Stand-in for the unserved XUpdate library: the global update settings the app configures at start-up.
package com.xuexiang.xupdate;

import android.app.Application;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.Map;
import java.util.TreeMap;

public class XUpdate {

    private static volatile XUpdate sInstance;

    private Application mContext;
    private boolean mIsDebug;
    private boolean mIsWifiOnly;
    private boolean mIsGet;
    private boolean mIsAutoMode;
    private boolean mSupportSilentInstall;
    private final Map<String, Object> mParams = new TreeMap<>();
    private OnUpdateFailureListener mOnUpdateFailureListener;
    private IUpdateHttpService mIUpdateHttpService;

    private XUpdate() {
    }

    public static XUpdate get() {
        if (sInstance == null) {
            synchronized (XUpdate.class) {
                if (sInstance == null) {
                    sInstance = new XUpdate();
                }
            }
        }
        return sInstance;
    }

    public XUpdate debug(boolean isDebug) {
        mIsDebug = isDebug;
        return this;
    }

    /**
     * true checks for updates on Wi-Fi only.
     */
    public XUpdate isWifiOnly(boolean isWifiOnly) {
        mIsWifiOnly = isWifiOnly;
        return this;
    }

    /**
     * true asks the update server with GET, false with POST.
     */
    public XUpdate isGet(boolean isGet) {
        mIsGet = isGet;
        return this;
    }

    /**
     * true downloads and installs without asking.
     */
    public XUpdate isAutoMode(boolean isAutoMode) {
        mIsAutoMode = isAutoMode;
        return this;
    }

    /**
     * Adds a parameter sent with every update check; a later value for the same key wins.
     */
    public XUpdate param(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener onUpdateFailureListener) {
        mOnUpdateFailureListener = onUpdateFailureListener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean supportSilentInstall) {
        mSupportSilentInstall = supportSilentInstall;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        mIUpdateHttpService = updateHttpService;
        return this;
    }

    public void init(Application application) {
        mContext = application;
    }

    public OnUpdateFailureListener getOnUpdateFailureListener() {
        return mOnUpdateFailureListener;
    }

    public IUpdateHttpService getIUpdateHttpService() {
        return mIUpdateHttpService;
    }
}
