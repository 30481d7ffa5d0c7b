/*
 * Holds the state of one SBL loan repayment. Before paying, it keeps the loan number, the payment
 * mode code, the amount, remarks, references and the chosen UPI, Yes Bank UPI or Google Pay data.
 * Afterwards it keeps the paid amount, the gateway status, the account and the transaction.
 * Observers watch the amount, status and error LiveData. The mode code is mapped to a position
 * through getPaymentModeIndex.
 */
package com.telmefen.imuthoot.ui.myloans.sbl.details;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.response.GooglePay;
import com.telmefen.imuthoot.data.api.response.UPI;
import com.telmefen.imuthoot.data.api.response.YesBankUPI;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SBLRepayDetailsViewModel extends ViewModel {

    public final UserRepository userRepository;
    public final MutableLiveData amountLiveData;
    public final MutableLiveData statusLiveData;
    public final MutableLiveData errorLiveData;

    public String loanNumber;
    public String remarks;
    public String referenceNumber;
    public int paymentModeCode;

    public UPI upi;
    public YesBankUPI yesBankUpi;
    public GooglePay googlePay;
    public double amount;
    public String payeeId;
    public String dueDate;

    // Maps the payment mode code to its index; unknown codes give 0.
    public final int getPaymentModeIndex() {
        // Codes map to themselves except for two: 2 gives 1 and 9 gives 2. For example, code 6
        // gives 6, while code 3 matches no case and gives 0, the same result as an unset code.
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

    public SBLRepayDetailsViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.amountLiveData = new MutableLiveData();
        this.statusLiveData = new MutableLiveData();
        // Each LiveData starts with no value, so observers get nothing until the first value is
        // posted.
        this.errorLiveData = new MutableLiveData();
    }

    // ---- the repayment the screen made ----

    /** What was paid, the gateway's status, the loan's number and the payment's transaction. */
    public double paidAmount;
    public String pgStatus;
    public String accountNumber;
    public String transactionId;
}
