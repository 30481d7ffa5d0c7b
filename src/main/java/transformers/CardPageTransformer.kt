package transformers

/** The loans tab's offer pager look. */
class CardPageTransformer(code: Int) : PageTransformer(code)
