/*
 * Binds the pattern lock, header text, switch layout, switch label and forgot link of a
 * LoginPatternFragment to their views by id, and sets those fields back to null on unbind. The
 * constructor must run against the inflated layout before the fragment uses those fields, and
 * unbind may run only once.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.patternlockview.PatternLockView;
import com.telmefen.imuthoot.R;

public class LoginPatternFragment_ViewBinding implements Unbinder {
  public LoginPatternFragment target;

  public LoginPatternFragment_ViewBinding(LoginPatternFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at this point, with
    // the field named in the message.
    target.mPatternLockView = Utils.findRequiredViewAsType(source, R.id.pattern_lock_view, "field 'mPatternLockView'", PatternLockView.class);
    target.patternHeader = Utils.findRequiredViewAsType(source, R.id.pattern_header_tv, "field 'patternHeader'", TextView.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switchLayout'", LinearLayout.class);
    target.sTextView = Utils.findRequiredViewAsType(source, R.id.switch_tv, "field 'sTextView'", TextView.class);
    target.forgotTextView = Utils.findRequiredViewAsType(source, R.id.forgot_view, "field 'forgotTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginPatternFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail on the check above.
    this.target = null;

    target.mPatternLockView = null;
    target.patternHeader = null;
    target.switchLayout = null;
    target.sTextView = null;
    target.forgotTextView = null;
  }
}
