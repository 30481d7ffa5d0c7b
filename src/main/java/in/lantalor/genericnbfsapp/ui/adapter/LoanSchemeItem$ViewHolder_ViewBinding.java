/*
 * Wires the six view fields of a LoanSchemeItem.ViewHolder to child views inside a row layout, and
 * later clears them. The constructor looks up each view by resource id under the given source
 * view, and unbind undoes that exactly once.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LoanSchemeItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind sets it to null, so a null value means the bindings are already
   * released.
   */
  public LoanSchemeItem.ViewHolder target;

  public LoanSchemeItem$ViewHolder_ViewBinding(LoanSchemeItem.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if the id is missing or the
    // view has another type, and the quoted field name appears in that error.
    target.schemeName = Utils.findRequiredViewAsType(source, R.id.scheme_name, "field 'schemeName'", TextView.class);
    target.topUpAmountContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_up_amount_container, "field 'topUpAmountContainer'", LinearLayout.class);
    target.topUpAmount = Utils.findRequiredViewAsType(source, R.id.top_up_amount_tv, "field 'topUpAmount'", TextView.class);
    target.interestRate = Utils.findRequiredViewAsType(source, R.id.interest_rate, "field 'interestRate'", TextView.class);
    // loanSchemeView is fetched as a plain View, so no type is checked for it.
    target.loanSchemeView = Utils.findRequiredView(source, R.id.loan_scheme_view, "field 'loanSchemeView'");
    target.scheme_radio_button = Utils.findRequiredViewAsType(source, R.id.scheme_radio_button, "field 'scheme_radio_button'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    LoanSchemeItem.ViewHolder target = this.target;
    // A second unbind call fails here instead of touching a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schemeName = null;
    target.topUpAmountContainer = null;
    target.topUpAmount = null;
    target.interestRate = null;
    target.loanSchemeView = null;
    target.scheme_radio_button = null;
  }
}
