/*
 * Holds the dues screen's views as final public fields, filled once by the constructor from views
 * the caller has already found. Nothing is looked up or checked here, so the order of the caller's
 * arguments alone decides which view lands in which field. The nested toolbarLayout is a whole
 * ToolbarBinding rather than a single view.
 */
package e8;

import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * The views of the home-loan dues screen (high_value_status_enquiry_fragment) that its code uses: the
 * four amounts to choose from, the amount field, and the EMI, overdue EMI, penal interest, total due,
 * loan number and customer name.
 */
public final class WithdrawalProcessingBinding {
    public final AppCompatButton proceedButton;
    public final CustomizedEditText amountInput;
    public final ProgressBar progressBar;
    public final RadioButton firstOption;
    public final RadioButton secondOption;
    public final RadioButton thirdOption;
    public final RadioButton fourthOption;
    public final RadioGroup optionsGroup;
    public final RelativeLayout rootView;
    public final ToolbarBinding toolbarLayout;
    public final TypefacedTextView loanNumberText;
    public final TypefacedTextView customerNameText;
    public final TypefacedTextView emiText;
    public final TypefacedTextView overdueText;
    public final TypefacedTextView penalText;
    public final TypefacedTextView totalDueText;

    /**
     * The parameter order differs from the field order. After toolbarLayout come emiText,
     * overdueText, penalText and totalDueText, and only then loanNumberText and customerNameText.
     * A caller that followed the field list would put the loan-number view into emiText, so
     * arguments must follow this signature, not the declarations above.
     */
    public WithdrawalProcessingBinding(AppCompatButton proceedButton, CustomizedEditText amountInput, ProgressBar progressBar,
            RadioButton firstOption, RadioButton secondOption, RadioButton thirdOption, RadioButton fourthOption,
            RadioGroup optionsGroup, RelativeLayout rootView, ToolbarBinding toolbarLayout, TypefacedTextView emiText,
            TypefacedTextView overdueText, TypefacedTextView penalText, TypefacedTextView totalDueText,
            TypefacedTextView loanNumberText, TypefacedTextView customerNameText) {
        this.proceedButton = proceedButton;
        this.amountInput = amountInput;
        this.progressBar = progressBar;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.optionsGroup = optionsGroup;
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        // Fields are assigned by name, so the different parameter order above swaps nothing here.
        this.loanNumberText = loanNumberText;
        this.customerNameText = customerNameText;
        this.emiText = emiText;
        this.overdueText = overdueText;
        this.penalText = penalText;
        this.totalDueText = totalDueText;
    }
}
