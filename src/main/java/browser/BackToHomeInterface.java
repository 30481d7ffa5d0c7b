package browser;

import android.webkit.JavascriptInterface;

import com.telmefen.imuthoot.ui.BrowserFragment;

/** The page's "backtohome" bridge: the page asks to leave for the home screen. */
public final class BackToHomeInterface {
    public final BrowserFragment fragment;

    public BackToHomeInterface(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        fragment.handler.sendEmptyMessage(4);
    }
}
