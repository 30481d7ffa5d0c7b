package applyloan

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.ApplyGoldLoanRequest
import com.telmefen.imuthoot.data.api.request.PLLocationListRequest
import com.telmefen.imuthoot.data.api.request.RetrievePLCRMMasterValuesRequest
import com.telmefen.imuthoot.data.api.response.APIResponse
import com.telmefen.imuthoot.ui.applypersonalloan.ApplyPersonalLoanViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository
import retrofit2.Call

/** Runs a call of the personal loan form: the answer's data, or null with the message posted to errorLiveData. */
private suspend fun <T> ApplyPersonalLoanViewModel.call(request: (UserRepository) -> Call<APIResponse<T>>): T? {
    val repository = userRepository
    val answer = withContext(Dispatchers.IO) {
        try {
            UserRepository.execute(request(repository))
        } catch (e: IOException) {
            null
        }
    }
    if (answer != null && answer.response_code == 0 && answer.data != null) {
        return answer.data
    }
    errorLiveData.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
    return null
}

/**
 * Loads the master values of the group selectedType under the id chosen above it: 1 the states (and the
 * title, gender, employment category and salary-mode choices), 2 the cities of a state, 3 the locations
 * of a city. Each group's values go to userLiveData with the group's number.
 */
class LoadApplyLoanDataCoroutine(
    private val viewModel: ApplyPersonalLoanViewModel,
    private val parentId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = viewModel.selectedType
        val groups = if (type == 1) listOf(1, 4, 5, 6, 7) else listOf(type)
        for (group in groups) {
            val parent = if (group == type) parentId else "0"
            val values = viewModel.call {
                it.apiService.retrievePlCrmMasterValues(it.request(RetrievePLCRMMasterValuesRequest(parent, group.toString())))
            } ?: return
            viewModel.userLiveData.value = Pair(group, values)
        }
    }
}

/** Looks the pincode up: statusLiveData gets the locations the server serves under it (none: an empty list). */
class CheckPincodeCoroutine(
    private val viewModel: ApplyPersonalLoanViewModel,
    private val pincode: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val locations = viewModel.call { it.apiService.plLocationList(it.request(PLLocationListRequest(pincode))) } ?: return
        viewModel.statusLiveData.value = locations
    }
}

/** Sends the loan request: statusLiveData gets the lead the server created; a refusal goes to errorLiveData. */
class SubmitLoanRequestCoroutine(
    private val viewModel: ApplyPersonalLoanViewModel,
    private val request: ApplyGoldLoanRequest,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lead = viewModel.call { it.apiService.applyGoldLoan(it.request(request)) } ?: return
        viewModel.statusLiveData.value = lead
    }
}
