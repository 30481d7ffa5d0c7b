/*
 * Drives the PAN update screen end to end against a local server. Each test signs in, opens the
 * screen from the home's menu and submits PANs through its form. The server holds the user's
 * profile, and the tests read it back through the routes to see what was stored or left untouched.
 * setUp calls syncRx before serve, so the Rx schedulers are set before any screen is built.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.activity.ValidateOtpFragment;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.activity.panupdate.PanUpdateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NbfsRoutes;
import stubs.server.StubServer;

/** Update PAN: a customer whose PAN failed verification enters a new one and confirms it with an OTP. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class PanUpdateTest {
    /**
     * Started in each setUp and stopped in tearDown, so a profile change made by one test never
     * reaches another.
     */
    private StubServer server;
    private NbfsRoutes routes;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        // Gives the tests the server's recorded state: users' profiles and the SMS it sent.
        routes = NbfsRoutes.of(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Selecting the menu item only records the next started intent, so the screen is then built
     * from that exact intent and gets whatever extras the home put on it.
     */
    private static PanUpdateActivity open() {
        HomeActivity home = NbfsTestSupport.signIn("meera.pillai", "Meera@321");
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_update_pan));
        PanUpdateActivity screen = Robolectric.buildActivity(PanUpdateActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        NbfsTestSupport.idle();
        return screen;
    }

    /**
     * Sets the field, clicks, then idles the main looper so field errors, server replies and
     * fragment changes have landed before the caller checks them.
     */
    private static void submit(PanUpdateActivity screen, String pan) {
        screen.etPanNumber.setText(pan);
        screen.btSubmit.performClick();
        NbfsTestSupport.idle();
    }

    @Test
    public void aNewPanIsRecordedOnceTheOtpIsRight() {
        PanUpdateActivity screen = open();
        // The signed-in user's PAN has failed verification, so the screen shows that status and
        // leaves the field editable.
        assertEquals("Status: Verification Failed. Try again.", screen.tvStatus.getText().toString());
        assertTrue(screen.etPanNumber.isEnabled());
        submit(screen, "BCDPM4321K");
        // A valid PAN moves the flow to the OTP page in content_frame, within the same activity.
        ValidateOtpFragment otp = (ValidateOtpFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The OTP comes from the last SMS the server sent to the user's number, and stripping
        // every non-digit leaves only the code.
        otp.otpPinView.setOtp(routes.lastSms("9746011223").replaceAll("\\D", ""));
        otp.verifyButton.performClick();
        NbfsTestSupport.idle();

        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.pan_update_success_msg), ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NbfsTestSupport.idle();
        // Confirming the success dialog closes the screen.
        assertTrue(screen.isFinishing());
        JsonObject profile = routes.user("meera.pillai").getAsJsonObject("profile");
        assertEquals("BCDPM4321K", profile.get("pan_no").getAsString());
        // The new PAN is stored but not yet verified.
        assertEquals("0", profile.get("is_pan_verified").getAsString());
    }

    @Test
    public void aMalformedPanOrOneOfAnotherCustomerIsRefused() {
        PanUpdateActivity screen = open();
        // Nine characters, one short, so it is refused with invalid_pan.
        submit(screen, "BCDPM4321");
        assertEquals(screen.getString(R.string.invalid_pan), screen.etPanNumber.getError().toString());
        // Ten characters, but refused with a different message, bad_pan_number.
        submit(screen, "BCDQM4321K");
        assertEquals(screen.getString(R.string.bad_pan_number), screen.etPanNumber.getError().toString());
        // This one passes the form's checks, but the server refuses it and its reply shows as a
        // snackbar.
        submit(screen, "AAAPN5555K");
        TextView message = screen.findViewById(R.id.snackbar_text);
        assertEquals("This PAN is registered to another customer", message.getText().toString());
        // After all three refusals, the stored PAN is still the old one.
        assertEquals("ABCPK1234Q", routes.user("meera.pillai").getAsJsonObject("profile").get("pan_no").getAsString());
    }
}
