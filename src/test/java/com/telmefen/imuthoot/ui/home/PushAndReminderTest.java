/*
 * Checks how the app turns a push message and a reminder job into system notifications, reading
 * them back through Robolectric's shadow notification manager. The messaging service is built and
 * created directly and is fed RemoteMessage objects, so no server is involved. The reminder test
 * enqueues two NotificationWorker requests on the real WorkManager: one is delayed a day under a
 * tag, and the other runs now and names that tag in its input. Once the second request finishes,
 * its notification is checked and the first request must end up cancelled.
 */
package com.telmefen.imuthoot.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.telmefen.imuthoot.service.MuthootMessagingService;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.util.workmanager.NotificationWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.List;

/**
 * A push from the server shows a notification that opens the pre-login home with the push's page;
 * the pending-transaction reminder shows its loan and ends the reminders of its kind.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndReminderTest {
    /**
     * The Robolectric application; both the notification manager and WorkManager are taken from
     * it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private ShadowNotificationManager notifications() {
        // Fetched anew on each call; the shadow holds every notification posted so far in the
        // test.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void aPushShowsItsTextAndOpensThePreLoginHomeAtItsPage() {
        MuthootMessagingService service = Robolectric.buildService(MuthootMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm")
                .addData("title", "Loan due")
                .addData("body", "Your gold loan is due on the 5th")
                .addData("notification_id", "12")
                .addData("application_page_num", "35")
                .addData("loan_advanceid", "LA77")
                .addData("transaction_type", "2")
                .build());

        // The notification is posted under the page number (35), not under the message's
        // notification_id (12), which instead travels as an extra on the tap intent.
        Notification shown = notifications().getNotification(35);
        assertEquals("Loan due", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your gold loan is due on the 5th", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        ShadowPendingIntent tap = shadowOf(shown.contentIntent);
        Intent opens = tap.getSavedIntent();
        assertEquals("com.telmefen.imuthoot.ui.homeprelogin.HomePreLoginActivity", opens.getComponent().getClassName());
        // Each data field arrives as a string but comes back as an int or string extra, so "35"
        // and "2" are checked as numbers.
        assertEquals(35, opens.getIntExtra("application_page_num", 0));
        assertEquals(12, opens.getIntExtra("notification_id", 0));
        assertEquals("LA77", opens.getStringExtra("loan_advanceid"));
        assertEquals(2, opens.getIntExtra("transaction_type", 0));
    }

    @Test
    public void aPushWithoutDataShowsNothingAndATitleFallsBack() {
        MuthootMessagingService service = Robolectric.buildService(MuthootMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").build());
        // A message with no data at all posts nothing.
        assertEquals(0, notifications().size());

        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("body", "Hello").addData("application_page_num", "x").build());
        // The page number "x" does not parse, and the notification lands under id 0; with no title
        // field, the title falls back to a fixed default.
        Notification shown = notifications().getNotification(0);
        assertEquals("iMuthoot", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void theReminderShowsTheLoanAndEndsTheRemindersOfItsKind() throws Exception {
        // WorkManager as the app's start-up provider set it up.
        WorkManager work = WorkManager.getInstance(context);
        // The tag ties the two requests together: the delayed request carries it, and the
        // immediate request passes it in as worker_tag.
        String tag = "notification_worker_tag_renew";
        // The one-day delay keeps this request from running during the test, so the only way it
        // can finish is by being cancelled.
        OneTimeWorkRequest later = new OneTimeWorkRequest.Builder(NotificationWorker.class).addTag(tag)
                .setInitialDelay(1, java.util.concurrent.TimeUnit.DAYS).build();
        work.enqueue(later);
        OneTimeWorkRequest now = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                .setInputData(new Data.Builder().putString("unit_code", "0101").putString("short_name", "GL")
                        .putString("loan_number", "123456").putString("worker_tag", tag).build())
                .build();
        work.enqueue(now);
        // The work runs on WorkManager's thread; its hand-offs to the main thread run while this waits.
        StubBackend.idleUntil(() -> state(work, now).isFinished());
        // isFinished is also true for failed and cancelled work, so SUCCEEDED is checked
        // separately.
        assertEquals(WorkInfo.State.SUCCEEDED, state(work, now));

        Notification shown = notifications().getNotification(100);
        assertEquals("Pending transaction", shown.extras.getString(Notification.EXTRA_TITLE));
        // The loan label joins unit_code, short_name and loan_number with slashes, giving
        // 0101/GL/123456.
        assertEquals("Complete the renewal for loan 0101/GL/123456.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("com.telmefen.imuthoot.ui.homeprelogin.HomePreLoginActivity",
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // The delayed request can reach CANCELLED only because the worker named its tag; the wait
        // allows for that update landing after the run has already reported success.
        StubBackend.idleUntil(() -> stateOfTag(work, tag) == WorkInfo.State.CANCELLED);
    }

    /**
     * Blocks on the future for this request's info, and turns any failure of the lookup into an
     * AssertionError so the test fails with its cause.
     */
    private static WorkInfo.State state(WorkManager work, OneTimeWorkRequest request) {
        try {
            return work.getWorkInfoById(request.getId()).get().getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads only the first WorkInfo for the tag, which is enough because the test enqueues one
     * request with it. A null result, when nothing is known yet, never equals CANCELLED, so the
     * caller's wait keeps going.
     */
    private static WorkInfo.State stateOfTag(WorkManager work, String tag) {
        try {
            List<WorkInfo> infos = work.getWorkInfosByTag(tag).get();
            return infos.isEmpty() ? null : infos.get(0).getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
