/*
 * Holds the renewal and top-up result screen's views as final fields, set once from the
 * constructor's fifteen arguments and never looked up here. Two fields are nested bindings rather
 * than views: statusHeader and toolbarBinding. Their child views are reached through those
 * objects. The offers area pairs the ViewPager offersPager with the ScrollingPagerIndicator
 * pagerIndicator.
 */
package layouts;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import toolbar.ToolbarBinding;
import viewers.PdfViewerBinding;

/**
 * The views of the renewal and top-up result screen (layout fragment_new_renewal_success) that
 * NewRenewalSuccessFragment keeps: Done and the page link, the renewed loan's card, the offers,
 * the status header, the toolbar and the texts.
 */
public final class LoanPayLayoutBinding {
    public final AppCompatButton actionButton;
    public final AppCompatButton urlButton;
    public final ConstraintLayout cardView;
    public final ScrollingPagerIndicator pagerIndicator;
    public final LinearLayout indicatorContainer;
    public final RelativeLayout offersContainer;
    /**
     * This type is imported from the viewers package, so it is not the layoutbinding
     * PdfViewerBinding declared elsewhere in this document.
     */
    public final PdfViewerBinding statusHeader;
    /**
     * The single-type import of toolbar.ToolbarBinding shadows the ToolbarBinding in this class's
     * own package layouts, so this field has the imported type.
     */
    public final ToolbarBinding toolbarBinding;
    public final TypefacedTextView linkText;
    public final TypefacedTextView messageText;
    public final TypefacedTextView loanAmountText;
    public final TypefacedTextView loanNumberText;
    public final TypefacedTextView urlText;
    public final TypefacedTextView statusText;
    public final ViewPager offersPager;

    /**
     * Arguments are stored in order without checks. Several share a type (two AppCompatButtons and
     * six TypefacedTextViews), so swapping two of them still compiles and only shows as the wrong
     * view on screen.
     */
    public LoanPayLayoutBinding(AppCompatButton actionButton, AppCompatButton urlButton, ConstraintLayout cardView,
            ScrollingPagerIndicator pagerIndicator, LinearLayout indicatorContainer, RelativeLayout offersContainer,
            PdfViewerBinding statusHeader, ToolbarBinding toolbarBinding, TypefacedTextView linkText,
            TypefacedTextView messageText, TypefacedTextView loanAmountText, TypefacedTextView loanNumberText,
            TypefacedTextView urlText, TypefacedTextView statusText, ViewPager offersPager) {
        this.actionButton = actionButton;
        this.urlButton = urlButton;
        this.cardView = cardView;
        this.pagerIndicator = pagerIndicator;
        this.indicatorContainer = indicatorContainer;
        this.offersContainer = offersContainer;
        this.statusHeader = statusHeader;
        this.toolbarBinding = toolbarBinding;
        this.linkText = linkText;
        this.messageText = messageText;
        this.loanAmountText = loanAmountText;
        this.loanNumberText = loanNumberText;
        this.urlText = urlText;
        this.statusText = statusText;
        this.offersPager = offersPager;
    }
}
