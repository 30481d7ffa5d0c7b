package faqscreen

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.faq.FAQViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Loads the FAQ (api/faq). The screen gets the questions (a list of FAQResponse), kept in the view
 * model, or the message of a failed load.
 */
class FaqLoadCoroutine(
    private val viewModel: FAQViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.faq(repository.request(Any())))
            } catch (e: IOException) {
                null
            }
        }
        if (answer != null && answer.response_code == 0 && answer.data != null) {
            viewModel.faqItems = ArrayList<Any?>(answer.data)
            viewModel.resultLiveData.value = viewModel.faqItems
        } else {
            viewModel.resultLiveData.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
