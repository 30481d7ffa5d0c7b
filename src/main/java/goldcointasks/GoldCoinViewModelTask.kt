package goldcointasks

import com.telmefen.imuthoot.ui.goldcoin.GoldCoinViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Prepares the gold coin search each time it is shown: the account number searched last goes back into
 * the field (dataLiveData), and the pay mode to pick is the last one chosen, or single advance for the
 * add-coin screen (screen type 2).
 */
class GoldCoinViewModelTask(
    private val viewModel: GoldCoinViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mode = if (viewModel.loanPayMode != 0) viewModel.loanPayMode else if (viewModel.screenType == 2) 2 else 0
        viewModel.dataLiveData.value = Pair(viewModel.accountNumber, mode)
    }
}
