package loanbinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The scratch-card rewards screen's binding (activity_rewards_demo): its root and its toolbar (header, a toolbarbinding.ToolbarBinding). */
public final class LoanActivityBinding {
    public final ConstraintLayout root;
    public final Object header;

    public LoanActivityBinding(ConstraintLayout root, Object header) {
        this.root = root;
        this.header = header;
    }
}
