/*
 * ButterKnife binder for the message sheet. It fills the title and message fields and registers
 * debounced click listeners on the back view and the ok button, which call onClose and onOk on the
 * fragment. unbind nulls the text fields and removes both listeners.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class VasMessageFragment_ViewBinding implements Unbinder {
  public VasMessageFragment target;

  /**
   * The back and ok views have no fragment fields, so the binder keeps them itself in order to
   * detach their listeners in unbind.
   */
  public View backView;

  public View okView;

  @UiThread
  public VasMessageFragment_ViewBinding(final VasMessageFragment target, View source) {
    this.target = target;
    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    // The error message names only the method, because this view is bound solely for its click
    // handler.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClose'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The target is read from the binder at click time, not captured when the binder is built.
        VasMessageFragment_ViewBinding.this.target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOk'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        VasMessageFragment_ViewBinding.this.target.onOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VasMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.messageTv = null;

    backView.setOnClickListener(null);
    backView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
