package listeners

import com.telmefen.imuthoot.ui.applyvehicleloan.personal_details.AVLPersonalDetailsFragment

/** Runs a second after the vehicle loan personal step is shown (0): the salutations, once loaded, fill their list. */
class DelayedPostRunnable(private val fragment: AVLPersonalDetailsFragment, private val index: Int) : Runnable {
    override fun run() {
        if (fragment.view != null && fragment.viewModel.salutationOptions.isNotEmpty()) {
            fragment.setupSalutationSpinner()
        }
    }
}
