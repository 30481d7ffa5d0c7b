/*
 * Holds a scratch card's twelve views, each stored from the constructor argument at the same
 * position. Nothing is looked up or checked. FaqBinding's keypad field uses the same-named class
 * from package common, not this one.
 */
package bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.anupkumarpanwar.scratchview.ScratchView;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * A scratch card (fragment_scratch_card): the "no reward" background, the reward's details, the
 * close icon, the star, the celebration animation, the scratch cover, the reward and bottom texts,
 * the amount with its label, the message and the title.
 */
public final class FragmentGlTopUpAmountDetailsBinding {
    /**
     * Two ConstraintLayouts in a row, so passing the details layout first would compile and
     * silently swap the two.
     */
    public final ConstraintLayout clRewardBg;
    public final ConstraintLayout clRewardDetails;
    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivStar;
    /**
     * Lottie's animation view, which plays a Lottie animation file.
     */
    public final LottieAnimationView lottieAnimationView;
    public final ScratchView scratchCard;
    public final TypefacedTextView tvRewardText;
    public final TypefacedTextView tvBottomText;
    public final TypefacedTextView tvAmountLabel;
    /**
     * A TypefacedTextView, like its tv-prefixed neighbours, though named without the prefix.
     */
    public final TypefacedTextView amount;
    public final TypefacedTextView tvMessage;
    public final TypefacedTextView tvTitle;

    /**
     * tvAmountLabel is the 9th argument and amount the 10th. Both are TypefacedTextView, so
     * swapping them compiles and shows the label's text where the amount belongs.
     */
    public FragmentGlTopUpAmountDetailsBinding(ConstraintLayout clRewardBg, ConstraintLayout clRewardDetails, AppCompatImageView ivClose,
                                               AppCompatImageView ivStar, LottieAnimationView lottieAnimationView, ScratchView scratchCard,
                                               TypefacedTextView tvRewardText, TypefacedTextView tvBottomText, TypefacedTextView tvAmountLabel,
                                               TypefacedTextView amount, TypefacedTextView tvMessage, TypefacedTextView tvTitle) {
        this.clRewardBg = clRewardBg;
        this.clRewardDetails = clRewardDetails;
        this.ivClose = ivClose;
        this.ivStar = ivStar;
        this.lottieAnimationView = lottieAnimationView;
        this.scratchCard = scratchCard;
        this.tvRewardText = tvRewardText;
        this.tvBottomText = tvBottomText;
        this.tvAmountLabel = tvAmountLabel;
        this.amount = amount;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
}
