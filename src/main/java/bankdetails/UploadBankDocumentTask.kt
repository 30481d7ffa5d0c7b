/*
 * Uploads the picked file for the account shown. On the IO dispatcher it reads the whole file,
 * Base64-encodes it without line breaks and posts it through the repository's fileUpload call.
 * Back on the calling context it writes the outcome to the view model. The view model must already
 * hold bankAccountDetail and selectedOption, which the request reads.
 */
package bankdetails

import android.util.Base64
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.FileUploadRequest
import com.telmefen.imuthoot.data.api.response.FileUploadResponse
import com.telmefen.imuthoot.ui.linkbank.bankdetails.BankDetailsViewModel
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uploads the document picked on the bank account details screen (BankDetailsViewModel.uploadDocument)
 * for the account shown, as the document nature chosen (1 cheque leaf, 2 passbook page). Where the
 * server keeps it goes to detailLiveData, a refusal's or failure's message to errorLiveData.
 */
class UploadBankDocumentTask(
    private val viewModel: BankDetailsViewModel,
    private val file: File,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        // A name with no extension, such as "scan", is sent as "jpg" and so as an image.
        // "Report.PDF" gives "PDF", which the case-blind check turns into type "pdf".
        val extension = file.extension.ifEmpty { "jpg" }
        // Reading, encoding and the blocking execute() all run here; an IOException from any of
        // them yields null.
        val answer: FileUploadResponse? = withContext(Dispatchers.IO) {
            try {
                val request = FileUploadRequest(
                    viewModel.bankAccountDetail.cust_bank_det_id.toString(), repository.user?.customerId,
                    viewModel.selectedOption.toInt(), extension, file.name,
                    if (extension.equals("pdf", true)) "pdf" else "image",
                    Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
                )
                repository.apiService.fileUpload(repository.request(request)).execute().body()
            } catch (e: IOException) {
                null
            }
        }
        if (answer != null && answer.response_code == 0 && answer.data != null) {
            viewModel.uploadedFileName = answer.data?.file_name ?: ""
            viewModel.detailLiveData.value = answer.data
        } else {
            // A server answer shows its own message. No answer at all (a failed read or call, or
            // an empty body) shows the unable-to-reach-server text.
            viewModel.errorLiveData.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
