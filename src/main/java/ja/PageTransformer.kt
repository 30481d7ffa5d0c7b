package ja

import pager.ActivityResultHandler

/** The carousel look of the repayment result's offer pager. */
class PageTransformer(code: Int) : ActivityResultHandler(code)
