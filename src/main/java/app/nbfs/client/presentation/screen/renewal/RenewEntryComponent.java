/*
 * Declares the injection point for the renewal entry screen.
 */
package app.nbfs.client.presentation.screen.renewal;

import in.lantalor.genericnbfsapp.ui.activity.renewentry.RenewEntryActivity;

public interface RenewEntryComponent {
    void inject(RenewEntryActivity activity);
}
