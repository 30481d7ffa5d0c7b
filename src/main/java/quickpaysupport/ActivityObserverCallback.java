package quickpaysupport;

import android.content.Intent;
import android.widget.Toast;

import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.bnplquickpay.BNPLQuickPayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The BNPL quick pay's outcome. 0: the OTP was right: the customer's loans open in My Loans (its BNPL
 * dues are paid there) and this flow ends; 1: a message: on the OTP screen when it is shown, else a toast.
 */
public final class ActivityObserverCallback implements Function1<Object, Unit> {
    public final BNPLQuickPayActivity activity;
    public final int kind;

    public ActivityObserverCallback(BNPLQuickPayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (value == null) {
            return Unit.INSTANCE;
        }
        if (kind == 0) {
            activity.getViewModel().paymentLiveData.setValue(null);
            Intent myLoans = new Intent().setClassName(activity, "com.telmefen.imuthoot.ui.myloans.MyLoansActivity");
            myLoans.putExtra("is_from_quick_pay", true);
            activity.startActivity(myLoans);
            activity.setResult(android.app.Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.getViewModel().errorLiveData.setValue(null);
            if (activity.getCurrentFragment() instanceof ValidateOTPFragment) {
                ((ValidateOTPFragment) activity.getCurrentFragment()).showError(String.valueOf(value));
            } else {
                Toast.makeText(activity, String.valueOf(value), Toast.LENGTH_LONG).show();
            }
        }
        return Unit.INSTANCE;
    }
}
