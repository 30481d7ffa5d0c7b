/*
 * Binds the customer-id fragment's search button and id field to its layout and clears both on
 * unbind, which may happen only once.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.razorpay.R;

public class QuickPayCustomerIdFragment_ViewBinding implements Unbinder {
  public QuickPayCustomerIdFragment target;

  public QuickPayCustomerIdFragment_ViewBinding(QuickPayCustomerIdFragment target, View source) {
    this.target = target;

    // The search button's id is taken from the com.razorpay R class, while the text field's id
    // comes from the app's own R class.
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'searchButton'", Button.class);
    target.customerIdET = Utils.findRequiredViewAsType(source, com.telmefen.imuthoot.R.id.masked_edit_text, "field 'customerIdET'", EditText.class);
  }

  @Override
  public void unbind() {
    QuickPayCustomerIdFragment target = this.target;
    // A second unbind throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchButton = null;
    target.customerIdET = null;
  }
}
