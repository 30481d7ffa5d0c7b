package bindings;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;

/**
 * The BNPL quick-pay search (fragment_bnpl_quick_pay): the search button, the loan account number (first),
 * customer id (second) and mobile number (third) fields, the calendar icon, the progress bar, the root and
 * the toolbar.
 */
public final class BnplQuickPayBinding {
    public final AppCompatButton button;
    public final CustomizedEditText firstEditText;
    public final CustomizedEditText secondEditText;
    public final CustomizedEditText thirdEditText;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final RelativeLayout rootLayout;
    public final ToolbarBinding toolbarBinding;

    public BnplQuickPayBinding(AppCompatButton button, CustomizedEditText firstEditText, CustomizedEditText secondEditText,
            CustomizedEditText thirdEditText, ImageView imageView, ProgressBar progressBar, RelativeLayout rootLayout,
            ToolbarBinding toolbarBinding) {
        this.button = button;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.toolbarBinding = toolbarBinding;
    }
}
