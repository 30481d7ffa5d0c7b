/*
 * Holds the views of the home-loan quick pay form. bind finds them by id and hands them to the
 * constructor, which stores them under field names that differ from the views they hold.
 */
package x2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;

import e8.ToolbarBinding;

/**
 * The views of the home-loan quick pay form (fragment_hl_quick_pay): the loan number (also the field
 * held to 15 characters), the date of birth with its calendar, the EMI amount and the OTP button.
 */
public final class OfferActionListener {
    public final RelativeLayout rootView;
    public final ToolbarBinding toolbarBinding;
    /**
     * limitedLengthField and vpaField both hold the loan-number view, so they are the same object,
     * and anything done through one shows through the other.
     */
    public final CustomizedEditText limitedLengthField;
    public final CustomizedEditText vpaField;
    public final ImageView backIcon;
    public final ImageView calendarIcon;
    public final CustomizedEditText amountField;
    /**
     * Holds the date-of-birth view, while amountField holds the EMI amount view.
     */
    public final CustomizedEditText remarksField;
    public final AppCompatButton requestOtpButton;

    public OfferActionListener(RelativeLayout rootView, ToolbarBinding toolbarBinding, CustomizedEditText loanNumber,
            ImageView backIcon, ImageView calendarIcon, CustomizedEditText emiAmount, CustomizedEditText dateOfBirth,
            AppCompatButton requestOtpButton) {
        this.rootView = rootView;
        this.toolbarBinding = toolbarBinding;
        this.limitedLengthField = loanNumber;
        this.vpaField = loanNumber;
        this.backIcon = backIcon;
        this.calendarIcon = calendarIcon;
        this.amountField = emiAmount;
        this.remarksField = dateOfBirth;
        this.requestOtpButton = requestOtpButton;
    }

    /**
     * The root is cast to RelativeLayout, so any other root type throws ClassCastException. A
     * missing id leaves its field null, because findViewById returns null. The arguments follow
     * the constructor's order, with the EMI amount before the date of birth.
     */
    public static OfferActionListener bind(View view) {
        return new OfferActionListener((RelativeLayout) view, ToolbarBinding.bind(view.findViewById(R.id.toolbar)),
                view.findViewById(R.id.et_hl_loan_number), view.findViewById(R.id.iv_hl_back),
                view.findViewById(R.id.iv_hl_calendar), view.findViewById(R.id.et_hl_emi_amount),
                view.findViewById(R.id.et_hl_date_of_birth), view.findViewById(R.id.btn_hl_request_otp));
    }
}
