/*
 * Drives LinkAccountActivity against a fresh stub backend for each test, signing in a different
 * customer to reach a different seeded link state. The flow runs from the linked-accounts list
 * (UserAccountFragment), through its action, to the link form. From there it goes on to the OTP
 * step and a success screen, or stays on the form with an error. Each step waits with idleUntil on
 * what the next screen shows. Results are checked both on screen and in the stub's link state.
 */
package com.telmefen.imuthoot.ui.linkaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.info.InfoTestSupport;
import com.telmefen.imuthoot.ui.SuccessFragment;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.linkaccount.performlinkaccount.LinkAccountFragment;
import com.telmefen.imuthoot.ui.linkaccount.useraccounts.UserAccountFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * Linking accounts (LinkAccountActivity, no integrity gate on its way; ready: it builds once the
 * post-login home it returns to does): the accounts linked, another account of the customer found
 * by mobile number and linked with the OTP sent to it, and an account linked already refused.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkAccountTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Re-read on every poll, because the activity swaps the shown fragment as the flow advances.
     */
    private static Fragment current(LinkAccountActivity activity) {
        return activity.currentFragment();
    }

    /**
     * Waits for the list's adapter so the click lands on a loaded list, then waits until the form
     * has replaced the list as the current fragment.
     */
    private static LinkAccountFragment openForm(LinkAccountActivity activity) {
        UserAccountFragment list = (UserAccountFragment) current(activity);
        StubBackend.idleUntil(() -> list.binding.recyclerView.getAdapter() != null);
        list.binding.actionText.performClick();
        StubBackend.idleUntil(() -> current(activity) instanceof LinkAccountFragment);
        return (LinkAccountFragment) current(activity);
    }

    @Test
    public void anotherAccountWithTheCustomersMobileNumberIsLinkedWithItsOtp() {
        InfoTestSupport.signIn(server, "50001");
        LinkAccountActivity activity = Robolectric.buildActivity(LinkAccountActivity.class).setup().get();
        UserAccountFragment list = (UserAccountFragment) current(activity);
        StubBackend.idleUntil(() -> list.binding.recyclerView.getAdapter() != null);
        // Customer 50001 starts with no linked accounts, yet the content layout stays visible.
        assertEquals(0, list.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.binding.contentLayout.getVisibility());

        LinkAccountFragment form = openForm(activity);
        // The phone field comes pre-filled with the customer's own number, so Continue searches by
        // it without any typing.
        assertEquals("9876543210", ((EditText) form.binding.phoneEditText).getText().toString());
        ((View) form.binding.btnContinue).performClick();

        StubBackend.idleUntil(() -> current(activity) instanceof ValidateOTPFragment);
        // The OTP field is filled with the code the stub's state holds under link:50001, which is
        // the code issued for this link request.
        View otpScreen = current(activity).requireView();
        ((EditText) otpScreen.findViewById(R.id.otp_view)).setText(server.state.otpFor("link:50001"));
        otpScreen.findViewById(R.id.btn_verify_otp).performClick();

        StubBackend.idleUntil(() -> current(activity) instanceof SuccessFragment);
        SuccessFragment done = (SuccessFragment) current(activity);
        assertEquals("Account linked", done.binding.title.getText().toString());
        assertEquals("The account of Anita Nair (C50011) is linked", done.binding.description.getText().toString());
        // Links are stored under the signed-in customer's id; the first entry is the other account
        // that was found, 50011.
        JsonArray links = server.state.file.getAsJsonObject("link").getAsJsonObject("linked").getAsJsonArray("50001");
        assertEquals("50011", links.get(0).getAsJsonObject().get("customer_id").getAsString());
    }

    @Test
    public void anAccountLinkedAlreadyIsRefused() {
        InfoTestSupport.signIn(server, "50002");
        LinkAccountActivity activity = Robolectric.buildActivity(LinkAccountActivity.class).setup().get();
        UserAccountFragment list = (UserAccountFragment) current(activity);
        StubBackend.idleUntil(() -> list.binding.recyclerView.getAdapter() != null);
        RecyclerView rows = list.binding.recyclerView;
        assertEquals(1, rows.getAdapter().getItemCount());

        // Checking the second radio button switches how the account is looked up; the identifier
        // is then typed into phone_number_input.
        LinkAccountFragment form = openForm(activity);
        ((RadioButton) form.binding.secondRadioButton).setChecked(true);
        ((EditText) form.requireView().findViewById(R.id.phone_number_input)).setText("MID1012");
        ((View) form.binding.btnContinue).performClick();

        // The refusal appears in the form's ifsc_text view, so the test waits for it to show, not
        // for a screen change, and the form stays current.
        TextView error = form.requireView().findViewById(R.id.ifsc_text);
        StubBackend.idleUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("That account is already linked", error.getText().toString());
        assertTrue(current(activity) instanceof LinkAccountFragment);
    }
}
