/*
 * Holds the repayment result screen's views as final public fields, so its code can reach them
 * without looking them up again. The class finds nothing itself. Whoever builds it passes each
 * view already located, and the constructor only stores it, so no field changes after creation.
 * Two of the fields, statusHeader and toolbar, are bindings of included layouts rather than single
 * views.
 */
package e8;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import bindings.StatusHeaderBinding;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * The views of the gold-loan repayment result (layout fragment_gl_repay_transaction_summary) that
 * GLRepayTransactionSummaryFragment keeps: Done, the offers, the loans paid, the status header,
 * the toolbar and the texts.
 */
public final class RewardsBinding {
    public final AppCompatButton doneButton;
    public final ScrollingPagerIndicator pagerIndicator;
    public final LinearLayout indicatorLayout;
    public final LinearLayout loansContainer;
    public final RelativeLayout bannerLayout;
    public final StatusHeaderBinding statusHeader;
    public final ToolbarBinding toolbar;
    public final TypefacedTextView amountText;
    public final TypefacedTextView messageText;
    public final TypefacedTextView statusTitle;
    public final TypefacedTextView loanCountText;
    public final TypefacedTextView totalAmountText;
    public final ViewPager offersPager;

    /**
     * Each parameter goes to the field of the same name, in the same order. Nothing is checked, so
     * a null argument stays null in its field and only fails when the screen uses that view.
     */
    public RewardsBinding(AppCompatButton doneButton, ScrollingPagerIndicator pagerIndicator, LinearLayout indicatorLayout,
            LinearLayout loansContainer, RelativeLayout bannerLayout, StatusHeaderBinding statusHeader, ToolbarBinding toolbar,
            TypefacedTextView amountText, TypefacedTextView messageText, TypefacedTextView statusTitle,
            TypefacedTextView loanCountText, TypefacedTextView totalAmountText, ViewPager offersPager) {
        this.doneButton = doneButton;
        this.pagerIndicator = pagerIndicator;
        this.indicatorLayout = indicatorLayout;
        this.loansContainer = loansContainer;
        this.bannerLayout = bannerLayout;
        this.statusHeader = statusHeader;
        this.toolbar = toolbar;
        this.amountText = amountText;
        this.messageText = messageText;
        this.statusTitle = statusTitle;
        this.loanCountText = loanCountText;
        this.totalAmountText = totalAmountText;
        this.offersPager = offersPager;
    }
}
