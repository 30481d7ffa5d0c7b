/*
 * Declares the one injection entry for the withdrawal activity.
 */
package app.shared.core.feature.loan.withdrawal;

import in.lantalor.genericnbfsapp.ui.activity.withdrawal.WithdrawalActivity;

public interface WithdrawalComponent {
    void inject(WithdrawalActivity activity);
}
