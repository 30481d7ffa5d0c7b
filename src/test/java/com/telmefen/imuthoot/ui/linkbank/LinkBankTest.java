package com.telmefen.imuthoot.ui.linkbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.info.InfoTestSupport;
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

import stubs.server.StubServer;

/**
 * Bank accounts (LinkBankActivity, no integrity gate on its way): the customer's accounts, a new one
 * found by its IFSC code, confirmed by the OTP the server sent, and the server's verdict on it.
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

    private static Fragment current(LinkBankActivity activity) {
        return activity.getCurrentFragment();
    }

    private static LinkBankAccountFragment openForm(LinkBankActivity activity) {
        BankAccountsFragment list = (BankAccountsFragment) current(activity);
        StubBackend.idleUntil(() -> list.adapter != null);
        ((View) list.binding.actionText).performClick();
        StubBackend.idleUntil(() -> current(activity) instanceof LinkBankAccountFragment);
        LinkBankAccountFragment form = (LinkBankAccountFragment) current(activity);
        StubBackend.idleUntil(() -> form.getAccountViewModel().bankList.size() == 3);
        return form;
    }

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
        View otpScreen = current(activity).requireView();
        ((EditText) otpScreen.findViewById(R.id.otp_view)).setText(otp.get());
        otpScreen.findViewById(R.id.btn_verify_otp).performClick();
    }

    @Test
    public void aNewAccountFoundByItsIfscIsLinkedWithTheOtp() {
        InfoTestSupport.signIn(server, "50001");
        LinkBankActivity activity = Robolectric.buildActivity(LinkBankActivity.class).setup().get();
        BankAccountsFragment list = (BankAccountsFragment) current(activity);
        StubBackend.idleUntil(() -> list.adapter != null);
        RecyclerView rows = (RecyclerView) list.binding.recyclerView;
        assertEquals(1, rows.getAdapter().getItemCount());

        LinkBankAccountFragment form = openForm(activity);
        fill(form, "HDFC0001234", "50100012345678");
        // The IFSC code picked the bank and filled the branch.
        assertEquals("HDFC Bank", ((AppCompatSpinner) form.binding.bankSpinner).getSelectedItem());
        assertEquals("Kochi MG Road", ((EditText) form.binding.branchNameEditText).getText().toString());

        enterOtp(activity, () -> "000000");
        StubBackend.idleUntil(() -> server.last("api/verify-add-bank-otp") != null);
        StubBackend.idleUntil(() -> ((ValidateOTPFragment) current(activity)).requireView()
                .findViewById(R.id.tv_otp_error).getVisibility() == View.VISIBLE);
        enterOtp(activity, () -> server.state.otpFor("addbank:50001"));

        StubBackend.idleUntil(() -> current(activity) instanceof LinkBankSuccessFragment);
        LinkBankSuccessFragment result = (LinkBankSuccessFragment) current(activity);
        assertEquals("Bank account linked", result.binding.titleText.getText().toString());
        assertEquals("Your HDFC Bank account XXXX5678 is linked", result.binding.descriptionText.getText().toString());
        JsonObject added = (JsonObject) accountsOf("50001").get(1);
        assertEquals("50100012345678", added.get("account_number").getAsString());
        assertEquals("1", added.get("is_active").getAsString());
    }

    @Test
    public void anAccountInAnotherNameWaitsForApproval() {
        InfoTestSupport.signIn(server, "50001");
        LinkBankActivity activity = Robolectric.buildActivity(LinkBankActivity.class).setup().get();
        LinkBankAccountFragment form = openForm(activity);
        fill(form, "FDRL0001001", "12340000987654");
        enterOtp(activity, () -> server.state.otpFor("addbank:50001"));
        StubBackend.idleUntil(() -> current(activity) instanceof LinkBankSuccessFragment);
        LinkBankSuccessFragment result = (LinkBankSuccessFragment) current(activity);
        assertEquals(activity.getString(R.string.nsdl_link_pending_title), result.binding.titleText.getText().toString());
        JsonObject added = (JsonObject) accountsOf("50001").get(1);
        assertEquals("0", added.get("is_active").getAsString());
        assertTrue(added.get("remarks").getAsString().contains("Name mismatch"));
    }

    private JsonArray accountsOf(String customerId) {
        return server.state.file.getAsJsonObject("link").getAsJsonObject("bank_accounts").getAsJsonArray(customerId);
    }

    @Test
    public void anIfscCodeNotOnRecordPicksNoBankAndNothingIsSent() {
        InfoTestSupport.signIn(server, "50001");
        LinkBankActivity activity = Robolectric.buildActivity(LinkBankActivity.class).setup().get();
        LinkBankAccountFragment form = openForm(activity);
        EditText ifsc = (EditText) form.binding.accountNumberInput;

        ifsc.setText("ABCD0123456");
        StubBackend.idleUntil(() -> server.last("api/bank-ifsc") != null);
        StubBackend.idleUntil(() -> ifsc.getError() != null);
        assertEquals("No branch has the IFSC code ABCD0123456", ifsc.getError().toString());
        assertTrue(form.getLinkBankViewModel().bankId.isEmpty());

        ((EditText) form.binding.accountNumberEditText).setText("50100012345678");
        ((EditText) form.binding.confirmAccountNumberEditText).setText("50100012345678");
        ((View) form.binding.submitButton).performClick();
        StubBackend.advance(100);
        assertEquals(null, server.last("api/add-customer-bank-account-details"));
        assertTrue(current(activity) instanceof LinkBankAccountFragment);
    }
}
