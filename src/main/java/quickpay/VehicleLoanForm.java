/*
 * Holds the vehicle-loan form's behaviour as static helpers keyed by callback number. Clicks open
 * the date picker, show help, or check and submit the form. Changes record typed text or move on
 * to the OTP screen. The picker, the typed date and the check share the fragment's calendar and
 * its dateFormat pattern, parsed strictly.
 */
package quickpay;

import android.app.DatePickerDialog;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.request.VLRepayGenerateOtpRequest;
import com.telmefen.imuthoot.ui.vlquickpay.VLQuickPayFragment;
import com.telmefen.imuthoot.ui.vlquickpay.VLQuickPayViewModel;
import com.telmefen.imuthoot.ui.vlquickpay.VLQuickPayBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import utils.ViewUtils;

/** What the vehicle-loan form's callbacks (FragmentCallback with a VLQuickPayFragment) do, by their number. */
final class VehicleLoanForm {
    private VehicleLoanForm() {
    }

    static void onClick(VLQuickPayFragment fragment, int kind) {
        FragmentActivity activity = fragment.getActivity();
        VLQuickPayBinding binding = fragment.getBinding();
        // Callbacks can come after the view is gone; without an activity or binding nothing
        // happens.
        if (activity == null || binding == null) {
            return;
        }
        if (kind == 0) {
            Calendar calendar = fragment.calendar;
            // The picker starts at the calendar's date, which a valid typed date of birth moves
            // (onChange kind 3). The chosen date is written back to the field in dateFormat.
            new DatePickerDialog(activity, (picker, year, month, day) -> {
                calendar.set(year, month, day);
                binding.c.setText(format(fragment).format(calendar.getTime()));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (kind == 1) {
            ViewUtils.showAlertDialog(activity, null, fragment.getString(R.string.vl_quick_pay_help), true,
                    android.R.string.ok, null, 0, null);
        } else if (kind == 4) {
            String loanNumber = text(binding.d);
            String mobile = text(binding.e);
            String dob = text(binding.c);
            String emi = text(binding.b);
            // The date of birth must also parse. E.g. with a dateFormat of dd/MM/yyyy,
            // "31/02/1990" fails because parsing is not lenient, and "1/2/1990" fails the length
            // check.
            if (loanNumber.isEmpty() || mobile.isEmpty() || dob.isEmpty() || emi.isEmpty() || date(fragment, dob) == null) {
                Toast.makeText(activity, R.string.vl_fill_all, Toast.LENGTH_SHORT).show();
                return;
            }
            VLQuickPayViewModel viewModel = fragment.getViewModel();
            // Every field is trimmed text; the fifth argument is null.
            viewModel.vlRepayGenerateOtpRequest = new VLRepayGenerateOtpRequest(mobile, loanNumber, dob, emi, null);
            viewModel.generateOtp();
        }
    }

    static void onChange(VLQuickPayFragment fragment, int kind, Object value) {
        if (kind == 2 || kind == 3) {
            // Kinds 2 and 3 both keep the latest text, but only a date of birth (kind 3) that
            // parses moves the calendar. A half-typed date leaves the picker's start date as it
            // was.
            fragment.currentInput = value == null ? "" : value.toString();
            java.util.Date typed = kind == 3 ? date(fragment, fragment.currentInput) : null;
            if (typed != null) {
                fragment.calendar.setTime(typed);
            }
        } else if (kind == 5 && value != null) {
            // Clearing the status sends null back through here, and the value != null check drops
            // it, so only a fresh non-null status navigates again.
            fragment.getViewModel().otpStatus.setValue(null);
            NavHostFragment.findNavController(fragment).navigate(R.id.action_vl_quick_pay_to_otp);
        }
    }

    private static SimpleDateFormat format(VLQuickPayFragment fragment) {
        // A new formatter per call, strict and with Locale.ROOT, so parsing does not follow the
        // device locale.
        SimpleDateFormat format = new SimpleDateFormat(fragment.dateFormat, Locale.ROOT);
        format.setLenient(false);
        return format;
    }

    private static java.util.Date date(VLQuickPayFragment fragment, String text) {
        // The length must match the pattern, since strict parsing still takes short numbers. E.g.
        // dd/MM/yyyy (10 characters) rejects "1/2/1990" (8).
        if (text.length() != fragment.dateFormat.length()) {
            return null;
        }
        try {
            return format(fragment).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String text(EditText field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }
}
