package quickpay

import com.telmefen.imuthoot.ui.glquickpay.GLQuickPayViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The gold-loan quick pay's OTP sent again: the same request as the form's (LoadDetailsContinuation). */
class CheckoutAction(
    private val viewModel: GLQuickPayViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadDetailsContinuation(viewModel, viewModel.muthootId, viewModel.branchCode, viewModel.loanType, viewModel.scanAmount, null)
            .invoke(scope)
    }
}
