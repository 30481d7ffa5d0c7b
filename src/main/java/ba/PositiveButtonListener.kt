package ba

/** The host of a confirmation whose positive button it acts on (the profile's sign-out). */
interface PositiveButtonListener {
    fun onPositiveButtonClick()
}
