/*
 * Drives QuickPayActivity through quick pay. Each server call goes through call(): the envelope is
 * unwrapped after an IO-thread request, and the result is delivered on the main thread. Every call
 * turns the screen's loader on before it starts and off on both success and error. A loan found by
 * number or QR code, or a bare customer id, leads to view.requestOtp. From there, sendOtp,
 * verifyOtp and topUp report back to the screen, and refreshOtp drops a closed loan from the
 * stored recents.
 */
package core.app.base.ui.activity.quickpay;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telmefen.imuthoot.R;

import java.util.ArrayList;
import java.util.List;

import app.core.common.util.LoanCallback;
import core.app.base.util.QuickPayDataSource;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.QuickPayOtpRequest;
import in.lantalor.genericnbfsapp.data.api.request.QuickPayRequest;
import in.lantalor.genericnbfsapp.data.api.request.QuickPayTopupRequest;
import in.lantalor.genericnbfsapp.data.api.request.QuickPayVerifyOtpRequest;
import in.lantalor.genericnbfsapp.data.api.response.LoanResponse;
import in.lantalor.genericnbfsapp.data.api.response.QuickPayOtpResponse;
import in.lantalor.genericnbfsapp.data.api.response.QuickPayTopUpResponse;
import in.lantalor.genericnbfsapp.data.api.response.QuickPayVerifyOtpResponse;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.data.model.QuickPayRecentItem;
import in.lantalor.genericnbfsapp.ui.activity.quickpayloan.QuickPayActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * Quick pay without signing in: finds the loan by its number (typed, from the recents or read
 * from its QR code) or takes a customer id, has an OTP sent to the borrower, checks it, and asks
 * whether the loan offers a top-up before the screen opens the loans.
 */
public class QuickPayPresenter {
    private final QuickPayActivity view;
    private final NbfsApiService api;
    private final UserSession session;

    public QuickPayPresenter(QuickPayActivity view, NbfsApiService api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    /**
     * Unwraps each APIResponse with NbfsApiService.data and subscribes on the IO scheduler so the
     * request stays off the UI thread. It observes on the main thread because every callback in
     * this class touches the view.
     */
    private <T> Observable<T> call(Observable<in.lantalor.genericnbfsapp.data.api.response.APIResponse<T>> call) {
        return call.map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The server's refusal, or the screen's own line when no answer came. */
    private void showError(ApiError error) {
        if (error.getCode() == 0) {
            view.showServerError();
        } else {
            view.showSnackbarMessage(error.getMessage());
        }
    }

    /** The three parts of the loan number (branch, type, number); fromRecents when a recent was tapped. */
    public void searchLoan(String unitCode, String pType, String loanNo, boolean fromRecents) {
        // Keys 0, 1 and 2 stand for the branch, type and number fields. All three checks run
        // before returning, so the screen can mark every bad field at once rather than one per
        // attempt.
        ArrayMap<Integer, Integer> errors = new ArrayMap<>();
        if (TextUtils.isEmpty(unitCode) || !TextUtils.isDigitsOnly(unitCode.trim())) {
            errors.put(0, R.string.quick_pay_branch_code_error);
        }
        if (TextUtils.isEmpty(pType) || TextUtils.isEmpty(pType.trim())) {
            errors.put(1, R.string.quick_pay_loan_type_error);
        }
        if (TextUtils.isEmpty(loanNo) || !TextUtils.isDigitsOnly(loanNo.trim())) {
            errors.put(2, R.string.quick_pay_loan_number_error);
        }
        if (!errors.isEmpty()) {
            view.updateCustomerIdError(errors);
            return;
        }
        // The trimmed parts are joined as "unit/type/number" and sent through the same request as
        // a scanned code. For example, " 12 ", "GL" and "345 " become "12/GL/345".
        searchQrCode(unitCode.trim() + "/" + pType.trim() + "/" + loanNo.trim(), fromRecents);
    }

    public void searchQrCode(String code) {
        // A scanned code never counts as one picked from the recents.
        searchQrCode(code, false);
    }

    private void searchQrCode(String code, boolean fromRecents) {
        // The whole code string goes in the single quickpay field; the server splits it.
        QuickPayRequest request = new QuickPayRequest();
        request.quickpay = code;
        view.toggleLoader(true);
        call(api.quickPay(NbfsApiService.request(session, view, request)))
                .subscribe(new LoanCallback<List<LoanResponse>>() {
                    @Override
                    public void onSuccess(List<LoanResponse> loans) {
                        view.toggleLoader(false);
                        // Only the first loan of the list is used. The customer id is null because
                        // the loan itself identifies the borrower, and fromRecents is passed on
                        // for the OTP step.
                        view.requestOtp(Loan.CreateFromLoanResponse(loans.get(0)), null, fromRecents);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.toggleLoader(false);
                        showError(error);
                    }
                });
    }

    public void searchCustomerId(String customerId) {
        // Null, empty or whitespace-only input sets error key 10 and stops before any server call.
        if (TextUtils.isEmpty(customerId) || TextUtils.isEmpty(customerId.trim())) {
            ArrayMap<Integer, Integer> errors = new ArrayMap<>();
            errors.put(10, R.string.valid_customer_id);
            view.showCustomerIdError(errors);
            return;
        }
        // No loan yet: the screen's OTP step starts from the trimmed customer id alone, and this
        // path is never marked as coming from the recents.
        view.requestOtp(null, customerId.trim(), false);
    }

    /** isReSend: the loan came from the stored recents, which a closed loan (801) is dropped from. */
    public void sendOtp(QuickPayOtpRequest request, boolean isReSend) {
        view.toggleLoader(true);
        call(api.quickPayOtp(NbfsApiService.request(session, view, request)))
                .subscribe(new LoanCallback<QuickPayOtpResponse>() {
                    @Override
                    public void onSuccess(QuickPayOtpResponse response) {
                        view.toggleLoader(false);
                        view.onOtpSent(response);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.toggleLoader(false);
                        // Failures bypass showError. The screen gets the message, the code, the
                        // original request and isReSend together, so it can act on a particular
                        // code, such as the closed loan's 801, with the request in hand.
                        view.handleOtpError(error.getMessage(), error.getCode(), request, isReSend);
                    }
                });
    }

    public void verifyOtp(QuickPayVerifyOtpRequest request) {
        view.toggleLoader(true);
        call(api.quickPayVerifyOtp(NbfsApiService.request(session, view, request)))
                .subscribe(new LoanCallback<QuickPayVerifyOtpResponse>() {
                    @Override
                    public void onSuccess(QuickPayVerifyOtpResponse response) {
                        view.toggleLoader(false);
                        // The whole verify response is handed on, and the screen decides what
                        // opens next.
                        view.onOtpVerified(response);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.toggleLoader(false);
                        // Verify errors keep the screen's content shown with the message, rather
                        // than a snackbar or the generic server error.
                        view.showErrorWithContentFrame(error.getMessage());
                    }
                });
    }

    public void topUp(QuickPayTopupRequest request) {
        view.toggleLoader(true);
        call(api.quickPayTopup(NbfsApiService.request(session, view, request)))
                .subscribe(new LoanCallback<List<QuickPayTopUpResponse>>() {
                    @Override
                    public void onSuccess(List<QuickPayTopUpResponse> offers) {
                        view.toggleLoader(false);
                        // The offers list is passed as it came, even when it is empty.
                        view.showTopUpOffer(offers);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.toggleLoader(false);
                        showError(error);
                    }
                });
    }

    /**
     * The loan asked for is closed: it is dropped from the stored recents (the same encrypted list
     * the payment screen keeps) and the screen says so; its acknowledgement refreshes the list.
     */
    public void refreshOtp(QuickPayOtpRequest request, SharedPreferences preferences, QuickPayDataSource dataSource, Gson gson) {
        String stored = null;
        try {
            // A NullPointerException while reading or decoding leaves stored null, which is then
            // treated the same as having no recents.
            stored = dataSource.decode(preferences.getString("quick_pay_recents", null));
        } catch (NullPointerException ignored) {
        }
        // Null or empty text gives a null list, and then nothing is written back.
        List<QuickPayRecentItem> recents = TextUtils.isEmpty(stored) ? null
                : gson.fromJson(stored, new TypeToken<List<QuickPayRecentItem>>() {}.getType());
        if (recents != null) {
            List<QuickPayRecentItem> kept = new ArrayList<>();
            for (QuickPayRecentItem item : recents) {
                if (!isLoan(item, request)) {
                    kept.add(item);
                }
            }
            // The kept items are encoded with the same data source's codec so the next decode can
            // read them. Their order is unchanged, and apply saves the change asynchronously.
            preferences.edit().putString("quick_pay_recents", dataSource.encode(gson.toJson(kept))).apply();
        }
        // The dialog shows whether or not any recent was removed.
        view.showLoanClosedDialog();
    }

    /** Whether the recent ("unit/type/number") is the loan of the request; unit codes compare as numbers. */
    private static boolean isLoan(QuickPayRecentItem item, QuickPayOtpRequest request) {
        // A null loan_number gives no parts, so it can never match.
        String[] parts = item.loan_number == null ? new String[0] : item.loan_number.split("/");
        try {
            // All three parts must agree. For example, "0012/gl/345" matches unitCode "12", pType
            // "GL" and loanNo 345, because the unit codes compare as 12 == 12 and the type ignores
            // case.
            return parts.length == 3 && Long.parseLong(parts[0]) == Long.parseLong(request.unitCode)
                    && parts[1].equalsIgnoreCase(request.pType) && Long.parseLong(parts[2]) == request.loanNo;
        } catch (NumberFormatException e) {
            // A non-numeric part, or a null or non-numeric unitCode, makes parseLong throw, and
            // the recent then counts as a different loan.
            return false;
        }
    }
}
