package x2

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView

/**
 * One loan-type tab of the dues header.
 */
class LoanTypeItemBinding(val loanTypeText: TypefacedTextView)
