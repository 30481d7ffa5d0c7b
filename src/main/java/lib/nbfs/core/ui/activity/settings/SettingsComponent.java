/*
 * Declares the injection entry point that fills an AppCompatSettingsActivity's dependencies.
 */
package lib.nbfs.core.ui.activity.settings;

import in.lantalor.genericnbfsapp.ui.activity.appcompatsettings.AppCompatSettingsActivity;

public interface SettingsComponent {
    void inject(AppCompatSettingsActivity activity);
}
