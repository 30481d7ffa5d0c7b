package newmpin;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mukesh.OtpView;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import databinding.AppToolbarBinding;

/**
 * View binding of the set-new-MPIN screen (fragment_new_mpin): the MPIN and its confirmation, the
 * root, the toolbar and the mismatch line.
 */
public final class ToolbarBinding {
    public final OtpView mpinView;
    public final OtpView confirmMpinView;
    public final ConstraintLayout rootLayout;
    public final AppToolbarBinding toolbarLayout;
    public final TypefacedTextView errorText;

    public ToolbarBinding(OtpView mpinView, OtpView confirmMpinView, ConstraintLayout rootLayout,
                          AppToolbarBinding toolbarLayout, TypefacedTextView errorText) {
        this.mpinView = mpinView;
        this.confirmMpinView = confirmMpinView;
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        this.errorText = errorText;
    }
}
