package com.telmefen.imuthoot.ui.myloans.goldloan.topup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.LoanDetailsRequest
import com.telmefen.imuthoot.data.api.request.Payment
import com.telmefen.imuthoot.data.api.request.SchemeDetailsRequest
import com.telmefen.imuthoot.data.api.request.TopupChargesRequest
import com.telmefen.imuthoot.data.api.request.ValidatePaymentRequest
import com.telmefen.imuthoot.data.api.response.BankDetailsData
import com.telmefen.imuthoot.data.api.response.LoanDetailsResponse
import com.telmefen.imuthoot.data.api.response.SchemeDetailsResponse
import com.telmefen.imuthoot.data.api.response.ScratchCard
import com.telmefen.imuthoot.data.api.response.TopupChargeResponse
import com.telmefen.imuthoot.data.api.response.ValidatePaymentResponse
import com.telmefen.imuthoot.data.model.GoldLoan
import java.math.BigDecimal
import kotlinx.coroutines.launch
import loanutils.applyDetails
import myloans.failureText
import myloans.loanCall
import repository.UserRepository

/**
 * The top-up of a gold loan (the older flow): the loan's balance, the schemes it can be topped up
 * on, the charges of the new loan for an amount, and the payment of what the old loan owes before
 * the top-up is booked. What the customer-details screen shows of it is kept here too (closure
 * charges, the bank account chosen).
 */
class TopupViewModel(private val userRepository: UserRepository) : ViewModel() {
    val loadState = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val balanceState = MutableLiveData<LoanDetailsResponse>()
    val topupSchemes = MutableLiveData<SchemeDetailsResponse>()
    val topupPaymentResponse = MutableLiveData<ValidatePaymentResponse>()
    val topupCharges = MutableLiveData<TopupChargeResponse>()
    val successState = MutableLiveData<String>()
    val navigationEvent = MutableLiveData<Any>()
    val scratchCardState = MutableLiveData<BankDetailsData>()
    val walletState = MutableLiveData<Any>()
    var scratchCard: ScratchCard? = null
    var otherChargeClosure: String = ""
    var serviceChargeClosure: String = ""
    var payableInterest: String = ""

    /** The sum of two amounts given as text (an empty one counts as 0). */
    fun sumAmounts(first: String?, second: String?): BigDecimal = amount(first).add(amount(second))

    /** The new loan's amount: what is outstanding plus the top-up. */
    fun getNetLoanAmount(outstanding: String?, topUpAmount: String?): BigDecimal = sumAmounts(outstanding, topUpAmount)

    private fun amount(text: String?): BigDecimal = text?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    fun updateLoanDetails(loan: GoldLoan, details: LoanDetailsResponse): GoldLoan {
        loan.applyDetails(details)
        return loan
    }

    private fun noConnection() = userRepository.context.getString(R.string.myloans_no_connection)

    /** The loan's details today, before the schemes are offered (balanceState). */
    fun checkBalance(loan: GoldLoan, loanDisplayId: String) {
        viewModelScope.launch {
            loadState.value = true
            try {
                val details = loanCall {
                    userRepository.apiService.loanDetails(
                        userRepository.request(
                            LoanDetailsRequest(0, loan.loan_advanceid ?: 0L, loan.loan_number ?: 0L, loan.ptype_short_name.orEmpty(),
                                loan.unit_code.orEmpty(), null, null, "1")
                        )
                    )
                }
                loadState.value = false
                details?.let {
                    loan.applyDetails(it)
                    balanceState.value = it
                }
            } catch (e: Exception) {
                loadState.value = false
                errorState.value = failureText(e, noConnection())
            }
        }
    }

    /** The schemes the loan can be topped up on (topupSchemes). */
    fun fetchTopupSchemes(loan: GoldLoan, productCode: String?) {
        viewModelScope.launch {
            loadState.value = true
            try {
                val schemes = loanCall {
                    userRepository.apiService.schemeDetails(
                        userRepository.request(
                            SchemeDetailsRequest(userRepository.user.customerId?.toIntOrNull(), loan.loan_advanceid?.toInt(), 1, productCode.orEmpty())
                        )
                    )
                }
                loadState.value = false
                topupSchemes.value = schemes
            } catch (e: Exception) {
                loadState.value = false
                errorMessage.value = failureText(e, noConnection())
            }
        }
    }

    /** The top-up from the loans list: the charges of the new loan for the amount on the scheme (topupCharges). */
    fun submitTopup(loan: GoldLoan, schemeId: String, topUpAmount: String) {
        viewModelScope.launch {
            loadState.value = true
            try {
                topupCharges.value = charges(loan, schemeId, topUpAmount)
                loadState.value = false
            } catch (e: Exception) {
                loadState.value = false
                errorState.value = failureText(e, noConnection())
            }
        }
    }

    /**
     * The top-up from the loan's details: the charges of the new loan, then the payment of what the
     * old loan owes now (interest and charges), which goes to the payment screen (topupPaymentResponse).
     */
    fun requestTopup(loan: GoldLoan, schemeId: String, topUpAmount: String) {
        viewModelScope.launch {
            loadState.value = true
            try {
                topupCharges.value = charges(loan, schemeId, topUpAmount)
                loan.payingAmount = (loan.payable_interest ?: 0L) + loan.payable_charges
                val payment = Payment(
                    loan.ptype_short_name, loan.loan_date, loan.interest_paid_upto, loan.loan_advanceid ?: 0L, loan.trans_mode ?: 1,
                    loan.noOfInstallments, loan.payingAmount, loan.payable_principal ?: 0L, loan.payable_interest ?: 0L,
                    loan.payable_charges.toDouble(), loan.principal_paid ?: 0L, loan.interest_paid ?: 0L, loan.int_computed_date,
                    loan.expiry_date, "${loan.unit_code}/${loan.ptype_short_name}/${loan.loan_number}", loan.unit_code,
                    loan.ptype_short_name, schemeId, "3", loan.loan_number ?: 0L, userRepository.user.uuid, 0, false, 0, 0,
                    loan.minimumAmountDue, loan.investmentType
                )
                val answer = loanCall {
                    userRepository.apiService.validatePayment(userRepository.request(ValidatePaymentRequest(listOf(payment), userRepository.user.uuid)))
                }
                loadState.value = false
                answer?.let { topupPaymentResponse.value = it }
            } catch (e: Exception) {
                loadState.value = false
                errorMessage.value = failureText(e, noConnection())
            }
        }
    }

    private suspend fun charges(loan: GoldLoan, schemeId: String, topUpAmount: String): TopupChargeResponse? = loanCall {
        userRepository.apiService.topupCharges(
            userRepository.request(
                TopupChargesRequest(userRepository.user.customerId, loan.loan_advanceid?.toInt(), schemeId, topUpAmount, "1")
            )
        )
    }
}
