/*
 * Receives Firebase Cloud Messaging data messages and turns each one that has at least one entry
 * into a local notification, and registers the device whenever a new push token is issued.
 * onMessageReceived reads the title, the body and a numeric notification_id, hands the whole data
 * map to showNotification, then logs a delivery event to Firebase Analytics. showNotification
 * rebuilds a Loan from the JSON held under the "loan" entry through createLoan, attaches it to an
 * intent for HomeActivity and picks the action button label from the id. onNewToken subscribes the
 * device to a topic and stores the token through NBFSApplication.
 */
package in.lantalor.genericnbfsapp.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;

import java.util.Map;

import org.json.JSONObject;

import org.parceler.Parcels;

public class NBFSFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages with an empty data map are ignored entirely, so nothing is shown and no
        // delivery event is logged.
        if (remoteMessage.getData().size() > 0) {
            String title = remoteMessage.getData().get("title");
            String body = remoteMessage.getData().get("body");
            int notificationId = 0;
            try {
                // A missing or non-numeric id such as "abc" makes parseInt throw, and the id falls
                // back to 0, which later gets no action button.
                notificationId = Integer.parseInt(remoteMessage.getData().get("notification_id"));
            } catch (Exception e){
                notificationId = 0;
            }
            showNotification(notificationId, title, body, remoteMessage.getData());

            // Logging happens after notify, so an exception while building the notification skips
            // the analytics event.
            logNotificationDelivered(notificationId);
        }
    }

    /**
     * Null or empty strings take defaults: 0 for the two long fields and 1 for transMode, so
     * {"loan_advanceid":"","trans_mode":""} yields loanAdvanceId 0 and transMode 1. Non-numeric
     * text makes parseLong or parseInt throw to the caller.
     */
    public final Loan createLoan(String loanAdvanceId, String unitCode, String pTypeSHortName, String loanNumber, String transMode) {
        Loan loan = new Loan();
        if (loanAdvanceId != null && !loanAdvanceId.equals(""))
            loan.loanAdvanceId = Long.parseLong(loanAdvanceId);
        else
            loan.loanAdvanceId = 0;

        loan.unitCode = unitCode;

        loan.pTypeSHortName = pTypeSHortName;

        if (loanNumber != null && !loanNumber.equals(""))
            loan.loanNumber = Long.parseLong(loanNumber);
        else
            loan.loanNumber = 0;

        if (transMode != null && !transMode.equals(""))
            loan.transMode = Integer.parseInt(transMode);
        else
            loan.transMode = 1;

        return loan;
    }

    public final int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.notification_hdpi : R.drawable.notification_icon;
    }

    public final void showNotification(int notificationId, String title, String message, Map<String, String> messageMap) {
        Loan loan = null;

        try {
            // Any failure here, including a missing key for getString or a number that does not
            // parse, is caught, and the notification is still shown with a null loan.
            JSONObject jsonLoan = new JSONObject(messageMap.get("loan"));
            loan = createLoan(jsonLoan.getString("loan_advanceid"),
                    jsonLoan.getString("unit_code"),
                    jsonLoan.getString("ptype_short_name"),
                    jsonLoan.getString("loan_number"),
                    jsonLoan.getString("trans_mode"));
        } catch (Exception e){
            loan = null;
        }

        Intent notificationIntent = new Intent(this, HomeActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        notificationIntent.putExtra("notification_id", notificationId);
        // A null loan is still wrapped and put in the extras, so HomeActivity receives the key in
        // either case.
        notificationIntent.putExtra("notification_loan", Parcels.wrap(loan));

        // The id doubles as the request code; FLAG_UPDATE_CURRENT swaps the new extras into an
        // existing matching PendingIntent, so a repeated id carries the latest loan.
        PendingIntent notificationAction = PendingIntent.getActivity(this, notificationId, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "imuthoot_channel_01");
        mBuilder.setSmallIcon(getNotificationIcon());
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(message);
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(soundUri);
        mBuilder.setContentIntent(notificationAction);

        // Action label depends on the notification id; unknown ids get no action.
        String actionLabel = null;
        // Ids 5 to 8 get "apply now", 1 pay, 2 renew, 3 top-up and 4 withdraw, each upper-cased;
        // for example id 0 or 9 leaves the label null and the notification has only its tap
        // action.
        if (notificationId == 5 || notificationId == 6 || notificationId == 7 || notificationId == 8)
            actionLabel = getResources().getString(R.string.apply_now).toUpperCase();
        else if (notificationId == 1)
            actionLabel = getResources().getString(R.string.pay_now).toUpperCase();
        else if (notificationId == 2)
            actionLabel = getResources().getString(R.string.renew_now).toUpperCase();
        else if (notificationId == 3)
            actionLabel = getResources().getString(R.string.topup_now).toUpperCase();
        else if (notificationId == 4)
            actionLabel = getResources().getString(R.string.withdraw_now).toUpperCase();

        if (actionLabel != null)
            mBuilder.addAction(R.drawable.ic_quick_pay_black, actionLabel, notificationAction);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(message);
        mBuilder.setStyle(bigTextStyle);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // The channel id must match the one given to the builder; creating it again on every
        // message leaves an existing channel's importance unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_NAME = getString(R.string.imuthoot_channel);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("imuthoot_channel_01", CHANNEL_NAME, importance);
            notificationManager.createNotificationChannel(mChannel);
        }
        notificationManager.notify(notificationId, mBuilder.build());
    }

    public final void handleNewToken(String token) {
        // A null or empty token is neither stored nor used to subscribe to the topic.
        if (TextUtils.isEmpty(token)) return;

        FirebaseMessaging.getInstance().subscribeToTopic("push_prod_all");
        NBFSApplication.getInstance(this).savePushToken(token);
    }

    @Override
    public void onNewToken(String token) {
        // The superclass handler runs first, then the topic subscription and token storage.
        super.onNewToken(token);
        handleNewToken(token);
    }

    public final void logNotificationDelivered(int notificationId) {
        Bundle params = new Bundle();
        // For example, id 5 logs the parameter value "Notification_Delivered_Id:5".
        params.putString("noti_deliver_id", "Notification_Delivered_Id:" + notificationId);
        FirebaseAnalytics.getInstance(this).logEvent("notification_delivered_L", params);
    }
}
