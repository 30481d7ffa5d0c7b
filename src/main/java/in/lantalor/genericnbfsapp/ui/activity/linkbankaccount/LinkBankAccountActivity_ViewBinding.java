/*
 * Binds LinkBankAccountActivity's toolbar field to the required link_bank_account_toolbar view and
 * clears it on unbind; a second unbind throws IllegalStateException because target is already
 * null.
 */
package in.lantalor.genericnbfsapp.ui.activity.linkbankaccount;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LinkBankAccountActivity_ViewBinding implements Unbinder {
  public LinkBankAccountActivity target;

  public LinkBankAccountActivity_ViewBinding(LinkBankAccountActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.link_bank_account_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LinkBankAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
