package watcher

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment

/**
 * Groups the digits of an amount field as it is typed ("150000" shows as "1,50,000"); the screen reads the
 * digits back by dropping everything else.
 */
class AmountTextWatcher(@Suppress("unused") private val fragment: Fragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        val digits = s.toString().replace("[^\\d]".toRegex(), "").take(12)
        val grouped = group(digits.trimStart('0').ifEmpty { digits.take(1) })
        if (grouped != s.toString()) {
            s.replace(0, s.length, grouped)
        }
    }

    /** Indian grouping: the last three digits, then pairs ("2500000" is "25,00,000"). */
    private fun group(digits: String): String {
        if (digits.length <= 3) return digits
        val head = digits.dropLast(3)
        val pairs = head.reversed().chunked(2).joinToString(",").reversed()
        return pairs + "," + digits.takeLast(3)
    }
}
