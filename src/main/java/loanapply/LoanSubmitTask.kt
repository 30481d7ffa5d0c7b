/*
 * Runs as a coroutine body that builds one lead request from the form values passed in plus the
 * stored user's uuid. It sends the request on the IO dispatcher and posts the outcome to the view
 * model's LiveData. The loading flag is raised before the call and lowered once the call returns
 * or fails with an IOException. Only the network call runs on the IO dispatcher; each LiveData
 * write happens back in the launching context.
 */
package loanapply

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.ApplyGoldLoanRequest
import com.telmefen.imuthoot.ui.applyloan.ApplyLoanViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Sends the signed-in customer's loan request (the lead): leadCreated gets the server's lead
 * (ApplyGoldLoanResponse); a refusal's message goes to errorMessage. loadingLiveData is true while it runs.
 */
class LoanSubmitTask(
    private val viewModel: ApplyLoanViewModel,
    private val city: String,
    private val cityId: String,
    private val purposeId: Int,
    private val leadAmount: String,
    private val pin: String,
    private val productId: Int,
    private val requestType: Int,
    private val employmentTypeId: Int,
    private val stateName: String,
    private val stateId: String,
    private val userEmail: String,
    private val firstName: String,
    private val lastName: String,
    private val mobile: String,
    private val appointmentFlag: String,
    private val appointmentDate: String,
    private val appointmentTime: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val request = ApplyGoldLoanRequest(city, cityId, purposeId, leadAmount, pin, productId, requestType,
            employmentTypeId, stateName, stateId, userEmail, firstName, lastName, mobile,
            repository.user.uuid, appointmentFlag, appointmentDate, appointmentTime)
        viewModel.loadingLiveData.value = true
        // An IOException becomes null, which leads to the error branch below with the generic
        // unreachable-server text; other exceptions are not caught here.
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.applyGoldLoan(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        viewModel.loadingLiveData.value = false
        // Success needs response code 0 and non-null data; e.g. code 0 with null data still posts
        // an error, using the server's message when one came.
        if (answer != null && answer.response_code == 0 && answer.data != null) {
            viewModel.leadCreated.value = answer.data
        } else {
            viewModel.errorMessage.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
