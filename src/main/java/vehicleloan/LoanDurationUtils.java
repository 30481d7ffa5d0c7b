package vehicleloan;

import androidx.core.content.ContextCompat;

import com.telmefen.imuthoot.ui.applyvehicleloan.ApplyVehicleLoanActivity;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import activitybinding.FragmentWithdrawBinding;

/** Restyles the vehicle loan application's step strip, one label at a time. */
public final class LoanDurationUtils {
    private LoanDurationUtils() {
    }

    /** Gives a step label the colour and hands back the screen's binding, to reach the next label. */
    public static FragmentWithdrawBinding setTextColorAndGetBinding(ApplyVehicleLoanActivity activity, int colorId, TypefacedTextView label) {
        label.setTextColor(ContextCompat.getColor(activity, colorId));
        return activity.getBinding();
    }
}
