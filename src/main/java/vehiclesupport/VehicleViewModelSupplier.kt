package vehiclesupport

import androidx.fragment.app.Fragment

/** The view-model producers of the vehicle-loan list, one index each: 0 the screen's store, 1 the screen's creation extras, 2 the screen's factory. */
class VehicleViewModelSupplier(private val fragment: Fragment, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> fragment.viewModelStore
        1 -> fragment.defaultViewModelCreationExtras
        2 -> fragment.defaultViewModelProviderFactory
        else -> throw IllegalArgumentException("No producer $index")
    }
}
