/*
 * Binds the loan-id fragment's search button, three id fields, recent-items container and list to
 * the layout, and clears them all on unbind, which may happen only once.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.razorpay.R;

public class QuickPayLoanIdFragment_ViewBinding implements Unbinder {
  public QuickPayLoanIdFragment target;

  public QuickPayLoanIdFragment_ViewBinding(QuickPayLoanIdFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the view is missing or of another type. The search
    // button's id comes from the imported com.razorpay R class; the other ids come from the app's
    // R class.
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'searchButton'", Button.class);
    target.loanIdBRET = Utils.findRequiredViewAsType(source, com.telmefen.imuthoot.R.id.br_code_edit_text, "field 'loanIdBRET'", EditText.class);
    target.loanIdTypeET = Utils.findRequiredViewAsType(source, com.telmefen.imuthoot.R.id.type_edit_text, "field 'loanIdTypeET'", EditText.class);
    target.loanIdGLET = Utils.findRequiredViewAsType(source, com.telmefen.imuthoot.R.id.gl_no_edit_text, "field 'loanIdGLET'", EditText.class);
    target.llRecentItems = Utils.findRequiredViewAsType(source, com.telmefen.imuthoot.R.id.ll_recent_items, "field 'llRecentItems'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.telmefen.imuthoot.R.id.rv_recent_items, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuickPayLoanIdFragment target = this.target;
    // Refuses a second unbind, so an already released fragment is not touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; no listeners need removing because this binding sets none.
    target.searchButton = null;
    target.loanIdBRET = null;
    target.loanIdTypeET = null;
    target.loanIdGLET = null;
    target.llRecentItems = null;
    target.recyclerView = null;
  }
}
