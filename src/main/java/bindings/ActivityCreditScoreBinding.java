package bindings;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * The credit-score screen (activity_credit_score): its root, the layout shown when the score can't be
 * loaded, and that layout's back text.
 */
public final class ActivityCreditScoreBinding {
    public final ConstraintLayout root;
    public final RelativeLayout errorLayout;
    public final TypefacedTextView backButton;

    public ActivityCreditScoreBinding(ConstraintLayout root, RelativeLayout errorLayout, TypefacedTextView backButton) {
        this.root = root;
        this.errorLayout = errorLayout;
        this.backButton = backButton;
    }
}
