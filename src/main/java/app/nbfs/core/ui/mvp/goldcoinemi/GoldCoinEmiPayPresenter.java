/*
 * Looks up a gold-coin scheme account's loan details for a chosen pay mode and hands them to the
 * screen. submitPayment shows the loading state and sends the mode and the trimmed account number
 * on an io thread. On the main thread it either opens the details view with the response or shows
 * the error's message, and it clears the loading state on both paths.
 */
package app.nbfs.core.ui.mvp.goldcoinemi;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.MGBCGetLoanDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse;
import in.lantalor.genericnbfsapp.ui.activity.goldcoinemi.GoldCoinEmiPayActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/** Gold-coin EMI: the scheme account's dues for the chosen mode (current due, one or two advances). */
public class GoldCoinEmiPayPresenter {
    private final GoldCoinEmiPayActivity view;
    private final NbfsApiService api;
    private final UserSession session;

    public GoldCoinEmiPayPresenter(GoldCoinEmiPayActivity view, NbfsApiService api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    public void submitPayment(int payMode, String loanAccountNumber) {
        view.setLoading(true);
        // loanAccountNumber must not be null, since trim() is called on it. The trimmed value is
        // what is sent, so " 123 " and "123" query the same account.
        api.mgbcGetLoanDetails(NbfsApiService.request(session, view, new MGBCGetLoanDetailsRequest(payMode, loanAccountNumber.trim())))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<MGBCGetLoanDetailsResponse>() {
                    @Override
                    public void onSuccess(MGBCGetLoanDetailsResponse response) {
                        view.setLoading(false);
                        // The details screen gets the same mode and trimmed number that were
                        // queried, alongside the response.
                        view.openLoanDetails(response, payMode, loanAccountNumber.trim());
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.setLoading(false);
                        view.showSnackbarMessage(error.getMessage());
                    }
                });
    }
}
