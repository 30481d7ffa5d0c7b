/*
 * Second step of a home loan form: it collects customer profile, employer category, monthly income
 * and EMI, a PAN or Aadhar number, and an optional other KYC document with its reference number.
 * Spinner options load in a chain (customer profiles, then employer categories, then other KYC
 * documents), each taken from lists cached on the host activity or requested from its presenter,
 * with the set callbacks here filling the spinners. Listeners reshape the inputs as choices
 * change: the profile narrows employer categories, the PAN radio swaps the ID field rules, and the
 * KYC document picks the reference filters. On continue, buildHomeLoan copies the form into the
 * HomeLoan model, a chain of checks shows only the first error, and a valid form opens step 3 with
 * that model.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;

import app.base.core.ui.activity.homeloan.HomeLoanView;
import app.core.common.ui.fragment.BaseActivityFragment;

import in.lantalor.genericnbfsapp.data.api.request.HomeLoanPanDuplicationRequest;
import in.lantalor.genericnbfsapp.data.model.HomeLoan;
import in.lantalor.genericnbfsapp.ui.activity.homeloan.HomeLoanActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeLoanStep2Fragment extends BaseActivityFragment<HomeLoanActivity>
    implements HomeLoanView.Callbacks {
  @BindView(R.id.spinner_customer_profile) public AppCompatSpinner spinnerCustomerProfile;
  @BindView(R.id.spinner_employer_category) public AppCompatSpinner spinnerEmployerCategory;
  @BindView(R.id.til_monthly_income) public TextInputLayout tilMonthlyIncome;
  @BindView(R.id.tiedt_monthly_income) public TextInputEditText tiedtMonthlyIncome;
  @BindView(R.id.til_monthly_emi) public TextInputLayout tilMonthlyEmi;
  @BindView(R.id.tiedt_monthly_emi) public TextInputEditText tiedtMonthlyEmi;
  @BindView(R.id.spinner_other_kyc_doc) public AppCompatSpinner spinnerOtherKycDoc;
  @BindView(R.id.til_kyc_ref_number) public TextInputLayout tilKycRefNumber;
  @BindView(R.id.tiedt_kyc_ref_number) public TextInputEditText tiedtKycRefNumber;
  @BindView(R.id.til_pan_aadhar_number) public TextInputLayout tilPanAadharNumber;
  @BindView(R.id.tiedt_pan_aadhar_number) public TextInputEditText tiedtPanAadharNumber;
  @BindView(R.id.btn_previous) public AppCompatButton btnPrevious;
  @BindView(R.id.btn_countinue) public AppCompatButton btnCountinue;
  @BindView(R.id.rb_pan) public RadioButton rbPan;
  @BindView(R.id.rb_aadhar) public RadioButton rbAadhar;

  public Unbinder unbinder;
  /**
   * Names and codes are parallel lists, so index k of a names list pairs with index k of its codes
   * list; the spinner adapters put a prompt at position 0, so customer profile position p maps to
   * index p - 1.
   */
  public List<String> customerProfileNames;
  public List<String> customerProfileCodes;
  public List<String> employerCategoryNames;
  public List<String> otherKycDocNames;
  public List<Integer> employerCategoryCodes;
  public List<Integer> otherKycDocCodes;
  /**
   * Model read from the "homeLoan" argument, filled by buildHomeLoan and handed to step 3.
   */
  public HomeLoan homeLoan;
  /**
   * Adapters are kept in fields so that when the view is recreated, for example on returning from
   * step 3, they can be reattached without reloading the options.
   */
  public ArrayAdapter<String> customerProfileAdapter;
  public ArrayAdapter<String> employerCategoryAdapter;
  public ArrayAdapter<String> otherKycDocAdapter;
  /**
   * Must be set through setStepListener before the view is created, because onCreateView and
   * onResume call it without a null check.
   */
  public HomeLoanStep1Fragment.StepListener stepListener;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      homeLoan = bundle.getParcelable("homeLoan");
    }
    // Runs before ButterKnife binding, so it must not depend on this fragment's views; the
    // "homeLoan" argument is also required, since homeLoan is dereferenced further down.
    stepListener.onStepCompleted();
    getHostActivity().getPresenter().attachView(this);
    unbinder = ButterKnife.bind(this, view);
    rbPan.setChecked(true);
    // PAN is the default ID type, so the shared ID field starts with the 10-character upper-case
    // rules and the PAN hint.
    setPanInputFilters(tiedtPanAadharNumber, true);
    getHostActivity().bindAmountInput(tiedtMonthlyIncome, rbPan, rbAadhar);
    addKycRefValidation();
    rbPan.setOnCheckedChangeListener((compoundButton, b) -> onIdTypeChanged(compoundButton, b));
    customerProfileNames = getHostActivity().getLoanNames();
    customerProfileCodes = getHostActivity().getLoanCodes();
    // The host stores employer category codes under its purpose lists and other KYC document codes
    // under its city lists; these are read back here to rebuild state.
    employerCategoryCodes = getHostActivity().getPurposeIds();
    otherKycDocCodes = getHostActivity().getCityIds();
    // A null employer category adapter means this fragment instance has not yet run the loading
    // chain; otherwise all three adapters from the earlier view are reattached as they were.
    if (employerCategoryAdapter == null) {
      if (customerProfileNames == null || customerProfileNames.size() == 0) {
        // With no cached profiles the presenter loads them; otherwise setCustomerProfiles starts
        // the chain straight from the cache.
        getHostActivity().getPresenter().loadCustomerProfiles();
      } else {
        setCustomerProfiles(customerProfileNames, customerProfileCodes);
      }
    } else {
      spinnerCustomerProfile.setAdapter(customerProfileAdapter);
      spinnerEmployerCategory.setAdapter(employerCategoryAdapter);
      spinnerOtherKycDoc.setAdapter(otherKycDocAdapter);
    }

    // A customer profile already on the model means the user has been past this step, so the saved
    // entries are restored; restoreFormState also adds the PAN watcher after a delay, so it is
    // added here only on the fresh path.
    if (homeLoan.getCustomerProfile() != null) {
      restoreFormState();
    } else {
      addPanValidation();
    }

    spinnerOtherKycDoc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any change of document type empties the reference, because PAN and Aadhar references
        // follow different formats.
        tiedtKycRefNumber.setText("");
        if (spinnerOtherKycDoc.getSelectedItemPosition() != 0) {
          tilKycRefNumber.setVisibility(View.VISIBLE);
          tilKycRefNumber.requestFocus();
        } else {
          tilKycRefNumber.setVisibility(View.GONE);
        }
        // The code is found by looking up the chosen label in the full names list, because the
        // adapter has a prompt and may have filtered entries, so its position does not match the
        // code index. Code 3 gets PAN rules without touching the ID field hint; every other
        // choice, the prompt included, gets the 12-character alphanumeric rules.
        if (position > 0 && otherKycDocCodes.get(
            otherKycDocNames.indexOf(parent.getItemAtPosition(position))) == 3) {
          setPanInputFilters(tiedtKycRefNumber, false);
        } else {
          setAadharInputFilters(tiedtKycRefNumber);
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    spinnerCustomerProfile.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        // Position 0 is the prompt; any other position i selects profile code
        // customerProfileCodes[i - 1].
        if (i != 0) {
          // Because && binds tighter than ||, the adapter count check only guards code 2; code 1
          // always takes this branch. Profiles 1 and 2 hide employer categories with codes 1 and
          // 0.
          if (Integer.parseInt(customerProfileCodes.get(i - 1)) == 1 || Integer.parseInt(
              customerProfileCodes.get(i - 1)) == 2 && employerCategoryAdapter.getCount() > 0) {
            // The refill uses the plain names list, so after filtering the employer spinner has no
            // prompt entry; buildHomeLoan therefore maps the selection by name and not by
            // position.
            employerCategoryAdapter.clear();
            employerCategoryAdapter.addAll(employerCategoryNames);
            for (int j = 0; j < employerCategoryCodes.size(); j++) {
              if (employerCategoryCodes.get(j) == 1 || employerCategoryCodes.get(j) == 0) {
                // Removal is by label, so the entry dropped is the first one equal to that name.
                employerCategoryAdapter.remove(employerCategoryNames.get(j));
              }
            }
            employerCategoryAdapter.notifyDataSetChanged();
          } else if (Integer.parseInt(customerProfileCodes.get(i - 1)) == 3
              || Integer.parseInt(customerProfileCodes.get(i - 1)) == 4
              && employerCategoryAdapter.getCount() > 0) {
            employerCategoryAdapter.clear();
            employerCategoryAdapter.addAll(employerCategoryNames);
            for (int j = 0; j < employerCategoryCodes.size(); j++) {
              if (employerCategoryCodes.get(j) == 3 || employerCategoryCodes.get(j) == 2
                  || employerCategoryCodes.get(j) == 0) {
                employerCategoryAdapter.remove(employerCategoryNames.get(j));
              }
            }
            employerCategoryAdapter.notifyDataSetChanged();
          }
        } else {
          // Returning to the profile prompt restores the prompt plus every employer category.
          if (employerCategoryAdapter != null) {
            employerCategoryAdapter.clear();
            employerCategoryAdapter.add(getString(R.string.select_employer_category_txt));
            employerCategoryAdapter.addAll(employerCategoryNames);
            employerCategoryAdapter.notifyDataSetChanged();
          }
        }
      }

      @Override public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
    return view;
  }

  /**
   * Only the PAN radio has a listener, so b is true when PAN is chosen and false when it is
   * cleared by choosing Aadhar. The other KYC list then drops documents with the same code as the
   * chosen ID type (3 with PAN, 1 with Aadhar), so the same document cannot be picked twice.
   */
  private void onIdTypeChanged(CompoundButton compoundButton, boolean b) {
    if (b) {
      setPanInputFilters(tiedtPanAadharNumber, true);
      refreshOtherKycDocs(3);
    } else {
      tilPanAadharNumber.setHint(getString(R.string.home_loan_aadhar_number));
      tiedtPanAadharNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
      // Setting the filters replaces the PAN chain, so Aadhar input is capped at 12 characters
      // with no case filters, and TYPE_CLASS_NUMBER brings up a numeric keyboard.
      tiedtPanAadharNumber.setFilters(
          new InputFilter[] { new InputFilter.LengthFilter(12) });
      refreshOtherKycDocs(1);
    }
    // Text and error are cleared because a value typed under one ID type is not valid under the
    // other.
    tiedtPanAadharNumber.setText("");
    tiedtPanAadharNumber.setError(null);
  }

  /**
   * Live check of the other KYC reference, decided by the selected label compared
   * case-insensitively with "PAN" or "Aadhar"; when the prompt is selected neither branch runs.
   */
  public void addKycRefValidation() {
    tiedtKycRefNumber.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int
          count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("PAN")) {
          if (!TextUtils.isEmpty(s)) {
            // PAN is checked only once exactly 10 characters are present. It must be five letters,
            // four digits and one letter, with the fourth character from the listed letter set;
            // for example "ABCPE1234F" passes, while "ABCDE1234F" fails on its fourth character.
            if (s.length() == 10) {
              if (!s.toString().matches("(^([a-zA-Z]{5})([0-9]{4})([a-zA-Z]{1})$)") || !s.toString()
                  .matches(".{3}[PCHFATBLJG].+")) {
                tiedtKycRefNumber.setError(getString(R.string.bad_pan_number));
                tiedtKycRefNumber.requestFocus();
              }
            }
          }
        } else if (spinnerOtherKycDoc.getSelectedItem()
            .toString()
            .equalsIgnoreCase("Aadhar")) {
          if (!TextUtils.isEmpty(s)) {
            // An Aadhar reference is flagged only when it is 12 characters long and not all
            // digits; shorter input is left alone until continue.
            if (s.length() == 12 && !s.toString().matches("\\d+")) {
              tiedtKycRefNumber.setError(getString(R.string.home_loan_bad_aadhar_number));
              tiedtKycRefNumber.requestFocus();
            }
          }
        }
      }
    });
  }

  /**
   * Alphanumeric reference rules: up to 12 characters, upper-cased, with the caps keyboard flag.
   */
  public final void setAadharInputFilters(TextInputEditText aadharInputFilters) {
    aadharInputFilters.setInputType(
        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
    // Returning null keeps the inserted text and returning "" drops it, so pasting "12-34" inserts
    // nothing, not "1234".
    InputFilter upperAlnumFilter = (source, start, end, dest, dstart, dend) -> {
      // Reject the whole input if it contains any non-alphanumeric character
      boolean keepOriginal = true;
      for (int i = start; i < end; i++) {
        char c = source.charAt(i);
        if (!Character.isLetterOrDigit(c)) {
          keepOriginal = false;
        }
      }
      if (keepOriginal) {
        return null;
      } else {
        return "";
      }
    };
    // Filters run in array order, so the length cap and upper-casing apply before the alphanumeric
    // check sees the text.
    aadharInputFilters.setFilters(new InputFilter[] {
        new InputFilter.LengthFilter(12), new InputFilter.AllCaps(), upperAlnumFilter
    });
  }

  /**
   * Sets the filter array to a single 10-character cap, then addAllCapsFilter appends upper-casing
   * and the host's alphanumeric filter; addPanHint is false for the KYC reference field so the ID
   * field's hint is not changed.
   */
  public final void setPanInputFilters(TextInputEditText panInputFilters, boolean addPanHint) {
    if (addPanHint) tilPanAadharNumber.setHint(getString(R.string.pan_no));
    panInputFilters.setInputType(
        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
    panInputFilters.setFilters(new InputFilter[] {
        new InputFilter.LengthFilter(10)
    });
    addAllCapsFilter(panInputFilters);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Releases the view bindings; the adapters and lists stay in fields for the next onCreateView.
    unbinder.unbind();
  }

  @Override public void onResume() {
    super.onResume();
    // Notifies the step listener again when the fragment comes back to the foreground, for example
    // after returning from step 3.
    stepListener.onStepCompleted();
  }

  @OnClick({ R.id.btn_previous, R.id.btn_countinue }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_previous:
        // The form is copied into the model before going back, so the entries and the spinner
        // positions stored on the host survive the trip.
        buildHomeLoan();
        getHostActivity().onBackPressed();
        break;
      case R.id.btn_countinue:
        // Old errors are cleared first, so only the check that fails in this pass shows an error.
        clearErrors();
        HomeLoan homeLoan = buildHomeLoan();
        // buildHomeLoan sets a profile of "0" when the prompt is selected and the code when the
        // lists are loaded, so this branch adds the blank-profile check; the else branch runs the
        // same checks without it. Checks run in order and only the first failure is shown.
        if (homeLoan.getCustomerProfile() != null) {
          if (Integer.parseInt(homeLoan.getCustomerProfile()) == 0) {
            getHostActivity().showSnackbarMessage("Customer profile can't be blank");
          } else if (!getHostActivity().getPresenter().validate(this.homeLoan)) {
            showErrors(getHostActivity().getPresenter().getErrors());
          } else if (rbPan.isChecked() && homeLoan.getPanNumber().isEmpty()) {
            tiedtPanAadharNumber.setError(getString(R.string.valid_pan_number));
            tiedtPanAadharNumber.requestFocus();
          } else if (rbPan.isChecked() && (!homeLoan.getPanNumber()
              .matches("(^([a-zA-Z]{5})([0-9]{4})([a-zA-Z]{1})$)") || !homeLoan.getPanNumber()
              .matches(".{3}[PCHFATBLJG].+"))) {
            tiedtPanAadharNumber.setError(getString(R.string.bad_pan_number));
            tiedtPanAadharNumber.requestFocus();
          } else if (rbAadhar.isChecked() && homeLoan.getAadharNumber().isEmpty()) {
            tiedtPanAadharNumber.setError(getString(R.string.home_loan_valid_aadhar_number));
            tiedtPanAadharNumber.requestFocus();
          } else if (rbAadhar.isChecked() && homeLoan.getAadharNumber().length() != 12) {
            tiedtPanAadharNumber.setError(getString(R.string.home_loan_bad_aadhar_number));
            tiedtPanAadharNumber.requestFocus();
          } else if (spinnerOtherKycDoc.getSelectedItemPosition() != 0 && homeLoan.getKycRefNumber()
              .isEmpty()) {
            tiedtKycRefNumber.setError(getString(R.string.home_loan_valid_kyc_ref_number));
            tiedtKycRefNumber.requestFocus();
          } else if (spinnerOtherKycDoc.getSelectedItem()
              .toString()
              .equalsIgnoreCase("PAN")
              && (!homeLoan.getKycRefNumber()
              .matches("(^([a-zA-Z]{5})([0-9]{4})([a-zA-Z]{1})$)") || !homeLoan.getKycRefNumber()
              .matches(".{3}[PCHFATBLJG].+"))) {
            tiedtKycRefNumber.setError(getString(R.string.bad_pan_number));
            tiedtKycRefNumber.requestFocus();
          } else if (spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("Aadhar")
              && (tiedtKycRefNumber.getText().toString().length() != 12
              || !tiedtKycRefNumber.getText().toString().matches("\\d+"))) {
            tiedtKycRefNumber.setError(getString(R.string.home_loan_bad_aadhar_number));
            tiedtKycRefNumber.requestFocus();
          } else {
            goToStep3();
          }
        } else {
          if (!getHostActivity().getPresenter().validate(this.homeLoan)) {
            showErrors(getHostActivity().getPresenter().getErrors());
          } else if (rbPan.isChecked() && homeLoan.getPanNumber().isEmpty()) {
            tiedtPanAadharNumber.setError(getString(R.string.valid_pan_number));
            tiedtPanAadharNumber.requestFocus();
          } else if (rbPan.isChecked() && (!homeLoan.getPanNumber()
              .matches("(^([a-zA-Z]{5})([0-9]{4})([a-zA-Z]{1})$)") || !homeLoan.getPanNumber()
              .matches(".{3}[PCHFATBLJG].+"))) {
            tiedtPanAadharNumber.setError(getString(R.string.bad_pan_number));
            tiedtPanAadharNumber.requestFocus();
          } else if (rbAadhar.isChecked() && homeLoan.getAadharNumber().isEmpty()) {
            tiedtPanAadharNumber.setError(getString(R.string.home_loan_valid_aadhar_number));
            tiedtPanAadharNumber.requestFocus();
          } else if (rbAadhar.isChecked() && homeLoan.getAadharNumber().length() != 12) {
            tiedtPanAadharNumber.setError(getString(R.string.home_loan_bad_aadhar_number));
            tiedtPanAadharNumber.requestFocus();
          } else if (spinnerOtherKycDoc.getSelectedItemPosition() != 0 && homeLoan.getKycRefNumber()
              .isEmpty()) {
            tiedtKycRefNumber.setError(getString(R.string.home_loan_valid_kyc_ref_number));
            tiedtKycRefNumber.requestFocus();
          } else if (spinnerOtherKycDoc.getSelectedItem()
              .toString()
              .equalsIgnoreCase("PAN")
              && (!homeLoan.getKycRefNumber()
              .matches("(^([a-zA-Z]{5})([0-9]{4})([a-zA-Z]{1})$)") || !homeLoan.getKycRefNumber()
              .matches(".{3}[PCHFATBLJG].+"))) {
            tiedtKycRefNumber.setError(getString(R.string.bad_pan_number));
            tiedtKycRefNumber.requestFocus();
          } else if (spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("Aadhar")
              && (tiedtKycRefNumber.getText().toString().length() != 12
              || !tiedtKycRefNumber.getText().toString().matches("\\d+"))) {
            tiedtKycRefNumber.setError(getString(R.string.home_loan_bad_aadhar_number));
            tiedtKycRefNumber.requestFocus();
          } else {
            goToStep3();
          }
        }
        break;
    }
  }

  /**
   * Opens step 3 with the same step listener and the filled model, replacing this fragment in
   * main_layout.
   */
  public final void goToStep3() {
    HomeLoanStep3Fragment homeLoanFragment = new HomeLoanStep3Fragment();
    homeLoanFragment.setStepListener(stepListener);
    FragmentManager fragmentManager = getHostActivity().getSupportFragmentManager();
    Bundle bundle = new Bundle();
    bundle.putParcelable("homeLoan", homeLoan);
    homeLoanFragment.setArguments(bundle);

    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
        R.anim.enter_from_left, R.anim.exit_to_right);
    fragmentTransaction.replace(R.id.main_layout, homeLoanFragment, "HomeLoanStep3 Fragment");
    // Adding to the back stack lets back navigation return here; the view is then recreated and
    // reuses the saved adapters.
    fragmentTransaction.addToBackStack("HomeLoanStep3");
    fragmentTransaction.commit();
  }

  public void clearErrors() {
    tiedtPanAadharNumber.setError(null);
    tiedtKycRefNumber.setError(null);
    tiedtMonthlyIncome.setError(null);
    tiedtMonthlyEmi.setError(null);
  }

  /**
   * Shows the first error for monthly income (key 0) or monthly EMI (key 1).
   */
  public final void showErrors(ArrayMap<Integer, Integer> errors) {
    // Error values are string resource ids; keys other than 0 and 1 are skipped, and an empty map
    // shows nothing.
    for (Map.Entry<Integer, Integer> stringEntry : errors.entrySet()) {
      switch (stringEntry.getKey()) {
        case 0: {
          tiedtMonthlyIncome.setError(getString(stringEntry.getValue()));
          tiedtMonthlyIncome.requestFocus();
          return;
        }
        case 1: {
          tiedtMonthlyEmi.setError(getString(stringEntry.getValue()));
          tiedtMonthlyEmi.requestFocus();
          return;
        }
      }
    }
  }

  public HomeLoan buildHomeLoan() {
    // Prompt positions store "0" for both profile and employer category; the continue handler
    // turns a "0" profile into the blank-profile message.
    if (spinnerCustomerProfile.getSelectedItemPosition() == 0) {
      homeLoan.setCustomerProfile("0");
      homeLoan.setEmployerCategory("0");
    } else {
      if (customerProfileCodes != null && employerCategoryCodes != null) {
        // Profile position p maps to code index p - 1 because of the prompt.
        String string = customerProfileCodes.get(spinnerCustomerProfile.getSelectedItemPosition() - 1);
        homeLoan.setCustomerProfile(string);
        // Raw spinner positions are kept on the host so restoreFormState can select them again
        // when this step is rebuilt.
        getHostActivity().setStepOneCount(spinnerCustomerProfile.getSelectedItemPosition());
        // The employer code is found by label because the employer adapter may be filtered and
        // without a prompt. For example, with names [A, B, C] and codes [0, 1, 2], profile 1
        // leaves only C at position 0; indexOf("C") is 2, so the code stored is "2".
        int index = employerCategoryNames.indexOf(spinnerEmployerCategory.getSelectedItem());
        int integer = employerCategoryCodes.get(index);
        homeLoan.setEmployerCategory(integer + "");
        getHostActivity().setStepTwoCount(spinnerEmployerCategory.getSelectedItemPosition());
      }
    }
    // Only the chosen ID type is stored; the other one is marked unavailable and blanked, since
    // both share one text field.
    if (rbPan.isChecked()) {
      homeLoan.setPanAvailable(true);
      homeLoan.setPanNumber(tiedtPanAadharNumber.getText() + "");
      homeLoan.setAadharAvailable(false);
      homeLoan.setAadharNumber("");
    } else {
      homeLoan.setPanAvailable(false);
      homeLoan.setPanNumber("");
      homeLoan.setAadharAvailable(true);
      homeLoan.setAadharNumber(tiedtPanAadharNumber.getText() + "");
    }
    homeLoan.setKycRefNumber(tiedtKycRefNumber.getText() + "");
    homeLoan.setMonthlyIncome(tiedtMonthlyIncome.getText() + "");
    homeLoan.setMonthlyEMI(tiedtMonthlyEmi.getText() + "");
    // Position 0 stores "-1"; any other choice stores its 1-based index in the full names list,
    // not its code. For example, with names [X, Y, Z], choosing Y stores "2" even if X was
    // filtered out of the spinner.
    if (spinnerOtherKycDoc.getSelectedItemPosition() == 0) {
      homeLoan.setOtherKycDoc("-1");
    } else {
      if (otherKycDocNames != null) {
        int index = otherKycDocNames.indexOf(spinnerOtherKycDoc.getSelectedItem());
        int i = index + 1;
        homeLoan.setOtherKycDoc("" + i);
      }
    }
    getHostActivity().setStepThreeCount(spinnerOtherKycDoc.getSelectedItemPosition());
    return homeLoan;
  }

  public final void restoreFormState() {
    // Positions come from the host, where buildHomeLoan saved them; they assume the adapters have
    // the same layout as when they were saved.
    spinnerCustomerProfile.setSelection(getHostActivity().getStepOneCount());
    spinnerEmployerCategory.setSelection(getHostActivity().getStepTwoCount());

    // The radio is set before the text, because checking it can run onIdTypeChanged, which empties
    // the ID field; setting the text afterwards keeps the restored number.
    if (homeLoan.isPanAvailable()) {
      rbPan.setChecked(true);
      tiedtPanAadharNumber.setText(homeLoan.getPanNumber());
    } else {
      rbAadhar.setChecked(true);
      tiedtPanAadharNumber.setText(homeLoan.getAadharNumber());
    }

    spinnerOtherKycDoc.setSelection(getHostActivity().getStepThreeCount());
    tiedtMonthlyIncome.setText(homeLoan.getMonthlyIncome());
    tiedtMonthlyEmi.setText(homeLoan.getMonthlyEMI());
    // Deferred by 100 ms so the selection listeners run first: the other-KYC listener empties the
    // reference field on each selection, and adding the PAN watcher only now keeps the restored
    // PAN from starting a duplication check.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        try {
          addPanValidation();
          if (spinnerOtherKycDoc.getSelectedItemPosition() != 0) {
            tilKycRefNumber.setVisibility(View.VISIBLE);
            tiedtKycRefNumber.setText(homeLoan.getKycRefNumber());
          }
        } catch (Exception e) {
        }
      }
    }, 100);
  }

  /**
   * Watches the ID field in PAN mode and acts only when exactly 10 characters are present. A
   * well-formed PAN is sent to the presenter for a duplication check; a malformed one gets the
   * bad-PAN error. Each call adds another watcher.
   */
  public final void addPanValidation() {
    tiedtPanAadharNumber.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int
          count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (rbPan.isChecked() && !TextUtils.isEmpty(s)) {
          if (s.length() == 10) {
            if ( s.toString().matches("(^([a-zA-Z]{5})([0-9]{4})([a-zA-Z]{1})$)") && s.toString()
                .matches(".{3}[PCHFATBLJG].+")) {
              getHostActivity().getPresenter()
                  .checkPanDuplication(
                      new HomeLoanPanDuplicationRequest("" + tiedtPanAadharNumber.getText()), false);
            } else {
              tiedtPanAadharNumber.setError(getString(R.string.bad_pan_number));
              tiedtPanAadharNumber.requestFocus();
            }
          }
        }
      }
    });
  }

  public final void addAllCapsFilter(TextInputEditText editText) {
    // Keeps whatever filters are already set, such as the 10-character cap, and appends two more;
    // one existing filter gives an array of 3.
    InputFilter[] originalFilters = editText.getFilters();
    InputFilter[] newFilters = new InputFilter[originalFilters.length + 2];
    System.arraycopy(originalFilters, 0, newFilters, 0, originalFilters.length);
    newFilters[originalFilters.length] = new InputFilter.AllCaps();
    // The alphanumeric filter is owned by the host activity and shared wherever this method is
    // used.
    newFilters[originalFilters.length + 1] = getHostActivity().upperAlnumFilter;
    editText.setFilters(newFilters);
  }

  public void setStepListener(HomeLoanStep1Fragment.StepListener stepListener) {

    this.stepListener = stepListener;
  }
  /**
   * Refills the other KYC document options, leaving out the documents whose code equals the
   * given code, and resets the selection and reference number.
   *
   * @param index code of the documents to leave out
   */
  public void refreshOtherKycDocs(final int index) {
    // Rebuilds the list as prompt plus every name, then removes the matching names by label, so a
    // later code change starts from the full list each time.
    otherKycDocAdapter.clear();
    otherKycDocAdapter.add(getResources().getString(R.string.select_other_kyc_doc_txt));
    otherKycDocAdapter.addAll(otherKycDocNames);
    for (int i = 0; i < otherKycDocCodes.size(); i++) {
      if (otherKycDocCodes.get(i) == index) {
        otherKycDocAdapter.remove(otherKycDocNames.get(i));
      }
    }
    // Resetting to the prompt makes the other-KYC listener hide and clear the reference field when
    // it delivers the selection; the text is also cleared directly here.
    spinnerOtherKycDoc.setSelection(0);
    tiedtKycRefNumber.setText("");
    otherKycDocAdapter.notifyDataSetChanged();
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_home_loan_step2;
  }

  @Override public void setLoading(boolean flag) {

  }

  @Override public void onOptionsLoaded(ArrayMap<Integer, Integer> possibleErrors) {

  }

  /**
   * Empties the PAN or Aadhar field when the presenter asks for it.
   */
  @Override public void clearPanInput() {
    tiedtPanAadharNumber.setText("");
  }

  /**
   * Final link of the loading chain: it caches the documents on the host's city lists and builds
   * an adapter of prompt plus names.
   */
  @Override public void setOtherKycDocs(List<String> otherKycDoc, List<Integer> otherKycDocCode) {
    List<String> dataList = new ArrayList<>(otherKycDoc.size() + 1);
    dataList.add(getResources().getString(R.string.select_other_kyc_doc_txt));
    dataList.addAll(otherKycDoc);
    otherKycDocCodes = otherKycDocCode;
    otherKycDocNames = otherKycDoc;
    getHostActivity().setCityLists(otherKycDoc, otherKycDocCode);
    otherKycDocAdapter =
        new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, dataList);
    otherKycDocAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerOtherKycDoc.setAdapter(otherKycDocAdapter);
    // Starts with code-3 documents left out, matching the PAN radio that onCreateView checks by
    // default.
    refreshOtherKycDocs(3);
  }

  /**
   * First link of the loading chain: it caches profiles on the host's loan lists and builds a
   * prompt-first adapter.
   */
  @Override public void setCustomerProfiles(List<String> data, List<String> code) {
    final String[] dataList = new String[data.size() + 1];
    dataList[0] = getResources().getString(R.string.select_customer_profile_txt);

    for (int i = 0; i < data.size(); i++) {
      dataList[i + 1] = data.get(i);
    }
    customerProfileNames = data;
    customerProfileCodes = code;
    getHostActivity().setLoanLists(data, code);
    customerProfileAdapter =
        new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, dataList);
    customerProfileAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerCustomerProfile.setAdapter(customerProfileAdapter);

    // Continues the chain with employer categories from the host cache, or asks the presenter to
    // load them when the cache is missing or empty.
    if (getHostActivity().getPurposeNames() == null
        || getHostActivity().getPurposeNames().size() == 0) {
      getHostActivity().getPresenter().loadEmployerCategories();
    } else {
      setEmployerCategories(getHostActivity().getPurposeNames(), getHostActivity().getPurposeIds());
    }
  }

  /**
   * Second link of the chain: it caches the categories on the host's purpose lists, builds an
   * adapter of prompt plus names, then moves on to the other KYC documents.
   */
  @Override public void setEmployerCategories(List<String> data, List<Integer> code) {
    final List<String> dataList = new ArrayList<>(data.size() + 1);
    dataList.add(getResources().getString(R.string.select_employer_category_txt));

    for (int i = 1; i < data.size() + 1; i++) {
      dataList.add(data.get(i - 1));
    }
    employerCategoryCodes = code;
    employerCategoryNames = data;
    getHostActivity().setPurposeLists(data, code);
    employerCategoryAdapter =
        new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, dataList);
    employerCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerEmployerCategory.setAdapter(employerCategoryAdapter);

    // Uses the cached other KYC documents when present; otherwise the presenter is asked to load
    // them.
    if (getHostActivity().getCityNames() == null || getHostActivity().getCityNames().size() == 0) {
      getHostActivity().getPresenter().loadOtherKycDocs();
    } else {
      setOtherKycDocs(getHostActivity().getCityNames(), getHostActivity().getCityIds());
    }
  }
}
