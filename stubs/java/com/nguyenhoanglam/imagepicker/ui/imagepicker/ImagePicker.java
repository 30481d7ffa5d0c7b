// Stand-in for the image picker library (not served): the called members only. start() opens the
// device's own picker for images (several at once) for the fragment, under request code 100;
// ImagePickerActivity turns the files picked into the result the fragment reads
// ("ImagePickerImages", a list of Image with their file paths). The look (titles, folder mode,
// camera) is the device picker's; the most images to keep is handed on.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class ImagePicker {
    public static final String EXTRA_IMAGES = "ImagePickerImages";
    public static final String EXTRA_MAX_SIZE = "max_size";
    public static final int REQUEST_CODE = 100;

    private ImagePicker() {
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static final class Builder {
        private final Fragment fragment;
        private int maxSize = Integer.MAX_VALUE;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder setCameraOnly(boolean cameraOnly) {
            return this;
        }

        public Builder setMultipleMode(boolean multipleMode) {
            return this;
        }

        public Builder setFolderMode(boolean folderMode) {
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        public Builder setFolderTitle(String title) {
            return this;
        }

        public Builder setImageTitle(String title) {
            return this;
        }

        public Builder setDoneTitle(String title) {
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setSavePath(String path) {
            return this;
        }

        public Builder setAlwaysShowDoneButton(boolean show) {
            return this;
        }

        public Builder setKeepScreenOn(boolean keepScreenOn) {
            return this;
        }

        public void start() {
            Intent intent = new Intent(fragment.requireContext(), ImagePickerActivity.class);
            intent.putExtra(EXTRA_MAX_SIZE, maxSize);
            fragment.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
