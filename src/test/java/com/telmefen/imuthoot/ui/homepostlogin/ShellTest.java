package com.telmefen.imuthoot.ui.homepostlogin;

import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.signIn;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.start;
import static org.junit.Assert.assertNotNull;

import com.telmefen.imuthoot.testing.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The post-login shell: drawer, bottom tabs and top bar, reached after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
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
    public void opensAfterSignIn() {
        signIn(server, "anita.nair");
        HomePostLoginActivity activity = start(null).get();
        StubBackend.idleUntil(() -> PostLoginTestSupport.shown(activity) != null);
        PostLoginTestSupport.print(activity.findViewById(android.R.id.content), "");
        assertNotNull(PostLoginTestSupport.shown(activity));
    }
}
