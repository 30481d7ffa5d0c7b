/*
 * Connects an OnBoardMPinFragment to its inflated sheet layout. The constructor fills the
 * fragment's five view fields by id, checking the type of each view, and routes taps on the skip
 * view to onSkip through a listener that drops rapid repeat clicks. unbind clears those fields and
 * the listener, and it may run only once.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.telmefen.imuthoot.R;

public class OnBoardMPinFragment_ViewBinding implements Unbinder {
  public OnBoardMPinFragment target;

  /**
   * Kept only so unbind can remove its listener; the fragment has no field for this view.
   */
  public View skipView;

  @UiThread
  public OnBoardMPinFragment_ViewBinding(final OnBoardMPinFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or a view of the wrong type, throws here with the field name in the message.
    target.pinBack = Utils.findRequiredViewAsType(source, R.id.mpin_back_iv, "field 'pinBack'", ImageView.class);
    target.pinHeader = Utils.findRequiredViewAsType(source, R.id.mpin_header_tv, "field 'pinHeader'", TextView.class);
    target.pinLockView = Utils.findRequiredViewAsType(source, R.id.pin_lock_view, "field 'pinLockView'", PinLockView.class);
    target.indicatorDots = Utils.findRequiredViewAsType(source, R.id.indicator_dots, "field 'indicatorDots'", IndicatorDots.class);
    target.proceedButton = Utils.findRequiredViewAsType(source, R.id.mpin_continue, "field 'proceedButton'", Button.class);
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
    OnBoardMPinFragment target = this.target;
    // Calling unbind twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinBack = null;
    target.pinHeader = null;
    target.pinLockView = null;
    target.indicatorDots = null;
    target.proceedButton = null;

    // Removing the listener stops taps that arrive after unbinding from reaching the released
    // fragment.
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
