/*
 * Fills the activity's toolbar and container fields from the given root view, and clears them on
 * unbind. A missing id or a wrong view type makes Utils.findRequiredViewAsType throw while
 * binding.
 */
package in.lantalor.genericnbfsapp.ui.activity.forgotusername;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class ForgotUsernameActivity_ViewBinding implements Unbinder {
    public ForgotUsernameActivity target;

    public ForgotUsernameActivity_ViewBinding(ForgotUsernameActivity forgotUsernameActivity, View view) {
        this.target = forgotUsernameActivity;
        forgotUsernameActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.forgot_username_toolbar, "field 'toolbar'", Toolbar.class);
        forgotUsernameActivity.container = Utils.findRequiredViewAsType(view, R.id.forgot_username_container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing is allowed once: the first call nulls target and both view fields, and a repeat
        // call finds target null and throws IllegalStateException.
        ForgotUsernameActivity forgotUsernameActivity = this.target;
        if (forgotUsernameActivity != null) {
            this.target = null;
            forgotUsernameActivity.toolbar = null;
            forgotUsernameActivity.container = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
