/*
 * Checks that the Insta PL screen asks the stub backend for a link using the signed-in customer's
 * mobile number and opens the returned https page with ACTION_VIEW. The ActivityController is kept
 * so the test can pause, stop and start the activity again. It then counts the recorded
 * get-ipl-link requests to show the link was fetched only once.
 */
package com.telmefen.imuthoot.ui.instapl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.apply.ApplyTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

/** Insta PL: the screen asks for the customer's link and opens the page the server issued, once. */
@RunWith(RobolectricTestRunner.class)
public class InstaPLTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void opensTheIssuedLinkOnce() {
        ApplyTestSupport.signIn(server, "50001");
        ActivityController<InstaPLActivity> controller = Robolectric.buildActivity(InstaPLActivity.class).setup();
        InstaPLActivity activity = controller.get();
        // The request body and the started intent are checked only after the view model's
        // dataLoaded becomes true.
        StubBackend.idleUntil(() -> activity.getViewModel().dataLoaded);

        assertEquals("9876543210", server.last("api/get-ipl-link").data.getAsJsonObject().get("mobile_number").getAsString());
        Intent page = ApplyTestSupport.nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().startsWith("https://instapl.example/start?customer=50001&ref="));

        // Coming back to the screen does not load the link again.
        controller.pause().stop().start();
        // advance(0) runs work already due after the restart without moving time, so any second
        // request would be recorded before the count.
        StubBackend.advance(0);
        assertEquals(1, server.recorded().stream().filter(r -> r.path.equals("api/get-ipl-link")).count());
    }
}
