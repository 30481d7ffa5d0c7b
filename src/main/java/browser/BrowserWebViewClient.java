/*
 * Tells the fragment's handler when the page is done: message 2 after every finished load, and
 * message 3 when the main page fails.
 */
package browser;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telmefen.imuthoot.ui.BrowserFragment;

/** Hides the in-app browser's progress once the page has loaded (2) or failed to (3). */
public final class BrowserWebViewClient extends WebViewClient {
    public final BrowserFragment fragment;

    public BrowserWebViewClient(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.handler.sendEmptyMessage(2);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only main-frame errors count. A failing image or script inside a page that loaded still
        // ends in message 2 from onPageFinished, not 3.
        if (request.isForMainFrame()) {
            fragment.handler.sendEmptyMessage(3);
        }
    }
}
