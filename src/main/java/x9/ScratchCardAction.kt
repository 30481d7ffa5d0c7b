package x9

import com.telmefen.imuthoot.ui.homepostlogin.loanproducts.LoanProductsFragmentViewModel
import h5.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The scratch card a ZIP lead earns: marks it due for the rewards screen and hands the products on,
 * which opens ZIP.
 */
class ScratchCardAction(
    private val viewModel: LoanProductsFragmentViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppConfig.scratchCardPending = true
        viewModel.loanProducts.value = viewModel.items
    }
}
