/*
 * Opens the bank accounts list the way the post-login home does, taps the first row, and checks
 * the details screen for two seeded customers. For 50002, whose account was refused, it walks the
 * document flow in order: choose the document type, pick an image through a chooser dialog and a
 * gallery intent, upload it, then resend the account and confirm with the OTP. Each request the
 * stub recorded, and the account's stored state, is checked along the way. For 50001 it checks
 * that a verified account hides the upload controls and can't be edited. The waits use idleUntil
 * on view or view-model state, because the work runs on the stub's scheduler.
 */
package com.telmefen.imuthoot.ui.linkbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.info.InfoTestSupport;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.linkbank.bankdetails.BankDetailsFragment;
import com.telmefen.imuthoot.ui.linkbank.banklisting.BankAccountsFragment;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * A bank account's details (LinkBankActivity's accounts list, opened by the post-login home): an
 * account the server refused for a name mismatch shows why and asks for a document; the cheque leaf
 * picked from the gallery is uploaded and the account sent again with it, confirmed by the OTP.
 */
@RunWith(RobolectricTestRunner.class)
public class BankDetailsTest {
    /**
     * Served as the picked image's content; no assertion reads these bytes back.
     */
    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, 5, 6, 7, 8};

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aRefusedAccountIsSentAgainWithTheChequeLeafUploaded() {
        InfoTestSupport.signIn(server, "50002");
        LinkBankActivity activity = LinkBankTest.open();
        // getCurrentFragment is read again after each wait, because the activity replaces the
        // fragment as the flow moves on.
        BankAccountsFragment list = (BankAccountsFragment) activity.getCurrentFragment();
        StubBackend.idleUntil(() -> list.adapter != null);
        RecyclerView rows = (RecyclerView) list.binding.recyclerView;
        // Rows are laid out after the adapter is set, so the view holder at position 0 is awaited
        // separately before it is clicked.
        StubBackend.idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        StubBackend.idleUntil(() -> activity.getCurrentFragment() instanceof BankDetailsFragment);
        BankDetailsFragment details = (BankDetailsFragment) activity.getCurrentFragment();
        assertEquals("Federal Bank", details.binding.bankNameText.getText().toString());
        // The status joins three lines: the verdict, the server's remark, and the name in the
        // bank's records.
        assertEquals("Verification Failed\nAccount holder's name mismatch. Please upload document again to verify.\n"
                + "Name in the bank's records: Someone Else", details.binding.statusText.getText().toString());
        assertEquals(View.VISIBLE, details.binding.documentUploadLayout.getVisibility());

        // The cheque leaf, picked from the gallery.
        details.binding.documentTypeSpinner.setSelection(1);
        // Spinner index 1 becomes option "1" in the view model, which is later sent as DocType 1.
        StubBackend.idleUntil(() -> "1".equals(details.getBankDetailsViewModel().selectedOption));
        details.binding.selectDocumentLayout.performClick();
        // The source chooser is an AlertDialog; its first item, at position 0, leads to the
        // gallery pick that is asserted as ACTION_PICK.
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        sources.getListView().performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        Uri photo = Uri.parse("content://com.telmefen.documents/cheque_leaf");
        // The content is registered before the result is delivered, so the URI is readable when
        // the screen handles it.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(PHOTO));
        // Delivers RESULT_OK with the URI as data, as a gallery would; the screen then sets
        // selectedDocumentUri.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
        StubBackend.idleUntil(() -> details.selectedDocumentUri != null);
        assertEquals(activity.getString(R.string.bank_details_document_selected), details.binding.selectDocumentText.getText().toString());

        details.binding.uploadIcon.performClick();
        // The upload counts as done once the view model holds the file name the server returned.
        StubBackend.idleUntil(() -> !details.getBankDetailsViewModel().uploadedFileName.isEmpty());
        JsonObject sent = server.last("api/file-upload").data.getAsJsonObject();
        // The upload carries the refused account's id, 302, together with the DocType chosen
        // above.
        assertEquals("302", sent.get("BankDetId").getAsString());
        assertEquals(1, sent.get("DocType").getAsInt());
        assertEquals("50002_1_1.jpg", details.getBankDetailsViewModel().uploadedFileName);
        assertEquals(activity.getString(R.string.bank_details_uploaded), details.binding.selectDocumentText.getText().toString());

        // Resending must carry the same account id, with the uploaded file name as cheque_image;
        // an OTP step follows.
        details.binding.uploadButton.performClick();
        StubBackend.idleUntil(() -> activity.getCurrentFragment() instanceof ValidateOTPFragment);
        JsonObject again = server.last("api/add-customer-bank-account-details").data.getAsJsonObject();
        assertEquals("302", again.get("cust_bank_det_id").getAsString());
        assertEquals("50002_1_1.jpg", again.get("cheque_image").getAsString());
        View otpScreen = activity.getCurrentFragment().requireView();
        ((EditText) otpScreen.findViewById(R.id.otp_view)).setText(server.state.otpFor("addbank:50002"));
        otpScreen.findViewById(R.id.btn_verify_otp).performClick();

        StubBackend.idleUntil(() -> activity.getCurrentFragment() instanceof LinkBankSuccessFragment);
        LinkBankSuccessFragment result = (LinkBankSuccessFragment) activity.getCurrentFragment();
        assertEquals(activity.getString(R.string.nsdl_link_pending_title), result.binding.titleText.getText().toString());
        // The stub's stored account for 50002 shows the resend was kept: is_active is "21", and
        // the cheque path sits under uploads/ with the uploaded name.
        JsonObject account = server.state.file.getAsJsonObject("link").getAsJsonObject("bank_accounts")
                .getAsJsonArray("50002").get(0).getAsJsonObject();
        assertEquals("21", account.get("is_active").getAsString());
        assertEquals("uploads/50002_1_1.jpg", account.get("cheque_doc_path").getAsString());
    }

    @Test
    public void aVerifiedAccountShowsItsStateAndAsksForNoDocument() {
        InfoTestSupport.signIn(server, "50001");
        LinkBankActivity activity = LinkBankTest.open();
        BankAccountsFragment list = (BankAccountsFragment) activity.getCurrentFragment();
        StubBackend.idleUntil(() -> list.adapter != null);
        RecyclerView rows = (RecyclerView) list.binding.recyclerView;
        StubBackend.idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        StubBackend.idleUntil(() -> activity.getCurrentFragment() instanceof BankDetailsFragment);
        BankDetailsFragment details = (BankDetailsFragment) activity.getCurrentFragment();
        assertEquals("State Bank of India", details.binding.bankNameText.getText().toString());
        // For this account the number is shown in full on the details screen.
        assertEquals("32110045678", details.binding.accountNumberText.getText().toString());
        assertEquals("Bank Verified", details.binding.statusText.getText().toString());
        assertEquals(View.GONE, details.binding.documentUploadLayout.getVisibility());
        assertEquals(View.GONE, details.binding.uploadButton.getVisibility());
        // Added at a branch, not through the app: it can't be edited here.
        assertFalse(details.binding.editIcon.isEnabled());
    }
}
