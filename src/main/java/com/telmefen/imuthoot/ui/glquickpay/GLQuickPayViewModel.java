package com.telmefen.imuthoot.ui.glquickpay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.data.model.GoldLoan;
import com.telmefen.imuthoot.data.model.User;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

import quickpay.LoadDetailsContinuation;

import repository.UserRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds GL quick pay form values and screen state. Results are published through the four LiveData
 * fields.
 */
public final class GLQuickPayViewModel extends ViewModel {

    public final UserRepository userRepository;

    public final MutableLiveData detailsLiveData;
    public final MutableLiveData errorLiveData;
    public final MutableLiveData loadingLiveData;
    public final MutableLiveData successLiveData;

    public String branchCode;
    public String loanType;
    public String glNo;
    public String muthootId;
    public String scanAmount;
    public String errorMessage;

    public GoldLoan goldLoan;
    public boolean hasLoadedDetails;
    public boolean hasLoadedUser;
    public boolean hasLoadedBranch;

    public GLQuickPayViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;

        this.detailsLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        this.loadingLiveData = new MutableLiveData();
        this.successLiveData = new MutableLiveData();

        this.branchCode = "";
        this.loanType = "";
        // glNo and scanAmount start as "0"; the other fields start as empty strings.
        this.glNo = "0";
        this.muthootId = "";
        this.scanAmount = "0";
        this.errorMessage = "";
        
        // Non-null from construction, so readers never get null before details load.
        this.goldLoan = new GoldLoan(
                null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, 0L, null, null, null, null, null, null, 0, 0L, 0, 0, null, null, 0, 0L,
                false, false, null, null, null, 0, null, null, null, -1, 1073741823, null
        );
    }

    /**
     * amount is the only argument not checked for null.
     */
    public final void loadQuickPayDetails(String branchCode, String type, String glNo, String muthootId, String amount) {
        Intrinsics.checkNotNullParameter(branchCode, "branchCode");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(glNo, "glNo");
        Intrinsics.checkNotNullParameter(muthootId, "muthootId");

        this.branchCode = branchCode;
        this.loanType = type;
        // If this check fails, glNo keeps its previous value, initially "0".
        if (StringsKt.trim((CharSequence) glNo).toString().length() > 0) {
            this.glNo = glNo;
        }
        this.muthootId = muthootId;
        if (amount != null && StringsKt.trim((CharSequence) amount).toString().length() > 0) {
            this.scanAmount = amount;
        }
        
        // Runs in viewModelScope, which is cancelled when this ViewModel is cleared. The call
        // receives the arguments as given, not the stored fields.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDetailsContinuation(this, muthootId, branchCode, type, amount, null));
    }

    /**
     * Changes state on the shared repository, not on this ViewModel.
     */
    public final void setCurrentUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        UserRepository userRepository = this.userRepository;
        userRepository.getClass();
        userRepository.saveUser(user);
    }

    /** The customer the OTP went to (the server's answer to the quick-pay OTP request). */
    public String customerId = "";
    /** The amount came from a scanned QR code rather than typed. */
    public boolean amountFromScan;
    /** True while a call to the server runs (the activity shows its loader). */
    public final MutableLiveData paymentMode = new MutableLiveData();
    /** Where the flow goes next: "otp" (the OTP was sent) or "my_loans" (the OTP was right). */
    public final MutableLiveData navigationEvent = new MutableLiveData();
    /** A message of the server (a refused request, a wrong OTP). */
    public final MutableLiveData messageEvent = new MutableLiveData();

    /** An amount read from a QR code: kept as the amount to pay, and shown in the form's amount field. */
    public final void fetchAmountDetails(String branchCode, String type, String glNo, String muthootId, String amount) {
        this.scanAmount = amount;
        this.detailsLiveData.setValue(amount);
    }
}
