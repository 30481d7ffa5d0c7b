/*
 * Covers the notification list of a signed-in customer against a stub backend started fresh for
 * each test. One test reads the rows shown, deletes them all with the action text and checks the
 * ids the delete request carried. The other reopens the screen to show that the deletion was kept
 * for that user, then signs in as another user whose notification is still listed. Each test
 * depends on sign-in happening before the activity is built.
 */
package com.telmefen.imuthoot.ui.notification;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.info.InfoTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Notifications: the user's notifications are listed and deleted; deleted ones stay deleted for that user only. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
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
     * Builds and runs a new NotificationActivity through its lifecycle; each call is a separate
     * instance, so calling it again reopens the screen from scratch.
     */
    private static NotificationActivity open() {
        return Robolectric.buildActivity(NotificationActivity.class).setup().get();
    }

    @Test
    public void listsAndDeletesTheNotifications() {
        InfoTestSupport.signIn(server, "50001");
        NotificationActivity activity = open();
        // Three bound rows means the list request has answered and the RecyclerView has laid out
        // its children, so getChildAt(0) is the first notification.
        StubBackend.idleUntil(() -> activity.binding.recyclerView.getChildCount() == 3);
        View first = activity.binding.recyclerView.getChildAt(0);
        assertEquals("Interest due", ((TextView) first.findViewById(R.id.notification_subject)).getText().toString());
        assertEquals("28 Jan 2025", ((TextView) first.findViewById(R.id.notification_date)).getText().toString());

        // The action text deletes every listed notification at once; the request body names all
        // three ids, 701 to 702 to 703, in row order.
        activity.binding.actionText.performClick();
        // The empty-state layout becomes visible only after the delete has answered, so the
        // recorded request can be read next.
        StubBackend.idleUntil(() -> activity.binding.contentLayout.getVisibility() == View.VISIBLE);
        JsonArray ids = server.last("api/notification-delete").data.getAsJsonObject().getAsJsonArray("notification_ids");
        assertEquals("[\"701\",\"702\",\"703\"]", ids.toString());
        assertEquals(View.GONE, activity.binding.actionText.getVisibility());
    }

    @Test
    public void deletedNotificationsStayDeletedForTheirUserOnly() {
        InfoTestSupport.signIn(server, "50001");
        NotificationActivity first = open();
        StubBackend.idleUntil(() -> first.binding.recyclerView.getChildCount() == 3);
        first.binding.actionText.performClick();
        StubBackend.idleUntil(() -> first.binding.contentLayout.getVisibility() == View.VISIBLE);

        // A new instance for the same user shows the empty state and hides the list, so the
        // deletion lives on the server and not in the closed activity.
        NotificationActivity again = open();
        StubBackend.idleUntil(() -> again.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.binding.recyclerView.getVisibility());

        // Switching to customer 50002 must still show that user's one notification with no empty
        // state, so deletions are kept per user.
        InfoTestSupport.signIn(server, "50002");
        NotificationActivity other = open();
        StubBackend.idleUntil(() -> other.binding.recyclerView.getChildCount() == 1);
        assertEquals(View.GONE, other.binding.contentLayout.getVisibility());
    }
}
