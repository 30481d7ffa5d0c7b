/*
 * Tests linking a customer id to the signed-in user through LinkProductActivity, whose steps
 * replace each other in content_frame: the add form, the list of matching customers, then OTP
 * entry. The OTP is read back from the stub server's SMS log as the last four characters of the
 * message. Whether a link was made is checked against the server's product links for user U-1001.
 * current() idles before every lookup so pending fragment transactions and server replies are
 * applied first.
 */
package in.lantalor.genericnbfsapp.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.NbfsTestSupport;
import in.lantalor.genericnbfsapp.ui.activity.ValidateOtpFragment;
import in.lantalor.genericnbfsapp.ui.activity.linkproduct.LinkProductActivity;
import in.lantalor.genericnbfsapp.ui.fragment.LinkProductAddFragment;
import in.lantalor.genericnbfsapp.ui.fragment.LinkProductFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NbfsAccountsRoutes;
import stubs.server.NbfsRoutes;
import stubs.server.StubServer;

/** Link product: a customer id registered with the user's mobile number, linked with the OTP it is texted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class LinkProductTest {
    private StubServer server;
    private LinkProductActivity screen;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        NbfsTestSupport.signIn("asha.nair", "Gold@2024");
        // Built directly rather than from the menu; signIn runs first so the screen finds a
        // session.
        screen = Robolectric.buildActivity(LinkProductActivity.class).setup().get();
        NbfsTestSupport.idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Idling first matters: without it the previous step's fragment transaction may not have
     * committed and the old fragment would be returned.
     */
    private Fragment current() {
        NbfsTestSupport.idle();
        return screen.getSupportFragmentManager().findFragmentById(com.telmefen.imuthoot.R.id.content_frame);
    }

    /**
     * The cast throws ClassCastException unless the OTP step is showing, which doubles as a check
     * on navigation.
     */
    private void enterOtp(String otp) {
        ValidateOtpFragment otpScreen = (ValidateOtpFragment) current();
        otpScreen.otpPinView.setOtp(otp);
        otpScreen.verifyButton.performClick();
        NbfsTestSupport.idle();
    }

    @Test
    public void aCustomerOfTheUsersMobileIsLinkedWithItsOtp() {
        LinkProductAddFragment add = (LinkProductAddFragment) current();
        // The field is prefilled with the user's mobile number, so Link now searches by that
        // mobile.
        assertEquals("9847012345", add.customerIdMobNoET.getText().toString());
        add.linkNowButton.performClick();
        LinkProductFragment list = (LinkProductFragment) current();
        // Two customers are registered to that mobile; row 1 is the one later linked as CUST1007.
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        NbfsTestSupport.tapRow(list.recyclerView, 1);
        assertTrue(current() instanceof ValidateOtpFragment);

        String text = NbfsRoutes.of(server).lastSms("9847012345");
        // Takes the last four characters as the code, which works only while the texted message
        // ends with the OTP.
        enterOtp(text.substring(text.length() - 4));
        assertEquals("[CUST1007]", NbfsAccountsRoutes.of(server).productLinks("U-1001").toString());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NbfsTestSupport.idle();
        // The positive button on the success dialog ends the activity with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anUnknownIdOrAWrongOtpLinksNothing() {
        LinkProductAddFragment add = (LinkProductAddFragment) current();
        // Switches the search from mobile number to customer id before the unknown id is entered.
        add.rbCustomerId.setChecked(true);
        add.customerIdMobNoET.setText("CUST9999");
        add.linkNowButton.performClick();
        NbfsTestSupport.idle();
        // An unknown id is reported on the field itself and the screen stays on the add form.
        assertEquals("No customer has this ID", add.customerIdMobNoET.getError().toString());

        // Another customer's id: its OTP goes to that customer's mobile, not this user's.
        add.customerIdMobNoET.setText("CUST3005");
        add.linkNowButton.performClick();
        // The OTP for CUST3005 is read from that customer's own number, 9995011111, not from the
        // user's.
        String issued = NbfsRoutes.of(server).lastSms("9995011111");
        // Chooses a code certainly different from the one issued: if it ends in 0000 the test
        // enters 1111, otherwise 0000. This makes the wrong-OTP case deterministic whatever code
        // the server generated.
        enterOtp(issued.endsWith("0000") ? "1111" : "0000");
        // Neither the unknown id nor the wrong OTP leaves a link for U-1001.
        assertTrue(NbfsAccountsRoutes.of(server).productLinks("U-1001").isEmpty());
    }
}
