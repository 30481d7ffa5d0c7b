/*
 * Connects a VehicleLoanStep1Fragment to the views under a root view and routes its button clicks
 * back to the fragment. The constructor looks up nine views and stores them in the fragment's
 * fields. It then attaches click listeners to four buttons, and every one of them forwards to the
 * fragment's single onViewClicked. unbind reverses both steps and may run only once per instance.
 * Fields must not be read before construction or after unbind.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

public class VehicleLoanStep1Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. A null value means the bindings are already
   * cleared.
   */
  public VehicleLoanStep1Fragment target;

  /**
   * These four view references exist so unbind can detach the listeners. For reset and continue
   * they are the only references kept, since the fragment gets no field for those buttons.
   */
  public View viewBtnNew;

  public View viewBtnUsed;

  public View viewBtnReset;

  public View viewBtnContinue;

  public VehicleLoanStep1Fragment_ViewBinding(final VehicleLoanStep1Fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup searches under source by id and casts the result. A missing or wrongly typed
    // view throws IllegalStateException, and the quoted description names the field in the
    // message.
    target.spinnerProductInterestedIn = Utils.findRequiredViewAsType(source, R.id.spinner_product_interested_in, "field 'spinnerProductInterestedIn'", AppCompatSpinner.class);
    target.spinnerManufacturer = Utils.findRequiredViewAsType(source, R.id.spinner_manufacturer, "field 'spinnerManufacturer'", AppCompatSpinner.class);
    target.spinnerVehicleName = Utils.findRequiredViewAsType(source, R.id.spinner_vehicle_name, "field 'spinnerVehicleName'", AppCompatSpinner.class);
    target.tiedtOnRoadPrice = Utils.findRequiredViewAsType(source, R.id.tiedt_on_road_price, "field 'tiedtOnRoadPrice'", TextInputEditText.class);
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'spinnerState'", AppCompatSpinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinner_district, "field 'spinnerDistrict'", AppCompatSpinner.class);
    target.spinnerVehicleType = Utils.findRequiredViewAsType(source, R.id.spinner_vehicle_type, "field 'spinnerVehicleType'", AppCompatSpinner.class);
    // This view serves as both a fragment field and a listener host, so it is fetched once and
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.btn_new, "field 'btnNew' and method 'onViewClicked'");
    target.btnNew = Utils.castView(view, R.id.btn_new, "field 'btnNew'", Button.class);
    viewBtnNew = view;
    // The clicked view is passed along, so one handler can serve all four buttons. The debouncing
    // listener ignores further clicks on any debounced view until a task posted to the main thread
    // re-enables them, so a double tap arrives once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_used, "field 'btnUsed' and method 'onViewClicked'");
    target.btnUsed = Utils.castView(view, R.id.btn_used, "field 'btnUsed'", Button.class);
    viewBtnUsed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached here, because the description names a method but no field.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onViewClicked'");
    viewBtnContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VehicleLoanStep1Fragment target = this.target;
    // A second call fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerProductInterestedIn = null;
    target.spinnerManufacturer = null;
    target.spinnerVehicleName = null;
    target.tiedtOnRoadPrice = null;
    target.spinnerState = null;
    target.spinnerDistrict = null;
    target.spinnerVehicleType = null;
    target.btnNew = null;
    target.btnUsed = null;

    // The anonymous listeners capture target, so removing them stops the buttons from keeping the
    // fragment reachable.
    viewBtnNew.setOnClickListener(null);
    viewBtnNew = null;
    viewBtnUsed.setOnClickListener(null);
    viewBtnUsed = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnContinue.setOnClickListener(null);
    viewBtnContinue = null;
  }
}
