/*
 * Looks up the history fragment's RecyclerView and empty-state TextView by id when bound, throwing
 * if either is missing, and clears both fields on unbind.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class PersonalLoanHistoryFragment_ViewBinding implements Unbinder {
  public PersonalLoanHistoryFragment target;

  public PersonalLoanHistoryFragment_ViewBinding(PersonalLoanHistoryFragment target, View source) {
    this.target = target;

    target.rvHistoryItems = Utils.findRequiredViewAsType(source, R.id.rv_history_items, "field 'rvHistoryItems'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalLoanHistoryFragment target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistoryItems = null;
    target.tvNoData = null;
  }
}
