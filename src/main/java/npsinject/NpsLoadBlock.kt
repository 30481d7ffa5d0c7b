package npsinject

import android.widget.Toast
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.mynps.MyNPSViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Loads the signed-in customer's NPS pages into the view model: registration, contribution and SIP,
 * each with its title. A failed load shows the message and leaves the titles empty, so the next
 * visit loads again.
 */
class NpsLoadBlock(
    private val viewModel: MyNPSViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val context = repository.context
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.npsRedirectUrls(repository.request(Any())))
            } catch (e: IOException) {
                null
            }
        }
        val urls = answer?.data
        if (answer != null && answer.response_code == 0 && urls != null) {
            viewModel.npsTitle = context.getString(R.string.nps_registration)
            viewModel.npsURL = urls.nps_registration_url
            viewModel.faqTitle = context.getString(R.string.nps_contribution)
            viewModel.faqURL = urls.nps_contribution_url
            viewModel.esignTitle = context.getString(R.string.nps_sip)
            viewModel.eSignURL = urls.nps_sip_url
        } else {
            Toast.makeText(context, answer?.message ?: context.getString(R.string.unable_to_reach_server), Toast.LENGTH_SHORT).show()
        }
        viewModel.loadingState.value = false
    }
}
