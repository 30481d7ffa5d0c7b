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
import com.telmefen.imuthoot.ui.homeprelogin.HomePreLoginActivity
import fcm.InboundMessage
import fcm.TopicOperation
import io.flutter.view.c_2
import notifications.AudioAttributesHelper
import notifications.NotificationBuilder
import notifications.NotificationStyle

class MuthootMessagingService : FirebaseMessagingService() {

    override fun d(remoteMessage: InboundMessage) {
        // Only data payloads are handled; a message with an empty data map posts no notification
        // and sends no analytics event.
        if (remoteMessage.data.isNotEmpty()) {
            // The title falls back to "iMuthoot" when the key is absent or empty.
            val title = if (!remoteMessage.data["title"].isNullOrEmpty()) remoteMessage.data["title"]!! else "iMuthoot"
            val body = remoteMessage.data["body"]
            // A missing key makes !! throw and a non-numeric value makes toInt throw; both fall
            // back to 0. The same holds for the page number and transaction type below.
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
            // Absent keys give null, which is put into the intent as a null extra.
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

            val intent = Intent(this, HomePreLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("notification_id", notificationId)
            intent.putExtra("application_page_num", pageNumber)
            intent.putExtra("topup", topUp)
            intent.putExtra("transaction_type", transactionType)
            intent.putExtra("loan_advanceid", advanceId)

            // pageNumber is the request code, so pushes with the same page number share one
            // PendingIntent. FLAG_UPDATE_CURRENT gives it the newest extras. Android 12 and later
            // require a mutability flag, hence FLAG_IMMUTABLE.
            val pendingIntent: PendingIntent = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(this, pageNumber, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getActivity(this, pageNumber, intent, PendingIntent.FLAG_ONE_SHOT)
            }

            val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationBuilder = NotificationBuilder(this, "imuthoot_channel_01")
            notificationBuilder.notification.icon = R.drawable.ic_notification
            notificationBuilder.contentTitle = NotificationBuilder.limitText(title)
            notificationBuilder.contentText = NotificationBuilder.limitText(body)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.notification.sound = defaultSoundUri
            notificationBuilder.notification.audioStreamType = Notification.STREAM_DEFAULT
            notificationBuilder.notification.audioAttributes = AudioAttributesHelper.build(
                    AudioAttributesHelper.setUsage(
                            AudioAttributesHelper.setContentType(AudioAttributesHelper.newBuilder(), AudioAttributes.CONTENT_TYPE_SONIFICATION), AudioAttributes.USAGE_NOTIFICATION
                    )
            )
            notificationBuilder.contentIntent = pendingIntent
            val style = NotificationStyle()
            style.title = NotificationBuilder.limitText(title)
            style.text = NotificationBuilder.limitText(body)
            notificationBuilder.setStyle(style)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Notification channels exist only from Android O, so older versions skip channel
            // creation.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = getString(R.string.default_notification_channel_id)
                val channel = c_2.e(channelId)
                channel.description = body
                c_2.s(channel)
                notificationManager.createNotificationChannel(channel)
            }
            // pageNumber is also the notification id, so a later push for the same page replaces
            // the earlier one. Every push without a page number shares slot 0.
            notificationManager.notify(pageNumber, notificationBuilder.build())

            // Reports the delivery to Analytics
            val params = Bundle()
            // For example, page number 3 gives "Notification_Delivered_Id:3".
            params.putString("noti_deliver_id", "Notification_Delivered_Id:$pageNumber")
            val analytics = FirebaseAnalytics.getInstance(this)
            analytics.logEvent("notification_delivered_L", params)
        }
    }

    override fun e(fcmToken: String) {
        // An empty token skips the topic subscription.
        if (!TextUtils.isEmpty(fcmToken)) {
            // Subscribes to the topic for all production pushes
            val messaging = FirebaseMessaging.c()
            messaging.h.o(TopicOperation("push_prod_all", 3))
        }
    }

    private companion object {
        const val KEY_TOP_UP = "topup"
        private const val KEY_TRANSACTION_TYPE = "transaction_type"
        private const val KEY_LOAN_ADVANCE_ID = "loan_advanceid"
    }
}
