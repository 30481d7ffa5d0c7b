package watcher

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import java.text.NumberFormat
import java.util.Locale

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
        val grouped = if (digits.isEmpty()) "" else NumberFormat.getNumberInstance(Locale("en", "IN")).format(digits.toLong())
        if (grouped != s.toString()) {
            s.replace(0, s.length, grouped)
        }
    }
}
