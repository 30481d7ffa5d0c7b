package helpers

import java.text.SimpleDateFormat
import java.util.Locale

/** A branch's shift time ("09:30" or "17:30:00") as the screen shows it ("09:30 AM", "05:30 PM"); other text as it is. */
object StringMaskUtils {
    @JvmStatic
    fun format(time: String?): String {
        if (time.isNullOrEmpty()) return ""
        for (pattern in listOf("HH:mm:ss", "HH:mm")) {
            try {
                val parsed = SimpleDateFormat(pattern, Locale.ENGLISH).apply { isLenient = false }.parse(time) ?: continue
                return SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(parsed)
            } catch (e: java.text.ParseException) {
            }
        }
        return time
    }
}
