package dashboardtasks

import com.telmefen.imuthoot.data.api.response.ScratchCard
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginViewModel
import h5.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The scratch card a ZIP lead earns: marks it due for the rewards screen, where it is revealed.
 */
class FetchScratchCard(
    private val viewModel: DashboardPostLoginViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppConfig.scratchCardPending = true
        viewModel.cashbackResult.value = ScratchCard()
    }
}
