package com.telmefen.imuthoot.ui.kycrenewal.addressdocupload

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import com.telmefen.imuthoot.data.api.response.KycDocTypeResponse
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.UserRepository
import utils.ViewUtils

/*
 * The address-proof upload's server calls (AddressDocUploadViewModel.loadDocuments and dateApi, called
 * with the view model itself) and the dialog form its fragment calls.
 */

/** Loads the document types (api/kyc-doc-types) into documents; a failure goes to statusLiveData. */
suspend fun AddressDocUploadViewModel.loadDocuments(viewModel: AddressDocUploadViewModel) {
    val repository = viewModel.userRepository
    val answer = withContext(Dispatchers.IO) {
        try {
            UserRepository.execute(repository.apiService.kycDocTypes(repository.request(Any())))
        } catch (e: IOException) {
            null
        }
    }
    val types: List<KycDocTypeResponse>? = answer?.data
    if (answer != null && answer.response_code == 0 && types != null) {
        viewModel.documents.clear()
        viewModel.documents.addAll(types)
    } else {
        viewModel.statusLiveData.value = answer?.message ?: ""
    }
}

/** Asks the server's business date (api/server-date) for the proof: it goes to dateLiveData, a failure to statusLiveData. */
fun AddressDocUploadViewModel.dateApi(viewModel: AddressDocUploadViewModel) {
    val repository = viewModel.userRepository
    viewModel.viewModelScope.launch {
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.serverDate(repository.request(Any())))
            } catch (e: IOException) {
                null
            }
        }
        val date = answer?.data?.date
        if (answer != null && answer.response_code == 0 && date != null) {
            viewModel.calendar.time = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).parse(date)!!
            viewModel.dateLiveData.value = date
            // taken at once: the step shown again (back from the summary) does not move on by itself
            viewModel.dateLiveData.value = null
        } else {
            viewModel.statusLiveData.value = answer?.message ?: ""
        }
    }
}

/** ViewUtils.showDialog with the button texts and dialog listeners by these names. */
fun ViewUtils.showDialog(
    activity: Activity?, title: CharSequence?, message: CharSequence?, cancelable: Boolean,
    acceptBtnStringResId: Int, acceptListener: DialogInterface.OnClickListener?,
    cancelBtnStringResId: Int, cancelListener: DialogInterface.OnClickListener?
): AlertDialog? = showAlertDialog(activity, title, message, cancelable, acceptBtnStringResId, acceptListener as Any?,
    cancelBtnStringResId, cancelListener as Any?)
