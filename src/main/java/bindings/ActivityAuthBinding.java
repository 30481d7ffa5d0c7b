package bindings;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The sign-in screen's views (activity_auth) that its code uses: the root and the progress card. */
public final class ActivityAuthBinding {
    public final ConstraintLayout rootView;
    public final CardView progressCardView;
    public final int kind;

    public ActivityAuthBinding(ConstraintLayout rootView, CardView progressCardView, int kind) {
        this.rootView = rootView;
        this.progressCardView = progressCardView;
        this.kind = kind;
    }
}
