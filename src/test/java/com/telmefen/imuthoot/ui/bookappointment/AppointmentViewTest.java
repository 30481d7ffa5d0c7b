/*
 * Checks the appointment view of BookAppointmentActivity for customer 50002, whose server state
 * holds an open appointment. The test waits for the lead id view and reads each detail off the
 * screen. It then reschedules: the reschedule button opens a list of days, choosing a day opens a
 * second dialog of slots, and choosing a slot sends api/reschedule-appointment. The assertions tie
 * together the recorded request, the appointment stored in the server's file state, and the time
 * text shown afterwards.
 */
package com.telmefen.imuthoot.ui.bookappointment;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StubServer;

/**
 * The customer's open appointment (BookAppointmentActivity opens it instead of the form when the server has an
 * open lead): its details are shown, and rescheduling it to another day and a free slot moves it on the server
 * and on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentViewTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theOpenAppointmentIsShownAndRescheduled() {
        // Customer 50002 has an open lead in server state, so the activity shows that appointment
        // instead of the booking form. The market rate is passed the same way the home passes it.
        InfoTestSupport.signIn(server, "50002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookAppointmentActivity.class);
        intent.putExtra("market_rate", "5400");
        BookAppointmentActivity activity = Robolectric.buildActivity(BookAppointmentActivity.class, intent).setup().get();
        // The lead id view exists only once the appointment view is inflated, so its presence ends
        // the wait.
        StubBackend.idleUntil(() -> activity.findViewById(R.id.appt_tv_lead_id) != null);
        TextView date = activity.findViewById(R.id.appt_tv_date);
        assertEquals("Lead Id : APT-2041", ((TextView) activity.findViewById(R.id.appt_tv_lead_id)).getText().toString());
        assertEquals("02 December 2024", date.getText().toString());
        assertEquals("10:00 AM", ((TextView) activity.findViewById(R.id.appt_tv_time)).getText().toString());
        assertEquals("Scheduled", ((TextView) activity.findViewById(R.id.tv_pan_status)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.appt_btn_passcode).getVisibility());

        activity.findViewById(R.id.appt_btn_reschedule).performClick();
        AlertDialog days = ShadowAlertDialog.getLatestAlertDialog();
        // The third day's text is read before the click, so the request can later be compared with
        // it.
        String day = days.getListView().getAdapter().getItem(2).toString();
        Shadows.shadowOf(days).clickOnItem(2);
        // The slot list is a new dialog, so the wait looks for a showing dialog that is not the
        // day list.
        StubBackend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != days
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog slots = ShadowAlertDialog.getLatestAlertDialog();
        // The third slot's label includes the count of free places. Choosing it must send slot id
        // 3 and a start hour of 14.
        assertEquals("14 PM - 15 PM (2 left)", slots.getListView().getAdapter().getItem(2).toString());
        Shadows.shadowOf(slots).clickOnItem(2);
        // The date text moving away from its first value marks the reschedule as done on screen.
        StubBackend.idleUntil(() -> !"02 December 2024".equals(date.getText().toString()));

        JsonObject asked = server.last("api/reschedule-appointment").data.getAsJsonObject();
        assertEquals("APT-2041", asked.get("leadid").getAsString());
        assertEquals(day, asked.get("rescheduleddate").getAsString());
        assertEquals("3", asked.get("appointment_slot_id").getAsString());
        // The server stores appointments under link.appointments, keyed by mobile number.
        JsonObject lead = server.state.file.getAsJsonObject("link").getAsJsonObject("appointments").getAsJsonObject("9123456780");
        assertEquals("14", lead.get("appointment_slot_from").getAsString());
        // After rescheduling, the time field shows the slot's label without the count of free
        // places.
        assertEquals("14 PM - 15 PM", ((TextView) activity.findViewById(R.id.appt_tv_time)).getText().toString());
    }
}
