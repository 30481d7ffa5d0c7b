/*
 * Drives the add-bank-account screen's chained bank lookups. Each fetch sends a session-wrapped
 * request and unwraps the answer's data, then on the main thread fills one spinner and keeps the
 * list it came from. The next fetch reads the screen's current spinner selection and looks up that
 * entry to build its request, so banks, states, cities and branches must be fetched in that order.
 * Errors reach the screen as a snackbar. A separate IFSC search fills four text fields directly.
 */
package app.core.base.ui.activity.bankaccount;

import java.util.ArrayList;
import java.util.List;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.model.BankBranchDetails;
import in.lantalor.genericnbfsapp.data.model.BankCityDetails;
import in.lantalor.genericnbfsapp.data.model.BankStateDetails;
import in.lantalor.genericnbfsapp.data.model.BanksDetails;
import in.lantalor.genericnbfsapp.data.model.IfscDetails;
import in.lantalor.genericnbfsapp.ui.activity.addbankaccount.AddBankAccountActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * The IFSC finder of the add-bank-account screen: banks, then the chosen bank's states, cities and
 * branches (each branch with its IFSC) from the server, or the branch of a typed IFSC. The spinners
 * hold a hint at position 0, so position n is entry n - 1 of the list last loaded.
 */
public class BankAccountPresenter {
    private final AddBankAccountActivity view;
    private final NbfsAccountsApi api;
    private final UserSession session;
    /**
     * These are the last lists loaded. Each is replaced only on a successful fetch, so a failed
     * fetch leaves the previous list behind for position lookups.
     */
    private List<BanksDetails> banks = new ArrayList<>();
    private List<BankStateDetails> states = new ArrayList<>();
    private List<BankCityDetails> cities = new ArrayList<>();

    public BankAccountPresenter(AddBankAccountActivity view, NbfsAccountsApi api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    /**
     * No loader is shown here. The answer is delivered on the main thread, so callbacks can update
     * views directly.
     */
    private <T> void call(Observable<T> answer, LoanCallback<T> callback) {
        answer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    private void showError(ApiError error) {
        view.showSnackbarMessage(error.getMessage());
    }

    public void fetchBanks(BanksDetails filter) {
        call(api.banks(NbfsApiService.request(session, view, filter)).map(NbfsApiService::data), new LoanCallback<List<BanksDetails>>() {
            @Override
            public void onSuccess(List<BanksDetails> result) {
                banks = result;
                List<String> names = new ArrayList<>();
                for (BanksDetails bank : result) {
                    names.add(bank.bankName);
                }
                // The second list passed to the spinner is always empty here.
                view.populateBankSpinner(names, new ArrayList<>());
            }

            @Override
            public void onError(ApiError error) {
                showError(error);
            }
        });
    }

    public void fetchStates() {
        BankStateDetails request = new BankStateDetails();
        // The spinner position minus one picks the bank; for example, position 3 is banks entry 2.
        // At the hint position 0 the index is -1 and get throws, so a real bank must be selected
        // first.
        request.bank_id = banks.get(view.bankSelectorBankDetails.getSelectedItemPosition() - 1).id;
        call(api.bankStates(NbfsApiService.request(session, view, request)).map(NbfsApiService::data), new LoanCallback<List<BankStateDetails>>() {
            @Override
            public void onSuccess(List<BankStateDetails> result) {
                states = result;
                List<String> names = new ArrayList<>();
                for (BankStateDetails state : result) {
                    names.add(state.stateName);
                }
                view.populateStateSpinner(names, new ArrayList<>());
            }

            @Override
            public void onError(ApiError error) {
                showError(error);
            }
        });
    }

    public void fetchCities() {
        // The state's own bank_id and id go into the city request, so the bank spinner is not read
        // again.
        BankStateDetails state = states.get(view.stateSelectorBankDetails.getSelectedItemPosition() - 1);
        BankCityDetails request = new BankCityDetails();
        request.bank_id = state.bank_id;
        request.bank_state_id = state.id;
        call(api.bankCities(NbfsApiService.request(session, view, request)).map(NbfsApiService::data), new LoanCallback<List<BankCityDetails>>() {
            @Override
            public void onSuccess(List<BankCityDetails> result) {
                cities = result;
                List<String> names = new ArrayList<>();
                for (BankCityDetails city : result) {
                    names.add(city.city);
                }
                view.populateCitySpinner(names, new ArrayList<>());
            }

            @Override
            public void onError(ApiError error) {
                showError(error);
            }
        });
    }

    public void fetchBranches() {
        // The chosen city carries all three ids the branch request needs, under the same
        // position-minus-one rule.
        BankCityDetails city = cities.get(view.citySelectorBankDetails.getSelectedItemPosition() - 1);
        BankBranchDetails request = new BankBranchDetails();
        request.bank_id = city.bank_id;
        request.bank_state_id = city.bank_state_id;
        request.bank_city_id = city.id;
        call(api.bankBranches(NbfsApiService.request(session, view, request)).map(NbfsApiService::data), new LoanCallback<List<BankBranchDetails>>() {
            @Override
            public void onSuccess(List<BankBranchDetails> result) {
                // Branch names and IFSCs are kept in parallel, with index i of each belonging to
                // the same branch. Unlike banks, states and cities, the branch list itself is not
                // stored.
                List<String> names = new ArrayList<>();
                List<String> ifscs = new ArrayList<>();
                for (BankBranchDetails branch : result) {
                    names.add(branch.branch);
                    ifscs.add(branch.ifsc);
                }
                view.populateBranchSpinner(names, ifscs, null);
            }

            @Override
            public void onError(ApiError error) {
                showError(error);
            }
        });
    }

    /** The branch of the IFSC typed in the search box: its bank, state, city and branch fill the fields. */
    public void searchIfsc() {
        IfscDetails request = new IfscDetails();
        // Leading and trailing spaces are trimmed from the typed text before it is sent.
        request.ifsc = view.ifscCodeSearchET.getText().toString().trim();
        call(api.ifscDetails(NbfsApiService.request(session, view, request)).map(NbfsApiService::data), new LoanCallback<IfscDetails>() {
            @Override
            public void onSuccess(IfscDetails branch) {
                // selectedIfsc is set to the searched code only when the lookup succeeds.
                view.selectedIfsc = request.ifsc;
                view.ifscCodeBank.setText(branch.bankName);
                view.ifscCodeState.setText(branch.state);
                view.ifscCodeCity.setText(branch.city);
                view.ifscCodeBranch.setText(branch.branch);
            }

            @Override
            public void onError(ApiError error) {
                // On failure, clearIfscFields runs before the message is shown, so no earlier
                // result stays in the fields.
                view.clearIfscFields();
                showError(error);
            }
        });
    }
}
