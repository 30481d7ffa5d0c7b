/*
 * Supplies the forgot password screen. provideActivity returns the activity passed at
 * construction, and providePresenter puts that activity into a new presenter with the given API
 * service and session.
 */
package nbfs.app.core.ui.activity.forgotpassword;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.ui.activity.forgotpassword.ForgotPasswordActivity;
import nbfs.app.core.util.UserSession;

public class ForgotPasswordModule {
    private final ForgotPasswordActivity activity;

    public ForgotPasswordModule(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    public ForgotPasswordActivity provideActivity() {
        return activity;
    }

    public ForgotPasswordPresenter providePresenter(NbfsApiService api, UserSession userSession) {
        return new ForgotPasswordPresenter(activity, api, userSession);
    }
}
