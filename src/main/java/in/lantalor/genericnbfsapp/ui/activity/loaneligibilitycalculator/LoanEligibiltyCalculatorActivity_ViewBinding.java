/*
 * Connects the loan eligibility calculator's layout views to the matching fields of
 * LoanEligibiltyCalculatorActivity, and later clears them again. The constructor looks up each
 * view by its resource id inside the given root view and stores it on the activity. unbind drops
 * every one of those references. The binding holds the activity only between these two calls, so
 * unbind can run just once per binding.
 */
package in.lantalor.genericnbfsapp.ui.activity.loaneligibilitycalculator;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

/**
 * Implements ButterKnife's Unbinder so the activity can release all its views with a single unbind
 * call.
 */
public class LoanEligibiltyCalculatorActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses a null value here to detect a second
     * call.
     */
    public LoanEligibiltyCalculatorActivity activity;


    /**
     * Every lookup is a required one: if the layout under view lacks any of these ids, ButterKnife
     * throws and names the field from the quoted description, so the layout and this field list
     * must stay in step.
     */
    public LoanEligibiltyCalculatorActivity_ViewBinding(LoanEligibiltyCalculatorActivity activity, View view) {
        this.activity = activity;

        // Each AsType lookup also casts the found view to the given class, and fails if the layout
        // declares a different widget type for that id.
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.goldTypeSpinner = Utils.findRequiredViewAsType(view, R.id.gold_type_spinner, "field 'goldTypeSpinner'", Spinner.class);
        activity.nameLoanEligibilityEt = Utils.findRequiredViewAsType(view, R.id.loan_eligibility_name_et, "field 'nameLoanEligibilityEt'", TextInputEditText.class);
        activity.emailLoanEligibilityEt = Utils.findRequiredViewAsType(view, R.id.loan_eligibility_email_et, "field 'emailLoanEligibilityEt'", TextInputEditText.class);
        activity.mobileLoanEligibilityEt = Utils.findRequiredViewAsType(view, R.id.loan_eligibility_mobile_et, "field 'mobileLoanEligibilityEt'", TextInputEditText.class);
        activity.goldWeightAmountRequiredEt = Utils.findRequiredViewAsType(view, R.id.gold_weight_amount_required_et, "field 'goldWeightAmountRequiredEt'", TextInputEditText.class);
        activity.eligibleAmountRequiredGoldValueTv = Utils.findRequiredViewAsType(view, R.id.eligible_amount_required_gold_value_tv, "field 'eligibleAmountRequiredGoldValueTv'", TextView.class);
        activity.goldAmountSelectorRadiogrooup = Utils.findRequiredViewAsType(view, R.id.gold_amount_selector, "field 'goldAmountSelectorRadiogrooup'", RadioGroup.class);
        activity.goldSelectorBtn = Utils.findRequiredViewAsType(view, R.id.gold_selector, "field 'goldSelectorBtn'", RadioButton.class);
        activity.amountSelectorBtn = Utils.findRequiredViewAsType(view, R.id.amount_selector, "field 'amountSelectorBtn'", RadioButton.class);
        activity.eligibleAmountRequiredGoldTv = Utils.findRequiredViewAsType(view, R.id.eligible_amount_required_gold_text, "field 'eligibleAmountRequiredGoldTv'", TextView.class);
        activity.userDetailsCv = Utils.findRequiredViewAsType(view, R.id.user_details_card_layout, "field 'userDetailsCv'", CardView.class);
        activity.resultLoanCv = Utils.findRequiredViewAsType(view, R.id.result_loan_card_layout, "field 'resultLoanCv'", CardView.class);
        activity.calculateResetBtn = Utils.findRequiredViewAsType(view, R.id.calculate_reset_btn, "field 'calculateResetBtn'", Button.class);
        activity.editButton = Utils.findRequiredViewAsType(view, R.id.edit_button, "field 'editButton'", ImageButton.class);
        activity.requiredGoldAmountIndicatorTv = Utils.findRequiredViewAsType(view, R.id.required_gold_amount_indicator, "field 'requiredGoldAmountIndicatorTv'", TextView.class);
        // Kept as a plain View with no cast, so the layout may use any widget type for this card.
        activity.prefilledUserDetailsLayout = Utils.findRequiredView(view, R.id.prefilled_user_details_card, "field 'prefilledUserDetailsLayout'");
        activity.nameLoanEligibilityTv = Utils.findRequiredViewAsType(view, R.id.loan_eligibility_name_tv, "field 'nameLoanEligibilityTv'", TextView.class);
        activity.emailLoanEligibilityTv = Utils.findRequiredViewAsType(view, R.id.loan_eligibility_email_tv, "field 'emailLoanEligibilityTv'", TextView.class);
        activity.mobileLoanEligibilityTv = Utils.findRequiredViewAsType(view, R.id.loan_eligibility_mobile_tv, "field 'mobileLoanEligibilityTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before the field is cleared, so the activity's view fields below can
        // still be reached.
        LoanEligibiltyCalculatorActivity activity = this.activity;
        // A second unbind finds the field already null and throws instead of silently succeeding.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        // Nulling the view fields releases the activity's hold on the view tree; each field set in
        // the constructor is cleared here, so a field added there needs a matching line here.
        activity.toolbar = null;
        activity.goldTypeSpinner = null;
        activity.nameLoanEligibilityEt = null;
        activity.emailLoanEligibilityEt = null;
        activity.mobileLoanEligibilityEt = null;
        activity.goldWeightAmountRequiredEt = null;
        activity.eligibleAmountRequiredGoldValueTv = null;
        activity.goldAmountSelectorRadiogrooup = null;
        activity.goldSelectorBtn = null;
        activity.amountSelectorBtn = null;
        activity.eligibleAmountRequiredGoldTv = null;
        activity.userDetailsCv = null;
        activity.resultLoanCv = null;
        activity.calculateResetBtn = null;
        activity.editButton = null;
        activity.requiredGoldAmountIndicatorTv = null;
        activity.prefilledUserDetailsLayout =null;
        activity.nameLoanEligibilityTv =null;
        activity.emailLoanEligibilityTv=null;
        activity.mobileLoanEligibilityTv= null;
    }
}
