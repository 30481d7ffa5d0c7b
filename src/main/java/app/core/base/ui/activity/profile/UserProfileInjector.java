/*
 * Keeps the user profile activity and provides it to whatever injects the screen, along with a
 * presenter built from it and the given API service and session.
 */
package app.core.base.ui.activity.profile;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.ui.activity.userprofile.UserProfileActivity;
import nbfs.app.core.util.UserSession;

/** What the user profile screen is given. */
public class UserProfileInjector {
    private final UserProfileActivity activity;

    public UserProfileInjector(UserProfileActivity activity) {
        this.activity = activity;
    }

    public UserProfileActivity provideActivity() {
        return activity;
    }

    /**
     * Each call returns a new presenter.
     */
    public UserProfilePresenter providePresenter(NbfsApiService api, UserSession session) {
        return new UserProfilePresenter(activity, api, session);
    }
}
