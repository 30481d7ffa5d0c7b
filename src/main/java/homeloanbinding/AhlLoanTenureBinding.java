/*
 * Looks up the tenure step's two text views and its back and submit buttons once, from a view that
 * is already inflated, so callers reach them through fields instead of repeated findViewById
 * calls.
 */
package homeloanbinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telmefen.imuthoot.R;

/** View binding of the home loan tenure step (layout ahl_loan_tenure). */
public final class AhlLoanTenureBinding {
    public final View root;
    public final TextView tenureText;
    public final TextView amountText;
    public final Button backButton;
    public final Button submitButton;

    /**
     * An id missing from root's hierarchy leaves its field null, with no error raised here.
     */
    private AhlLoanTenureBinding(View root) {
        this.root = root;
        this.tenureText = root.findViewById(R.id.ahl_tenure_text);
        this.amountText = root.findViewById(R.id.ahl_amount_text);
        this.backButton = root.findViewById(R.id.ahl_back_button);
        this.submitButton = root.findViewById(R.id.ahl_submit_button);
    }

    public static AhlLoanTenureBinding bind(View view) {
        return new AhlLoanTenureBinding(view);
    }
}
