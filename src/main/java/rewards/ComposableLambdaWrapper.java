package rewards;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.telmefen.imuthoot.ui.rewards.demo.ScratchCardViewFragment;

import utils.ViewUtils;

/**
 * The scratch card's reveal listener (1). Once the cover is scratched away the card counts as
 * scratched and the rewards list is told (the card's id and amount); a card with no amount shows its
 * "no reward" background.
 */
public final class ComposableLambdaWrapper implements ScratchView.IRevealListener {
    public final int kind;
    public final long amount;
    public final ScratchCardViewFragment fragment;

    public ComposableLambdaWrapper(int kind, long amount, ScratchCardViewFragment fragment) {
        this.kind = kind;
        this.amount = amount;
        this.fragment = fragment;
    }

    @Override
    public void onRevealed(ScratchView scratchView) {
        if (fragment.scratched) {
            return;
        }
        fragment.scratched = true;
        if (amount <= 0) {
            ViewUtils.setVisible(fragment.getBinding().clRewardBg, true);
        }
        fragment.listener.onScratched(fragment.scratchCardId, fragment.amount);
    }
}
