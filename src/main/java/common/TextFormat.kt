package common

/**
 * Small text builders for the dues cards: "on 3 loans", "Loan number • 123".
 */
object TextFormat {
    @JvmStatic
    fun formatCount(count: Int, prefix: String, suffix: String) = "$prefix$count$suffix"

    @JvmStatic
    fun formatLabel(label: String, value: String?) = label + (value ?: "")
}
