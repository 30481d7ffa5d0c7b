package extensions

import android.view.View
import utils.StringMasker
import utils.ViewUtils

/** The value with all but [start] leading and [end] trailing characters starred (see [StringMasker.mask]). */
fun String?.mask(start: Int = 2, end: Int = 2): String = StringMasker.mask(this, start, end)

/** A click action that ignores a second tap that comes too soon (see [ViewUtils.setSafeClickListener]). */
fun View.setSafeClickListener(onClick: (View) -> Unit) = ViewUtils.setSafeClickListener(this, View.OnClickListener(onClick))

/** Shows the view, or removes it from the layout. */
fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)
