/*
 * submitLoan shows the loading state, wraps the GoldLoan in the request envelope through
 * NbfsApiService.request, and unwraps the answer's data. It makes the call on an io thread and
 * delivers the result on the main thread. Both outcomes first dismiss the loading state, then show
 * the success dialog or the error message.
 */
package in.lantalor.genericnbfsapp.ui.activity.goldloan;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.model.GoldLoan;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * Sends the gold loan request the steps filled in (selfie, Aadhaar number or another KYC document
 * with its pictures); the server's reference id opens the screen's success dialog with its QR code.
 */
public class GoldLoanPresenter {
    private final GoldLoanActivity view;
    private final NbfsAccountsApi api;
    private final UserSession session;

    public GoldLoanPresenter(GoldLoanActivity view, NbfsAccountsApi api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    public void submitLoan(GoldLoan goldLoan) {
        view.showLoading(false);
        // The callbacks touch views, so they are observed on the main thread while the network
        // call runs on Schedulers.io().
        api.goldLoan(NbfsApiService.request(session, view, goldLoan))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<String>() {
                    @Override
                    public void onSuccess(String referenceId) {
                        view.dismissLoading();
                        view.showSuccessDialog(referenceId);
                    }

                    // A failure only shows the error's message in a snackbar; the filled-in
                    // GoldLoan is kept by the caller, so the user can submit again.
                    @Override
                    public void onError(ApiError error) {
                        view.dismissLoading();
                        view.showSnackbarMessage(error.getMessage());
                    }
                });
    }
}
