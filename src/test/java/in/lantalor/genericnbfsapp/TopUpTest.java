/*
 * Drives a gold-loan top-up through its screens under Robolectric against a stub server, then
 * checks what the server recorded. setUp signs the customer in before any screen is built. Each
 * test starts from topUp, which launches the top-up screen with a Loan built in code, the way "my
 * loans" opens it. entry walks the scheme list to the amount screen, and next follows each hop by
 * reading the intent the previous activity started for result and building the next activity from
 * it. The server started in setUp is reached through routes by the asserts and is stopped in
 * tearDown after each test.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;

import java.math.BigDecimal;

import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.ui.activity.loanselect.LoanSelectActivity;
import in.lantalor.genericnbfsapp.ui.activity.loanserviceconfirm.LoanServiceConfirmActivity;
import in.lantalor.genericnbfsapp.ui.activity.topup.TopUpActivity;
import in.lantalor.genericnbfsapp.ui.activity.topupentry.TopUpEntryActivity;
import in.lantalor.genericnbfsapp.ui.fragment.OTPDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NbfsRoutes;
import stubs.server.StubServer;

/**
 * Top-up of a gold loan: the loan's payable, a scheme, the amount and its charges, the bank account,
 * then the new loan's pledge form e-signed with the OTP texted to the customer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class TopUpTest {
    private StubServer server;
    private NbfsRoutes routes;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        routes = NbfsRoutes.of(server);
        // The screens below run as this signed-in customer, whose server record the asserts read
        // back through routes.
        NbfsTestSupport.signIn("asha.nair", "Gold@2024");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The top-up screen as "my loans" opens it for a loan. */
    private static TopUpActivity topUp(long advanceId) {
        Loan loan = new Loan();
        loan.loanAdvanceId = advanceId;
        loan.unitCode = "0101";
        loan.pTypeSHortName = "GL";
        // With advance id 70011 this gives loan number 11.
        loan.loanNumber = advanceId % 1000;
        loan.loanAmount = 60000;
        loan.payablePrincipal = 60000;
        loan.payableInterest = 1850;
        loan.collateral = new BigDecimal("20");
        loan.transMode = 1;
        loan.customerId = "CUST1001";
        loan.printingName = "Gold loan";
        // The loan travels as a Parceler wrap under "TOPUP_LOAN", together with its list position.
        Intent intent = new Intent().putExtra("TOPUP_LOAN", Parcels.wrap(loan)).putExtra("arg_loan_position", 0);
        intent.setClassName("com.telmefen.imuthoot", TopUpActivity.class.getName());
        TopUpActivity screen = Robolectric.buildActivity(TopUpActivity.class, intent).setup().get();
        // Idling before returning lets the screen settle before the caller reads it.
        NbfsTestSupport.idle();
        return screen;
    }

    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        NbfsTestSupport.idle();
        // Only activities started for result appear here; a plain start would leave this null and
        // the hop would fail with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        // Checking the component first makes a wrong hop fail on this assert rather than later on
        // a missing view.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        NbfsTestSupport.idle();
        return screen;
    }

    /** The scheme at this row, then the amount typed on the entry screen. */
    private static TopUpEntryActivity entry(TopUpActivity screen, int scheme, String amount) {
        screen.findViewById(R.id.topup_ok_button).performClick();
        LoanSelectActivity select = next(screen, LoanSelectActivity.class);
        // scheme is a row index in the scheme list: 1 in the first test, 0 in the refusal test.
        NbfsTestSupport.tapRow(select.recyclerView, scheme);
        select.findViewById(R.id.loan_select_proceed_button).performClick();
        TopUpEntryActivity entry = next(select, TopUpEntryActivity.class);
        entry.topUpAmountET.setText(amount);
        entry.findViewById(R.id.topup_proceed_button).performClick();
        NbfsTestSupport.idle();
        return entry;
    }

    @Test
    public void theTopUpOpensANewLoanOnceItsFormIsSigned() {
        TopUpActivity screen = topUp(70011);
        // Principal and interest with the closure charges (0.1 % of the loan and 25).
        assertEquals("61,935.00", screen.payableAmount.getText().toString());
        TopUpEntryActivity entry = entry(screen, 1, "10000");
        LoanServiceConfirmActivity confirm = next(entry, LoanServiceConfirmActivity.class);
        assertEquals("18 %", entry.interestRate.getText().toString());
        // Opening charges: 0.5 % of the new loan of 71,935 and 50.
        assertEquals("409.68", confirm.topUp.totalCharges());
        // Row 1 picks an account; the cust_bank_det_id recorded below shows it is BA1001.
        confirm.bankAccSpinner.setSelection(1);
        NbfsTestSupport.idle();
        confirm.findViewById(R.id.confirm_button).performClick();
        OTPDialogFragment otp = NbfsTestSupport.sheet(confirm, "otp_verify");
        // The code comes from the last text the stub server sent to the customer's number, with
        // every non-digit stripped.
        otp.otpET.setText(routes.lastSms("9847012345").replaceAll("\\D", ""));
        otp.onOtpVerify();
        NbfsTestSupport.idle();

        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) done.findViewById(android.R.id.message)).getText().toString().startsWith("Top-up done: new loan 0101/GL/314 of \u20B9 71,935.00"));
        JsonObject record = routes.topUps.get(0);
        assertEquals("BA1001", record.get("cust_bank_det_id").getAsString());
        // The new loan is the fourth entry of the user's loans and carries 71,935: the 61,935
        // payable plus the 10,000 top-up.
        JsonObject newLoan = routes.user("asha.nair").getAsJsonArray("loans").get(3).getAsJsonObject();
        assertEquals(71935.0, newLoan.get("loanAmount").getAsDouble(), 0.001);
        // The first loan in that list has nothing left due.
        assertEquals(0.0, NbfsRoutes.due(routes.user("asha.nair").getAsJsonArray("loans").get(0).getAsJsonObject()), 0.001);
    }

    @Test
    public void moreThanTheSchemeAllowsIsRefused() {
        // The first scheme lends 75 % of the gold's value: at most 5,565 on top.
        TopUpEntryActivity entry = entry(topUp(70011), 0, "6000");
        TextView message = entry.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("The top-up amount is more than this loan allows", message.getText().toString());
        // The refusal comes before any top-up reaches the server.
        assertTrue(routes.topUps.isEmpty());
    }
}
