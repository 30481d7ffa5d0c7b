/*
 * Declares the injection point through which the home screen activity receives its dependencies.
 */
package in.lantalor.genericnbfsapp.ui.activity.home;

public interface HomeComponent {
    void inject(HomeActivity activity);
}
