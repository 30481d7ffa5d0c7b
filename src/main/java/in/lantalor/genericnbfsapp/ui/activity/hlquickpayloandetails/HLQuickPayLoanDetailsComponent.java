/*
 * Declares the injection point that fills the dues screen.
 */
package in.lantalor.genericnbfsapp.ui.activity.hlquickpayloandetails;

public interface HLQuickPayLoanDetailsComponent {
    void inject(HLQuickPayLoanDetailsActivity activity);
}
