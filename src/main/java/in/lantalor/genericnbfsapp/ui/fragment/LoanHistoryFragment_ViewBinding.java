/*
 * Connects LoanHistoryFragment's four view fields (the list, download button, loan number text and
 * empty text) to the layout and later releases them. The constructor throws if any id is absent or
 * its view is of another type. unbind clears the target first and throws IllegalStateException on
 * a second call.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telmefen.imuthoot.R;

public class LoanHistoryFragment_ViewBinding implements Unbinder {
  public LoanHistoryFragment target;

  public LoanHistoryFragment_ViewBinding(LoanHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", FloatingActionButton.class);
    target.loanNumber = Utils.findRequiredViewAsType(source, R.id.loan_number, "field 'loanNumber'", TextView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.loan_history_empty_text, "field 'emptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    LoanHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.download = null;
    target.loanNumber = null;
    target.emptyText = null;
  }
}
