/*
 * Turns incoming FCM data messages into notifications that open the activity whose class name is
 * HOME_PRE_LOGIN when tapped, then logs a delivery event to Firebase Analytics. onMessageReceived
 * reads the payload fields and copies them into the intent's extras. It then wraps that intent in
 * a PendingIntent, posts the notification on a high-importance channel, and logs the event. The
 * application page number is used three ways: as the PendingIntent request code, as the
 * notification id and in the analytics parameter. onNewToken subscribes to a topic whenever a
 * non-empty token arrives.
 */
package com.telmefen.imuthoot.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.telmefen.imuthoot.R
import android.app.NotificationChannel
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage as InboundMessage

class MuthootMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: InboundMessage) {
        // A message with an empty data map produces nothing, not even the analytics event.
        if (remoteMessage.data.isNotEmpty()) {
            // A missing or empty title falls back to "iMuthoot"; the body is passed on as is, even
            // when null.
            val title = if (!remoteMessage.data["title"].isNullOrEmpty()) remoteMessage.data["title"]!! else "iMuthoot"
            val body = remoteMessage.data["body"]
            // A missing key makes !! throw and a non-numeric value makes toInt throw; both end in
            // the catch and give 0. For example, "12" gives 12 but "12a" gives 0. The page number
            // and transaction type below follow the same rule.
            val notificationId: Int = try {
                remoteMessage.data["notification_id"]!!.toInt()
            } catch (e: Exception) {
                0
            }
            val pageNumber: Int = try {
                remoteMessage.data["application_page_num"]!!.toInt()
            } catch (e: Exception) {
                0
            }
            // The string fields are taken as they are and are null when the key is absent.
            val topUp: String? = try {
                remoteMessage.data[KEY_TOP_UP]
            } catch (e: Exception) {
                null
            }
            val transactionType: Int = try {
                remoteMessage.data[KEY_TRANSACTION_TYPE]!!.toInt()
            } catch (e: Exception) {
                0
            }
           val advanceId: String? = try {
                remoteMessage.data[KEY_LOAN_ADVANCE_ID]
            } catch (e: Exception) {
                null
            }

            val intent = Intent().setClassName(this, HOME_PRE_LOGIN)
            // If the target activity is already in the task, the activities above it are cleared
            // so the tap lands on it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("notification_id", notificationId)
            intent.putExtra("application_page_num", pageNumber)
            intent.putExtra("topup", topUp)
            intent.putExtra("transaction_type", transactionType)
            intent.putExtra("loan_advanceid", advanceId)

            // Android 12 and later require an explicit mutability flag, so FLAG_IMMUTABLE is added
            // there. Because the page number is the request code, pushes for the same page share
            // one PendingIntent, and FLAG_UPDATE_CURRENT swaps in the newer extras.
            val pendingIntent: PendingIntent = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(this, pageNumber, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getActivity(this, pageNumber, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_ONE_SHOT)
            }

            val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationBuilder = NotificationCompat.Builder(this, "imuthoot_channel_01")
            notificationBuilder.setSmallIcon(R.drawable.ic_notification)
            notificationBuilder.setContentTitle(title)
            notificationBuilder.setContentText(body)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setSound(defaultSoundUri, Notification.STREAM_DEFAULT)
            val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            notificationBuilder.setContentIntent(pendingIntent)
            val style = NotificationCompat.BigTextStyle()
            style.setBigContentTitle(title)
            style.bigText(body)
            notificationBuilder.setStyle(style)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from Android 8; creating one with an existing id updates it, so
            // this runs on every message. The description is set to the current body.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = getString(R.string.default_notification_channel_id)
                val channel = NotificationChannel(channelId, getString(R.string.imuthoot_channel), NotificationManager.IMPORTANCE_HIGH)
                channel.description = body
                notificationManager.createNotificationChannel(channel)
            }
            // The page number is the notification id, so a later push for the same page replaces
            // the earlier one; pushes without a page number all share id 0.
            notificationManager.notify(pageNumber, notificationBuilder.build().also { it.audioAttributes = audioAttributes })

            // Reports the delivery to Analytics
            val params = Bundle()
            // For example, page 4 gives "Notification_Delivered_Id:4".
            params.putString("noti_deliver_id", "Notification_Delivered_Id:$pageNumber")
            val analytics = FirebaseAnalytics.getInstance(this)
            analytics.logEvent("notification_delivered_L", params)
        }
    }

    /**
     * The token is only tested for emptiness here; each non-empty token triggers the subscription
     * again.
     */
    override fun onNewToken(fcmToken: String) {
        if (!TextUtils.isEmpty(fcmToken)) {
            // Subscribes to the topic for all production pushes
            FirebaseMessaging.getInstance().subscribeToTopic("push_prod_all")
        }
    }

    /**
     * These are payload keys for the optional fields; the intent extras reuse the same strings.
     */
    private companion object {
        const val KEY_TOP_UP = "topup"
        private const val KEY_TRANSACTION_TYPE = "transaction_type"
        private const val KEY_LOAN_ADVANCE_ID = "loan_advanceid"
    }
}
