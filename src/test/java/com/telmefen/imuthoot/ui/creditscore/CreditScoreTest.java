/*
 * Opens CreditScoreActivity with sourceID 2 and checks both outcomes of its load. With customer
 * 50001 signed in, the api/credit-score request carries the customer id and the source, and the
 * view model marks the load done. A BrowserFragment in the container then loads a report address
 * built from the source, the customer and a reference, and the error layout stays hidden. Without
 * a sign-in, a session-expired toast shows, the error layout appears, and the back button finishes
 * the activity.
 */
package com.telmefen.imuthoot.ui.creditscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.server.StubServer;

/** Credit score: the screen asks for the customer's report page and shows it; without a session it shows its error layout. */
@RunWith(RobolectricTestRunner.class)
public class CreditScoreTest {
    /**
     * Started fresh before each test, so the session from the first test never reaches the second.
     */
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
     * The sourceID extra is sent as the request's source, which the first test checks as 2.
     */
    private CreditScoreActivity open() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CreditScoreActivity.class).putExtra("sourceID", 2);
        return Robolectric.buildActivity(CreditScoreActivity.class, start).setup().get();
    }

    @Test
    public void showsTheReportPageTheServerIssued() {
        InfoTestSupport.signIn(server, "50001");
        CreditScoreActivity activity = open();
        // isLoaded on the view model is polled first, so the request is inspected only after the
        // load has finished.
        StubBackend.idleUntil(() -> activity.getViewModel().isLoaded);

        JsonObject asked = server.last("api/credit-score").data.getAsJsonObject();
        assertEquals("50001", asked.get("customer_id").getAsString());
        assertEquals(2, asked.get("source").getAsInt());
        // The report page is added to the container only after the load, so the test waits for the
        // BrowserFragment before reading its web view.
        StubBackend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof BrowserFragment);
        BrowserFragment page = (BrowserFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        WebView web = page.requireView().findViewById(R.id.browser_web_view);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        // Only the prefix is checked, because the test does not fix the ref value that follows it.
        assertTrue(url, url.startsWith("https://score.example/report?source=2&customer=50001&ref="));
        assertEquals(View.GONE, activity.getBinding().errorLayout.getVisibility());
    }

    @Test
    public void aRefusedLoadShowsTheErrorLayoutAndBackCloses() {
        // No sign-in happens here, so the request goes out without a session.
        CreditScoreActivity activity = open();
        StubBackend.idleUntil(() -> activity.getBinding().errorLayout.getVisibility() == View.VISIBLE);
        assertEquals("Session expired. Please sign in again", InfoTestSupport.lastToast());
        // The view model's loaded flag stays false after the refusal.
        assertEquals(false, activity.getViewModel().isLoaded);

        activity.getBinding().backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
