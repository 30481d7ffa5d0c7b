/*
 * Declares the injection point through which the sign-in activity receives its dependencies.
 */
package in.lantalor.genericnbfsapp.ui.activity.login;

public interface LoginComponent {
    void inject(LoginActivity activity);
}
