/*
 * Holds the views of a quick-pay search: a search button, three edit fields, a calendar icon, a
 * progress bar, the root and the toolbar binding. The constructor only stores them. The three
 * CustomizedEditText parameters share a type, so swapping them compiles and binds the wrong field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;

/** The views of the SBL quick-pay search (fragment_sbl_quick_pay) that its code uses. */
public final class SblQuickPayBinding {
    public final AppCompatButton btnSearch;
    public final CustomizedEditText edtAccountNo;
    public final CustomizedEditText edtAmount;
    public final CustomizedEditText edtMobileNo;
    public final ImageView ivDateCalender;
    public final ProgressBar progressBar;
    public final RelativeLayout root;
    public final ToolbarBinding toolbar;

    public SblQuickPayBinding(AppCompatButton btnSearch, CustomizedEditText edtAccountNo, CustomizedEditText edtAmount,
            CustomizedEditText edtMobileNo, ImageView ivDateCalender, ProgressBar progressBar, RelativeLayout root,
            ToolbarBinding toolbar) {
        this.btnSearch = btnSearch;
        this.edtAccountNo = edtAccountNo;
        this.edtAmount = edtAmount;
        this.edtMobileNo = edtMobileNo;
        this.ivDateCalender = ivDateCalender;
        this.progressBar = progressBar;
        this.root = root;
        this.toolbar = toolbar;
    }
}
