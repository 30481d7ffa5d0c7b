package myloans

import com.telmefen.imuthoot.data.api.request.BannerLeadCreationRequest
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import result.ResultLoading

/**
 * A lead for an offer the result screens showed (its amount), with the user's name, e-mail,
 * mobile and pin code; the answer goes to offersLiveData.
 */
class SubmitLeadAmount(
    private val viewModel: MyLoansViewModel,
    private val leadAmount: String?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val user = repository.user
        viewModel.offersLiveData.value = ResultLoading
        viewModel.offersLiveData.value = loanOutcome {
            repository.apiService.bannerLeadCreation(
                repository.request(
                    BannerLeadCreationRequest(
                        user.mobile_number, user.first_name.orEmpty(), user.last_name.orEmpty(), user.email.orEmpty(),
                        leadAmount, user.profile?.pin_code.orEmpty(), "6"
                    )
                )
            )
        }
    }
}
