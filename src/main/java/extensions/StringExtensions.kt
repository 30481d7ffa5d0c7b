package extensions

/** The string, or the default when it is null. */
fun String?.orDefault(default: String): String = this ?: default
