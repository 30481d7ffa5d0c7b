/*
 * Sends each confirmation-screen request through call, which sets the processing state, unwraps
 * the server's data on the I/O scheduler and delivers it on the main thread. Steps chain through
 * the screen or through fields: submitTopUp's success lets the screen start a withdrawal or loan
 * creation, onLoanCreated stores the loan and asks for its pledge form, and submitPledgeReport
 * then verifyOtp e-sign it with values the screen passes back. Every error from call clears
 * processing and goes to onTransactionError; fetchVisaCards has its own handler and leaves
 * processing alone.
 */
package nbfs.app.core.ui.activity.loanservice;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.telmefen.imuthoot.R;

import java.util.List;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.AadharVerifyOtpRequest;
import in.lantalor.genericnbfsapp.data.api.request.CreateOglLoanRequest;
import in.lantalor.genericnbfsapp.data.api.request.GenerateAadharOtpRequest;
import in.lantalor.genericnbfsapp.data.api.request.MVisaCardRequest;
import in.lantalor.genericnbfsapp.data.api.request.ValidateWithdrawRequest;
import in.lantalor.genericnbfsapp.data.api.request.WithdrawRequest;
import in.lantalor.genericnbfsapp.data.api.response.APIResponse;
import in.lantalor.genericnbfsapp.data.api.response.Banks;
import in.lantalor.genericnbfsapp.data.api.response.CreateOglLoanResponse;
import in.lantalor.genericnbfsapp.data.api.response.GenerateAadharOtpResponse;
import in.lantalor.genericnbfsapp.data.api.response.MVisaCardsResponse;
import in.lantalor.genericnbfsapp.data.api.response.PledgeReportResponse;
import in.lantalor.genericnbfsapp.data.api.response.VerifyAadharOtpResponse;
import in.lantalor.genericnbfsapp.data.model.IMTDetails;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.data.model.TopUp;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.loanserviceconfirm.LoanServiceConfirmActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * The confirmation step of a withdrawal or a top-up: the payout (bank account, IMT to a beneficiary,
 * or the customer's card) is first validated with the server, then the withdrawal is made or the
 * top-up loan created. A top-up's pledge form is then e-signed with an Aadhaar OTP and its receipt
 * shown.
 */
public class LoanServicePresenter {
    private final LoanServiceConfirmActivity view;
    private final NbfsApiService api;
    private final UserSession session;
    private final Gson gson;
    /**
     * Shared by validateImtDetails and getFieldErrors, and cleared at the start of each
     * validation.
     */
    private final ArrayMap<Integer, Integer> fieldErrors = new ArrayMap<>();

    /** The top-up loan the server created, and the pledge form it issued for it. */
    public CreateOglLoanResponse loanResponse;
    /**
     * Both stay null until a loan is created; pledgeReport is set just before the screen is told
     * of it.
     */
    public PledgeReportResponse pledgeReport;

    public LoanServicePresenter(LoanServiceConfirmActivity view, NbfsApiService api, UserSession session, Gson gson) {
        this.view = view;
        this.api = api;
        this.session = session;
        this.gson = gson;
    }

    public void fetchVisaCards(String customerCode) {
        MVisaCardRequest request = new MVisaCardRequest();
        request.cust_code = customerCode;
        api.mVisaCards(NbfsApiService.request(session, view, request))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<List<MVisaCardsResponse>>() {
                    @Override
                    public void onSuccess(List<MVisaCardsResponse> cards) {
                        view.setVisaCards(cards);
                    }

                    @Override
                    public void onError(ApiError error) {
                        // A failed card lookup hides the card payout option instead of raising a
                        // transaction error, and the processing state is not touched.
                        view.hideVisaOption(error.getMessage());
                    }
                });
    }

    /** Keys: 0 name, 1 mobile, 2 address, 3 city, 4 pincode; values are the messages' string ids. */
    public boolean validateImtDetails(IMTDetails details) {
        fieldErrors.clear();
        // isEmpty covers null and "", and trim covers all-space input such as "   ".
        if (TextUtils.isEmpty(details.name) || details.name.trim().isEmpty()) {
            fieldErrors.put(0, R.string.imt_error_name);
        }
        // The number is trimmed before matching, so " 9876543210 " passes; it must be ten digits
        // starting with 6 to 9.
        if (details.mobile == null || !details.mobile.trim().matches("[6-9][0-9]{9}")) {
            fieldErrors.put(1, R.string.imt_error_mobile);
        }
        if (TextUtils.isEmpty(details.address) || details.address.trim().isEmpty()) {
            fieldErrors.put(2, R.string.imt_error_address);
        }
        if (TextUtils.isEmpty(details.city) || details.city.trim().isEmpty()) {
            fieldErrors.put(3, R.string.imt_error_city);
        }
        // Six digits with no leading zero, also trimmed: "682001" passes, "082001" fails.
        if (details.pincode == null || !details.pincode.trim().matches("[1-9][0-9]{5}")) {
            fieldErrors.put(4, R.string.imt_error_pincode);
        }
        return fieldErrors.isEmpty();
    }

    public ArrayMap<Integer, Integer> getFieldErrors() {
        // Returns the live map, so the next validateImtDetails clears what a caller still holds.
        return fieldErrors;
    }

    /** The loan, as the top-up reminder reads it back. */
    public String getTopUpReminderJson(Loan loan) {
        return gson.toJson(loan);
    }

    /**
     * Validates the payout with the server; once accepted the screen makes the withdrawal or
     * creates the top-up loan (submitWithdrawal).
     */
    public void submitTopUp(String amount, int paymentMethod, Banks bank, Loan loan, boolean isTopUp, TopUp topUp,
                            int transactionType, String customerId, String cardTypeId, String cardIdentifier) {
        ValidateWithdrawRequest request = ValidateWithdrawRequest.GetRequest(amount, paymentMethod, bank, loan,
                transactionType, customerId, cardTypeId, cardIdentifier);
        // topUp is read only for a top-up and must then be non-null with its oglSchemes set; for
        // other payouts it may be null.
        if (isTopUp) {
            request.schemeId = topUp.oglSchemes.schemeid;
        }
        // The validation response is ignored, and processing stays set on success, so it stays on
        // into the withdrawal or loan call the screen starts next.
        call(api.validateWithdraw(NbfsApiService.request(session, view, request)), response -> view.submitWithdrawal());
    }

    public void submitBankWithdrawal(String amount, Banks bank, Loan loan, boolean toBank, IMTDetails imtDetails,
                                     int paymentMethod, User user, String schemeId) {
        // Bank and IMT withdrawals build the request with the same call and arguments; only the
        // values passed in differ, and only the user's mobile number is taken from the user.
        withdraw(WithdrawRequest.GetWithdrawRequest(amount, bank, loan, toBank, imtDetails, paymentMethod,
                user.mobileNumber, schemeId));
    }

    public void submitImtWithdrawal(String amount, Banks bank, Loan loan, boolean toBank, IMTDetails imtDetails,
                                    int paymentMethod, User user, String schemeId) {
        withdraw(WithdrawRequest.GetWithdrawRequest(amount, bank, loan, toBank, imtDetails, paymentMethod,
                user.mobileNumber, schemeId));
    }

    public void submitMVisaWithdrawal(WithdrawRequest request, User user) {
        // The request arrives already built by the screen and is sent as is.
        withdraw(request);
    }

    private void withdraw(WithdrawRequest request) {
        // Unlike validation, a completed withdrawal clears processing before the success dialog.
        call(api.withdraw(NbfsApiService.request(session, view, request)), response -> {
            view.setProcessing(false);
            view.showWithdrawalSuccessDialog();
        });
    }

    public void createOglLoan(CreateOglLoanRequest request, User user) {
        // Both loan creations use the same endpoint and continue in onLoanCreated.
        call(api.createOglLoan(NbfsApiService.request(session, view, request)), this::onLoanCreated);
    }

    public void createImtLoan(CreateOglLoanRequest request, User user) {
        call(api.createOglLoan(NbfsApiService.request(session, view, request)), this::onLoanCreated);
    }

    /** The new loan's pledge form is asked for once the loan exists. */
    private void onLoanCreated(CreateOglLoanResponse response) {
        loanResponse = response;
        // The creation response itself is the pledge request's body; this success path does not
        // clear processing, leaving that to the screen's next step.
        call(api.pledgeReport(NbfsApiService.request(session, view, response)), (PledgeReportResponse report) -> {
            pledgeReport = report;
            view.onPledgeReportReceived(report);
        });
    }

    /** Asks for the Aadhaar OTP that e-signs the pledge form. */
    public void submitPledgeReport(String customerId, PledgeReportResponse report) {
        GenerateAadharOtpRequest request = new GenerateAadharOtpRequest();
        request.customer_id = customerId;
        // The form's URL goes out as pledge_form and also to the OTP dialog along with the
        // server's response.
        request.pledge_form = report.url;
        call(api.generateAadharOtp(NbfsApiService.request(session, view, request)), jobs -> {
            view.setProcessing(false);
            view.showOtpDialog(jobs, report.url);
        });
    }

    public void verifyOtp(String customerId, String jobId, String otp, String pledgeForm, String email, long loanAdvanceId) {
        AadharVerifyOtpRequest request = new AadharVerifyOtpRequest();
        request.customer_id = customerId;
        request.job_id = jobId;
        request.otp = otp;
        request.pledge_form = pledgeForm;
        request.email = email;
        request.loan_advance_id = loanAdvanceId;
        // On success processing is cleared, and the e-signed form's URL is shown as the receipt.
        call(api.aadharVerifyOtp(NbfsApiService.request(session, view, request)), (VerifyAadharOtpResponse response) -> {
            view.setProcessing(false);
            view.onOtpVerifiedReceipt(response.esigned_url);
        });
    }

    /**
     * Success never clears processing here; each next decides, so withdraw, submitPledgeReport and
     * verifyOtp clear it while validation and loan creation leave it set.
     */
    private <T> void call(Observable<APIResponse<T>> call, Consumer<T> next) {
        view.setProcessing(true);
        call.map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<T>() {
                    @Override
                    public void onSuccess(T response) {
                        try {
                            next.accept(response);
                        } catch (Exception e) {
                            // Consumer.accept declares Exception, so a failure inside next is
                            // rethrown unchecked from the success callback.
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.setProcessing(false);
                        view.onTransactionError(error.getMessage());
                    }
                });
    }
}
