package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.activity.referfriend.ReferFriendActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import stubs.server.StubServer;

/** Refer a friend: the signed-in customer's home menu opens it, and up goes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class ReferFriendTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theHomeMenuOpensReferAFriend() {
        HomeActivity home = NbfsTestSupport.signIn("asha.nair", "Gold@2024");
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_refer_friend));
        Intent started = shadowOf(home).getNextStartedActivity();
        ReferFriendActivity screen = Robolectric.buildActivity(ReferFriendActivity.class, started).setup().get();
        assertEquals(screen.getString(R.string.nav_item_refer_friend), screen.getTitle().toString());
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }
}
