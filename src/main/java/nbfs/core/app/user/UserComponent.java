package nbfs.core.app.user;

import in.lantalor.genericnbfsapp.ui.activity.home.HomeComponent;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeModule;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginComponent;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginModule;

/**
 * The graph of one user (or the guest): each screen that works for that user gets its component
 * from here, then calls inject on it. DaggerAppComponent writes it out.
 */
public interface UserComponent {
    HomeComponent plus(HomeModule module);

    LoginComponent plus(LoginModule module);
}
