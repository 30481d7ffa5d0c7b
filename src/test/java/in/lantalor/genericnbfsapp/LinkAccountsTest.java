/*
 * Checks linking further customer accounts from the link screen's add tab. A customer code is
 * sent, then the OTP texted to that customer's mobile is verified, and the list tab shows the
 * result. setUp signs in before each test and tearDown stops the server. After a successful link,
 * the screen restarts itself and the restarted screen's list is checked. Codes that are too short
 * or unknown, and a mistyped OTP, must leave the server's linked accounts empty.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.activity.ValidateOtpFragment;
import in.lantalor.genericnbfsapp.ui.activity.linkmultiplebankaccounts.LinkMultipleBankAccountsActivity;
import in.lantalor.genericnbfsapp.ui.fragment.LinkMultipleBankAccountsFragment;
import in.lantalor.genericnbfsapp.ui.fragment.LinkedAccountsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NbfsRoutes;
import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Link more customer accounts: a customer code, the OTP texted to that customer, then the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class LinkAccountsTest {
    private StubServer server;
    private NbfsRoutes routes;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        // Wraps the running server once so tests can read the SMS log and the user's linked
        // accounts.
        routes = NbfsRoutes.of(server);
        // Every link request in these tests is made as this signed-in user.
        NbfsTestSupport.signIn("asha.nair", "Gold@2024");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The screen as "my loans" opens it from its choose-customer dialog, on the add tab. */
    private static LinkMultipleBankAccountsActivity open() {
        Intent intent = new Intent();
        intent.setClassName("com.telmefen.imuthoot", LinkMultipleBankAccountsActivity.class.getName());
        // setup plus idle lets the screen's first list request answer before a tab is switched.
        LinkMultipleBankAccountsActivity screen = Robolectric.buildActivity(LinkMultipleBankAccountsActivity.class, intent).setup().get();
        NbfsTestSupport.idle();
        // Tab 1 is the add tab; the list is on tab 0.
        screen.viewPager.setCurrentItem(1);
        NbfsTestSupport.idle();
        return screen;
    }

    private static LinkMultipleBankAccountsFragment addTab(LinkMultipleBankAccountsActivity screen) {
        // The pager's item 1 is the add form, the fragment both tests type into.
        return (LinkMultipleBankAccountsFragment) screen.pagerAdapter.getItem(1);
    }

    @Test
    public void aCustomerLinkedWithItsOtpIsListed() {
        LinkMultipleBankAccountsActivity screen = open();
        LinkedAccountsFragment list = (LinkedAccountsFragment) screen.pagerAdapter.getItem(0);
        // Before any link, the list tab shows its no-data view.
        assertEquals(View.VISIBLE, list.tvNoData.getVisibility());

        LinkMultipleBankAccountsFragment add = addTab(screen);
        // A full 15-character code the server knows, whose OTP goes to mobile 9847055101.
        add.customerCodeET.setText("KL0101000051010");
        add.btnLinkAccount.performClick();
        NbfsTestSupport.idle();
        ValidateOtpFragment otp = (ValidateOtpFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The last SMS to the customer with every non-digit removed is used as the OTP.
        otp.otpPinView.setOtp(routes.lastSms("9847055101").replaceAll("\\D", ""));
        otp.verifyButton.performClick();
        NbfsTestSupport.idle();

        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Acme Credit Account linked successfully", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        // The positive button starts the screen anew, and the started intent is built so the list
        // reloads from the server.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent restart = shadowOf(screen).getNextStartedActivity();
        LinkMultipleBankAccountsActivity again = Robolectric.buildActivity(LinkMultipleBankAccountsActivity.class, restart).setup().get();
        NbfsTestSupport.idle();
        LinkedAccountsFragment listed = (LinkedAccountsFragment) again.pagerAdapter.getItem(0);
        // The restarted list shows the one new account, and the server stores it under the user
        // with customerid 5101.
        assertEquals(1, listed.adapter.getAdapterItemCount());
        assertEquals(5101, routes.user("asha.nair").getAsJsonArray("linked_accounts").get(0).getAsJsonObject().get("customerid").getAsInt());
    }

    @Test
    public void aShortOrUnknownCodeOrAWrongOtpLinksNothing() {
        LinkMultipleBankAccountsActivity screen = open();
        LinkMultipleBankAccountsFragment add = addTab(screen);
        // Too short a code is refused on the field itself; the error is read right after the
        // click, with no idle.
        add.customerCodeET.setText("KL01");
        add.btnLinkAccount.performClick();
        assertEquals("Invalid Customer Code", add.customerCodeET.getError().toString());

        // A well-formed code the server does not know is refused with a snackbar once the request
        // answers.
        add.customerCodeET.setText("KL0101000099999");
        add.btnLinkAccount.performClick();
        NbfsTestSupport.idle();
        TextView message = screen.findViewById(R.id.snackbar_text);
        assertEquals("No customer has this code", message.getText().toString());

        add.customerCodeET.setText("KL0101000051010");
        add.btnLinkAccount.performClick();
        NbfsTestSupport.idle();
        ValidateOtpFragment otp = (ValidateOtpFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        String issued = routes.lastSms("9847055101").replaceAll("\\D", "");
        // Picks a code certain to differ from the issued one: 1111 when it is 0000, otherwise
        // 0000.
        otp.otpPinView.setOtp(issued.equals("0000") ? "1111" : "0000");
        otp.verifyButton.performClick();
        NbfsTestSupport.idle();
        // After the wrong OTP the user's linked-accounts list on the server is still empty.
        assertEquals(0, routes.user("asha.nair").getAsJsonArray("linked_accounts").size());
    }
}
