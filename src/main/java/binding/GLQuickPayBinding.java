package binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import databinding.ToolbarBinding;

/**
 * The gold-loan quick-pay form (fragment_g_l_quick_pay): the loan number, branch, own Muthoot id and amount
 * fields (also named loanNumberInput, nameInput, emailInput and mobileInput, as the activity clears them),
 * the two scan icons, the submit button, the progress bar, the root, the toolbar and the title.
 */
public final class GLQuickPayBinding {
    public final AppCompatButton btnSubmit;
    public final CustomizedEditText edtGlNo;
    public final CustomizedEditText edtLoanBranch;
    public final CustomizedEditText edtOwnMuthootId;
    public final CustomizedEditText edtPayment;
    public final CustomizedEditText loanNumberInput;
    public final CustomizedEditText nameInput;
    public final CustomizedEditText emailInput;
    public final CustomizedEditText mobileInput;
    public final ImageView ivGLScan;
    public final ImageView ivGoogleScan;
    public final ProgressBar progressBar;
    public final RelativeLayout rootView;
    public final ToolbarBinding toolbarContainer;
    public final TypefacedTextView txtTitle;

    public GLQuickPayBinding(AppCompatButton btnSubmit, CustomizedEditText edtGlNo, CustomizedEditText edtLoanBranch,
            CustomizedEditText edtOwnMuthootId, CustomizedEditText edtPayment, ImageView ivGLScan, ImageView ivGoogleScan,
            ProgressBar progressBar, RelativeLayout rootView, ToolbarBinding toolbarContainer, TypefacedTextView txtTitle) {
        this.btnSubmit = btnSubmit;
        this.edtGlNo = edtGlNo;
        this.edtLoanBranch = edtLoanBranch;
        this.edtOwnMuthootId = edtOwnMuthootId;
        this.edtPayment = edtPayment;
        this.loanNumberInput = edtGlNo;
        this.nameInput = edtLoanBranch;
        this.emailInput = edtOwnMuthootId;
        this.mobileInput = edtPayment;
        this.ivGLScan = ivGLScan;
        this.ivGoogleScan = ivGoogleScan;
        this.progressBar = progressBar;
        this.rootView = rootView;
        this.toolbarContainer = toolbarContainer;
        this.txtTitle = txtTitle;
    }
}
