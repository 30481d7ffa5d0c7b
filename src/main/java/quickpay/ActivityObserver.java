package quickpay;

import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.Navigation;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.SblQuickPayOtpResponse;
import com.telmefen.imuthoot.data.api.response.SblQuickPayVerifyOtpResponse;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.sblquickpay.SBLQuickPayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The SBL quick pay's state. 0: a call under way shows the loader; 1: the OTP was sent (on to entering it),
 * the OTP was wrong (its message on the OTP screen), or the OTP was right: the customer's loans open in
 * My Loans, and this flow ends.
 */
public final class ActivityObserver implements Function1<Object, Unit> {
    public final SBLQuickPayActivity activity;
    public final int kind;

    public ActivityObserver(SBLQuickPayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 0) {
            if (Boolean.TRUE.equals(value)) {
                activity.loadingIndicator.show(activity);
            } else {
                activity.loadingIndicator.hide();
            }
        } else if (value instanceof SblQuickPayOtpResponse) {
            Bundle args = new Bundle();
            args.putString("mobile_number", ((SblQuickPayOtpResponse) value).getUser_mobile());
            activity.getViewModel().otpLiveData.setValue(null);
            Navigation.findNavController(activity, R.id.fcv_container).navigate(R.id.action_sbl_customers_to_otp, args);
        } else if (value instanceof String) {
            activity.getViewModel().otpLiveData.setValue(null);
            if (activity.getCurrentFragment() instanceof ValidateOTPFragment) {
                ((ValidateOTPFragment) activity.getCurrentFragment()).showError((String) value);
            }
        } else if (value instanceof SblQuickPayVerifyOtpResponse) {
            Intent myLoans = new Intent().setClassName(activity, "com.telmefen.imuthoot.ui.myloans.MyLoansActivity");
            myLoans.putExtra("is_from_quick_pay", true);
            activity.startActivity(myLoans);
            activity.setResult(android.app.Activity.RESULT_OK);
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
