/*
 * Gives the withdrawal screen a new, empty details adapter each time it is asked.
 */
package app.shared.core.feature.loan.withdrawal;

import in.lantalor.genericnbfsapp.ui.activity.withdrawal.WithdrawalActivity;

public class WithdrawalModule {
    private final WithdrawalActivity activity;

    public WithdrawalModule(WithdrawalActivity activity) {
        this.activity = activity;
    }

    public WithdrawalDetailsAdapter provideDetailsAdapter() {
        return new WithdrawalDetailsAdapter();
    }
}
