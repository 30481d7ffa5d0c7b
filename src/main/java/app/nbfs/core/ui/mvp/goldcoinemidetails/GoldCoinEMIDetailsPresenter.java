/*
 * Runs the gold-coin EMI payment's server calls for the details screen. initiatePayment and
 * updatePgType share the private call helper, which shows the loading state and unwraps the
 * response on an io thread. On the main thread the helper passes the data to the given screen
 * handler or shows an error dialog. updatePaymentStatus builds its own chain because its failure
 * goes back to the screen with the payment status and gateway response instead of a dialog. The
 * presenter keeps no state between calls.
 */
package app.nbfs.core.ui.mvp.goldcoinemidetails;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.MGBCInitiatePaymentRequest;
import in.lantalor.genericnbfsapp.data.api.request.MGBCUpdatePGTypeRequest;
import in.lantalor.genericnbfsapp.data.api.request.UpdateMGBCPaymentRequest;
import in.lantalor.genericnbfsapp.data.api.response.APIResponse;
import in.lantalor.genericnbfsapp.data.api.response.MGBCInitiatePaymentDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.UpdateMGBCPaymentResponse;
import in.lantalor.genericnbfsapp.ui.activity.goldcoinemidetails.GoldCoinEMIDetailsActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * Paying a gold-coin EMI: the server opens the payment (initiate), records the gateway (its Paytm
 * order comes back) and records the gateway's answer (update).
 */
public class GoldCoinEMIDetailsPresenter {
    private final GoldCoinEMIDetailsActivity view;
    private final NbfsApiService api;
    private final UserSession session;

    public GoldCoinEMIDetailsPresenter(GoldCoinEMIDetailsActivity view, NbfsApiService api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    public void initiatePayment(MGBCInitiatePaymentRequest request) {
        // The screen's confirmation handler receives the unwrapped initiate response.
        call(api.mgbcInitiatePayment(NbfsApiService.request(session, view, request)),
                (MGBCInitiatePaymentDetailsResponse response) -> view.onPaymentConfirmation(response));
    }

    public void updatePgType(MGBCUpdatePGTypeRequest request) {
        call(api.mgbcUpdatePgType(NbfsApiService.request(session, view, request)),
                (PaymentDetailsResponse response) -> view.onPaymentStatusUpdated(response));
    }

    /** The gateway's answer; "SUCCESS" or "FAILED" as the screen read it, with the gateway's response. */
    public void updatePaymentStatus(UpdateMGBCPaymentRequest request, String response, String status, int pgType) {
        // The caller's request object is changed in place: the raw gateway answer and the gateway
        // type are written into it before it is sent.
        request.setGatewayResponse(response);
        // The int gateway type goes out as a string; for example, 2 becomes "2".
        request.setPgType("" + pgType);
        Observable<APIResponse<UpdateMGBCPaymentResponse>> update = api.updateMgbcPayment(NbfsApiService.request(session, view, request));
        view.setLoading(true);
        update.map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<UpdateMGBCPaymentResponse>() {
                    @Override
                    public void onSuccess(UpdateMGBCPaymentResponse answer) {
                        view.setLoading(false);
                        // Success passes on the server's answer plus the status and gateway
                        // response the screen supplied.
                        view.onPaymentUpdateSuccess(answer, status, response);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.setLoading(false);
                        // Failure still returns the caller's status and gateway response, so the
                        // screen has them whether or not the server recorded the update.
                        view.onPaymentUpdateFailed(status, response);
                    }
                });
    }

    /**
     * Shared path for calls whose failure is shown only as a message. T is the data type inside
     * the APIResponse envelope, and next runs on the main thread with that data.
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
                        try {
                            // RxJava's Consumer.accept is declared to throw Exception, so a
                            // checked failure from the handler has to be caught here.
                            next.accept(response);
                        } catch (Exception e) {
                            // The handler's failure is rethrown unchecked, wrapped in
                            // IllegalStateException, on the main thread.
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        // Loading is cleared before the dialog, so the loading state ends on the
                        // error path as well as on success.
                        view.setLoading(false);
                        view.showErrorDialog(error.getMessage());
                    }
                });
    }
}
