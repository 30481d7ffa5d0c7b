// Stand-in for the image-picker library's entry point (the library is not served), under the name
// the callers use: a builder of the picker's options whose last call opens the picker for
// request code 100 (ImagePickerActivity: the device's own picker); the picked images come back under
// "ImagePickerImages". Options the device's picker has no use for (titles, folder mode, camera ...) are taken and not used.
package e.l.a.k.c;

import android.app.Activity;
import android.content.Intent;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

public class c_2 {
    public static final int REQUEST_CODE = 100;
    public static final String EXTRA_IMAGES = "ImagePickerImages";

    public static c_3 a(Activity activity) {
        return new c_3(activity);
    }

    public static class c_3 {
        private final Activity activity;
        private boolean multiple;
        private int maxSize = 1;

        c_3(Activity activity) {
            this.activity = activity;
        }

        public c_3 a(boolean value) {
            return this;
        }

        public c_3 b(boolean value) {
            return this;
        }

        public c_3 c(String text) {
            return this;
        }

        public c_3 d(boolean value) {
            return this;
        }

        public c_3 e(String text) {
            return this;
        }

        public c_3 f(String text) {
            return this;
        }

        public c_3 g(boolean value) {
            return this;
        }

        /** How many images may be chosen in multiple mode. */
        public c_3 h(int max) {
            maxSize = max;
            return this;
        }

        /** Multiple mode: several images up to h(max); otherwise a tap hands one back. */
        public c_3 i(boolean value) {
            multiple = value;
            return this;
        }

        public c_3 j(String text) {
            return this;
        }

        public c_3 k(boolean value) {
            return this;
        }

        /** Opens the picker. */
        public void l() {
            Intent intent = new Intent(activity, ImagePickerActivity.class)
                    .putExtra(ImagePicker.EXTRA_MAX_SIZE, multiple ? maxSize : 1);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
