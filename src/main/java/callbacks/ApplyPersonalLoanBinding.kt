package callbacks

/** A result screen asked to try again after a failure (its error alert). */
interface ApplyPersonalLoanBinding {
    fun onRetryRequested(isGPSAvailable: Boolean)
}
