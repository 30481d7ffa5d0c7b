/*
 * Drives the two tabs of the multiple-account linking screen: one lists the accounts already
 * linked to the session user, and the other sends an OTP for a customer code and then saves the
 * link with that OTP. Each tab's view is attached by its own attachView overload. Every server
 * call goes through call, which shows the activity's loader, runs the request on the io scheduler
 * and hands the unwrapped data or the error message to a handler on the main thread.
 * requestLinkOtp must succeed before verifyOtp can send anything, because the save needs the id
 * that the OTP answer carries.
 */
package nbfs.core.app.ui.screen.linkbankaccounts;

import androidx.collection.ArrayMap;

import java.util.List;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.LinkAccountMultipleSaveRequest;
import in.lantalor.genericnbfsapp.data.api.request.LinkAccountOtpRequest;
import in.lantalor.genericnbfsapp.data.api.request.LinkedAccountListRequest;
import in.lantalor.genericnbfsapp.data.api.response.APIResponse;
import in.lantalor.genericnbfsapp.data.api.response.CommonStatusResponse;
import in.lantalor.genericnbfsapp.data.api.response.LinkAccountOtpResponse;
import in.lantalor.genericnbfsapp.data.api.response.LinkedAccountListResponse;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.linkmultiplebankaccounts.LinkMultipleBankAccountsActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * Linking more customer accounts to the signed-in customer: the linked ones are listed; a customer
 * code gets an OTP to that customer's mobile number, and the right OTP links it.
 */
public class BankAccountLinkPresenter {
    /** What both tabs show of a call: loading and field errors. */
    public interface BaseView {
        void onLoadingChanged(boolean isLoading);

        void onMapUpdated(ArrayMap<Integer, Integer> map);
    }

    public interface LinkAccountView extends BaseView {
        void onLinkOtpReceived(LinkAccountOtpResponse otpResponse);
    }

    public interface LinkedAccountsView extends BaseView {
        void showLinkedAccounts(List<LinkedAccountListResponse> accounts);

        void showEmptyState();
    }

    /**
     * Used for the shared loader, messages and dialogs, and as the context every request is built
     * with, besides the per-tab views.
     */
    private final LinkMultipleBankAccountsActivity activity;
    private final NbfsApiService api;
    private final UserSession session;
    private LinkAccountView linkView;
    private LinkedAccountsView listView;
    /** The customer code being linked and the server's id for it, once its OTP went out. */
    private String pendingCode;
    private LinkAccountOtpResponse pendingLink;

    public BankAccountLinkPresenter(LinkMultipleBankAccountsActivity activity, NbfsApiService api, UserSession session) {
        this.activity = activity;
        this.api = api;
        this.session = session;
    }

    public void attachView(LinkAccountView view) {
        linkView = view;
    }

    public void attachView(LinkedAccountsView view) {
        listView = view;
    }

    /**
     * Any error shows the empty state and drops the server's message; listView is read when the
     * answer arrives, so that tab must be attached by then.
     */
    public void loadAccounts() {
        call(api.linkedAccountList(NbfsApiService.request(session, activity, new LinkedAccountListRequest(session.getUser().muthoot_id))),
                listView, accounts -> listView.showLinkedAccounts(accounts), message -> listView.showEmptyState());
    }

    /** An OTP to the mobile number of the customer with this code; a resend asks again for the pending code. */
    public void requestLinkOtp(String muthootId, String customerCode, boolean resend) {
        User user = session.getUser();
        // Stored before the call, so even a failed request leaves this code as the one a later
        // linkAccount with a null code asks for again.
        pendingCode = customerCode;
        // A session user without a profile sends a null customer id rather than failing.
        call(api.linkAccountOtp(NbfsApiService.request(session, activity, new LinkAccountOtpRequest(user.uuid,
                        user.profile == null ? null : user.profile.customerid, muthootId, customerCode))), linkView,
                response -> {
                    pendingLink = response;
                    // A resend tells the activity to restart its OTP step, while a first request
                    // hands the answer to the link tab.
                    if (resend) {
                        activity.retryOtpFragment();
                    } else {
                        linkView.onLinkOtpReceived(response);
                    }
                }, activity::showMessage);
    }

    /** Resends the OTP of the link being made. */
    public void linkAccount(String customerId, String customerCode, boolean resend) {
        // A null code falls back to the pending one: after requestLinkOtp(id, "C1", false),
        // linkAccount(id, null, true) asks again for C1 and ends in retryOtpFragment.
        requestLinkOtp(customerId, customerCode != null ? customerCode : pendingCode, resend);
    }

    public void verifyOtp(String otp) {
        // pendingLink stays set after a successful save, so a later call reuses the same link id.
        if (pendingLink == null) {
            activity.showMessage("Request an OTP first");
            return;
        }
        // The explicit CommonStatusResponse parameter type fixes T for call; the request pairs the
        // session user's id with the link id from the OTP answer.
        call(api.linkAccountMultipleSave(NbfsApiService.request(session, activity,
                        new LinkAccountMultipleSaveRequest(session.getUser().muthoot_id, pendingLink.customeIdLink, otp))), linkView,
                (CommonStatusResponse response) -> activity.showLinkedSuccessDialog(), activity::showMessage);
    }

    /**
     * Only the false end of loading reaches the tab's view, and a null view is skipped; RxJava's
     * Consumer.accept declares Exception, so a handler's checked exception is rethrown unchecked
     * on the main thread.
     */
    private <T> void call(Observable<APIResponse<T>> call, BaseView view, Consumer<T> next, Consumer<String> failure) {
        activity.showLoading2(true);
        call.map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<T>() {
                    @Override
                    public void onSuccess(T response) {
                        activity.showLoading2(false);
                        if (view != null) {
                            view.onLoadingChanged(false);
                        }
                        try {
                            next.accept(response);
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        activity.showLoading2(false);
                        if (view != null) {
                            view.onLoadingChanged(false);
                        }
                        try {
                            failure.accept(error.getMessage());
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }
                });
    }
}
