package contactscreen

import android.content.Intent
import android.net.Uri
import android.view.View
import com.telmefen.imuthoot.data.api.request.BranchDetailsRequest
import com.telmefen.imuthoot.data.api.response.BranchDetailsResponse
import com.telmefen.imuthoot.ui.home.contactus.ContactUsFragment
import com.telmefen.imuthoot.ui.home.contactus.ContactUsViewModel
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView
import databinding.QuickLinksGridBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import repository.UserRepository
import utils.ViewUtils

/**
 * Loads the customer's home branch (the signed-in user's unit code) into the view model's events: the
 * branch's details, or the server's message when it has none.
 */
class ContactUsLoadBlock(private val viewModel: ContactUsViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        viewModel.events.value = try {
            val answer = withContext(Dispatchers.IO) {
                UserRepository.execute(repository.apiService.branchDetails(repository.request(BranchDetailsRequest(repository.user.unit_code))))
            }
            if (answer.response_code == 0 && answer.data != null) answer.data else answer.message
        } catch (e: Exception) {
            e.message
        }
    }
}

/**
 * The branch card's taps: 0 and 1 - the branch's phone in the dialer; 2 - an e-mail to the branch;
 * 3 - a text message to the branch's SMS number; 4 - the branch on a map.
 */
class ContactClickListener(private val fragment: ContactUsFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val branch = fragment.branchDetailsResponse ?: return
        val uri = when (index) {
            0, 1 -> "tel:" + fragment.contactPhone
            2 -> "mailto:" + fragment.contactEmail
            3 -> "smsto:" + branch.mobile_for_sms.orEmpty()
            else -> "geo:" + branch.lattitude.orEmpty() + "," + branch.longitude.orEmpty() + "?q=" + Uri.encode(branch.unit_name.orEmpty())
        }
        val action = when (index) {
            0, 1 -> Intent.ACTION_DIAL
            2, 3 -> Intent.ACTION_SENDTO
            else -> Intent.ACTION_VIEW
        }
        try {
            fragment.startActivity(Intent(action, Uri.parse(uri)))
        } catch (e: android.content.ActivityNotFoundException) {
            fragment.activity?.let { ViewUtils.showToast(it, fragment.contactTitle) }
        }
    }
}
