package contentviews;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The rewards screen's binding (activity_rewards): its root and its toolbar (header, a
 * ContentViewBinding). Not the location listener of the same simple name in package deeplink.
 */
public final class DeepLinkStarter {
    public final ConstraintLayout root;
    public final Object header;

    public DeepLinkStarter(ConstraintLayout root, Object header) {
        this.root = root;
        this.header = header;
    }
}
