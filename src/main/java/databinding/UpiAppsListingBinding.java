/*
 * Holds the views of the UPI app choice screen, each handed in once through the constructor and
 * kept in a public, non-final field that callers read and may reassign. Nothing here inflates or
 * looks up views, so whoever builds it decides which view fills each slot. The six app rows pair
 * by name with six check images, and the toolbar is a nested binding rather than a view.
 */
package databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.widget.LinearLayout;

import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;

/**
 * The views of the UPI app choice (activity_upi_apps_listing) that its code uses: the six app rows with
 * their ticks, the handle section (a name and the app's handle) and the section for another UPI id.
 */
public final class UpiAppsListingBinding {
    public ConstraintLayout root;
    public AppCompatButton proceedButton;
    /**
     * Each of the six row layouts from here to iciciLayout shares its name prefix with one of the
     * six check images that follow the two inputs.
     */
    public ConstraintLayout bhimLayout;
    public ConstraintLayout googlePayLayout;
    public ConstraintLayout otherUpiLayout;
    public ConstraintLayout paytmLayout;
    public ConstraintLayout phonePeLayout;
    public ConstraintLayout iciciLayout;
    /**
     * Both text inputs use the app's CustomizedEditText rather than a plain framework edit text.
     */
    public CustomizedEditText upiIdInput;
    public CustomizedEditText upiPrefixInput;
    public AppCompatImageView bhimCheck;
    public AppCompatImageView googlePayCheck;
    public AppCompatImageView otherUpiCheck;
    public AppCompatImageView paytmCheck;
    public AppCompatImageView phonePeCheck;
    public AppCompatImageView iciciCheck;
    public LinearLayout handleSection;
    public LinearLayout otherUpiSection;
    public AppCompatSpinner handleSpinner;
    /**
     * A nested binding, not a view, so the toolbar's own views are reached through it.
     */
    public ToolbarBinding toolbarBinding;

    /**
     * Stores each argument as given, with no null checks. Several arguments share a type (the
     * ConstraintLayouts, the image views), so the compiler will not catch two of them passed in
     * swapped order.
     */
    public UpiAppsListingBinding(ConstraintLayout root, AppCompatButton proceedButton, ConstraintLayout bhimLayout,
            ConstraintLayout googlePayLayout, ConstraintLayout otherUpiLayout, ConstraintLayout paytmLayout,
            ConstraintLayout phonePeLayout, ConstraintLayout iciciLayout, CustomizedEditText upiIdInput,
            CustomizedEditText upiPrefixInput, AppCompatImageView bhimCheck, AppCompatImageView googlePayCheck,
            AppCompatImageView otherUpiCheck, AppCompatImageView paytmCheck, AppCompatImageView phonePeCheck,
            AppCompatImageView iciciCheck, LinearLayout handleSection, LinearLayout otherUpiSection,
            AppCompatSpinner handleSpinner, ToolbarBinding toolbarBinding) {
        this.root = root;
        this.proceedButton = proceedButton;
        this.bhimLayout = bhimLayout;
        this.googlePayLayout = googlePayLayout;
        this.otherUpiLayout = otherUpiLayout;
        this.paytmLayout = paytmLayout;
        this.phonePeLayout = phonePeLayout;
        this.iciciLayout = iciciLayout;
        this.upiIdInput = upiIdInput;
        this.upiPrefixInput = upiPrefixInput;
        this.bhimCheck = bhimCheck;
        this.googlePayCheck = googlePayCheck;
        this.otherUpiCheck = otherUpiCheck;
        this.paytmCheck = paytmCheck;
        this.phonePeCheck = phonePeCheck;
        this.iciciCheck = iciciCheck;
        this.handleSection = handleSection;
        this.otherUpiSection = otherUpiSection;
        this.handleSpinner = handleSpinner;
        this.toolbarBinding = toolbarBinding;
    }
}
