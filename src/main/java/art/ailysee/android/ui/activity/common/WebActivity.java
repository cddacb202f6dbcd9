/*
 * Hosts a BridgeWebView created at runtime inside a swipe-to-refresh container and loads a URL
 * passed as an extra. onCreate reads the URL before the base setup and sets hasNav when the query
 * contains hasNav=true. That flag decides whether the title bar shows and whether the share view
 * goes to WebViewHelper. init resolves the URL, applies the title and refresh options, and loads
 * the page; page callbacks stop the spinner and fill the title when none was passed. WebViewHelper
 * also receives activity results, permission results and teardown.
 */
package art.ailysee.android.ui.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.databinding.ActivityWebBinding;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.utils.WebViewHelper;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import pay.AppContextHolder;

import kotlin.Unit;

import util.ViewHelper;
import util.WebViewFactory;

public class WebActivity extends BaseActivity<ActivityWebBinding> {

    public String url;
    public String title;
    public String rightText;
    /**
     * The URL actually loaded, as returned by resolveUrl; onMoonEvent computes it again.
     */
    public String loadedUrl;
    public long extraId;
    /**
     * Settled in onCreate, before the base class setup runs.
     */
    public boolean hasNav = false;

    public final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            webView.reload();
        }
    };

    public BridgeWebView webView;
    public WebViewHelper webViewHelper;

    @Override
    public void init() {
        titleBar.getImvWebClose().setVisibility(View.VISIBLE);
        webView = WebViewFactory.getInstance().createWebView(this);
        binding.swipeContainer.addView(webView);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);

        // The share view is passed only when the page asked for navigation; the last argument lets
        // the helper reload the page.
        webViewHelper = new WebViewHelper(this, hasNav ? imvShare : null, this::reloadWebView);

        webView.setOnLongClickListener(this::onLongClickImage);
        Intent intent = getIntent();
        if (null != intent && null != intent.getExtras()) {
            Bundle bundle = intent.getExtras();

            boolean isCanRefresh = bundle.getBoolean("isCanRefresh", false);
            binding.swipeContainer.setEnabled(isCanRefresh);
            // Resolved inside the extras check, so with no extras loadedUrl stays null. url is
            // read from the same extras, so the empty-url check below also catches that case.
            loadedUrl = webViewHelper.resolveUrl(url);

            title = bundle.getString("intent_extra_data_title", "");
            rightText = bundle.getString("right_text", "");
            extraId = bundle.getLong("intent_extra_data2", 0L);
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
            titleBar.setVisibility(hasNav ? View.VISIBLE : View.GONE);
        }

        // Finishing here happens after webView and webViewHelper exist, so onDestroy still has
        // both to release.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        // 设置可下拉刷新
        ViewHelper.setupSwipeRefresh(binding.swipeContainer, refreshListener, 100);

        // 设置webview
        webViewHelper.setupWebView(webView, this::onProgressChanged, this::onTitleReceived);

        logInfo("initView() url =" + loadedUrl);
        webViewHelper.loadUrl(loadedUrl, webView);
    }

    private boolean onLongClickImage(View v) {
        // Only image hits are handled: the image source from getExtra goes to saveImage and the
        // press is consumed. Any other long press returns false, so default handling runs.
        WebView.HitTestResult result = webView.getHitTestResult();
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            String path = result.getExtra();
            webViewHelper.saveImage(path, null);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webViewHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (null != intent && null != intent.getExtras()) {
            // url and hasNav are read before super.onCreate, ahead of anything the base setup
            // triggers.
            url = intent.getExtras().getString("intent_extra_data", "");
            if (!TextUtils.isEmpty(url)) {
                // Example: page?x=1&hasNav=true splits at the question mark and then at each
                // ampersand. The match ignores case, so HASNAV=TRUE counts, but hasNav=1 does not.
                if (url.contains("?")) {
                    String[] old = url.split("\\?");
                    if (old.length > 1) {
                        String[] parameters = old[1].split("&");
                        for (String p : parameters) {
                            if (p.equalsIgnoreCase("hasNav=true")) {
                                hasNav = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        webViewHelper.destroy(webView);
        super.onDestroy();
    }

    @Override
    public void onMoonEvent(MessageEvent event) {
        super.onMoonEvent(event);
        if (null == event) {
            return;
        }
        // Status 1 skips the refresh; any other status resolves the URL again and reloads the page
        // currently shown.
        if (event.businessType == 1) {
            if (AppContextHolder.getInstance().getStatus() != 1) {
                loadedUrl = webViewHelper.resolveUrl(url);
                webView.reload();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        webViewHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackClick() {
        // Back walks the page history first and closes the screen only when there is none left;
        // the system back key takes the same path.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBackClick();
    }

    private Unit onProgressChanged(Integer progress) {
        // At 100 percent the spinner stops, and the page title is used only when no title extra
        // was given. The null return satisfies the Kotlin Unit result the helper's callbacks
        // expect.
        if (progress == 100) {
            binding.swipeContainer.setRefreshing(false);
            if (TextUtils.isEmpty(title)) {
                tvTitle.setText(webView.getTitle());
            }
        }
        return null;
    }

    private void reloadWebView() {
        webView.reload();
    }

    private Unit onTitleReceived(String title) {
        // this.title is the title extra, since the parameter shadows the field. The page title
        // comes from webView.getTitle, not from the argument.
        if (TextUtils.isEmpty(this.title)) {
            tvTitle.setText(webView.getTitle());
        }
        binding.swipeContainer.setRefreshing(false);
        return null;
    }
}
