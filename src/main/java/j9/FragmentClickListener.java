/*
 * Dispatches on kind, fixed at construction, so one class serves as both observer and click
 * listener for the home-loan quick pay form. invoke handles observed values for kinds 0 and 1 and
 * forwards every other kind to onClick. Both methods first return doing nothing when the fragment
 * has no activity or no binding. The form's inputs and its calendar live on the fragment. The
 * checked details are copied onto the view model before validateDetails runs.
 */
package j9;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.NetworkResult;
import com.telmefen.imuthoot.data.api.response.HlRepayGenerateOtpResponse;
import com.telmefen.imuthoot.data.api.response.HlRepayValidateDetailsResponse;
import com.telmefen.imuthoot.ui.hlquickpay.HLQuickPayActivity;
import com.telmefen.imuthoot.ui.hlquickpay.HLQuickPayFragment;
import com.telmefen.imuthoot.ui.hlquickpay.HLQuickPayViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home-loan quick pay form's actions. 0: a payment check under way holds the OTP button; 1: the
 * details were found (the OTP is sent) or the OTP was sent (on to entering it); 2: back; 3: the date
 * of birth from a calendar; 4: the OTP button checks the loan number, date of birth and EMI.
 */
public final class FragmentClickListener implements View.OnClickListener, Function1<Object, Unit> {
    public final HLQuickPayFragment fragment;
    public final int kind;

    public FragmentClickListener(HLQuickPayFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || fragment.binding == null) {
            return Unit.INSTANCE;
        }
        // Enables the OTP button for every value except NetworkResult.Loading, including null.
        if (kind == 0) {
            fragment.binding.requestOtpButton.setEnabled(!(value instanceof NetworkResult.Loading));
        } else if (kind == 1) {
            HLQuickPayViewModel viewModel = fragment.getViewModel();
            // Answers of any other type, and null, do nothing.
            if (value instanceof HlRepayValidateDetailsResponse) {
                viewModel.payeeData.setValue(null);
                ((HLQuickPayActivity) activity).requestOtp();
            } else if (value instanceof HlRepayGenerateOtpResponse) {
                viewModel.payeeData.setValue(null);
                Bundle args = new Bundle();
                args.putString("mobile_number", viewModel.amount);
                NavHostFragment.findNavController(fragment).navigate(R.id.action_hl_quick_pay_to_otp, args);
            }
        } else {
            // Kinds 2 to 4 can also arrive from an observer; they are handled as a click with no
            // view.
            onClick(null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || fragment.binding == null) {
            return;
        }
        switch (kind) {
            case 2:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 3: {
                Calendar calendar = fragment.calendar;
                // The dialog opens on the calendar's current date. Both the dialog and Calendar
                // count months from 0, so picking 5 March passes month 2 straight to calendar.set.
                // The fragment's calendar keeps the pick, so the next opening starts from it.
                new DatePickerDialog(activity, (picker, year, month, day) -> {
                    calendar.set(year, month, day);
                    // Writes the chosen date into remarksField, formatted with the fragment's
                    // dateFormat in the device locale.
                    fragment.binding.remarksField.setText(
                            new SimpleDateFormat(fragment.dateFormat, Locale.getDefault()).format(calendar.getTime()));
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            }
            case 4: {
                String loanNumber = text(fragment.binding.vpaField.getText());
                String dateOfBirth = text(fragment.binding.remarksField.getText());
                // Values are trimmed, so a field holding only spaces counts as empty. If any value
                // is empty, a message is shown and the view model is left untouched.
                if (loanNumber.isEmpty() || dateOfBirth.isEmpty() || fragment.amountInput.isEmpty()) {
                    Toast.makeText(activity, R.string.enter_hl_details, Toast.LENGTH_SHORT).show();
                    return;
                }
                HLQuickPayViewModel viewModel = fragment.getViewModel();
                viewModel.vpa = loanNumber;
                viewModel.remarks = dateOfBirth;
                viewModel.payeeName = fragment.amountInput;
                viewModel.validateDetails();
                break;
            }
            default:
                // Kinds 0 and 1, and any other number, ignore clicks.
                break;
        }
    }

    /**
     * A null Editable reads as an empty string.
     */
    private static String text(Editable editable) {
        return editable == null ? "" : editable.toString().trim();
    }
}
