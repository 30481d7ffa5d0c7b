package com.telmefen.imuthoot.ui.homepostlogin.dashboard

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a payment page in the browser.
 */
object CustomChromeTab {
    fun open(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
