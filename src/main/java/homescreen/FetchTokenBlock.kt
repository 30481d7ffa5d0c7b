package homescreen

import com.telmefen.imuthoot.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The app token the backend issued at sign-in ("" when signed out), for the watch link's headers. */
class FetchTokenBlock(private val viewModel: HomeViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = viewModel.userRepository.preferences.sessionKey
}
