package quickpay;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.glquickpay.GLQuickPayFragment;
import com.telmefen.imuthoot.ui.glquickpay.GLQuickPayViewModel;
import com.telmefen.imuthoot.ui.vlquickpay.VLQuickPayFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The gold-loan quick-pay form's actions. 0 and 1: the two scan icons open the QR scanner (its answer, an
 * amount, comes back to the activity); 2: submit: every field filled and an amount above zero, then the form
 * goes to the server (loadQuickPayDetails); 3: an amount read from a QR code fills the amount field.
 * The vehicle-loan form's (VLQuickPayFragment): 0 the calendar sets the date of birth; 1 the help; 2 and 3 the
 * EMI and the date of birth typed (a date typed is where the calendar opens); 4 submit: every field filled
 * and the date a real one, the form goes to the server (an OTP is sent); 5 the OTP was sent: on to enter it.
 */
public final class FragmentCallback implements View.OnClickListener, Function1<Object, Unit> {
    public final GLQuickPayFragment fragment;
    public final int kind;
    public final VLQuickPayFragment vehicle;

    public FragmentCallback(GLQuickPayFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
        this.vehicle = null;
    }

    public FragmentCallback(VLQuickPayFragment vehicle, int kind) {
        this.fragment = null;
        this.kind = kind;
        this.vehicle = vehicle;
    }

    @Override
    public void onClick(View view) {
        if (vehicle != null) {
            VehicleLoanForm.onClick(vehicle, kind);
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (kind == 0 || kind == 1) {
            if (fragment.scanIntegrator != null) {
                fragment.scanIntegrator.initiateScan();
            }
            return;
        }
        if (kind != 2) {
            return;
        }
        GLQuickPayViewModel viewModel = fragment.getViewModel();
        String glNo = text(fragment.binding.edtGlNo);
        String branch = text(fragment.binding.edtLoanBranch);
        String muthootId = text(fragment.binding.edtOwnMuthootId);
        String amount = text(fragment.binding.edtPayment);
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (glNo.isEmpty() || branch.isEmpty() || muthootId.isEmpty()) {
            Toast.makeText(activity, R.string.gl_quick_pay_fill_all, Toast.LENGTH_SHORT).show();
        } else if (value <= 0) {
            Toast.makeText(activity, R.string.gl_quick_pay_enter_amount, Toast.LENGTH_SHORT).show();
        } else {
            viewModel.scanAmount = amount;
            viewModel.loadQuickPayDetails(branch, "GL", glNo, muthootId, amount);
        }
    }

    @Override
    public Unit invoke(Object value) {
        if (vehicle != null) {
            VehicleLoanForm.onChange(vehicle, kind, value);
            return Unit.INSTANCE;
        }
        if (kind == 3 && value instanceof String && fragment.binding != null) {
            fragment.getViewModel().detailsLiveData.setValue(null);
            fragment.binding.edtPayment.setText((String) value);
        }
        return Unit.INSTANCE;
    }

    private static String text(android.widget.EditText field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }
}
