/*
 * Connects WithdrawalActivity's annotated fields to views inside a source view and routes taps on
 * the OK button to onOkClick. The constructor looks each view up by id and fails if one is absent
 * or of another type; unbind later reverses all of this.
 */
package in.lantalor.genericnbfsapp.ui.activity.withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  public WithdrawalActivity target;

  public View viewOkButton;

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.loan_details_rv, "field 'recyclerView'", RecyclerView.class);
    target.withdrawAmountET = Utils.findRequiredViewAsType(source, R.id.withdrawal_amount_et, "field 'withdrawAmountET'", EditText.class);
    target.withdrawalCondition = Utils.findRequiredViewAsType(source, R.id.withdrawal_condition, "field 'withdrawalCondition'", TextView.class);
    target.availableBalance = Utils.findRequiredViewAsType(source, R.id.available_balance_TV, "field 'availableBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdrawal_ok_button, "method 'onOkClick'");
    viewOkButton = view;
    // The debouncing listener drops further taps until the main thread's next pass, so a quick
    // double tap calls onOkClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // Calling unbind twice throws; clearing target first marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.withdrawAmountET = null;
    target.withdrawalCondition = null;
    target.availableBalance = null;

    // Detaching the listener keeps the button from calling into the activity after unbinding.
    viewOkButton.setOnClickListener(null);
    viewOkButton = null;
  }
}
