package ui.home.screen

import app.network.NetworkState
import app.network.Success
import com.telmefen.imuthootwear.data.api.response.LoginResponse
import com.telmefen.imuthootwear.ui.home.HomeViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Signs the watch's session in with the secure token that the phone sent. On success the session's token and
 * customer ids are kept in the user for the later requests; the state is the sign-in's Success or Failure.
 */
class LoadHomeData(private val viewModel: HomeViewModel, continuation: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = {
        viewModel._state.value = NetworkState.LOADING
        val result = viewModel.userRepository.login()
        if (result is Success) {
            val login = result.data as LoginResponse
            val user = viewModel.userRepository.user
            user.token = login.token
            user.muthootId = login.muthoot_id
            user.customerId = login.profile.customerid
            user.uuid = login.uuid
        }
        viewModel._state.value = result
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(scope, continuation)
}
