/*
 * Watches the internal and external image collections of the media store and reports new images
 * that look like screenshots. start records the start time and screen width, then registers two
 * ImageObserver instances that share one background HandlerThread. Each change runs
 * queryLatestImage, which fetches the newest row and passes it to checkNewestImage. That row is
 * reported only if it was taken after start, matches the screen width and has a screenshot keyword
 * in its path. The listener is called on the handler thread. stop unregisters both observers and
 * ends the thread.
 */
package screenshot;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.Log;

import app.util.LogUtils;
import app.util.ScreenUtil;

/**
 * 截屏监听器
 */

public class ScreenshotDetector {
    /**
     * LOG
     */
    public static final String TAG = "ScreenShot";

    /**
     * Sort order with LIMIT appended, used only by the query before Android 10, so that only the
     * newest added row comes back.
     */
    public static final String SORT_ORDER = MediaStore.Images.ImageColumns.DATE_ADDED + " DESC LIMIT 1";

    public static ScreenshotDetector INSTANCE;

    public ContentResolver resolver;
    public ScreenshotListener listener;
    public ImageObserver internalObserver;
    public ImageObserver externalObserver;
    /**
     * Thread whose looper runs both observers' callbacks; start creates it, and stop quits and
     * clears it.
     */
    private HandlerThread handlerThread;

    /**
     * 使用回调
     */
    public interface ScreenshotListener {
        /**
         * 回调函数
         */
        void onScreenshot(String paths);
    }

    /**
     * 屏幕宽度
     */
    public int screenWidth;
    /**
     * 启动时间
     */
    public long startTime;

    /**
     * 媒体文件库字段
     */
    public static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.WIDTH
    };

    /**
     * 判断是否含有截屏目录路径关键字 默认判断的字段 不一定全面 可以添加
     */
    public static final String[] KEYWORDS = {
            "screenshots",
            "screenshot",
            "screen_shot",
            "screen-shot",
            "screen shot",
            "screencapture",
            "screen_capture",
            "screen-capture",
            "screen capture",
            "screencap",
            "screen_cap",
            "screen-cap",
            "screen cap",
            "截屏"
    };

    public final boolean isRecent(long time) {
        // time is in seconds, so the current milliseconds are divided by 1000 first; when now is
        // 1000 s, values from 999 to 1001 pass.
        return Math.abs(System.currentTimeMillis() / 1000 - time) <= 1;
    }

    public final boolean isScreenshotPath(String path) {
        if (path == null) {
            return false;
        }
        // Lowercasing lets the lowercase keywords match any case, so /Pictures/Screenshots/a.png
        // matches screenshots.
        path = path.toLowerCase();
        for (String keyWork : KEYWORDS) {
            if (path.contains(keyWork)) {
                return true;
            }
        }
        return false;
    }

    public final void checkNewestImage(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        String path;
        // moveToFirst is repeated here so a cursor that is not yet positioned also works; an empty
        // result is logged and ignored.
        if (!cursor.moveToFirst()) {
            Log.d(TAG, "Cannot find newest image file");
            return;
        }
        int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        int takenIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
        int widthIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH);
        path = cursor.getString(dataIndex);
        int imgWidth = cursor.getInt(widthIndex);
        // DATE_TAKEN is in milliseconds, the same unit as startTime, which comes from
        // currentTimeMillis.
        long taken = cursor.getLong(takenIndex);

        //忽略启动前拍摄的图片
        if (taken < startTime) {
            return;
        }
        //只处理宽度与屏幕宽度一致的图片
        if (screenWidth != imgWidth) {
            return;
        }
        // The listener field is read once into a local, so the null check and the call use the
        // same value.
        if (isScreenshotPath(path)) {
            ScreenshotListener listener = this.listener;
            if (listener != null) {
                listener.onScreenshot(path);
            }
        }
    }

    public final void queryLatestImage(Uri uri) {
        Cursor cursor = null;
        try {
            // Android 10 and later take the sort column, direction and limit as query arguments.
            // Older versions get LIMIT inside the sort string and sort by DATE_ADDED instead of
            // DATE_TAKEN.
            if (Build.VERSION.SDK_INT >= 29) {//android 10
                Bundle queryArgs = new Bundle();
                queryArgs.putStringArray(
                        ContentResolver.QUERY_ARG_SORT_COLUMNS,
                        new String[]{MediaStore.Images.Media.DATE_TAKEN}
                );
                queryArgs.putInt(
                        ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                );
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
                cursor = resolver.query(uri, PROJECTION, queryArgs, null);
            }else{
                cursor = resolver.query(uri, PROJECTION, null, null, SORT_ORDER);
            }
            // A null cursor or an empty result means there is nothing to check; the finally block
            // still runs.
            if (cursor == null) {
                return;
            }
            if (!cursor.moveToFirst()) {
                return;
            }
            checkNewestImage(cursor);
        } catch (Exception ex) {
            // Any query failure is only printed, so one failed change does not stop later changes
            // from being handled.
            ex.printStackTrace();
        } finally {
            // Closes the cursor on every exit, including the early returns above.
            if(cursor!=null&&!cursor.isClosed()){
                cursor.close();
            }
        }
    }

    /**
     * 创建新的ContentObserver
     */
    public class ImageObserver extends ContentObserver {
        /**
         * Collection this observer queries on each change; start gives it the same URI it is
         * registered for.
         */
        public Uri uri;

        public ImageObserver(Uri uri, Handler handler) {
            super(handler);
            this.uri = uri;
        }

        @Override
        public void onChange(boolean selfChange) {
            // Runs on the looper of the handler given at construction, the background
            // HandlerThread, not the main thread.
            super.onChange(selfChange);
            LogUtils.logDefault("-----onChange---");
            // change调用自查询并处理结果
            queryLatestImage(uri);
        }
    }

    /**
     * Reports path only if dateAdded, in seconds, is within one second of now. The loop sleeps up
     * to six times of 100 ms while the path does not match: sleepTime goes 0 to 600. Then the path
     * is checked once more before calling the listener.
     */
    public final void handleNewImage(final String path,final long dateAdded) {
        if (!isRecent(dateAdded)) {
            Log.d(TAG, "图片插入时间大于1秒，不是截屏");
            return;
        }
        long sleepTime = 0;
        while (!isScreenshotPath(path) && sleepTime <= 500) {
            sleepTime += 100L;
            try {
                Thread.sleep(100L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isScreenshotPath(path)) {
            ScreenshotListener listener = this.listener;
            if (listener != null) {
                listener.onScreenshot(path);
            }

        }
    }

    /**
     * 启动Detector
     *
     * @param context  上下文
     * @param listener 回调接口
     */
    public void start(Context context, ScreenshotListener listener) {
        // Captured before registering, so only images taken from now on pass checkNewestImage.
        startTime = System.currentTimeMillis();
        // Each image's width is compared with this value, and images of any other width are
        // ignored.
        screenWidth = ScreenUtil.getScreenWidth();
        this.resolver =context.getContentResolver();
        this.listener = listener;
        
        // 创建Observer
        handlerThread = new HandlerThread(TAG);
        // The thread must be started before getLooper can return its looper; both observers share
        // this one handler.
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        internalObserver = new ImageObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler);
        externalObserver = new ImageObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler);

        // 注册Observer
        this.resolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true,
                internalObserver);
        // Passing true also reports changes to descendant URIs, such as the URI of a single
        // inserted image.
        this.resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true,
                externalObserver);
    }

    /**
     * 停止Detector
     */
    public void stop() {
        // The null checks let stop be called before start without touching the resolver or the
        // thread.
        if (resolver != null) {
            resolver.unregisterContentObserver(this.internalObserver);
            resolver.unregisterContentObserver(this.externalObserver);
        }
        if (handlerThread != null) {
            // Quitting ends the looper so no more onChange callbacks run; clearing the field makes
            // a second stop skip this step.
            handlerThread.quit();
            handlerThread = null;
        }
    }
}
