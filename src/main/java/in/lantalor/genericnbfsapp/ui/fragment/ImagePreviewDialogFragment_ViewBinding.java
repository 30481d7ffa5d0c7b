/*
 * Assigns the preview image view from the inflated layout to ImagePreviewDialogFragment and clears
 * it again on unbind.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class ImagePreviewDialogFragment_ViewBinding implements Unbinder {
    public ImagePreviewDialogFragment target;

    public ImagePreviewDialogFragment_ViewBinding(ImagePreviewDialogFragment target, View source) {
        this.target = target;

        target.previewImage = Utils.findRequiredViewAsType(source, R.id.preview_image, "field 'previewImage'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        ImagePreviewDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.previewImage = null;
    }
}
