/*
 * Looks up the five views of the link-product layout and stores them in the fragment's fields. No
 * listeners are set here, because the fragment wires its own. unbind clears the fields once; a
 * second call throws IllegalStateException.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LinkProductAddFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  public LinkProductAddFragment target;

  public LinkProductAddFragment_ViewBinding(LinkProductAddFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type, so layout
    // errors appear at binding time.
    target.rgLinkType = Utils.findRequiredViewAsType(source, R.id.rg_link_type, "field 'rgLinkType'", RadioGroup.class);
    target.rbMobileNumber = Utils.findRequiredViewAsType(source, R.id.rb_mobile_number, "field 'rbMobileNumber'", RadioButton.class);
    target.rbCustomerId = Utils.findRequiredViewAsType(source, R.id.rb_customer_id, "field 'rbCustomerId'", RadioButton.class);
    target.linkNowButton = Utils.findRequiredViewAsType(source, R.id.link_now_button, "field 'linkNowButton'", Button.class);
    target.customerIdMobNoET = Utils.findRequiredViewAsType(source, R.id.customer_id_mob_no_text, "field 'customerIdMobNoET'", EditText.class);
  }

  @Override
  public void unbind() {
    LinkProductAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgLinkType = null;
    target.rbMobileNumber = null;
    target.rbCustomerId = null;
    target.linkNowButton = null;
    target.customerIdMobNoET = null;
  }
}
