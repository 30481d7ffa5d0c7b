/*
 * Connects AppointmentActivity's toolbar field to its view and clears it on unbind, which throws
 * if it is called a second time.
 */
package in.lantalor.genericnbfsapp.ui.activity.appointment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class AppointmentActivity_ViewBinding implements Unbinder {
  public AppointmentActivity target;

  public AppointmentActivity_ViewBinding(AppointmentActivity target, View source) {
    this.target = target;

    // Throws at once if the layout has no toolbar view of type Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
