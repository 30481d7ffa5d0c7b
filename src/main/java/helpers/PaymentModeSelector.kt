package helpers

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.MGBCUpdatePGTypeRequest
import com.telmefen.imuthoot.data.api.response.PaymentDetailsResponse
import com.telmefen.imuthoot.ui.goldcoin.GoldCoinViewModel
import goldcointasks.call
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Records the gateway chosen for the gold coin payment (its name, the transaction and the total). Once
 * the server has it, navigationLiveData gets the gateway's order the server answered (the activity
 * opens the gateway with it); a mode with no gateway, or a refusal, goes to errorLiveData.
 */
class PaymentModeSelector(
    private val viewModel: GoldCoinViewModel,
    private val gatewayName: Ref.ObjectRef<*>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val name = gatewayName.element as String?
        if (name == null) {
            viewModel.errorLiveData.value = viewModel.userRepository.context.getString(R.string.gold_coin_gateway_unavailable)
            return
        }
        val merchantTxn = viewModel.detailResponse!!.schemedetails.merchanttxnid.toString()
        val request = MGBCUpdatePGTypeRequest(viewModel.userRepository.user.customerId, merchantTxn,
            viewModel.transactionId, name, viewModel.totalPayableAmount)
        val answer = viewModel.call { it.apiService.mgbcUpdatePgType(it.request(request)) }
        if (answer is PaymentDetailsResponse) {
            viewModel.navigationLiveData.value = answer
        } else {
            viewModel.errorLiveData.value = answer
        }
    }
}
