/*
 * Gathers the refer-and-earn screen's views into one immutable holder. The constructor takes each
 * view once and stores it in the field of the same role, and nothing here formats, checks or
 * changes what is shown. Readers get each view by field name and set its contents themselves, so
 * the whole screen's state lives in those views and not in this class.
 */
package fragmentbinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * The refer-and-earn account (fragment_refer_and_earn): the reward card and icon, the link's block and
 * copy text, and the account's figures.
 */
public final class FragmentGlTopUpAmountDetailsBinding {
    public final CardView rewardCard;
    public final ConstraintLayout clickableLayout;
    public final AppCompatImageView rewardIcon;
    public final TypefacedTextView mobileText;
    public final TypefacedTextView customerNameText;
    public final TypefacedTextView referralLinkText;
    public final TypefacedTextView registeredOnText;
    public final TypefacedTextView goldEarnedText;
    public final TypefacedTextView rewardValueText;
    public final TypefacedTextView clickableText;
    public final TypefacedTextView conversionCountText;
    public final TypefacedTextView totalReferralsText;

    /**
     * Arguments go in field order. Nine of them share the TypefacedTextView type, so swapping two
     * of them still compiles but puts a figure into the wrong view.
     */
    public FragmentGlTopUpAmountDetailsBinding(CardView rewardCard, ConstraintLayout clickableLayout, AppCompatImageView rewardIcon,
                                               TypefacedTextView mobileText, TypefacedTextView customerNameText,
                                               TypefacedTextView referralLinkText, TypefacedTextView registeredOnText,
                                               TypefacedTextView goldEarnedText, TypefacedTextView rewardValueText,
                                               TypefacedTextView clickableText, TypefacedTextView conversionCountText,
                                               TypefacedTextView totalReferralsText) {
        // Nothing is checked, so a null view passed in stays null and fails only when a reader
        // touches it.
        this.rewardCard = rewardCard;
        this.clickableLayout = clickableLayout;
        this.rewardIcon = rewardIcon;
        this.mobileText = mobileText;
        this.customerNameText = customerNameText;
        this.referralLinkText = referralLinkText;
        this.registeredOnText = registeredOnText;
        this.goldEarnedText = goldEarnedText;
        this.rewardValueText = rewardValueText;
        this.clickableText = clickableText;
        this.conversionCountText = conversionCountText;
        this.totalReferralsText = totalReferralsText;
    }
}
