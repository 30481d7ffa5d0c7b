package spinner;

import android.view.View;
import android.widget.AdapterView;

import com.telmefen.imuthoot.ui.applyloanprelogin.ApplyLoanPreLoginFragment;
import com.telmefen.imuthoot.ui.applyloanprelogin.ApplyLoanPreLoginViewModel;

import com.telmefen.imuthoot.ui.upi.UpiAppsListingActivity;

/**
 * A spinner's choice. 6: on the UPI handle list, "Other UPI" switches to typing a whole UPI id; 8: the
 * pre-login loan form's title (its code goes to the request).
 */
public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final Object owner;
    public final int kind;

    public SpinnerItemListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 8 && owner instanceof ApplyLoanPreLoginFragment) {
            ApplyLoanPreLoginViewModel viewModel = ((ApplyLoanPreLoginFragment) owner).getViewModel();
            viewModel.selectedTitleCode = viewModel.titleValues.get(position);
        }
        if (kind == 6 && "Other UPI".equals(parent.getItemAtPosition(position))) {
            UpiAppsListingActivity.selectUpiOption((UpiAppsListingActivity) owner, 6);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
