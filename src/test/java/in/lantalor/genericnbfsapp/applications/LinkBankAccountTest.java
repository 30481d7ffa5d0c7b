/*
 * Robolectric tests cover the bank accounts screen, opened from the home menu after signing in,
 * against a stub server. shown(tag) lets queued work run and then finds a fragment by its tag.
 * openForm goes from the account list to the add form and fills it. addAccount submits the form,
 * reads the OTP from the last SMS the server recorded, verifies it and returns the intent started
 * for a result. The tests cover an eSign round that comes back cancelled, an IFSC refused before
 * any OTP is sent, going back from the OTP step, and which rows can be deleted.
 */
package in.lantalor.genericnbfsapp.applications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nsdl.egov.esignaar.NsdlEsignActivity;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.NbfsTestSupport;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.activity.linkbankaccount.LinkBankAccountActivity;
import in.lantalor.genericnbfsapp.ui.fragment.LinkNewBankAccountFragment;
import in.lantalor.genericnbfsapp.ui.fragment.LinkNewBankOTPFragment;
import in.lantalor.genericnbfsapp.ui.fragment.LinkedBankAccountListingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NbfsApplicationsRoutes;
import stubs.server.NbfsRoutes;
import stubs.server.StubServer;

/** Link bank account: the linked accounts, a new account's form, its OTP, and the eSign it waits for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class LinkBankAccountTest {
    private StubServer server;
    private LinkBankAccountActivity screen;
    /**
     * Kept so a test can reopen the bank accounts screen from the same signed-in home.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        home = NbfsTestSupport.signIn("asha.nair", "Gold@2024");
        screen = NbfsTestSupport.fromMenu(home, com.telmefen.imuthoot.R.id.menu_bank_accounts, LinkBankAccountActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * T is inferred from the assignment, so a fragment of the wrong type throws ClassCastException
     * there; if no fragment has the tag, the result is null.
     */
    @SuppressWarnings("unchecked")
    private <T> T shown(String tag) {
        NbfsTestSupport.idle();
        return (T) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private LinkNewBankAccountFragment openForm(String ifsc) {
        LinkedBankAccountListingFragment list = shown("LinkedBankAccountListingFragment");
        list.floatingActionButton.performClick();
        LinkNewBankAccountFragment form = shown("LinkNewBankAccountFragment");
        assertEquals("Add bank account", screen.getSupportActionBar().getTitle().toString());
        form.spinnerBankType.setSelection(1);
        // The listener is called directly as well as setSelection, so the form's handling of the
        // bank choice has run before the fields are typed; addAccount relies on this when it
        // expects bankId "B1".
        form.spinnerBankType.getOnItemSelectedListener().onItemSelected(form.spinnerBankType, null, 1, 1);
        form.tiedtBranch.setText("Kakkanad");
        // The account number and the IFSC are each typed twice, into the field and its confirm
        // field, with the same value.
        form.tiedtAccountNo.setText("334400112233");
        form.tiedtConfirmAccountNo.setText("334400112233");
        form.tiedtIFSCCode.setText(ifsc);
        form.tiedtConfirmIFSCCode.setText(ifsc);
        return form;
    }

    /** Fills the new account's form and its OTP step: the account is added and its eSign page started. */
    private Intent addAccount() {
        // "UBIN0531202" has four letters, then 0, then six characters, which is the IFSC layout;
        // the other test's "UBI0531202X" has a digit as its fourth character.
        LinkNewBankAccountFragment form = openForm("UBIN0531202");
        assertEquals("Asha Nair", form.tiedtCustomerName.getText().toString());
        assertEquals("B1", form.bankId);
        form.btnLinkBankAccount.performClick();

        // The OTP goes to the customer's mobile number.
        LinkNewBankOTPFragment otpStep = shown("LinkNewBankOTPFragment");
        assertTrue(otpStep.tvConditionOne.getText().toString().contains("334400112233"));
        // Each recorded SMS is a pair of number and text; the last one is taken, and the OTP is
        // its text's last four characters.
        String[] sms = NbfsRoutes.of(server).sms.get(NbfsRoutes.of(server).sms.size() - 1);
        assertEquals("9847012345", sms[0]);
        otpStep.otpPinView.setOtp(sms[1].substring(sms[1].length() - 4));
        // Both condition boxes are checked before verify is pressed.
        otpStep.cbConditionOne.setChecked(true);
        otpStep.cbConditionTwo.setChecked(true);
        otpStep.verifyButton.performClick();
        NbfsTestSupport.idle();
        // If verify started nothing for a result, getNextStartedActivityForResult returns null and
        // reading .intent throws.
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    @Test
    public void aNewAccountIsAddedAfterItsOtpAndWaitsForTheEsignTheCustomerDidNotFinish() {
        LinkedBankAccountListingFragment list = shown("LinkedBankAccountListingFragment");
        // The server's data starts the user with one linked account.
        assertEquals(1, list.adapter.getAdapterItemCount());
        assertEquals("Union Bank of India", list.adapter.getAdapterItem(0).bankAccount.parentBankName);
        Intent esign = addAccount();

        // The account waits for its eSign: the eSign page gets the server's document for this round.
        JsonObject pending = NbfsApplicationsRoutes.of(server).pendingBankAccounts.get(0);
        assertEquals("334400112233", pending.get("account_number").getAsString());
        assertEquals(NsdlEsignActivity.class.getName(), esign.getComponent().getClassName());
        // The msg extra must name the server's nsdl_log_id as its txn attribute, which ties the
        // page to this pending account.
        assertTrue(esign.getStringExtra("msg").contains("txn=\"" + pending.get("nsdl_log_id").getAsString() + "\""));

        // The eSign stand-in comes back unsigned: the account keeps waiting and the customer is told so.
        Activity page = Robolectric.buildActivity(NsdlEsignActivity.class, esign).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        // The page's result is passed back to the bank account screen as if the page had finished.
        shadowOf(screen).receiveResult(esign, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        NbfsTestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("eSign pending", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("0", pending.get("is_esigned").getAsString());
        // server.last returns the latest request to that path; its body must report is_esigned
        // "0".
        assertTrue(server.last("api/nbfs/update-nsdl-data").data.toString().contains("\"is_esigned\":\"0\""));
        dialog.findViewById(R.id.tv_ok_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anIfscThatIsNotOfTheFormIsRefusedBeforeAnyOtp() {
        // With the malformed IFSC, the click must not reach the server's OTP route.
        openForm("UBI0531202X").btnLinkBankAccount.performClick();
        NbfsTestSupport.idle();
        assertFalse(NbfsApplicationsRoutes.of(server).calls.stream().anyMatch(call -> call.startsWith("add-bank-otp")));
        assertTrue(shown("LinkNewBankOTPFragment") == null);
        View snackbar = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Enter a valid IFSC", ((TextView) snackbar).getText().toString());
    }

    @Test
    public void leavingTheOtpStepWhileItsCountdownRunsGoesBackToTheForm() {
        openForm("UBIN0531202").btnLinkBankAccount.performClick();
        assertTrue(shown("LinkNewBankOTPFragment") != null);
        // Back is pressed while the OTP countdown runs; the stub clock is then moved on so any
        // timer the OTP step left running can fire, and the form must still be the visible
        // fragment.
        screen.onBackPressed();
        com.telmefen.imuthoot.testing.StubBackend.advance(2000);
        assertTrue(this.<LinkNewBankAccountFragment>shown("LinkNewBankAccountFragment").isVisible());
    }

    @Test
    public void anAccountAddedInTheAppCanBeDeletedAndOneKeptAtTheBranchCannot() {
        addAccount();
        // The screen is closed and opened again so the list is loaded again from the server and
        // includes the new account.
        screen.finish();
        screen = NbfsTestSupport.fromMenu(home, com.telmefen.imuthoot.R.id.menu_bank_accounts, LinkBankAccountActivity.class);
        LinkedBankAccountListingFragment list = shown("LinkedBankAccountListingFragment");
        assertEquals(2, list.adapter.getAdapterItemCount());
        // A RecyclerView creates no view holders until it is measured and laid out; a 1080 by 1920
        // frame leaves room for both rows, so positions 0 and 1 return holders.
        list.rvLinkedBankList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.rvLinkedBankList.layout(0, 0, 1080, 1920);
        View kept = list.rvLinkedBankList.findViewHolderForAdapterPosition(0).itemView;
        View added = list.rvLinkedBankList.findViewHolderForAdapterPosition(1).itemView;
        // The branch's account is active and can't be deleted; the new one waits for its eSign (its status opens it again).
        assertFalse(kept.findViewById(R.id.btn_delete).isEnabled());
        assertFalse(kept.findViewById(R.id.btn_status).isEnabled());
        assertTrue(added.findViewById(R.id.btn_status).isEnabled());
        assertTrue(added.findViewById(R.id.btn_delete).isEnabled());

        added.findViewById(R.id.btn_delete).performClick();
        // The delete click shows the confirmation, so it is the latest dialog.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        NbfsTestSupport.idle();
        // Confirming removes the added row, empties the server's pending list, and leaves the
        // account at position 0.
        assertEquals(1, list.adapter.getAdapterItemCount());
        assertTrue(NbfsApplicationsRoutes.of(server).pendingBankAccounts.isEmpty());
        assertEquals("Union Bank of India", list.adapter.getAdapterItem(0).bankAccount.parentBankName);
    }
}
