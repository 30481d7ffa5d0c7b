package com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.topuprenew

import androidx.lifecycle.viewModelScope
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.InitiateTransactionRequest
import com.telmefen.imuthoot.data.api.request.TopupChargesRequest
import com.telmefen.imuthoot.data.model.GoldLoan
import com.telmefen.imuthoot.data.model.TransactionUser
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel
import kotlinx.coroutines.launch
import myloans.failureText
import myloans.loanCall

/*
 * The top-up amount screen's server calls (GLTopUpAmountDetailsViewModel's): the offer for the
 * amount on the scheme, and the transaction that requests the new loan.
 */

/** The charges of the new loan and the customer's bank accounts (schemeLiveData, topUpList). */
fun GLTopUpAmountDetailsViewModel.getOfferAction(goldLoan: GoldLoan, schemeId: String, topupAmount: String) {
    viewModelScope.launch {
        loadingLiveData.value = true
        try {
            val offer = loanCall {
                userRepository.apiService.topupCharges(
                    userRepository.request(
                        TopupChargesRequest(userRepository.user.customerId, goldLoan.loan_advanceid?.toInt(), schemeId, topupAmount, "2")
                    )
                )
            }
            loadingLiveData.value = false
            @Suppress("UNCHECKED_CAST")
            (topUpList as ArrayList<Any?>).apply {
                clear()
                addAll(offer?.linked_accounts.orEmpty())
            }
            schemeLiveData.value = offer
        } catch (e: Exception) {
            loadingLiveData.value = false
            errorLiveData.value = failureText(e, userRepository.context.getString(R.string.myloans_no_connection))
        }
    }
}

/**
 * Requests the new loan of the top-up (the offer's scheme and amount, paid to the bank account chosen
 * in [offer]); the page that completes it comes back (resultLiveData).
 */
fun GLTopUpAmountDetailsViewModel.initiateTransaction(sectionName: String, transactionUuid: String, loanNo: Long, user: TransactionUser?, offer: MyLoansViewModel) {
    viewModelScope.launch {
        loadingLiveData.value = true
        try {
            val answer = loanCall {
                userRepository.apiService.initiateTransaction(
                    userRepository.request(
                        InitiateTransactionRequest(sectionName, transactionUuid, loanNo, user?.customerId, user?.customerName,
                            offer.selectedTopupScheme.schemeid?.toLong()?.toString(), offer.additionalCharges.toString(),
                            offer.bankDetails?.cust_bank_det_id?.toString())
                    )
                )
            }
            loadingLiveData.value = false
            resultLiveData.value = answer
        } catch (e: Exception) {
            loadingLiveData.value = false
            errorLiveData.value = failureText(e, userRepository.context.getString(R.string.myloans_no_connection))
        }
    }
}

/** The reminder of a top-up left pending, as the top-up screen schedules it. */
fun com.telmefen.imuthoot.ui.myloans.MyLoansActivity.scheduleLoanNotification(unitCode: String, shortName: String, loanNumber: String, workerTag: String) =
    com.telmefen.imuthoot.ui.myloans.MyLoansActivity.scheduleLoanNotification(unitCode, shortName, loanNumber, workerTag)
