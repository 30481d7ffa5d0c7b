/*
 * Connects PanUpdateActivity's annotated fields to views looked up by id in a source view, and
 * routes clicks on the submit button to the activity's onClick. The constructor fills the fields;
 * unbind clears them and the listener, and can run only once per binding.
 */
package in.lantalor.genericnbfsapp.ui.activity.panupdate;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

public class PanUpdateActivity_ViewBinding implements Unbinder {
  public PanUpdateActivity target;

  public View btSubmitView;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here with an exception
   * that names the field.
   */
  public PanUpdateActivity_ViewBinding(final PanUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPanNumber = Utils.findRequiredViewAsType(source, R.id.et_pan_number, "field 'etPanNumber'", EditText.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TypefacedTextView.class);
    target.cvContainer = Utils.findRequiredViewAsType(source, R.id.cv_container, "field 'cvContainer'", CardView.class);
    // The submit view is looked up once, used for both the field and the click listener, and kept
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", AppCompatButton.class);
    btSubmitView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // does not send two OTP requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PanUpdateActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPanNumber = null;
    target.tvStatus = null;
    target.cvContainer = null;
    target.btSubmit = null;
    target.contentFrame = null;

    // Removing the listener stops the view from keeping a reference to the activity after unbind.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
