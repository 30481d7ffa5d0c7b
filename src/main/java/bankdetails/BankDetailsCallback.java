/*
 * Routes the bank account details screen's events by kind, with one instance per kind acting
 * either as a value observer (invoke) or as a click listener (onClick). Values 0, 2 and 12 follow
 * the upload result and the relink OTP. Clicks edit the account, upload, drop or pick a document,
 * open the uploaded one, go back or submit. Uploading needs a picked document, viewModel.mode 1
 * and a chosen document nature. Submitting needs a non-empty uploadedFileName and hands the
 * account to the shared LinkBankViewModel.
 */
package bankdetails;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.BankAccountDetail;
import com.telmefen.imuthoot.ui.linkbank.LinkBankViewModel;
import com.telmefen.imuthoot.ui.linkbank.bankdetails.BankDetailsFragment;
import com.telmefen.imuthoot.ui.linkbank.bankdetails.BankDetailsViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pub.devrel.easypermissions.EasyPermissions;

import utils.ViewUtils;

/**
 * The bank account details screen's callbacks. 0: the document is uploaded (the server's file
 * name kept). 2: the account sent again has its OTP: the OTP step. 3: edit opens the bank form.
 * 4: Submit sends the account again with the uploaded document. 5: the upload arrow uploads the
 * picked document. 6: the preview's cross drops the picked document. 7: the document box asks for
 * the files permission where it is needed, then offers the gallery, the camera or a PDF. 8, 9, 10:
 * the uploaded document opens. 11: back. 12: a failed upload's message.
 */
public final class BankDetailsCallback implements Function1<Object, Unit>, View.OnClickListener {
    public final BankDetailsFragment fragment;
    public final int kind;

    public BankDetailsCallback(BankDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        BankDetailsViewModel viewModel = fragment.getBankDetailsViewModel();
        switch (kind) {
            case 0:
                // A finished upload hides both progress indicators and disables the upload arrow,
                // so its click (kind 5) no longer fires.
                ViewUtils.setVisible(fragment.binding.progressBar, false);
                fragment.setProgressVisible(false);
                fragment.binding.uploadIcon.setEnabled(false);
                fragment.binding.uploadIcon.setImageResource(R.drawable.bank_upload_disabled);
                fragment.binding.selectDocumentText.setText(R.string.bank_details_uploaded);
                break;
            case 2: {
                NavController navController = NavHostFragment.findNavController(fragment);
                NavDestination destination = navController.getCurrentDestination();
                // Navigates only for true and only while the details screen is current, so a
                // repeated true after the OTP step is open does not push it a second time.
                if (Boolean.TRUE.equals(value) && destination != null && destination.getId() == R.id.bankDetailsFragment) {
                    navController.navigate(R.id.validateOTPFragment);
                }
                break;
            }
            case 12:
                ViewUtils.setVisible(fragment.binding.progressBar, false);
                fragment.setProgressVisible(false);
                // Any value is shown as text; String.valueOf turns null into "null".
                ViewUtils.showSnackbar(fragment.requireView(), String.valueOf(value));
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        BankDetailsViewModel viewModel = fragment.getBankDetailsViewModel();
        switch (kind) {
            case 3:
                NavHostFragment.findNavController(fragment).navigate(R.id.linkBankAccountFragment);
                break;
            case 4:
                submit(viewModel);
                break;
            case 5:
                // Nothing happens without a picked document or outside mode 1.
                if (fragment.selectedDocumentUri == null || viewModel.mode != 1) {
                    break;
                }
                // "0" is the unset document nature, so the upload waits until the user picks one,
                // as chooseDocument also does.
                if ("0".equals(viewModel.selectedOption)) {
                    ViewUtils.showSnackbar(fragment.requireView(), fragment.getString(R.string.bank_details_choose_nature));
                    break;
                }
                // Both the fragment's progress state and the bar are shown here; kind 0 or kind 12
                // hides them when the upload ends.
                fragment.setProgressVisible(true);
                ViewUtils.setVisible(fragment.binding.progressBar, true);
                viewModel.uploadDocument(new File(fragment.selectedDocumentUri.getPath()));
                break;
            case 6:
                // Type 0 empties the preview, and the fragment's selection is cleared with it.
                fragment.showDocumentPreview(null, 0);
                fragment.updateDocumentSelection(null);
                break;
            case 7:
                chooseDocument(viewModel);
                break;
            case 8:
            case 9:
            case 10:
                BankDetailsFragment.openSupportingDocument(fragment);
                break;
            case 11:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                // Kinds without a click action fall through to invoke, with the clicked view as
                // the value.
                invoke(view);
                break;
        }
    }

    /** The account sent again (its OTP follows) with the uploaded document as its cheque leaf or passbook page. */
    private void submit(BankDetailsViewModel viewModel) {
        // Without an uploaded file there is nothing to attach, so the user is told to upload
        // first.
        if (viewModel.uploadedFileName.isEmpty()) {
            ViewUtils.showSnackbar(fragment.requireView(), fragment.getString(R.string.bank_details_upload_first));
            return;
        }
        BankAccountDetail detail = viewModel.getBankAccountDetail();
        LinkBankViewModel linkBank = fragment.getLinkBankViewModel();
        // Option "1" sends the file name as the cheque leaf and an empty passbook. Any other
        // option swaps them; for example, option "2" sends ("" ... name) in those two places.
        boolean cheque = "1".equals(viewModel.selectedOption);
        // A missing e-sign flag is sent as "0".
        String isEsigned = detail.is_esigned() == null ? "0" : detail.is_esigned();
        linkBank.bankId = String.valueOf(detail.getParent_id());
        linkBank.accountNumber = detail.getAccount_number();
        linkBank.branchName = detail.getBank_branch_name();
        // otpSent is cleared before the request so that a true left over from an earlier attempt
        // does not count for this one.
        linkBank.otpSent.setValue(false);
        linkBank.linkBankAccount(detail.getCust_bank_det_id(), detail.getAccount_number(), linkBank.bankId,
                detail.getBank_branch_name(), cheque ? viewModel.uploadedFileName : "", detail.getIfsc_code(), isEsigned,
                cheque ? "" : viewModel.uploadedFileName);
    }

    /** The files permission where the system still has it (below Android 13), then the pickers. */
    private void chooseDocument(BankDetailsViewModel viewModel) {
        if ("0".equals(viewModel.selectedOption)) {
            ViewUtils.showSnackbar(fragment.requireView(), fragment.getString(R.string.bank_details_choose_nature));
            return;
        }
        // Below API 33 (TIRAMISU), reading picked files needs the storage permission. Without it
        // the permission is requested and the pickers are not offered until the next tap.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !EasyPermissions.hasPermissions(fragment.requireContext(), fragment.readStoragePermission)) {
            EasyPermissions.requestPermissions(fragment, fragment.getString(R.string.bank_details_storage_rationale),
                    fragment.permissionRequestCode, fragment.readStoragePermission);
            return;
        }
        String[] sources = {
                fragment.getString(R.string.bank_details_gallery),
                fragment.getString(R.string.bank_details_camera),
                fragment.getString(R.string.bank_details_pdf)
        };
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.bank_details_choose_source)
                .setItems(sources, (dialog, which) -> {
                    // The index follows the sources array: 0 is the gallery, 1 the camera and
                    // anything else the PDF picker. Only the first two show progress here, and
                    // DocumentResultCallback hides it when the pick is cancelled or fails.
                    if (which == 0) {
                        fragment.setProgressVisible(true);
                        fragment.galleryLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"));
                    } else if (which == 1) {
                        fragment.setProgressVisible(true);
                        fragment.cameraLauncher.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
                    } else {
                        fragment.launchPdfPicker();
                    }
                })
                .show();
    }
}
