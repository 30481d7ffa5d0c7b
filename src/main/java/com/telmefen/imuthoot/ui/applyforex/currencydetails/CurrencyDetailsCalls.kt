package com.telmefen.imuthoot.ui.applyforex.currencydetails

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import utils.ViewUtils

/** A click handed to a function of the view clicked (the currency step's actions). */
fun ViewUtils.setOnClickUnitListener(view: View, action: (View) -> Unit) = setClickListener(view) { action(it) }

/** A message the forex steps show in a dialog with an OK button. */
fun Fragment.showForexMessage(message: String) {
    AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
}
