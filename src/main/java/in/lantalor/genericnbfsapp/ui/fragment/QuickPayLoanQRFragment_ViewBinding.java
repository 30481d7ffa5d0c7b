/*
 * Binds QuickPayLoanQRFragment's view flipper and scan button fields to views found by id in a
 * source view, and clears them again on unbind.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class QuickPayLoanQRFragment_ViewBinding implements Unbinder {
  public QuickPayLoanQRFragment target;

  public QuickPayLoanQRFragment_ViewBinding(QuickPayLoanQRFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here with the quoted field name in the message.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.scanQr = Utils.findRequiredViewAsType(source, R.id.scan_qr_button, "field 'scanQr'", Button.class);
  }

  @Override
  public void unbind() {
    QuickPayLoanQRFragment target = this.target;
    // unbind works only once: the target is nulled just after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.scanQr = null;
  }
}
