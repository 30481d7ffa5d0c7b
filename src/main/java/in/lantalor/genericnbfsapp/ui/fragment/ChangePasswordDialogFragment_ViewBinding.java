/*
 * Assigns the change-password dialog's button, three password inputs and progress bar from its
 * inflated view, and sets them back to null on unbind. Each lookup is required and throws if the
 * id is missing or the class differs.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

public class ChangePasswordDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value means the bindings are already released.
   */
  public ChangePasswordDialogFragment target;

  public ChangePasswordDialogFragment_ViewBinding(ChangePasswordDialogFragment target,
      View source) {
    this.target = target;

    // The button is looked up as AppCompatButton, so the layout must use that widget or a
    // subclass.
    target.changePasswordButton = Utils.findRequiredViewAsType(source, R.id.change_password_button, "field 'changePasswordButton'", AppCompatButton.class);
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassword'", TextInputEditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", TextInputEditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_new_password, "field 'confirmPassword'", TextInputEditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChangePasswordDialogFragment target = this.target;
    // Only the first unbind succeeds; later calls throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePasswordButton = null;
    target.oldPassword = null;
    target.newPassword = null;
    target.confirmPassword = null;
    target.progressBar = null;
  }
}
