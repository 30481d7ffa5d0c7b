/*
 * bind looks up the step's three texts and two buttons once, by avl_ld_ id under the given root,
 * and keeps them in final fields; a missing id leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telmefen.imuthoot.R;

/** View binding of the Vehicle loan, loan details step (AVLLoanDetailsFragment) (layout avl_loan_details). */
public final class AvlLoanDetailsBinding {
    public final View root;
    public final TextView amountText;
    public final TextView onRoadPriceText;
    public final TextView tenureText;
    public final Button backButton;
    public final Button submitButton;

    private AvlLoanDetailsBinding(View root) {
        this.root = root;
        this.amountText = root.findViewById(R.id.avl_ld_amount_text);
        this.onRoadPriceText = root.findViewById(R.id.avl_ld_on_road_price_text);
        this.tenureText = root.findViewById(R.id.avl_ld_tenure_text);
        this.backButton = root.findViewById(R.id.avl_ld_back_button);
        this.submitButton = root.findViewById(R.id.avl_ld_submit_button);
    }

    /**
     * Returns the view passed to bind, as AvlApplicantDetailsBinding's getRoot does.
     */
    public View getRoot() {
        return root;
    }

    /**
     * The only way in, since the constructor is private.
     */
    public static AvlLoanDetailsBinding bind(View view) {
        return new AvlLoanDetailsBinding(view);
    }
}
