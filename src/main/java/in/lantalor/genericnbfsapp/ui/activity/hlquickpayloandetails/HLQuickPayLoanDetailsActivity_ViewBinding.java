/*
 * Binds the quick-pay loan details screen's views into an activity's fields and sends taps on six
 * of them to the activity's onViewClicked method. The constructor looks up each view by id in the
 * source view and casts it to the field's type. It keeps each clickable view in a field of its own
 * so unbind can detach that view's listener later. unbind must run once, after binding; it clears
 * the activity's fields and the listeners so the discarded layout is no longer referenced through
 * them.
 */
package in.lantalor.genericnbfsapp.ui.activity.hlquickpayloandetails;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

public class HLQuickPayLoanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets this to null, which marks the binding as cleared.
   */
  public HLQuickPayLoanDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener; it holds the same view as the activity's
   * rbEMI field.
   */
  public View emiRadioButtonView;

  public View overdueRadioButtonView;

  public View totalOverdueRadioButtonView;

  public View otherRadioButtonView;

  public View unpayButtonView;

  public View payNowButtonView;

  public HLQuickPayLoanDetailsActivity_ViewBinding(final HLQuickPayLoanDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once as a plain View, cast for the
    // activity field, stored here for unbind, then given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from the layout or
    // the view has another type, and the description string names the field in that error.
    target.tvLoanNumber = Utils.findRequiredViewAsType(source, R.id.tv_loan_number_txt, "field 'tvLoanNumber'", TypefacedTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_txt, "field 'tvName'", TypefacedTextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile_txt, "field 'tvMobile'", TypefacedTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.emi_radio_button, "field 'rbEMI' and method 'onViewClicked'");
    target.rbEMI = Utils.castView(view, R.id.emi_radio_button, "field 'rbEMI'", AppCompatImageView.class);
    emiRadioButtonView = view;
    // Debounced: after one tap, further taps are ignored until the main thread re-enables them, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method and pass the tapped view, so the activity has to
        // tell the views apart from that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.overdue_radio_button, "field 'rbOverDue' and method 'onViewClicked'");
    target.rbOverDue = Utils.castView(view, R.id.overdue_radio_button, "field 'rbOverDue'", AppCompatImageView.class);
    overdueRadioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.total_overdue_radio_button, "field 'rbTotalOverDue' and method 'onViewClicked'");
    target.rbTotalOverDue = Utils.castView(view, R.id.total_overdue_radio_button, "field 'rbTotalOverDue'", AppCompatImageView.class);
    totalOverdueRadioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_radio_button, "field 'rbOthers' and method 'onViewClicked'");
    target.rbOthers = Utils.castView(view, R.id.other_radio_button, "field 'rbOthers'", AppCompatImageView.class);
    otherRadioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEMIAmount = Utils.findRequiredViewAsType(source, R.id.tv_emi_mount, "field 'tvEMIAmount'", TypefacedTextView.class);
    target.tvOverDue = Utils.findRequiredViewAsType(source, R.id.tv_emi_over_due, "field 'tvOverDue'", TypefacedTextView.class);
    target.tvTotalOverDue = Utils.findRequiredViewAsType(source, R.id.tv_total_over_due, "field 'tvTotalOverDue'", TypefacedTextView.class);
    // Despite the tv prefix, castView requires an AppCompatButton here and throws if the layout
    // holds another type.
    view = Utils.findRequiredView(source, R.id.my_loan_unpay_button, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.my_loan_unpay_button, "field 'tvCancel'", AppCompatButton.class);
    unpayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_loan_pay_now_button, "field 'tvPayNow' and method 'onViewClicked'");
    target.tvPayNow = Utils.castView(view, R.id.my_loan_pay_now_button, "field 'tvPayNow'", AppCompatButton.class);
    payNowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payNowEditText = Utils.findRequiredViewAsType(source, R.id.paynow_et, "field 'payNowEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the field be nulled before the clearing starts, so a second
    // call finds null and throws.
    HLQuickPayLoanDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoanNumber = null;
    target.tvName = null;
    target.tvMobile = null;
    target.toolbar = null;
    target.rbEMI = null;
    target.rbOverDue = null;
    target.rbTotalOverDue = null;
    target.rbOthers = null;
    target.tvEMIAmount = null;
    target.tvOverDue = null;
    target.tvTotalOverDue = null;
    target.tvCancel = null;
    target.tvPayNow = null;
    target.payNowEditText = null;

    // Listeners are removed before the references are dropped, so these views no longer hold
    // listeners that call into the activity.
    emiRadioButtonView.setOnClickListener(null);
    emiRadioButtonView = null;
    overdueRadioButtonView.setOnClickListener(null);
    overdueRadioButtonView = null;
    totalOverdueRadioButtonView.setOnClickListener(null);
    totalOverdueRadioButtonView = null;
    otherRadioButtonView.setOnClickListener(null);
    otherRadioButtonView = null;
    unpayButtonView.setOnClickListener(null);
    unpayButtonView = null;
    payNowButtonView.setOnClickListener(null);
    payNowButtonView = null;
  }
}
