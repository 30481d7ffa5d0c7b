/*
 * Declares the single injection entry point for the top-up entry activity.
 */
package nbfs.app.core.ui.screen.topupentry;

import in.lantalor.genericnbfsapp.ui.activity.topupentry.TopUpEntryActivity;

public interface TopUpEntryComponent {
    void inject(TopUpEntryActivity activity);
}
