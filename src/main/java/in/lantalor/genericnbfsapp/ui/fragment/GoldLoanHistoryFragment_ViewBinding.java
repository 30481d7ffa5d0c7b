/*
 * Binds GoldLoanHistoryFragment's history RecyclerView and no-data label by ID, and nulls both
 * fields on unbind. A missing view or a wrong view type makes findRequiredViewAsType throw.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class GoldLoanHistoryFragment_ViewBinding implements Unbinder {
  public GoldLoanHistoryFragment target;

  public GoldLoanHistoryFragment_ViewBinding(GoldLoanHistoryFragment target, View source) {
    this.target = target;

    target.rvHistoryItems = Utils.findRequiredViewAsType(source, R.id.rv_history_items, "field 'rvHistoryItems'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldLoanHistoryFragment target = this.target;
    // target is cleared first, so only the first unbind succeeds; a later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistoryItems = null;
    target.tvNoData = null;
  }
}
