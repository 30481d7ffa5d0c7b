package nbfs.app.shared.ui.activity.linkbankaccount;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.NbfsApplicationsApi;
import in.lantalor.genericnbfsapp.data.api.request.AddBankOtpRequest;
import in.lantalor.genericnbfsapp.data.api.request.AddCustomerBankAccountRequest;
import in.lantalor.genericnbfsapp.data.api.request.CustomerBankAccountDetailRequest;
import in.lantalor.genericnbfsapp.data.api.request.UpdateNsdlDataRequest;
import in.lantalor.genericnbfsapp.data.api.response.AddBankOtpResponse;
import in.lantalor.genericnbfsapp.data.api.response.AddCustomerBankAccountResponse;
import in.lantalor.genericnbfsapp.data.api.response.CustomerBankAccountDetailResponse;
import in.lantalor.genericnbfsapp.data.api.response.UpdateNsdlDataResponse;
import in.lantalor.genericnbfsapp.data.model.BanksDetails;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.linkbankaccount.LinkBankAccountActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * The state and calls of linking a bank account (the host's "link state"): the customer's
 * accounts (listing), the banks (form), the account being added (bankDetails) with its OTP, the
 * add itself, and the NSDL eSign round that a new account may need (custBankDetId and nsdlLogId of
 * the account being signed). Each call answers the view it was made for.
 */
public class BankAccountContract {
    /** The request code, environment and return URL the NSDL eSign page is started with. */
    public static final int ESIGN_REQUEST_CODE = 1301;
    public static final String ESIGN_ENV = "PROD";
    public static final String ESIGN_RETURN_URL = "https://esign.return/nbfs";
    public final int esignRequestCode = ESIGN_REQUEST_CODE;
    public final String esignEnvironment = ESIGN_ENV;
    public final String esignReturnUrl = ESIGN_RETURN_URL;

    /** The account being added, kept from the form for the OTP step. */
    public AddCustomerBankAccountRequest bankDetails;
    public String custBankDetId;
    public String nsdlLogId;
    public String isEsignEnabled;
    public String isPennydropEnabled;
    /** 1 when the last add needed eSign or a bank (billdesk) verification: the result dialog reads them. */
    public int esignRequired;
    public int billdeskRequired;

    private final LinkBankAccountActivity host;
    private final NbfsApplicationsApi api;
    private final NbfsAccountsApi accountsApi;
    private final UserSession session;

    public BankAccountContract(LinkBankAccountActivity host, NbfsApplicationsApi api, NbfsAccountsApi accountsApi, UserSession session) {
        this.host = host;
        this.api = api;
        this.accountsApi = accountsApi;
        this.session = session;
    }

    /** The listing (accounts) and the form (banks) are told what they show as soon as they attach. */
    public void attachView(BankAccountView view) {
        if (view instanceof in.lantalor.genericnbfsapp.ui.fragment.LinkedBankAccountListingFragment) {
            CustomerBankAccountDetailRequest request = new CustomerBankAccountDetailRequest("1");
            request.customerId = customerId();
            call(api.customerBankAccountDetail(NbfsApiService.request(session, host, request)), view::onAccountsLoaded);
        } else {
            call(accountsApi.banks(NbfsApiService.request(session, host, new BanksDetails())), banks -> {
                List<String> names = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                for (BanksDetails bank : banks) {
                    names.add(bank.bankName);
                    ids.add(bank.id);
                }
                view.onBanksLoaded(names, ids);
            });
        }
    }

    /** The form's account: kept, then an OTP is sent to the customer's mobile number. */
    public void addBankAccount(BankAccountView view, AddCustomerBankAccountRequest request) {
        bankDetails = request;
        call(api.addBankOtp(NbfsApiService.request(session, host, otpRequest(null))), view::onBankOtpResponse);
    }

    public void generateOtp(OtpResponseView view) {
        call(api.addBankOtp(NbfsApiService.request(session, host, otpRequest(null))), view::onOtpSent);
    }

    public void verifyOtp(OtpResponseView view, String otp) {
        call(api.addBankOtp(NbfsApiService.request(session, host, otpRequest(otp))), view::onOtpVerified);
    }

    /** After the OTP: the kept account is added; the answer says whether it is active or what it waits for. */
    public void addBankAccount(OtpResponseView view) {
        call(api.addCustomerBankAccount(NbfsApiService.request(session, host, bankDetails)), response -> {
            remember(response);
            view.onBankAccountAdded(response);
        });
    }

    /** A listed account that waits for its eSign: the server opens a new eSign round for it. */
    public void requestEsign(BankAccountView view, AddCustomerBankAccountRequest request, String nameInAadhaar) {
        bankDetails = request;
        call(api.addCustomerBankAccount(NbfsApiService.request(session, host, request)), response -> {
            remember(response);
            view.onAccountAdded(response);
        });
    }

    public void proceedAfterEsign(BankAccountView view, String signedResponse, String customerName, String nameInAadhaar) {
        call(api.updateNsdlData(NbfsApiService.request(session, host, nsdlRequest(signedResponse, customerName, nameInAadhaar))), view::onNsdlDataUpdated);
    }

    public void updateNsdlData(OtpResponseView view, String signedResponse, String customerName, String nameInAadhaar) {
        call(api.updateNsdlData(NbfsApiService.request(session, host, nsdlRequest(signedResponse, customerName, nameInAadhaar))), view::onNsdlUpdated);
    }

    public void deleteAccount(BankAccountView view, AddCustomerBankAccountRequest request) {
        call(api.deleteCustomerBankAccount(NbfsApiService.request(session, host, request)), view::onBankAccountDeleted);
    }

    private void remember(AddCustomerBankAccountResponse response) {
        custBankDetId = response.custBankDetId;
        nsdlLogId = response.nsdlLogId;
        isEsignEnabled = response.isEsignEnabled;
        isPennydropEnabled = response.isPennydropEnabled;
        esignRequired = "1".equals(response.isEsignEnabled) ? 1 : 0;
        billdeskRequired = "1".equals(response.isPennydropEnabled) ? 1 : 0;
    }

    private String customerId() {
        User user = session.getUser();
        return user.profile == null ? user.muthoot_id : user.profile.customerid;
    }

    private AddBankOtpRequest otpRequest(String otp) {
        User user = session.getUser();
        AddBankOtpRequest request = new AddBankOtpRequest();
        request.customerId = customerId();
        request.uuid = user.uuid;
        request.mobileNumber = user.mobileNumber;
        request.accountNumber = bankDetails.accountNumber;
        request.ifsc = bankDetails.ifsc;
        request.otp = otp;
        return request;
    }

    private UpdateNsdlDataRequest nsdlRequest(String signedResponse, String customerName, String nameInAadhaar) {
        UpdateNsdlDataRequest request = new UpdateNsdlDataRequest();
        request.accountNumber = bankDetails.accountNumber;
        request.ifsc = bankDetails.ifsc;
        request.customerName = customerName;
        request.customerId = customerId();
        request.custBankDetId = custBankDetId;
        request.nsdlLogId = nsdlLogId;
        request.isUpdate = "1";
        request.nameInAadhaar = nameInAadhaar;
        request.isEsignEnabled = isEsignEnabled;
        request.isEsigned = signedResponse == null || signedResponse.isEmpty() ? "0" : "1";
        request.xml = signedResponse;
        return request;
    }

    private <T> void call(Observable<in.lantalor.genericnbfsapp.data.api.response.APIResponse<T>> call, Answer<T> answer) {
        host.setLoadingState(true);
        call.map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<T>() {
                    @Override
                    public void onSuccess(T value) {
                        host.setLoadingState(false);
                        answer.take(value);
                    }

                    @Override
                    public void onError(ApiError error) {
                        host.setLoadingState(false);
                        host.showErrorMessage4(error.getMessage());
                    }
                });
    }

    private interface Answer<T> {
        void take(T value);
    }

    /** The listing's and the form's callbacks (each implements those of its own step). */
    public interface BankAccountView {
        default void onAccountsLoaded(CustomerBankAccountDetailResponse response) {
        }

        default void onBanksLoaded(List<String> bankNames, List<String> bankIds) {
        }

        default void onBankOtpResponse(AddBankOtpResponse response) {
        }

        default void onAccountAdded(AddCustomerBankAccountResponse response) {
        }

        default void onNsdlDataUpdated(UpdateNsdlDataResponse response) {
        }

        default void onBankAccountDeleted(AddCustomerBankAccountResponse response) {
        }

        default void onEsignError(String response) {
        }

        void onMapUpdated(ArrayMap<Integer, Integer> map);

        void onLoadingChanged(boolean isLoading);
    }

    /** A step that shows the server's messages itself. */
    public interface MessageView {
        default void showInfoMessage(String message) {
        }

        default void showErrorMessage(String message) {
        }
    }

    /** The OTP step. */
    public interface OtpResponseView {
        void onOtpSent(AddBankOtpResponse response);

        void showResendOption();

        void onOtpVerified(AddBankOtpResponse response);

        void onBankAccountAdded(AddCustomerBankAccountResponse response);

        void onNsdlUpdated(UpdateNsdlDataResponse response);

        void setProgressVisible(boolean visible);

        void bindResults(ArrayMap<Integer, Integer> results);
    }
}
