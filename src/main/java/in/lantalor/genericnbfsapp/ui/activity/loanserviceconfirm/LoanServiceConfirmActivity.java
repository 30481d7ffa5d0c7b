/*
 * Confirms either a cash withdrawal against a loan (serviceType 0) or a top-up of an existing loan
 * (serviceType 1), and lets the user choose how the money is paid out: bank account
 * (transactionType 0), IMT to a named person (1) or a stored card (2). onCreate reads the loan,
 * bank list and top-up from the intent extras, builds the summary list and bank spinner, and then
 * radio-button changes switch which payout views are visible. onConfirm and submitWithdrawal
 * validate the chosen mode and hand the selection to the injected presenter. Results come back
 * through public methods such as setVisaCards, setProcessing, showOtpDialog,
 * onPledgeReportReceived and onOtpVerifiedReceipt, and the success dialogs finish with
 * RESULT_FIRST_USER. A top-up also stores reminder JSON under "loanTopUpReminder" and schedules a
 * delayed worker, and both are cleared on error or once a pledge report arrives.
 */
package in.lantalor.genericnbfsapp.ui.activity.loanserviceconfirm;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;

import com.afollestad.materialdialogs.MaterialDialog;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import nbfs.app.core.ui.activity.loanservice.LoanServiceConfirmModule;
import nbfs.app.core.ui.activity.loanservice.LoanServicePresenter;
import app.core.common.util.FormatUtils;
import nbfs.app.core.util.PdfViewer;
import nbfs.app.core.util.UserSession;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.request.CreateOglLoanRequest;
import in.lantalor.genericnbfsapp.data.api.request.WithdrawRequest;
import in.lantalor.genericnbfsapp.data.api.response.BankDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.Banks;
import in.lantalor.genericnbfsapp.data.api.response.GenerateAadharOtpResponse;
import in.lantalor.genericnbfsapp.data.api.response.MVisaCardsResponse;
import in.lantalor.genericnbfsapp.data.api.response.PledgeReportResponse;
import in.lantalor.genericnbfsapp.data.model.IMTDetails;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.data.model.TopUp;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.service.TopUpReminderWorker;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.adapter.LoanDetailItem;
import in.lantalor.genericnbfsapp.ui.fragment.OTPDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;

import z.sye.space.library.PageStateLayout;

/**
 * Shows Details of the user like name, address and amount for confirmation of withdrawal
 */
public class LoanServiceConfirmActivity extends AbstractBaseAppCompatActivity implements RadioGroup.OnCheckedChangeListener {

  /**
   * Payout mode: 0 bank account, 1 IMT details form, 2 stored card. It decides which views are
   * visible and which request onConfirm and submitWithdrawal build.
   */
  public int transactionType = 0;
  /**
   * Spinner position, where 0 is the disabled hint row, so the chosen bank is bankDetails.bank at
   * selectedBankIndex - 1. A value of 0 means no account has been picked yet.
   */
  public int selectedBankIndex = 0;
  /**
   * Assigned only by setVisaCards, and only for a non-empty list; showVisaCardDetails searches it.
   */
  public List<MVisaCardsResponse> visaCards;
  /**
   * First card whose card_typeid matches in showVisaCardDetails; onConfirm refuses the card mode
   * while this is null.
   */
  public MVisaCardsResponse selectedVisaCard;
  /**
   * While true, onBackPressed does nothing; setProcessing sets and clears it and onOtpCancelled
   * clears it.
   */
  public boolean processing;
  /**
   * Kept as a field so the OTP listener and onOtpVerifiedReceipt can dismiss the dialog later.
   */
  public OTPDialogFragment otpDialog;

  @BindView(R.id.bank_details)
  public RecyclerView bankDetailsRV;

  @BindView(R.id.confirm_details)
  public RecyclerView confirmDetailsRV;

  @BindView(R.id.toolbar)
  public Toolbar toolbar;

  @BindView(R.id.transaction_mode_group)
  public RadioGroup transactionMode;

  @BindView(R.id.bank_acc_spinner)
  public Spinner bankAccSpinner;
  @BindView(R.id.transaction_type_bank)
  public RadioButton bankRadioButton;

  @BindView(R.id.transaction_type_imt)
  public RadioButton imtRadioButton;
  @BindView(R.id.imt_details)
  public LinearLayout imtDetails;

  @BindView(R.id.mVisaCardDetails)
  public RecyclerView mVisaRecyclerView;

  @BindView(R.id.muthoot_visa_card)
  public RadioButton mvisaRadioButton;

  @BindView(R.id.name_input_layout)
  public TextInputLayout nameLayout;

  @BindView(R.id.name)
  public TextInputEditText name;

  @BindView(R.id.address1)
  public TextInputEditText address1;
  @BindView(R.id.city)
  public TextInputEditText city;
  @BindView(R.id.pincode)
  public TextInputEditText pincode;
  @BindView(R.id.mobile)
  public TextInputEditText mobile;

  @BindView(R.id.service_charge_text)
  public TextView serviceChargeTV;

  /**
   * The injected fields stay null until setupViews runs the injection, and onCreate uses
   * pageStateLayout and the presenter straight away.
   */
  @Inject
  public PageStateLayout pageStateLayout;

  @Inject
  public LinearLayoutManager confirmLayoutManager;
  @Inject
  public DefaultItemAnimator confirmItemAnimator;

  @Inject
  public LinearLayoutManager listLayoutManager;
  @Inject
  public DefaultItemAnimator bankItemAnimator;

  public FastItemAdapter<LoanDetailItem> bankAdapter;
  public FastItemAdapter<LoanDetailItem> visaAdapter;

  /**
   * True when the IMT payout goes to the loan holder ("Yes" in the beneficiary dialog), false for
   * another beneficiary; copied into IMTDetails by buildImtDetails.
   */
  public boolean isCustomer;

  @Inject
  public LoanServicePresenter presenter;
  @Inject
  public UserSession sessionManager;
  @Inject
  public UserSession userSession;
  @Inject
  public SharedPreferences preferences;

  /**
   * Text form of the WITHDRAWALAMOUNT extra, read only when serviceType is 0.
   */
  public String withdrawalAmount;
  public Loan loan;
  public BankDetailsResponse bankDetails;
  /**
   * From the "SERVICE" extra, defaulting to 0 (withdrawal); 1 selects the top-up flow that reads
   * topUp.
   */
  public int serviceType;
  public TopUp topUp;

  public LoanServiceConfirmActivity() {
  }

  @Override
  public void setupViews() {
    // Builds a LoanServiceConfirmModule around this activity and injects the @Inject fields from
    // the user component.
    NBFSApplication.getInstance(this).getUserComponent().withModule(new LoanServiceConfirmModule(this)).inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    // The layout is inflated without a parent and handed to pageStateLayout.
    // ButterKnife.bind(this) then looks up the @BindView ids in the activity's content, so it runs
    // only after that hand-off.
    View layout = LayoutInflater.from(this).inflate(R.layout.activity_withdraw_confirm, null, false);
    pageStateLayout.e(this, layout);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(R.string.my_loan_payment_confirm);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    // readIntentExtras must run before populateConfirmDetails, because it fills serviceType, loan,
    // topUp and bankDetails, which the summary rows and setupBankList read.
    transactionMode.setOnCheckedChangeListener(this);
    readIntentExtras();
    populateConfirmDetails();
    // The address field takes at most 40 characters that also pass alphanumericFilter; the city
    // field gets the shared applyInputFilters treatment.
    address1.setFilters(new InputFilter[]{alphanumericFilter, new InputFilter.LengthFilter(40)});
    applyInputFilters(city);
  }

  /**
   * Handles back arrow click events
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    switch (id) {
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Checks the chosen payout mode and passes it to presenter.submitTopUp, with 3 as a fixed
   * argument; the request itself is built in submitWithdrawal.
   */
  @OnClick(R.id.btn_confirm)
  public void onConfirm() {
    clearErrors();
    // In bank mode, a spinner still on its hint row (index 0) stops here; the other modes ignore
    // selectedBankIndex.
    if (selectedBankIndex == 0 && transactionType == 0) {
      showSnackbarResource(R.string.myloans_select_account);
      return;
    }
    Banks selectedBank = null;
    if (transactionType == 0) {
      // Spinner positions are shifted by the hint row: position 2 maps to bank.get(1). The
      // selected bank stays null in the IMT and card modes.
      selectedBank = bankDetails.bank.get(selectedBankIndex - 1);
    }

    if (transactionType == 1) {
      IMTDetails imtDetails = buildImtDetails();
      // The presenter validates the form; when it fails, the per-field errors it holds are shown
      // and nothing is submitted.
      if (!presenter.validateImtDetails(imtDetails)) {
        showFieldErrors(presenter.getFieldErrors());
        return;
      }
    }

    if (serviceType == 1) {
      // A top-up goes through only when the net amount parses above zero. For example, a netAmount
      // of "0.00" shows the snackbar instead. The card fields are passed as "0".
      if (Double.parseDouble(topUp.netAmount()) > 0) {
        presenter.submitTopUp(topUp.transferred_amount, 3, selectedBank, loan, true, topUp, transactionType, "0", "0", "0");
      } else {
        showSnackbarMessage("Net Topup Amount should be greater than 0");
      }

    } else {
      // For a withdrawal, the three card values default to "0". In card mode they become the
      // profile's customerid (when present) and the selected card's type id and identifier.
      String visaId = "0", visaTypeID = "0", visaCardNo = "0";
      User.Profile profile = sessionManager.getUser().profile;
      if (profile != null && profile.customerid != null && transactionType == 2) {
        visaId = profile.customerid;
      }
      if (transactionType == 2) {
        if (selectedVisaCard == null) {
          showSnackbarMessage("No matching card found for this loan");
          return;
        }
        visaTypeID = selectedVisaCard.card_typeid;
        visaCardNo = selectedVisaCard.card_identifier;
      }

      presenter.submitTopUp(withdrawalAmount, 3, selectedBank, loan, false, topUp, transactionType, visaId, visaTypeID, visaCardNo);
    }

  }

  /**
   * Gives the list its own new FastItemAdapter on every call; populateConfirmDetails uses it for
   * the summary rows.
   */
  public  void setupConfirmList(List<LoanDetailItem> loanDetailItemList, RecyclerView listRV, LinearLayoutManager listLayoutManager, DefaultItemAnimator itemAnimator) {
    listRV.setLayoutManager(listLayoutManager);
    listRV.setItemAnimator(itemAnimator);
    FastItemAdapter<LoanDetailItem> adapter = new FastItemAdapter<>();
    listRV.setAdapter(adapter);
    adapter.add(loanDetailItemList);
  }

  @Override
  public void onBackPressed() {
    // While a submission is running, back presses are swallowed, so the screen stays until
    // setProcessing(false) or onOtpCancelled clears the flag.
    if (!processing){
      super.onBackPressed();
    }
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.transaction_type_bank:
        // resetTransactionMode sets transactionType to 0 before checking the bank button, so the
        // callback it triggers returns here instead of resetting again.
        if (transactionType == 0) {
          return;
        }
        resetTransactionMode();
        break;
      case R.id.transaction_type_imt:
        // The mode is set before the dialog is answered. "Yes" prefills the form with the holder's
        // details, and "No" clears it for another beneficiary; both show imtDetails.
        transactionType = 1;
        showAlertDialog(null, getString(R.string.imt_beneficiary), false, R.string.yes, (dialog, which) ->
            onImtBeneficiaryYes(dialog, which), R.string.no, (dialog, which) ->
            onImtBeneficiaryNo(dialog, which));
        return;
      case R.id.muthoot_visa_card:
        // The card payout is not offered for a top-up, so the choice falls back to bank mode and a
        // notice is shown.
        if (serviceType == 1) {
          transactionType = 0;
          resetTransactionMode();
          showAlertDialog(null, getString(R.string.comming_soon), true, R.string.ok, (dialog, which) -> {
          }, 0, null);
          break;
        } else {
          transactionType = 2;
        }
        bankAccSpinner.setVisibility(View.GONE);
        bankDetailsRV.setVisibility(View.GONE);
        imtDetails.setVisibility(View.GONE);
        // A card type of "3/5" resolves to "5" when the scheme short name is "atm" (case ignored),
        // and otherwise to "3". For example, "3/5" with "ATM" looks up cards of type "5". Any
        // other value, including null, is searched as it is, and null matches no card.
        if (loan.card_typeid != null) {
          if (loan.card_typeid.equalsIgnoreCase("3/5")) {
            String visaType = "3";
            if (loan.pTypeSHortName.equalsIgnoreCase("atm")) {
              visaType = "5";
            }
            showVisaCardDetails(visaType);
            break;
          }
        }

        showVisaCardDetails(loan.card_typeid);
        break;

    }

  }

  /**
   * Returns to the initial bank state with no account chosen. Checking the bank button fires
   * onCheckedChanged, which returns at once because transactionType is already 0.
   */
  public final void resetTransactionMode() {
    transactionType = 0;
    selectedBankIndex = 0;
    bankRadioButton.setChecked(true);
    bankAccSpinner.setSelection(0);
    bankAccSpinner.setVisibility(View.VISIBLE);
    bankDetailsRV.setVisibility(View.GONE);
    imtDetails.setVisibility(View.GONE);
    mVisaRecyclerView.setVisibility(View.GONE);
  }

  public void setupBankSpinner() {
    // The array has one more slot than there are banks, for the hint. For example, two banks give
    // [hint, first bank name, second bank name].
    String[] bankNames = new String[bankDetails.bank.size() + 1];
    bankNames[0] = getString(R.string.myloans_select_account);
    for (int bankIndex = 0; bankIndex < bankDetails.bank.size(); bankIndex++) {
      bankNames[bankIndex + 1] = bankDetails.bank.get(bankIndex).bankName;
    }

    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
        android.R.layout.simple_spinner_item, bankNames) {
      @Override
      public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        TextView tv = (TextView) view;
        if (position == 0) {
          // Set the hint text color gray
          tv.setTextColor(Color.GRAY);
        } else {
          tv.setTextColor(Color.BLACK);
        }
        return view;
      }

      @Override
      public boolean isEnabled(int position) {
        // Position 0 is disabled so the hint can never be chosen.
        if (position == 0) {
          // Disable the first item from Spinner
          // First item will be use for hint
          return false;
        } else {
          return true;
        }
      }
    };
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    bankAccSpinner.setAdapter(adapter);
    bankAccSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
        // Position 0 is the hint: it neither changes selectedBankIndex nor shows details.
        if (position > 0) {
          selectedBankIndex = position;
          showBankDetails(bankDetails.bank.get(selectedBankIndex - 1));
          bankDetailsRV.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> arg0) {
      }
    });
  }

  /**
   * bankAdapter is created before the spinner is set up, because the spinner's selection listener
   * writes into it through showBankDetails.
   */
  public final void setupBankList() {
    bankDetailsRV.setLayoutManager(new LinearLayoutManager(this));
    bankDetailsRV.setItemAnimator(new DefaultItemAnimator());
    bankAdapter = new FastItemAdapter<>();
    bankDetailsRV.setAdapter(bankAdapter);

    setupBankSpinner();
  }

  /**
   * Replaces the bank detail list with four rows: bank name, account number, IFSC code and branch
   * name.
   */
  public final void showBankDetails(Banks bankDetail) {
    List<LoanDetailItem> loanDetailItemList = new ArrayList<>();

    LoanDetailItem bankName = new LoanDetailItem();
    bankName.setContent(getString(R.string.myloans_bank_name), bankDetail.bankName);
    loanDetailItemList.add(bankName);

    LoanDetailItem accountNumber = new LoanDetailItem();
    accountNumber.setContent(getString(R.string.fl_account_number_hint), bankDetail.accountNumber);
    loanDetailItemList.add(accountNumber);

    LoanDetailItem ifscCode = new LoanDetailItem();
    ifscCode.setContent(getString(R.string.fl_ifsc_code_hint), bankDetail.ifscCode);
    loanDetailItemList.add(ifscCode);

    LoanDetailItem branchCode = new LoanDetailItem();
    branchCode.setContent(getString(R.string.action_branch), bankDetail.bankBranchName);
    loanDetailItemList.add(branchCode);

    bankAdapter.clear();
    bankAdapter.add(loanDetailItemList);
  }

  /**
   * Clears the card list and shows only the first card whose type id matches cardId, case ignored,
   * storing it in selectedVisaCard. It relies on visaAdapter and visaCards, which setVisaCards
   * creates only when cards were returned. With no match, the list stays empty and
   * selectedVisaCard keeps its earlier value.
   */
  public final void showVisaCardDetails(String cardId) {
    visaAdapter.clear();
    for (MVisaCardsResponse cardData : visaCards) {
      if (cardData.card_typeid.toString().equalsIgnoreCase(cardId)) {
        List<LoanDetailItem> loanDetailItemList = new ArrayList<>();

        LoanDetailItem cardNumber = new LoanDetailItem();
        cardNumber.setContent("Card Number", cardData.card_no);
        loanDetailItemList.add(cardNumber);

        selectedVisaCard = cardData;

        visaAdapter.add(loanDetailItemList);
        mVisaRecyclerView.setVisibility(View.VISIBLE);
        break;
      }
    }
  }

  /**
   * Prefills the IMT form for the loan holder. The name filters are cleared first so the printed
   * name is accepted as it is. The name and mobile are locked only when they are non-empty, so an
   * empty one can still be typed. The address is built with FormatUtils.formatAddress, and a null
   * city or pin code becomes empty text.
   */
  private void onImtBeneficiaryYes(DialogInterface dialog, int button) {
    name.setFilters(new InputFilter[]{});
    clearFields();
    name.setText(loan.printingName);
    if (!TextUtils.isEmpty(loan.printingName)) {
      name.setEnabled(false);
    }
    nameLayout.setHint(getString(R.string.name_hint));
    bankAccSpinner.setVisibility(View.GONE);
    mVisaRecyclerView.setVisibility(View.GONE);
    mobile.setText(sessionManager.getUser().mobileNumber);
    if (!TextUtils.isEmpty(sessionManager.getUser().mobileNumber)) {
      mobile.setEnabled(false);
    }
    User.Profile profile = sessionManager.getUser().profile;
    if (profile != null) {
      String address = FormatUtils.formatAddress(profile.address);
      address1.setText(address);

      city.setText(profile.city == null ? "" : profile.city);
      pincode.setText(profile.pin_code == null ? "" : profile.pin_code);
    }
    bankDetailsRV.setVisibility(View.GONE);
    imtDetails.setVisibility(View.VISIBLE);
    isCustomer = true;
  }

  /**
   * Opens an empty, editable IMT form for another person, with the name input filters applied
   * again and the hint changed to the beneficiary label.
   */
  private void onImtBeneficiaryNo(DialogInterface dialog, int button) {
    applyInputFilters(name);
    clearFields();
    name.setEnabled(true);
    mobile.setEnabled(true);
    nameLayout.setHint(getString(R.string.beneficiaryName));
    bankAccSpinner.setVisibility(View.GONE);
    bankDetailsRV.setVisibility(View.GONE);
    imtDetails.setVisibility(View.VISIBLE);
    mVisaRecyclerView.setVisibility(View.GONE);
    isCustomer = false;
  }

  /**
   * Empties all five IMT fields and also removes their error messages.
   */
  public final void clearFields() {
    name.setText("");
    address1.setText("");
    city.setText("");
    mobile.setText("");
    pincode.setText("");
    clearErrors();
  }

  public final void clearErrors() {
    name.setError(null);
    address1.setError(null);
    city.setError(null);
    mobile.setError(null);
    pincode.setError(null);
  }

  /**
   * Field keys: 0 name, 1 mobile, 2 address, 3 city, 4 pincode.
   */
  public final void showFieldErrors(ArrayMap<Integer, Integer> fieldErrors) {
    for (Map.Entry<Integer, Integer> error : fieldErrors.entrySet()) {
      switch (error.getKey()) {
        case 0:
          name.setError(getString(error.getValue()));
          break;
        case 2:
          address1.setError(getString(error.getValue()));
          break;
        case 3:
          city.setError(getString(error.getValue()));
          break;
        case 4:
          pincode.setError(getString(error.getValue()));
          break;
        case 1:
          mobile.setError(getString(error.getValue()));
          break;
      }
    }
  }

  /**
   * Returns RESULT_FIRST_USER to the caller and closes the screen.
   */
  private void finishWithResult(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction button) {
    setResult(RESULT_FIRST_USER);
    finish();
  }

  /**
   * Takes a snapshot of the current form text and isCustomer flag; nothing is trimmed or validated
   * here.
   */
  public final IMTDetails buildImtDetails() {
    IMTDetails imtDetails = new IMTDetails();
    imtDetails.name = name.getText().toString();
    imtDetails.address = address1.getText().toString();
    imtDetails.city = city.getText().toString();
    imtDetails.pincode = pincode.getText().toString();
    imtDetails.mobile = mobile.getText().toString();
    imtDetails.isCustomer = isCustomer;
    return imtDetails;
  }

  /**
   * Reads SERVICE, BANK_DETAILS, WITHDRAWAL_LOAN and top_up from the intent and unwraps them with
   * Parceler; every later step assumes loan and bankDetails are present.
   */
  public final void readIntentExtras() {
    serviceType = getIntent().getIntExtra("SERVICE", 0);
    transactionMode.setVisibility(View.VISIBLE);
    //get the banks details
    bankDetails = Parcels.unwrap(getIntent().getParcelableExtra("BANK_DETAILS"));
    //get loan details
    loan = Parcels.unwrap(getIntent().getExtras().getParcelable("WITHDRAWAL_LOAN"));
    topUp = Parcels.unwrap(getIntent().getParcelableExtra("top_up"));

    // Cards are fetched only when the loan has a card type and either the scheme is "atm" or the
    // type is not "5". For example, type "5" with another scheme hides the card option without
    // fetching.
    if (loan.card_typeid != null) {
      if (loan.pTypeSHortName.equalsIgnoreCase("atm") || !loan.card_typeid.equalsIgnoreCase("5")) {
        presenter.fetchVisaCards(sessionManager.getUser().muthoot_id);
      } else {
        mvisaRadioButton.setVisibility(View.GONE);
      }
    } else {
      mvisaRadioButton.setVisibility(View.GONE);
    }

  }

  /**
   * Any parse failure, including null, yields 0.0. For example, "abc" gives 0.0 and "12.5" gives
   * 12.5.
   */
  public final double parseAmountSafe(String amount) {
    try {
      return Double.parseDouble(amount);
    } catch (Exception e) {
      return 0.0d;
    }
  }

  /**
   * Populates the UI Elements to show the user details
   */
  public final void populateConfirmDetails() {
    // Any stored reminder is cleared and all of the app's WorkManager work is cancelled first;
    // only the top-up branch below stores and schedules a fresh reminder.
    saveTopUpReminder("");
    cancelPendingWork();
    List<LoanDetailItem> loanDetailItemList = new ArrayList<>();
    LoanDetailItem scheme;
    // A top-up lists its rows as: scheme, name, customer id, mobile, email, previous repayable,
    // top-up, new loan amount, total charges and net amount. A withdrawal lists: customer id, loan
    // number, scheme, mobile, email and withdrawal amount.
    if (serviceType == 1) {
      scheme = new LoanDetailItem();
      scheme.setContent(getString(R.string.new_loan_scheme), topUp.oglSchemes.ptype_short_name + " / " + topUp.oglSchemes.scheme_name);
      loanDetailItemList.add(scheme);

      LoanDetailItem customerName = new LoanDetailItem();
      customerName.setContent(getString(R.string.my_loans_summary_customer_name), loan.printingName);
      loanDetailItemList.add(customerName);
    }

    LoanDetailItem customerId = new LoanDetailItem();
    customerId.setContent(getString(R.string.my_loans_summary_customer_id), sessionManager.getUser().muthoot_id);
    loanDetailItemList.add(customerId);
    if (serviceType == 0) {
      LoanDetailItem loanNumber = new LoanDetailItem();
      loanNumber.setContent(getString(R.string.loan_number_label), loan.getReadableLoanNumber());
      loanDetailItemList.add(loanNumber);
      scheme = new LoanDetailItem();
      scheme.setContent(getString(R.string.my_loans_scheme), loan.pTypeSHortName);
      loanDetailItemList.add(scheme);
    }
    if (serviceType == 1) {
      LoanDetailItem customerMobile = new LoanDetailItem();
      customerMobile.setContent(getString(R.string.user_mobile_hint), sessionManager.getUser().mobileNumber);
      loanDetailItemList.add(customerMobile);
      LoanDetailItem customerEmail = new LoanDetailItem();
      customerEmail.setContent(getString(R.string.user_email_id_hint), sessionManager.getUser().email);
      loanDetailItemList.add(customerEmail);
      LoanDetailItem topupDetail = new LoanDetailItem();
      // The previous repayable amount is the loan's calculated payable plus the two closure
      // charges. For example, 10000 + 150 + 50 gives 10200, and an unparseable charge counts as 0.
      topupDetail.setContent(getString(R.string.previous_repayable_amount), FormatUtils.formatAmount(loan.calculatedTopUpPayableAmount() + parseAmountSafe(topUp.other_charges_closure) + parseAmountSafe(topUp.service_charge_closure)));
      loanDetailItemList.add(topupDetail);
      topupDetail = new LoanDetailItem();
      topupDetail.setContent(getString(R.string.topup_amount), FormatUtils.formatCurrency(topUp.transferred_amount));
      loanDetailItemList.add(topupDetail);
      topupDetail = new LoanDetailItem();
      topupDetail.setContent(getString(R.string.new_loan_amount), FormatUtils.formatCurrency(topUp.getNewLoanAmount(loan.calculatedTopUpPayableAmount())));
      loanDetailItemList.add(topupDetail);

      topupDetail = new LoanDetailItem();
      topupDetail.setContent(getString(R.string.total_charges), FormatUtils.formatCurrency(topUp.totalCharges()));
      loanDetailItemList.add(topupDetail);
      topupDetail = new LoanDetailItem();
      topupDetail.setContent(getString(R.string.net_amount), FormatUtils.formatCurrency(topUp.netAmount()));
      loanDetailItemList.add(topupDetail);
      saveTopUpReminder(presenter.getTopUpReminderJson(loan));
      scheduleTopUpReminder();

    }
    if (serviceType == 0) {
      LoanDetailItem customerMobile = new LoanDetailItem();
      customerMobile.setContent(getString(R.string.user_mobile_hint), sessionManager.getUser().mobileNumber);
      loanDetailItemList.add(customerMobile);
      LoanDetailItem customerEmail = new LoanDetailItem();
      customerEmail.setContent(getString(R.string.user_email_id_hint), sessionManager.getUser().email);
      loanDetailItemList.add(customerEmail);

      // String.valueOf turns the extra into text whatever its type, and onConfirm and
      // submitWithdrawal later send that text as the amount.
      withdrawalAmount = String.valueOf(getIntent().getExtras().get("WITHDRAWALAMOUNT"));
      LoanDetailItem withdrawal = new LoanDetailItem();
      withdrawal.setContent(getString(R.string.myloans_withdrawal_amount), FormatUtils.formatCurrency(withdrawalAmount));
      loanDetailItemList.add(withdrawal);
    }

    // The bank list is set up last, after the rows that depend on serviceType.
    setupConfirmList(loanDetailItemList, confirmDetailsRV, confirmLayoutManager, confirmItemAnimator);
    setupBankList();
  }

  /**
   * Sets the processing flag together with the loading indicator, so the back press and the
   * spinner stay in step.
   */
  public void setProcessing(boolean status) {
    if (status) {

      processing = true;
      showLoading(false);
    } else {
      processing = false;
      dismissLoading();

    }
  }

  /**
   * A null or empty list hides the card option. Otherwise, the card list is prepared but kept
   * hidden until the card mode is chosen.
   */
  public void setVisaCards(List<MVisaCardsResponse> cards) {
    if (cards != null && cards.size() > 0) {
      visaCards = cards;

      mVisaRecyclerView.setLayoutManager(new LinearLayoutManager(this));
      mVisaRecyclerView.setItemAnimator(new DefaultItemAnimator());

      visaAdapter = new FastItemAdapter<>();
      mVisaRecyclerView.setAdapter(visaAdapter);
      mVisaRecyclerView.setVisibility(View.GONE);
      mvisaRadioButton.setVisibility(View.VISIBLE);
      // For an "atm" scheme with card type "5" or "3/5", only the card option remains. Checking it
      // fires onCheckedChanged and switches straight into card mode.
      if (loan.pTypeSHortName.equalsIgnoreCase("atm") && (loan.card_typeid.equalsIgnoreCase("5") || loan.card_typeid.equalsIgnoreCase("3/5"))) {
        bankRadioButton.setVisibility(View.GONE);
        imtRadioButton.setVisibility(View.GONE);
        bankAccSpinner.setVisibility(View.GONE);
        bankDetailsRV.setVisibility(View.GONE);
        imtDetails.setVisibility(View.GONE);
        mvisaRadioButton.setChecked(true);
      }
      // For "3/5", the card option is hidden again when no returned card has the type that
      // onCheckedChanged would look for: "5" for "atm", otherwise "3".
      if (loan.card_typeid.equalsIgnoreCase("3/5")) {
        if (cards.size() > 0) {
          if (loan.pTypeSHortName.equalsIgnoreCase("atm")) {
            hideVisaIfNoCardType(cards, "5");
          } else {
            hideVisaIfNoCardType(cards, "3");
          }
        }
      }
    } else {
      mvisaRadioButton.setVisibility(View.GONE);

    }

  }

  /**
   * A failed transaction drops the stored reminder and all scheduled work before the message is
   * shown.
   */
  public void onTransactionError(String message) {
    saveTopUpReminder("");
    cancelPendingWork();
    showSnackbarMessage(message);
  }

  /**
   * Hides the card option when no card's type id equals cardType, case ignored.
   */
  public final void hideVisaIfNoCardType(List<MVisaCardsResponse> cards, String cardType) {

    boolean matchFound = false;
    for (MVisaCardsResponse card : cards) {
      if (card.card_typeid.equalsIgnoreCase(cardType)) {
        matchFound = true;
        break;
      }
    }
    if (!matchFound) {
      mvisaRadioButton.setVisibility(View.GONE);
    }
  }

  public void hideVisaOption(String message) {

    mvisaRadioButton.setVisibility(View.GONE);

  }

  /**
   * OTP verification uses the first response's job_id and needs the profile's customerid. Without
   * a customerid, or when the user asks for a retry or closes the dialog, the flow skips
   * verification and goes to the receipt.
   */
  public void showOtpDialog(List<GenerateAadharOtpResponse> otpResponseList, String otpAadharenable) {
    otpDialog = new OTPDialogFragment();
    otpDialog.setCancelable(true);
    otpDialog.setListener(new OTPDialogFragment.OtpDialogListener() {
      @Override
      public void onOtpEntered(String otp) {
        if (sessionManager.getUser().profile != null && sessionManager.getUser().profile.customerid != null) {
          otpDialog.dismiss();
          presenter.verifyOtp(sessionManager.getUser().profile.customerid, otpResponseList.get(0).job_id, otp, otpAadharenable, sessionManager.getUser().email, loan.loanAdvanceId);

        } else {
          openReceiptFromReport();
        }
      }

      @Override
      public void onRetryRequested() {
        otpDialog.dismiss();
        openReceiptFromReport();
      }

      @Override
      public void onClose() {
        otpDialog.dismiss();
        openReceiptFromReport();
      }
    });
    otpDialog.show(getSupportFragmentManager(), "otp_verify");

  }

  /**
   * With a customerid, the report is submitted through the presenter and loading continues.
   * Without one, loading stops and the receipt dialog opens directly.
   */
  public void onPledgeReportReceived(PledgeReportResponse pledgeReport) {
    saveTopUpReminder("");
    cancelPendingWork();
    if (sessionManager.getUser().profile != null && sessionManager.getUser().profile.customerid != null) {
      presenter.submitPledgeReport(sessionManager.getUser().profile.customerid, pledgeReport);
    } else {
      setProcessing(false);
      openReceiptFromReport();
    }

  }

  /**
   * Clears the processing flag and the loading indicator, like setProcessing(false).
   */
  public void onOtpCancelled() {
    processing = false;
    dismissLoading();
  }

  /**
   * Opens the PDF only when the presenter holds a pledge report and the url is non-empty and
   * contains ".pdf". The screen finishes with RESULT_FIRST_USER either way.
   */
  private void onPdfSuccessAction(String url, MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction button) {
    if (presenter.pledgeReport != null && !TextUtils.isEmpty(url) && url.contains(".pdf")) {
      PdfViewer.openPdf(this, url);
    }
    setResult(RESULT_FIRST_USER);
    finish();
  }

  public final void showTopUpSuccessDialog(String url) {
    // The "1s", "2s" and "3s" markers in the string resource are replaced as plain text by the
    // loan number, the new loan amount and the net amount. Every occurrence of each marker is
    // replaced.
    String message = getString(R.string.topup_transaction_successful).replace("1s", presenter.loanResponse.loan_number).replace("2s", FormatUtils.formatCurrency(topUp.getNewLoanAmount(loan.calculatedTopUpPayableAmount()))).replace("3s", FormatUtils.formatCurrency(topUp.netAmount()));
    com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder builder = new com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder(this);
    builder.setDescription(message);
    builder.setHeaderDrawable(R.drawable.dialog_bg);
    builder.setStyle(com.github.javiersantos.materialstyleddialogs.enums.Style.HEADER_WITH_ICON);
    builder.setIcon(R.drawable.submit_loan_success);
    // The dialog cannot be cancelled, so OK, which finishes the activity, is the only way out.
    builder.setCancelable(Boolean.FALSE);
    builder.setPositive(getResources().getString(R.string.ok), (dialog, which) -> {
      onPdfSuccessAction(url, dialog, which);
    });

    builder.show();
  }

  /**
   * With no pledge report held by the presenter, nothing is shown and the screen stays open.
   */
  public void openReceiptFromReport() {
    PledgeReportResponse pledgeReport = presenter.pledgeReport;
    if (pledgeReport != null) {
      showTopUpSuccessDialog(pledgeReport.url);
    }
  }


  /**
   * The OTP dialog may already be gone or never shown, hence the null check before dismissing it.
   */
  public void onOtpVerifiedReceipt(String url) {
    if (otpDialog != null) {
      otpDialog.dismiss();
    }
    showTopUpSuccessDialog(url);
  }

  public void showWithdrawalSuccessDialog() {
    com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder builder = new com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder(this);
    builder.setDescription(R.string.withdrawal_transaction_successfull_msg);
    builder.setHeaderDrawable(R.drawable.dialog_bg);
    builder.setStyle(com.github.javiersantos.materialstyleddialogs.enums.Style.HEADER_WITH_ICON);
    builder.setIcon(R.drawable.submit_loan_success);
    builder.setCancelable(Boolean.FALSE);
    builder.setPositive(getResources().getString(R.string.ok), (dialog, which) -> {
      // OK hands back RESULT_FIRST_USER and closes, the same way the top-up success dialog does.
      finishWithResult(dialog, which);
    });

    builder.show();
  }




  /**
   * An empty string is what this class writes to mark "no reminder"; apply() saves asynchronously.
   */
  public final void saveTopUpReminder(String json) {
    SharedPreferences prefs = preferences;
    prefs.edit().putString("loanTopUpReminder", json).apply();
  }

  public final void scheduleTopUpReminder() {
    // Enqueues one TopUpReminderWorker run 10 minutes from now.
    OneTimeWorkRequest topUpReminderWork = new OneTimeWorkRequest.Builder(TopUpReminderWorker.class)
        .setInitialDelay(10, TimeUnit.MINUTES)
        .build();

    WorkManager.getInstance(this)
        .enqueue(topUpReminderWork);
  }

  public final void cancelPendingWork() {
    // cancelAllWork cancels every WorkManager request of the app, not only the reminder scheduled
    // here.
    WorkManager.getInstance(this)
        .cancelAllWork();
  }

  /**
   * Expects selectedBankIndex of at least 1 in bank mode, the same rule onConfirm enforces. A
   * top-up builds a CreateOglLoanRequest: a plain one for bank mode, and an IMT variant after
   * validation for other modes. A withdrawal uses the IMT, bank or card submission that matches
   * transactionType.
   */
  public void submitWithdrawal() {
    Banks selectedBank = null;
    if (transactionType == 0) {
      selectedBank = bankDetails.bank.get(selectedBankIndex - 1);
    }
    if (serviceType == 1) {
      if (transactionType == 0) {
        CreateOglLoanRequest requestModel = CreateOglLoanRequest.GetRequest(topUp, loan, selectedBank);
        presenter.createOglLoan(requestModel, sessionManager.getUser());
      } else {
        IMTDetails imtDetail = buildImtDetails();
        if (presenter.validateImtDetails(imtDetail)) {
          CreateOglLoanRequest requestModel = CreateOglLoanRequest.GetIMTRequest(topUp, loan, selectedBank, imtDetail, sessionManager.getUser().mobileNumber);
          presenter.createImtLoan(requestModel, sessionManager.getUser());
        } else {
          showFieldErrors(presenter.getFieldErrors());
        }
      }
    } else {
      if (transactionType == 1) {
        IMTDetails imtDetail = buildImtDetails();
        if (presenter.validateImtDetails(imtDetail)) {
          presenter.submitImtWithdrawal(withdrawalAmount, selectedBank, loan, false, buildImtDetails(), serviceType, sessionManager.getUser(), "0");
        } else {
          showFieldErrors(presenter.getFieldErrors());
        }
      } else if (transactionType == 0) {
        // The bank path also passes a snapshot of the IMT form, with true where the IMT path
        // passes false.
        presenter.submitBankWithdrawal(withdrawalAmount, selectedBank, loan, true, buildImtDetails(), serviceType, sessionManager.getUser(), "0");
      } else if (transactionType == 2) {
        // The card request carries the profile's customerid when there is one, otherwise "0".
        String visaIh = "0";
        User.Profile profile = sessionManager.getUser().profile;
        if (profile != null && profile.customerid != null && transactionType == 2) {
          visaIh = profile.customerid;
        }

        WithdrawRequest requestModel = WithdrawRequest.GetMVisaWithdrawRequest(loan, withdrawalAmount, selectedVisaCard, visaIh);
        presenter.submitMVisaWithdrawal(requestModel, sessionManager.getUser());
      }
    }
  }
}
