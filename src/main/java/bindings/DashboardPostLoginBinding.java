/*
 * Holds the personal-loan form's views as twenty-six final fields, one per constructor argument in
 * order. Nineteen of them are typed Object, so code that reads them casts to the view or binding
 * class it expects. A wrong cast fails with ClassCastException at that reader, not here, because
 * nothing is checked on construction.
 */
package bindings;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * View binding of the personal loan form (fragment_apply_personal_loan): its buttons, inputs, the
 * date icon, the cascading location spinners (levelOne/Two/Three), the choice spinners, the paired
 * year and month spinners, the toolbar's binding and the customer's details.
 */
public final class DashboardPostLoginBinding {
    /**
     * Typed Object like most fields, so the root's real class is known only to the code that built
     * and reads it.
     */
    public final Object root;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton submitButton;
    public final Object detailInput;
    public final Object amountInput;
    public final Object extraInput;
    public final Object capsInput;
    public final Object pincodeInput;
    public final Object actionIcon;
    public final RelativeLayout layout;
    /**
     * Constructor order differs from level order: levelTwo is the 11th argument, levelThree the
     * 14th and levelOne the 17th.
     */
    public final Object levelTwoSpinner;
    /**
     * The choice spinners also arrive out of order: fourth is 12th, third 13th, second 15th and
     * first 16th.
     */
    public final Object fourthChoiceSpinner;
    public final Object thirdChoiceSpinner;
    public final Object levelThreeSpinner;
    public final Object secondChoiceSpinner;
    public final Object firstChoiceSpinner;
    public final Object levelOneSpinner;
    public final Object primaryPairedSpinner;
    public final Object primaryOptionSpinner;
    public final Object secondaryPairedSpinner;
    public final Object secondaryOptionSpinner;
    /**
     * Also Object, so reaching into the toolbar needs a cast to its binding class first.
     */
    public final Object toolbarLayout;
    public final TypefacedTextView muthootIdText;
    public final TypefacedTextView emailText;
    public final TypefacedTextView mobileText;
    public final TypefacedTextView nameText;

    /**
     * Because nineteen parameters share the type Object, passing two of them in swapped positions
     * still compiles and only fails when a reader casts.
     */
    public DashboardPostLoginBinding(Object root, AppCompatButton secondaryButton, AppCompatButton submitButton, Object detailInput,
            Object amountInput, Object extraInput, Object capsInput, Object pincodeInput, Object actionIcon, RelativeLayout layout,
            Object levelTwoSpinner, Object fourthChoiceSpinner, Object thirdChoiceSpinner, Object levelThreeSpinner,
            Object secondChoiceSpinner, Object firstChoiceSpinner, Object levelOneSpinner, Object primaryPairedSpinner,
            Object primaryOptionSpinner, Object secondaryPairedSpinner, Object secondaryOptionSpinner, Object toolbarLayout,
            TypefacedTextView muthootIdText, TypefacedTextView emailText, TypefacedTextView mobileText, TypefacedTextView nameText) {
        this.root = root;
        this.secondaryButton = secondaryButton;
        this.submitButton = submitButton;
        this.detailInput = detailInput;
        this.amountInput = amountInput;
        this.extraInput = extraInput;
        this.capsInput = capsInput;
        this.pincodeInput = pincodeInput;
        this.actionIcon = actionIcon;
        this.layout = layout;
        this.levelTwoSpinner = levelTwoSpinner;
        this.fourthChoiceSpinner = fourthChoiceSpinner;
        this.thirdChoiceSpinner = thirdChoiceSpinner;
        this.levelThreeSpinner = levelThreeSpinner;
        this.secondChoiceSpinner = secondChoiceSpinner;
        this.firstChoiceSpinner = firstChoiceSpinner;
        this.levelOneSpinner = levelOneSpinner;
        this.primaryPairedSpinner = primaryPairedSpinner;
        this.primaryOptionSpinner = primaryOptionSpinner;
        this.secondaryPairedSpinner = secondaryPairedSpinner;
        this.secondaryOptionSpinner = secondaryOptionSpinner;
        this.toolbarLayout = toolbarLayout;
        this.muthootIdText = muthootIdText;
        this.emailText = emailText;
        this.mobileText = mobileText;
        this.nameText = nameText;
    }
}
