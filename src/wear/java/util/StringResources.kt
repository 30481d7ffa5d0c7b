@file:JvmName("StringResources")

package util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

private val INDIA = Locale("en", "IN")

/** A backend date ("yyyy-MM-dd", optionally with a time) as "dd MMM yyyy"; other text is shown as it is. */
fun formatDate(date: String?): String {
    if (date.isNullOrEmpty()) return ""
    return try {
        val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }.parse(date.take(10))
        SimpleDateFormat("dd MMM yyyy", Locale.US).format(parsed!!)
    } catch (e: ParseException) {
        date
    }
}

/** An amount as rupees with Indian digit grouping, "₹ 1,25,000"; text that is no number is shown as it is. */
fun formatAmount(amount: String?): String {
    if (amount.isNullOrEmpty()) return ""
    return try {
        "₹ " + NumberFormat.getNumberInstance(INDIA).format(BigDecimal(amount))
    } catch (e: NumberFormatException) {
        amount
    }
}

/** A text size given in dp, so that the watch's small texts keep their size whatever the font scale. */
@Composable
@JvmName("textSize")
fun textSizeOf(size: Int): TextUnit = with(LocalDensity.current) { size.dp.toSp() }
