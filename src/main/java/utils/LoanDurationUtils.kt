package utils

import android.widget.TextView

/** Field helpers of the home loan co-applicant step. */
object LoanDurationUtils {
    /** How many characters the field holds (0: nothing entered). */
    @JvmStatic
    fun intDuration(field: TextView): Int = field.text?.length ?: 0
}
