/*
 * Exercises the push service and the two reminder workers without a stub server. The service is
 * built with Robolectric and fed a RemoteMessage or a token, while each worker is constructed by
 * hand and its doWork is called on the test thread. Results are read from the
 * NotificationManager's shadow by notification id and from default SharedPreferences, which also
 * seed the loan the reminders name.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.RemoteMessage;

import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.service.LoanReminderWorker;
import in.lantalor.genericnbfsapp.service.NBFSFirebaseMessagingService;
import in.lantalor.genericnbfsapp.service.TopUpReminderWorker;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;

import java.util.Collections;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotification;

/** Push notifications and the two reminder workers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class BackgroundWorkTest {
    /**
     * The application context, handed to each worker and used for preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Read through its shadow; notifications are looked up by the id they were posted under.
     */
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void pushMessageWithALoanPostsANotificationThatOpensHomeOnThatLoan() {
        NBFSFirebaseMessagingService service = Robolectric.buildService(NBFSFirebaseMessagingService.class).create().get();
        // The data map carries everything, including notification_id as the string "2", which
        // appears on the intent as the int 2.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm")
                .addData("title", "Interest due")
                .addData("body", "Pay before the 5th")
                .addData("notification_id", "2")
                .addData("loan", "{\"loan_advanceid\":\"77\",\"unit_code\":\"0042\",\"ptype_short_name\":\"GL\",\"loan_number\":\"1234\",\"trans_mode\":\"1\"}")
                .build());

        // Posted under the id taken from the message data.
        Notification posted = shadowOf(notifications).getNotification(2);
        assertNotNull(posted);
        ShadowNotification shadow = shadowOf(posted);
        assertEquals("Interest due", shadow.getContentTitle().toString());
        assertEquals("Pay before the 5th", shadow.getContentText().toString());
        // The one action checked carries the upper-cased renew_now string.
        assertEquals(context.getString(com.telmefen.imuthoot.R.string.renew_now).toUpperCase(), posted.actions[0].title.toString());
        // The shadow of the content PendingIntent gives back the intent it wraps.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(2, opens.getIntExtra("notification_id", 0));
        // The payload's loan_number string "1234" arrives as the long 1234, while unit_code keeps
        // its leading zeros as "0042".
        Loan loan = Parcels.unwrap(opens.getParcelableExtra("notification_loan"));
        assertEquals(1234L, loan.loanNumber);
        assertEquals("0042", loan.unitCode);
    }

    @Test
    public void aNewPushTokenIsKept() {
        NBFSFirebaseMessagingService service = Robolectric.buildService(NBFSFirebaseMessagingService.class).create().get();
        service.onNewToken("push-token-1");
        // The token is stored under "push_token" in default preferences.
        assertEquals("push-token-1", PreferenceManager.getDefaultSharedPreferences(context).getString("push_token", null));
    }

    /**
     * Builds WorkerParameters by hand. It uses a random id and no input data, so workers read only
     * preferences. Runnable::run makes executor work run on the calling thread, and nulls fill the
     * remaining services.
     */
    private static WorkerParameters parameters() {
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, EmptyCoroutineContext.INSTANCE,
                null, null, null, null);
    }

    @Test
    public void remindersWaitWhileTheAppIsInFrontThenNameTheSavedLoan() {
        // Stored with camelCase keys and a numeric loanNumber, unlike the push payload; both
        // reminders read the same value.
        String loan = "{\"unitCode\":\"0042\",\"pTypeSHortName\":\"GL\",\"loanNumber\":900}";
        // commit writes synchronously, so the workers see the value at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("loanRepaymentReminder", loan).putString("loanTopUpReminder", loan).commit();

        // While the app is in front the reminder waits (retry) and posts nothing.
        assertEquals(ListenableWorker.Result.retry(), new LoanReminderWorker(context, parameters()).doWork());
        // Id 1 belongs to the repayment reminder, as the later check shows.
        assertNull(shadowOf(notifications).getNotification(1));

        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(context.getPackageName(), 1, new String[]{context.getPackageName()});
        // A single cached process entry for this package tells the worker the app is no longer in
        // front, so the next run succeeds instead of retrying.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        assertEquals(ListenableWorker.Result.success(), new LoanReminderWorker(context, parameters()).doWork());
        // The text joins unitCode, pTypeSHortName and loanNumber with slashes: 0042/GL/900.
        assertEquals("It seems you missed repayment for the loan 0042/GL/900.",
                shadowOf(shadowOf(notifications).getNotification(1)).getBigText().toString());

        // The top-up worker posts under id 3 and succeeds at once, since the cached process list
        // still holds.
        assertEquals(ListenableWorker.Result.success(), new TopUpReminderWorker(context, parameters()).doWork());
        assertEquals("It seems you missed TopUp for the loan 0042/GL/900.",
                shadowOf(shadowOf(notifications).getNotification(3)).getBigText().toString());
    }
}
