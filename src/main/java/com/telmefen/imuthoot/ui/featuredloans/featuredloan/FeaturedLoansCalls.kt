package com.telmefen.imuthoot.ui.featuredloans.featuredloan

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.telmefen.imuthoot.data.api.response.FeaturedLoanResponse
import com.telmefen.imuthoot.data.api.response.FeaturedLoansResponse
import com.telmefen.imuthoot.ui.featuredloans.FeaturedLoanViewModel
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository
import result.ResultStatus
import utils.ViewUtils

// The featured-loans list reads the activity view model's members under these names: the result of
// the load is its liveData, the unfiltered list its items, the shown (filtered) list its loans, which
// the details screen reads by the position tapped.

@Suppress("UNCHECKED_CAST")
val FeaturedLoanViewModel.featuredLoansResult: MutableLiveData<ResultStatus>
    get() = liveData as MutableLiveData<ResultStatus>

@Suppress("UNCHECKED_CAST")
val FeaturedLoanViewModel.allLoans: ArrayList<FeaturedLoanResponse>
    get() = items as ArrayList<FeaturedLoanResponse>

@Suppress("UNCHECKED_CAST")
val FeaturedLoanViewModel.filteredLoans: ArrayList<FeaturedLoanResponse>
    get() = loans as ArrayList<FeaturedLoanResponse>

/** Loads the featured loan schemes: Loading, then Successful with the answer or Failure with its code and message. */
suspend fun FeaturedLoanViewModel.getFeaturedLoans() {
    featuredLoansResult.value = ResultStatus.Loading
    val repository = userRepository
    val answer = withContext(Dispatchers.IO) {
        try {
            UserRepository.execute(repository.apiService.featuredLoans(repository.request(Any())))
        } catch (e: IOException) {
            null
        }
    }
    featuredLoansResult.value = when {
        answer == null -> ResultStatus.Failure(ResultStatus.communicationException, null)
        answer.response_code == 0 && answer.data != null -> ResultStatus.Successful(answer.data)
        else -> ResultStatus.Failure(answer.response_code, answer.message)
    }
}

fun ResultStatus.Successful.getFeaturedLoansResponseNonNullData(): FeaturedLoansResponse = data as FeaturedLoansResponse

/** A click that runs an action that needs no view (the retry text). */
fun ViewUtils.onClick(view: View?, action: () -> Unit) = setClickListener(view) { action() }
