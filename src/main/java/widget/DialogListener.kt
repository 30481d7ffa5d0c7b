package widget

/**
 * The host of the quit confirmation and of the log-out action.
 */
interface DialogListener {
    fun onPositiveButtonClick()

    fun onLogoutClick()
}
