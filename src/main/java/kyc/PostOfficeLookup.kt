package kyc

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.PincodeRequest
import com.telmefen.imuthoot.ui.kycrenewal.addresschange.AddressChangeViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Looks a pincode up (AddressChangeViewModel.pinCodeChanged): its post offices replace the choices
 * after the prompt and the answer goes to statusLiveData; a failure leaves only the prompt and its
 * message goes there as text.
 */
class PostOfficeLookup(
    private val viewModel: AddressChangeViewModel,
    private val pincode: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.kycPostOfficeDetails(repository.request(PincodeRequest(pincode))))
            } catch (e: IOException) {
                null
            }
        }
        val offices = answer?.data
        // The choices of an earlier pincode go either way; the prompt stays.
        viewModel.postOffices.clear()
        while (viewModel.items.size > 1) {
            viewModel.items.removeAt(viewModel.items.size - 1)
        }
        if (answer != null && answer.response_code == 0 && offices != null) {
            viewModel.postOffices.addAll(offices)
            offices.forEach { viewModel.items.add(it.post_office) }
            viewModel.statusLiveData.value = offices
        } else {
            viewModel.statusLiveData.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
