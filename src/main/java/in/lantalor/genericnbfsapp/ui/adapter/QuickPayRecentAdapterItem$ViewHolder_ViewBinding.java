/*
 * Connects the two view fields of a QuickPayRecentAdapterItem.ViewHolder to the views in a row
 * layout and later clears them. ButterKnife.bind in the holder's constructor builds this object
 * with the row view. unbind may run only once; a second call throws.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class QuickPayRecentAdapterItem$ViewHolder_ViewBinding implements Unbinder {
  public QuickPayRecentAdapterItem.ViewHolder target;

  public QuickPayRecentAdapterItem$ViewHolder_ViewBinding(QuickPayRecentAdapterItem.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLoanNumber = Utils.findRequiredViewAsType(source, R.id.tv_loan_number, "field 'tvLoanNumber'", TextView.class);
    target.btnPayNow = Utils.findRequiredViewAsType(source, R.id.btn_pay_now, "field 'btnPayNow'", Button.class);
  }

  @Override
  public void unbind() {
    QuickPayRecentAdapterItem.ViewHolder target = this.target;
    // Because target is nulled before the fields, any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoanNumber = null;
    target.btnPayNow = null;
  }
}
