/*
 * Fills the activity's toolbar and container fields from the given root view, and nulls them on
 * unbind. Utils.findRequiredViewAsType throws when either id is missing or has another view type,
 * so the layout must contain both.
 */
package in.lantalor.genericnbfsapp.ui.activity.forgotpassword;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
    public ForgotPasswordActivity target;

    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity forgotPasswordActivity, View view) {
        this.target = forgotPasswordActivity;
        forgotPasswordActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.forgot_password_toolbar, "field 'toolbar'", Toolbar.class);
        forgotPasswordActivity.container = Utils.findRequiredViewAsType(view, R.id.forgot_password_container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        ForgotPasswordActivity forgotPasswordActivity = this.target;
        if (forgotPasswordActivity != null) {
            this.target = null;
            forgotPasswordActivity.toolbar = null;
            forgotPasswordActivity.container = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
