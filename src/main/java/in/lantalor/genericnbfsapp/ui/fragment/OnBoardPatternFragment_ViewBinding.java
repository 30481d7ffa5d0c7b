/*
 * Connects an OnBoardPatternFragment to its inflated sheet layout. The constructor fills the
 * fragment's four view fields by id, checking the type of each view, and routes taps on the skip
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

import com.andrognito.patternlockview.PatternLockView;
import com.telmefen.imuthoot.R;

public class OnBoardPatternFragment_ViewBinding implements Unbinder {
  public OnBoardPatternFragment target;

  /**
   * Held only so unbind can detach its listener; the fragment keeps no field for this view.
   */
  public View skipView;

  @UiThread
  public OnBoardPatternFragment_ViewBinding(final OnBoardPatternFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.patternHeader = Utils.findRequiredViewAsType(source, R.id.pattern_header_tv, "field 'patternHeader'", TextView.class);
    target.patternBack = Utils.findRequiredViewAsType(source, R.id.patter_back_iv, "field 'patternBack'", ImageView.class);
    target.patternLockView = Utils.findRequiredViewAsType(source, R.id.pattern_lock_view, "field 'patternLockView'", PatternLockView.class);
    target.proceedButton = Utils.findRequiredViewAsType(source, R.id.pattern_continue, "field 'proceedButton'", Button.class);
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
    OnBoardPatternFragment target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patternHeader = null;
    target.patternBack = null;
    target.patternLockView = null;
    target.proceedButton = null;

    // Detaching the listener keeps late taps from calling onSkip on a fragment whose views are
    // gone.
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
