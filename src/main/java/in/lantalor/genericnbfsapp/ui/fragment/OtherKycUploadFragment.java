/*
 * Lets the user pick up to ten KYC document images for the gold loan held by the host
 * GoldLoanActivity, and choose a document type from a spinner. Each picked image is decoded,
 * scaled to 206 px wide and saved to the MediaStore. The returned URI string then gets a thumbnail
 * row with a close button in llContainer. addImageView appends a path and a row together, and a
 * removal drops the path at the row's index, so kycImagePaths stays in step with the rows. Every
 * add or remove writes the list back to the GoldLoan and hands that GoldLoan to the host.
 * onActivityCreated must run before any pick or removal because it loads goldLoan and resets the
 * static counter.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.core.common.ui.fragment.BaseActivityFragment;

import in.lantalor.genericnbfsapp.data.model.GoldLoan;
import in.lantalor.genericnbfsapp.ui.activity.goldloan.GoldLoanActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class OtherKycUploadFragment extends BaseActivityFragment<GoldLoanActivity> implements View.OnClickListener {

    @BindView(R.id.ll_container)
    public LinearLayout llContainer;

    @BindView(R.id.spinner_other_kyc)
    public Spinner spinnerOtherKyc;

    public ArrayAdapter<String> spinnerAdapter;

    public GoldLoan goldLoan;

    /**
     * Static, so every instance of this fragment shares it. It counts images added through the
     * picker and decrements on removal. It is compared with the limit of 10 before the picker
     * opens and is used to size the picker's maximum.
     */
    public static int selectedImageCount = 0;

    /**
     * Holds the paths in the same order as the rows in llContainer, because a removal uses a row's
     * position to index into this list.
     */
    public List<String> kycImagePaths = new ArrayList<>();

    @Override
    public int getLayoutId() { return R.layout.fragment_otherkyc_upload; }

    @Override
    public void onVisibilityChanged(boolean isVisibleToParent) {

    }

    @Override
    public void showValidationErrors(ArrayMap<Integer, Integer> validationErrors) {

    }

    @Override
    public void onClick(View view) {
        // The tag, not the view ID, identifies a close button, because every row's close button
        // shares the ID imv_close.
        String componentTag = view.getTag().toString();

        switch (componentTag) {
            case "imvClose0":
            case "imvClose1":
            case "imvClose2":
            case "imvClose3":
            case "imvClose4":
            case "imvClose5":
            case "imvClose6":
            case "imvClose7":
            case "imvClose8":
            case "imvClose9": {
                // Click Made on
                // All imageview action buttons.
                // For removing ImageView from Linear layout
                ViewGroup parent = (ViewGroup) view.getParent();
                // The close button sits inside the inflated row, so the row's position in
                // llContainer is also the index of its path in kycImagePaths. The position must be
                // read before the row is removed.
                int index = ((ViewGroup) parent.getParent()).indexOfChild(parent);
                ((ViewGroup) parent.getParent()).removeView(parent);
                kycImagePaths.remove(index);
                // Writing the shortened list back makes the host's GoldLoan drop the removed
                // document.
                goldLoan.setOtherKycDocsImage(kycImagePaths);
                getHostActivity().setGoldLoan(goldLoan);
                selectedImageCount--;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Index 0 is a prompt entry, not a document type. The order of this list defines the positions
     * that are saved as the host's current step.
     */
    public void setupKycSpinner() {
        List<String> categories = new ArrayList<String>();
        categories.add("Select Other Kyc");
        categories.add("Aadhaar");
        categories.add("Driving License");
        categories.add("Passport");
        categories.add("VotersID");
        categories.add("PAN");
        spinnerAdapter = new ArrayAdapter<String>(getHostActivity(), android.R.layout.simple_spinner_item, categories);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerOtherKyc.setAdapter(spinnerAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        goldLoan = getHostActivity().getGoldLoan();
        selectedImageCount = 0;
        setupKycSpinner();
        if (goldLoan.getOtherKycDocsImage() != null) {
            // The stored list is copied before kycImagePaths is cleared, so the rebuild does not
            // depend on the stored list while addImageView appends to kycImagePaths.
            List<String> paths = new ArrayList<>(goldLoan.getOtherKycDocsImage());
            kycImagePaths.clear();
            for (int i = 0; i < paths.size(); i++) {
                addImageView(i, paths.get(i));
            }
        }
        if (spinnerAdapter != null) {
            // The spinner position comes from the host's current step, which getSelectedKycType
            // sets from the spinner. For example, a saved step of 3 reselects Passport.
            spinnerOtherKyc.setSelection(getHostActivity().getCurrentStep());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100 that carries an Intent is handled. A
        // cancelled pick leaves the list and rows as they were.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            if (images == null || images.size() <= 0) return;
            // Counted per image as its row is added, so images that fail are not counted.
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                // A file that cannot be decoded gives null. It shows a toast and is skipped, and
                // the rest of the batch continues.
                Bitmap bitmap = BitmapFactory.decodeFile(images.get(i).getPath());
                if (bitmap == null) {
                    Toast.makeText(getHostActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    continue;
                }
                // Scale to a width of 206px, keeping the aspect ratio
                double ratio = 206d / (double) bitmap.getWidth();
                // For a 1000x1500 image the ratio is 0.206 and scaledHeight is 309, giving a
                // 206x309 bitmap.
                int scaledHeight = (int) (ratio * (double) bitmap.getHeight());
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 206, scaledHeight, true);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // insertImage stores the scaled bitmap in the device gallery and returns its
                // content URI as a string, or null on failure. That string is what addImageView
                // displays and what ends up on the GoldLoan.
                String path = MediaStore.Images.Media.insertImage(getHostActivity().getContentResolver(), scaledBitmap, "Title", null);
                paths.add(path);
                if (path == null) {
                    Toast.makeText(getHostActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    // A failed save ends the whole batch. Rows already added in this batch stay,
                    // but the GoldLoan is not written for this batch.
                    return;
                }
                // i is the position within this batch and is used only to build the close button's
                // tag.
                addImageView(i, path);
                selectedImageCount++;
            }
            // Stores the paths of every shown image, from all batches, on GoldLoan.
            goldLoan.setOtherKycDocsImage(kycImagePaths);
            getHostActivity().setGoldLoan(goldLoan);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.imv_upload_img, R.id.tv_upload_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_upload_img:
            case R.id.tv_upload_image:
                // Combined with setMaxSize in openImagePicker, this caps the total. For example,
                // with 7 images already added, at most 3 more can be picked.
                if (selectedImageCount >= 10) {
                    Toast.makeText(getHostActivity(), "Limit selection to 10 images", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Launching image picker library.
                openImagePicker();

                break;
        }
    }

    /**
     * Configures a multi-select picker with folder browsing and a camera tile. The chosen images
     * come back in onActivityResult under the extra "ImagePickerImages".
     */
    public final void openImagePicker() {
        ImagePicker.Builder builder = ImagePicker.with(this);
        builder.setCameraOnly(false);
        builder.setMultipleMode(true);
        builder.setFolderMode(true);
        builder.setShowCamera(true);
        builder.setFolderTitle(getString(R.string.user_profile_image_picker_title));
        builder.setImageTitle(getString(R.string.user_profile_image_picker_action_text));
        builder.setDoneTitle("Done");
        builder.setMaxSize(10 - selectedImageCount);
        builder.setSavePath(getString(R.string.user_profile_image_picker_camera));
        builder.setAlwaysShowDoneButton(true);
        builder.setKeepScreenOn(true);
        builder.start();
    }

    /**
     * Besides returning the selected label, this records the spinner position as the host's
     * current step, which onActivityCreated reads back to restore the selection.
     */
    public String getSelectedKycType(){
        getHostActivity().setCurrentStep(spinnerOtherKyc.getSelectedItemPosition());
        return (String)spinnerOtherKyc.getSelectedItem();
    }

    /**
     * Appends the path and its row together so row positions and list indices stay aligned. The
     * row is inflated with no parent, so its root layout attributes are dropped and llContainer's
     * defaults apply when it is added.
     */
    public void addImageView(int index, String imagePath) {
        kycImagePaths.add(imagePath);

        LayoutInflater layoutInflater
                = LayoutInflater.from(getActivity());
        View view = layoutInflater
                .inflate(R.layout.layout_set_img, null, false);

        ImageView removeButton
                = (ImageView)view
                .findViewById(R.id.imv_close);

        // Setting tag for the close button
        removeButton.setTag("imvClose" + String.valueOf(index));
        removeButton.setOnClickListener(this);

        ImageView imv_idProof
                = (ImageView)view
                .findViewById(R.id.imv_kyc);

        loadThumbnail(Uri.parse(imagePath), imv_idProof);

        llContainer.addView(view);
    }

    /**
     * Loads the image at uri with Glide as a center-cropped bitmap, then wraps it in a
     * RoundedBitmapDrawable. setCircular(false) keeps the rectangle, and no corner radius is set
     * here.
     */
    public final void loadThumbnail(Uri uri, ImageView imageView) {
        com.bumptech.glide.Glide.with(this)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions().centerCrop())
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource(Bitmap bitmap) {
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(OtherKycUploadFragment.this.getResources(), bitmap);
                        drawable.setCircular(false);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }
}
