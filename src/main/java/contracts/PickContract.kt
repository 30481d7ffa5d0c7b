package contracts

import androidx.activity.result.contract.ActivityResultContracts

/** Picks a file of a MIME type (the input, a MIME type such as an image type) with the system's chooser; the result is its Uri or null. */
class PickContract(private val index: Int) : ActivityResultContracts.GetContent()
