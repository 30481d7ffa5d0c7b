package app.core.base.ui.activity.profile;

import in.lantalor.genericnbfsapp.ui.activity.userprofile.UserProfileActivity;

/** Injects the user profile screen (DaggerAppComponent's user component writes it out). */
public interface UserProfileComponent {
    void inject(UserProfileActivity activity);
}
