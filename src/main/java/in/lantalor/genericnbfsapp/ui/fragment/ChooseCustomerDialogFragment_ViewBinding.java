/*
 * Attaches click handlers that route the close and link-account views of the customer chooser to
 * its onClose and onLinkAccount methods, and detaches them again on unbind. Both views are
 * required in the layout.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class ChooseCustomerDialogFragment_ViewBinding implements Unbinder {
  public ChooseCustomerDialogFragment target;

  /**
   * Kept only so unbind can remove the listener later.
   */
  public View closeView;

  public View linkAccountView;

  public ChooseCustomerDialogFragment_ViewBinding(final ChooseCustomerDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    closeView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // triggers onClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_link_account, "method 'onLinkAccount'");
    linkAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkAccount();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target first, so a second unbind throws.
    target = null;

    // Removing the listeners drops the anonymous classes, which still hold the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    linkAccountView.setOnClickListener(null);
    linkAccountView = null;
  }
}
