package com.telmefen.imuthoot.ui.myloans.goldloan.withdraw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telmefen.imuthoot.data.api.response.BankDetailsData
import com.telmefen.imuthoot.data.api.response.LoanDetailsResponse
import com.telmefen.imuthoot.data.model.GoldLoan
import loanutils.applyDetails
import repository.UserRepository

/**
 * The InstaOD withdrawal's state: the bank account chosen (number and id), the linked accounts, and
 * the streams of its calls (loading, failure message, what came back).
 */
class WithdrawViewModel(@JvmField val authRepository: UserRepository) : ViewModel() {
    @JvmField var accountNumber: String? = null
    @JvmField var bankDetId: String? = null
    var banks: List<BankDetailsData> = emptyList()
    @JvmField val loadStateLiveData = MutableLiveData<Boolean>()
    @JvmField val errorStateLiveData = MutableLiveData<String>()
    @JvmField val successStateLiveData = MutableLiveData<Any>()

    /** The loan with the figures of its details (the InstaOD balance among them). */
    fun updateLoanDetails(loan: GoldLoan, details: LoanDetailsResponse): GoldLoan {
        loan.applyDetails(details)
        return loan
    }
}
