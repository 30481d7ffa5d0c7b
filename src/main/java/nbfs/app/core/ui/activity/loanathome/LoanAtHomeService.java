/*
 * Drives the Loan@Home screen through three steps the screen calls in order: checkPincode unlocks
 * the request form, validateRequest fills a shared error map the screen reads through
 * getValidationErrors, and submitRequest posts the details. Both network calls run on the I/O
 * scheduler, answer on the main thread, clear the loading state on either outcome and show
 * failures as a snackbar.
 */
package nbfs.app.core.ui.activity.loanathome;

import android.text.TextUtils;

import com.telmefen.imuthoot.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.response.APIResponse;
import in.lantalor.genericnbfsapp.data.model.LoanAtHome;
import in.lantalor.genericnbfsapp.data.model.LoanAtHomeResponse;
import in.lantalor.genericnbfsapp.ui.activity.loanathome.LoanAtHomeActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * Loan@Home: the PIN code is checked with the server (preturn "1" when a branch serves it), the
 * details are checked field by field (keys as the screen's error views: 0 PIN code, 1 first name,
 * 2 middle name, 3 last name, 4 mobile, 5 PAN, 6 building, 7 email, 8 area), then the request is
 * sent.
 */
public class LoanAtHomeService {
    private final LoanAtHomeActivity view;
    private final NbfsAccountsApi api;
    private final UserSession session;
    /**
     * Reused across validations and cleared at each validateRequest; its insertion order follows
     * the checks, so errors come out in key order.
     */
    private final Map<Integer, Integer> validationErrors = new LinkedHashMap<>();

    public LoanAtHomeService(LoanAtHomeActivity view, NbfsAccountsApi api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    public void checkPincode(String pincode) {
        LoanAtHome request = new LoanAtHome();
        request.pincode = pincode;
        view.setLoadingState(true);
        api.loanAtHomePincode(NbfsApiService.request(session, view, request))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<LoanAtHomeResponse>() {
                    @Override
                    public void onSuccess(LoanAtHomeResponse answer) {
                        view.setLoadingState(false);
                        // A null or any other preturn counts as not serviceable.
                        if ("1".equals(answer.preturn)) {
                            view.enableRequestForm();
                        } else {
                            view.showPincodeNotServiceable();
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.setLoadingState(false);
                        view.showSnackbarMessage(error.getMessage());
                    }
                });
    }

    public boolean validateRequest(LoanAtHome request) {
        validationErrors.clear();
        // Six digits with no leading zero: "560001" passes, "060001" and "56000" fail; only this
        // field is checked for null, so the others must be non-null since they are trimmed or
        // matched directly.
        if (request.pincode == null || !request.pincode.matches("[1-9][0-9]{5}")) {
            validationErrors.put(0, R.string.nbfs_error_pincode);
        }
        // trim makes an all-space name count as empty; no check sets key 2, so the middle name
        // stays optional.
        if (TextUtils.isEmpty(request.firstName.trim())) {
            validationErrors.put(1, R.string.nbfs_error_first_name);
        }
        if (TextUtils.isEmpty(request.lastName.trim())) {
            validationErrors.put(3, R.string.nbfs_error_last_name);
        }
        // Ten digits starting with 6 to 9 and not trimmed: "9876543210" passes, "5876543210" and "
        // 9876543210" fail.
        if (!request.mobileNumber.matches("[6-9][0-9]{9}")) {
            validationErrors.put(4, R.string.nbfs_error_mobile);
        }
        // An empty PAN is allowed; otherwise it is upper-cased first, so "abcde1234f" passes as
        // five letters, four digits and one letter.
        if (!request.panNumber.isEmpty() && !request.panNumber.toUpperCase().matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            validationErrors.put(5, R.string.nbfs_error_pan);
        }
        if (TextUtils.isEmpty(request.houseName.trim())) {
            validationErrors.put(6, R.string.nbfs_error_building);
        }
        // An empty email is allowed; a filled one needs at least one dot-separated part after the
        // domain's first label, so a bare host after @ fails.
        if (!request.email.isEmpty() && !request.email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            validationErrors.put(7, R.string.nbfs_error_email);
        }
        if (TextUtils.isEmpty(request.areaName.trim())) {
            validationErrors.put(8, R.string.nbfs_error_area);
        }
        return validationErrors.isEmpty();
    }

    /** The errors of the last validateRequest: field key to the message's string resource. */
    public Map<Integer, Integer> getValidationErrors() {
        // Returns the live map, not a copy, so a later validateRequest clears what a caller still
        // holds.
        return validationErrors;
    }

    public void submitRequest(LoanAtHome request) {
        view.setLoadingState(true);
        api.loanAtHome(NbfsApiService.request(session, view, request))
                .map(response -> {
                    NbfsApiService.data(response);
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<APIResponse<LoanAtHomeResponse>>() {
                    @Override
                    public void onSuccess(APIResponse<LoanAtHomeResponse> answer) {
                        view.setLoadingState(false);
                        // An empty server message gets the screen's own confirmation; otherwise
                        // the server's text is shown.
                        if (TextUtils.isEmpty(answer.message)) {
                            view.showRequestConfirmed();
                        } else {
                            view.showRequestSuccess(answer.message);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.setLoadingState(false);
                        view.showSnackbarMessage(error.getMessage());
                    }
                });
    }
}
