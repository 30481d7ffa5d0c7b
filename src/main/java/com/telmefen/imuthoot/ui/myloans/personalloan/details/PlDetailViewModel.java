package com.telmefen.imuthoot.ui.myloans.personalloan.details;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.response.GooglePay;
import com.telmefen.imuthoot.data.api.response.UPI;
import com.telmefen.imuthoot.data.api.response.YesBankUPI;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both public fields and the code-to-index rule below are duplicated verbatim in
 * SBLRepayDetailsViewModel; keep the two in step.
 */
public final class PlDetailViewModel extends ViewModel {
    public String loanNumber;
    public int paymentModeCode;
    public double amount;
    public String remarks;
    public GooglePay googlePay;
    public UPI upi;
    public YesBankUPI yesBankUpi;
    public String referenceNumber;
    public String payeeId;
    public String dueDate;
    public final UserRepository userRepository;
    public final MutableLiveData amountLiveData;
    public final MutableLiveData statusLiveData;
    public final MutableLiveData errorLiveData;
    /**
     * The personal-loan repay details observe these (written from PlListDetailFragment): the payment
     * started (progressState), the server's status once the gateway's answer is recorded
     * (paymentResult) and a failure's message (paymentError); with the payment's transaction, the
     * loan it is paid on and what the gateway answered.
     */
    public final MutableLiveData paymentResult = new MutableLiveData();
    public final MutableLiveData paymentError = new MutableLiveData();
    public final MutableLiveData progressState = new MutableLiveData();
    public String pgStatus;
    public String accountNumber;
    public String transactionId;

    public PlDetailViewModel(UserRepository userRepository) {
        // Rejects a null repository at construction, so userRepository is never null afterwards.
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.amountLiveData = new MutableLiveData();
        this.statusLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
    }

    // Maps the payment mode code to its index; unknown codes give 0.
    public final int getPaymentModeIndex() {
        // Codes 2 and 9 become 1 and 2, and 4 to 7 and 10 keep their value. So 1, 3 and 8 give 0,
        // the same as an unknown code.
        switch (paymentModeCode) {
            case 2: return 1;
            case 4: return 4;
            case 5: return 5;
            case 6: return 6;
            case 7: return 7;
            case 9: return 2;
            case 10: return 10;
            default: return 0;
        }
    }
}
