/*
 * Looks up each view of the new-bank-account layout once, in the constructor, and stores it in the
 * fragment's public fields. A tap on the link button goes through a debouncing listener to the
 * fragment's onViewClicked. unbind reverses this by clearing every field and removing that
 * listener. It may run only once, because a second call throws IllegalStateException.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

public class LinkNewBankAccountFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can null out the fragment's fields. It is set to null during unbind, and
   * that is how a repeated unbind is detected.
   */
  public LinkNewBankAccountFragment target;

  /**
   * The button view is kept here as well as in the fragment's field, so unbind can still detach
   * its listener after target's fields have been cleared.
   */
  public View viewBtnLinkBankAccount;

  public LinkNewBankAccountFragment_ViewBinding(final LinkNewBankAccountFragment target,
      View source) {
    this.target = target;

    View view;
    target.spinnerBankType = Utils.findRequiredViewAsType(source, R.id.spinner_bank_type, "field 'spinnerBankType'", AppCompatSpinner.class);
    target.tiedtCustomerName = Utils.findRequiredViewAsType(source, R.id.tiedt_customer_name, "field 'tiedtCustomerName'", TextInputEditText.class);
    target.tiedtBranch = Utils.findRequiredViewAsType(source, R.id.tiedt_branch, "field 'tiedtBranch'", TextInputEditText.class);
    target.tiedtAccountNo = Utils.findRequiredViewAsType(source, R.id.tiedt_account_no, "field 'tiedtAccountNo'", TextInputEditText.class);
    target.tiedtConfirmAccountNo = Utils.findRequiredViewAsType(source, R.id.tiedt_confirm_account_no, "field 'tiedtConfirmAccountNo'", TextInputEditText.class);
    target.tiedtIFSCCode = Utils.findRequiredViewAsType(source, R.id.tiedt_ifsc_code, "field 'tiedtIFSCCode'", TextInputEditText.class);
    // The view is found as a plain View first, because it is both stored in a field and given a
    // click listener. The description names both uses, so a missing id gives a clear error.
    view = Utils.findRequiredView(source, R.id.btn_link_bank_account, "field 'btnLinkBankAccount' and method 'onViewClicked'");
    target.btnLinkBankAccount = Utils.castView(view, R.id.btn_link_bank_account, "field 'btnLinkBankAccount'", AppCompatButton.class);
    viewBtnLinkBankAccount = view;
    // The debouncing listener collapses rapid repeated taps into a single call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tiedtConfirmIFSCCode = Utils.findRequiredViewAsType(source, R.id.tiedt_confirm_ifsc_code, "field 'tiedtConfirmIFSCCode'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    LinkNewBankAccountFragment target = this.target;
    // A second unbind fails fast instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerBankType = null;
    target.tiedtCustomerName = null;
    target.tiedtBranch = null;
    target.tiedtAccountNo = null;
    target.tiedtConfirmAccountNo = null;
    target.tiedtIFSCCode = null;
    target.btnLinkBankAccount = null;
    target.tiedtConfirmIFSCCode = null;

    // Removing the listener drops the view's reference to the fragment, which the anonymous
    // listener captures.
    viewBtnLinkBankAccount.setOnClickListener(null);
    viewBtnLinkBankAccount = null;
  }
}
