/*
 * Built with the renewal screen as its view. loadRenewalDetails shows the loan at once, then
 * fetches the schemes off the main thread and hands them back to the same screen. toPayingLoans
 * works locally and makes no server call.
 */
package nbfs.app.shared.ui.activity.iplrenewal;

import java.util.ArrayList;
import java.util.List;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.IPLRenewalDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.response.IPLRenewalDetailsResponse;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.data.model.PayingLoanDetail;
import in.lantalor.genericnbfsapp.ui.activity.iplrenewal.IPLRenewalActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * IPL renewal: shows the loan, asks the server for its renewal schemes (each with the interest and
 * charges payable to renew under it) and turns the loan with the chosen amount into the paying
 * loans that payment confirmation takes.
 */
public class LoanConverter {
    private final IPLRenewalActivity view;
    private final NbfsApiService api;
    private final UserSession session;

    public LoanConverter(IPLRenewalActivity view, NbfsApiService api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    public void loadRenewalDetails(Loan loan) {
        view.showLoanDetails(loan);
        IPLRenewalDetailsRequest request = new IPLRenewalDetailsRequest();
        // The request's loanAdavanceId field takes the loan's id as text, for example 4512 becomes
        // "4512".
        request.loanAdavanceId = String.valueOf(loan.loanAdvanceId);
        request.schemeId = loan.schemeId;
        // Loading is shown before the request goes out, and onSuccess turns it off again.
        view.setLoadingState(true);
        // NbfsApiService.data unwraps the response body into the scheme list. The request runs on
        // the IO scheduler and the view updates run on the main thread.
        api.iplRenewalDetails(NbfsApiService.request(session, view, request))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<List<IPLRenewalDetailsResponse>>() {
                    @Override
                    public void onSuccess(List<IPLRenewalDetailsResponse> schemes) {
                        view.setLoadingState(false);
                        view.showRenewalSchemes(schemes);
                    }

                    @Override
                    public void onError(ApiError error) {
                        // The server's message goes to the screen through its renewal-error path.
                        view.showRenewalError(error.getMessage());
                    }
                });
    }

    public List<PayingLoanDetail> toPayingLoans(Loan loan) {
        List<PayingLoanDetail> payingLoans = new ArrayList<>();
        // The result is always a one-element list, built from the given loan by
        // PayingLoanDetail.FromLoan.
        payingLoans.add(PayingLoanDetail.FromLoan(loan));
        return payingLoans;
    }
}
