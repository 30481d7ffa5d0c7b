/*
 * Shows the chosen proof's type, number and photo from the activity-scoped KYC view model. On
 * confirm, it uploads the photo and then saves the proof off the main thread, printing whatever
 * text comes back. The values entered on the earlier upload steps are read from that shared view
 * model, not from arguments. I/O failures in either network step turn into a message instead of
 * escaping.
 */
package com.telmefen.imuthoot.ui.kycrenewal.kycsummary

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.SaveCustomerKycRequest
import com.telmefen.imuthoot.ui.kycrenewal.KycRenewalViewModel
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.UserRepository
import upload.ImageUploader

/**
 * The KYC summary the address-proof upload goes on to (written only as far as that screen needs):
 * the proof's type and number and its joined photo; confirming uploads the photo (api/file-upload)
 * and saves the proof with the new address (api/save-customer-kyc), and shows the server's answer.
 */
class KycSummaryFragment : Fragment(R.layout.kyc_summary) {
    /**
     * Scoped to the activity, so this screen sees the values set by the previous KYC steps and
     * shares them with the other fragments.
     */
    private val kycViewModel by activityViewModels<KycRenewalViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null document type shows as empty text.
        view.find<TextView>(R.id.kyc_summary_type).text = kycViewModel.selectedDocumentType ?: ""
        // The number line shows addressLine, the same value sent later as attachment_value.
        view.find<TextView>(R.id.kyc_summary_number).text = kycViewModel.addressLine
        // Glide.with(view) ties the load to this view, so it stops when the view goes away.
        Glide.with(view).load(kycViewModel.documentUri).placeholder(R.drawable.grey_border_bg)
            .into(view.find<ImageView>(R.id.kyc_summary_image))
        val submit = view.find<Button>(R.id.kyc_summary_submit)
        val result = view.find<TextView>(R.id.kyc_summary_result)
        submit.setOnClickListener {
            // Disabled while the call runs so repeated taps cannot start a second upload; it is
            // enabled again once save returns its text.
            submit.isEnabled = false
            // Uses the view's lifecycle scope, so the coroutine is cancelled when the view is
            // destroyed and never touches stale views.
            viewLifecycleOwner.lifecycleScope.launch {
                result.text = save()
                submit.isEnabled = true
            }
        }
    }

    /**
     * The non-null assertion makes a missing id fail immediately with an exception.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /** Uploads the photo, then saves the proof; the server's message (and where it keeps the photo). */
    private suspend fun save(): String {
        val repository = kycViewModel.userRepository
        // With no photo, save returns the retake message and makes no network call at all.
        val photo = kycViewModel.documentUri ?: return getString(R.string.retake_images_message)
        // Taken before switching threads so the IO block can read strings without needing the
        // fragment to still be attached.
        val context = requireContext().applicationContext
        return withContext(Dispatchers.IO) {
            try {
                val upload = ImageUploader(repository).upload(context, photo, "address_proof")
                val path = upload?.data?.file_path
                // The flow stops before saving if the upload result is null, has a non-zero code
                // or has no path; the server's message is used when present, otherwise the
                // no-server text.
                if (upload == null || upload.response_code != 0 || path.isNullOrEmpty()) {
                    return@withContext upload?.message ?: context.getString(R.string.unable_to_reach_server)
                }
                // With no post-office details, the address fields are sent empty and the pincode
                // comes from the view model.
                val office = kycViewModel.postOfficeDetails
                val request = SaveCustomerKycRequest(
                    is_posted_crm = "0",
                    status = "1",
                    attachment_value = kycViewModel.addressLine,
                    attachment_typeid = kycViewModel.panNumber ?: "",
                    address1 = office?.post_office ?: "",
                    address2 = office?.district ?: "",
                    address3 = office?.state ?: "",
                    customer_id = repository.user?.customerId,
                    document_expiry_date = "",
                    districtid = office?.districtid?.toString() ?: "",
                    stateid = office?.stateid?.toString() ?: "",
                    countryid = office?.crm_country_id ?: "",
                    landmark = "",
                    pincode = office?.postal_code ?: kycViewModel.pincode,
                    attachment_file_path = path,
                    crm_country_id = office?.crm_country_id ?: "",
                    crm_state_id = office?.crm_state_id?.toString() ?: "",
                    crm_district_id = office?.crm_district_id?.toString() ?: "",
                    crm_postoffice_id = office?.postal_id?.toString() ?: "",
                    postoffice = office?.post_office ?: ""
                )
                // Only IOException is caught below, so other failures from this call leave the
                // coroutine. On success the result is the server message, a line break, then the
                // stored path; a null message leaves the first line empty.
                val saved = UserRepository.execute(repository.apiService.saveCustomerKyc(repository.request(request)))
                (saved.message ?: "") + "\n" + path
            } catch (e: IOException) {
                // Both network steps end here on an I/O failure, so this message does not say
                // which step failed.
                context.getString(R.string.unable_to_reach_server)
            }
        }
    }
}
