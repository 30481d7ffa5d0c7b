package app.loans.list

import app.network.NetworkState
import com.telmefen.imuthootwear.ui.loan_list.LoanListViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the customer's loans: the state is LOADING while the request runs, then its Success (the loans) or
 * Failure.
 */
class LoanListViewModelTask(private val viewModel: LoanListViewModel, continuation: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = {
        viewModel._state.value = NetworkState.LOADING
        viewModel._state.value = viewModel.userRepository.fetchLoansList()
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(scope, continuation)
}
