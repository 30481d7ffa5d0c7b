/*
 * Shows toasts and dialogs for the dashboard fragment and shows or hides its injected loader.
 */
package com.telmefen.imuthoot.ui.homepostlogin.dashboard

import android.app.Activity
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

/**
 * Toasts, the loading indicator and the confirmation dialog of the dashboard's observers.
 */
class DashboardMessages(private val fragment: DashboardPostLoginFragment) {

    fun showToast(message: Any?) {
        // A detached fragment has no context, so the toast is skipped.
        val context = fragment.context ?: return
        // A CharSequence is shown as it is, keeping any styling. Any other object is shown by its
        // toString, so 42 shows "42", and null shows nothing.
        val text = message as? CharSequence ?: message?.toString() ?: return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /** The injected loader shows while the dashboard loads. */
    fun setLoading(isLoading: Boolean?) {
        // Both null and false hide the loader. Showing it uses requireContext, which throws when
        // the fragment is detached.
        if (isLoading == true) fragment.loader.show(fragment.requireContext()) else fragment.loader.hide()
    }

    fun showConfirmDialog(
        activity: Activity,
        title: String,
        message: CharSequence,
        positive: String,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
    ) {
        // The dialog is built on the given activity. The negative button always carries the
        // platform's Cancel text.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive) { _, _ -> onPositive() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onNegative() }
            .show()
    }

    fun showSuccess(title: String, message: String) {
        // The OK button has no listener, so it only closes the dialog.
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
