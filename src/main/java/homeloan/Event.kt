package homeloan

/** A value a screen takes once (a message, a loaded list): observers attached again do not see it twice. */
class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else {
        hasBeenHandled = true
        content
    }
}
