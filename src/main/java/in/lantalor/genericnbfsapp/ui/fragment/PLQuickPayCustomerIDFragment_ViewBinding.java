/*
 * Finds the search button and the customer ID field in the inflated layout and assigns them to
 * PLQuickPayCustomerIDFragment. unbind nulls both fields and throws if the bindings were already
 * cleared.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class PLQuickPayCustomerIDFragment_ViewBinding implements Unbinder {
  public PLQuickPayCustomerIDFragment target;

  public PLQuickPayCustomerIDFragment_ViewBinding(PLQuickPayCustomerIDFragment target, View source) {
    this.target = target;

    target.searchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'searchButton'", Button.class);
    // The field is bound from the view with ID masked_edit_text. A missing or wrongly typed view
    // throws with the field name in the message.
    target.customerIdET = Utils.findRequiredViewAsType(source, com.telmefen.imuthoot.R.id.masked_edit_text, "field 'customerIdET'", EditText.class);
  }

  @Override
  public void unbind() {
    PLQuickPayCustomerIDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchButton = null;
    target.customerIdET = null;
  }
}
