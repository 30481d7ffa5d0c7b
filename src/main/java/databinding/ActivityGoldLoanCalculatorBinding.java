/*
 * Holds the calculator's views as final references handed in by its builder. The constructor only
 * stores each of its twenty arguments in the field of the same name, with no lookup or null check,
 * so a null argument stays null in the binding.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * View binding of the gold loan calculator (activity_gold_loan_calculator): the action button, the entry
 * field, the amount and gram switches, refresh, the purity, wallet and refresh options, the slider, the
 * toolbar's binding, the texts and the three step indicators.
 */
public final class ActivityGoldLoanCalculatorBinding {
    public final RelativeLayout root;
    public final AppCompatButton actionButton;
    public final CustomizedEditText etAmount;
    public final ImageButton ibAmount;
    public final ImageButton ibGram;
    public final ImageView ivRefresh;
    /**
     * The three RelativeLayouts after root share a type, so passing purity, wallet and option in
     * another order still compiles and silently swaps them.
     */
    public final RelativeLayout purityLayout;
    public final RelativeLayout walletLayout;
    public final RelativeLayout optionLayout;
    /**
     * slider is typed Object, so a caller must cast it before using it as a view.
     */
    public final Object slider;
    /**
     * toolbarCalculator is a nested binding, not a view; the toolbar's own views are reached
     * through its fields.
     */
    public final ToolbarBinding toolbarCalculator;
    /**
     * Six TypefacedTextView parameters follow one another, so these texts, like the three step
     * indicator Views, rely on argument order alone to land in the right field.
     */
    public final TypefacedTextView tvAmount;
    public final TypefacedTextView tvFirstStep;
    public final TypefacedTextView tvDescription;
    public final TypefacedTextView tvHeading;
    public final TypefacedTextView tvSecondStep;
    public final TypefacedTextView tvThirdStep;
    public final View firstStepIndicator;
    public final View secondStepIndicator;
    public final View thirdStepIndicator;

    public ActivityGoldLoanCalculatorBinding(RelativeLayout root, AppCompatButton actionButton, CustomizedEditText etAmount,
            ImageButton ibAmount, ImageButton ibGram, ImageView ivRefresh, RelativeLayout purityLayout, RelativeLayout walletLayout,
            RelativeLayout optionLayout, Object slider, ToolbarBinding toolbarCalculator, TypefacedTextView tvAmount,
            TypefacedTextView tvFirstStep, TypefacedTextView tvDescription, TypefacedTextView tvHeading,
            TypefacedTextView tvSecondStep, TypefacedTextView tvThirdStep, View firstStepIndicator, View secondStepIndicator,
            View thirdStepIndicator) {
        this.root = root;
        this.actionButton = actionButton;
        this.etAmount = etAmount;
        this.ibAmount = ibAmount;
        this.ibGram = ibGram;
        this.ivRefresh = ivRefresh;
        this.purityLayout = purityLayout;
        this.walletLayout = walletLayout;
        this.optionLayout = optionLayout;
        this.slider = slider;
        this.toolbarCalculator = toolbarCalculator;
        this.tvAmount = tvAmount;
        this.tvFirstStep = tvFirstStep;
        this.tvDescription = tvDescription;
        this.tvHeading = tvHeading;
        this.tvSecondStep = tvSecondStep;
        this.tvThirdStep = tvThirdStep;
        this.firstStepIndicator = firstStepIndicator;
        this.secondStepIndicator = secondStepIndicator;
        this.thirdStepIndicator = thirdStepIndicator;
    }
}
