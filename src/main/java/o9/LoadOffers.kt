package o9

import com.telmefen.imuthoot.ui.home.dashboard.DashboardViewModel
import h5.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import repository.UserRepository

/**
 * Loads the guest dashboard's offers (banners, gold rate, blocked features, config messages). loadingState
 * is true meanwhile; a refusal's message goes to errorMessage. A server that can't be reached puts the
 * screen in the maintenance state (no further loads) and shows the maintenance notice.
 */
class LoadOffers(private val viewModel: DashboardViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        viewModel.loadingState.value = true
        try {
            val answer = withContext(Dispatchers.IO) { UserRepository.execute(repository.apiService.offers(repository.request(Any()))) }
            val offers = answer.data
            if (answer.response_code == 0 && offers != null) {
                UserRepository.setBlockedFeatures(offers.blocked_features)
                AppConfig.configValues = offers.config_values
                AppConfig.offerList = offers.offers
                viewModel.offers = offers
            } else {
                viewModel.errorMessage.value = answer.message
            }
        } catch (e: Exception) {
            AppConfig.status = "maintenanceDialogShowing"
            viewModel.maintenanceDialogState.value = AppConfig.maintenanceMessage ?: ""
        }
        viewModel.loadingState.value = false
    }
}
