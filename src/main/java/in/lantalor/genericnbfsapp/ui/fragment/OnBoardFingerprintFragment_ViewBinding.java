/*
 * Connects an OnBoardFingerprintFragment to its inflated layout: the constructor looks up the back
 * image and the message text into the fragment's fields and routes taps on the skip view to
 * onSkip, and unbind undoes all of it. Construction must come first, and unbind may run only once.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class OnBoardFingerprintFragment_ViewBinding implements Unbinder {
  public OnBoardFingerprintFragment target;

  /**
   * Held only so unbind can remove the click listener later; the fragment has no field for this
   * view.
   */
  public View skipView;

  @UiThread
  public OnBoardFingerprintFragment_ViewBinding(final OnBoardFingerprintFragment target,
                                                View source) {
    this.target = target;

    View view;
    target.fingerprintBack = Utils.findRequiredViewAsType(source, R.id.fingerprint_back_iv,
        "field 'fingerprintBack'", ImageView.class);
    target.fingerpeintMessage = Utils.findRequiredViewAsType(source, R.id.fingerprint_message_tv,
        "field 'fingerpeintMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skip_view, "method 'onSkip'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnBoardFingerprintFragment target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fingerprintBack = null;
    target.fingerpeintMessage = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
