/*
 * View model for the loan detail screen: it keeps the user repository, a loan list and the
 * selected loan details, and exposes one state flow under two names. getTotalPayable adds payable
 * principal, interest and charges from loanDetails as BigDecimal and returns the sum formatted
 * through StringResources.formatAmount.
 */
package com.telmefen.imuthootwear.ui.loan_details;

import app.network.NetworkState;

import app.session.UserRepository;

import androidx.lifecycle.ViewModel;

import com.telmefen.imuthootwear.data.api.response.LoanDetailsResponse;
import com.telmefen.imuthootwear.data.api.response.LoansListResponse;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import util.StringResources;

public final class LoanDetailsViewModel extends ViewModel {

    public final UserRepository userRepository;

    public LoansListResponse loanList;

    public LoanDetailsResponse loanDetails;

    public final MutableStateFlow _state;

    public final MutableStateFlow stateFlow;

    public LoanDetailsViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");

        this.userRepository = userRepository;

        this._state = StateFlowKt.MutableStateFlow(NetworkState.INITIAL);

        // stateFlow is the same object as _state, so an update through either is seen through
        // both.
        this.stateFlow = this._state;
    }

    // Sum of payable principal, interest and charges, missing parts counted as zero
    public final String getTotalPayable() {
        // l is first the zero default for principal and interest, then is replaced by charges when
        // present.
        Long l = 0L;
        LoanDetailsResponse principalSource = this.loanDetails;
        Long charges = null;
        Long principal = principalSource != null ? principalSource.getPayable_principal() : null;
        if (principal == null) {
            principal = l;
        }
        LoanDetailsResponse interestSource = this.loanDetails;
        Long interest = interestSource != null ? interestSource.getPayable_interest() : null;
        if (interest == null) {
            interest = l;
        }
        LoanDetailsResponse chargesSource = this.loanDetails;
        if (chargesSource != null) {
            charges = chargesSource.getPayable_charges();
        }
        if (charges != null) {
            l = charges;
        }
        // Adding as BigDecimal cannot overflow a long. Example: principal 1000, interest 50,
        // charges null gives 1000 + 50 + 0 = 1050, passed to formatAmount as "1050"; with
        // loanDetails null the result is formatAmount("0").
        BigDecimal total = new BigDecimal(0);
        BigDecimal withPrincipal = total.add(new BigDecimal(principal.longValue()));
        BigDecimal withInterest = withPrincipal.add(new BigDecimal(interest.longValue()));
        return StringResources.formatAmount(withInterest.add(new BigDecimal(l.longValue())).toString());
    }
}
