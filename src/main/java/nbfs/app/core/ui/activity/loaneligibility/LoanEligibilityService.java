/*
 * Sends one eligibility request built from the screen's fields and hands the server's figure back
 * to the screen. Which figure is shown depends on which input was filled: with a gold weight the
 * eligible amount, otherwise the required weight. The inputs are disabled before the call, and
 * nothing in this class enables them again.
 */
package nbfs.app.core.ui.activity.loaneligibility;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.LoanEligibilityCalculatorRequest;
import in.lantalor.genericnbfsapp.data.model.LoanEligibilityCalculator;
import in.lantalor.genericnbfsapp.ui.activity.loaneligibilitycalculator.LoanEligibiltyCalculatorActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * The eligibility calculator's call: a gold weight gives the amount it can raise, an amount the gold
 * it needs. The inputs stay locked while the server answers and after a result, until reset.
 */
public class LoanEligibilityService {
    private final LoanEligibiltyCalculatorActivity view;
    private final NbfsAccountsApi api;
    private final UserSession session;

    public LoanEligibilityService(LoanEligibiltyCalculatorActivity view, NbfsAccountsApi api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    /** Exactly one of amount and goldWeight is given. */
    public void requestEligibility(String name, String amount, String goldWeight, String uuid, String email, String mobile, boolean withStone) {
        // fromData takes the gold weight before the amount, the reverse of this method's parameter
        // order.
        LoanEligibilityCalculatorRequest request = LoanEligibilityCalculatorRequest.fromData(name, goldWeight, amount, uuid, email, mobile, withStone);
        view.setInputsEnabled(false);
        view.showLoading(false);
        api.loanEligibility(NbfsApiService.request(session, view, request))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<LoanEligibilityCalculator>() {
                    @Override
                    public void onSuccess(LoanEligibilityCalculator result) {
                        // goldWeight alone decides the branch: a weight of "10" with a null amount
                        // shows eligibleAmount flagged true; a null weight shows requiredWeight
                        // flagged false.
                        if (goldWeight != null) {
                            view.showEligibleAmount(result.eligibleAmount, true);
                        } else {
                            view.showEligibleAmount(result.requiredWeight, false);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        // Failures pass only the server's message; the second argument is always
                        // null here.
                        view.onCalculationError(error.getMessage(), null);
                    }
                });
    }
}
