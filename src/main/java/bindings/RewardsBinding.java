/*
 * Holds the refer-a-friend screen's views as final fields that are set once by the public
 * constructor, in the order of its thirteen parameters. Nothing here looks views up, so whoever
 * builds it must find and pass each view.
 */
package bindings;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * The refer-a-friend form (fragment_rewards): refer and share buttons, the employee code and two
 * friends (name, mobile), the copy icon, the toolbar, the customer's referral code with its greeting
 * and the count of friends referred.
 */
public final class RewardsBinding {
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final CustomizedEditText employeeCodeInput;
    public final CustomizedEditText firstNameInput;
    public final CustomizedEditText firstMobileInput;
    public final CustomizedEditText secondNameInput;
    public final CustomizedEditText secondMobileInput;
    public final ImageView imageView;
    public final ConstraintLayout root;
    /**
     * Typed as Object, so code reading it must cast it to the toolbar type it expects; the
     * constructor accepts any value here.
     */
    public final Object toolbar;
    public final TypefacedTextView codeText;
    public final TypefacedTextView referredCountText;
    public final TypefacedTextView greetingText;

    /**
     * Arguments are positional, and several share a type (two buttons, five edit texts, three text
     * views). Swapping two of the same type still compiles but binds the wrong view, so keep the
     * order in step with the field list.
     */
    public RewardsBinding(AppCompatButton primaryButton, AppCompatButton secondaryButton, CustomizedEditText employeeCodeInput,
                          CustomizedEditText firstNameInput, CustomizedEditText firstMobileInput, CustomizedEditText secondNameInput,
                          CustomizedEditText secondMobileInput, ImageView imageView, ConstraintLayout root, Object toolbar,
                          TypefacedTextView codeText, TypefacedTextView referredCountText, TypefacedTextView greetingText) {
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.employeeCodeInput = employeeCodeInput;
        this.firstNameInput = firstNameInput;
        this.firstMobileInput = firstMobileInput;
        this.secondNameInput = secondNameInput;
        this.secondMobileInput = secondMobileInput;
        this.imageView = imageView;
        this.root = root;
        this.toolbar = toolbar;
        this.codeText = codeText;
        this.referredCountText = referredCountText;
        this.greetingText = greetingText;
    }
}
