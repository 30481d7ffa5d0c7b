@file:JvmName("PhoneLink")

package com.telmefen.imuthootwear.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable

/**
 * Tells the phone that the watch received its session: the phone app listens for data items under
 * /user_data_response/ and reads their connection_status.
 */
fun sendResponseToPhone(context: Context) {
    val request = PutDataMapRequest.create("/user_data_response/" + System.currentTimeMillis())
    request.dataMap.putBoolean("connection_status", true)
    Wearable.getDataClient(context).putDataItem(request.asPutDataRequest().setUrgent())
}

/** Starts the watch app again from MainActivity, which then shows the screen that the saved session leads to. */
fun restart(activity: Activity?) {
    if (activity == null) return
    activity.finish()
    activity.startActivity(Intent(activity, MainActivity::class.java))
}
