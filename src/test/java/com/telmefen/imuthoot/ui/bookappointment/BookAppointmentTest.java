package com.telmefen.imuthoot.ui.bookappointment;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.info.InfoTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * Booking a gold-loan appointment (BookAppointmentActivity, as the post-login home starts it with the market
 * rate; the test starts it behind the integrity gate): a branch visit with the pincode's branch, a date and a
 * free time slot is booked and becomes the customer's open appointment; a pincode no branch serves is told.
 */
@RunWith(RobolectricTestRunner.class)
public class BookAppointmentTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private BookAppointmentActivity open() {
        InfoTestSupport.signIn(server, "50001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookAppointmentActivity.class);
        intent.putExtra("market_rate", "5400");
        BookAppointmentActivity activity = Robolectric.buildActivity(BookAppointmentActivity.class, intent).setup().get();
        Spinner documents = activity.findViewById(R.id.appt_spinner_branch_document);
        StubBackend.idleUntil(() -> documents.getAdapter() != null && documents.getAdapter().getCount() == 2);
        return activity;
    }

    @Test
    public void aBranchVisitInAFreeSlotIsBooked() {
        BookAppointmentActivity activity = open();
        assertEquals("Anita Nair", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());

        ((RadioButton) activity.findViewById(R.id.appt_rb_branch)).performClick();
        Spinner purposes = activity.findViewById(R.id.appt_spinner_category);
        StubBackend.idleUntil(() -> purposes.getAdapter() != null && purposes.getAdapter().getCount() == 2);
        ((EditText) activity.findViewById(R.id.pincode_input)).setText("682016");
        Spinner branches = activity.findViewById(R.id.appt_spinner_branch_option);
        StubBackend.idleUntil(() -> branches.getAdapter() != null && branches.getAdapter().getCount() == 1);
        assertEquals("MG Road", branches.getAdapter().getItem(0));
        Spinner dates = activity.findViewById(R.id.appt_spinner_branch_date);
        dates.setSelection(1);
        String date = (String) dates.getAdapter().getItem(1);
        StubBackend.idleUntil(() -> server.last("api/time-slot-availability") != null
                && date.equals(server.last("api/time-slot-availability").data.getAsJsonObject().get("date").getAsString()));
        StubBackend.idleUntil(() -> {
            activity.findViewById(R.id.appt_tv_branch_time).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
        });
        AlertDialog slots = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("10:00 - 11:00 (2 left)", slots.getListView().getAdapter().getItem(0).toString());
        org.robolectric.Shadows.shadowOf(slots).clickOnItem(0);
        assertEquals("10:00 - 11:00", ((TextView) activity.findViewById(R.id.appt_tv_branch_time)).getText().toString());

        activity.findViewById(R.id.upload_button).performClick();
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        JsonObject booked = server.last("api/save-appointment").data.getAsJsonObject();
        assertEquals("101", booked.get("branch_id").getAsString());
        assertEquals("1", booked.get("appointment_slot_id").getAsString());
        assertEquals(date, booked.get("appointment_date").getAsString());
        assertEquals("anita.nair@example.com", booked.get("email").getAsString());
        JsonObject lead = server.state.file.getAsJsonObject("link").getAsJsonObject("appointments").getAsJsonObject("9876543210");
        assertEquals(date, lead.get("appointment_date").getAsString());

        androidx.appcompat.app.AlertDialog done = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.idleUntil(activity::isFinishing);
    }

    @Test
    public void aPincodeNoBranchServesIsTold() {
        BookAppointmentActivity activity = open();
        ((RadioButton) activity.findViewById(R.id.appt_rb_home)).performClick();
        ((EditText) activity.findViewById(R.id.pincode_input)).setText("110001");
        StubBackend.idleUntil(() -> server.last("api/appointment-branch-list") != null);
        StubBackend.idleUntil(() -> {
            TextView shown = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            return shown != null && activity.getString(R.string.error_invalid_property).equals(shown.getText().toString());
        });
    }
}
