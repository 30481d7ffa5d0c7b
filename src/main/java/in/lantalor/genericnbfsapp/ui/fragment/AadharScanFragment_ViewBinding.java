/*
 * Wires AadharScanFragment's views to its fields and its scan image click to onViewClicked. A
 * debouncing listener is used, so a second tap in quick succession is ignored. The scan view is
 * kept so that unbind can remove its listener; unbind then nulls every reference and throws if
 * called twice.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;

public class AadharScanFragment_ViewBinding implements Unbinder {
  public AadharScanFragment target;

  public View scanAadharView;

  public AadharScanFragment_ViewBinding(final AadharScanFragment target, View source) {
    this.target = target;

    View view;
    target.tiedtAadharNo = Utils.findRequiredViewAsType(source, R.id.tiedt_aadhar_no, "field 'tiedtAadharNo'", TextInputEditText.class);
    target.tilCoapplicantKycReferenceNo = Utils.findRequiredViewAsType(source, R.id.til_coapplicant_kyc_reference_no, "field 'tilCoapplicantKycReferenceNo'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_scan_aadhar, "method 'onViewClicked'");
    // Held so unbind can detach the click listener from this view later.
    scanAadharView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AadharScanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tiedtAadharNo = null;
    target.tilCoapplicantKycReferenceNo = null;

    // Removing the listener stops clicks from reaching a fragment whose bindings have been
    // cleared.
    scanAadharView.setOnClickListener(null);
    scanAadharView = null;
  }
}
