/*
 * Holds the views of the income step, resolved once from the root given to bind. The unchecked
 * findViewById lookups leave a field null when its id is absent, so a missing view shows up at
 * first use rather than at bind.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.telmefen.imuthoot.R;

/** View binding of the Vehicle loan, income step (AVLIncomeDetailsFragment) (layout fragment_avl_apply_income_details). */
public final class FragmentAvlApplyIncomeDetailsBinding {
    public final View root;
    public final TextView monthlyIncomeText;
    public final TextView monthlyEmiText;
    public final Spinner loanTenureSpinner;
    public final Button backButton;
    public final Button continueButton;

    private FragmentAvlApplyIncomeDetailsBinding(View root) {
        this.root = root;
        this.monthlyIncomeText = root.findViewById(R.id.avl_monthly_income_text);
        this.monthlyEmiText = root.findViewById(R.id.avl_monthly_emi_text);
        this.loanTenureSpinner = root.findViewById(R.id.avl_loan_tenure_spinner);
        this.backButton = root.findViewById(R.id.avl_back_button);
        this.continueButton = root.findViewById(R.id.avl_continue_button);
    }

    /**
     * Returns the bound root itself; the class does not implement ViewBinding, so this is a plain
     * getter.
     */
    public View getRoot() {
        return root;
    }

    public static FragmentAvlApplyIncomeDetailsBinding bind(View view) {
        return new FragmentAvlApplyIncomeDetailsBinding(view);
    }
}
