/*
 * Signs a customer in on a fresh stub backend, opens the NPS screen, taps its first row and checks
 * where that tap leads. The browser destination must load the customer's contribution URL under
 * the right title, and the redirect-URL endpoint must have been called once. setUp starts a new
 * stub server before each test and tearDown stops it, so no test sees another's recorded requests.
 */
package com.telmefen.imuthoot.ui.mynps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.info.InfoTestSupport;
import com.telmefen.imuthoot.ui.BrowserFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubs.server.StubServer;

/** My NPS: the screen loads the customer's NPS pages and a row opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MyNPSTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Finds the destination the navigation host is showing now by asking its child fragment
     * manager for the primary navigation fragment; the test calls it again after each tap because
     * the shown fragment changes.
     */
    private static Fragment current(MyNPSActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nps_nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void aRowOpensItsPageForTheCustomer() {
        InfoTestSupport.signIn(server, "50002");
        MyNPSActivity activity = Robolectric.buildActivity(MyNPSActivity.class).setup().get();
        MyNPSFragment links = (MyNPSFragment) current(activity);
        // The row is tapped only once the view model holds its URLs, so the tap cannot run before
        // the redirect-URL answer has arrived.
        StubBackend.idleUntil(() -> links.getViewModel().faqURL != null);

        links.binding.layout1.performClick();
        StubBackend.idleUntil(() -> current(activity) instanceof BrowserFragment);
        BrowserFragment page = (BrowserFragment) current(activity);
        WebView web = page.requireView().findViewById(R.id.browser_web_view);
        assertEquals("https://nps.example/contribute?customer=50002", Shadows.shadowOf(web).getLastLoadedUrl());
        assertEquals("NPS contribution", page.getArguments().getString("title"));
        // Exactly one call shows that the tap reused the URLs already fetched rather than asking
        // again.
        assertEquals(1, InfoTestSupport.calls(server, "api/nps-redirect-urls"));
        assertTrue(server.last("api/nps-redirect-urls").responseCode == 0);
    }
}
