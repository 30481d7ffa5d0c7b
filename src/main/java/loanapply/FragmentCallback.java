/*
 * Routes the loan request form's events to the fragment and its view model, with one class serving
 * both as a one-argument callback for observed values and as a click listener, and the kind fixed
 * at construction picking the branch. The callback side reacts to loaded lookups, messages and the
 * created lead. The click side opens the appointment pickers, or validates the form and submits
 * it. The pickers write the date and hour back into the view model, and the submit branch later
 * reads them from there.
 */
package loanapply;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;

import com.telmefen.imuthoot.data.api.response.ApplyGoldLoanResponse;
import com.telmefen.imuthoot.ui.applyloan.ApplyLoanFragment;
import com.telmefen.imuthoot.ui.applyloan.ApplyLoanViewModel;

import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import result.ResultError;
import utils.ViewUtils;

/**
 * The loan request form's callbacks. 0: a group of lookups loaded (1 the states, 2 the cities) fills its
 * spinner; 1: a message: the form's own (ResultError 101) is shown as it is, the server's goes through the
 * pincode check; 2: the appointment date's picker (from tomorrow); 3: the appointment time's picker (the
 * hour); 4: submit: the fields are checked, then the request is sent; 5: the lead the server created: kept,
 * then handed on by the loan type.
 */
public final class FragmentCallback implements Function1<Object, Unit>, View.OnClickListener {
    public final ApplyLoanFragment fragment;
    public final int kind;

    public FragmentCallback(ApplyLoanFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        ApplyLoanViewModel viewModel = fragment.getViewModel();
        // Kinds 2 to 4 reach the default here and do nothing, because they only act through
        // onClick; in the same way, kinds 0, 1 and 5 do nothing in onClick.
        switch (kind) {
            case 0:
                // Only the states' group (1) gets a new adapter built from stateNames; for the
                // cities (2) only populateSpinner runs, and it is called for either value.
                if (Integer.valueOf(1).equals(value)) {
                    fragment.binding.stateSpinner.setAdapter(
                            ViewUtils.createSpinnerAdapter(fragment.requireContext(), viewModel.stateNames));
                }
                ApplyLoanFragment.populateSpinner(fragment);
                break;
            case 1:
                // Code 101 marks a message the form raised itself, so it goes straight to a toast;
                // any other non-null value, whether a ResultError or anything else turned to text,
                // goes through showPincodeError, and null shows nothing.
                if (value instanceof ResultError && ((ResultError) value).getCode() == 101) {
                    ViewUtils.showToast(fragment.getContext(), ((ResultError) value).getMessage());
                } else if (value != null) {
                    ApplyLoanFragment.showPincodeError(fragment, value instanceof ResultError ? ((ResultError) value).getMessage() : value.toString());
                }
                break;
            case 5:
                ApplyGoldLoanResponse lead = (ApplyGoldLoanResponse) value;
                String crm = lead.getCrm_leadid();
                // The CRM lead id is preferred; when it is null or empty, the online lead id is
                // kept as text instead, e.g. crm "" with online id 42 gives "42".
                // LoanResultCallback shows this id once the next screen reports success.
                fragment.pendingLeadId = crm != null && crm.length() != 0 ? crm : String.valueOf(lead.getOnle_lead_id());
                ApplyLoanFragment.launchLoanActivity(fragment, lead.getOnle_lead_id(), crm);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        ApplyLoanViewModel viewModel = fragment.getViewModel();
        MyLoansBinding binding = fragment.binding;
        if (kind == 2) {
            // Tomorrow is both the picker's opening date and, through setMinDate below, the
            // earliest day it accepts, so today and past days cannot be picked.
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            DatePickerDialog picker = new DatePickerDialog(fragment.requireContext(), (v, year, month, day) -> {
                // The picker's month is zero-based, hence month + 1; e.g. day 5 with month index 2
                // is stored as "05/03/" followed by the four-digit year. Locale.ROOT keeps the
                // digits ASCII whatever the device locale.
                viewModel.appointmentDate = String.format(Locale.ROOT, "%02d/%02d/%04d", day, month + 1, year);
                binding.appointmentDateInput.setText(viewModel.appointmentDate);
            }, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
            picker.getDatePicker().setMinDate(tomorrow.getTimeInMillis());
            picker.show();
        } else if (kind == 3) {
            // The picker opens at 10:00 in 24-hour mode, and only the hour is kept; e.g. picking
            // 14:35 stores "14" and shows "14:00", so the minutes are dropped.
            new TimePickerDialog(fragment.requireContext(), (v, hour, minute) -> {
                viewModel.appointmentTime = String.format(Locale.ROOT, "%02d", hour);
                binding.appointmentTimeInput.setText(viewModel.appointmentTime + ":00");
            }, 10, 0, true).show();
        } else if (kind == 4) {
            // Text fields are trimmed before validation, and a null mobile number on the stored
            // user is passed as an empty string. The city, state, loan type, amount, date and hour
            // come from the view model, which the spinners and pickers filled earlier.
            String pin = binding.pincodeInput.getText().toString().trim();
            String mobile = viewModel.userRepository.user.getMobile_number();
            if (viewModel.validateInputs(viewModel.cityId, viewModel.loanType, viewModel.leadAmount, pin, viewModel.stateId,
                    binding.emailInput.getText().toString().trim(), binding.firstNameInput.getText().toString().trim(),
                    binding.lastNameInput.getText().toString().trim(), mobile == null ? "" : mobile,
                    viewModel.appointmentDate, viewModel.appointmentTime)) {
                // Nothing is sent unless validateInputs returns true.
                fragment.submitLoanApplication(1);
            }
        }
    }
}
