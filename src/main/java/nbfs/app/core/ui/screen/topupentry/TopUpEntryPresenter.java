/*
 * Sends the top-up entry screen's two requests through one shared helper. loadTopUpCharges passes
 * its four arguments unchanged into an OglTopUpChargeRequest and hands the data to the activity's
 * onChargesLoaded, while loadBankDetails sends the customer id and hands the data to
 * proceedToServiceConfirm. The helper owns the loading indicator and the error display, so each
 * request only names its call and its success target.
 */
package nbfs.app.core.ui.screen.topupentry;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.BankDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.request.OglTopUpChargeRequest;
import in.lantalor.genericnbfsapp.data.api.response.APIResponse;
import in.lantalor.genericnbfsapp.ui.activity.topupentry.TopUpEntryActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/** The top-up amount's opening charges, then the bank accounts the top-up can be paid to. */
public class TopUpEntryPresenter {
    private final TopUpEntryActivity view;
    private final NbfsApiService api;
    private final UserSession session;

    public TopUpEntryPresenter(TopUpEntryActivity view, NbfsApiService api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    public void loadTopUpCharges(long loanAdvanceId, String customerId, String amount, String schemeId) {
        call(api.oglTopUpCharge(NbfsApiService.request(session, view,
                new OglTopUpChargeRequest(loanAdvanceId, customerId, amount, schemeId))), view::onChargesLoaded);
    }

    public void loadBankDetails(String customerId) {
        BankDetailsRequest request = new BankDetailsRequest();
        request.customerId = customerId;
        call(api.bankDetails(NbfsApiService.request(session, view, request)), view::proceedToServiceConfirm);
    }

    /**
     * Unwraps each APIResponse to its data, runs the request on the io scheduler and delivers on
     * the Android main thread; loading is turned on before subscribing and off again in both
     * callbacks.
     */
    private <T> void call(Observable<APIResponse<T>> call, Consumer<T> next) {
        view.setLoading(true);
        call.map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<T>() {
                    @Override
                    public void onSuccess(T response) {
                        view.setLoading(false);
                        // Consumer.accept declares a checked Exception, so any exception from the
                        // success target is rethrown wrapped in an IllegalStateException, after
                        // loading has already been turned off.
                        try {
                            next.accept(response);
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.setLoading(false);
                        view.showErrorMessage(error.getMessage());
                    }
                });
    }
}
