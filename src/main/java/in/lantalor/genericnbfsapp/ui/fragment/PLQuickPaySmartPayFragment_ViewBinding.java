/*
 * Finds the search button and the mobile-number field (ID masked_edit_text) and assigns them to
 * PLQuickPaySmartPayFragment. unbind nulls both fields and throws if called after the bindings
 * were cleared.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class PLQuickPaySmartPayFragment_ViewBinding implements Unbinder {
  public PLQuickPaySmartPayFragment target;

  public PLQuickPaySmartPayFragment_ViewBinding(PLQuickPaySmartPayFragment target, View source) {
    this.target = target;

    target.searchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'searchButton'", Button.class);
    // A missing view, or one that is not an EditText, makes the lookup throw with edtMobNo named
    // in the message.
    target.edtMobNo = Utils.findRequiredViewAsType(source, com.telmefen.imuthoot.R.id.masked_edit_text, "field 'edtMobNo'", EditText.class);
  }

  @Override
  public void unbind() {
    PLQuickPaySmartPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchButton = null;
    target.edtMobNo = null;
  }
}
