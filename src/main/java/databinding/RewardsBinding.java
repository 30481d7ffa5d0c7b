/*
 * Holds the views of a rewards screen with three tabs: their containers, texts and indicator
 * views, plus a grid list, the toolbar binding and an action text. The constructor only stores
 * what it is given; no lookup, null check or selection logic lives here.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * The older rewards screen (activity_rewards_old): the redeem, claimed and earn tabs with their texts
 * and indicators, the rewards' grid, the toolbar and the action text.
 */
public final class RewardsBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout firstTab;
    public final LinearLayout secondTab;
    public final LinearLayout thirdTab;
    public final RecyclerView rewardsRecyclerView;
    public final TypefacedTextView redeemTabText;
    public final TypefacedTextView claimedTabText;
    public final TypefacedTextView earnTabText;
    public final ToolbarBinding toolbarLayout;
    public final TypefacedTextView actionText;
    public final View viewRedeem;
    public final View viewClaimed;
    public final View viewEarn;

    /**
     * Three LinearLayout tabs, then three TypefacedTextViews, and after the toolbar three Views
     * each come as runs of one type. An argument out of order within a run compiles and binds the
     * wrong view. Nothing here links a tab container to its text or indicator; callers pair them
     * by field.
     */
    public RewardsBinding(ConstraintLayout rootView, LinearLayout firstTab, LinearLayout secondTab, LinearLayout thirdTab,
                          RecyclerView rewardsRecyclerView, TypefacedTextView redeemTabText, TypefacedTextView claimedTabText,
                          TypefacedTextView earnTabText, ToolbarBinding toolbarLayout, TypefacedTextView actionText, View viewRedeem,
                          View viewClaimed, View viewEarn) {
        this.rootView = rootView;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.rewardsRecyclerView = rewardsRecyclerView;
        this.redeemTabText = redeemTabText;
        this.claimedTabText = claimedTabText;
        this.earnTabText = earnTabText;
        this.toolbarLayout = toolbarLayout;
        this.actionText = actionText;
        this.viewRedeem = viewRedeem;
        this.viewClaimed = viewClaimed;
        this.viewEarn = viewEarn;
    }
}
