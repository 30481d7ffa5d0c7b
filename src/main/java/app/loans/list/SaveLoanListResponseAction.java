package app.loans.list;

import androidx.lifecycle.I_2;

import core.Unit;

import functions.Function0;

import java.util.ArrayList;

import jvm.Lambda;

import navigation.NavBackStackEntry;
import navigation.PaymentState;

/**
 * Click action for one loan card.
 */
public final class SaveLoanListResponseAction extends Lambda implements Function0 {
    public final PaymentState navController;
    public final ArrayList loanList;
    public final int selectedIndex;

    public SaveLoanListResponseAction(PaymentState paymentState, ArrayList arrayList, int selectedIndex) {
        super(0);
        this.navController = paymentState;
        this.loanList = arrayList;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        I_2 savedStateHandle;
        // The save must run before navigate, because afterwards the last entry would be
        // LoanDetails instead of the list screen. With no entry or no handle, nothing is saved but
        // navigation still happens.
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.navController.backQueue.lastOrNull();
        if (navBackStackEntry != null && (savedStateHandle = (I_2) navBackStackEntry.savedStateHandle.getValue()) != null) {
            // A selectedIndex outside loanList throws here.
            savedStateHandle.c(this.loanList.get(this.selectedIndex), "loan_list_response");
        }
        PaymentState.navigate(this.navController, "LoanDetails");
        return Unit.INSTANCE;
    }
}
