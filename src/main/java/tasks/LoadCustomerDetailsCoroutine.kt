package tasks

import com.telmefen.imuthoot.ui.applyvehicleloan.ApplyVehicleLoanViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The vehicle loan personal step's load, run in its model's scope: the salutations. */
class LoadCustomerDetailsCoroutine(private val model: ApplyVehicleLoanViewModel, private val completion: Continuation<Unit>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        model.loadSalutations()
        return Unit
    }
}
