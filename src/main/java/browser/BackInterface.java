package browser;

import android.webkit.JavascriptInterface;

import com.telmefen.imuthoot.ui.BrowserFragment;

/** The page's "back" bridge: the page asks to close the in-app browser. */
public final class BackInterface {
    public final BrowserFragment fragment;

    public BackInterface(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        fragment.handler.sendEmptyMessage(1);
    }
}
