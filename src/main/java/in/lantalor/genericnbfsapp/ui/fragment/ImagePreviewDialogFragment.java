/*
 * Shows an image passed as bytes in a dialog sized to the full screen width and half its height.
 * onCreateView inflates the layout, titles the dialog, binds previewImage and, if the
 * "image_bitmap" argument holds a byte array, has Glide decode it into that view. onStart applies
 * the window size, and onDismiss notifies an optional listener.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.fragment.app.DialogFragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.bumptech.glide.Glide;

public class ImagePreviewDialogFragment extends DialogFragment {
    @BindView(R.id.preview_image)
    public AppCompatImageView previewImage;

    /**
     * Optional; it is called after the dialog is dismissed and skipped when null.
     */
    public DismissListener dismissListener;

    public ImagePreviewDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_image_preview, container, false);
        getDialog().setTitle(R.string.image_preview_title);
        ButterKnife.bind(this, root);

        // With no arguments, or with no bytes under "image_bitmap", the dialog opens with an empty
        // image view.
        if (getArguments() != null) {
            byte[] byteArray = getArguments().getByteArray("image_bitmap");
            if (byteArray != null)
                Glide.with(getActivity())
                        .asBitmap()
                        .load(byteArray)
                        .into(previewImage);
        }

        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null)
            dismissListener.onDismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null)
            return;

        Window window = getDialog().getWindow();
        // On a 1080x1920 display the window becomes 1080 wide and 960 high; integer division
        // rounds an odd height down.
        int dialogHeight = getDisplaySize().y / 2;
        int dialogWidth = getDisplaySize().x;
        if (window != null)
            window.setLayout(dialogWidth, dialogHeight);
    }

    public final Point getDisplaySize() {
        // Reads the default display's size through the activity's WindowManager, so the fragment
        // must be attached to an activity when this runs.
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
