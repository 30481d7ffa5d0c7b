/*
 * Binds the home screen's views into its activity's fields and sends taps on four views to the
 * activity's onViewClicked method. The constructor looks up every view by id in the source view.
 * The four clickable views are kept here, not in the activity, so unbind can remove their
 * listeners. unbind then clears both the activity's fields and these references.
 */
package in.lantalor.genericnbfsapp.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity target;

  /**
   * Holds the iv_mattu view only for unbind; the activity has no field for it.
   */
  public View mattuImageView;

  public View askMattuMittuView;

  public View mittuImageView;

  public View whatsappFabView;

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Fetched as a plain View, so unlike the typed lookups around it no cast check is made.
    target.linkProductView = Utils.findRequiredView(source, R.id.container_link_product, "field 'linkProductView'");
    target.linkProductButton = Utils.findRequiredViewAsType(source, R.id.link_product_button, "field 'linkProductButton'", Button.class);
    target.goldRateTV = Utils.findRequiredViewAsType(source, R.id.footer_gold_rate_text, "field 'goldRateTV'", TextView.class);
    target.llLoans = Utils.findRequiredViewAsType(source, R.id.ll_loans, "field 'llLoans'", LinearLayout.class);
    target.llApplyLoan1 = Utils.findRequiredViewAsType(source, R.id.ll_apply_loan_innerlayout1, "field 'llApplyLoan1'", LinearLayout.class);
    target.llApplyLoan2 = Utils.findRequiredViewAsType(source, R.id.ll_apply_loan_innerlayout2, "field 'llApplyLoan2'", LinearLayout.class);
    target.llOtherLoanInnerlayout = Utils.findRequiredViewAsType(source, R.id.ll_other_loan_innerlayout, "field 'llOtherLoanInnerlayout'", LinearLayout.class);
    target.llOtherLoanInnerlayout2 = Utils.findRequiredViewAsType(source, R.id.ll_other_loan_innerlayout2, "field 'llOtherLoanInnerlayout2'", LinearLayout.class);
    // The description names only the method, because this view is bound to no activity field.
    view = Utils.findRequiredView(source, R.id.iv_mattu, "method 'onViewClicked'");
    mattuImageView = view;
    // Debounced listener: after a tap, further taps are ignored until the main thread re-enables
    // them. All four views call the same onViewClicked, which receives the tapped view to tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ask_mattu_mittu, "method 'onViewClicked'");
    askMattuMittuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mittu, "method 'onViewClicked'");
    mittuImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_whatsapp, "method 'onViewClicked'");
    whatsappFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind finds target already null and throws, since the field is cleared before
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.linkProductView = null;
    target.linkProductButton = null;
    target.goldRateTV = null;
    target.llLoans = null;
    target.llApplyLoan1 = null;
    target.llApplyLoan2 = null;
    target.llOtherLoanInnerlayout = null;
    target.llOtherLoanInnerlayout2 = null;

    // Detaching each listener before dropping the reference means these views no longer reach the
    // activity through it.
    mattuImageView.setOnClickListener(null);
    mattuImageView = null;
    askMattuMittuView.setOnClickListener(null);
    askMattuMittuView = null;
    mittuImageView.setOnClickListener(null);
    mittuImageView = null;
    whatsappFabView.setOnClickListener(null);
    whatsappFabView = null;
  }
}
