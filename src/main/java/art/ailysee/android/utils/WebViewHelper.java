package art.ailysee.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import art.ailysee.android.bean.other.JsDataBean;
import art.ailysee.android.ui.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util.ClipboardUtil;
import app.util.JsLoginBridge;
import app.util.NavigationHelper;
import app.util.ShareHelper;

/**
 * Sets up a BridgeWebView for the app's pages: settings, progress and title callbacks, links in
 * the view (other schemes go to the system), file choosing, camera and microphone requests, the
 * share icon, image saving, and the bridge handlers the pages call (login info, navigation, saving
 * an image, reload). The activity forwards its results, permission results and destruction here.
 */
public class WebViewHelper {

    public static final int REQUEST_FILE_CHOOSER = 0x3E1;
    public static final int REQUEST_WEB_PERMISSION = 0x3E2;

    public final Activity activity;
    // The share icon of the title bar, or null when the page has no share; reload, when given,
    // reloads the page the way its screen does.
    public final View shareView;
    public final Runnable reload;
    public WebView webView;
    public ValueCallback<Uri[]> filePathCallback;
    public PermissionRequest permissionRequest;

    public WebViewHelper(Activity activity) {
        this(activity, null, null);
    }

    public WebViewHelper(Activity activity, @Nullable View shareView, @Nullable Runnable reload) {
        this.activity = activity;
        this.shareView = shareView;
        this.reload = reload;
    }

    /**
     * The address to load: the given one without surrounding blanks, "" for null.
     */
    public String resolveUrl(String url) {
        return url == null ? "" : url.trim();
    }

    public void setupWebView(BridgeWebView webView, @Nullable Function1<Integer, Unit> onProgress, @Nullable Function1<String, Unit> onTitle) {
        this.webView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);

        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (super.shouldOverrideUrlLoading(view, request)) {
                    return true;
                }
                return openOutside(request.getUrl());
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (onProgress != null) {
                    onProgress.invoke(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (onTitle != null) {
                    onTitle.invoke(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                return chooseFile(callback, params);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                requestWebPermission(request);
            }
        });

        // Pages answered through the bridge: the logged-in user (a login is started when the page
        // forces it), opening an app screen, saving a picture to the gallery, reloading the page.
        webView.registerHandler("getLoginInfo", (data, function) -> {
            JsDataBean bean = parse(data);
            JsLoginBridge.respondLoginInfo(activity, function, bean.forceLogin);
        });
        webView.registerHandler("navigateTo", (data, function) -> {
            if (activity instanceof BaseActivity) {
                NavigationHelper.handleH5Navigation((BaseActivity) activity, parse(data));
            }
        });
        webView.registerHandler("saveImage", (data, function) -> saveImage(parse(data).imageUrl, new ResultCallback<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                JsLoginBridge.respondSuccess(function, true);
            }

            @Override
            public void onFailure(Object error) {
                JsLoginBridge.respondSuccess(function, false);
            }
        }));
        webView.registerHandler("reload", (data, function) -> {
            if (reload != null) {
                reload.run();
            }
        });

        if (shareView != null) {
            shareView.setVisibility(View.VISIBLE);
            shareView.setOnClickListener(v -> ShareHelper.showShareBoard(activity, webView.getTitle(), "", webView.getUrl(), ""));
        }
    }

    private static JsDataBean parse(String data) {
        JsDataBean bean = TextUtils.isEmpty(data) ? null : GsonUtil.fromJson(data, JsDataBean.class);
        return bean == null ? new JsDataBean() : bean;
    }

    /**
     * Web addresses stay in the view; any other scheme (tel:, mailto:, other apps) goes to the
     * system, and is dropped when nothing handles it.
     */
    private boolean openOutside(Uri uri) {
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.equals("http") || scheme.equals("https") || scheme.equals("file") || scheme.equals("about")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Content given as an address is loaded from it; anything else is loaded as an HTML page.
     */
    public void loadUrl(String url, WebView webView) {
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        String lower = url.toLowerCase();
        if (lower.startsWith("http") || lower.startsWith("file:") || lower.startsWith("about:")) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }

    private boolean chooseFile(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        // A chooser still open is answered with nothing before the new one starts.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        try {
            activity.startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER);
        } catch (ActivityNotFoundException e) {
            filePathCallback = null;
            return false;
        }
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_FILE_CHOOSER && filePathCallback != null) {
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }

    /**
     * A page asking for the camera or microphone gets them once the app holds the matching
     * permissions, asked for here when missing.
     */
    private void requestWebPermission(PermissionRequest request) {
        List<String> missing = new ArrayList<>();
        for (String resource : request.getResources()) {
            String permission = PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource) ? Manifest.permission.CAMERA
                    : PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource) ? Manifest.permission.RECORD_AUDIO : null;
            if (permission != null && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            request.grant(request.getResources());
            return;
        }
        if (permissionRequest != null) {
            permissionRequest.deny();
        }
        permissionRequest = request;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_WEB_PERMISSION);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_WEB_PERMISSION || permissionRequest == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            permissionRequest.grant(permissionRequest.getResources());
        } else {
            permissionRequest.deny();
        }
        permissionRequest = null;
    }

    /**
     * Saves the picture at url (an address or a base64 data: URL) to the gallery; the callback,
     * when given, hears whether it worked.
     */
    public void saveImage(String url, @Nullable ResultCallback<Uri> callback) {
        if (TextUtils.isEmpty(url) || !(activity instanceof FragmentActivity)) {
            if (callback != null) {
                callback.onFailure(null);
            }
            return;
        }
        String name = "AI_" + System.currentTimeMillis() + ".png";
        if (url.startsWith("data:image")) {
            Bitmap bitmap = null;
            try {
                byte[] bytes = Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            if (bitmap == null) {
                if (callback != null) {
                    callback.onFailure(null);
                }
                return;
            }
            ClipboardUtil.saveBitmapWithPermission((FragmentActivity) activity, name, bitmap, "", true, callback);
            return;
        }
        Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ClipboardUtil.saveBitmapWithPermission((FragmentActivity) activity, name, resource, "", true, callback);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onFailure(null);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Answers what is still pending and tears the view down; the view must not be used after.
     */
    public void destroy(WebView webView) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (permissionRequest != null) {
            permissionRequest.deny();
            permissionRequest = null;
        }
        NavigationHelper.destroyWebView(webView);
    }
}
