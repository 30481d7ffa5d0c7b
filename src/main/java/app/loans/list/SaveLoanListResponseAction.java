/*
 * Click action for one loan card. It stores the chosen loan in the current back stack entry's
 * saved state under loan_list_response, then navigates to the LoanDetails route.
 */
package app.loans.list;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveLoanListResponseAction extends Lambda implements Function0 {
    public final NavHostController navController;
    public final ArrayList loanList;
    public final int selectedIndex;

    public SaveLoanListResponseAction(NavHostController paymentState, ArrayList arrayList, int selectedIndex) {
        super(0);
        this.navController = paymentState;
        this.loanList = arrayList;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        SavedStateHandle savedStateHandle;
        NavBackStackEntry navBackStackEntry = this.navController.getCurrentBackStackEntry();
        // With no current entry or handle the loan is not saved, but navigation still happens.
        if (navBackStackEntry != null && (savedStateHandle = navBackStackEntry.getSavedStateHandle()) != null) {
            savedStateHandle.set("loan_list_response", this.loanList.get(this.selectedIndex));
        }
        // Saving must come first, since navigating makes the details destination the current
        // entry.
        this.navController.navigate("LoanDetails");
        return Unit.INSTANCE;
    }
}
