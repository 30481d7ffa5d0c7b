/*
 * Builds the confirmation presenter around the activity it was made with, passing on the API,
 * session and Gson it is given; each providePresenter call creates a new presenter.
 */
package nbfs.app.core.ui.activity.loanservice;

import com.google.gson.Gson;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.ui.activity.loanserviceconfirm.LoanServiceConfirmActivity;
import nbfs.app.core.util.UserSession;

public class LoanServiceConfirmModule {
    private final LoanServiceConfirmActivity activity;

    public LoanServiceConfirmModule(LoanServiceConfirmActivity activity) {
        this.activity = activity;
    }

    public LoanServicePresenter providePresenter(NbfsApiService api, UserSession session, Gson gson) {
        return new LoanServicePresenter(activity, api, session, gson);
    }
}
