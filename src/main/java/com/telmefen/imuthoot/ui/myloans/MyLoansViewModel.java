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
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class MyLoansViewModel extends ViewModel {
   public final UserRepository userRepository;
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
   public final MutableLiveData loanDetailsLiveData;
   public final MutableLiveData offersLiveData;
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
   public final MutableLiveData topupLiveData;
   public TopupChargeResponse topupCharge;
   public final MutableLiveData bankLiveData;
   public final MutableLiveData instaPlLiveData;
   public boolean isRenewalInProgress;
   public final MutableLiveData pledgeLiveData;
   public final MutableLiveData profileLiveData;
   public final MutableLiveData statusLiveData;
   public final MutableLiveData progressLiveData;
   public final MutableLiveData messageLiveData;
   public boolean hasPendingRenewal;

   public MyLoansViewModel(UserRepository userRepository, InputValidator pledgeRepository, DependencyProvider resourcesProvider) {
      super();
      this.userRepository = userRepository;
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
      // Interest is parsed as a long, so a fractional or null value ("null") throws
      // NumberFormatException. The charges are parsed as doubles. For example, 120 + 10000 + 50.5
      // + 20 gives 10190.5.
      return Long.parseLong(String.valueOf(this.closureDetails.getPayableinterest())) + payablePrincipal.longValue() + Double.parseDouble(String.valueOf(this.closureDetails.getOtherchargesclosure())) + Double.parseDouble(String.valueOf(this.closureDetails.getServicechargeclosure()));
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
}
