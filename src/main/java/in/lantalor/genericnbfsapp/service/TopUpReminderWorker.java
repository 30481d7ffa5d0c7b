/*
 * Runs as a WorkManager job that reminds the user about a top-up for a loan saved as JSON under
 * "loanTopUpReminder" in default shared preferences, posting the notification only while the app
 * is not in front. doWork deserializes the loan with Gson, checks isAppInBackground, and passes
 * the loan with a message naming its unit code, product short name and loan number to
 * showNotification. The notification and its top-up button open HomeActivity with the loan in a
 * parcel extra. When the app is in the foreground the job returns retry and WorkManager tries
 * again later.
 */
package in.lantalor.genericnbfsapp.service;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;

import java.util.Iterator;
import java.util.List;

import org.parceler.Parcels;

public class TopUpReminderWorker extends Worker {

    /**
     * Stored at construction and used for the preference read, the notification and the foreground
     * check alike.
     */
    public Context context;

    public TopUpReminderWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    public ListenableWorker.Result doWork() {
        // An absent key gives the empty string, which Gson maps to null, so the job succeeds
        // without a notification until a loan is stored.
        String topUpReminder = getTopUpReminderPref(context);
        Gson gson = new Gson();
        Loan loan = gson.fromJson(topUpReminder, Loan.class);
        if (loan == null) {
            return ListenableWorker.Result.success();
        }

        if (isAppInBackground()) {
            // For example, unit code "U12", short name "GL" and loan number 345 give "It seems you
            // missed TopUp for the loan U12/GL/345."
            String repaymentMessage = "It seems you missed TopUp for the loan " + loan.unitCode + "/" + loan.pTypeSHortName
                    + "/" + loan.loanNumber + ".";
            showNotification(loan, "Forgot Something?", repaymentMessage);
            return ListenableWorker.Result.success();
        }
        // Returning retry rather than success keeps the work pending, so the preference is read
        // afresh on the next attempt.
        return ListenableWorker.Result.retry();
    }

    public final void showNotification(Loan loan, String title, String message) {

        Intent notificationIntent = new Intent(context, HomeActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Id 3 is both the notify id and the request code; it is the id the push service labels
        // with the top-up action, so a pushed id-3 message and this reminder replace each other on
        // screen.
        int notificationId = 3;
        notificationIntent.putExtra("notification_id", notificationId);
        notificationIntent.putExtra("notification_loan", Parcels.wrap(loan));

        // FLAG_ONE_SHOT makes the intent usable once; if a PendingIntent with request code 3 is
        // still live, it keeps its original extras because FLAG_UPDATE_CURRENT is not set.
        PendingIntent notificationAction = PendingIntent.getActivity(context, notificationId, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "imuthoot_channel_01");
        mBuilder.setSmallIcon(getNotificationIcon());
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(message);
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(soundUri);
        mBuilder.setContentIntent(notificationAction);

        // The button shares the content intent, so it opens the same screen with the same loan as
        // a tap on the body.
        mBuilder.addAction(R.drawable.ic_quick_pay_black, context.getResources().getString(R.string.topup_now).toUpperCase(), notificationAction);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(message);
        mBuilder.setStyle(bigTextStyle);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android O and later the post needs a channel with the same id as the builder;
        // re-creating it only refreshes its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_NAME = context.getString(R.string.imuthoot_channel);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("imuthoot_channel_01", CHANNEL_NAME, importance);
            notificationManager.createNotificationChannel(mChannel);
        }
        notificationManager.notify(notificationId, mBuilder.build());
    }

    public final int getNotificationIcon() {
        // API 21 and later use notification_hdpi, earlier versions notification_icon.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.notification_hdpi : R.drawable.notification_icon;
    }

    public String getTopUpReminderPref(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString("loanTopUpReminder", "");
    }

    // True when no foreground process or top task belongs to this app.
    public final boolean isAppInBackground() {
        boolean isInBackground = true;
        String packageName = context.getPackageName();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Above API 20 the running process list is scanned; earlier versions look at the top
        // activity of the latest task.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
            for (Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator(); iterator
                    .hasNext(); ) {
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = iterator.next();
                // Only exact IMPORTANCE_FOREGROUND matches, so a visible but not foreground
                // process of this app is treated as background.
                if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : runningAppProcessInfo.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                        if (activeProcess.equals(packageName)) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            // With one task requested, only the package of the activity on top of the stack
            // decides the result.
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                isInBackground = false;
            }
            if (componentInfo.getPackageName().equals(packageName)) {
                isInBackground = false;
            }
        }

        return isInBackground;
    }
}
