/*
 * Connects the layout views of GoldCoinEMIDetailsActivity to its fields and routes OK button taps
 * to onBtnOKClick. The constructor fills every field or throws if a required view is absent.
 * unbind nulls the fields, detaches the listener and throws if called a second time.
 */
package in.lantalor.genericnbfsapp.ui.activity.goldcoinemidetails;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class GoldCoinEMIDetailsActivity_ViewBinding implements Unbinder {
  public GoldCoinEMIDetailsActivity target;

  public View viewOkButton;

  public GoldCoinEMIDetailsActivity_ViewBinding(final GoldCoinEMIDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvGoldCoinEMI = Utils.findRequiredViewAsType(source, R.id.gold_coin_emi_details_rv, "field 'rvGoldCoinEMI'", RecyclerView.class);
    // The OK button is both a field and a click target, so it is looked up once as a plain View
    // and then cast to Button for confirmButton.
    view = Utils.findRequiredView(source, R.id.ok_button, "field 'confirmButton' and method 'onBtnOKClick'");
    target.confirmButton = Utils.castView(view, R.id.ok_button, "field 'confirmButton'", Button.class);
    viewOkButton = view;
    // The debouncing listener drops a click that follows another too quickly, so one double tap
    // sends one initiate request. The clicked view is not passed on because onBtnOKClick takes no
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnOKClick();
      }
    });
    target.tvDueAmount = Utils.findRequiredViewAsType(source, R.id.tv_due_amount, "field 'tvDueAmount'", TextView.class);
    target.tvLateFee = Utils.findRequiredViewAsType(source, R.id.tv_late_fee, "field 'tvLateFee'", TextView.class);
    target.tvTotalPayableAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_payable_amount, "field 'tvTotalPayableAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldCoinEMIDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvGoldCoinEMI = null;
    target.confirmButton = null;
    target.tvDueAmount = null;
    target.tvLateFee = null;
    target.tvTotalPayableAmount = null;

    viewOkButton.setOnClickListener(null);
    viewOkButton = null;
  }
}
