package hb;

import android.view.View;
import android.widget.Toast;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.VLRepayVerifyOtpResponse;
import com.telmefen.imuthoot.ui.vlquickpay.details.VLQuickPayLoanDetailsFragment;

import e6.FragmentGlTopUpAmountDetailsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The vehicle-loan dues screen's actions. 0: pay: the amount chosen (the instalment, the EMI due, the total
 * receivable or another amount typed, above zero) is paid (the shared view model starts the payment);
 * 2: the dues screen's own state (a Boolean) shows or hides its small progress bar.
 */
public final class LoanDetailsAction implements View.OnClickListener, Function1<Object, Unit> {
    public final VLQuickPayLoanDetailsFragment fragment;
    public final int kind;

    public LoanDetailsAction(VLQuickPayLoanDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0 || fragment.binding == null) {
            return;
        }
        FragmentGlTopUpAmountDetailsBinding binding = fragment.binding;
        VLRepayVerifyOtpResponse dues = fragment.getViewModel().getVerifyOtpResponse1();
        int checked = binding.radioGroup.getCheckedRadioButtonId();
        String amount;
        if (checked == R.id.radio_button_first) {
            amount = dues.getInstalment_amount();
        } else if (checked == R.id.rb_hl_overdue) {
            amount = dues.getEmi_due();
        } else if (checked == R.id.rb_hl_total_due) {
            amount = dues.getTotal_receivable_pluschc();
        } else {
            amount = binding.etOtherAmount.getText() == null ? "" : binding.etOtherAmount.getText().toString().trim();
        }
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            Toast.makeText(view.getContext(), R.string.gl_quick_pay_enter_amount, Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.getViewModel().initiatePayment(value);
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 2 && fragment.binding != null) {
            fragment.binding.progressBar.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }
}
