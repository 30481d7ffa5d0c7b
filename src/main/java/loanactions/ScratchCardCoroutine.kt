package loanactions

import com.telmefen.imuthoot.ui.homepostlogin.myloansection.MyLoansViewModel
import h5.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The scratch card that opening the loans earns: marks it due for the rewards screen, then the
 * loans open.
 */
class ScratchCardCoroutine(
    private val viewModel: MyLoansViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppConfig.scratchCardPending = true
        viewModel.loans.value = viewModel.loanType
    }
}
