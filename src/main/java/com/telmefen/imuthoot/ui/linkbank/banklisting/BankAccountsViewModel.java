/*
 * Holds the state of the bank-account list screen and launches the submit and re-verify requests
 * on its coroutine scope. BankAccountsFragment reads its codes, flags and LiveData.
 * reverifyBankAccount records the account number and IFSC before its task runs. When the eSign
 * activity returns, the fragment passes those values back into updateBankAccount.
 */
package com.telmefen.imuthoot.ui.linkbank.banklisting;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import banklisting.ReverifyBankAccountTask;
import banklisting.SubmitBankAccountTask;

import com.telmefen.imuthoot.data.api.response.BankAccountDetail;

import repository.UserRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class BankAccountsViewModel extends ViewModel {
    /**
     * Flags read by handleSubmitResult; only the value 1 turns on the eSign or Billdesk checks.
     */
    public int esignRequired;
    public int billdeskRequired;
    public final UserRepository userRepository;
    public final MutableLiveData statusLiveData;
    public final MutableLiveData dialogLiveData;
    public final MutableLiveData errorLiveData;
    public final int successCode;
    public final int esignCode;
    public final int approvalCode;
    public String accountNumber;
    public String ifsc;
    public final String bankName;
    public final int activityRequestCode;

    public BankAccountsViewModel(final UserRepository userRepository) {
        super();
        this.userRepository = userRepository;
        // Result codes compared in handleSubmitResult: 1 is success, 20 is eSign or verification
        // pending, 21 is approval pending.
        this.successCode = 1;
        this.esignCode = 20;
        this.approvalCode = 21;
        // The account number and IFSC of the account whose eSign round is open (reverifyBankAccount);
        // the signed response is sent with them.
        this.accountNumber = "";
        this.ifsc = "";
        this.bankName = "";
        // Request code that the fragment matches in onActivityResult.
        this.activityRequestCode = 100;
        this.statusLiveData = new MutableLiveData();
        this.dialogLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
    }

    public final void updateBankAccount(final String custBankDetId, final String accountNumber, final String ifsc, final String nsdlLogId, final String signedResponse, final String nameInAadhaar) {
        // SubmitBankAccountTask takes accountNumber before custBankDetId, unlike this method, so
        // the two orders must be kept in step when either changes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SubmitBankAccountTask(this, accountNumber, custBankDetId, ifsc, nameInAadhaar, nsdlLogId, signedResponse, null));
    }

    /** An account waiting for its eSign: a new eSign round (the answer comes to dialogLiveData). */
    public final void reverifyBankAccount(BankAccountDetail account) {
        // Set before the launch, so both values are in place whenever the fragment reads them
        // after the eSign activity returns.
        this.accountNumber = account.getAccount_number();
        this.ifsc = account.getIfsc_code();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ReverifyBankAccountTask(this, account, null));
    }
}
