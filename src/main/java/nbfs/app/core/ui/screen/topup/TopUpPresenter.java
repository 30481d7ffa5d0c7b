/*
 * Loads one loan's top-up data for the top-up screen and keeps the latest reply in the public
 * topUp field for the activity to read. The request carries the loan's advance id and customer id;
 * network work runs on the io scheduler and the callbacks on the Android main thread.
 */
package nbfs.app.core.ui.screen.topup;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.OglTopupRequest;
import in.lantalor.genericnbfsapp.data.api.response.OglTopupResponse;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.ui.activity.topup.TopUpActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/** Top-up of a loan: what closing it costs and the schemes a new loan can be taken under. */
public class TopUpPresenter {
    private final TopUpActivity view;
    private final NbfsApiService api;
    private final UserSession session;

    /** The loan's top-up offer once loaded: closure charges and schemes. */
    public OglTopupResponse topUp;

    public TopUpPresenter(TopUpActivity view, NbfsApiService api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    public void loadLoan(Loan loan) {
        OglTopupRequest request = new OglTopupRequest();
        request.loan_advanceid = loan.loanAdvanceId;
        request.customer_id = loan.customerId;
        // Loading is switched off first in both callbacks, before any other view call.
        view.setLoading(true);
        api.oglTopup(NbfsApiService.request(session, view, request))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<OglTopupResponse>() {
                    @Override
                    public void onSuccess(OglTopupResponse response) {
                        view.setLoading(false);
                        // Stored before showLoanDetails runs, so the activity can read the new
                        // response from topUp during that call; until a success it stays null. The
                        // view receives the loan passed in, not the response.
                        topUp = response;
                        view.showLoanDetails(loan);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.setLoading(false);
                        view.showErrorAndFinish(error.getMessage());
                    }
                });
    }
}
