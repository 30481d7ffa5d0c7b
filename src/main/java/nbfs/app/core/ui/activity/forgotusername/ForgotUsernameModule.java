/*
 * Holds the forgot-username screen and builds its presenter around it, so the presenter's view and
 * the screen handed out are the same object; each providePresenter call makes a new presenter.
 */
package nbfs.app.core.ui.activity.forgotusername;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.ui.activity.forgotusername.ForgotUsernameActivity;
import nbfs.app.core.util.UserSession;

public class ForgotUsernameModule {
    private final ForgotUsernameActivity activity;

    public ForgotUsernameModule(ForgotUsernameActivity activity) {
        this.activity = activity;
    }

    public ForgotUsernameActivity provideActivity() {
        return activity;
    }

    public ForgotUsernamePresenter providePresenter(NbfsApiService api, UserSession userSession) {
        return new ForgotUsernamePresenter(activity, api, userSession);
    }
}
