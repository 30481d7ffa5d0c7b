/*
 * Binds the views of LoanServiceConfirmActivity's layout into the activity's fields and routes
 * taps on the confirm button to the activity's onConfirm method. The constructor does every lookup
 * against the given root view at once, so all seventeen fields and the button are set before it
 * returns. unbind then clears the same fields and the button's listener. The two calls must come
 * in that order, and unbind may run only once, because the held activity reference is what marks
 * the binding as live.
 */
package in.lantalor.genericnbfsapp.ui.activity.loanserviceconfirm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;

public class LoanServiceConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind uses a null here to detect a second call.
     */
    public LoanServiceConfirmActivity activity;

    /**
     * Kept so unbind can detach the click listener, which captures the activity.
     */
    public View confirmButton;

    /**
     * Each required lookup fails with an exception naming the field if the id is absent from
     * source or the view is not of the requested class, so a layout change that drops or retypes
     * one of these ids breaks here rather than later with a null field.
     */
    public LoanServiceConfirmActivity_ViewBinding(final LoanServiceConfirmActivity activity, View source) {
        this.activity = activity;

        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.confirmDetailsRV = Utils.findRequiredViewAsType(source, R.id.confirm_details, "field 'confirmDetailsRV'", RecyclerView.class);
        activity.bankDetailsRV = Utils.findRequiredViewAsType(source, R.id.bank_details, "field 'bankDetailsRV'", RecyclerView.class);
        activity.imtDetails = Utils.findRequiredViewAsType(source, R.id.imt_details, "field 'imtDetails'", LinearLayout.class);
        activity.bankAccSpinner = Utils.findRequiredViewAsType(source, R.id.bank_acc_spinner, "field 'bankAccSpinner'", Spinner.class);
        activity.serviceChargeTV = Utils.findRequiredViewAsType(source, R.id.service_charge_text, "field 'serviceChargeTV'", TextView.class);
        activity.transactionMode = Utils.findRequiredViewAsType(source, R.id.transaction_mode_group, "field 'transactionMode'", RadioGroup.class);
        activity.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextInputEditText.class);
        activity.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", TextInputEditText.class);
        activity.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextInputEditText.class);
        activity.pincode = Utils.findRequiredViewAsType(source, R.id.pincode, "field 'pincode'", TextInputEditText.class);
        activity.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextInputEditText.class);
        activity.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_input_layout, "field 'nameLayout'", TextInputLayout.class);
        activity.bankRadioButton = Utils.findRequiredViewAsType(source, R.id.transaction_type_bank, "field 'bankRadioButton'", RadioButton.class);
        activity.imtRadioButton = Utils.findRequiredViewAsType(source, R.id.transaction_type_imt, "field 'imtRadioButton'", RadioButton.class);
        activity.mvisaRadioButton = Utils.findRequiredViewAsType(source, R.id.muthoot_visa_card, "field 'mvisaRadioButton'", RadioButton.class);
        activity.mVisaRecyclerView = Utils.findRequiredViewAsType(source, R.id.mVisaCardDetails, "field 'mVisaRecyclerView'", RecyclerView.class);

        // The description names the handler method rather than a field, so a missing
        // confirm_button reports onConfirm in its error.
        confirmButton = Utils.findRequiredView(source, R.id.confirm_button, "method 'onConfirm'");
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap runs onConfirm once.
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                activity.onConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies into a local and nulls the field before clearing, so a repeated unbind throws
        // instead of touching an already released activity.
        LoanServiceConfirmActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.toolbar = null;
        activity.confirmDetailsRV = null;
        activity.bankDetailsRV = null;
        activity.imtDetails = null;
        activity.bankAccSpinner = null;
        activity.serviceChargeTV = null;
        activity.transactionMode = null;
        activity.name = null;
        activity.address1 = null;
        activity.city = null;
        activity.pincode = null;
        activity.mobile = null;
        activity.nameLayout = null;
        activity.bankRadioButton = null;
        activity.imtRadioButton = null;
        activity.mvisaRadioButton = null;
        activity.mVisaRecyclerView = null;

        // Removing the listener drops the button's reference to the activity captured by the
        // anonymous listener.
        confirmButton.setOnClickListener(null);
        confirmButton = null;
    }
}
