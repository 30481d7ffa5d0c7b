package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mukesh.OtpView;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import viewbinding.ToolbarBinding;

/**
 * View binding of the current-MPIN screen (current_mpin_fragment): the MPIN field, the root, the
 * toolbar and the MPIN-length line.
 */
public final class IncludedSectionBinding {
    public final OtpView otpView;
    public final ConstraintLayout rootView;
    public final ToolbarBinding toolbarLayout;
    public final TypefacedTextView tvMPINLength;

    public IncludedSectionBinding(OtpView otpView, ConstraintLayout rootView, ToolbarBinding toolbarLayout,
                                  TypefacedTextView tvMPINLength) {
        this.otpView = otpView;
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.tvMPINLength = tvMPINLength;
    }
}
