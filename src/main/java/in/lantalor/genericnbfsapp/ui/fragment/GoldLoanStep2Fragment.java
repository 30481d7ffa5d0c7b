/*
 * Captures a selfie for the gold loan flow and stores it on the host activity's GoldLoan as Base64
 * PNG text. Tapping take-a-selfie asks for camera permission and then launches the image-capture
 * intent with request code 100. onActivityResult shows the returned bitmap, encodes it and writes
 * it back to the loan. When the activity is created, an image already stored on the loan is
 * decoded and shown, so returning to this step keeps the earlier picture. Continue moves to step 3
 * only after a picture exists, which hasSelfie tracks.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.core.common.ui.fragment.BaseActivityFragment;
import app.core.common.util.LoanCallback;

import in.lantalor.genericnbfsapp.data.model.GoldLoan;
import in.lantalor.genericnbfsapp.ui.activity.goldloan.GoldLoanActivity;

import java.io.ByteArrayOutputStream;

public class GoldLoanStep2Fragment extends BaseActivityFragment<GoldLoanActivity> {

    @BindView(R.id.iv_user_selfie)
    public ImageView ivUserSelfie;
    @BindView(R.id.btn_previous)
    public AppCompatButton btnPrevious;
    @BindView(R.id.btn_continue)
    public AppCompatButton btnContinue;
    /**
     * Must be set through setStepCallback before the fragment resumes, because onResume calls it
     * without a null check.
     */
    public GoldLoanStep1Fragment.Step1Listener stepCallback;
    /**
     * True once a picture is shown, whether restored from the loan or just captured. It gates the
     * continue button.
     */
    public boolean hasSelfie;

    /**
     * PNG is lossless, so the quality argument 100 does not change the output. The bytes become
     * Base64 text with the line breaks that Base64.DEFAULT inserts.
     */
    public String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

        byte[] byteArray = byteArrayOutputStream.toByteArray();

        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gold_loan_step2;
    }

    public void setStepCallback(GoldLoanStep1Fragment.Step1Listener stepCallback) {
        this.stepCallback = stepCallback;
    }

    /**
     * Reverses encodeBitmap. Malformed Base64 makes decode throw, which is caught and turned into
     * null. Valid Base64 that is not an image also yields null from BitmapFactory.
     */
    public Bitmap decodeBitmap(String encodedImage) {
        try {
            byte[] bytes = Base64.decode(encodedImage, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * The capture intent starts only when the user grants the permission; a denial does nothing
     * further.
     */
    public final void openCamera() {
        RxPermissions rxPermissions = new RxPermissions(getHostActivity());
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new LoanCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean state) {
                        super.onResult(state);
                        if (state) {
                            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            i.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);
                            // Request code 100 must match the check in onActivityResult.
                            startActivityForResult(i, 100);
                        }
                    }
                });
    }

    @Override
    public void onUserVisibilityChanged(boolean visible) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restoring a previously captured image sets hasSelfie again, so continue works without
        // retaking the picture.
        if (getHostActivity().getGoldLoan().getImage() != null && !getHostActivity().getGoldLoan().getImage().isEmpty()) {
            ivUserSelfie.setImageBitmap(decodeBitmap(getHostActivity().getGoldLoan().getImage()));
            hasSelfie = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                // The "data" extra holds the Bitmap that the capture intent returns when no output
                // location is given.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                ivUserSelfie.setImageBitmap(bitmap);
                hasSelfie = true;
                GoldLoan goldLoan = getHostActivity().getGoldLoan();
                goldLoan.setImage(encodeBitmap(bitmap));
                // Writes the updated loan back to the host so later steps and submission read the
                // image.
                getHostActivity().setGoldLoan(goldLoan);
            } else {
                // A result with no extras counts as no picture, even if a picture was shown
                // before.
                hasSelfie = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Notifies the shared step listener each time this step resumes.
        stepCallback.onLoanSubmitted();
    }

    @Override
    public void onStepStateChanged(ArrayMap<Integer, Integer> completedSteps) {

    }

    @OnClick({R.id.btn_continue, R.id.btn_previous, R.id.take_a_selfie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.take_a_selfie:
                openCamera();
                break;

            case R.id.btn_previous:
                getHostActivity().onBackPressed();
                break;

            case R.id.btn_continue:
                if (hasSelfie) {
                    // Opens step 3 in main_layout under the tag GoldLoanStep3Fragment.
                    getHostActivity().showStep(3,
                            true, null, R.id.main_layout, "GoldLoanStep3Fragment");
                } else {
                    getHostActivity().showSnackbarMessage("Please Take a Picture");
                }
                break;
        }
    }
}
