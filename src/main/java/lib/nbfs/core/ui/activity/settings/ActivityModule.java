package lib.nbfs.core.ui.activity.settings;

import in.lantalor.genericnbfsapp.ui.activity.appcompatsettings.AppCompatSettingsActivity;

/** The settings screen's module: binds the activity that the settings component injects. */
public class ActivityModule {
    private final AppCompatSettingsActivity activity;

    public ActivityModule(AppCompatSettingsActivity activity) {
        this.activity = activity;
    }

    public AppCompatSettingsActivity provideActivity() {
        return activity;
    }
}
