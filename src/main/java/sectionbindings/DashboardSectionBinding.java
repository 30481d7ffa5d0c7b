/*
 * Holds the new-password form's views in final fields that the constructor sets once. There are no
 * getters, so code reads the fields directly.
 */
package sectionbindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;

import toolbar.ToolbarBinding;

/**
 * The new-password form's views (fragment_reset_password) that ResetPasswordFragment uses: the new
 * password and its confirmation with their eyes, the button, the toolbar.
 */
public final class DashboardSectionBinding {
    public final AppCompatButton submitButton;
    /**
     * confirmPasswordInput comes before newPasswordInput in both the fields and the constructor,
     * so a caller must pass the confirmation field as the second argument and the new password as
     * the third.
     */
    public final CustomizedEditText confirmPasswordInput;
    public final CustomizedEditText newPasswordInput;
    /**
     * The two toggles are passed in the order passwordToggle and then confirmPasswordToggle, the
     * reverse of the order the inputs take.
     */
    public final ImageView passwordToggle;
    public final ImageView confirmPasswordToggle;
    public final ProgressBar progressBar;
    public final LinearLayout rootView;
    public final ToolbarBinding toolbarBinding;

    /**
     * Arguments are stored without null checks. Because both inputs share a type, swapping them
     * would compile without error.
     */
    public DashboardSectionBinding(AppCompatButton submitButton, CustomizedEditText confirmPasswordInput,
            CustomizedEditText newPasswordInput, ImageView passwordToggle, ImageView confirmPasswordToggle,
            ProgressBar progressBar, LinearLayout rootView, ToolbarBinding toolbarBinding) {
        this.submitButton = submitButton;
        this.confirmPasswordInput = confirmPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.passwordToggle = passwordToggle;
        this.confirmPasswordToggle = confirmPasswordToggle;
        this.progressBar = progressBar;
        this.rootView = rootView;
        this.toolbarBinding = toolbarBinding;
    }
}
