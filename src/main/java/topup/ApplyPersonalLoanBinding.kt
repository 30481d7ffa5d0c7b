package topup

/** A screen that opens the top-up schemes sheet once the schemes are in. */
interface ApplyPersonalLoanBinding {
    fun showTopupBottomSheet()
}
