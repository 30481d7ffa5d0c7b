/*
 * Follows a branch from Locate us into the appointment form, through its checks and preview, to
 * the booking the stub server records. The customer is signed in during setUp. The test taps the
 * first branch in the bottom sheet and follows the intent Locate us started. It then reads
 * whichever fragment sits in content_frame to see whether the form stayed or the preview replaced
 * it. The booking's fields are checked from the appointments list on NbfsAccountsRoutes.
 */
package in.lantalor.genericnbfsapp.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.NbfsTestSupport;
import in.lantalor.genericnbfsapp.ui.activity.appointment.AppointmentActivity;
import in.lantalor.genericnbfsapp.ui.activity.locateus.LocateUsActivity;
import in.lantalor.genericnbfsapp.ui.fragment.BookAppointmentFragment;
import in.lantalor.genericnbfsapp.ui.fragment.BookAppointmentPreviewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NbfsAccountsRoutes;
import stubs.server.StubServer;

/** Book a branch appointment from a branch found in Locate us: the form, its check, the preview, the booking. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class BookAppointmentTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        NbfsTestSupport.signIn("asha.nair", "Gold@2024");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aBranchFromLocateUsIsBookedOnceTheFormIsComplete() {
        LocateUsActivity locateUs = Robolectric.buildActivity(LocateUsActivity.class).setup().get();
        NbfsTestSupport.idle();
        // Row 0 of the bottom-sheet list is the Kochi MG Road branch; tapping it fills the
        // location name.
        NbfsTestSupport.tapRow(locateUs.bottomSheetRecyclerView, 0);
        assertEquals("Kochi MG Road", locateUs.locationName.getText().toString());
        locateUs.bookAppointment.performClick();
        // A plain start, so it is read from getNextStartedActivity rather than the for-result
        // queue.
        Intent next = shadowOf(locateUs).getNextStartedActivity();
        assertEquals(AppointmentActivity.class.getName(), next.getComponent().getClassName());

        AppointmentActivity screen = Robolectric.buildActivity(AppointmentActivity.class, next).setup().get();
        NbfsTestSupport.idle();
        // The form is the fragment in content_frame; the same lookup later tells the form from the
        // preview.
        BookAppointmentFragment form = (BookAppointmentFragment) screen.getSupportFragmentManager().findFragmentById(com.telmefen.imuthoot.R.id.content_frame);
        assertEquals("Kochi MG Road", form.branch.getText().toString());
        // The name is prefilled from the appointment the activity carries.
        assertEquals(screen.getAppointment().name, form.nameTv.getText().toString());
        // She edits her details: the booking takes the number she typed.
        form.editButton.performClick();
        form.mobileNumber.setText("9847000999");

        // No time chosen yet: the form says so and stays.
        form.onDateSet(null, 2027, 0, 12);
        form.appointmentButton.performClick();
        NbfsTestSupport.idle();
        // String.valueOf turns a missing error into "null", so the assert fails rather than
        // throwing.
        assertEquals(screen.getString(com.telmefen.imuthoot.R.string.nbfs_error_time), String.valueOf(form.appointmentTime.getError()));
        assertTrue(screen.getSupportFragmentManager().findFragmentById(com.telmefen.imuthoot.R.id.content_frame) instanceof BookAppointmentFragment);

        // 10 and 30 become "10:30 AM" in the preview and in the booking.
        form.onTimeSet(null, 10, 30, 0);
        // pick_no is sent as pickup_required false.
        form.pickRequirementButton.check(com.telmefen.imuthoot.R.id.pick_no);
        form.appointmentButton.performClick();
        NbfsTestSupport.idle();
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(com.telmefen.imuthoot.R.id.content_frame);
        assertTrue(shown instanceof BookAppointmentPreviewFragment);
        BookAppointmentPreviewFragment preview = (BookAppointmentPreviewFragment) shown;
        assertEquals("10:30 AM", preview.appointmentTimePreview.getText().toString());
        assertEquals("Kochi MG Road", preview.branchPreview.getText().toString());

        preview.bookAppointmentButton.performClick();
        NbfsTestSupport.idle();
        // Exactly one booking reached the server.
        assertEquals(1, NbfsAccountsRoutes.of(server).appointments.size());
        JsonObject booked = NbfsAccountsRoutes.of(server).appointments.get(0);
        assertEquals("Kochi MG Road", booked.get("branch").getAsString());
        assertEquals("10:30 AM", booked.get("appointment_time").getAsString());
        assertEquals(false, booked.get("pickup_required").getAsBoolean());
        assertEquals("9847000999", booked.get("mobile").getAsString());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        // The booking ends with the thank-you dialog.
        assertEquals(screen.getString(com.telmefen.imuthoot.R.string.message_thank_you), ((TextView) done.findViewById(android.R.id.message)).getText().toString());
    }
}
