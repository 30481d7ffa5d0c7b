/*
 * Supplies the edit-profile screen's options provider. It is built around the activity given at
 * construction, so the provider's callbacks reach that screen, while the API and session come from
 * the caller.
 */
package app.nbfs.base.ui.activity.profile;

import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.ui.activity.editUser.EditUserProfileActivity;
import nbfs.app.core.util.UserSession;

/** What the edit-profile screen is given. */
public class ProfileModule {
    private final EditUserProfileActivity activity;

    public ProfileModule(EditUserProfileActivity activity) {
        this.activity = activity;
    }

    public ProfileOptionsProvider provideOptionsProvider(NbfsAccountsApi api, UserSession session) {
        return new ProfileOptionsProvider(activity, api, session);
    }
}
