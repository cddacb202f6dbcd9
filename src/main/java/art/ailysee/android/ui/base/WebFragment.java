package art.ailysee.android.ui.base;

import android.view.ViewGroup;

import art.ailysee.android.databinding.FragmentWebBinding;
import art.ailysee.android.utils.WebViewHelper;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import kotlin.Unit;

import app.util.ScreenUtil;

/**
 * A page that shows a web address (given with withData) in a BridgeWebView under a status-bar
 * spacer, with pull-to-refresh. The holding activity gives it the back key through handleBack.
 */
public class WebFragment extends BaseFragment<FragmentWebBinding> {

    public BridgeWebView webView;
    public WebViewHelper webViewHelper;

    @Override
    public void init() {
        // view_top keeps the page below the status bar.
        binding.viewTop.getLayoutParams().height = ScreenUtil.getStatusBarHeight(requireContext());

        webView = new BridgeWebView(requireActivity());
        binding.swipeContainer.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.swipeContainer.setOnRefreshListener(webView::reload);

        webViewHelper = new WebViewHelper(requireActivity());
        webViewHelper.setupWebView(webView, this::onProgressChanged, null);
        webViewHelper.loadUrl(webViewHelper.resolveUrl(getDataArg()), webView);
    }

    private Unit onProgressChanged(Integer progress) {
        if (progress == 100 && binding != null) {
            binding.swipeContainer.setRefreshing(false);
        }
        return null;
    }

    /**
     * Goes one page back in the web history; false when there is none, so the key goes on.
     */
    public boolean handleBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (webViewHelper != null) {
            webViewHelper.destroy(webView);
        }
        webView = null;
        super.onDestroyView();
    }
}
