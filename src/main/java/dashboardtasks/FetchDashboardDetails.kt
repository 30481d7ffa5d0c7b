/*
 * Reloads the dashboard details as a suspending block. It fetches them through serverCall off the
 * main thread and stores the result both in homeData and in the userDetails live data. Any
 * failure's message goes to errorMessage.
 */
package dashboardtasks

import com.telmefen.imuthoot.data.api.request.DashboardDetailsRequest
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The customer's dashboard details again: the loan products held and the personalised offers.
 */
class FetchDashboardDetails(
    private val viewModel: DashboardPostLoginViewModel,
    private val showLoading: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val user = repository.user
        // The loader is shown only when asked for. Because the catch covers every exception, the
        // matching hide below runs after both success and failure.
        if (showLoading) viewModel.loadingState.value = true
        try {
            val details = serverCall {
                // A missing customer id is sent as "0" and a missing mobile number as an empty
                // string.
                repository.apiService.dashboardDetails(
                    repository.request(DashboardDetailsRequest(user.customerId ?: "0", user.mobile_number ?: ""))
                )
            }
            viewModel.homeData.details = details
            viewModel.userDetails.value = details
        } catch (e: Exception) {
            // On failure, homeData and userDetails keep their previous values.
            viewModel.errorMessage.value = e.message
        }
        if (showLoading) viewModel.loadingState.value = false
    }
}
