/*
 * Holds the loyalty points screen's six views as final fields set once by the constructor, with no
 * logic of its own. Readers fill in the figures through these fields.
 */
package fragmentbindings;

import androidx.appcompat.widget.AppCompatButton;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * The loyalty points (fragment_loyalty_points): the points and redeem buttons, the points available,
 * the points earned (shown twice) and the points redeemed.
 */
public final class RewardsFragmentBinding {
    public final AppCompatButton btnPoints;
    /**
     * Although named as a button, it is typed as TypefacedTextView, so only TextView methods are
     * available on it.
     */
    public final TypefacedTextView btnRedeem;
    public final TypefacedTextView tvCoinsValue;
    public final TypefacedTextView tvCoinsEarnValue;
    public final TypefacedTextView tvLoyalpointEarnValue;
    public final TypefacedTextView tvRedeemedPointsValue;

    /**
     * Arguments follow field order, and the five text views share one type, so the compiler won't
     * catch two swapped.
     */
    public RewardsFragmentBinding(AppCompatButton btnPoints, TypefacedTextView btnRedeem, TypefacedTextView tvCoinsValue,
                                  TypefacedTextView tvCoinsEarnValue, TypefacedTextView tvLoyalpointEarnValue,
                                  TypefacedTextView tvRedeemedPointsValue) {
        this.btnPoints = btnPoints;
        this.btnRedeem = btnRedeem;
        this.tvCoinsValue = tvCoinsValue;
        this.tvCoinsEarnValue = tvCoinsEarnValue;
        this.tvLoyalpointEarnValue = tvLoyalpointEarnValue;
        this.tvRedeemedPointsValue = tvRedeemedPointsValue;
    }
}
