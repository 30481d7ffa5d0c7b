/*
 * Connects QuickpayMessageFragement to its layout. It fills the recycler view field and sends taps
 * on the back view and OK button to onClose and onOk through debouncing listeners. The two
 * clickable views are kept so unbind can detach their listeners before clearing everything.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class QuickpayMessageFragement_ViewBinding implements Unbinder {
  public QuickpayMessageFragement target;

  public View backView;

  public View okView;

  public QuickpayMessageFragement_ViewBinding(final QuickpayMessageFragement target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.quickpay_message_rv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClose'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    // If ok_button is missing from the source view, the quoted method name appears in the thrown
    // error.
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOk'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk();
      }
    });
  }

  @Override
  public void unbind() {
    QuickpayMessageFragement target = this.target;
    // Bindings can be cleared only once: target is nulled right after this check, so a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
