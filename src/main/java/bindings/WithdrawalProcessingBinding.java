/*
 * Holds the registration form's views as final fields that are filled once by a sixteen-parameter
 * constructor; it performs no lookups itself. Eight inputs share the CustomizedEditText type and
 * are declared alphabetically, not in screen order, so callers must match parameters by name
 * rather than by where the field appears on the form.
 */
package bindings;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * The registration form's views (fragment_register) that RegisterFragment uses: the eight fields, the
 * terms check box, the two password eyes, the sign-in link row and the terms text.
 */
public final class WithdrawalProcessingBinding {
    public final AppCompatButton button;
    public final CheckBox termsCheckBox;
    public final CustomizedEditText confirmPasswordInput;
    public final CustomizedEditText emailInput;
    public final CustomizedEditText firstInput;
    public final CustomizedEditText lastNameInput;
    public final CustomizedEditText mobileInput;
    public final CustomizedEditText passwordInput;
    public final CustomizedEditText referralInput;
    public final CustomizedEditText usernameInput;
    /**
     * Two image views, one for each password field's show/hide eye. toggle1 and toggle2 say
     * nothing of which field each belongs to, so check the constructor call.
     */
    public final ImageView toggle1;
    public final ImageView toggle2;
    /**
     * The row that holds the sign-in link.
     */
    public final LinearLayout layout;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootView;
    /**
     * Text view carrying the terms wording.
     */
    public final TypefacedTextView textAction;

    /**
     * Eight consecutive CustomizedEditText parameters, in the same alphabetical order as the
     * fields. Passing, for example, passwordInput where mobileInput goes compiles without error,
     * so keep the argument order identical to the field order.
     */
    public WithdrawalProcessingBinding(AppCompatButton button, CheckBox termsCheckBox,
            CustomizedEditText confirmPasswordInput, CustomizedEditText emailInput, CustomizedEditText firstInput,
            CustomizedEditText lastNameInput, CustomizedEditText mobileInput, CustomizedEditText passwordInput,
            CustomizedEditText referralInput, CustomizedEditText usernameInput, ImageView toggle1, ImageView toggle2,
            LinearLayout layout, ProgressBar progressBar, ConstraintLayout rootView, TypefacedTextView textAction) {
        this.button = button;
        this.termsCheckBox = termsCheckBox;
        this.confirmPasswordInput = confirmPasswordInput;
        this.emailInput = emailInput;
        this.firstInput = firstInput;
        this.lastNameInput = lastNameInput;
        this.mobileInput = mobileInput;
        this.passwordInput = passwordInput;
        this.referralInput = referralInput;
        this.usernameInput = usernameInput;
        this.toggle1 = toggle1;
        this.toggle2 = toggle2;
        this.layout = layout;
        this.progressBar = progressBar;
        this.rootView = rootView;
        this.textAction = textAction;
    }
}
