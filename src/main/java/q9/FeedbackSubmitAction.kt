package q9

import com.telmefen.imuthoot.data.api.request.SaveCustomerFeedbackRequest
import com.telmefen.imuthoot.ui.home.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import repository.UserRepository

/**
 * Sends the profile's feedback (api/save-customer-feedback): the rating, the text, the kind of feedback as
 * the question and its severity as the answer, with the customer's id, mobile number and name. The server's
 * message (thanks, or why it refused) goes to messageLiveData.
 */
class FeedbackSubmitAction(
    private val viewModel: ProfileViewModel,
    private val rating: Int,
    private val feedback: String,
    private val submitType: Int,
    private val severity: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val user = repository.user
        val request = SaveCustomerFeedbackRequest(
            rating, feedback, submitType, severity, user.customerId, user.mobile_number, viewModel.getDisplayName()
        )
        viewModel.messageLiveData.value = try {
            withContext(Dispatchers.IO) {
                UserRepository.execute(repository.apiService.saveCustomerFeedback(repository.request(request)))
            }.message
        } catch (e: Exception) {
            e.message
        }
    }
}
