/*
 * Shows a read-only summary of the appointment held by the hosting AppointmentActivity, and hands
 * that same object back to the activity when the book button is tapped. onActivityCreated fetches
 * the appointment, fills the text views through showAppointment and wires the button, while
 * onResume sets the action bar title. Every activity call casts the host to AppointmentActivity,
 * so any other host makes these calls throw ClassCastException.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.telmefen.imuthoot.R;

import app.core.common.ui.fragment.BaseActivityFragment;

import in.lantalor.genericnbfsapp.data.model.BookAppointment;
import in.lantalor.genericnbfsapp.ui.activity.appointment.AppointmentActivity;

public class BookAppointmentPreviewFragment extends BaseActivityFragment {
    @BindView(R.id.preview_user_name)
    public TextView userNamePreview;
    @BindView(R.id.preview_user_email)
    public TextView emailAddressPreview;
    @BindView(R.id.preview_user_mobile)
    public TextView mobileNumberPreview;
    @BindView(R.id.preview_appointment_branch)
    public TextView branchPreview;
    @BindView(R.id.preview_appointment_date_et)
    public TextView appointmentDatePreview;
    @BindView(R.id.preview_appointment_time_et)
    public TextView appointmentTimePreview;
    @BindView(R.id.preview_pickup_required)
    public TextView appointmentPickupRequiredPreview;
    @BindView(R.id.preview_appointment_address)
    public TextView branchAddressPreview;
    @BindView(R.id.book_appointment_button)
    public Button bookAppointmentButton;

    /**
     * Left empty because this screen uses no presenter.
     */
    @Override
    public void attachPresenter(ArrayMap presenter) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_appointment_preview;
    }

    /**
     * Copies each appointment field straight into its view, so the appointment must not be null.
     * Pick-up is rendered as the label, " : ", then the yes or no string.
     */
    public void showAppointment(BookAppointment bookAppointment) {
        userNamePreview.setText(bookAppointment.name);
        emailAddressPreview.setText(bookAppointment.email);
        mobileNumberPreview.setText(bookAppointment.mobile);
        branchPreview.setText(bookAppointment.branch);
        appointmentDatePreview.setText(bookAppointment.date);
        appointmentTimePreview.setText(bookAppointment.time);

        // pickUp true selects the yes string and false the no string, so the line reads like
        // "<label> : <yes>".
        String appointmentPickUpRequiredText = bookAppointment.pickUp ? getString(R.string.fl_book_appointment_radio_yes) : getString(R.string.fl_book_appoinment_radio_no);
        appointmentPickupRequiredPreview.setText(getString(R.string.appointment_pickup_required_text) + " : " + appointmentPickUpRequiredText);

        String appointmentAddressText = bookAppointment.address;
        // A null address leaves whatever text the view already shows instead of clearing it.
        if (appointmentAddressText != null) {
            branchAddressPreview.setText(appointmentAddressText);
        }
    }

    /**
     * Submits the same instance that showAppointment displayed, so the activity receives exactly
     * what the user reviewed.
     */
    private void onBookClicked(BookAppointment appointment, View view) {
        ((AppointmentActivity) getBaseActivity()).submitAppointment(appointment);
    }

    @Override
    public void setLoadingState(boolean isLoading) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BookAppointment appointment = ((AppointmentActivity) getBaseActivity()).getAppointment();
        showAppointment(appointment);
        // The lambda captures the appointment fetched above. If the activity later replaces its
        // appointment object, this button still submits the earlier one.
        bookAppointmentButton.setOnClickListener(view -> onBookClicked(appointment, view));
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the preview title is restored whenever this fragment returns to
        // the foreground.
        super.onResume();
        ((AppointmentActivity) getBaseActivity()).setActionBarTitle(R.string.appointment_preview_title);
    }
}
