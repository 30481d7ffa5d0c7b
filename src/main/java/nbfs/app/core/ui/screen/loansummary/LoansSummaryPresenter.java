/*
 * Drives the loan summary screen through three server calls and one local date calculation. Every
 * call builds its request with NbfsApiService.request from the session, the activity and a body,
 * maps the reply through NbfsApiService.data, runs the network work on the io scheduler and
 * observes the result on the Android main thread. Loan details and statement results go back to
 * the activity, while bank details go to a callback the caller passes in. The presenter keeps no
 * state beyond the three collaborators fixed at construction.
 */
package nbfs.app.core.ui.screen.loansummary;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.core.common.util.FormatUtils;
import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.BankDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.request.EmailStatementRequest;
import in.lantalor.genericnbfsapp.data.api.request.LoanDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.response.BankDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.LoanDetailResponse;
import in.lantalor.genericnbfsapp.data.model.EmailStatement;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.loansummary.LoansSummaryActivity;
import in.lantalor.genericnbfsapp.ui.fragment.LoanSummaryFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * One loan's summary: its details and repayment history from the server, its statement emailed
 * to the customer, and the bank accounts a withdrawal from it can go to.
 */
public class LoansSummaryPresenter {
    private final LoansSummaryActivity view;
    private final NbfsApiService api;
    private final UserSession session;

    public LoansSummaryPresenter(LoansSummaryActivity view, NbfsApiService api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    /** Whole days from one server date to the other; 0 when either cannot be read. */
    public long daysBetween(String startDate, String endDate) {
        try {
            // The pattern is only the first ten characters of the server format, and each date
            // string is cut to at most ten characters to match, so any time part is dropped and
            // both dates are parsed as midnight in the default time zone.
            SimpleDateFormat format = new SimpleDateFormat(FormatUtils.SERVER_DATE.substring(0, 10), Locale.US);
            long start = format.parse(startDate.substring(0, Math.min(10, startDate.length()))).getTime();
            long end = format.parse(endDate.substring(0, Math.min(10, endDate.length()))).getTime();
            // toDays truncates toward zero, so a 36-hour span gives 1, and an end date before the
            // start gives a negative count.
            return TimeUnit.MILLISECONDS.toDays(end - start);
        } catch (ParseException | RuntimeException e) {
            // Reached for a ParseException or for a RuntimeException such as the
            // NullPointerException that a null date string causes.
            return 0;
        }
    }

    public void loadLoanDetails(Loan loan) {
        api.loanDetails(NbfsApiService.request(session, view, LoanDetailsRequest.FromLoan(loan)))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<LoanDetailResponse>() {
                    @Override
                    public void onSuccess(LoanDetailResponse response) {
                        // The detailed loan is built from the loan passed in plus the response,
                        // and it is flagged isServiceCalled before the activity receives it.
                        Loan detailed = Loan.AddDetailsFrom(loan, response);
                        detailed.isServiceCalled = true;
                        view.onLoanLoaded(detailed);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.onError(error);
                    }
                });
    }

    /** The loan's statement goes to the customer's email address. */
    public void requestEmailStatement(User user, Loan loan) {
        // The uuid is set after the factory, which takes only the loan's advance id and the user's
        // email.
        EmailStatementRequest request = EmailStatementRequest.FromLoanAndUser(loan.loanAdvanceId, user.email);
        request.uuid = user.uuid;
        // The progress shown here is hidden in both callbacks, so the loader goes away on success
        // and on error alike.
        view.showProgress();
        api.emailStatement(NbfsApiService.request(session, view, request))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<EmailStatement>() {
                    @Override
                    public void onSuccess(EmailStatement statement) {
                        view.hideLoader();
                        view.showStatementDownloadDialog(statement);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.hideLoader();
                        view.showErrorDialog(error.getMessage());
                    }
                });
    }

    /**
     * Shows no progress and leaves the activity untouched; success passes the whole response to
     * the callback and failure passes only the error message.
     */
    public void fetchBankDetails(String customerId, LoanSummaryFragment.BankDetailsCallback callback) {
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
