package viewbindings;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the appointment screen (BookAppointmentActivity, layout activity_book_appointment): root and back button. */
public final class LoanActivityBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final ImageView backButton;

    public LoanActivityBinding(int kind, ConstraintLayout root, ImageView backButton) {
        this.kind = kind;
        this.root = root;
        this.backButton = backButton;
    }
}
