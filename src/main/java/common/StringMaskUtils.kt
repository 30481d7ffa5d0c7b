package common

import android.content.Context
import android.text.InputFilter

/** Input filters of a digits-only document number (the KYC address proof of type 22): at most 20 digits. */
object StringMaskUtils {
    const val MAX_DIGITS = 20

    @JvmStatic
    fun createFilters(context: Context): Array<InputFilter> = arrayOf(
        InputFilter { source, start, end, _, _, _ ->
            val kept = source.subSequence(start, end).filter { it.isDigit() }
            if (kept.length == end - start) null else kept
        },
        InputFilter.LengthFilter(MAX_DIGITS)
    )
}
