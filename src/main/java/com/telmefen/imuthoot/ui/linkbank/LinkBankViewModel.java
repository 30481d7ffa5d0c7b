/*
 * Holds the bank-linking state for LinkBankActivity. It keeps LiveData fields for approval status,
 * errors, loading and OTP sending, ids such as nsdlLogId, and the UserRepository. linkBankAccount
 * and submitNsdlLink check their arguments and then start coroutines in viewModelScope. Each
 * coroutine receives this view model together with those arguments.
 */
package com.telmefen.imuthoot.ui.linkbank;

import kotlinx.coroutines.BuildersKt;

import linkbankjobs.LinkBankAccountCoroutine;
import linkbankjobs.LinkBankNsdlCoroutine;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import validation.InputValidator;

import repository.UserRepository;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LinkBankViewModel extends ViewModel {

    public String bankId = "";
    public String branchName = "";
    public String esignStatus = "0";
    public String accountNumber = "";
    /**
     * LinkBankActivity matches this value (100) as the request code in onActivityResult.
     */
    public final int maxAttempts = 100;
    public String nsdlLogId = "";

    public final MutableLiveData approvalStatus;
    public final MutableLiveData errorMessage;
    public final MutableLiveData loading;
    public final MutableLiveData otpSent;
    public int retryCount;
    public final UserRepository userRepository;
    /**
     * Has no initial value; getBankAccountList throws until it is assigned.
     */
    public ArrayList bankAccountList;
    /** The new bank account waiting for its OTP (sent again for a new OTP). */
    public com.telmefen.imuthoot.data.api.request.AddCustomerBankAccountDetailsRequest pendingRequest;
    /** The eSign round the new account's add answer opened (the document to sign, the account's ids), until it starts. */
    public com.telmefen.imuthoot.data.api.response.AddCustomerBanAccountDetailsResponse esignRound;
    /** Set when the customer's bank accounts changed; the accounts list loads them again. */
    public final MutableLiveData linkBankLiveData = new MutableLiveData();

    /**
     * Only userRepository is null-checked; the four LiveData fields start without a value, so
     * observers get nothing until one is set.
     */
    public LinkBankViewModel(UserRepository userRepository, InputValidator otpValidator) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.approvalStatus = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
        this.loading = new MutableLiveData();
        this.otpSent = new MutableLiveData();
    }

    public final void linkBankAccount(int latitude, String accountNumber, String bankId, String bankBranchName, String chequeImage, String description, String isEsigned, String passbookImage) {
        // Every string except description must be non-null, or checkNotNullParameter throws,
        // naming the parameter.
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        Intrinsics.checkNotNullParameter(bankId, "bankId");
        Intrinsics.checkNotNullParameter(bankBranchName, "bankBranchName");
        Intrinsics.checkNotNullParameter(chequeImage, "chequeImage");
        Intrinsics.checkNotNullParameter(isEsigned, "isEsigned");
        Intrinsics.checkNotNullParameter(passbookImage, "passbookImage");
        // description is optional: null or empty becomes "", held in an ObjectRef (Kotlin's holder
        // for a captured mutable variable) that the coroutine receives.
        ObjectRef<String> stringValue = new ObjectRef<String>();
        stringValue.element = description;
        if (description == null || description.length() == 0) {
            stringValue.element = "";
        }
        // launch returns at once; the coroutine runs later in viewModelScope and is cancelled if
        // the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LinkBankAccountCoroutine(this, accountNumber, bankId, bankBranchName, chequeImage, latitude, stringValue, isEsigned, passbookImage, null));
    }

    public final void submitNsdlLink(String custBankDetId, String nsdlLogId, String signedResponse, String nameInAadhaar) {
        // signedResponse alone is not null-checked; LinkBankActivity passes "" or a String.valueOf
        // result.
        Intrinsics.checkNotNullParameter(custBankDetId, "custBankDetId");
        Intrinsics.checkNotNullParameter(nsdlLogId, "nsdlLogId");
        Intrinsics.checkNotNullParameter(nameInAadhaar, "nameInAadhaar");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LinkBankNsdlCoroutine(this, custBankDetId, nameInAadhaar, nsdlLogId, signedResponse, null));
    }

    public final ArrayList getBankAccountList() {
        ArrayList arrayList = this.bankAccountList;
        if (arrayList != null) {
            return arrayList;
        }
        // The call throws when bankAccountList was never set, so nothing is returned in that case.
        Intrinsics.throwUninitializedPropertyAccessException("bankAccountList");
        throw null;
    }
}
