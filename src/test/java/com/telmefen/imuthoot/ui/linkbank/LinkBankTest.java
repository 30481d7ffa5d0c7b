/*
 * Exercises LinkBankActivity against a fresh stub backend for each test: the accounts list, the
 * add form reached from it, the OTP step, and the result screen. Helpers hold the shared steps in
 * the order the screens need them. open() launches from the post-login home, openForm() waits for
 * the list and then for the form's banks, fill() resolves the IFSC before typing the account
 * number, and enterOtp() types a code once the OTP screen shows. Tests compare the screen with the
 * stub's bank_accounts state. The eSign test also sets a flag in that state before signing in, and
 * hands the eSign page's result back by hand.
 */
package com.telmefen.imuthoot.ui.linkbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nsdl.egov.esignaar.NsdlEsignActivity;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.info.InfoTestSupport;
import com.telmefen.imuthoot.testing.postlogin.PostLoginSession;
import com.telmefen.imuthoot.ui.linkbank.bankdetails.BankDetailsFragment;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.linkbank.banklisting.BankAccountsFragment;
import com.telmefen.imuthoot.ui.linkbank.linkbankaccount.LinkBankAccountFragment;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

/**
 * Bank accounts (LinkBankActivity, opened by the post-login home's action 28): the customer's
 * accounts, a new one found by its IFSC code, confirmed by the OTP the server sent, and the server's
 * verdict on it; where eSign applies, the eSign round the add answer opened, and a new round for an
 * account still waiting for its eSign from the accounts list.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkBankTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The bank accounts, as the post-login home opens them (its action 28). */
    static LinkBankActivity open() {
        // Package-visible so that BankDetailsTest opens the screen the same way.
        return PostLoginSession.openFromHome(LinkBankActivity.class, 28);
    }

    /**
     * Read fresh on each call, because the shown fragment changes as the flow moves on.
     */
    private static Fragment current(LinkBankActivity activity) {
        return activity.getCurrentFragment();
    }

    private static LinkBankAccountFragment openForm(LinkBankActivity activity) {
        BankAccountsFragment list = (BankAccountsFragment) current(activity);
        StubBackend.idleUntil(() -> list.adapter != null);
        ((View) list.binding.actionText).performClick();
        StubBackend.idleUntil(() -> current(activity) instanceof LinkBankAccountFragment);
        LinkBankAccountFragment form = (LinkBankAccountFragment) current(activity);
        // Waiting for all three seeded banks ensures the IFSC lookup in fill() has a list to pick
        // the bank from.
        StubBackend.idleUntil(() -> form.getAccountViewModel().bankList.size() == 3);
        return form;
    }

    /**
     * The IFSC is typed into the field bound as accountNumberInput. The helper waits until the
     * lookup has set a bankId, then types the account number and its confirmation and submits, so
     * callers must pass an IFSC the stub knows.
     */
    private static void fill(LinkBankAccountFragment form, String ifsc, String account) {
        ((EditText) form.binding.accountNumberInput).setText(ifsc);
        StubBackend.idleUntil(() -> !form.getLinkBankViewModel().bankId.isEmpty());
        ((EditText) form.binding.accountNumberEditText).setText(account);
        ((EditText) form.binding.confirmAccountNumberEditText).setText(account);
        ((View) form.binding.submitButton).performClick();
    }

    /** Types the OTP once the OTP step shows (the server has sent it by then). */
    private static void enterOtp(LinkBankActivity activity, Supplier<String> otp) {
        StubBackend.idleUntil(() -> current(activity) instanceof ValidateOTPFragment);
        // The wait is over by this point, so otp.get() reads the code only now, not at the call
        // site.
        View otpScreen = current(activity).requireView();
        ((EditText) otpScreen.findViewById(R.id.otp_view)).setText(otp.get());
        otpScreen.findViewById(R.id.btn_verify_otp).performClick();
    }

    @Test
    public void aNewAccountFoundByItsIfscIsLinkedWithTheOtp() {
        InfoTestSupport.signIn(server, "50001");
        LinkBankActivity activity = open();
        BankAccountsFragment list = (BankAccountsFragment) current(activity);
        StubBackend.idleUntil(() -> list.adapter != null);
        RecyclerView rows = (RecyclerView) list.binding.recyclerView;
        // Customer 50001 starts with one account, so the one added here lands at index 1 of
        // accountsOf.
        assertEquals(1, rows.getAdapter().getItemCount());

        LinkBankAccountFragment form = openForm(activity);
        fill(form, "HDFC0001234", "50100012345678");
        // The IFSC code picked the bank and filled the branch.
        assertEquals("HDFC Bank", ((AppCompatSpinner) form.binding.bankSpinner).getSelectedItem());
        assertEquals("Kochi MG Road", ((EditText) form.binding.branchNameEditText).getText().toString());

        // A wrong code is entered first. The test waits for the verify request to reach the server
        // and for the error to show, then enters the real code on the same OTP screen.
        enterOtp(activity, () -> "000000");
        StubBackend.idleUntil(() -> server.last("api/verify-add-bank-otp") != null);
        StubBackend.idleUntil(() -> ((ValidateOTPFragment) current(activity)).requireView()
                .findViewById(R.id.tv_otp_error).getVisibility() == View.VISIBLE);
        enterOtp(activity, () -> server.state.otpFor("addbank:50001"));

        StubBackend.idleUntil(() -> current(activity) instanceof LinkBankSuccessFragment);
        LinkBankSuccessFragment result = (LinkBankSuccessFragment) current(activity);
        assertEquals("Bank account linked", result.binding.titleText.getText().toString());
        // The description masks all but the last four digits: 50100012345678 is shown as XXXX5678.
        assertEquals("Your HDFC Bank account XXXX5678 is linked", result.binding.descriptionText.getText().toString());
        // Index 1 is the account added after the one 50001 already had.
        JsonObject added = (JsonObject) accountsOf("50001").get(1);
        assertEquals("50100012345678", added.get("account_number").getAsString());
        assertEquals("1", added.get("is_active").getAsString());
    }

    @Test
    public void anAccountInAnotherNameWaitsForApproval() {
        InfoTestSupport.signIn(server, "50001");
        LinkBankActivity activity = open();
        LinkBankAccountFragment form = openForm(activity);
        // The stub answers this IFSC and number with a name mismatch, as the remarks assertion
        // below confirms, so the add ends pending instead of linked.
        fill(form, "FDRL0001001", "12340000987654");
        enterOtp(activity, () -> server.state.otpFor("addbank:50001"));
        StubBackend.idleUntil(() -> current(activity) instanceof LinkBankSuccessFragment);
        LinkBankSuccessFragment result = (LinkBankSuccessFragment) current(activity);
        assertEquals(activity.getString(R.string.nsdl_link_pending_title), result.binding.titleText.getText().toString());
        JsonObject added = (JsonObject) accountsOf("50001").get(1);
        assertEquals("21", added.get("is_active").getAsString());
        assertTrue(added.get("remarks").getAsString().contains("Name mismatch"));

        // Its details say what the result said.
        LinkBankActivity again = open();
        // A second launch from home reloads the list, so row 1 reflects the stored account.
        BankAccountsFragment list = (BankAccountsFragment) current(again);
        RecyclerView rows = (RecyclerView) list.binding.recyclerView;
        StubBackend.idleUntil(() -> list.adapter != null && rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        StubBackend.idleUntil(() -> current(again) instanceof BankDetailsFragment);
        assertEquals("Approval Pending", ((BankDetailsFragment) current(again)).binding.statusText.getText().toString());
    }

    /** The eSign page (the stand-in comes back unsigned) hands its result back to the screen that started it. */
    private static ShadowActivity.IntentForResult signNothing(LinkBankActivity activity) {
        // Waits until the next activity started for result is the eSign page, matched by component
        // class name; peek leaves it queued for getNextStartedActivityForResult below.
        StubBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null && NsdlEsignActivity.class.getName()
                .equals(shadowOf(activity).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        ShadowActivity.IntentForResult esign = shadowOf(activity).getNextStartedActivityForResult();
        // The page is built from the same intent and finishes with RESULT_CANCELED; the assertion
        // pins that, so both rounds go down the unsigned path.
        Activity page = Robolectric.buildActivity(NsdlEsignActivity.class, esign.intent).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        // receiveResult routes the page's code and data back to the activity, matched by the
        // original intent, as a real return would.
        shadowOf(activity).receiveResult(esign.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        return esign;
    }

    @Test
    public void aNewAccountWaitsForItsEsignWhichTheListStartsAgain() {
        // The flag is set in the stub's link state before sign-in and launch, so adding an account
        // leads on to eSign.
        server.state.file.getAsJsonObject("link").addProperty("esign_enabled", 1);
        InfoTestSupport.signIn(server, "50001");
        LinkBankActivity activity = open();
        LinkBankAccountFragment form = openForm(activity);
        fill(form, "HDFC0001234", "50100012345678");
        // Waits for the add request itself, so the OTP entered next belongs to this add.
        StubBackend.idleUntil(() -> server.last("api/add-customer-bank-account-details") != null);
        enterOtp(activity, () -> server.state.otpFor("addbank:50001"));

        // The OTP confirmed, the account waits for its eSign: the page gets the add answer's document.
        ShadowActivity.IntentForResult esign = signNothing(activity);
        // The eSign page is started with request code 100, and its msg extra carries the
        // transaction 9001 taken from the add answer.
        assertEquals(100, esign.requestCode);
        assertTrue(esign.intent.getStringExtra("msg").contains("txn=\"9001\""));
        StubBackend.idleUntil(() -> current(activity) instanceof LinkBankSuccessFragment);
        LinkBankSuccessFragment result = (LinkBankSuccessFragment) current(activity);
        assertEquals("eSign pending", result.binding.titleText.getText().toString());
        // An unsigned return still updates the server: account 303 is sent with log id 9001 and
        // is_esigned "0", and the stored account is left at is_active "20".
        JsonObject update = server.last("api/update-with-esign-data").data.getAsJsonObject();
        assertEquals("303", update.get("cust_bank_det_id").getAsString());
        assertEquals("9001", update.get("nsdl_log_id").getAsString());
        assertEquals("0", update.get("is_esigned").getAsString());
        JsonObject added = (JsonObject) accountsOf("50001").get(1);
        assertEquals("20", added.get("is_active").getAsString());

        // The list shows it waiting for its eSign; its state starts a new round with the account's numbers.
        LinkBankActivity again = open();
        BankAccountsFragment list = (BankAccountsFragment) current(again);
        RecyclerView rows = (RecyclerView) list.binding.recyclerView;
        StubBackend.idleUntil(() -> list.adapter != null && rows.findViewHolderForAdapterPosition(1) != null);
        // The row's state text is both the label and the control that starts a new round.
        TextView state = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bank_account_state);
        assertEquals("eSign pending", state.getText().toString());
        state.performClick();
        ShadowActivity.IntentForResult round = signNothing(again);
        // A new round gets a new transaction, 9002, and its update also carries the account number
        // and IFSC of the stored account.
        assertTrue(round.intent.getStringExtra("msg").contains("txn=\"9002\""));
        StubBackend.idleUntil(() -> current(again) instanceof LinkBankSuccessFragment);
        assertEquals("eSign pending", ((LinkBankSuccessFragment) current(again)).binding.titleText.getText().toString());
        update = server.last("api/update-with-esign-data").data.getAsJsonObject();
        assertEquals("303", update.get("cust_bank_det_id").getAsString());
        assertEquals("9002", update.get("nsdl_log_id").getAsString());
        assertEquals("50100012345678", update.get("account_number").getAsString());
        assertEquals("HDFC0001234", update.get("ifsc").getAsString());
        assertEquals("20", added.get("is_active").getAsString());
    }

    /**
     * Returns the live array for one customer in the stub's link state; index 0 holds the account
     * the customer already had.
     */
    private JsonArray accountsOf(String customerId) {
        return server.state.file.getAsJsonObject("link").getAsJsonObject("bank_accounts").getAsJsonArray(customerId);
    }

    @Test
    public void anIfscCodeNotOnRecordPicksNoBankAndNothingIsSent() {
        InfoTestSupport.signIn(server, "50001");
        LinkBankActivity activity = open();
        LinkBankAccountFragment form = openForm(activity);
        EditText ifsc = (EditText) form.binding.accountNumberInput;

        // The stub knows no branch for this IFSC: the lookup request still goes out, and the field
        // gets an error instead of a bank.
        ifsc.setText("ABCD0123456");
        StubBackend.idleUntil(() -> server.last("api/bank-ifsc") != null);
        StubBackend.idleUntil(() -> ifsc.getError() != null);
        assertEquals("No branch has the IFSC code ABCD0123456", ifsc.getError().toString());
        // bankId stays empty, which is the condition fill() waits on, so this test types the
        // fields itself.
        assertTrue(form.getLinkBankViewModel().bankId.isEmpty());

        ((EditText) form.binding.accountNumberEditText).setText("50100012345678");
        ((EditText) form.binding.confirmAccountNumberEditText).setText("50100012345678");
        ((View) form.binding.submitButton).performClick();
        // Lets queued work run before checking that no add request was recorded and that the form
        // is still current.
        StubBackend.advance(100);
        assertEquals(null, server.last("api/add-customer-bank-account-details"));
        assertTrue(current(activity) instanceof LinkBankAccountFragment);
    }
}
