package listeners

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The dates an appointment can be booked on: from tomorrow, [count] days, as yyyy-MM-dd. */
object AppointmentDates {
    fun nextDays(count: Int): List<String> {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val day = Calendar.getInstance()
        return (1..count).map {
            day.add(Calendar.DAY_OF_MONTH, 1)
            format.format(day.time)
        }
    }
}
