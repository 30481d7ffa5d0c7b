/*
 * Holds the views of the required-amount step, found once under the root passed to bind. The
 * lookups use findViewById without checks, so an id missing from that tree leaves its field null.
 * There is no getRoot, so callers read the public root field.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telmefen.imuthoot.R;

/** View binding of the home loan required amount step (layout fragment_ahl_apply_required_amount). */
public final class FragmentAhlApplyRequiredAmountBinding {
    public final View root;
    public final TextView netMonthlySalaryText;
    public final TextView monthlyObligationsText;
    public final EditText requiredAmountInput;
    public final Button backButton;
    public final Button continueButton;

    private FragmentAhlApplyRequiredAmountBinding(View root) {
        this.root = root;
        this.netMonthlySalaryText = root.findViewById(R.id.ahl_net_monthly_salary_text);
        this.monthlyObligationsText = root.findViewById(R.id.ahl_monthly_obligations_text);
        this.requiredAmountInput = root.findViewById(R.id.ahl_required_amount_input);
        this.backButton = root.findViewById(R.id.ahl_back_button);
        this.continueButton = root.findViewById(R.id.ahl_continue_button);
    }

    /**
     * The only way to build one; the view must already be inflated.
     */
    public static FragmentAhlApplyRequiredAmountBinding bind(View view) {
        return new FragmentAhlApplyRequiredAmountBinding(view);
    }
}
