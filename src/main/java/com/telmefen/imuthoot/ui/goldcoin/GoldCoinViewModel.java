/*
 * Holds the state of the gold coin flow and derives payable amounts from the loaded detail
 * response. The activity and its fragments write fields such as selectedPaymentMode, pgStatus and
 * detailResponse and observe the LiveData fields. The two amount getters only read detailResponse
 * and return decimal strings.
 */
package com.telmefen.imuthoot.ui.goldcoin;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.response.GatewayDetails;
import com.telmefen.imuthoot.data.api.response.GoldCoinDetailResponse;
import com.telmefen.imuthoot.data.api.response.GooglePay;
import com.telmefen.imuthoot.data.api.response.SchemeDetails;
import com.telmefen.imuthoot.data.api.response.UPI;
import com.telmefen.imuthoot.data.api.response.YesBankUPI;

import validation.InputValidator;

import repository.UserRepository;

import providers.DependencyProvider;

import kotlin.jvm.internal.Intrinsics;

public final class GoldCoinViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final InputValidator paymentRepository;
    public final DependencyProvider resourcesProvider;
    public final MutableLiveData resultLiveData;

    public final MutableLiveData messageLiveData;

    public final MutableLiveData navigationLiveData;
    public final MutableLiveData errorLiveData;
    public final MutableLiveData progressLiveData;
    public final MutableLiveData dataLiveData;
    public int screenType;
    public String accountNumber;
    public String transactionId;
    public String pgStatus;
    public int selectedPaymentMode;
    /** The dues to pay, as the search chose them: 1 current due, 2 single advance, 3 double advance. */
    public int loanPayMode;

    public GatewayDetails gatewayDetails;
    public UPI upi;
    public GooglePay googlePay;
    public YesBankUPI yesBankUpi;
    public GoldCoinDetailResponse detailResponse;

    /**
     * A null userRepository or resourcesProvider throws at once; accountNumber and transactionId
     * start as empty strings while pgStatus starts null.
     */
    public GoldCoinViewModel(
            UserRepository userRepository,
            InputValidator paymentRepository,
            DependencyProvider resourcesProvider) {

        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");

        this.userRepository = userRepository;
        this.paymentRepository = paymentRepository;
        this.resourcesProvider = resourcesProvider;

        this.resultLiveData = new MutableLiveData();
        this.messageLiveData = new MutableLiveData();
        this.navigationLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        this.progressLiveData = new MutableLiveData();
        this.dataLiveData = new MutableLiveData();
        this.accountNumber = "";
        this.transactionId = "";
    }

    /**
     * Requires detailResponse to be set, or checkNotNull throws, and its amount details list to
     * have at least three entries. The due amount comes from the first, the late fee from the
     * second and the discount from the third. Null or empty strings count as 0, and non-numeric
     * text throws NumberFormatException.
     */
    public final String getPayableAmount() {
        GoldCoinDetailResponse detailResponse = this.detailResponse;
        Intrinsics.checkNotNull(detailResponse);
        String dueAmount = detailResponse.getSchemedetails().getAmountdetails().get(0).getDueamount();
        long dueValue = dueAmount == null
                || dueAmount.length() == 0 ? 0L : Long.parseLong(dueAmount);

        String lateFee = detailResponse.getSchemedetails().getAmountdetails().get(1).getLatefee();
        long lateFeeValue = lateFee == null
                || lateFee.length() == 0 ? 0L : Long.parseLong(lateFee);

        String discount = detailResponse.getSchemedetails().getAmountdetails().get(2).getDiscount();
        long discountValue = discount == null
                || discount.length() == 0 ? 0L : Long.parseLong(discount);

        // The result is clamped at zero: due 500, late fee 50 and discount 600 give -50 and return
        // "0", while discount 100 returns "450".
        long total = (dueValue + lateFeeValue) - discountValue;
        return String.valueOf(total >= 0 ? total : 0);
    }

    /**
     * Unlike getPayableAmount this never throws on missing data: a null response, null scheme
     * details, or a null or negative total all give "0".
     */
    public final String getTotalPayableAmount() {
        GoldCoinDetailResponse detailResponse = this.detailResponse;
        SchemeDetails details = detailResponse != null ? detailResponse.getSchemedetails() : null;
        Integer totalPayable = details != null ? details.getTotalpayable() : null;
        Integer finalAmount = (totalPayable == null || totalPayable < 0) ? 0 : totalPayable;
        return finalAmount.toString();
    }
}
