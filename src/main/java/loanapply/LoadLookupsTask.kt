package loanapply

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.RetrievePLCRMMasterValuesRequest
import com.telmefen.imuthoot.data.api.response.RetrivePLCRMMasterValuesResponse
import com.telmefen.imuthoot.ui.applyloan.ApplyLoanViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Loads the loan request form's lookups from the CRM's master values: the states (group 1) while none is
 * chosen, else the cities (group 2) of the state chosen. The spinner's items get the prompt first;
 * citiesLoaded tells the form which group came. A failure goes to errorMessage.
 */
class LoadLookupsTask(
    private val viewModel: ApplyLoanViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val states = viewModel.stateId == "0"
        val request = if (states) RetrievePLCRMMasterValuesRequest("1", "1")
        else RetrievePLCRMMasterValuesRequest(viewModel.stateId, "2")
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.retrievePlCrmMasterValues(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        if (answer == null || answer.response_code != 0 || answer.data == null) {
            viewModel.errorMessage.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
            return
        }
        val values: List<RetrivePLCRMMasterValuesResponse> = answer.data!!
        val list = if (states) viewModel.stateList else viewModel.cityList
        val names = if (states) viewModel.stateNames else viewModel.cities
        list.clear()
        list.addAll(values)
        names.clear()
        names.add(repository.context.getString(if (states) R.string.select_state else R.string.select_city))
        values.forEach { names.add(it.list_value) }
        viewModel.citiesLoaded.value = if (states) 1 else 2
    }
}
