/*
 * Runs an edit-profile form whose choice spinners each begin with a prompt entry at position 0,
 * filled by the populate methods from label lists. Choosing married adds a family-details view
 * whose spouse text and two counters are mirrored into spouseName, familyCount and childrenCount,
 * and choosing single removes it and zeroes those fields. onCreate binds the views, checks single
 * before attaching the radio listeners, then asks optionsProvider for each option list.
 * submitProfile stops at the first unmet rule with a snackbar, otherwise builds an
 * UpdateProfileCRMRequest from option ids looked up by spinner position and passes it to
 * optionsProvider.updateProfile.
 */
package in.lantalor.genericnbfsapp.ui.activity.editUser;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

import app.nbfs.base.ui.activity.profile.ProfileModule;
import app.nbfs.base.ui.activity.profile.ProfileOptionsProvider;
import lib.nbfs.app.util.AppSettings;
import nbfs.app.core.util.UserSession;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.request.UpdateProfileCRMRequest;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.view.DigitTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Extends the app's base activity, whose showAlertDialog, showLoading, dismissLoading and
 * showSnackbarMessage are used below.
 */
public class EditUserProfileActivity extends AbstractBaseAppCompatActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.rb_married)
    public RadioButton rbMarried;

    @BindView(R.id.rb_single)
    public RadioButton rbSingle;

    @BindView(R.id.spinner_annual_income)
    public AppCompatSpinner annualIncomeSpinner;

    @BindView(R.id.spinner_vehicle_owned)
    public AppCompatSpinner vehicleOwnedSpinner;

    @BindView(R.id.spinner_residence_type)
    public AppCompatSpinner residenceTypeSpinner;

    @BindView(R.id.spinner_employment_type)
    public AppCompatSpinner employmentTypeSpinner;

    @BindView(R.id.spinner_profession)
    public AppCompatSpinner professionSpinner;

    @BindView(R.id.spinner_sector)
    public AppCompatSpinner sectorSpinner;

    /**
     * Receives the view built by addFamilyView and is emptied by clearFamilyViews.
     */
    @BindView(R.id.ll_family_container)
    public LinearLayout llFamilyContainer;

    /**
     * Shown or hidden together with professionSpinner by the employment-type listener.
     */
    @BindView(R.id.tv_profession)
    public TextView tvProfession;

    /**
     * Shown or hidden together with sectorSpinner by the same listener.
     */
    @BindView(R.id.tv_sector)
    public TextView tvSector;

    /* Fields */

    public String spouseName = "";

    /**
     * Mirrors the family counter view; reset to 0 whenever the family view is added or cleared,
     * and sent only for married users.
     */
    public Integer familyCount = 0;

    /**
     * Mirrors the children counter view under the same rules as familyCount.
     */
    public Integer childrenCount = 0;

    /**
     * Each adapter field is replaced when its populate method gets a non-empty list; the arrays
     * behind them hold the prompt at index 0.
     */
    public ArrayAdapter<String> annualIncomeAdapter;

    public ArrayAdapter<String> vehicleOwnedAdapter;

    public ArrayAdapter<String> employmentTypeAdapter;

    public ArrayAdapter<String> residenceTypeAdapter;

    public ArrayAdapter<String> professionAdapter;

    public ArrayAdapter<String> sectorAdapter;

    /* Injected Dependencies */
    @Inject
    public AppSettings appSettings;
    /**
     * Asked for every option list in onCreate, maps spinner positions to ids in submitProfile and
     * the employment listener, and receives the finished request.
     */
    @Inject
    public ProfileOptionsProvider optionsProvider;
    /**
     * Read in submitProfile for the current user's CRM customer code.
     */
    @Inject
    public UserSession sessionManager;

    @Override
    public void setupViews() {

        NBFSApplication.getInstance(this)
                .getUserComponent()
                .plus(new ProfileModule(this))
                .inject(this);
    }

    /**
     * Adds the family details view with a spouse name field and counters
     * for family members and children.
     **/
    public final void addFamilyView() {

        /* Initialize Fields */
        spouseName = "";
        // Zeroed with spouseName so a fresh family view never carries values from an earlier one;
        // the counters below start from these zeros.
        familyCount = 0;
        childrenCount = 0;
        // Inflated without attaching so the layout params come from the container, and added to it
        // only at the end once the listeners are set.
        View familyDetails = getLayoutInflater().inflate(R.layout.view_for_profile, llFamilyContainer, false);

        TextInputEditText editText = familyDetails.findViewById(R.id.tiedt_spouse_name);

        ImageView ivFamilyMinus = familyDetails.findViewById(R.id.iv_minus_member);
        DigitTextView tvFamilyCount = familyDetails.findViewById(R.id.tv_family_count);
        // The counter views start at 0 and hold the values the plus and minus handlers read back.
        tvFamilyCount.setValue(familyCount);
        ImageView ivFamilyPlus = familyDetails.findViewById(R.id.iv_plus_family_member);

        ImageView ivChildrenMinus = familyDetails.findViewById(R.id.iv_minus_children);
        DigitTextView tvChildrenCount = familyDetails.findViewById(R.id.tv_children_count);
        tvChildrenCount.setValue(childrenCount);
        ImageView ivChildrenPlus = familyDetails.findViewById(R.id.iv_plus_children);

        /* TextChangeListener */
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies the whole text on each change, so spouseName matches the field and
                // submitProfile can check it trimmed.
                spouseName = editable.toString();
            }
        });


        // Each handler gets the counter view it changes, captured by the lambda, since that view
        // is local to this call.
        ivFamilyMinus.setOnClickListener(view -> decrementFamilyCount(tvFamilyCount, view));
        ivFamilyPlus.setOnClickListener(view -> incrementFamilyCount(tvFamilyCount, view));


        ivChildrenMinus.setOnClickListener(view -> decrementChildrenCount(tvChildrenCount, view));
        ivChildrenPlus.setOnClickListener(view -> incrementChildrenCount(tvChildrenCount, view));

        /* Add the family details view inside reserved container */

        llFamilyContainer.addView(familyDetails);
    }

    /**
     * Reads the current number back from the view text, adds one, then writes it to both the view
     * and familyCount; a shown 3 becomes 4 in each.
     */
    private void incrementFamilyCount(DigitTextView tvMemberCount, View view) {
        int count = Integer.parseInt(tvMemberCount.getValue());
        count++;
        tvMemberCount.setValue(count);
        familyCount = count;
    }

    /**
     * Decrements the family member count, not below zero
     *
     * @param view - {ImageView} That initiated this action
     **/

    private void decrementFamilyCount(DigitTextView tvFamilyCount, View view) {

        // Only counts of at least 1 drop, so 0 stays 0; familyCount is still assigned either way,
        // keeping it equal to the view.
        int count = Integer.parseInt(tvFamilyCount.getValue());
        if (count>=1) {
            count--;
            tvFamilyCount.setValue(count);
        }
        familyCount = count;

    }

    /**
     * Same steps as incrementFamilyCount for the children counter: a shown 0 becomes 1 in both
     * tvChildrenCount and childrenCount.
     */
    private void incrementChildrenCount(DigitTextView tvChildrenCount, View view) {
        int count = Integer.parseInt(tvChildrenCount.getValue());
        count++;
        tvChildrenCount.setValue(count);
        childrenCount = count;
    }

    /**
     * Decrements the children count, not below zero
     *
     * @param view - {ImageView} That initiated this action
     **/

    private void decrementChildrenCount(DigitTextView tvChildrenCount, View view) {

        // The >= 1 guard keeps the children count from going below zero, e.g. 1 becomes 0 and 0
        // stays 0.
        int count = Integer.parseInt(tvChildrenCount.getValue());
        if (count>=1) {
            count--;
            tvChildrenCount.setValue(count);
        }
        childrenCount = count;

    }

    /**
     * Clears the family views
     * <p>
     * Resets the stored family details
     */
    public final void clearFamilyViews() {
        spouseName = "";
        familyCount = 0;
        childrenCount = 0;
        // Removes every child of the container, including any family view added earlier.
        llFamilyContainer.removeAllViews();
    }

    public final void resetForm() {
        // If married was checked, checking single fires its listener, which clears the family
        // view; each spinner returns to its prompt at position 0, which submitProfile rejects.
        rbSingle.setChecked(true);
        annualIncomeSpinner.setSelection(0);
        vehicleOwnedSpinner.setSelection(0);
        residenceTypeSpinner.setSelection(0);
        employmentTypeSpinner.setSelection(0);
        professionSpinner.setSelection(0);
        sectorSpinner.setSelection(0);
    }

    public void showErrorDialog(String message) {
        // Titles the alert with the failed string and passes a listener that does nothing for the
        // OK button.
        showAlertDialog(getString(R.string.failed), message, false, R.string.ok, (dialog, which) -> {
        }, 0, null);
    }

    public void showProgress(boolean show) {
        // Maps the boolean onto the base class's show and dismiss loading calls.
        if (show) {
            showLoading(false);
        } else {
            dismissLoading();
        }
    }

    public final void submitProfile() {
        // The checks run in order and stop at the first failure; position 0 in each spinner is the
        // prompt, so it counts as no choice.
        if (annualIncomeSpinner.getSelectedItemPosition() == 0) {
            showSnackbarMessage("Choose Annual Income");
        }else if (vehicleOwnedSpinner.getSelectedItemPosition() == 0) {
            showSnackbarMessage("Choose Vehicle Owned");
        }else if (residenceTypeSpinner.getSelectedItemPosition() == 0) {
            showSnackbarMessage("Choose Resident Type");
        }else if (employmentTypeSpinner.getSelectedItemPosition() == 0) {
            showSnackbarMessage("Choose Employment Type");
        }else if (optionsProvider.getEmploymentTypeId(employmentTypeSpinner.getSelectedItemPosition()).equals("2") && professionSpinner.getSelectedItemPosition() == 0) {
            showSnackbarMessage("Choose Profession");
        }else if ((optionsProvider.getEmploymentTypeId(employmentTypeSpinner.getSelectedItemPosition()).equals("1") || optionsProvider.getEmploymentTypeId(employmentTypeSpinner.getSelectedItemPosition()).equals("4")) && sectorSpinner.getSelectedItemPosition() == 0) {
            showSnackbarMessage("Choose Sector");

        }else if (rbMarried.isChecked() && spouseName.trim().equals("")) {
            showSnackbarMessage("Please enter Spouse name");
        } else {
            // Reached only when every rule above passed.
            String crmCustCode = sessionManager.getCurrentUser().profile.crmCustomerCode;

            UpdateProfileCRMRequest request = new UpdateProfileCRMRequest();
            request.crmCustCode = crmCustCode;
            request.residenceType = optionsProvider.getResidenceTypeId(residenceTypeSpinner.getSelectedItemPosition());
            request.annualIncome = optionsProvider.getAnnualIncomeId(annualIncomeSpinner.getSelectedItemPosition());
            request.vehicleOwned = optionsProvider.getVehicleOwnedId(vehicleOwnedSpinner.getSelectedItemPosition());
            request.employmentType = optionsProvider.getEmploymentTypeId(employmentTypeSpinner.getSelectedItemPosition());



            // Profession and sector are sent only for the employment ids that showed them, else
            // empty strings; e.g. id "4" sends the sector id and an empty profession.
            if(optionsProvider.getEmploymentTypeId(employmentTypeSpinner.getSelectedItemPosition()).equals("2")){
                request.profession = optionsProvider.getProfessionId(professionSpinner.getSelectedItemPosition());
            }
            else {
                request.profession = "";
            }

            if(optionsProvider.getEmploymentTypeId(employmentTypeSpinner.getSelectedItemPosition()).equals("1") || optionsProvider.getEmploymentTypeId(employmentTypeSpinner.getSelectedItemPosition()).equals("4") ){
                request.sector = optionsProvider.getSectorId(sectorSpinner.getSelectedItemPosition());
            }
            else {
                request.sector = "";
            }

            // Married sends status "2" with the spouse and counter values; single sends status "1"
            // with an empty spouse and "0" counts regardless of the stored fields.
            if(rbMarried.isChecked()) {
                request.maritalStatus = "2";
                request.nameOfSpouse = spouseName;
                request.noOfChildren = String.valueOf(childrenCount);
                request.familyMembers = String.valueOf(familyCount);
            }else {
                request.maritalStatus = "1";
                request.nameOfSpouse = "";
                request.noOfChildren = "0";
                request.familyMembers = "0";
            }

            // Hands the request to the provider; this method shows no result itself.
            optionsProvider.updateProfile(request);

        }
    }

    public void showSuccessDialog() {

        // Uses a custom success layout that cannot be cancelled by back or by touching outside, so
        // the OK text is the only way out.
        final Dialog dialog = new Dialog(this, R.style.Theme_AppCompat_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_success_personal_loan);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView desc = dialog.findViewById(R.id.tv_description);
        desc.setText("You have successfully updated your profile.");


        TextView tvOk = dialog.findViewById(R.id.tv_ok_btn);

        // OK dismisses the dialog and then finishes the activity, closing the edit screen.
        tvOk.setOnClickListener(view -> dismissSuccessDialog(dialog, view));

        dialog.show();

    }

    private void dismissSuccessDialog(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_profile);
        // Views must be bound before the toolbar and radio buttons below are used.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Edit User Profile");
        }
        // Checked before the listeners are attached, so this starting state does not trigger
        // clearFamilyViews.
        rbSingle.setChecked(true);

        // Only a change to checked acts: married adds the family view, single clears it; the
        // unchecked callbacks do nothing.
        rbMarried.setOnCheckedChangeListener((buttonView, isChecked) -> onMarriedChecked(buttonView, isChecked));
        rbSingle.setOnCheckedChangeListener((buttonView, isChecked) -> onSingleChecked(buttonView, isChecked));

        // Only annual income gets a prompt-only adapter here; the other spinners get theirs from
        // the populate methods.
        initAnnualIncomeSpinner();



        /* Presenter calls to load the initial data */
        optionsProvider.fetchProfessions();
        optionsProvider.fetchVehiclesOwned();
        optionsProvider.fetchResidenceTypes();
        optionsProvider.fetchAnnualIncomes();
        optionsProvider.fetchEmploymentTypes();
        optionsProvider.fetchSectors();

    }

    private void onMarriedChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            addFamilyView();
        }

    }


    private void onSingleChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            clearFamilyViews();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow reports android.R.id.home and is treated as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_reset, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Both buttons are bound by the @OnClick annotation and told apart by id.
        switch (view.getId()) {
            case R.id.btn_reset:
                resetForm();
                break;
            case R.id.btn_submit:
                submitProfile();
                break;
        }
    }



    /**
     * Gives the spinner a one-entry list holding the prompt, so position 0 exists before
     * populateAnnualIncome replaces the adapter.
     */
    public final void initAnnualIncomeSpinner() {
        List<String> optionLabels = new ArrayList<>();
        optionLabels.add(getResources().getString(R.string.select_annual_Income));
        annualIncomeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, optionLabels);
        annualIncomeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        annualIncomeSpinner.setAdapter(annualIncomeAdapter);
    }

    public void populateAnnualIncome(List<String> annualIncome, List<String> annualIncomeId) {
        // Builds an array one longer than the labels, prompt at index 0 and each label shifted up
        // one; ["A", "B"] gives [prompt, "A", "B"], so spinner position p shows label p - 1.
        String[] optionLabels = new String[annualIncome.size() + 1];
        optionLabels[0] = getResources().getString(R.string.select_annual_Income);
        for (int itr = 1; itr < annualIncome.size() + 1; itr++) {
            optionLabels[itr] = annualIncome.get(itr-1);
        }
        // An empty list gives length 1 and returns early, leaving the current adapter in place.
        if (optionLabels.length == 1)
            return;
        annualIncomeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, optionLabels);
        annualIncomeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        annualIncomeSpinner.setAdapter(annualIncomeAdapter);
    }

    public void populateEmploymentType(final List<String> employmentType, List<String> employmentTypeId) {
        // Same prompt-plus-labels build as populateAnnualIncome; the listener below is attached
        // only when the list is non-empty.
        String[] optionLabels = new String[employmentType.size() + 1];
        optionLabels[0] = getResources().getString(R.string.select_employment_type);
        for (int itr = 1; itr < employmentType.size() + 1; itr++) {
            optionLabels[itr] = employmentType.get(itr-1);
        }
        if (optionLabels.length == 1)
            return;
        employmentTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, optionLabels);
        employmentTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        employmentTypeSpinner.setAdapter(employmentTypeAdapter);


        employmentTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int postion, long id) {
                // The position > 0 test comes first, so the prompt hides both field groups without
                // an id lookup; id "2" shows profession.
                if(employmentTypeSpinner.getSelectedItemPosition() > 0 && optionsProvider.getEmploymentTypeId(employmentTypeSpinner.getSelectedItemPosition()).equals("2")) {
                    tvProfession.setVisibility(View.VISIBLE);
                    professionSpinner.setVisibility(View.VISIBLE);
                }else {
                    tvProfession.setVisibility(View.GONE);
                    professionSpinner.setVisibility(View.GONE);
                }

                // Ids "1" and "4" show the sector group, matching the sector rule in
                // submitProfile.
                if (employmentTypeSpinner.getSelectedItemPosition() > 0 && ( (optionsProvider.getEmploymentTypeId(employmentTypeSpinner.getSelectedItemPosition()).equals("1")) || (optionsProvider.getEmploymentTypeId(employmentTypeSpinner.getSelectedItemPosition()).equals("4")) ) ) {
                    tvSector.setVisibility(View.VISIBLE);
                    sectorSpinner.setVisibility(View.VISIBLE);
                }else {
                    tvSector.setVisibility(View.GONE);
                    sectorSpinner.setVisibility(View.GONE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void populateProfession(final List<String> profession, List<String> professionId) {
        // Same prompt-at-0 build and empty-list early return as populateAnnualIncome.
        String[] optionLabels = new String[profession.size() + 1];
        optionLabels[0] = getResources().getString(R.string.select_profession);
        for (int itr = 1; itr < profession.size() + 1; itr++) {
            optionLabels[itr] = profession.get(itr-1);
        }
        if (optionLabels.length == 1)
            return;
        professionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, optionLabels);
        professionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        professionSpinner.setAdapter(professionAdapter);

    }


    public void populateResidenceType(List<String> residenceType, List<String> residenceTypeId) {
        // Same prompt-at-0 build and empty-list early return as above.
        String[] optionLabels = new String[residenceType.size() + 1];
        optionLabels[0] = getResources().getString(R.string.select_resident_type);
        for (int itr = 1; itr < residenceType.size() + 1; itr++) {
            optionLabels[itr] = residenceType.get(itr-1);
        }
        if (optionLabels.length == 1)
            return;
        residenceTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, optionLabels);
        residenceTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        residenceTypeSpinner.setAdapter(residenceTypeAdapter);

    }

    public void populateSector(final List<String> sector, List<String> sectorId) {
        // Same prompt-at-0 build and empty-list early return as above.
        String[] optionLabels = new String[sector.size() + 1];
        optionLabels[0] = getResources().getString(R.string.select_sector);
        for (int itr = 1; itr < sector.size() + 1; itr++) {
            optionLabels[itr] = sector.get(itr-1);
        }
        if (optionLabels.length == 1)
            return;
        sectorAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, optionLabels);
        sectorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sectorSpinner.setAdapter(sectorAdapter);
    }

    public void populateVehicleOwned(final List<String> vehicleOwned, List<String> vehicleOwnedId) {
        // Same prompt-at-0 build and empty-list early return as above.
        String[] optionLabels = new String[vehicleOwned.size() + 1];
        optionLabels[0] = getResources().getString(R.string.select_vehicle_owned);
        for (int itr = 1; itr < vehicleOwned.size() + 1; itr++) {
            optionLabels[itr] = vehicleOwned.get(itr-1);
        }
        if (optionLabels.length == 1)
            return;
        vehicleOwnedAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, optionLabels);
        vehicleOwnedAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        vehicleOwnedSpinner.setAdapter(vehicleOwnedAdapter);

    }
}
