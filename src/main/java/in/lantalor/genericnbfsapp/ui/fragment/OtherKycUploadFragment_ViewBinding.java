/*
 * Binds OtherKycUploadFragment to its inflated layout. The constructor looks up the container and
 * the spinner by ID and assigns them to the fragment. It also routes clicks on the upload text and
 * upload image to onViewClicked through debouncing listeners, which drop rapid repeat clicks. The
 * two clickable views are kept so unbind can detach their listeners.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class OtherKycUploadFragment_ViewBinding implements Unbinder {
  public OtherKycUploadFragment target;

  public View uploadTextView;

  public View uploadImageView;

  public OtherKycUploadFragment_ViewBinding(final OtherKycUploadFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent from source or the view has another type,
    // naming the field in its message.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.spinnerOtherKyc = Utils.findRequiredViewAsType(source, R.id.spinner_other_kyc, "field 'spinnerOtherKyc'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_image, "method 'onViewClicked'");
    uploadTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_upload_img, "method 'onViewClicked'");
    uploadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherKycUploadFragment target = this.target;
    // A second unbind throws instead of doing nothing. Otherwise it nulls the fragment's fields
    // and the stored views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.spinnerOtherKyc = null;

    uploadTextView.setOnClickListener(null);
    uploadTextView = null;
    uploadImageView.setOnClickListener(null);
    uploadImageView = null;
  }
}
