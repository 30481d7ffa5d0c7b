/*
 * Holds six views of the password-recovery form as passed in. Nothing is looked up or checked, so
 * a null argument is stored as is.
 */
package bindings;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;

import toolbar.ToolbarBinding;

/** The forgotten-password form's views (fragment_forgot_password): mobile number and username, the button, the toolbar. */
public final class ForgotPasswordBinding {
    public final AppCompatButton submitButton;
    public final CustomizedEditText mobileNumberInput;
    public final CustomizedEditText usernameInput;
    public final ProgressBar progressBar;
    public final RelativeLayout rootView;
    /**
     * The imported toolbar.ToolbarBinding, a different class from binding.ToolbarBinding, whose
     * bind() takes a Toolbar view.
     */
    public final ToolbarBinding toolbarBinding;

    public ForgotPasswordBinding(AppCompatButton submitButton, CustomizedEditText mobileNumberInput,
            CustomizedEditText usernameInput, ProgressBar progressBar, RelativeLayout rootView, ToolbarBinding toolbarBinding) {
        this.submitButton = submitButton;
        this.mobileNumberInput = mobileNumberInput;
        this.usernameInput = usernameInput;
        this.progressBar = progressBar;
        this.rootView = rootView;
        this.toolbarBinding = toolbarBinding;
    }
}
