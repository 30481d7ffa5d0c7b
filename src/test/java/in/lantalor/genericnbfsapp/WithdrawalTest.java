/*
 * Drives a withdrawal from a gold overdraft loan under Robolectric against a stub server, with the
 * customer signed in during setUp. withdrawal builds the loan and one bank account in code and
 * launches the withdrawal screen with them as intent extras, the way "my loans" opens it. confirm
 * types an amount, presses OK and builds the confirmation activity from the intent started for
 * result. The tests then read what the server recorded through routes and check the refusals that
 * keep an amount from being paid.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import in.lantalor.genericnbfsapp.data.api.response.BankDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.Banks;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.ui.activity.loanserviceconfirm.LoanServiceConfirmActivity;
import in.lantalor.genericnbfsapp.ui.activity.withdrawal.WithdrawalActivity;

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

/** Withdraw from an overdraft loan: the amount, then the bank account it is paid to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class WithdrawalTest {
    private StubServer server;
    private NbfsRoutes routes;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        routes = NbfsRoutes.of(server);
        NbfsTestSupport.signIn("asha.nair", "Gold@2024");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The withdrawal screen as "my loans" opens it: the loan and the customer's bank accounts. */
    private static WithdrawalActivity withdrawal(long advanceId) {
        Loan loan = new Loan();
        loan.loanAdvanceId = advanceId;
        loan.unitCode = "0101";
        loan.pTypeSHortName = "OTG";
        // 70013 gives loan number 13.
        loan.loanNumber = advanceId % 1000;
        loan.loanAmount = 100000;
        // This balance of 60000 is what the screen shows as "60,000.00" and what the 70,000 case
        // exceeds.
        loan.odgBalanceAmount = 60000;
        loan.collateral = new BigDecimal("32.5");
        loan.transMode = 3;
        loan.customerId = "CUST1001";
        loan.printingName = "Gold overdraft";
        Banks bank = new Banks();
        bank.customerBankDetId = "BA1001";
        bank.bankName = "Union Bank of India";
        bank.accountNumber = "520101234567";
        bank.ifscCode = "UBIN0531234";
        BankDetailsResponse banks = new BankDetailsResponse();
        // The minimum 1000 and the multiple 10 are passed twice: as their own extras and inside
        // the wrapped bank details.
        banks.minValue = "1000";
        banks.multipleValue = "10";
        banks.bank = new ArrayList<>();
        banks.bank.add(bank);
        Intent intent = new Intent().putExtra("WITHDRAWAL_LOAN", Parcels.wrap(loan)).putExtra("SERVICE", 0)
                .putExtra("min_value", banks.minValue).putExtra("multiple_value", banks.multipleValue)
                .putExtra("BANK_DETAILS", Parcels.wrap(banks));
        intent.setClassName("com.telmefen.imuthoot", WithdrawalActivity.class.getName());
        return Robolectric.buildActivity(WithdrawalActivity.class, intent).setup().get();
    }

    /** The amount entered, then the confirmation screen it leads to. */
    private static LoanServiceConfirmActivity confirm(WithdrawalActivity screen, String amount) {
        screen.withdrawAmountET.setText(amount);
        screen.findViewById(R.id.withdrawal_ok_button).performClick();
        NbfsTestSupport.idle();
        // The confirmation screen must have been started for result, otherwise this is null.
        Intent next = shadowOf(screen).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(LoanServiceConfirmActivity.class, next).setup().get();
    }

    @Test
    public void theAmountIsPaidToTheChosenBankAccount() {
        WithdrawalActivity screen = withdrawal(70013);
        assertEquals("60,000.00", screen.availableBalance.getText().toString());
        // The condition text is built from min_value and multiple_value.
        assertEquals("Withdraw at least Rs. 1000, in multiples of Rs. 10", screen.withdrawalCondition.getText().toString());
        LoanServiceConfirmActivity confirm = confirm(screen, "5000");
        // Row 1 is the single account BA1001; row 0 leaves no account chosen, as the second test
        // shows.
        confirm.bankAccSpinner.setSelection(1);
        NbfsTestSupport.idle();
        confirm.findViewById(R.id.confirm_button).performClick();
        NbfsTestSupport.idle();

        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(confirm.getString(R.string.withdrawal_transaction_successfull_msg), ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        JsonObject withdrawal = routes.withdrawals.get(0);
        // trans_amount is recorded as the typed string "5000".
        assertEquals("5000", withdrawal.get("trans_amount").getAsString());
        assertEquals("BA1001", withdrawal.get("cust_bank_det_id").getAsString());
        // The overdraft is the third loan in the user's server record; after the withdrawal its
        // balance is 55,000, which is 5,000 below the 60,000 shown.
        JsonObject loan = routes.user("asha.nair").getAsJsonArray("loans").get(2).getAsJsonObject();
        assertEquals(55000.0, loan.get("odgBalanceAmount").getAsDouble(), 0.001);

        // OK closes the confirmation, and the withdrawal screen hands its result on to "my loans".
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NbfsTestSupport.idle();
        // Pressing OK leaves result code 1 on the confirmation screen.
        assertEquals(1, shadowOf(confirm).getResultCode());
        // Separately built activities do not pass results to each other, so the result is handed
        // to the withdrawal screen by hand with request code 301, after which it finishes.
        screen.onActivityResult(301, shadowOf(confirm).getResultCode(), null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noAccountChosenOrMoreThanTheBalanceIsNotPaid() {
        WithdrawalActivity screen = withdrawal(70013);
        // "5,000" with its comma is refused with the condition text, although 5000 itself is over
        // 1000 and a multiple of 10.
        screen.withdrawAmountET.setText("5,000");
        screen.findViewById(R.id.withdrawal_ok_button).performClick();
        NbfsTestSupport.idle();
        assertEquals(screen.withdrawalConditionText, screen.withdrawAmountET.getError().toString());

        LoanServiceConfirmActivity confirm = confirm(screen, "5000");
        // With no spinner selection the confirm stops at the select-account snackbar.
        confirm.findViewById(R.id.confirm_button).performClick();
        NbfsTestSupport.idle();
        NbfsTestSupport.assertSnackbar(confirm, confirm.getString(R.string.myloans_select_account));

        // 70000 passes both entry rules (over 1000, a multiple of 10) and reaches the confirmation
        // screen; it is refused there for being over the 60,000 balance.
        confirm = confirm(screen, "70000");
        confirm.bankAccSpinner.setSelection(1);
        NbfsTestSupport.idle();
        confirm.findViewById(R.id.confirm_button).performClick();
        NbfsTestSupport.idle();
        NbfsTestSupport.assertSnackbar(confirm, "More than the available balance");
        // None of the three attempts reached the server's withdrawal list.
        assertTrue(routes.withdrawals.isEmpty());
    }
}
