/*
 * Wires the close and proceed views of a TopUpMessageDialogFragment to its onClose and onProceed
 * methods through debouncing click listeners, and removes those listeners in unbind.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class TopUpMessageDialogFragment_ViewBinding implements Unbinder {
  public TopUpMessageDialogFragment target;

  /**
   * Kept so unbind can detach the click listener, since the fragment holds no field for this view.
   */
  public View closeView;

  public View proceedView;

  public TopUpMessageDialogFragment_ViewBinding(final TopUpMessageDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.topup_close_iv, "method 'onClose'");
    closeView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.topup_proceed_bt, "method 'onProceed'");
    proceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProceed();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    proceedView.setOnClickListener(null);
    proceedView = null;
  }
}
