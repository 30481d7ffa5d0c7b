package B9

/** The loan services screen's offer pager look. */
class ActivityResultHandler(code: Int) : transformers.PageTransformer(code)
