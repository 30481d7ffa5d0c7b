package refresh

/** A result screen asked to load its data afresh. */
interface ApplyPersonalLoanBinding {
    fun onRefresh(refresh: Boolean)
}
