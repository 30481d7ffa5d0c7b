/*
 * Fills the preview fragment's nine annotated view fields from its inflated layout and sets them
 * back to null on unbind. All lookups are required, and unbind may run only once.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class BookAppointmentPreviewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind then clears it.
   */
  public BookAppointmentPreviewFragment target;

  public BookAppointmentPreviewFragment_ViewBinding(BookAppointmentPreviewFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at once, with a message naming the field.
    target.userNamePreview = Utils.findRequiredViewAsType(source, R.id.preview_user_name, "field 'userNamePreview'", TextView.class);
    target.emailAddressPreview = Utils.findRequiredViewAsType(source, R.id.preview_user_email, "field 'emailAddressPreview'", TextView.class);
    target.mobileNumberPreview = Utils.findRequiredViewAsType(source, R.id.preview_user_mobile, "field 'mobileNumberPreview'", TextView.class);
    target.branchPreview = Utils.findRequiredViewAsType(source, R.id.preview_appointment_branch, "field 'branchPreview'", TextView.class);
    target.appointmentDatePreview = Utils.findRequiredViewAsType(source, R.id.preview_appointment_date_et, "field 'appointmentDatePreview'", TextView.class);
    target.appointmentTimePreview = Utils.findRequiredViewAsType(source, R.id.preview_appointment_time_et, "field 'appointmentTimePreview'", TextView.class);
    target.appointmentPickupRequiredPreview = Utils.findRequiredViewAsType(source, R.id.preview_pickup_required, "field 'appointmentPickupRequiredPreview'", TextView.class);
    target.branchAddressPreview = Utils.findRequiredViewAsType(source, R.id.preview_appointment_address, "field 'branchAddressPreview'", TextView.class);
    // This id also appears in the booking fragment's binding. Each binding searches only its own
    // source view, so the shared name does not clash.
    target.bookAppointmentButton = Utils.findRequiredViewAsType(source, R.id.book_appointment_button, "field 'bookAppointmentButton'", Button.class);
  }

  @Override
  public void unbind() {
    BookAppointmentPreviewFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNamePreview = null;
    target.emailAddressPreview = null;
    target.mobileNumberPreview = null;
    target.branchPreview = null;
    target.appointmentDatePreview = null;
    target.appointmentTimePreview = null;
    target.appointmentPickupRequiredPreview = null;
    target.branchAddressPreview = null;
    target.bookAppointmentButton = null;
  }
}
