/*
 * Finds the search button and the loan-number field (ID br_code_edit_text) and assigns them to
 * PLQuickPayLoanNoFragment. unbind nulls both and throws if the bindings were already cleared.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class PLQuickPayLoanNoFragment_ViewBinding implements Unbinder {
  public PLQuickPayLoanNoFragment target;

  public PLQuickPayLoanNoFragment_ViewBinding(PLQuickPayLoanNoFragment target, View source) {
    this.target = target;

    target.searchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'searchButton'", Button.class);
    // findRequiredViewAsType throws, naming edtLoanNo, if the view is missing or is not an
    // EditText.
    target.edtLoanNo = Utils.findRequiredViewAsType(source, com.telmefen.imuthoot.R.id.br_code_edit_text, "field 'edtLoanNo'", EditText.class);
  }

  @Override
  public void unbind() {
    PLQuickPayLoanNoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchButton = null;
    target.edtLoanNo = null;
  }
}
