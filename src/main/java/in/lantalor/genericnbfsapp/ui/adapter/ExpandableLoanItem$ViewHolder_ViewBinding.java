/*
 * Connects a loan card's holder to the views in its row layout and later detaches them. The
 * constructor finds each of the twelve views by id in the row's root view and stores it in the
 * matching holder field. unbind clears those fields and the link to the holder. The pair is used
 * once: bind when the holder is created, then unbind at most once.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class ExpandableLoanItem$ViewHolder_ViewBinding implements Unbinder {
  public ExpandableLoanItem.ViewHolder target;

  @UiThread
  public ExpandableLoanItem$ViewHolder_ViewBinding(ExpandableLoanItem.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails, naming the field in its message, when the layout lacks the id. The
    // typed variant below also fails when the found view is not of the given class. A layout
    // change that drops or retypes one of these views therefore breaks holder creation.
    target.pay_view = Utils.findRequiredView(source, R.id.pay_view, "field 'pay_view'");
    target.top_up_button = Utils.findRequiredViewAsType(source, R.id.top_up_button, "field 'top_up_button'", AppCompatButton.class);
    target.renew_normal_loan_button = Utils.findRequiredViewAsType(source, R.id.renew_normal_loan_button, "field 'renew_normal_loan_button'", AppCompatButton.class);
    target.withdrawButton = Utils.findRequiredViewAsType(source, R.id.withdraw_button, "field 'withdrawButton'", AppCompatButton.class);
    target.cardItemTitle = Utils.findRequiredViewAsType(source, R.id.loan_card_item_title, "field 'cardItemTitle'", TextView.class);
    target.cardItemSubTitle = Utils.findRequiredViewAsType(source, R.id.loan_card_item_sub_title, "field 'cardItemSubTitle'", TextView.class);
    target.loanAmount = Utils.findRequiredViewAsType(source, R.id.my_loan_amount, "field 'loanAmount'", TextView.class);
    target.availedOn = Utils.findRequiredViewAsType(source, R.id.my_loan_availed_on_date, "field 'availedOn'", TextView.class);
    target.loanDateTitle = Utils.findRequiredViewAsType(source, R.id.my_loan_availed_on, "field 'loanDateTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.my_loan_pay_button, "field 'payAmount'", Button.class);
    target.renewButton = Utils.findRequiredViewAsType(source, R.id.my_loan_renew_button, "field 'renewButton'", Button.class);
  }

  @Override
  public void unbind() {
    ExpandableLoanItem.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link to the holder is cleared first, so this binding can no longer touch the holder
    // after this call.
    this.target = null;

    // Clearing each field drops the holder's references to the row's views, while the holder
    // object itself may live on.
    target.pay_view = null;
    target.top_up_button = null;
    target.renew_normal_loan_button = null;
    target.withdrawButton = null;
    target.cardItemTitle = null;
    target.cardItemSubTitle = null;
    target.loanAmount = null;
    target.availedOn = null;
    target.loanDateTitle = null;
    target.progressBar = null;
    target.payAmount = null;
    target.renewButton = null;
  }
}
