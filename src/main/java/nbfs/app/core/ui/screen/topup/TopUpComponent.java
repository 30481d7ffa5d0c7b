/*
 * Declares the single injection entry point for the top-up activity.
 */
package nbfs.app.core.ui.screen.topup;

import in.lantalor.genericnbfsapp.ui.activity.topup.TopUpActivity;

public interface TopUpComponent {
    void inject(TopUpActivity activity);
}
