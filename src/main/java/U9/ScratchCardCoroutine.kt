package U9

import com.telmefen.imuthoot.ui.loan.LoanViewModel
import h5.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The scratch card that opening the loans earns: marks it due for the rewards screen, then the
 * pending action goes on.
 */
class ScratchCardCoroutine(private val viewModel: LoanViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppConfig.scratchCardPending = true
        viewModel.loanData.value = true
    }
}
