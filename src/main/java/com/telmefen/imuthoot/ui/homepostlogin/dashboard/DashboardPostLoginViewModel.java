/*
 * Holds the post-login dashboard's state: the loans of the chosen product, the amounts due on
 * them, and the LiveData the screens observe. Static calculations turn loan responses into
 * amounts. allDuesBelowLimit and updateDashboardState use those amounts to choose dashboardState,
 * and updateSectionVisibility publishes it through loansState. Network work is handed to task
 * objects launched in viewModelScope; each task receives this view model, so results come back
 * through its fields and LiveData rather than as return values. productType must be set before
 * checkDues or allDuesBelowLimit is used, and several payment methods write totalDue and
 * repaymentMode just before they launch their task.
 */
package com.telmefen.imuthoot.ui.homepostlogin.dashboard;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.data.api.request.Payment;
import com.telmefen.imuthoot.data.api.response.GooglePay;
import com.telmefen.imuthoot.data.api.response.SblDetailsListResponse;
import com.telmefen.imuthoot.data.api.response.UPI;
import com.telmefen.imuthoot.data.api.response.VLDashboardLoanList;
import com.telmefen.imuthoot.data.api.response.VLLoanListResponse;
import com.telmefen.imuthoot.data.api.response.YesBankUPI;
import com.telmefen.imuthoot.data.model.GoldLoan;
import com.telmefen.imuthoot.data.model.PaymentDueLoan;
import com.telmefen.imuthoot.data.home.HomeData;

import android.content.Intent;

import kotlin.Result;

import kotlin.text.StringsKt;

import result.ResultError;

import repository.UserRepository;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import loanutils.LoanDurationUtils;

import dashboardtasks.CreateSubOrderPayment;
import dashboardtasks.FetchDashboardDetails;
import dashboardtasks.FetchScratchCard;
import dashboardtasks.FetchSblDetails;
import dashboardtasks.FetchVehicleLoans;
import dashboardtasks.InitiateVlPayment;
import dashboardtasks.LoadHomeData;
import dashboardtasks.FetchUserLoans;
import dashboardtasks.SelectVlLoan;
import dashboardtasks.StartPayment;
import dashboardtasks.SubmitEmiPayment;
import dashboardtasks.SubmitGatewayResponse;
import dashboardtasks.SubmitOnlineCashback;
import dashboardtasks.SubmitPayments;
import dashboardtasks.SubmitSblPayment;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Coroutines launched through ViewModelKt.getViewModelScope are tied to this view model and are
 * cancelled when it is cleared.
 */
public final class DashboardPostLoginViewModel extends ViewModel {

    public final UserRepository userRepository;
    /**
     * Set to the same repository object as userRepository by the constructor.
     */
    public final UserRepository octetStream;
    public final HomeData homeData;

    public String upiId;
    public YesBankUPI yesBankUpi;
    public UPI upi;
    public GooglePay googlePay;
    public String remarks;
    public String sessionToken;
    public boolean isLoading;
    public String repaymentMode;
    public boolean isSubmitted;
    /**
     * Holds whatever amount was set last. It is overwritten by calculateTotalPayable,
     * selectVlLoan, submitSblPayment, submitEmiPayment and initiatePayment, each just before its
     * result is used.
     */
    public double totalDue;
    public int count;
    public int pageIndex;
    public int limit;
    /**
     * Starts at 4. updateDashboardState replaces it with 1 (dues of 100 or more), 2 (no vehicle
     * loan with a positive due) or 3 (every due below the limit).
     */
    public int dashboardState;
    /**
     * submitPayments adds each applicable loan's amount to this total and to totalInterestWaiver,
     * and it does not zero either one first.
     */
    public long totalCashback;
    public long totalInterestWaiver;
    public int totalPlCashback;
    public boolean plCashbackEligible;
    public int retryCount;
    public String loanDescription;
    /**
     * -1 means no product is chosen yet. checkDues starts nothing for it, refreshFreeLoans skips
     * it, and allDuesBelowLimit returns false for it.
     */
    public int productType;
    /**
     * Read only by mapStatusCode.
     */
    public int statusCode;
    /**
     * Set by updateLoanValues. They are strings holding "0" until the first calculation runs.
     */
    public String loanValue;
    public String loanToValueAmount;
    public String eligibleAmount;
    public String safeLoanValue;
    /**
     * goldLoans feeds calculateTotalPayable and submitPayments. selectedLoans is refilled by
     * fetchPositiveValues. sblLoans and emiLoans are checked by allDuesBelowLimit for different
     * product types, and vlLoans is filtered in place by updateDashboardState.
     */
    public final ArrayList<PaymentDueLoan> allLoans;
    public final ArrayList<GoldLoan> selectedLoans;
    public final ArrayList<GoldLoan> pendingLoans;
    public final ArrayList<GoldLoan> goldLoans;
    public final ArrayList<SblDetailsListResponse> sblLoans;
    public final ArrayList<SblDetailsListResponse> emiLoans;
    public final ArrayList closedLoans;
    public final ArrayList<VLDashboardLoanList> vlLoans;
    /**
     * Starts at -1, before any index has been set.
     */
    public int selectedIndex;

    /**
     * Screens observe these. setValue, as this class calls it, must run on the main thread.
     */
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<Result<DashboardResult<String>>> paymentResult;
    public final MutableLiveData<Result<DashboardResult<GoldLoanCalcValues>>> loanListResult;
    public final MutableLiveData userDetails;
    public final MutableLiveData<Result<DashboardResult<UpiQuote>>> upiResult;
    public final MutableLiveData<String> gatewayResult;
    public final MutableLiveData<Result<DashboardResult<Object>>> refundResult;
    public final MutableLiveData<Result<DashboardResult<ArrayList<GoldLoan>>>> goldLoansResult;
    public final MutableLiveData<Result<DashboardResult<SblEligibility>>> sblLoansResult;
    public final MutableLiveData emiResult;
    public final MutableLiveData<Object> statusResult;
    public final MutableLiveData<Receipt> receiptResult;
    public final MutableLiveData<Object> profileResult;
    public final MutableLiveData<Object> messageResult;
    public final MutableLiveData<Object> errorMessage;
    public final MutableLiveData<String> successResult;
    public final MutableLiveData<Object> cashbackResult;
    public final MutableLiveData<Result<DashboardResult<SubOrder>>> submitResult;

    /**
     * Sets the defaults the other methods rely on: productType -1, dashboardState 4, "0" for the
     * loan-value strings, and empty lists and LiveData that are never replaced because the fields
     * are final.
     */
    public DashboardPostLoginViewModel(UserRepository userRepository, HomeData homeData) {
        super();
        this.userRepository = userRepository;
        this.octetStream = userRepository;
        this.homeData = homeData;
        this.dashboardState = 4;
        this.productType = -1;
        this.loanValue = "0";
        this.loanToValueAmount = "0";
        this.eligibleAmount = "0";
        this.safeLoanValue = "0";
        this.allLoans = new ArrayList();
        this.selectedLoans = new ArrayList();
        this.pendingLoans = new ArrayList();
        this.goldLoans = new ArrayList();
        this.sblLoans = new ArrayList();
        this.emiLoans = new ArrayList();
        this.closedLoans = new ArrayList();
        this.vlLoans = new ArrayList();
        this.selectedIndex = -1;
        this.loadingState = new MutableLiveData();
        this.paymentResult = new MutableLiveData();
        this.loanListResult = new MutableLiveData();
        this.userDetails = new MutableLiveData();
        this.upiResult = new MutableLiveData();
        this.gatewayResult = new MutableLiveData();
        this.refundResult = new MutableLiveData();
        this.goldLoansResult = new MutableLiveData();
        this.sblLoansResult = new MutableLiveData();
        this.emiResult = new MutableLiveData();
        this.statusResult = new MutableLiveData();
        this.receiptResult = new MutableLiveData();
        this.profileResult = new MutableLiveData();
        this.messageResult = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
        this.successResult = new MutableLiveData();
        this.cashbackResult = new MutableLiveData();
        this.submitResult = new MutableLiveData();
    }

    /**
     * Groups thousands with the default locale's separator, so 1234567 gives "1,234,567" and 0
     * gives "0".
     */
    public String formatAmount(int v) {
        return new DecimalFormat("#,###").format(v);
    }

    /**
     * Principal plus interest is floored at zero before charges are added, so a credit on the loan
     * cannot cancel out charges. Example: 1000 + 200 = 1200, plus charge 50 and tax 9 makes 1259,
     * minus an advance of 300 gives 959.
     */
    public static double calculateTotalDue(SblDetailsListResponse response) {
        double dueAmount = (response.getPrincipaldue()) + (response.getInterestdue());
        if(dueAmount < 0.0) {
            dueAmount = 0.0;
        }

        // Adds the charge and its tax, then subtracts the advance already received. A result below
        // zero becomes 0.0; for example, dues of -100 become 0, plus charges of 59, minus an
        // advance of 100 gives 0.0.
        double withCharges = (dueAmount + (response.getCharge())) + (response.getChargetax());
        return withCharges - (response.getAdvanceamountreceived()) < 0.0 ? 0.0 : withCharges - (response.getAdvanceamountreceived());
    }

    /**
     * Cashback is checked before the interest waiver, so a loan flagged for both only gets the
     * cashback. Example: a paying amount of 10000 with cashback 250 gives 9750. With a waiver
     * instead, interest 800 and interest after waiver 600 give a deduction of 200, so the result
     * is 9800.
     */
    public static long calculatePayableAmount(GoldLoan loan) {
        long payingAmount = loan.getPayingAmount();
        long deduction = 0;
        if(loan.getCashbackApplicability()) {
            deduction = (long)loan.getCashbackoffervalue();
        }
        else if(loan.getInterestWaiverkApplicability()) {
            // The waiver deduction is the full interest from LoanDurationUtils minus the interest
            // left after the waiver.
            deduction = LoanDurationUtils.calculateInterest(loan) - loan.getInterestAfterWaiver();
        }

        return payingAmount - deduction;
    }

    /**
     * submitPayments uses this id for its payment records, and getGoldLoanNumber uses it for
     * display.
     */
    public static String buildLoanId(GoldLoan loan) {
        StringBuilder loanId = new StringBuilder(loan.getUnit_code()).append("/").append(loan.getPtype_short_name()).append("/").append(loan.getLoan_number());
        return loanId.toString();
    }

    /**
     * The EMI amount and the number of pending instalments are each floored at zero before they
     * are multiplied. Example: 2000 × 3 = 6000, plus charge 100 and tax 18 makes 6118, minus an
     * advance of 500 gives 5618.
     */
    public static double calculateEmiDue(SblDetailsListResponse response) {
        int emiAmount = response.getEmiamount();
        if(emiAmount < 0) {
            emiAmount = 0;
        }

        int pendingInstallments = response.getPendinginstallments();
        if(pendingInstallments < 0) {
            pendingInstallments = 0;
        }

        // The multiplication runs in int, so a product past Integer.MAX_VALUE wraps around before
        // it is widened to double.
        double withCharge = emiAmount * pendingInstallments + (response.getCharge());
        double withTax = withCharge + (response.getChargetax());
        return withTax - (response.getAdvanceamountreceived()) < 0.0 ? 0.0 : withTax - (response.getAdvanceamountreceived());
    }

    /**
     * Type 1 stores amount divided by marketValue with two decimals, using the default locale's
     * separator. Amount 50000 with "5000" gives "10.00", and the safe value 50000/4900 gives
     * "10.20". Other types store the product: amount 7.5 with "5000" gives "37500.0", safe "36750.0". A
     * non-numeric marketValue throws NumberFormatException. In type 1 a decimal marketValue also
     * throws, at the Long.parseLong step.
     */
    public final void updateLoanValues(double amount, String marketValue, int interestType) {
        if(interestType == 1) {
            double ratio = amount / Double.parseDouble(marketValue);
            // loanValue, loanToValueAmount and eligibleAmount all receive the same ratio; only
            // safeLoanValue is worked out differently.
            this.loanValue = String.format("%.2f", Arrays.copyOf(new Object[]{ratio}, 1));
            this.loanToValueAmount = String.format("%.2f", Arrays.copyOf(new Object[]{ratio}, 1));
            this.eligibleAmount = String.format("%.2f", Arrays.copyOf(new Object[]{ratio}, 1));
            this.safeLoanValue = String.format("%.2f", Arrays.copyOf(new Object[]{amount / ((double)(Long.parseLong(marketValue) - 100))}, 1));
        }
        else {
            this.loanValue = String.valueOf(Long.parseLong(marketValue) * amount);
            this.loanToValueAmount = String.valueOf(Long.parseLong(marketValue) * amount);
            this.eligibleAmount = String.valueOf(Long.parseLong(marketValue) * amount);
            this.safeLoanValue = String.valueOf((Long.parseLong(marketValue) - 100) * amount);
        }
    }

    /**
     * Picks the list to check from productType. A due of exactly 100 still counts as below the
     * limit, and an empty list returns true. Types 1, 8, -1 and any other unlisted type return
     * false.
     */
    public final boolean allDuesBelowLimit() {
        boolean belowLimit = true;
        switch(this.productType) {
            case 2: 
            case 4: 
            case 7: {
                for(Object loan: this.sblLoans) {
                    if(calculateTotalDue(((SblDetailsListResponse)loan)) > 100.0) {
                        belowLimit = false;
                        break;
                    }
                }

                return belowLimit;
            }
            case 5: {
                for(Object loan: this.vlLoans) {
                    // Vehicle-loan dues arrive as strings and are trimmed before parsing. A blank
                    // or non-numeric value throws NumberFormatException.
                    if(Double.parseDouble(StringsKt.trim(((VLDashboardLoanList)loan).getTotal_receivable_pluschc()).toString()) > 100.0) {
                        belowLimit = false;
                        break;
                    }
                }

                return belowLimit;
            }
            case 6: {
                for(Object loan: this.emiLoans) {
                    if(calculateEmiDue(((SblDetailsListResponse)loan)) > 100.0) {
                        belowLimit = false;
                        break;
                    }
                }

                return belowLimit;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Sums over goldLoans, not selectedLoans; getSelectedTotal covers the selection. The sum is
     * also stored in totalDue as a double.
     */
    public final long calculateTotalPayable() {
        long total = 0;
        for(Object loan: this.goldLoans) {
            total += DashboardPostLoginViewModel.calculatePayableAmount(((GoldLoan)loan));
        }

        this.totalDue = (double)total;
        return total;
    }

    /**
     * isClassicCb becomes true when online_cashback_applicable is 2 or 3, and stays false for null
     * or any other value. isEzyPay is 1 only when trans_mode is 3. Both are wrapped in Kotlin Ref
     * objects so they can be handed to the launched task.
     */
    public final void submitOnlineCashback(GoldLoan goldLoan) {
        BooleanRef isClassicCb = new BooleanRef();
        if(goldLoan.getOnline_cashback_applicable() != null) {
            if(goldLoan.getOnline_cashback_applicable() == null || goldLoan.getOnline_cashback_applicable().intValue() != 2) {
                Integer cashbackType = goldLoan.getOnline_cashback_applicable();
                if(cashbackType != null && cashbackType.intValue() == 3) {
                    isClassicCb.element = true;
                }
            }
            else {
                isClassicCb.element = true;
            }
        }

        IntRef isEzyPay = new IntRef();
        if(goldLoan.getTrans_mode() != null) {
            Integer transMode = goldLoan.getTrans_mode();
            if(transMode != null && transMode.intValue() == 3) {
                isEzyPay.element = 1;
            }
        }

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitOnlineCashback(this, isEzyPay, goldLoan, isClassicCb, null));
    }

    /**
     * Only launches the task, passing this view model and the id.
     */
    public final void fetchUserLoans(String muthootId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchUserLoans(this, muthootId, null));
    }

    public final void fetchSblDetails(String muthootId, String sblProductCode) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchSblDetails(this, muthootId, sblProductCode, null));
    }

    // Translates statusCode into its result code; unknown codes give 0.
    public final int mapStatusCode() {
        int status = 0;
        // 2 maps to 1 and 9 maps to 2. The codes 4 to 7 and 10 map to themselves, and any other
        // code, such as 1, 3 or 8, keeps the 0 it started with.
        switch(this.statusCode) {
            case 2: {
                status = 1;
                break;
            }
            case 4: {
                status = 4;
                break;
            }
            case 5: {
                status = 5;
                break;
            }
            case 6: {
                status = 6;
                break;
            }
            case 7: {
                status = 7;
                break;
            }
            case 9: {
                status = 2;
                break;
            }
            case 10: {
                status = 10;
                break;
            }
        }

        return status;
    }

    /**
     * Builds one Payment per gold loan, updating the cashback and waiver totals along the way, and
     * then launches a single task carrying the whole list.
     */
    public final void submitPayments() {
        ArrayList payments = new ArrayList();
        for(Object item: this.goldLoans) {
            GoldLoan loan = (GoldLoan)item;
            boolean cashbackApplied = false;
            int waiverApplied = 0;
            int plCashbackApplied = 0;
            if(loan.getCashbackApplicability()) {
                this.totalCashback += ((long)loan.getCashbackoffervalue());
                cashbackApplied = true;
            }
            else if(loan.getInterestWaiverkApplicability()) {
                this.totalInterestWaiver += (LoanDurationUtils.calculateInterest(loan) - loan.getInterestAfterWaiver());
                waiverApplied = 1;
            }

            // A null PL cashback amount counts as 0, which also keeps the loan out of the
            // PL-cashback check below.
            int plCashback = loan.getPlCashbackAmount() == null ? 0 : loan.getPlCashbackAmount();
            long interest = LoanDurationUtils.calculateInterest(loan);
            int minimumDue = 0;
            long charges = loan.getPayable_charges();
            if(loan.getMinimumAmountDue() != null) {
                minimumDue = loan.getMinimumAmountDue().intValue();
            }

            this.totalPlCashback += plCashback;
            // Reset for each loan, so after the loop it reflects only the last loan checked.
            this.plCashbackEligible = false;
            // The PL cashback applies when the payment covers the minimum due plus charges but not
            // the interest plus charges. Example: minimum 300, charges 50 and interest 800 accept
            // any payment from 350 up to 849, so 500 qualifies.
            if(plCashback != 0 && loan.getPayingAmount() >= minimumDue + charges) {
                if(loan.getPayingAmount() < interest + charges) {
                    this.plCashbackEligible = true;
                    ++plCashbackApplied;
                }
            }

            // A null trans_mode is sent as 0. trans_mode 2 always sends one instalment, and other
            // modes send the loan's own instalment count. The amount sent is the payable amount
            // after cashback or waiver.
            payments.add(new Payment(loan.getPtype_short_name(), loan.getLoan_date(), loan.getInterest_paid_upto(), loan.getLoan_advanceid(), loan.getTrans_mode() == null ? 0 : loan.getTrans_mode().intValue(), loan.getTrans_mode() == null || loan.getTrans_mode().intValue() != 2 ? loan.getNoOfInstallments() : 1, DashboardPostLoginViewModel.calculatePayableAmount(loan), loan.getPayable_principal().longValue(), interest, ((double)charges), loan.getPrincipal_paid().longValue(), loan.getInterest_paid().longValue(), loan.getInt_computed_date(), loan.getExpiry_date(), DashboardPostLoginViewModel.buildLoanId(loan), loan.getUnit_code(), loan.getPtype_short_name(), String.valueOf(loan.getSchemeid()), "2", loan.getLoan_number().longValue(), null, waiverApplied, cashbackApplied, plCashback, plCashbackApplied, loan.getMinimumAmountDue(), loan.getInvestmentType()));
        }

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitPayments(this, payments, null));
    }

    /**
     * Keeps only vehicle loans with a positive due and then chooses the dashboard state. A due
     * string made only of spaces passes the length check and then throws NumberFormatException
     * when parsed.
     */
    public final void updateDashboardState() {
        ArrayList filteredVlList = new ArrayList();
        for(Object loan: this.vlLoans) {
            if(((VLDashboardLoanList)loan).getTotal_receivable_pluschc() != null) {
                if(((VLDashboardLoanList)loan).getTotal_receivable_pluschc().length() != 0 && (Double.parseDouble(StringsKt.trim(((VLDashboardLoanList)loan).getTotal_receivable_pluschc()).toString()) > 0.0)) {
                    filteredVlList.add(loan);
                }
            }
        }

        // vlLoans is final, so filtering replaces its contents in place. A list reference obtained
        // earlier from getVehicleLoans sees the filtered result.
        this.vlLoans.clear();
        if(filteredVlList.size() > 0) {
            this.vlLoans.addAll(filteredVlList);
        }

        if(this.vlLoans.size() > 0) {
            // A single loan is compared with 100 strictly, so a due of exactly 100 gives state 1.
            // In the multi-loan branch, allDuesBelowLimit counts exactly 100 as below the limit.
            if(this.vlLoans.size() == 1) {
                if(Double.parseDouble(StringsKt.trim(this.vlLoans.get(0).getTotal_receivable_pluschc()).toString()) < 100.0) {
                    this.dashboardState = 3;
                    return;
                }

                this.dashboardState = 1;
                return;
            }

            // This reads the list that productType selects. With productType 5 and dues of 50 and
            // 80 the state is 3; dues of 50 and 150 give 1. For product types allDuesBelowLimit
            // does not handle, it returns false and the state becomes 1.
            if(this.allDuesBelowLimit()) {
                this.dashboardState = 3;
                return;
            }

            this.dashboardState = 1;
        }
        else {
            this.dashboardState = 2;
        }
    }

    public final void submitGatewayResponse(String gatewayResponse, SblDetailsListResponse selectedSbl, String gcm_id) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitGatewayResponse(this, gatewayResponse, selectedSbl, gcm_id, null));
    }

    /**
     * sessionToken must be set first. Without it, errorMessage receives ResultError 101 and no
     * task is started.
     */
    public final void startPayment(String payment) {
        if(this.sessionToken == null || this.sessionToken.length() == 0) {
            this.errorMessage.setValue(new ResultError(101, "Something went wrong! Please try again later"));
        }
        else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartPayment(this, payment, null));
        }
    }

    public final void selectVlLoan(VLDashboardLoanList loan) {
        // totalDue is set before the task starts. A non-numeric due throws here and no task is
        // launched.
        this.totalDue = Double.parseDouble(StringsKt.trim(loan.getTotal_receivable_pluschc()).toString());
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectVlLoan(this, loan, null));
    }

    public final void submitSblPayment(SblDetailsListResponse item, String paymentId) {
        this.totalDue = DashboardPostLoginViewModel.calculateTotalDue(item);
        String customerId = this.userRepository.user.getCustomerId();
        // An empty or null customer id is sent as "0".
        if(customerId == null || customerId.length() == 0) {
            customerId = "0";
        }

        double dues = item.getInterestdue() + item.getPrincipaldue();
        double charges = item.getChargetax() + item.getCharge();
        // Mode 4 when charges are pending and either nothing else is due or the amount falls short of one EMI; otherwise 2.
        int mode = (!(dues <= 0.0) || !(charges > 0.0)) && (!(this.totalDue + item.getAdvanceamountreceived() < item.getEmiamount()) || !(charges > 0.0)) ? 2 : 4;
        // Example: no principal or interest due but 118 in charges gives mode 4. With dues of 500,
        // charges of 118, no advance and an EMI of 1000, the total of 618 falls short of one EMI,
        // so the mode is also 4. Dues of 5000 with the same charges give mode 2.
        this.repaymentMode = String.valueOf(mode);
        String loanAdvanceId = String.valueOf(item.getLoanadvanceid());
        String orgUnitId = item.getOrgunitid();
        Date now = new Date();
        // Locale.US keeps the digits ASCII. The date is today's date in the device's default time
        // zone.
        String paymentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        String currentMode = this.repaymentMode;
        // The amount is cast to int, which drops any fraction: 959.75 is sent as 959.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitSblPayment(this, customerId, loanAdvanceId, orgUnitId, ((int)this.totalDue), paymentDate, currentMode, paymentId, null));
    }

    /**
     * Same flow as submitSblPayment, except that the dues term here is EMI × pending instalments +
     * interest, and no amount is passed to the task.
     */
    public final void submitEmiPayment(SblDetailsListResponse item) {
        this.totalDue = DashboardPostLoginViewModel.calculateEmiDue(item);
        double dues = item.getEmiamount() * item.getPendinginstallments() + item.getInterestdue();
        double charges = item.getChargetax() + item.getCharge();
        // Mode 4 when charges are pending and either nothing else is due or the amount falls short of one EMI; otherwise 2.
        int mode = (!(dues <= 0.0) || !(charges > 0.0)) && (!(this.totalDue + item.getAdvanceamountreceived() < item.getEmiamount()) || !(charges > 0.0)) ? 2 : 4;
        this.repaymentMode = String.valueOf(mode);
        // Only a null id is replaced with "0"; an empty id is passed through unchanged, unlike in
        // submitSblPayment.
        String customerId = this.userRepository.user.getCustomerId() == null ? "0" : this.userRepository.user.getCustomerId();
        String loanAdvanceId = String.valueOf(item.getLoanadvanceid());
        String orgUnitId = item.getOrgunitid();
        Date now = new Date();
        String paymentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        String currentMode = this.repaymentMode;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitEmiPayment(this, customerId, loanAdvanceId, orgUnitId, paymentDate, currentMode, null));
    }

    // ---- what the dashboard reads and starts besides the above ----

    /** Loan cards re-inflate when this changes: the dashboard state after a dues load. */
    public final MutableLiveData<Integer> loansState = new MutableLiveData<>();
    public final MutableLiveData<Result<DashboardResult<EmiDue>>> dueResult = new MutableLiveData<>();
    /** The VL loans the instalment payment picks from, and the one picked. */
    public final ArrayList<VLLoanListResponse> freeLoans = new ArrayList<>();
    public int selectedLoanIndex;
    // The last payment, as the result screens show it.
    public int paymentType;
    public long paymentAmount;
    public String paymentStatus;
    public String transactionId;
    public String accountNumber;
    /** The gold loans of the last payment. */
    public final ArrayList<GoldLoan> myGoldLoans = new ArrayList<>();
    /** Dates a picker returned (from/to), the last one picked. */
    public String selectedFromDate;
    public String selectedToDate;
    // The sub-order / UPI part-payment state the dues card's observers keep.
    public String gatewaySubOrderId;
    public String rateInterest;
    public double maxLoanAmount;
    public int maxLoanDays;
    public String loanEligibilityStatus;
    public double totalLoanFromApi;
    public String loanStateFromApi;
    public int maxSubOrderValue;
    public String loanAmountText;
    public String loanEndDate;
    public boolean isLoanPaid;
    /**
     * Replaced as a whole by setLoanDueStatus.
     */
    public final ArrayList<Character> loanDueStatus = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so updateDashboardState's filtering and any change the
     * caller makes are seen on both sides.
     */
    public ArrayList<VLDashboardLoanList> getVehicleLoans() {
        return vlLoans;
    }

    public int getDashboardState() {
        return dashboardState;
    }

    public int getProductType() {
        return productType;
    }

    /** True while the home's data is loading. */
    public boolean homeLoading;

    /** Loads the home's data (offers answer and dashboard details); loadingState goes false after. */
    public final void refresh() {
        // One load at a time: the start's ask and the first resume's share it.
        if (homeLoading) {
            // Returns before touching loadingState, so a repeated call leaves the running load's
            // indicator alone.
            return;
        }
        // The flag is set before the launch, so any call that arrives before the load finishes
        // returns early. No method in this class clears it again.
        homeLoading = true;
        loadingState.setValue(true);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHomeData(this, null));
    }

    public final void initializeAppData() {
        // Goes through refresh, so it shares the homeLoading guard.
        refresh();
    }

    /**
     * Without the home's data the dashboard asks for it again; a server that doesn't answer sets the
     * maintenance state, which stops further asks.
     */
    public final void fetchMaintenanceConfig() {
        // Also goes through refresh, so it is ignored while a home load is running.
        refresh();
    }

    /** Reloads the dues of the product shown, as after a payment. */
    public final void refreshFreeLoans() {
        // Nothing is reloaded until a product has been chosen.
        if (productType != -1) {
            checkDues();
        }
    }

    public final void loadPendingTimerData() {
        // Same effect as refreshFreeLoans.
        refreshFreeLoans();
    }

    /** The dashboard details again (the products held, the personalised offers). */
    public final void initiateFetchMobileData(boolean showLoading) {
        // Not guarded by homeLoading, so it can run at the same time as a refresh.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchDashboardDetails(this, showLoading, null));
    }

    /** The dues of the selected product: gold loans (1, 8), EMI loans (2, 4, 7), SBL (6), vehicle (5). */
    public final void checkDues() {
        // The id is read before the switch. Product 6 goes through fetchSblDetails with the code
        // "6", and types outside the listed cases, such as 3 and -1, start nothing.
        String muthootId = userRepository.user.getMuthootId();
        switch (productType) {
            case 1:
            case 8:
                fetchUserLoans(muthootId);
                break;
            case 5:
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchVehicleLoans(this, null));
                break;
            case 2:
            case 4:
            case 6:
            case 7:
                fetchSblDetails(muthootId, String.valueOf(productType));
                break;
        }
    }

    public final void updateSectionVisibility() {
        // Publishes the current state, so it should follow updateDashboardState. Called before
        // that, it publishes the initial 4.
        loansState.setValue(dashboardState);
    }

    /** Gold-loan number as unit/product/number, e.g. "0101/GL/123". */
    public final String getGoldLoanNumber(GoldLoan loan) {
        return buildLoanId(loan);
    }

    public final double getSblDueAmount(SblDetailsListResponse loan) {
        // Product 6 uses the principal-and-interest formula, and every other type uses the EMI
        // formula. Example: principal 1000, interest 200, EMI 2000, two instalments and no charges
        // give 1200 for type 6 but 4000 otherwise.
        return productType == 6 ? calculateTotalDue(loan) : calculateEmiDue(loan);
    }

    /** The sum of the selected gold loans' payable amounts. */
    public final long getSelectedTotal() {
        // Reads selectedLoans and leaves totalDue untouched, unlike calculateTotalPayable.
        long total = 0;
        for (GoldLoan loan : selectedLoans) {
            total += calculatePayableAmount(loan);
        }
        return total;
    }

    /** 1 for a loan whose payment covers its interest and charges (paid in full), 2 below that (part paid). */
    public final int getPayStatus(GoldLoan loan) {
        // Interest is recomputed through LoanDurationUtils on each call. Example: interest 800 and
        // charges 50 give 1 for a payment of 850 and 2 for a payment of 849.
        return loan.getPayingAmount() >= LoanDurationUtils.calculateInterest(loan) + loan.getPayable_charges() ? 1 : 2;
    }

    /** Starts the instalment payment of a vehicle loan. */
    public final void initiatePayment(String loanNumber, double instalment) {
        // totalDue is set to the instalment before the task launches.
        totalDue = instalment;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitiateVlPayment(this, loanNumber, instalment, null));
    }

    public final void processSelectedDates(Intent data) {
        // getStringExtra returns null for a missing extra, so a result without one of the dates
        // clears the stored value.
        selectedFromDate = data.getStringExtra("from_date");
        selectedToDate = data.getStringExtra("to_date");
    }

    /** The ZIP product's scratch card: records the lead and answers with the card. */
    public final void callLeadscratchApi() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchScratchCard(this, null));
    }

    public final void setGatewaySubOrderId(String id) {
        gatewaySubOrderId = id;
    }

    /** Opens the sub-order's payment: the server answers with the page to pay on. */
    public final void createPayment(String orderId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateSubOrderPayment(this, orderId, null));
    }

    public final void triggerUpiServices() {
        // Does nothing until setGatewaySubOrderId has stored an id.
        if (gatewaySubOrderId != null) {
            createPayment(gatewaySubOrderId);
        }
    }

    public final void fetchGoldLoanCalcValues(GoldLoanCalcValues values) {
        // Both values must be present. Type 2 always takes the product branch, so the market rate
        // must parse as a whole number: an amount of 2.0 with "6000" gives "12000.0", with a safe
        // value of "11800.0".
        if (values.getMarketRate() != null && values.getAmount() != null) {
            updateLoanValues(values.getAmount(), values.getMarketRate(), 2);
        }
    }

    /** Keeps the gold loans whose paying amount is above zero as the ones to pay. */
    public final void fetchPositiveValues(ArrayList<GoldLoan> loans) {
        // The previous selection is cleared first. Loans paying zero or a negative amount are left
        // out, and the list passed in is not modified.
        selectedLoans.clear();
        for (GoldLoan loan : loans) {
            if (loan.getPayingAmount() > 0) {
                selectedLoans.add(loan);
            }
        }
    }

    public final void setLoanDueStatus(java.util.List<Character> status) {
        // Copies the elements into the final list, so later changes to the caller's list do not
        // reach this one.
        loanDueStatus.clear();
        loanDueStatus.addAll(status);
    }

    /**
     * This setter and the ones after it only store their value; none of them validates the input
     * or starts a load.
     */
    public final void setRateInterest(String rate) {
        rateInterest = rate;
    }

    public final void updateMaxLoanAmount(double amount) {
        maxLoanAmount = amount;
    }

    public final void updateMaxLoanDays(int days) {
        maxLoanDays = days;
    }

    public final void setLoanEligibilityStatus(String status) {
        loanEligibilityStatus = status;
    }

    public final void setTotalLoanFromApi(double total) {
        totalLoanFromApi = total;
    }

    public final void setLoanStateFromApi(String state) {
        loanStateFromApi = state;
    }

    public final void updateMaxSubOrderValue(int value) {
        maxSubOrderValue = value;
    }

    public final void updateLoanAmound(String text) {
        loanAmountText = text;
    }

    public final void setLoanEndDateFromApi(String date) {
        loanEndDate = date;
    }

    public final void setIsLoanPaid(boolean paid) {
        isLoanPaid = paid;
    }
}
