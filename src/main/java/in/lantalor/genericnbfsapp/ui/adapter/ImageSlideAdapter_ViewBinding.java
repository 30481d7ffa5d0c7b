/*
 * Binds the adapter's imageView field to the image_display view inside a given root, throwing if
 * that view is absent or is not an ImageView, and nulls the field on unbind. The adapter binds
 * once per inflated page, so each new binding replaces the field set for the previous page.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class ImageSlideAdapter_ViewBinding implements Unbinder {
  public ImageSlideAdapter target;

  public ImageSlideAdapter_ViewBinding(ImageSlideAdapter target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_display, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageSlideAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
