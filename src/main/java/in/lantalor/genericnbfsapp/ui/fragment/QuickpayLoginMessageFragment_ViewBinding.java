/*
 * Connects QuickpayLoginMessageFragment to its layout. It fills the title and message text fields
 * and routes taps on the back, login and register views to onClose, onLogin and onRegister. These
 * go through debouncing listeners that drop rapid repeat taps. The three clickable views are kept
 * so unbind can remove their listeners.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class QuickpayLoginMessageFragment_ViewBinding implements Unbinder {
  public QuickpayLoginMessageFragment target;

  public View backView;

  public View loginView;

  public View registerView;

  public QuickpayLoginMessageFragment_ViewBinding(final QuickpayLoginMessageFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    // findRequiredView throws if the id is missing from the source view, and the message names the
    // method the view was meant for.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClose'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button, "method 'onRegister'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
  }

  @Override
  public void unbind() {
    QuickpayLoginMessageFragment target = this.target;
    // Single use: the target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.messageTv = null;

    // Removing the click listeners stops the anonymous listeners, which hold the target, from
    // calling into it after unbind.
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
