/*
 * Copies the toolbar, vendor list and no-data text from a root view into an InsuranceActivity, and
 * nulls all three on unbind so the activity stops holding views. Utils.findRequiredViewAsType
 * throws if any view is missing or has the wrong type.
 */
package in.lantalor.genericnbfsapp.ui.activity.insurance;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class InsuranceActivity_ViewBinding implements Unbinder {
  public InsuranceActivity target;

  public InsuranceActivity_ViewBinding(InsuranceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvInsurance = Utils.findRequiredViewAsType(source, R.id.rv_insurance, "field 'rvInsurance'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    InsuranceActivity target = this.target;
    // target is nulled on the first call, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvInsurance = null;
    target.tvNoData = null;
  }
}
