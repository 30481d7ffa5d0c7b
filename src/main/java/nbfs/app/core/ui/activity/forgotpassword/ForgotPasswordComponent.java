/*
 * Injection entry point that fills a ForgotPasswordActivity's dependencies.
 */
package nbfs.app.core.ui.activity.forgotpassword;

import in.lantalor.genericnbfsapp.ui.activity.forgotpassword.ForgotPasswordActivity;

public interface ForgotPasswordComponent {
    void inject(ForgotPasswordActivity activity);
}
