/*
 * Declares injection of the forgot-username screen's dependencies into ForgotUsernameActivity.
 */
package nbfs.app.core.ui.activity.forgotusername;

import in.lantalor.genericnbfsapp.ui.activity.forgotusername.ForgotUsernameActivity;

public interface ForgotUsernameComponent {
    void inject(ForgotUsernameActivity activity);
}
