/*
 * Backs the create loan activity. Lookups fill its address and payout-bank selectors,
 * validateDetails checks the form locally, and submitLoan sends it. Every request goes through
 * call, which subscribes on the io scheduler and delivers results on the main thread. Most
 * callbacks extend Answer, so a failure hides the progress view and shows a snackbar. Each list
 * lookup turns the server's list into two parallel lists of equal length and order, so position i
 * of the names matches position i of the ids. validationErrors is the only shared state:
 * validateDetails fills it and getValidationErrors hands it out.
 */
package nbfs.app.core.ui.activity.createloan;

import androidx.collection.ArrayMap;

import com.telmefen.imuthoot.R;

import java.util.ArrayList;
import java.util.List;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.model.BankBranchDetails;
import in.lantalor.genericnbfsapp.data.model.BankCityDetails;
import in.lantalor.genericnbfsapp.data.model.BankStateDetails;
import in.lantalor.genericnbfsapp.data.model.BanksDetails;
import in.lantalor.genericnbfsapp.data.model.CityDetail;
import in.lantalor.genericnbfsapp.data.model.CreateLoanDetails;
import in.lantalor.genericnbfsapp.data.model.IfscDetails;
import in.lantalor.genericnbfsapp.data.model.StateDetails;
import in.lantalor.genericnbfsapp.ui.activity.createloan.CreateLoanActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * The create loan form's server side: the address states and cities, the payout bank's banks,
 * states, cities and branches (or the branch of a typed IFSC), the form's checks and the loan
 * request. Lists go to the screen as names with their ids, in the same order.
 */
public class CreateLoanPresenter {
    /** Field keys of the screen's error views. */
    static final int NAME = 0, ACCOUNT_NUMBER = 1, IFSC = 2, ADDRESS1 = 3, ADDRESS2 = 4, PIN_CODE = 7;

    private final CreateLoanActivity view;
    private final NbfsAccountsApi api;
    private final UserSession session;
    /**
     * Maps a field key to an error string resource and is rebuilt on each validateDetails call.
     * getValidationErrors returns this same instance, so a later validation changes what an
     * earlier caller holds.
     */
    private final ArrayMap<Integer, Integer> validationErrors = new ArrayMap<>();

    public CreateLoanPresenter(CreateLoanActivity view, NbfsAccountsApi api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    /**
     * Runs the request on the io scheduler and the callback on the main thread, so every callback
     * here may touch views.
     */
    private <T> void call(Observable<T> answer, LoanCallback<T> callback) {
        answer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Shared failure handling for the lookups and the submit. Subclasses supply only onSuccess,
     * and an error hides the progress view and shows the error message.
     */
    private abstract class Answer<T> extends LoanCallback<T> {
        @Override
        public void onError(ApiError error) {
            view.setProgressVisible(false);
            view.showSnackbarMessage(error.getMessage());
        }
    }

    /**
     * The filter is sent as the request body. The view gets state names and ids as parallel lists
     * in server order.
     */
    public void fetchStates(StateDetails filter) {
        call(api.states(NbfsApiService.request(session, view, filter)).map(NbfsApiService::data), new Answer<List<StateDetails>>() {
            @Override
            public void onSuccess(List<StateDetails> states) {
                List<String> names = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                for (StateDetails state : states) {
                    names.add(state.stateName);
                    ids.add(state.id);
                }
                view.populateStateSpinner(names, ids);
            }
        });
    }

    /**
     * Same shape as fetchStates, but it fills the address city spinner.
     */
    public void fetchCities(CityDetail filter) {
        call(api.cities(NbfsApiService.request(session, view, filter)).map(NbfsApiService::data), new Answer<List<CityDetail>>() {
            @Override
            public void onSuccess(List<CityDetail> cities) {
                List<String> names = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                for (CityDetail city : cities) {
                    names.add(city.cityName);
                    ids.add(city.id);
                }
                view.populateAddressCitySpinner(names, ids);
            }
        });
    }

    public void fetchBanks(BanksDetails filter) {
        call(api.banks(NbfsApiService.request(session, view, filter)).map(NbfsApiService::data), new Answer<List<BanksDetails>>() {
            @Override
            public void onSuccess(List<BanksDetails> banks) {
                List<String> names = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                for (BanksDetails bank : banks) {
                    names.add(bank.bankName);
                    ids.add(bank.id);
                }
                view.populateBankSpinner(names, ids);
            }
        });
    }

    /**
     * Bank states go to populateStateSelector, which is separate from the address state spinner
     * filled by fetchStates.
     */
    public void fetchBankStates(BankStateDetails filter) {
        call(api.bankStates(NbfsApiService.request(session, view, filter)).map(NbfsApiService::data), new Answer<List<BankStateDetails>>() {
            @Override
            public void onSuccess(List<BankStateDetails> states) {
                List<String> names = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                for (BankStateDetails state : states) {
                    names.add(state.stateName);
                    ids.add(state.id);
                }
                view.populateStateSelector(names, ids);
            }
        });
    }

    /**
     * Bank cities are read from the city field and fill populateCitySpinner, not the address city
     * spinner.
     */
    public void fetchBankCities(BankCityDetails filter) {
        call(api.bankCities(NbfsApiService.request(session, view, filter)).map(NbfsApiService::data), new Answer<List<BankCityDetails>>() {
            @Override
            public void onSuccess(List<BankCityDetails> cities) {
                List<String> names = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                for (BankCityDetails city : cities) {
                    names.add(city.city);
                    ids.add(city.id);
                }
                view.populateCitySpinner(names, ids);
            }
        });
    }

    /**
     * For branches the second list holds IFSC codes instead of ids, and a copy of the names is
     * passed as a third list. For example, branches A (IFSC X) and B (IFSC Y) give [A, B], [X, Y],
     * [A, B].
     */
    public void fetchBankBranches(BankBranchDetails filter) {
        call(api.bankBranches(NbfsApiService.request(session, view, filter)).map(NbfsApiService::data), new Answer<List<BankBranchDetails>>() {
            @Override
            public void onSuccess(List<BankBranchDetails> branches) {
                List<String> names = new ArrayList<>();
                List<String> ifscCodes = new ArrayList<>();
                for (BankBranchDetails branch : branches) {
                    names.add(branch.branch);
                    ifscCodes.add(branch.ifsc);
                }
                view.populateBranchSpinner(names, ifscCodes, new ArrayList<>(names));
            }
        });
    }

    /**
     * Does not use Answer: a failed IFSC lookup calls showBankErrorAndReset instead of showing a
     * snackbar, and the progress view is left alone.
     */
    public void fetchIfscDetails(IfscDetails filter) {
        call(api.ifscDetails(NbfsApiService.request(session, view, filter)).map(NbfsApiService::data), new LoanCallback<IfscDetails>() {
            @Override
            public void onSuccess(IfscDetails details) {
                view.fillIfscDetails(details);
            }

            @Override
            public void onError(ApiError error) {
                view.showBankErrorAndReset(error.getMessage());
            }
        });
    }

    /**
     * The form's own checks; what fails is kept by field key for getValidationErrors. A bank
     * payout needs a 9 to 18 digit account number and, when typed rather than taken from the
     * branch locator, an IFSC of the bank pattern; every request needs the first address line and a
     * 6-digit PIN code.
     */
    public boolean validateDetails(CreateLoanDetails details, boolean isImt, boolean ifscFromBranch) {
        // Cleared first so errors from an earlier attempt don't outlive a corrected form.
        validationErrors.clear();
        // When isImt is true, both bank checks are skipped; the address and PIN checks below run
        // either way.
        if (!isImt) {
            // After trimming, it must be 9 to 18 digits and nothing else: "123456789" passes,
            // while "12345678" and "1234 56789" fail.
            if (details.accountNumber == null || !details.accountNumber.trim().matches("\\d{9,18}")) {
                validationErrors.put(ACCOUNT_NUMBER, R.string.create_loan_invalid_account_number);
            }
            // Four letters, a literal 0, then six word characters. "ABCD0123456" passes;
            // "ABCD1123456" fails on its fifth character.
            if (!ifscFromBranch && (details.ifsc == null || !details.ifsc.trim().matches("[A-Za-z]{4}0\\w{6}"))) {
                validationErrors.put(IFSC, R.string.enter_valid_ifsc_code);
            }
        }
        if (details.address1 == null || details.address1.trim().isEmpty()) {
            validationErrors.put(ADDRESS1, R.string.create_loan_enter_address);
        }
        // Six digits with no leading zero: "560001" passes, while "060001" and "56000" fail.
        if (details.pinCode == null || !details.pinCode.trim().matches("[1-9]\\d{5}")) {
            validationErrors.put(PIN_CODE, R.string.create_loan_invalid_pin_code);
        }
        // True only when no check recorded an error. The NAME and ADDRESS2 keys are never set by
        // this method.
        return validationErrors.isEmpty();
    }

    public ArrayMap<Integer, Integer> getValidationErrors() {
        return validationErrors;
    }

    /** Sends the loan request; the server's answer opens the success dialog. */
    public void submitLoan(CreateLoanDetails details, boolean isImt) {
        // The flag is written into the caller's details object as "1" or "0" before it is sent.
        details.imt = isImt ? "1" : "0";
        view.setProgressVisible(true);
        call(api.createLoan(NbfsApiService.request(session, view, details)).map(NbfsApiService::data), new Answer<CreateLoanDetails>() {
            @Override
            public void onSuccess(CreateLoanDetails answer) {
                // The returned details are not read; reaching onSuccess is enough to show the
                // dialog.
                view.setProgressVisible(false);
                view.showSuccessDialog();
            }
        });
    }
}
