package com.telmefen.imuthoot.ui.applyforex.personaldetails

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import loading.Loader

/** The message in a dialog with an OK button. */
fun String.showErrorDialog(context: Context) {
    AlertDialog.Builder(context).setMessage(this).setPositiveButton(android.R.string.ok, null).show()
}

private val progress = java.util.WeakHashMap<Fragment, Loader>()

/** Shows or hides the progress over the host screen (one loader per step). */
fun Fragment.openProgress(show: Boolean) {
    val loader = progress.getOrPut(this) { Loader(0).also { loader -> activity?.let { loader.attach(it) } } }
    loader.showLoading(show)
}
