package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.service.NBFSFirebaseMessagingService;
import in.lantalor.genericnbfsapp.ui.activity.applyloancrm.ApplyLoanCRMActivity;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.activity.linkproduct.LinkProductActivity;
import in.lantalor.genericnbfsapp.ui.activity.loansummary.LoansSummaryActivity;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginActivity;
import in.lantalor.genericnbfsapp.ui.activity.paymentconfirmation.PaymentConfirmationActivity;
import in.lantalor.genericnbfsapp.ui.fragment.LinkProductAddFragment;
import in.lantalor.genericnbfsapp.ui.fragment.LoanSummaryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/** The home: the loan page a push names, what a guest's tiles open, and the link-product banner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class HomeTest {
    private static final String GOLD_LOAN =
            "{\"loan_advanceid\":\"70011\",\"unit_code\":\"0101\",\"ptype_short_name\":\"GL\",\"loan_number\":\"311\",\"trans_mode\":\"1\"}";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The service posts the push; tapping its notification opens the home with the push's extras. */
    private static HomeActivity tapPush(String id, String loan) {
        NBFSFirebaseMessagingService service = Robolectric.buildService(NBFSFirebaseMessagingService.class).create().get();
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm")
                .addData("title", "Your loan").addData("body", "Tap to see it").addData("notification_id", id);
        if (loan != null) {
            message.addData("loan", loan);
        }
        service.onMessageReceived(message.build());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent opens = shadowOf(shadowOf(notifications).getNotification(Integer.parseInt(id)).contentIntent).getSavedIntent();
        return Robolectric.buildActivity(HomeActivity.class, opens).setup().get();
    }

    @Test
    public void aPayNowPushOpensItsLoansSummaryWhereItIsPaid() {
        NbfsTestSupport.signIn("asha.nair", "Gold@2024");
        LoansSummaryActivity summary = NbfsTestSupport.started(tapPush("1", GOLD_LOAN), LoansSummaryActivity.class);
        assertEquals("0101/GL/311", summary.getSupportActionBar().getTitle().toString());
        LoanSummaryFragment details = (LoanSummaryFragment) summary.pagerAdapter.getItem(0);
        assertEquals("61,850.00", details.totalAmount.getText().toString());
        details.loanDetailStubManager.paynowButton.performClick();
        Intent pay = shadowOf(summary).getNextStartedActivityForResult().intent;
        assertEquals(PaymentConfirmationActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1850.0", pay.getStringExtra("paying_amount"));
    }

    @Test
    public void aTopUpPushOffersTheTopUpAndAPushWithoutALoanStaysHome() {
        NbfsTestSupport.signIn("asha.nair", "Gold@2024");
        LoansSummaryActivity summary = NbfsTestSupport.started(tapPush("3", GOLD_LOAN), LoansSummaryActivity.class);
        LoanSummaryFragment details = (LoanSummaryFragment) summary.pagerAdapter.getItem(0);
        assertEquals(View.VISIBLE, details.loanDetailStubManager.topUpButton.getVisibility());
        assertNull(shadowOf(tapPush("5", null)).getNextStartedActivity());
    }

    @Test
    public void aGuestSignsInForLoansTypesTheirOwnDetailsAndGetsNoLoanPage() {
        HomeActivity home = NbfsTestSupport.guestHome();
        NbfsTestSupport.fromTile(home, R.string.title_activity_my_loan, LoginActivity.class);
        ApplyLoanCRMActivity personal = NbfsTestSupport.fromTile(home, R.string.personal_loan, ApplyLoanCRMActivity.class);
        assertEquals(personal.getString(R.string.apply_personal_loan_title), personal.getSupportActionBar().getTitle().toString());
        assertTrue(personal.tiedtName.isEnabled());
        assertNull(shadowOf(tapPush("1", GOLD_LOAN)).getNextStartedActivity());
    }

    /** A signed-in user with no customer linked gets the banner; its button opens the link screen on their mobile. */
    @Test
    public void anUnlinkedUsersBannerOpensTheLinkScreen() {
        HomeActivity home = NbfsTestSupport.signIn("ravi.menon", "Ravi#5678");
        assertEquals(View.VISIBLE, home.linkProductView.getVisibility());
        home.linkProductButton.performClick();
        LinkProductActivity link = NbfsTestSupport.started(home, LinkProductActivity.class);
        LinkProductAddFragment add = (LinkProductAddFragment) link.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals("9895098765", add.customerIdMobNoET.getText().toString());
    }
}
