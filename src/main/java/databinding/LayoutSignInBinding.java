/*
 * Holds the six views of layout_sign_in that the caller passes in. Nothing is looked up or
 * checked, and the class does not implement ViewBinding.
 */
package databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of layout_sign_in (the pre-login landing's update or information banner). */
public final class LayoutSignInBinding {
    public final AppCompatButton btnSources;
    public final AppCompatButton btnMfinance;
    public final ConstraintLayout mainContainer;
    public final AppCompatImageView upgrade;
    public final AppCompatTextView description;
    public final AppCompatTextView title;

    public LayoutSignInBinding(AppCompatButton btnSources, AppCompatButton btnMfinance, ConstraintLayout mainContainer,
            AppCompatImageView upgrade, AppCompatTextView description, AppCompatTextView title) {
        this.btnSources = btnSources;
        this.btnMfinance = btnMfinance;
        this.mainContainer = mainContainer;
        this.upgrade = upgrade;
        this.description = description;
        this.title = title;
    }

    /**
     * Returns mainContainer, the same reference handed to the constructor, so it is null only if
     * the caller passed null.
     */
    public ConstraintLayout getRoot() {
        return mainContainer;
    }
}
