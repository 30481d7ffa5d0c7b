/*
 * Handles the UPI app screen's row taps, its proceed button and its row-selection callback,
 * switching on the kind it was built with. Proceed takes a UPI id from either the handle section
 * or the free-text field and checks its shape. It then sends a collect request on the IO
 * dispatcher. Only when the server answers with code 0 does it open the processing screen through
 * the activity's result launcher, passing the transaction and connection details the activity
 * holds.
 */
package listeners

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.InitHyptoUPIPayRequest
import com.telmefen.imuthoot.ui.upi.UpiAppsListingActivity
import com.telmefen.imuthoot.ui.upi_processing.UpiProcessingActivity
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * The UPI app choice's actions. 0 to 5: a row (PhonePe, Google Pay, Paytm, BHIM, ICICI, another UPI id)
 * is chosen; 6: proceed sends a collect request to the UPI id and waits for it on the confirmation
 * screen; 7: the chosen row is shown with its handles.
 */
class ClickListener(private val activity: UpiAppsListingActivity, private val kind: Int) :
    View.OnClickListener, (Any?) -> Unit {

    override fun onClick(view: View?) {
        when (kind) {
            in 0..5 -> activity.viewModel.optionsLiveData.value = kind + 1
            6 -> proceed()
        }
    }

    /**
     * As a function it serves kind 7, which receives the row index to select; every other kind, or
     * a value that is not an Int, falls back to onClick.
     */
    override fun invoke(value: Any?) {
        if (kind == 7 && value is Int) {
            UpiAppsListingActivity.selectUpiOption(activity, value)
        } else {
            onClick(null)
        }
    }

    private fun proceed() {
        val binding = activity.binding
        val upiId = if (binding.handleSection.visibility == View.VISIBLE) {
            val name = binding.upiPrefixInput.text.toString().trim()
            val handle = binding.handleSpinner.selectedItem as? String
            // An empty result fails the check below, so a missing name or a handle without a
            // leading @ gets the same toast as a bad id.
            if (name.isEmpty() || handle == null || !handle.startsWith("@")) "" else name + handle
        } else {
            binding.upiIdInput.text.toString().trim()
        }
        // For example, name ab with handle @okx gives ab@okx, which passes; a@x fails because both
        // parts need at least two characters. Nothing is sent until the activity has loaded its
        // data.
        if (!activity.dataLoaded || !upiId.matches(Regex("[A-Za-z0-9._-]{2,}@[A-Za-z]{2,}"))) {
            Toast.makeText(activity, activity.getString(R.string.enter_valid_upi_id), Toast.LENGTH_SHORT).show()
            return
        }
        val repository = activity.viewModel.userRepository
        val request = InitHyptoUPIPayRequest(activity.amount, repository.user.customerId, activity.transactionId, upiId)
        activity.lifecycleScope.launch {
            val answer = withContext(Dispatchers.IO) {
                try {
                    UserRepository.execute(repository.apiService.initHyptoUpiPay(repository.request(request)))
                } catch (e: IOException) {
                    null
                }
            }
            if (answer == null || answer.response_code != 0) {
                Toast.makeText(activity, answer?.message ?: activity.getString(R.string.unable_to_reach_server), Toast.LENGTH_SHORT).show()
                return@launch
            }
            val intent = Intent(activity, UpiProcessingActivity::class.java)
            intent.putExtra("transaction_id", activity.transactionId)
            intent.putExtra("rabbitmq_ip_address", activity.rabbitmqIpAddress)
            intent.putExtra("rabbitmq_username", activity.rabbitmqUsername)
            intent.putExtra("rabbitmq_password", activity.rabbitmqPassword)
            intent.putExtra("tech_process_token", activity.techProcessToken)
            activity.resultLauncher.launch(intent)
        }
    }
}
