/*
 * Attaches the eight profile views of a UserDetailsFragment by looking each one up by id in the
 * inflated layout, and clears them again in unbind. Each lookup is required and checks the view's
 * class, so a layout that lacks one of these ids, or holds it as another kind of view, fails when
 * the binding is created. unbind nulls the fragment's fields and may run only once.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class UserDetailsFragment_ViewBinding implements Unbinder {
  public UserDetailsFragment target;

  public UserDetailsFragment_ViewBinding(UserDetailsFragment target, View source) {
    this.target = target;

    target.userEmailET = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmailET'", TextView.class);
    target.userMobileET = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'userMobileET'", TextView.class);
    // The edit control is bound as a plain TextView; the fragment only sets its visibility and
    // click listener.
    target.userDetailsEditBtn = Utils.findRequiredViewAsType(source, R.id.edit_details_btn, "field 'userDetailsEditBtn'", TextView.class);
    target.usernameET = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameET'", TextView.class);
    target.changePasswordButton = Utils.findRequiredViewAsType(source, R.id.change_password_button, "field 'changePasswordButton'", Button.class);
    target.kycStatusTV = Utils.findRequiredViewAsType(source, R.id.user_kyc_status, "field 'kycStatusTV'", TextView.class);
    target.kycHintTV = Utils.findRequiredViewAsType(source, R.id.user_kyc_hint, "field 'kycHintTV'", TextView.class);
    target.locateUs = Utils.findRequiredViewAsType(source, R.id.user_locate_us, "field 'locateUs'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    UserDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.userEmailET = null;
    target.userMobileET = null;
    target.userDetailsEditBtn = null;
    target.usernameET = null;
    target.changePasswordButton = null;
    target.kycStatusTV = null;
    target.kycHintTV = null;
    target.locateUs = null;
  }
}
