/*
 * Runs as a WorkManager job that reads a loan saved as JSON in default shared preferences and
 * posts a repayment reminder for it, but only while the app is not in the foreground. doWork
 * deserializes the value under "loanRepaymentReminder" with Gson, asks isAppInBackground, then
 * passes the loan and a message built from its unit code, product short name and loan number to
 * showNotification. Tapping the notification or its button opens HomeActivity with the loan
 * wrapped as a parcel extra. While the app is in front the job returns retry, so the reminder
 * waits until the user leaves the app.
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

public class LoanReminderWorker extends Worker {
    /**
     * Kept from the constructor so that the preference read, the foreground check and the
     * notification all use the same Context.
     */
    public Context context;

    public LoanReminderWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }


    @Override
    public ListenableWorker.Result doWork() {

        // A missing key yields the empty string, which Gson turns into a null Loan, so a cleared
        // reminder ends the job as a success without notifying.
        String repaymentReminder = getLoanRepaymentReminder(context);
        Gson gson = new Gson();
        Loan loan = gson.fromJson(repaymentReminder, Loan.class);
        if (loan == null) {
            return ListenableWorker.Result.success();
        }

        if (isAppInBackground()) {
            // For example, unit code "U12", short name "GL" and loan number 345 give "It seems you
            // missed repayment for the loan U12/GL/345."
            String repaymentMessage = "It seems you missed repayment for the loan " + loan.unitCode + "/" + loan.pTypeSHortName
                    + "/" + loan.loanNumber + ".";
            showNotification(loan, "Forgot Something?", repaymentMessage);
            return ListenableWorker.Result.success();
        }

        // Retry makes WorkManager run the job again later under its backoff policy, so the stored
        // reminder is checked again on the next attempt.
        return ListenableWorker.Result.retry();
    }

    public final void showNotification(Loan loan, String title, String message) {
        Intent notificationIntent = new Intent(context, HomeActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Id 1 serves as both the notify id and the PendingIntent request code; because notify
        // replaces any shown notification with the same id, this reminder and a pushed message
        // with id 1 replace each other.
        int notificationId = 1;
        notificationIntent.putExtra("notification_id", notificationId);
        // The Loan travels as a Parceler wrapper, so HomeActivity has to unwrap it with
        // Parcels.unwrap under the same "notification_loan" key.
        notificationIntent.putExtra("notification_loan", Parcels.wrap(loan));
        // FLAG_ONE_SHOT lets the intent fire once; without FLAG_UPDATE_CURRENT, a still-live
        // PendingIntent matching request code 1 keeps the extras it was first created with.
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

        // The button reuses the content intent, so pressing it and tapping the body lead to the
        // same screen with the same extras.
        mBuilder.addAction(R.drawable.ic_quick_pay_black, context.getResources().getString(R.string.pay_now).toUpperCase(), notificationAction);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(message);
        mBuilder.setStyle(bigTextStyle);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O a notification is only shown on an existing channel whose id matches the
        // builder's; creating an existing channel again changes only its name, not its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_NAME = context.getString(R.string.imuthoot_channel);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("imuthoot_channel_01", CHANNEL_NAME, importance);
            notificationManager.createNotificationChannel(mChannel);
        }
        notificationManager.notify(notificationId, mBuilder.build());
    }

    public final int getNotificationIcon() {
        // Devices at API 21 or later get notification_hdpi; older ones get notification_icon.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.notification_hdpi : R.drawable.notification_icon;
    }

    public String getLoanRepaymentReminder(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString("loanRepaymentReminder", "");
    }

    // True when no foreground process or top task belongs to this app.
    public final boolean isAppInBackground() {
        boolean isInBackground = true;
        String packageName = context.getPackageName();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // API 21 and later inspect running processes; older versions read the top activity of the
        // most recent task instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
            for (Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator(); iterator
                    .hasNext(); ) {
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = iterator.next();
                // Only a process at exactly IMPORTANCE_FOREGROUND counts, so a merely visible or
                // service-level process of this app still leaves the result true.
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
            // Only one task is requested, so this compares the package of the activity at the very
            // top of the stack.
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
