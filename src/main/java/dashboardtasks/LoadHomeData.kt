package dashboardtasks

import com.telmefen.imuthoot.data.api.request.DashboardDetailsRequest
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginViewModel
import h5.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import repository.UserRepository

/**
 * Loads the home's data: the offers answer (sections, products, gold rates, banners, the features
 * the server blocked) and the customer's dashboard details. A server that can't be reached puts the
 * dashboard in the maintenance state, which stops it from asking again.
 */
class LoadHomeData(
    private val viewModel: DashboardPostLoginViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val api = repository.apiService
        try {
            val offers = serverCall { api.offers(repository.request(Any())) }
            val user = repository.user
            val details = serverCall {
                api.dashboardDetails(repository.request(DashboardDetailsRequest(user.customerId ?: "0", user.mobile_number ?: "")))
            }
            UserRepository.setBlockedFeatures(offers?.blocked_features)
            AppConfig.configValues = offers?.config_values
            viewModel.homeData.offers = offers
            viewModel.homeData.details = details
        } catch (e: Exception) {
            AppConfig.dialogState = "maintenanceDialogShowing"
            viewModel.errorMessage.value = e.message
        }
        viewModel.isSubmitted = false
        viewModel.homeLoading = false
        viewModel.loadingState.value = false
    }
}
