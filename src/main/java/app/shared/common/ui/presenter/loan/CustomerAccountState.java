package app.shared.common.ui.presenter.loan;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.BankDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.request.LinkedAccountListRequest;
import in.lantalor.genericnbfsapp.data.api.request.LoanDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.request.LoanRequest;
import in.lantalor.genericnbfsapp.data.api.response.BankDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.LinkedAccountListResponse;
import in.lantalor.genericnbfsapp.data.api.response.LoanResponse;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.data.model.PayingLoanDetail;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.loan.LoanActivity;
import in.lantalor.genericnbfsapp.ui.adapter.ExpandableLoanItem;
import in.lantalor.genericnbfsapp.ui.fragment.LoanSummaryFragment;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * Presenter of the my-loans screen and the state the choose-customer dialog reads: whose loans
 * are shown (the session's customer or a linked one), the loans by id, and the amounts chosen to
 * pay. Server calls go through the API client.
 */
public class CustomerAccountState {
    private final LoanActivity view;
    private final NbfsApiService api;
    private final UserSession session;

    /** The session customer's id, set by the screen. */
    public String customerId;
    /** The customer whose loans are shown. */
    public String selectedCustomerCode;
    /** The loans shown; null until a fetch answered (an empty list when there were none). */
    public List<Loan> loans;
    public List<LinkedAccountListResponse> linkedAccounts;

    private final Map<Long, Loan> loansById = new LinkedHashMap<>();
    private final List<PayingLoanDetail> payingLoans = new ArrayList<>();
    /** Loans reached through quick pay, not through a signed-in customer's list. */
    private boolean quickPay;

    public CustomerAccountState(LoanActivity view, NbfsApiService api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    /** The session as the dialog reads it: its user's profile. */
    public Session getSession() {
        return new Session(session.getUser());
    }

    public static class Session {
        public final Details userDetails;

        Session(User user) {
            userDetails = new Details(user);
        }
    }

    public static class Details {
        private final User profile;

        Details(User profile) {
            this.profile = profile;
        }

        public User getProfile() {
            return profile;
        }
    }

    public void initForUser(User user) {
        selectedCustomerCode = user.muthoot_id;
        if (user.muthoot_id == null || user.muthoot_id.trim().isEmpty()) {
            return;
        }
        api.linkedAccountList(NbfsApiService.request(session, view, new LinkedAccountListRequest(user.muthoot_id)))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<List<LinkedAccountListResponse>>() {
                    @Override
                    public void onSuccess(List<LinkedAccountListResponse> accounts) {
                        linkedAccounts = accounts;
                    }
                });
    }

    public void loadLoansFor(User user) {
        selectedCustomerCode = user.muthoot_id;
        fetch(LoanRequest.FromMuthootId(user));
    }

    public void fetchLoans() {
        LoanRequest request = new LoanRequest();
        request.muthoot_id = selectedCustomerCode != null ? selectedCustomerCode : customerId;
        fetch(request);
    }

    /** Another customer account's loans (one linked to the session's). */
    public void selectCustomer(String customerCode) {
        selectedCustomerCode = customerCode;
        view.showLoading(false);
        LoanRequest request = new LoanRequest();
        request.muthoot_id = customerCode;
        fetch(request);
    }

    public String resolveCustomerName(String customerCode) {
        if (linkedAccounts != null) {
            for (LinkedAccountListResponse account : linkedAccounts) {
                if (customerCode.equals(account.linkedCustCode)) {
                    return account.linkedCustName;
                }
            }
        }
        return customerCode;
    }

    /** Quick pay by loan number or QR: the one loan found there, shown alone. */
    public void loadLoan(Loan loan) {
        loan.isQuickPay = true;
        loans = new ArrayList<>();
        loans.add(loan);
        loansById.put(loan.loanAdvanceId, loan);
        view.onCustomerChanged(loan.getReadableLoanNumber(), loan.printingName);
        view.addLoanItem(ExpandableLoanItem.create(loan, view)
                .setTitles(loan.getReadableLoanNumber(), loan.printingName));
        view.showLoans();
    }

    /** Quick pay by customer id: that customer's loans. */
    public void loadLoansByQuickPayId(String customerCode) {
        selectedCustomerCode = customerCode;
        quickPay = true;
        view.onCustomerChanged(customerCode, null);
        LoanRequest request = new LoanRequest();
        request.muthoot_id = customerCode;
        fetch(request);
    }

    private void fetch(LoanRequest request) {
        loansById.clear();
        payingLoans.clear();
        api.loan(NbfsApiService.request(session, view, request))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<List<LoanResponse>>() {
                    @Override
                    public void onSuccess(List<LoanResponse> responses) {
                        loans = new ArrayList<>();
                        boolean secondary = !request.muthoot_id.equals(customerId);
                        for (LoanResponse response : responses) {
                            Loan loan = Loan.CreateFromLoanResponse(response);
                            loan.customerId = request.muthoot_id;
                            loan.isSecondaryCustomer = secondary;
                            loan.isQuickPay = quickPay;
                            // A card opens its loan's summary for the modes the summary shows; quick pay's cards only pay.
                            loan.withSummaryEnabled(!quickPay && loan.isSummaryEnabled());
                            loans.add(loan);
                            loansById.put(loan.loanAdvanceId, loan);
                            view.addLoanItem(ExpandableLoanItem.create(loan, view)
                                    .setTitles(loan.getReadableLoanNumber(), loan.printingName));
                        }
                        view.showLoans();
                    }

                    @Override
                    public void onError(ApiError error) {
                        loans = new ArrayList<>();
                        view.onLoanFetchError(error.getMessage(), error.getCode());
                    }
                });
    }

    public List<Loan> getLoans() {
        return loans;
    }

    public Map<Long, Loan> getLoansById() {
        return loansById;
    }

    public void removeLoan(long loanAdvanceId) {
        Loan loan = loansById.remove(loanAdvanceId);
        if (loans != null && loan != null) {
            loans.remove(loan);
        }
    }

    /** A loan's dues, from the server when asked (noCache) or not fetched yet. */
    public Observable<Loan> fetchLoanDetails(Loan loan, boolean noCache) {
        if (!noCache && loan.isServiceCalled) {
            return Observable.just(loan);
        }
        return api.loanDetails(NbfsApiService.request(session, view, LoanDetailsRequest.FromLoan(loan)))
                .map(NbfsApiService::data)
                .map(response -> {
                    Loan detailed = Loan.AddDetailsFrom(loan, response);
                    detailed.isServiceCalled = true;
                    return detailed;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The only loan on the list: its dues are fetched and its card opened. */
    public void showLoanDetails(Loan loan) {
        fetchLoanDetails(loan, false).subscribe(new LoanCallback<Loan>() {
            @Override
            public void onSuccess(Loan detailed) {
                view.markItemSelected(0);
            }

            @Override
            public void onError(ApiError error) {
                view.showSnackbarMessage(error.getMessage());
            }
        });
    }

    public void onLoanClicked(Loan loan, int position) {
        view.openLoanSummary(loan, position);
    }

    /** Pay on a card: the card opens with its dues. */
    public void selectLoan(int position, Loan loan) {
        view.markItemSelected(position);
    }

    /** An amount was set or taken off on a card: the footer total follows. */
    public void setLoanChecked(int position, Loan loan, boolean checked) {
        view.updateTotalAmount(String.valueOf(getTotalPayingAmount()));
    }

    /** A card was closed: its amount is off the total. */
    public void editLoan(int position, Loan loan) {
        view.unmarkItemSelected(position);
        view.updateTotalAmount(String.valueOf(getTotalPayingAmount()));
    }

    public BigDecimal getTotalPayingAmount() {
        BigDecimal total = BigDecimal.ZERO;
        for (Loan loan : loansById.values()) {
            if (loan.payingAmount > 0) {
                total = total.add(BigDecimal.valueOf(loan.payingAmount));
            }
        }
        return total;
    }

    /** Before a renewal screen opens: dues fetched earlier are fetched again when next needed. */
    public void clearPendingRenewal() {
        for (Loan loan : loansById.values()) {
            loan.isServiceCalled = false;
        }
    }

    public void addPayingLoan(int index, Loan loan) {
        payingLoans.add(PayingLoanDetail.FromLoan(loan));
    }

    /** The loans given an amount go to the payment confirmation with their total. */
    public void submitPayments() {
        if (payingLoans.isEmpty()) {
            return;
        }
        BigDecimal total = BigDecimal.ZERO;
        for (PayingLoanDetail detail : payingLoans) {
            total = total.add(BigDecimal.valueOf(detail.payingAmount));
        }
        List<PayingLoanDetail> paying = new ArrayList<>(payingLoans);
        payingLoans.clear();
        view.openPaymentConfirmation(paying, total);
    }

    public void onOperationResult(int loanPosition, String type, ApiError error) {
        view.dismissLoading();
        view.showSnackbarMessage(error != null ? error.getMessage() : type);
    }

    public void fetchBankDetails(String customerId, LoanSummaryFragment.BankDetailsCallback callback) {
        view.showLoading(false);
        BankDetailsRequest request = new BankDetailsRequest();
        request.customerId = customerId;
        api.bankDetails(NbfsApiService.request(session, view, request))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<BankDetailsResponse>() {
                    @Override
                    public void onSuccess(BankDetailsResponse response) {
                        callback.onBankDetails(response);
                    }

                    @Override
                    public void onError(ApiError error) {
                        callback.onBankDetailsError(error.getMessage());
                    }
                });
    }
}
