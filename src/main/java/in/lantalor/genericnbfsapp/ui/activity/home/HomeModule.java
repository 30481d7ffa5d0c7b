/*
 * Builds the home screen's dependencies, and each provideMessenger call makes a new messenger
 * bound to the activity given at construction.
 */
package in.lantalor.genericnbfsapp.ui.activity.home;

import app.common.core.util.AppMessenger;

public class HomeModule {
    private final HomeActivity activity;

    public HomeModule(HomeActivity activity) {
        this.activity = activity;
    }

    public AppMessenger provideMessenger() {
        return new AppMessenger(activity);
    }
}
