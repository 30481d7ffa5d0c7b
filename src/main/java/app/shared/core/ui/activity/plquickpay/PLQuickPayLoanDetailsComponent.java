/*
 * Declares the one injection entry for the PL quick pay details activity.
 */
package app.shared.core.ui.activity.plquickpay;

import in.lantalor.genericnbfsapp.ui.activity.plquickpayloandetails.PLQuickPayLoanDetailsActivity;

public interface PLQuickPayLoanDetailsComponent {
    void inject(PLQuickPayLoanDetailsActivity activity);
}
