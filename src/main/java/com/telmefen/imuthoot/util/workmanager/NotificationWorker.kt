/*
 * Posts a reminder notification for a pending loan transaction when WorkManager runs this worker,
 * then cancels enqueued work for the recognised tag. doWork reads a unit code, short name, loan
 * number and tag from the input data, and picks a localized message by that tag. It creates the
 * channel where the platform needs one and attaches a PendingIntent that opens the pre-login home
 * screen with the notification id as an extra. The notification id and channel id are fixed.
 */
package com.telmefen.imuthoot.util.workmanager

import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Builder as NotificationCompatBuilder

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.telmefen.imuthoot.service.HOME_PRE_LOGIN

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.telmefen.imuthoot.MuthootApplication
import com.telmefen.imuthoot.R

import androidx.work.WorkManager as WorkManagerInstance

class NotificationWorker(
    context: Context, params: WorkerParameters
) :
    Worker(context, params) {

    private val applicationContext: Context = context

    override fun doWork(): Result {

        val unitCode = inputData.getString("unit_code")
        val shortName = inputData.getString("short_name")
        val loanNumber = inputData.getString("loan_number")
        // The tag selects both the message text and which tagged work is cancelled; a missing or
        // unknown tag gives empty text and cancels nothing.
        val notificationWorkerTag = inputData.getString("worker_tag")

        // Prepare notification text
        val loanDetails = "$unitCode/$shortName/$loanNumber"
        // A missing input value shows as "null" in the template, so unit "U1", no short name and
        // loan "42" give "U1/null/42".
        val text = when (notificationWorkerTag) {
            NOTIFICATION_WORKER_TAG_REPAY -> "${applicationContext.getString(R.string.complete_repayment_details)} $loanDetails."
            NOTIFICATION_WORKER_TAG_RENEW -> "${applicationContext.getString(R.string.complete_renewal_details)} $loanDetails."
            NOTIFICATION_WORKER_TAG_TOP_UP -> "${applicationContext.getString(R.string.complete_top_up_details)} $loanDetails."
            else -> ""
        }
        val title = applicationContext.getString(R.string.pending_transaction)

        val notificationId = NOTIFICATION_ID
        //Send Notification
        val notificationManager =
            getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O, and the pending-transaction title doubles as the
            // channel name.
            notificationManager.createNotificationChannel(NotificationChannel(NOTIFICATION_CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT))
        }

        val notificationIntent = Intent().setClassName(applicationContext, HOME_PRE_LOGIN)
        val bundle = Bundle()
        bundle.putInt("notification_id", notificationId)
        notificationIntent.putExtras(bundle)

        // On Android S and later the intent is only immutable; on older versions it is one-shot,
        // so it can fire just once.
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
        // The request code is the fixed notification id, so every run targets the same
        // PendingIntent slot.
        val pIntent = PendingIntent.getActivity(
            applicationContext,
            notificationId,
            notificationIntent,
            flag
        )

        val notificationStyle: BigTextStyle =
            BigTextStyle().bigText(text)

        val notification = NotificationCompatBuilder(getApplicationContext(), NOTIFICATION_CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setAutoCancel(true)
            .setContentIntent(pIntent)
            .setStyle(notificationStyle)
            .build()

        // Because the id is always 100, a new reminder replaces any earlier one from this worker
        // instead of stacking.
        notificationManager.notify(notificationId, notification)

        // Cancel the scheduled work for this tag
        when (notificationWorkerTag) {
            // Each branch removes all work requests tagged with the matching constant.
            NOTIFICATION_WORKER_TAG_REPAY -> {
                WorkManagerInstance.getInstance(MuthootApplication.instance)
                    .cancelAllWorkByTag(NOTIFICATION_WORKER_TAG_REPAY)
            }
            NOTIFICATION_WORKER_TAG_RENEW -> {
                WorkManagerInstance.getInstance(MuthootApplication.instance)
                    .cancelAllWorkByTag(NOTIFICATION_WORKER_TAG_RENEW)
            }
            NOTIFICATION_WORKER_TAG_TOP_UP -> {
                WorkManagerInstance.getInstance(MuthootApplication.instance)
                    .cancelAllWorkByTag(NOTIFICATION_WORKER_TAG_TOP_UP)
            }
        }

        return Result.success()
    }

    companion object {
        private const val NOTIFICATION_ID = 100
        private const val NOTIFICATION_CHANNEL_ID = "notification_worker"
        private const val NOTIFICATION_WORKER_TAG_REPAY = "notification_worker_tag_repay"
        private const val NOTIFICATION_WORKER_TAG_RENEW = "notification_worker_tag_renew"
        private const val NOTIFICATION_WORKER_TAG_TOP_UP = "notification_worker_tag_top_up"
    }
}
