package support

/**
 * Holds five views of a bar by position; the home screen's top bar and drawer header use it.
 */
class ViewModelLazy(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?)
