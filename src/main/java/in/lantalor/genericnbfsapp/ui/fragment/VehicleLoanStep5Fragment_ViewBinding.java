/*
 * Binds the fragment's views. The constructor looks up four term buttons, two text views, and the
 * previous and submit buttons in the given root view, and stores them on the fragment. Every click
 * on the six buttons goes to the fragment's single onViewClicked handler. unbind must run at most
 * once; afterwards the fragment's fields are null.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class VehicleLoanStep5Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  public VehicleLoanStep5Fragment target;

  /**
   * Raw view handles kept only so unbind can remove their click listeners; the fragment's own
   * fields are cleared separately.
   */
  public View viewBtnOneYr;

  public View viewBtnTwoYrs;

  public View viewBtnThreeYrs;

  public View viewBtnFourYrs;

  public View viewBtnPrevious;

  public View viewBtnSubmit;

  public VehicleLoanStep5Fragment_ViewBinding(final VehicleLoanStep5Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, putting the description string
    // in the message, so a layout missing one of these buttons fails at bind time instead of
    // producing a null later.
    view = Utils.findRequiredView(source, R.id.btn_one_yr, "field 'btnOneYr' and method 'onViewClicked'");
    target.btnOneYr = Utils.castView(view, R.id.btn_one_yr, "field 'btnOneYr'", Button.class);
    viewBtnOneYr = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so a fast double tap
    // reaches onViewClicked once. The handler must tell the buttons apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two_yrs, "field 'btnTwoYrs' and method 'onViewClicked'");
    target.btnTwoYrs = Utils.castView(view, R.id.btn_two_yrs, "field 'btnTwoYrs'", Button.class);
    viewBtnTwoYrs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three_yrs, "field 'btnThreeYrs' and method 'onViewClicked'");
    target.btnThreeYrs = Utils.castView(view, R.id.btn_three_yrs, "field 'btnThreeYrs'", Button.class);
    viewBtnThreeYrs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_four_yrs, "field 'btnFourYrs' and method 'onViewClicked'");
    target.btnFourYrs = Utils.castView(view, R.id.btn_four_yrs, "field 'btnFourYrs'", Button.class);
    viewBtnFourYrs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMonthlyTotalFamilyIncome = Utils.findRequiredViewAsType(source, R.id.tv_monthly_total_family_income, "field 'tvMonthlyTotalFamilyIncome'", TextView.class);
    target.tvTotalFamilyEmi = Utils.findRequiredViewAsType(source, R.id.tv_total_family_emi, "field 'tvTotalFamilyEmi'", TextView.class);
    // The previous and submit buttons are looked up only to attach listeners; no field on the
    // fragment receives them.
    view = Utils.findRequiredView(source, R.id.btn_previous, "method 'onViewClicked'");
    viewBtnPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VehicleLoanStep5Fragment target = this.target;
    // A second call fails here, before the listener clearing below would touch view handles that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOneYr = null;
    target.btnTwoYrs = null;
    target.btnThreeYrs = null;
    target.btnFourYrs = null;
    target.tvMonthlyTotalFamilyIncome = null;
    target.tvTotalFamilyEmi = null;

    // Removing the listeners drops the anonymous objects that capture target, so the views no
    // longer reference the fragment.
    viewBtnOneYr.setOnClickListener(null);
    viewBtnOneYr = null;
    viewBtnTwoYrs.setOnClickListener(null);
    viewBtnTwoYrs = null;
    viewBtnThreeYrs.setOnClickListener(null);
    viewBtnThreeYrs = null;
    viewBtnFourYrs.setOnClickListener(null);
    viewBtnFourYrs = null;
    viewBtnPrevious.setOnClickListener(null);
    viewBtnPrevious = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
