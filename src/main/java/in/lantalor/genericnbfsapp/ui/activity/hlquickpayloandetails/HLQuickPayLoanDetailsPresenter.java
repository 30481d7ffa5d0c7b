/*
 * Runs the dues screen's three calls in the order the screen drives them: load the loan for the
 * verified number, open a payment for the chosen amount, then report the gateway's outcome. Each
 * request is wrapped with the session and screen and sent through the shared call helper. That
 * helper toggles the loader, unwraps the body on the io scheduler and delivers it on the main
 * thread to one screen callback, or shows the error message. No state is kept here; the screen
 * holds the loan, the payment and the amount between calls.
 */
package in.lantalor.genericnbfsapp.ui.activity.hlquickpayloandetails;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.HLPaymentUpdateRequest;
import in.lantalor.genericnbfsapp.data.api.request.HLgetLoanDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.request.HLpaymentRequest;
import in.lantalor.genericnbfsapp.data.api.response.APIResponse;
import in.lantalor.genericnbfsapp.data.api.response.CommonStatusResponse;
import in.lantalor.genericnbfsapp.data.api.response.HLpaymentResponse;
import in.lantalor.genericnbfsapp.data.api.response.HLrepayGetLoanResponse;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/** The dues of a home loan whose mobile number passed the OTP, its payment and the payment's outcome. */
public class HLQuickPayLoanDetailsPresenter {
    private final HLQuickPayLoanDetailsActivity view;
    private final NbfsApiService api;
    private final UserSession session;

    public HLQuickPayLoanDetailsPresenter(HLQuickPayLoanDetailsActivity view, NbfsApiService api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    /**
     * Looks the loan up by the mobile number and loan number that the screen read from its intent.
     */
    public void loadLoanDetails(String mobileNumber, String loanNumber) {
        call(api.hlGetLoanDetails(NbfsApiService.request(session, view, new HLgetLoanDetailsRequest(mobileNumber, loanNumber))),
                (HLrepayGetLoanResponse loan) -> view.onLoanDetails(loan));
    }

    public void startPayment(HLrepayGetLoanResponse loan, String amount, String mobileNumber) {
        // The payment is opened against the loan's upload id rather than its loan number, with the
        // last request field sent empty.
        HLpaymentRequest request = new HLpaymentRequest(String.valueOf(loan.getMhilLoanXlUploadId()), amount, mobileNumber, "");
        call(api.hlPayment(NbfsApiService.request(session, view, request)), (HLpaymentResponse payment) -> view.onPaymentStarted(payment));
    }

    public void updatePayment(String gatewayResponse, String amount, String txnId, String mobileNumber, String loanNumber, boolean paid) {
        HLPaymentUpdateRequest request = new HLPaymentUpdateRequest(gatewayResponse, amount, txnId, mobileNumber, loanNumber);
        // The screen shows paid only when the returned status equals success, ignoring case; any
        // other status, null included, shows failed.
        call(api.hlPaymentUpdate(NbfsApiService.request(session, view, request)),
                (CommonStatusResponse response) -> view.onPaymentUpdated("success".equalsIgnoreCase(response.status)));
    }

    /**
     * Same helper as the first step: the loader is on before subscribing and off in either
     * outcome.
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
                            next.accept(response);
                        } catch (Exception e) {
                            // Consumer.accept declares Exception, so a failing screen callback is
                            // rethrown unchecked and does not reach onError.
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.setLoading(false);
                        // The error's own message is shown once the loader is off.
                        view.showSnackbarMessage(error.getMessage());
                    }
                });
    }
}
