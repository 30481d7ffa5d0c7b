package h5

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import utils.ViewUtils

// Form helpers of the forex request's personal details step.

/** A spinner adapter over the list itself (changes to the list show after notifyDataSetChanged). */
fun createAdapter(context: Context, items: List<String?>): ArrayAdapter<String?> = ViewUtils.createSpinnerAdapter(context, items)

/** Runs the action on each click of the view. */
fun setOnClick(view: View, action: () -> Unit) = view.setOnClickListener { action() }
