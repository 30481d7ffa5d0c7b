/*
 * Holds the loan request form's views as final fields, all set once in the constructor, so callers
 * such as FragmentCallback and ApplyLoanFragment read them directly. The e-mail row is the only
 * view not passed in: the constructor takes it from the e-mail input's parent. The inputs here are
 * read at submit and the spinners and pickers write into them, while the form's values themselves
 * live in the view model.
 */
package loanapply;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;

import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import databinding.ToolbarBinding;

/**
 * View binding of the signed-in customer's loan request form (ApplyLoanFragment, layout fragment_apply_loan): the
 * customer's details, e-mail, state and city, pincode, amount, the appointment's date and time, and submit.
 */
public final class MyLoansBinding {
    public final RelativeLayout rootView;
    public final AppCompatButton submitButton;
    public final CustomizedEditText amountInput;
    /**
     * Shows the date that FragmentCallback's picker stores, in dd/MM/yyyy form.
     */
    public final CustomizedEditText appointmentDateInput;
    /**
     * Read trimmed at submit, like lastNameInput below, and passed to validateInputs.
     */
    public final CustomizedEditText firstNameInput;
    public final CustomizedEditText lastNameInput;
    public final CustomizedEditText mobileInput;
    /**
     * Shows the picked hour followed by ":00"; the view model keeps only the two-digit hour.
     */
    public final CustomizedEditText appointmentTimeInput;
    /**
     * Read and trimmed at submit, then passed to validateInputs as the pincode.
     */
    public final CustomizedEditText pincodeInput;
    /**
     * Read trimmed at submit; its parent view becomes emailLayout.
     */
    public final CustomizedEditText emailInput;
    public final ImageView dateIcon;
    public final ImageView timeIcon;
    public final RadioButton firstTitle;
    public final RadioButton secondTitle;
    public final RadioButton thirdTitle;
    public final RelativeLayout appointmentDateLayout;
    public final RelativeLayout appointmentTimeLayout;
    /** The e-mail's field row (the field's parent), opened when the profile has no valid e-mail. */
    public final View emailLayout;
    /**
     * Its selections are handled by SpinnerItemListener with kind 0; position 0 is the prompt.
     */
    public final Spinner citySpinner;
    /**
     * Gets a new adapter built from stateNames when the states' group loads, and
     * SpinnerItemListener with kind 1 handles its selections.
     */
    public final Spinner stateSpinner;
    public final ToolbarBinding toolbarLayout;
    public final TypefacedTextView muthootIdText;
    public final TypefacedTextView userDetailsText;
    public final TypefacedTextView appointmentTitle;
    public final TypefacedTextView headerText;
    public final TypefacedTextView emailText;
    public final TypefacedTextView mobileText;
    public final TypefacedTextView appointmentNote;

    /**
     * Parameters come grouped by view type rather than in field order; rootView arrives after the
     * two appointment layouts, so call sites must follow this order.
     */
    public MyLoansBinding(AppCompatButton submitButton, CustomizedEditText amountInput, CustomizedEditText appointmentDateInput,
            CustomizedEditText firstNameInput, CustomizedEditText lastNameInput, CustomizedEditText mobileInput,
            CustomizedEditText appointmentTimeInput, CustomizedEditText pincodeInput, CustomizedEditText emailInput,
            ImageView dateIcon, ImageView timeIcon, RadioButton firstTitle, RadioButton secondTitle, RadioButton thirdTitle,
            RelativeLayout appointmentDateLayout, RelativeLayout appointmentTimeLayout, RelativeLayout rootView,
            Spinner citySpinner, Spinner stateSpinner, ToolbarBinding toolbarLayout, TypefacedTextView muthootIdText,
            TypefacedTextView userDetailsText, TypefacedTextView appointmentTitle, TypefacedTextView headerText,
            TypefacedTextView emailText, TypefacedTextView mobileText, TypefacedTextView appointmentNote) {
        this.submitButton = submitButton;
        this.amountInput = amountInput;
        this.appointmentDateInput = appointmentDateInput;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.mobileInput = mobileInput;
        this.appointmentTimeInput = appointmentTimeInput;
        this.pincodeInput = pincodeInput;
        this.emailInput = emailInput;
        this.dateIcon = dateIcon;
        this.timeIcon = timeIcon;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.thirdTitle = thirdTitle;
        this.appointmentDateLayout = appointmentDateLayout;
        this.appointmentTimeLayout = appointmentTimeLayout;
        this.rootView = rootView;
        // The parent is read at construction, so emailInput must already sit in its row; a view
        // with no parent leaves emailLayout null.
        this.emailLayout = (View) emailInput.getParent();
        this.citySpinner = citySpinner;
        this.stateSpinner = stateSpinner;
        this.toolbarLayout = toolbarLayout;
        this.muthootIdText = muthootIdText;
        this.userDetailsText = userDetailsText;
        this.appointmentTitle = appointmentTitle;
        this.headerText = headerText;
        this.emailText = emailText;
        this.mobileText = mobileText;
        this.appointmentNote = appointmentNote;
    }
}
