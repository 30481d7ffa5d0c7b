/*
 * ButterKnife binder for the history page. It fills the list and empty-state fields from the
 * fragment's root view and fails if either id is missing or has another type.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class VehicleLoanHistoryFragment_ViewBinding implements Unbinder {
  public VehicleLoanHistoryFragment target;

  @UiThread
  public VehicleLoanHistoryFragment_ViewBinding(VehicleLoanHistoryFragment target, View source) {
    this.target = target;

    target.rvHistoryItems = Utils.findRequiredViewAsType(source, R.id.rv_history_items, "field 'rvHistoryItems'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleLoanHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind finds it null and fails
    // instead of passing silently.
    this.target = null;

    target.rvHistoryItems = null;
    target.tvNoData = null;
  }
}
