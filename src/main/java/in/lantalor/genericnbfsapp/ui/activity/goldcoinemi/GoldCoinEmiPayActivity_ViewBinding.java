/*
 * Connects the layout views of GoldCoinEmiPayActivity to its fields and routes taps on the submit
 * button to its onClick. The constructor fills every field or throws if a required view is absent.
 * unbind nulls those fields and removes the listener, and it may be called only once.
 */
package in.lantalor.genericnbfsapp.ui.activity.goldcoinemi;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class GoldCoinEmiPayActivity_ViewBinding implements Unbinder {
  public GoldCoinEmiPayActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same button.
   */
  public View viewSubmit;

  public GoldCoinEmiPayActivity_ViewBinding(final GoldCoinEmiPayActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rbCurrentDue = Utils.findRequiredViewAsType(source, R.id.rb_current_due, "field 'rbCurrentDue'", RadioButton.class);
    target.rbDoubleAdvance = Utils.findRequiredViewAsType(source, R.id.rb_double_advance, "field 'rbDoubleAdvance'", RadioButton.class);
    target.rbSingleAdvance = Utils.findRequiredViewAsType(source, R.id.rb_single_advance, "field 'rbSingleAdvance'", RadioButton.class);
    target.etAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_account_number, "field 'etAccountNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    viewSubmit = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GoldCoinEmiPayActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rbCurrentDue = null;
    target.rbDoubleAdvance = null;
    target.rbSingleAdvance = null;
    target.etAccountNumber = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
