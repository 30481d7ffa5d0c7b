/*
 * Connects PersonalLoanBottomSheetFragment to its inflated layout. The constructor looks up each
 * annotated view by id, assigns it to the fragment, and wires the back and continue views to
 * onClose and onOk. It keeps those two views so that unbind can detach their click listeners.
 * unbind then clears every field it set, so the fragment stops holding the views.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class PersonalLoanBottomSheetFragment_ViewBinding implements Unbinder {
  public PersonalLoanBottomSheetFragment target;

  public View backView;

  public View continueButton;

  public PersonalLoanBottomSheetFragment_ViewBinding(
      final PersonalLoanBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.tvMontlyEMIFor12 = Utils.findRequiredViewAsType(source, R.id.tv_monthly_emi_12, "field 'tvMontlyEMIFor12'", TextView.class);
    target.tvMontlyEMIFor60 = Utils.findRequiredViewAsType(source, R.id.tv_monthly_emi_60, "field 'tvMontlyEMIFor60'", TextView.class);
    target.tvTotalInterest12 = Utils.findRequiredViewAsType(source, R.id.tv_total_interest_12, "field 'tvTotalInterest12'", TextView.class);
    target.tvTotalInterest60 = Utils.findRequiredViewAsType(source, R.id.tv_total_interest_60, "field 'tvTotalInterest60'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvPivacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacy_policy_text, "field 'tvPivacyPolicy'", TextView.class);
    target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'tvMoreInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClose'");
    backView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so
    // rapid taps do not call onClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onOk'");
    continueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOk();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalLoanBottomSheetFragment target = this.target;
    // A second unbind call fails here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMontlyEMIFor12 = null;
    target.tvMontlyEMIFor60 = null;
    target.tvTotalInterest12 = null;
    target.tvTotalInterest60 = null;
    target.tvAmount = null;
    target.seekBar = null;
    target.tvPivacyPolicy = null;
    target.tvMoreInfo = null;

    backView.setOnClickListener(null);
    backView = null;
    continueButton.setOnClickListener(null);
    continueButton = null;
  }
}
