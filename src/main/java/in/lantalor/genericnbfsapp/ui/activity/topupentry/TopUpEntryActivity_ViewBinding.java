/*
 * Binds TopUpEntryActivity's views by id and sends proceed button taps to onProceed through
 * ButterKnife's debouncing listener. Every lookup here is required, so a layout missing any of
 * these ids throws when bound, and the activity can use these fields without null checks.
 */
package in.lantalor.genericnbfsapp.ui.activity.topupentry;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class TopUpEntryActivity_ViewBinding implements Unbinder {
  public TopUpEntryActivity target;

  /**
   * Held so unbind can remove its click listener.
   */
  public View proceedButton;

  public TopUpEntryActivity_ViewBinding(final TopUpEntryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topUpAmountET = Utils.findRequiredViewAsType(source, R.id.topup_amount_et, "field 'topUpAmountET'", EditText.class);
    target.interestRate = Utils.findRequiredViewAsType(source, R.id.interest_rate, "field 'interestRate'", TextView.class);
    target.topUpAmount = Utils.findRequiredViewAsType(source, R.id.top_up_amount_tv, "field 'topUpAmount'", TextView.class);
    target.scheme = Utils.findRequiredViewAsType(source, R.id.scheme_name, "field 'scheme'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.scheme_radio_button, "field 'radioButton'", ImageView.class);
    target.amountConditionTV = Utils.findRequiredViewAsType(source, R.id.top_up_amount_condition_tv, "field 'amountConditionTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topup_proceed_button, "method 'onProceed'");
    proceedButton = view;
    // A tap that comes too soon after another is dropped, so a double tap cannot request charges
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProceed();
      }
    });
  }

  @Override
  public void unbind() {
    TopUpEntryActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.topUpAmountET = null;
    target.interestRate = null;
    target.topUpAmount = null;
    target.scheme = null;
    target.radioButton = null;
    target.amountConditionTV = null;

    proceedButton.setOnClickListener(null);
    proceedButton = null;
  }
}
