package runnables;

import com.telmefen.imuthoot.ui.intermediate.IntermediateActivity;

/** A lead started a second later (1: the post-login router opens the lead screen for that product). */
public final class DelayedLoanRunnable implements Runnable {
    private final int productId;
    private final IntermediateActivity activity;
    private final int kind;

    public DelayedLoanRunnable(int productId, IntermediateActivity activity, int kind) {
        this.productId = productId;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            activity.openLeadCreation(productId, false);
        }
    }
}
