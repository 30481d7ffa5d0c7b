package handlers;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.telmefen.imuthoot.ui.rewards.old.RewardsActivityOld;

import databinding.RewardsBinding;

import utils.ViewUtils;

/**
 * The older rewards screen's taps. 0, 1, 2: the redeem, claimed and earn tabs: the tab picked shows
 * bold with its indicator, the others plain without. 3: the action text goes back.
 */
public final class RewardsClickListener implements View.OnClickListener {
    public final RewardsActivityOld activity;
    public final int kind;

    public RewardsClickListener(RewardsActivityOld activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        RewardsBinding binding = activity.getBinding();
        TextView[] texts = {binding.redeemTabText, binding.claimedTabText, binding.earnTabText};
        View[] indicators = {binding.viewRedeem, binding.viewClaimed, binding.viewEarn};
        for (int i = 0; i < texts.length; i++) {
            texts[i].setTypeface(i == kind ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            ViewUtils.setVisible(indicators[i], i == kind);
        }
    }
}
