/*
 * Runs the three calls of the first quick pay step for its screen: loan lookup, OTP request and
 * OTP check. Each method wraps its request with the session and the screen and sends it through
 * the shared call helper. That helper shows the loader, unwraps the response body on the io
 * scheduler, and hands the result on the main thread to one screen callback, or shows the error
 * message. No state is kept between calls; the screen decides their order.
 */
package in.lantalor.genericnbfsapp.ui.activity.hlquickpay;

import java.util.List;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.HLOtpVerificationRequest;
import in.lantalor.genericnbfsapp.data.api.request.HLgenerateOtpRequest;
import in.lantalor.genericnbfsapp.data.api.request.HLloanDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.response.APIResponse;
import in.lantalor.genericnbfsapp.data.api.response.CommonStatusResponse;
import in.lantalor.genericnbfsapp.data.api.response.HLgenerateOtpResponse;
import in.lantalor.genericnbfsapp.data.api.response.HLloanDetailsResponse;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * Home-loan quick pay without signing in: the loan number with the borrower's date of birth or EMI
 * finds the loan and its registered mobile number, which gets an OTP; the right OTP opens the dues.
 */
public class HLQuickPayPresenter {
    private final HLQuickPayActivity view;
    private final NbfsApiService api;
    private final UserSession session;

    public HLQuickPayPresenter(HLQuickPayActivity view, NbfsApiService api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    /**
     * Sends the loan number with the date of birth and EMI as given; the screen gets the list the
     * service returns.
     */
    public void fetchLoanDetails(String loanNumber, String dob, String emi) {
        call(api.hlLoanDetails(NbfsApiService.request(session, view, new HLloanDetailsRequest(loanNumber, dob, emi))),
                (List<HLloanDetailsResponse> loans) -> view.onLoanDetailsLoaded(loans));
    }

    /**
     * The mobile number and loan number go into the OTP request, and the response reaches the
     * screen unchanged.
     */
    public void generateOtp(String mobileNumber, String loanNumber) {
        call(api.hlGenerateOtp(NbfsApiService.request(session, view, new HLgenerateOtpRequest(mobileNumber, loanNumber))),
                (HLgenerateOtpResponse response) -> view.onOtpGenerated(response));
    }

    /**
     * The status response goes straight to openLoanDetails, which gets it whatever its status
     * holds.
     */
    public void verifyOtp(String mobileNumber, String otp) {
        call(api.hlOtpVerification(NbfsApiService.request(session, view, new HLOtpVerificationRequest(mobileNumber, otp))),
                (CommonStatusResponse response) -> view.openLoanDetails(response));
    }

    /**
     * Shared by all three calls: the loader is shown before subscribing and hidden in both
     * outcomes.
     */
    private <T> void call(Observable<APIResponse<T>> call, Consumer<T> next) {
        view.setLoading(true);
        // NbfsApiService.data unwraps the APIResponse into its body. The network work runs on the
        // io scheduler and the callbacks run on the main thread, where views may be touched.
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
                            // Consumer.accept declares a checked exception, so a failure inside
                            // the screen callback is rethrown unchecked and does not reach
                            // onError.
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.setLoading(false);
                        // The error's own message is shown as is, after the loader is hidden.
                        view.showSnackbarMessage(error.getMessage());
                    }
                });
    }
}
