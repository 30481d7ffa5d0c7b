/*
 * Looks up the four text views and two icon buttons of a linked bank account card and assigns them
 * to the holder. On unbind it releases all six, so the holder no longer refers to the card's
 * views, and the binder cannot be unbound again.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

public class LinkedBankAccountDetailsItem$ViewHolder_ViewBinding implements Unbinder {
  public LinkedBankAccountDetailsItem.ViewHolder target;

  public LinkedBankAccountDetailsItem$ViewHolder_ViewBinding(
      LinkedBankAccountDetailsItem.ViewHolder target, View source) {
    this.target = target;

    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TypefacedTextView.class);
    target.tvAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_account_no, "field 'tvAccountNo'", TypefacedTextView.class);
    target.tvIFSCCode = Utils.findRequiredViewAsType(source, R.id.tv_ifsc_code, "field 'tvIFSCCode'", TypefacedTextView.class);
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tv_branch_name, "field 'tvBranchName'", TypefacedTextView.class);
    // The delete and status icons must be ImageViews with the ids btn_delete and btn_status. A
    // missing or mistyped view makes construction fail with an exception naming the field.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'ivDelete'", ImageView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'ivStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    LinkedBankAccountDetailsItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvAccountNo = null;
    target.tvIFSCCode = null;
    target.tvBranchName = null;
    target.ivDelete = null;
    target.ivStatus = null;
  }
}
