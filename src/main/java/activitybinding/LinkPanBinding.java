package activitybinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the PAN screen (LinkPanActivity, layout activity_link_pan): its root, which holds the navigation host. */
public final class LinkPanBinding {
    public final ConstraintLayout root;
    public final int kind;

    public LinkPanBinding(ConstraintLayout root, int kind) {
        this.root = root;
        this.kind = kind;
    }
}
