/*
 * Binds the title and message TextViews of ApiResponseMessageDialogFragment and routes clicks
 * through debouncing listeners: the back view calls onClose and the OK button calls onOk. Both
 * clickable views are kept so unbind can detach their listeners before dropping all references; a
 * second unbind throws IllegalStateException.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class ApiResponseMessageDialogFragment_ViewBinding implements Unbinder {
  public ApiResponseMessageDialogFragment target;

  public View backView;

  public View okButton;

  public ApiResponseMessageDialogFragment_ViewBinding(final ApiResponseMessageDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    // Required lookup: a layout without back_view fails here with an exception that names onClose.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClose'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOk'");
    okButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOk();
      }
    });
  }

  @Override
  public void unbind() {
    ApiResponseMessageDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.messageTv = null;

    // Listeners are cleared so the views no longer call into the fragment after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    okButton.setOnClickListener(null);
    okButton = null;
  }
}
