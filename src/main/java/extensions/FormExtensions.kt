package extensions

import android.app.Activity
import android.content.Context
import android.widget.ArrayAdapter
import utils.ViewUtils

/** A spinner's adapter over the items (see [ViewUtils.createSpinnerAdapter]). */
fun <T> createAdapter(context: Context, items: List<T>?): ArrayAdapter<T> = ViewUtils.createSpinnerAdapter(context, items)

/** An alert with up to two buttons (see [ViewUtils.showAlertDialog]). */
fun showAlertDialog(
    activity: Activity?, title: CharSequence?, message: CharSequence?, cancelable: Boolean,
    positiveRes: Int, positiveAction: Any?, negativeRes: Int, negativeAction: Any?,
) = ViewUtils.showAlertDialog(activity, title, message, cancelable, positiveRes, positiveAction, negativeRes, negativeAction)
