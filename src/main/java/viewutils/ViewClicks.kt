package viewutils

import android.view.View

/** Runs the action on each tap of the view. */
fun View.bindClick(action: () -> Unit) = setOnClickListener { action() }
