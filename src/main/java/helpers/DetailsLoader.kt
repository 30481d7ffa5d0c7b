package helpers

import com.telmefen.imuthoot.data.api.request.GoldCoinDetailRequest
import com.telmefen.imuthoot.data.api.response.GoldCoinDetailResponse
import com.telmefen.imuthoot.ui.goldcoin.GoldCoinViewModel
import goldcointasks.call
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the dues of the gold coin account (accountNumber) for the chosen pay mode. While it runs
 * progressLiveData is true; the answer is kept (detailResponse) and handed to navigationLiveData (the
 * activity opens the details), a refusal goes to errorLiveData; either way resultLiveData gets it (the
 * search form is usable again).
 */
class DetailsLoader(
    private val viewModel: GoldCoinViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.progressLiveData.value = true
        val answer = viewModel.call { it.apiService.goldCoinDetail(it.request(GoldCoinDetailRequest(viewModel.accountNumber, viewModel.loanPayMode))) }
        viewModel.progressLiveData.value = false
        viewModel.resultLiveData.value = answer
        if (answer is GoldCoinDetailResponse) {
            viewModel.detailResponse = answer
            viewModel.navigationLiveData.value = answer
        } else {
            viewModel.errorLiveData.value = answer
        }
    }
}
