package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;

/**
 * The personal-loan quick-pay search (fragment_quickpay_search): the search button, the loan account number
 * (first), customer id (second) and mobile number (third) fields, the calendar icon, the progress bar, the
 * root and the toolbar.
 */
public final class PLQuickPayBinding {
    public final AppCompatButton submitButton;
    public final CustomizedEditText firstInput;
    public final CustomizedEditText secondInput;
    public final CustomizedEditText thirdInput;
    public final ImageView actionIcon;
    public final ProgressBar progressBar;
    public final RelativeLayout rootLayout;
    public final ToolbarBinding toolbarBinding;

    public PLQuickPayBinding(AppCompatButton submitButton, CustomizedEditText firstInput, CustomizedEditText secondInput,
            CustomizedEditText thirdInput, ImageView actionIcon, ProgressBar progressBar, RelativeLayout rootLayout,
            ToolbarBinding toolbarBinding) {
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.actionIcon = actionIcon;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.toolbarBinding = toolbarBinding;
    }
}
