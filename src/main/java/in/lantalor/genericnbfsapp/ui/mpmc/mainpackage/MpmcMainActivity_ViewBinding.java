/*
 * Finds the required mainContainer frame layout in the given view and assigns it to the activity's
 * container field; unbind clears that field and throws if called twice.
 */
package in.lantalor.genericnbfsapp.ui.mpmc.mainpackage;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class MpmcMainActivity_ViewBinding implements Unbinder {
  public MpmcMainActivity target;

  public MpmcMainActivity_ViewBinding(MpmcMainActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MpmcMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
