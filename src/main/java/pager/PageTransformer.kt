package pager

/** The carousel look of the top-up result's offer pager. */
class PageTransformer(code: Int) : ActivityResultHandler(code)
