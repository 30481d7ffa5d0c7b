/*
 * Wires an edit-email-and-number fragment to its layout. The constructor looks up four required
 * views by id and assigns them to the fragment's fields, then puts a click handler on the
 * popup-close view that calls the fragment's onClosePopup. unbind reverses this once, and a second
 * call throws.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class EditEmailAndNumberFragment_ViewBinding implements Unbinder {
  public EditEmailAndNumberFragment target;

  /**
   * Kept only so unbind can detach the listener that the constructor set on this view.
   */
  public View popupCloseView;

  public EditEmailAndNumberFragment_ViewBinding(final EditEmailAndNumberFragment target,
      View source) {
    this.target = target;

    View view;
    target.proceedTv = Utils.findRequiredViewAsType(source, R.id.proceed_tv, "field 'proceedTv'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel'", TextView.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_email_userdetails, "field 'emailEditText'", EditText.class);
    target.mobileNumberEditext = Utils.findRequiredViewAsType(source, R.id.mobile_number_edit_userdetails, "field 'mobileNumberEditext'", EditText.class);
    // findRequiredView throws if the id is absent from the source layout, so a layout without
    // popup_close fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.popup_close, "method 'onClosePopup'");
    popupCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePopup();
      }
    });
  }

  @Override
  public void unbind() {
    EditEmailAndNumberFragment target = this.target;
    // target is nulled just below, before the fields are cleared, so this check turns a repeated
    // unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proceedTv = null;
    target.cancel = null;
    target.emailEditText = null;
    target.mobileNumberEditext = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    popupCloseView.setOnClickListener(null);
    popupCloseView = null;
  }
}
