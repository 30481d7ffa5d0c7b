package app.shared.common.ui.view;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.model.Loan;
import io.reactivex.Observable;
import shared.app.core.data.remote.model.ApiError;

/**
 * What the my-loans screen does for its loan cards. The cards call it under their own names
 * (pay, withdraw, renew, top-up, payment selected or cleared); those pass on to the screen's.
 */
public interface LoanActionListener {
    void onLoanSelected(int position, Loan loan);

    void onLoanItemChecked(int position, Loan loan, boolean checked);

    void onLoanEdited(int position, Loan loan);

    void openRenewScheme(Loan loan, int position);

    void openWithdrawal(Loan loan, int position);

    void openIplRenewal(Loan loan, int position);

    void onTopUpRequested(Loan loan, int position);

    Observable<Loan> fetchLoanDetails(Loan loan, boolean noCache);

    void setLoadingState(boolean isLoading);

    void onLoanOperationResult(int loanPosition, String type, ApiError error);

    /** Pay on a card: the card opens to take the amount. */
    default void onPayClick(int position, Loan loan) {
        onLoanSelected(position, loan);
    }

    default void onWithdrawClick(Loan loan, int position) {
        openWithdrawal(loan, position);
    }

    /** Renew on an IPL loan's card (trans mode 4): the IPL renewal, as the loan summary's IPL card opens it. */
    default void onRenewClick(Loan loan, int position) {
        openIplRenewal(loan, position);
    }

    /** Renew on a gold loan's card that may be renewed: the scheme choice, as the summary's normal card opens it. */
    default void onRenewNormalLoanClick(Loan loan, int position) {
        openRenewScheme(loan, position);
    }

    /** Top-up on a card: the loan's dues are fetched first (the top-up screen shows and sends them), as withdraw's are. */
    default void onTopUpClick(Loan loan, int position) {
        showProgress(true);
        fetchLoanDetails(loan, false).subscribe(new LoanCallback<Loan>() {
            @Override
            public void onSuccess(Loan detailed) {
                showProgress(false);
                onTopUpRequested(detailed, position);
            }

            @Override
            public void onError(ApiError error) {
                onLoanDetailsError(position, loan.getReadableLoanNumber(), error);
            }
        });
    }

    default void showProgress(boolean show) {
        setLoadingState(show);
    }

    default void onLoanDetailsError(int position, String loanNumber, ApiError error) {
        onLoanOperationResult(position, loanNumber, error);
    }

    /** An amount was entered on the card at this position. */
    default void onPaymentSelected(int position, Loan loan) {
        onLoanItemChecked(position, loan, true);
    }

    /** The amount was taken off; with close set the card also closes. */
    default void onPaymentCleared(int position, Loan loan, boolean close) {
        onLoanItemChecked(position, loan, false);
        if (close) {
            onLoanEdited(position, loan);
        }
    }

    /** The EMI card's cancel: as the amount card's. */
    default void onLoanChanged(int position, Loan loan, boolean close) {
        onPaymentCleared(position, loan, close);
    }

    /** The EMI card's instalments changed the amount paid. */
    default void onLoanUpdated(int position, Loan loan) {
        onLoanItemChecked(position, loan, loan.payingAmount > 0);
    }
}
