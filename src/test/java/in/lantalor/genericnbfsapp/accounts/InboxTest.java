/*
 * Opens the inbox as a signed-in user and checks that deletes on screen reach the stub server. A
 * single swipe removes one message from the list, the screen's id list and the stub's store;
 * delete all, after its confirmation dialog, sends the remaining ids in one call and leaves
 * another customer's message alone. The test reads the stub's per-user message lists and its
 * recorded calls.
 */
package in.lantalor.genericnbfsapp.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.NbfsTestSupport;
import in.lantalor.genericnbfsapp.ui.activity.inbox.InboxActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NbfsAccountsRoutes;
import stubs.server.StubServer;

/** Inbox: the user's messages, one deleted by a swipe, then all of them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class InboxTest {
    private StubServer server;
    private InboxActivity screen;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        // Stored with commit() before the inbox opens, so the value is written when the screen is
        // created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("swipe", true).commit();
        screen = NbfsTestSupport.fromMenu(NbfsTestSupport.signIn("asha.nair", "Gold@2024"), com.telmefen.imuthoot.R.id.menu_inbox, InboxActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aSwipedMessageIsDeletedThenDeleteAllEmptiesTheInbox() {
        assertEquals(3, screen.adapter.getItemCount());
        assertEquals("Gold rates are up today: check how much more your gold can raise.", screen.adapter.getAdapterItem(1).title);

        // The swipe callback is called directly with the row index and direction, with no touch
        // gesture.
        screen.itemSwiped(1, ItemTouchHelper.LEFT);
        NbfsTestSupport.idle();
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals(2, NbfsAccountsRoutes.of(server).messagesOf("U-1001").size());
        // The middle message was N102: the screen's ids keep the rest in order.
        assertEquals("[N101, N103]", screen.itemIds.toString());

        // The toolbar action is fed in as a menu item with the delete_all id.
        screen.onOptionsItemSelected(new RoboMenuItem(com.telmefen.imuthoot.R.id.delete_all));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NbfsTestSupport.idle();
        assertEquals(0, screen.adapter.getItemCount());
        assertEquals(0, NbfsAccountsRoutes.of(server).messagesOf("U-1001").size());
        // Another customer's message stays.
        assertEquals(1, NbfsAccountsRoutes.of(server).messagesOf("U-1002").size());
        // The last recorded call carries the remaining ids, in list order, as notification_ids.
        assertTrue(NbfsAccountsRoutes.of(server).calls.get(NbfsAccountsRoutes.of(server).calls.size() - 1).contains("\"notification_ids\":[\"N101\",\"N103\"]"));
    }
}
