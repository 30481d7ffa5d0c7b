/*
 * Holds five views of the username-recovery form as passed in; no lookup or check happens.
 */
package bindings;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;

/** The forgotten-username form's views (fragment_forgot_username): the mobile number, the button, the toolbar. */
public final class ForgotUsernameBinding {
    public final AppCompatButton button;
    public final CustomizedEditText editText;
    public final ProgressBar progressBar;
    public final RelativeLayout rootView;
    /**
     * Neither imported nor qualified, so this ToolbarBinding is the one in package bindings, not
     * toolbar.ToolbarBinding as in ForgotPasswordBinding.
     */
    public final ToolbarBinding toolbarBinding;

    public ForgotUsernameBinding(AppCompatButton button, CustomizedEditText editText, ProgressBar progressBar,
            RelativeLayout rootView, ToolbarBinding toolbarBinding) {
        this.button = button;
        this.editText = editText;
        this.progressBar = progressBar;
        this.rootView = rootView;
        this.toolbarBinding = toolbarBinding;
    }
}
