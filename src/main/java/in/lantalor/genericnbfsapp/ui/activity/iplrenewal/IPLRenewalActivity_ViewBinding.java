/*
 * Connects IPLRenewalActivity's ButterKnife fields to the views in a source layout. The
 * constructor finds each view by id, casts it to the field's type and stores it on the target; the
 * renew button also gets a debouncing click listener that calls onRenewal. unbind clears those
 * fields and the listener, and can succeed only once.
 */
package in.lantalor.genericnbfsapp.ui.activity.iplrenewal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class IPLRenewalActivity_ViewBinding implements Unbinder {
  public IPLRenewalActivity target;

  /**
   * Kept so unbind can detach the click listener from the renew button.
   */
  public View renewButtonView;

  /**
   * Every lookup uses the required variants, so a missing id or a view of the wrong type fails
   * here instead of leaving a field unset.
   */
  public IPLRenewalActivity_ViewBinding(final IPLRenewalActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.renewal_details_rv, "field 'recyclerView'", RecyclerView.class);
    // The button is looked up once and then used both for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.renew_ok_button, "field 'renewButton' and method 'onRenewal'");
    target.renewButton = Utils.castView(view, R.id.renew_ok_button, "field 'renewButton'", Button.class);
    renewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRenewal();
      }
    });
    target.renewalSchemes = Utils.findRequiredViewAsType(source, R.id.renewal_scheme_spinner, "field 'renewalSchemes'", Spinner.class);
    target.payableAmount = Utils.findRequiredViewAsType(source, R.id.renewal_payable_amount, "field 'payableAmount'", TextView.class);
    target.payableInterest = Utils.findRequiredViewAsType(source, R.id.renewal_payable_interest, "field 'payableInterest'", TextView.class);
    target.payableCharges = Utils.findRequiredViewAsType(source, R.id.renewal_payable_charges, "field 'payableCharges'", TextView.class);
    target.intReceivedUpto = Utils.findRequiredViewAsType(source, R.id.int_received_upto, "field 'intReceivedUpto'", TextView.class);
    target.spinnerArrow = Utils.findRequiredViewAsType(source, R.id.spinner_arrow, "field 'spinnerArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    IPLRenewalActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.renewButton = null;
    target.renewalSchemes = null;
    target.payableAmount = null;
    target.payableInterest = null;
    target.payableCharges = null;
    target.intReceivedUpto = null;
    target.spinnerArrow = null;

    renewButtonView.setOnClickListener(null);
    renewButtonView = null;
  }
}
