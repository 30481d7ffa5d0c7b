package profile

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import androidx.activity.ComponentActivity
import androidx.navigation.Navigation
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.EditAccountRequest
import com.telmefen.imuthoot.data.api.request.EditAccountVerifyRequest
import com.telmefen.imuthoot.data.api.request.ProfileUpdateCrmRequest
import com.telmefen.imuthoot.data.api.response.APIResponse
import com.telmefen.imuthoot.ui.editprofile.EditProfileActivity
import com.telmefen.imuthoot.ui.editprofile.EditProfileFragment
import com.telmefen.imuthoot.ui.editprofile.EditProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import repository.UserRepository
import retrofit2.Call
import utils.ViewUtils

/** A server call off the main thread; the answer's data when it succeeded, else its message in errorMessage. */
suspend fun <T> EditProfileViewModel.call(request: () -> Call<APIResponse<T>>): APIResponse<T>? {
    val answer = try {
        withContext(Dispatchers.IO) { UserRepository.execute(request()) }
    } catch (e: Exception) {
        errorMessage.value = e.message
        return null
    }
    if (answer.response_code != 0) {
        errorMessage.value = answer.message
        return null
    }
    return answer
}

/** The OTP the customer typed (the OTP screen's answer): the new e-mail and mobile number are verified and kept. */
class UpdateNameBlock(private val viewModel: EditProfileViewModel, private val otp: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val answer = viewModel.call {
            repository.apiService.editAccountVerify(repository.request(
                EditAccountVerifyRequest(repository.user.uuid, viewModel.email, viewModel.mobile, otp)))
        } ?: return
        val user = repository.user
        user.email = viewModel.email
        user.mobile_number = viewModel.mobile
        user.profile?.email = viewModel.email
        user.profile?.mobile2 = viewModel.mobile
        repository.saveUser(user)
        viewModel.loadStatus.value = answer.message
    }
}

/** A new OTP for the same e-mail and mobile number; the server's word on it is shown. */
class ResendOtpBlock(private val viewModel: EditProfileViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val answer = viewModel.call {
            repository.apiService.editAccount(repository.request(EditAccountRequest(viewModel.email, viewModel.mobile, repository.user.uuid)))
        } ?: return
        viewModel.errorMessage.value = answer.message
    }
}

/** The producers of EditProfileActivity's view model: 0 the factory, 1 the store, 2 the creation extras. */
class ViewModelInitializer(private val activity: ComponentActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}

/**
 * The edit-profile screen's observers: 0 - a message (an error, or where a new OTP went) is shown;
 * 1 - the OTP was right: the success screen says the profile changed.
 */
class EditProfileObserver(private val activity: EditProfileActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value == null) return
        if (kind == 0) {
            ViewUtils.showToast(activity, value as String)
        } else {
            val args = Bundle()
            args.putString("title", activity.getString(R.string.title_edit_profile))
            args.putString("description", value as String)
            args.putString("button_text", activity.getString(R.string.ok))
            Navigation.findNavController(activity, R.id.fragment_container).navigate(R.id.action_validate_otp_to_success, args)
        }
    }
}
