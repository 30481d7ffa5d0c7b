/*
 * Lets the user pick a KYC document type for the gold loan and hosts the matching sub-screen in
 * ll_fragment_container. Checking the Aadhaar radio shows step 5, and unchecking it shows step 6.
 * On continue, the fragment in that container is read and its value is saved onto the host's
 * GoldLoan by saveKycDocument. The value is then validated before step 4 opens. The host's
 * loan-confirmed flag records the choice, false for Aadhaar and true for other documents, and
 * onActivityCreated uses it to restore the radio selection and sub-screen.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;

import app.core.common.ui.fragment.BaseActivityFragment;

import in.lantalor.genericnbfsapp.data.model.GoldLoan;
import in.lantalor.genericnbfsapp.ui.activity.goldloan.GoldLoanActivity;

import java.util.Objects;

public class GoldLoanStep3Fragment extends BaseActivityFragment<GoldLoanActivity> {

    @BindView(R.id.rb_aadhar)
    public RadioButton rbAadhar;
    @BindView(R.id.rb_other_document)
    public RadioButton rbOtherDocument;
    /**
     * Must be set through setStepCallback before resume, because onResume calls it without a
     * guard.
     */
    public GoldLoanStep1Fragment.Step1Listener stepCallback;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gold_loan_step3;
    }

    /**
     * Only rbAadhar carries this listener, so an isChecked value of false is treated as the
     * other-documents choice.
     */
    private void onKycTypeChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            getHostActivity().showStep(
                    5,
                    false, null, R.id.ll_fragment_container, "AadharScanFragment");
        } else {
            getHostActivity().showStep(
                    6,
                    false, null, R.id.ll_fragment_container, "OtherDocuments");
        }
    }

    /**
     * Any fragment other than AadharScanFragment is cast to OtherKycUploadFragment, so the
     * container must hold one of those two. A null fragment throws from requireNonNull.
     */
    public GoldLoan saveKycDocument(Fragment currentFragment) {
        final GoldLoan goldLoan = getHostActivity().getGoldLoan();
        if (currentFragment instanceof AadharScanFragment) {
            // The flag set here is the one onActivityCreated reads, so returning to this step
            // reopens the same document type.
            getHostActivity().setLoanConfirmed(false);
            AadharScanFragment fragment = (AadharScanFragment) currentFragment;
            goldLoan.setAdhaarNumber(fragment.getAadharNo());
        } else {
            getHostActivity().setLoanConfirmed(true);
            OtherKycUploadFragment fragment = (OtherKycUploadFragment) Objects.requireNonNull(currentFragment);
            goldLoan.setOtherKyc(fragment.getSelectedKycType());
        }
        // Writes the loan back so later steps and submission see the KYC value.
        getHostActivity().setGoldLoan(goldLoan);

        return goldLoan;
    }

    @Override
    public void onUserVisibilityChanged(boolean visible) {

    }

    public void setStepCallback(GoldLoanStep1Fragment.Step1Listener stepCallback) {
        this.stepCallback = stepCallback;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The choice is restored before the listener is attached below, so setChecked here does
        // not also trigger onKycTypeChanged and show the step twice.
        if (!getHostActivity().isLoanConfirmed()) {
            rbAadhar.setChecked(true);
            getHostActivity().showStep(5,
                    false, null, R.id.ll_fragment_container, "AadharScanFragment");
        } else {
            rbOtherDocument.setChecked(true);
            getHostActivity().showStep(6,
                    false, null, R.id.ll_fragment_container, "OtherDocuments");
        }
        rbAadhar.setOnCheckedChangeListener(
                (buttonView, isChecked) -> onKycTypeChanged(buttonView, isChecked));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Notifies the shared step listener on every resume.
        stepCallback.onItemsCleared();
    }

    @Override
    public void onStepStateChanged(ArrayMap<Integer, Integer> completedSteps) {

    }

    @OnClick({R.id.btn_continue, R.id.btn_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_continue:
                // The container's current child is whichever sub-screen onKycTypeChanged or
                // onActivityCreated showed last.
                final Fragment currentFragment = getFragmentManager().findFragmentById(R.id.ll_fragment_container);
                final GoldLoan goldLoan = saveKycDocument(currentFragment);

                if (currentFragment instanceof AadharScanFragment) {
                    // A non-null empty number prompts the user to enter or scan one. A
                    // 12-character all-digit number opens step 4, and anything else shows the
                    // invalid-Aadhaar message. For example, "123456789012" passes, while "1234
                    // 5678 9012" fails the \d+ match.
                    if (goldLoan.getAdhaarNumber() != null && goldLoan.getAdhaarNumber().isEmpty()) {
                        getHostActivity().showSnackbarMessage("Enter Aadhaar Number or Scan Qr Code");
                    } else {
                        if (Objects.requireNonNull(goldLoan.getAdhaarNumber()).isEmpty() ||
                                (goldLoan.getAdhaarNumber().length() == 12 && goldLoan.getAdhaarNumber().matches("\\d+"))) {
                            getHostActivity().showStep(4,
                                    true, null, R.id.main_layout, "GoldLoanStep4Fragment");
                        } else {
                            getHostActivity().showSnackbarResource(R.string.invalid_aadhaar_txt);
                        }
                    }
                } else if (currentFragment instanceof OtherKycUploadFragment) {
                    // The placeholder text "select other kyc", compared ignoring case, means no
                    // document type was chosen.
                    if (goldLoan.getOtherKyc() != null && goldLoan.getOtherKyc().equalsIgnoreCase("select other kyc")) {
                        getHostActivity().showSnackbarMessage("Select Other Kyc");
                    } else {
                        // Advances only when the uploaded image list exists and has at least one
                        // entry; otherwise it asks for an image.
                        if (goldLoan.getOtherKycDocsImage() != null && (goldLoan.getOtherKycDocsImage() == null || goldLoan.getOtherKycDocsImage().size() != 0)) {
                            getHostActivity().showStep(4,
                                    true, null, R.id.main_layout, "GoldLoanStep4Fragment");
                        } else {
                            getHostActivity().showSnackbarMessage(getResources().getString(R.string.upload_atleast_one_image));
                        }

                    }
                }
                break;

            case R.id.btn_previous:
                // Previous hands off to the host's back handling.
                getHostActivity().onBackPressed();
                break;
        }
    }
}
