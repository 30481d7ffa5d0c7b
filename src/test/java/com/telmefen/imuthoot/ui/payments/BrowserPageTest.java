/*
 * Hosts the in-app browser fragment in a plain activity and checks its web view against
 * Robolectric's shadow. The shadow records the URL it was asked to load, whether JavaScript is on
 * and the JavaScript bridges registered by name. Calling the back bridge, and on a second activity
 * the backtohome bridge, must finish the hosting activity once the main looper has run. No stub
 * server is started here, since the page is never really fetched.
 */
package com.telmefen.imuthoot.ui.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.BrowserFragment;
import com.telmefen.imuthoot.ui.quickpay.QuickPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import browser.BackInterface;
import browser.BackToHomeInterface;

/**
 * The in-app web page: it loads the URL it is given with JavaScript on, and the page's "back" and
 * "backtohome" bridges close it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class BrowserPageTest {

    /**
     * Gives a new BrowserFragment its url and title arguments and puts it in the activity's
     * content view. commitNow makes its view exist at once, so requireView can reach the web view
     * on the next line.
     */
    private static WebView open(FragmentActivity activity) {
        Bundle args = new Bundle();
        args.putString("url", "http://127.0.0.1:9/billpay?customer=50002");
        args.putString("title", "Pay bills");
        BrowserFragment page = new BrowserFragment();
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        return page.requireView().findViewById(R.id.browser_web_view);
    }

    @Test
    public void thePageLoadsAndItsBridgesCloseIt() {
        // QuickPayActivity only serves as a FragmentActivity to host the page.
        FragmentActivity activity = Robolectric.buildActivity(QuickPayActivity.class).setup().get();
        WebView page = open(activity);
        ShadowWebView web = Shadows.shadowOf(page);
        assertEquals("http://127.0.0.1:9/billpay?customer=50002", web.getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertFalse(activity.isFinishing());
        ((BackInterface) web.getJavascriptInterface("back")).postMessage("");
        // Runs the tasks queued on the main looper before checking, so any work the bridge posted
        // to the main thread has run.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());

        // A second, fresh activity is needed because the first is already finishing after the back
        // bridge.
        FragmentActivity again = Robolectric.buildActivity(QuickPayActivity.class).setup().get();
        ((BackToHomeInterface) Shadows.shadowOf(open(again)).getJavascriptInterface("backtohome")).postMessage("");
        ShadowLooper.idleMainLooper();
        assertTrue(again.isFinishing());
    }
}
