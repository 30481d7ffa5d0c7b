/*
 * Looks up each required view of the appointment-booking layout in the given root view and stores
 * it in the matching field of the fragment, then sets those fields back to null on unbind. The
 * constructor must run on the inflated layout, because every lookup is required. Unbind works only
 * once: a second call finds the stored target cleared and throws.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class BookAppointmentFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null afterwards marks the bindings as
   * cleared.
   */
  public BookAppointmentFragment target;

  public BookAppointmentFragment_ViewBinding(BookAppointmentFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the source view or the view
    // is not of the requested class. The layout ids and these field types therefore have to change
    // together.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'emailAddress'", EditText.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'mobileNumber'", EditText.class);
    target.branch = Utils.findRequiredViewAsType(source, R.id.appointment_branch_et, "field 'branch'", AutoCompleteTextView.class);
    target.branchLocator = Utils.findRequiredViewAsType(source, R.id.branch_locator, "field 'branchLocator'", EditText.class);
    target.appointmentDate = Utils.findRequiredViewAsType(source, R.id.appointment_date_et, "field 'appointmentDate'", EditText.class);
    target.appointmentTime = Utils.findRequiredViewAsType(source, R.id.appointment_time_et, "field 'appointmentTime'", EditText.class);
    target.appointmentButton = Utils.findRequiredViewAsType(source, R.id.book_appointment_button, "field 'appointmentButton'", Button.class);
    // The id pick_group is bound as a RadioGroup, so the fragment field must be declared with that
    // type or a supertype.
    target.pickRequirementButton = Utils.findRequiredViewAsType(source, R.id.pick_group, "field 'pickRequirementButton'", RadioGroup.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.book_appointment_name_tv, "field 'nameTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.book_appointment_email_tv, "field 'emailTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.book_appointment_mobile_tv, "field 'mobileTv'", TextView.class);
    // These two containers are bound with different classes, LinearLayout and CardView, so a
    // layout change that swaps either widget type breaks this lookup.
    target.usedDetailsLayout = Utils.findRequiredViewAsType(source, R.id.prefilled_user_details_card, "field 'usedDetailsLayout'", LinearLayout.class);
    target.userDetailsEntryCard = Utils.findRequiredViewAsType(source, R.id.user_details_entry_layout, "field 'userDetailsEntryCard'", CardView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the views can still be released
    // through it after this binding is marked cleared.
    BookAppointmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the view hierarchy once its views are
    // gone.
    target.userName = null;
    target.emailAddress = null;
    target.mobileNumber = null;
    target.branch = null;
    target.branchLocator = null;
    target.appointmentDate = null;
    target.appointmentTime = null;
    target.appointmentButton = null;
    target.pickRequirementButton = null;
    target.nameTv = null;
    target.emailTv = null;
    target.mobileTv = null;
    target.usedDetailsLayout = null;
    target.userDetailsEntryCard = null;
    target.editButton = null;
  }
}
