package api2;

import android.app.Activity;
import android.content.Context;

import art.ailysee.android.R;

import app.util.ToastUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The observers ApiClient's requests are subscribed with. Every response the server sends,
 * successful or not, reaches onResult, whose default passes it on to onSuccess and then to
 * onResponse, so a caller overrides whichever one it uses and checks isSuccess itself; error codes
 * (401, 50002, 505, 50005 ...) are left to the caller's handleResult. A request that gets no
 * response ends in onError, which shows the network-failure toast.
 */
public class ApiCallback {
    private static Context appContext;
    /**
     * A network failure that came when its screen was already closing, kept for checkPendingError.
     */
    private static Throwable pendingError;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Forgets the context and any kept failure. UserUtils calls it, then init, on each token write.
     */
    public static void reset() {
        appContext = null;
        pendingError = null;
    }

    public static void clearPending() {
        pendingError = null;
    }

    /**
     * Shows a kept network failure on the given screen, once.
     */
    public static void checkPendingError(Activity activity) {
        if (pendingError != null && activity != null && !activity.isFinishing()) {
            pendingError = null;
            ToastUtils.showResource(activity, R.string.str_no_internet);
        }
    }

    public static class ResultCallback<T> implements Observer<T> {
        private final Context context;

        public ResultCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        /**
         * A response for a screen that is already destroyed is dropped: its views are gone.
         */
        @Override
        public void onNext(T t) {
            if (!(context instanceof Activity && ((Activity) context).isDestroyed())) {
                onResult(t);
            }
        }

        public void onResult(T t) {
            onSuccess(t);
        }

        public void onSuccess(T t) {
            onResponse(t);
        }

        public void onResponse(T t) {
        }

        @Override
        public void onError(Throwable e) {
            Context c = context != null ? context : appContext;
            if (c instanceof Activity && ((Activity) c).isFinishing()) {
                pendingError = e;
            } else {
                ToastUtils.showResource(c, R.string.str_no_internet);
            }
        }

        @Override
        public void onComplete() {
        }
    }

    public static class ResponseCallback<T> extends ResultCallback<T> {
        public ResponseCallback(Context context) {
            super(context);
        }
    }

    public static class ResponseObserver<T> extends ResultCallback<T> {
        public ResponseObserver(Context context) {
            super(context);
        }
    }

    public static class ResultObserver<T> extends ResultCallback<T> {
        public ResultObserver(Context context) {
            super(context);
        }
    }

    public static class Subscriber<T> extends ResultCallback<T> {
        public Subscriber(Context context) {
            super(context);
        }
    }
}
