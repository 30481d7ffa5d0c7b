package app.nbfs.base.ui.activity.profile;

import in.lantalor.genericnbfsapp.ui.activity.editUser.EditUserProfileActivity;

/** Injects the edit-profile screen (UserAccountsGraph writes it out). */
public interface ProfileComponent {
    void inject(EditUserProfileActivity activity);
}
