package com.telmefen.imuthoot.ui.myloans;

import kotlinx.coroutines.BuildersKt;

import myloans.SubmitLeadAmount;
import myloans.SubmitPledgeJob;

import android.view.Menu;
import android.view.MenuInflater;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.data.api.response.BankDetailsData;
import com.telmefen.imuthoot.data.api.response.LoanRenewalDetailsResponse;
import com.telmefen.imuthoot.data.api.response.PersonalisedOffer;
import com.telmefen.imuthoot.data.api.response.Profile;
import com.telmefen.imuthoot.data.api.response.SblDetailsListResponse;
import com.telmefen.imuthoot.data.api.response.Scheme;
import com.telmefen.imuthoot.data.api.response.SchemeDetailsResponse;
import com.telmefen.imuthoot.data.api.response.TopupChargeResponse;
import com.telmefen.imuthoot.data.model.GoldLoan;
import com.telmefen.imuthoot.data.model.TempOfferClass;

import validation.InputValidator;

import h5.AppConfig;
import utils.ViewUtils;

import repository.UserRepository;

import java.math.BigDecimal;
import java.util.ArrayList;

import kotlin.UninitializedPropertyAccessException;

import providers.DependencyProvider;

import loanutils.LoanDurationUtils;

import result.Outcome;

import myloans.MyLoansCall;
import com.telmefen.imuthoot.data.api.response.PledgeOtpResponse;
import com.telmefen.imuthoot.data.api.response.BankAccountsResponse;
import com.telmefen.imuthoot.data.api.request.LoanRenewalDetailsRequest;
import com.telmefen.imuthoot.data.api.request.TopupChargesRequest;
import com.telmefen.imuthoot.ui.myloans.goldloan.loanrenew.RenewalUnit;
import androidx.lifecycle.LiveData;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class MyLoansViewModel extends ViewModel {
   public final UserRepository userRepository;
   /** The same repository under the name the result screens read it by. */
   public final UserRepository repository;
   public final UserRepository userSession;
   public final InputValidator pledgeRepository;
   public final DependencyProvider resourcesProvider;
   public String selectedLoanNumber;
   public GoldLoan selectedLoan;
   public GoldLoan renewalLoan;
   public GoldLoan closureLoan;
   public GoldLoan topupLoan;
   public String customerName;
   public String bankName;
   public String accountNumber;
   public String ifscCode;
   public String branchName;
   public SchemeDetailsResponse closureDetails;
   public SchemeDetailsResponse renewalDetails;
   public Scheme selectedScheme;
   public Scheme selectedTopupScheme;
   public int pageIndex;
   public int pageSize;
   public final MutableLiveData<Outcome<Object>> loanDetailsLiveData;
   public final MutableLiveData<Outcome<Object>> offersLiveData;
   public final MutableLiveData errorLiveData;
   public String loanAmountText;
   public String interestText;
   public String chargesText;
   public String totalText;
   public Menu menu;
   public MenuInflater menuInflater;
   public BankDetailsData bankDetails;
   public String pledgeFormNumber;
   public boolean isPlSelected;
   public boolean isSblSelected;
   public boolean isInstaPlSelected;
   public SblDetailsListResponse selectedSBLDetails;
   public SblDetailsListResponse selectedPLDetails;
   public SblDetailsListResponse selectedInstaPlDetails;
   public BankDetailsData selectedBankDetails;
   public LoanRenewalDetailsResponse loanRenewalDetails;
   public boolean isOfferAccepted;
   public double additionalCharges;
   public final MutableLiveData renewalLiveData;
   public final MutableLiveData closureLiveData;
   public final MutableLiveData<Outcome<Object>> topupLiveData;
   public TopupChargeResponse topupCharge;
   public final MutableLiveData<Outcome<BankAccountsResponse>> bankLiveData;
   public final MutableLiveData<Outcome<Object>> instaPlLiveData;
   public boolean isRenewalInProgress;
   public final MutableLiveData<Outcome<PledgeOtpResponse>> pledgeLiveData;
   public final MutableLiveData profileLiveData;
   public final MutableLiveData statusLiveData;
   public final MutableLiveData<Boolean> progressLiveData;
   public final MutableLiveData<String> messageLiveData;
   public boolean hasPendingRenewal;

   public MyLoansViewModel(UserRepository userRepository, InputValidator pledgeRepository, DependencyProvider resourcesProvider) {
      super();
      this.userRepository = userRepository;
      this.authRepository = userRepository;
      this.repository = userRepository;
      this.userSession = userRepository;
      this.pledgeRepository = pledgeRepository;
      this.resourcesProvider = resourcesProvider;
      this.selectedLoanNumber = "";
      // Each loan field gets its own empty GoldLoan rather than null or one shared instance.
      GoldLoan emptyLoan = new GoldLoan(null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, 0, 0L, 0, 0, null, null, 0, 0L, false, false, null, null, null, 0, null, null, null, -1, 1073741823, null);
      this.selectedLoan = emptyLoan;
      emptyLoan = new GoldLoan(null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, 0, 0L, 0, 0, null, null, 0, 0L, false, false, null, null, null, 0, null, null, null, -1, 1073741823, null);
      this.renewalLoan = emptyLoan;
      emptyLoan = new GoldLoan(null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, 0, 0L, 0, 0, null, null, 0, 0L, false, false, null, null, null, 0, null, null, null, -1, 1073741823, null);
      this.closureLoan = emptyLoan;
      emptyLoan = new GoldLoan(null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, 0, 0L, 0, 0, null, null, 0, 0L, false, false, null, null, null, 0, null, null, null, -1, 1073741823, null);
      this.topupLoan = emptyLoan;
      this.customerName = "";
      this.bankName = "";
      this.accountNumber = "";
      this.ifscCode = "";
      this.branchName = "";
      // Both detail fields start as non-null empty responses. The later sums read them through
      // String.valueOf.
      this.closureDetails = new SchemeDetailsResponse(null, null, null, null, null, 31, null);
      this.renewalDetails = new SchemeDetailsResponse(null, null, null, null, null, 31, null);
      // selectedTopupScheme, topupCharge and the detail and bank fields stay null until assigned.
      Scheme emptyScheme = new Scheme(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
      this.selectedScheme = emptyScheme;
      this.loanDetailsLiveData = new MutableLiveData();
      this.offersLiveData = new MutableLiveData();
      this.errorLiveData = new MutableLiveData();
      this.loanAmountText = "";
      this.interestText = "";
      this.chargesText = "";
      this.totalText = "";
      this.renewalLiveData = new MutableLiveData();
      this.closureLiveData = new MutableLiveData();
      this.topupLiveData = new MutableLiveData();
      this.bankLiveData = new MutableLiveData();
      this.instaPlLiveData = new MutableLiveData();
      this.pledgeLiveData = new MutableLiveData();
      new MutableLiveData();
      this.profileLiveData = new MutableLiveData();
      this.statusLiveData = new MutableLiveData();
      this.progressLiveData = new MutableLiveData();
      this.messageLiveData = new MutableLiveData();
   }

   public static String formatTotalPayable(GoldLoan goldLoan) {
      // This is the BigDecimal sum of the duration from LoanDurationUtils and the payable charges.
      // It does not include the principal.
      String total = (new BigDecimal(0)).add(new BigDecimal(LoanDurationUtils.getDurationInDays(goldLoan))).add(new BigDecimal(goldLoan.getPayable_charges())).toString();
      return total;
   }

   public static String formatPrincipal(GoldLoan goldLoan) {
      BigDecimal zero = new BigDecimal(0);
      // A null payable principal throws NullPointerException when it is unboxed by longValue.
      Long payablePrincipal = goldLoan.getPayable_principal();
      // A long converts to BigDecimal exactly, so 25000 gives "25000" with no fraction.
      String principal = zero.add(new BigDecimal(payablePrincipal.longValue())).toString();
      return principal;
   }

   public static String formatPrincipalWithCharges(GoldLoan goldLoan) {
      BigDecimal zero = new BigDecimal(0);
      Long payablePrincipal = goldLoan.getPayable_principal();
      // This is the principal plus the same two terms summed by formatTotalPayable.
      String total = zero.add(new BigDecimal(payablePrincipal.longValue())).add(new BigDecimal(LoanDurationUtils.getDurationInDays(goldLoan))).add(new BigDecimal(goldLoan.getPayable_charges())).toString();
      return total;
   }

   public final void submitLeadAmount(String leadAmount) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitLeadAmount(this, leadAmount, null));
   }

   /** Whether the repayment was of an InstaOD loan (the result screen's events name it). */
   public boolean isInstaOd;
   /** The repayment result screen's streams: the loans loaded again, the answers to its feedback and to its scratch card. */
   public final MutableLiveData<Object> loansLiveData = new MutableLiveData<>();
   public final MutableLiveData<Object> feedbackLiveData = new MutableLiveData<>();
   public final MutableLiveData<Object> scratchCardLiveData = new MutableLiveData<>();

   /** The offer banners the result screens show (a new list each call, empty when none came). */
   public static ArrayList getBannerList() {
      return AppConfig.offerBanners == null ? new ArrayList<>() : new ArrayList<>(AppConfig.offerBanners);
   }

   public static ArrayList buildTempOffers() {
      ArrayList offers = new ArrayList<>();
      // The list is read fresh from AppConfig on every call, and a new list is returned each time.
      ArrayList personalisedOffers = AppConfig.personalisedOffers;

      for (PersonalisedOffer offer : (ArrayList<PersonalisedOffer>)personalisedOffers) {
         Double offerAmount = offer.getOffer_amount();
         // A missing amount counts as 0, so the offer is dropped by the positive-amount check
         // below.
         if (offerAmount == null) {
            offerAmount = 0.0D;
         }

         if (offer.getProject_id() != null) {
            Integer projectId = offer.getProject_id();
            // Only offers of project 6 with a positive amount are shown
            if (projectId != null && projectId == 6 && offerAmount > 0.0D) {
               String heading = ViewUtils.sanitize(offer.getOfferheading());
               // Double.toString keeps a fraction, so 5000.0 gives "5000.0" and not "5000".
               String amount = offerAmount.toString();
               String subheading = ViewUtils.sanitize(offer.getOffersubheading());
               String caption = ViewUtils.sanitize(offer.getCaptiontext());
               String buttonLabel = ViewUtils.sanitize(offer.getButtonlabel());
               Integer offerProjectId = offer.getProject_id();
               int projectIdValue;
               if (offerProjectId != null) {
                  projectIdValue = offerProjectId;
               } else {
                  projectIdValue = 0;
               }

               offers.add(new TempOfferClass(heading, amount, subheading, caption, buttonLabel, projectIdValue, offer.is_click_enabled(), offer.getPage_type(), offer.getPage_url(), offer.getFile_name(), offer.getAppl_page_no()));
            }
         }
      }

      return offers;
   }

   public final String getLoanDisplayId(GoldLoan goldLoan) {
      // The result has the form unit_code/ptype_short_name/loan_number. A null unit code makes the
      // StringBuilder constructor throw NullPointerException. Null later parts are appended as the
      // text "null".
      String displayId = (new StringBuilder(goldLoan.getUnit_code())).append("/").append(goldLoan.getPtype_short_name()).append("/").append(goldLoan.getLoan_number()).toString();
      return displayId;
   }

   public final SblDetailsListResponse getSelectedInstaPlDetails() {
      // This throws until the field is assigned, so callers must set the selection first. The same
      // holds for the PL and SBL getters below.
      SblDetailsListResponse details = this.selectedInstaPlDetails;
      if (details != null) {
         return details;
      } else {
         throw new UninitializedPropertyAccessException("selectedInstaPlDetails has not been initialized");
      }
   }

   public final SblDetailsListResponse getSelectedPLDetails() {
      SblDetailsListResponse details = this.selectedPLDetails;
      if (details != null) {
         return details;
      } else {
         throw new UninitializedPropertyAccessException("selectedPLDetails has not been initialized");
      }
   }

   public final SblDetailsListResponse getSelectedSBLDetails() {
      SblDetailsListResponse details = this.selectedSBLDetails;
      if (details != null) {
         return details;
      } else {
         throw new UninitializedPropertyAccessException("selectedSBLDetails has not been initialized");
      }
   }

   public final double calculateClosureAmount() {
      // A null payable principal throws NullPointerException when it is unboxed.
      Long payablePrincipal = this.closureLoan.getPayable_principal();
      // Interest and charges are parsed as doubles, so a null value ("null") throws
      // NumberFormatException. For example, 120 + 10000 + 50.5
      // + 20 gives 10190.5.
      return Double.parseDouble(String.valueOf(this.closureDetails.getPayableinterest())) + payablePrincipal.longValue() + Double.parseDouble(String.valueOf(this.closureDetails.getOtherchargesclosure())) + Double.parseDouble(String.valueOf(this.closureDetails.getServicechargeclosure()));
   }

   public final boolean isProfileExpired() {
      // Profile expiry is read from the session held by the user repository.
      Profile profile = this.userRepository.session.getProfile();
      String daysToExpire;
      if (profile != null) {
         daysToExpire = profile.getDays_to_expire();
      } else {
         daysToExpire = null;
      }

      // A missing profile or a null or empty value gives false. The value "0" is not expired and
      // "-1" is. Non-numeric text throws NumberFormatException.
      return daysToExpire != null && daysToExpire.length() != 0 && Integer.parseInt(daysToExpire) < 0;
   }

   public final String getTotalPayableAmount() {
      Long payablePrincipal = this.closureLoan.getPayable_principal();
      // Unlike calculateClosureAmount, this adds additionalCharges and parses interest as a
      // double, so fractional interest is accepted. String.valueOf of a double keeps ".0", so
      // 10190 gives "10190.0".
      double total = payablePrincipal.longValue() + this.additionalCharges + Double.parseDouble(String.valueOf(this.closureDetails.getOtherchargesclosure())) + Double.parseDouble(String.valueOf(this.closureDetails.getServicechargeclosure())) + Double.parseDouble(String.valueOf(this.closureDetails.getPayableinterest()));
      return String.valueOf(total);
   }

   public final void submitPledgeJob(String jobId, String pledgeForm, String pledgeId, String pledgeStatus, long requestAmount) {
      // SubmitPledgeJob takes its arguments in a different order from this method: status, job id,
      // amount, pledge id, then form. Keep that mapping if either signature changes.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitPledgeJob(this, pledgeStatus, jobId, requestAmount, pledgeId, pledgeForm, null));
   }

   // ---- written from the my-loans screens' calls ----

   /** The transaction the details screen started (1 top-up, 2 renew, 3 none, 4 withdraw, 5 IPL renew); the renewal details read it as their journey. */
   public int transactionType;
   public GoldLoan withdrawLoan = GoldLoan.empty();
   public GoldLoan iplRenewLoan = GoldLoan.empty();
   /** The renewal scheme chosen on the renewal details, which the OTP confirms. */
   public Scheme selectedRenewScheme;
   /** The linked customer whose loans are shown (isSblSelected is set then). */
   public String linkedCustomerId;
   /** The branch the PayGov renewal is made at, and whether the customer's mobile number is verified. */
   public RenewalUnit selectedUnit;
   public boolean mobileVerified = true;
   /** The renewal's and the top-up's last request and answer, cleared when a renewal starts. */
   public LoanRenewalDetailsRequest renewalRequest;
   public LoanRenewalDetailsResponse renewalResponse;
   public TopupChargesRequest topUpRequest;
   public TopupChargeResponse topUpResponse;
   /** The customer's bank accounts, as the bank list came back. */
   public List<BankDetailsData> allBankDetails = new ArrayList<>();

   public int getJourneyType() {
      return transactionType;
   }

   /** The loan being renewed with IPL (the IPL renewal screen's loan). */
   public GoldLoan getSelectedGoldLoan() {
      return iplRenewLoan;
   }

   /** The loan the top-up screens show (the one chosen on its details). */
   public GoldLoan getLoanDetails() {
      return selectedLoan;
   }

   public UserRepository getUserSession() {
      return userRepository;
   }

   /** The session, as the withdrawal reads it. */
   public UserRepository authRepository;

   /** A customer paying through quick pay: the result screens then offer no way back to the list. */
   public boolean isPersonalLoan() {
      return isPlSelected;
   }

   /** isPlSelected as the repay screens read it (no "back to my loans" button text); kept by syncQuickPay. */
   public boolean skipResultButtonText;
   public boolean skipButtonText;
   public boolean hideResultButtonText;

   /** Copies isPlSelected (set by the activity from its intent) to the names the repay screens read. */
   public void syncQuickPay() {
      skipResultButtonText = isPlSelected;
      skipButtonText = isPlSelected;
      hideResultButtonText = isPlSelected;
   }

   /** Another customer's loans are shown. */
   public boolean isLinkedAccount() {
      return isSblSelected;
   }

   /** Paying gold loans is switched off for this customer (page 34); the details screen also needs page 35. */
   public boolean isPayDisabled() {
      return userRepository.isFeatureDisabled(34);
   }

   public boolean isRepayDisabled() {
      return userRepository.isFeatureBlocked(35);
   }

   /** Top-up and renewal need KYC done. */
   public boolean isKycIncomplete() {
      return !userRepository.isEKyc();
   }

   public LiveData<Long> getLoansRefresh() {
      return userRepository.loansRefresh;
   }

   public String loanTitle(GoldLoan goldLoan) {
      return getLoanDisplayId(goldLoan);
   }

   /** What closes the loan now: principal, interest and charges. */
   public String closureAmount(GoldLoan goldLoan) {
      return formatPrincipalWithCharges(goldLoan);
   }

   public String getOutstandingAmount(GoldLoan goldLoan) {
      return formatPrincipal(goldLoan);
   }

   public long getPayableWithPrincipal(GoldLoan goldLoan) {
      return Long.parseLong(formatPrincipalWithCharges(goldLoan));
   }

   public long getPayableWithoutPrincipal(GoldLoan goldLoan) {
      return Long.parseLong(formatTotalPayable(goldLoan));
   }

   public String getLoanProductCode(GoldLoan goldLoan) {
      return goldLoan.getPtype_short_name();
   }

   /** Schedules the pending-transaction reminder for the loan being closed, under the tag. */
   public void scheduleWorkerRequests(MyLoansActivity activity, String workerTag) {
      MyLoansActivity.scheduleLoanNotification(String.valueOf(closureLoan.getUnit_code()), String.valueOf(closureLoan.getPtype_short_name()),
            String.valueOf(closureLoan.getLoan_number()), workerTag);
   }

   /** The bank accounts the customer linked; the first is the one the money goes to until another is picked. */
   public void loadAllBankDetails(List<BankDetailsData> banks) {
      allBankDetails = new ArrayList<>(banks);
      if (bankDetails == null && !banks.isEmpty()) {
         bankDetails = banks.get(0);
      }
   }

   /** Confirms a renewal with the OTP (the renewal details and scheme chosen before); the answer goes to loanDetailsLiveData. */
   public void submitRenewConfirm(GoldLoan loan, Scheme scheme, LoanRenewalDetailsResponse details, String customerId, String otp) {
      launch(new MyLoansCall(this, MyLoansCall.RENEW_CONFIRM, new Object[]{loan, scheme, details, customerId, otp}, null));
   }

   /** Confirms a top-up of the loan with the OTP: the amount to the bank account, the closure charges and the total; the answer goes to topupLiveData. */
   public void submitTopupConfirm(GoldLoan loan, BankDetailsData bank, Scheme scheme, TopupChargeResponse charges,
                                  String otherCharges, String serviceCharges, String totalPayable, String otp) {
      launch(new MyLoansCall(this, MyLoansCall.TOPUP_CONFIRM,
            new Object[]{loan, bank, scheme, charges, otherCharges, serviceCharges, totalPayable, otp}, null));
   }

   /** Confirms the new loan's top-up (the pledge form issued before) with the OTP; the answer goes to instaPlLiveData. */
   public void submitTopupConfirmNewLoan(String otp, int pageIndex) {
      launch(new MyLoansCall(this, MyLoansCall.NEW_LOAN_CONFIRM, new Object[]{otp, pageIndex}, null));
   }

   /** A new OTP for the renewal or top-up of the loan with this number; where it went goes to messageLiveData. */
   public void resendRenewOtp(long loanNumber) {
      launch(new MyLoansCall(this, MyLoansCall.LOAN_OTP, loanNumber, null));
   }

   public void resendOtp(long loanNumber) {
      launch(new MyLoansCall(this, MyLoansCall.LOAN_OTP, loanNumber, null));
   }

   /** A pledge form and its OTP for the customer at the bank; the answer goes to pledgeLiveData. */
   public void resendPledgeOtp(String customerId, String bank) {
      launch(new MyLoansCall(this, MyLoansCall.PLEDGE_OTP, new Object[]{customerId, bank}, null));
   }

   /** A new OTP for the pledge form with this number. */
   public void resendNewLoanOtp(String formNumber) {
      launch(new MyLoansCall(this, MyLoansCall.PLEDGE_OTP, new Object[]{userRepository.user.getCustomerId(), bankName, formNumber}, null));
   }

   private void launch(MyLoansCall call) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, call);
   }
}
