// Stand-in for the unserved XUpdate library: the global update settings the app configures at start-up; only the failure listener and the http service, which the app reads back, are kept.
package com.xuexiang.xupdate;

import android.app.Application;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

public class XUpdate {

    private static volatile XUpdate sInstance;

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
        return this;
    }

    /**
     * true checks for updates on Wi-Fi only.
     */
    public XUpdate isWifiOnly(boolean isWifiOnly) {
        return this;
    }

    /**
     * true asks the update server with GET, false with POST.
     */
    public XUpdate isGet(boolean isGet) {
        return this;
    }

    /**
     * true downloads and installs without asking.
     */
    public XUpdate isAutoMode(boolean isAutoMode) {
        return this;
    }

    /**
     * A parameter sent with every update check.
     */
    public XUpdate param(String key, Object value) {
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener onUpdateFailureListener) {
        mOnUpdateFailureListener = onUpdateFailureListener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean supportSilentInstall) {
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        mIUpdateHttpService = updateHttpService;
        return this;
    }

    public void init(Application application) {
    }

    public OnUpdateFailureListener getOnUpdateFailureListener() {
        return mOnUpdateFailureListener;
    }

    public IUpdateHttpService getIUpdateHttpService() {
        return mIUpdateHttpService;
    }
}
