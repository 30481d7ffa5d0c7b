/*
 * Runs the link-product screen's server calls and keeps the customer list it shows. fetchAccounts
 * fills the list adapter and then lets the screen route by how many customers came back.
 * linkAccount and resendOtp both go through sendOtp to ask the server for an OTP. verifyOtp sends
 * the typed OTP and, on success, may write the linked id into the stored session user. Every call
 * runs on the io scheduler and answers on the main thread through call, which leaves loading and
 * errors to each caller's callback.
 */
package nbfs.core.app.ui.screen.linkproduct;

import androidx.collection.ArrayMap;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.telmefen.imuthoot.R;

import java.util.List;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.LinkCustomerRequest;
import in.lantalor.genericnbfsapp.data.api.request.VerifyLinkCustomerRequest;
import in.lantalor.genericnbfsapp.data.api.response.LinkCustomerResponse;
import in.lantalor.genericnbfsapp.data.api.response.LinkCustomerWithMobileResponse;
import in.lantalor.genericnbfsapp.data.api.response.LinkProductResponse;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.linkproduct.LinkProductActivity;
import in.lantalor.genericnbfsapp.ui.adapter.LinkProductItem;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * Link product: the customer ids registered with the user's mobile number (or one typed in), an OTP
 * texted to that customer's registered mobile, then the link once the OTP is right.
 */
public class LinkProductPresenter {
    /** The key of a customer-id error in the map the screen reads. */
    private static final int CUSTOMER_ID = 10;

    /**
     * The activity doubles as the view and as the context that each request and string lookup is
     * built with.
     */
    private final LinkProductActivity view;
    private final NbfsAccountsApi api;
    private final UserSession session;
    /**
     * One adapter for the presenter's life; the screen must bind the instance from getItemAdapter,
     * since fetches clear and refill this one rather than replace it.
     */
    private final FastItemAdapter<LinkProductItem> itemAdapter = new FastItemAdapter<>();

    public LinkProductPresenter(LinkProductActivity view, NbfsAccountsApi api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    public FastItemAdapter<LinkProductItem> getItemAdapter() {
        return itemAdapter;
    }

    private <T> void call(Observable<T> answer, LoanCallback<T> callback) {
        answer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /** The customers registered with this mobile number; the screen goes on by how many there are. */
    public void fetchAccounts(String mobileNumber, String userId) {
        view.setLoading(true);
        LinkCustomerRequest request = LinkCustomerRequest.GetLinkCustomerWithMobileRequest(mobileNumber, session.getUser().uuid);
        // NbfsApiService::data unwraps the response to the list before it reaches the callback.
        call(api.customersWithMobile(NbfsApiService.request(session, view, request)).map(NbfsApiService::data),
                new LoanCallback<List<LinkCustomerWithMobileResponse>>() {
                    @Override
                    public void onSuccess(List<LinkCustomerWithMobileResponse> customers) {
                        // Clearing first makes a second fetch replace the list instead of
                        // appending to it; an empty answer still routes, with no items.
                        itemAdapter.clear();
                        for (LinkCustomerWithMobileResponse customer : customers) {
                            itemAdapter.add(LinkProductItem.fromCustomer(customer));
                        }
                        // Called after the loop, so the screen sees this fetch's full count.
                        view.routeByAccountCount();
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.showError(error.getMessage());
                    }
                });
    }

    /** Asks for the OTP that links this customer id. */
    public void linkAccount(String mobileNumber, String customerId, String userId, boolean verifyMobileNumber, boolean fromManual) {
        view.setLoading(true);
        sendOtp(mobileNumber, customerId, new LoanCallback<LinkCustomerResponse>() {
            @Override
            public void onSuccess(LinkCustomerResponse answer) {
                view.setLoading(false);
                view.showOtpScreen();
            }

            @Override
            public void onError(ApiError error) {
                // Every failure, whatever the server said, shows the unknown customer id text
                // under key CUSTOMER_ID (10).
                view.setLoading(false);
                ArrayMap<Integer, Integer> errors = new ArrayMap<>();
                errors.put(CUSTOMER_ID, R.string.nbfs_customer_id_unknown);
                view.showErrorFromCode(errors);
            }
        });
    }

    public void resendOtp(String mobileNumber, String uuid, String customerId) {
        // Unlike linkAccount, no loader is shown, and a failure shows the server's own message.
        sendOtp(mobileNumber, customerId, new LoanCallback<LinkCustomerResponse>() {
            @Override
            public void onSuccess(LinkCustomerResponse answer) {
                view.retryOtpFragment();
            }

            @Override
            public void onError(ApiError error) {
                view.showError(error.getMessage());
            }
        });
    }

    private void sendOtp(String mobileNumber, String customerId, LoanCallback<LinkCustomerResponse> callback) {
        // Both link and resend build the same request from the mobile number, the customer id and
        // the session user's uuid.
        LinkCustomerRequest request = LinkCustomerRequest.GetLinkCustomerRequest(mobileNumber, customerId, session.getUser().uuid);
        call(api.linkCustomer(NbfsApiService.request(session, view, request)).map(NbfsApiService::data), callback);
    }

    public void verifyOtp(String otp, String uuid, String customerId) {
        // The one customer id fills both of the last two request arguments.
        VerifyLinkCustomerRequest request = VerifyLinkCustomerRequest.GetVerifyLinkCustomerRequest(uuid, otp, customerId, customerId);
        call(api.verifyLinkCustomer(NbfsApiService.request(session, view, request)).map(NbfsApiService::data),
                new LoanCallback<LinkProductResponse>() {
                    @Override
                    public void onSuccess(LinkProductResponse linked) {
                        // A user with no customer yet has this one in the session's profile and as its customer id (my
                        // loans asks for it), as the server keeps them for the next sign-in.
                        User user = session.getUser();
                        // Worked case: a user with no profile gets a new one, whose empty customer
                        // id takes linked.customer_id, say C42, for both ids, and then the user is
                        // saved; a profile already holding C7 is left alone and nothing is saved.
                        if (user.profile == null) {
                            user.profile = new User.Profile();
                        }
                        if (android.text.TextUtils.isEmpty(user.profile.customerid)) {
                            user.profile.customerid = linked.customer_id;
                            user.muthoot_id = linked.customer_id;
                            session.saveUser(user);
                        }
                        view.hideLoading();
                        view.showResultDialog(view.getString(R.string.nbfs_customer_linked, linked.customer_id), R.drawable.ic_successful, true);
                    }

                    @Override
                    public void onError(ApiError error) {
                        // A failure leaves the session user untouched.
                        view.showError(error.getMessage());
                    }
                });
    }
}
