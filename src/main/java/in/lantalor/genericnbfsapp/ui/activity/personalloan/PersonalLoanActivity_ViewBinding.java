/*
 * Connects the personal loan screen's toolbar, three step circles and three step texts to
 * PersonalLoanActivity's fields; unbind nulls them again and may run only once.
 */
package in.lantalor.genericnbfsapp.ui.activity.personalloan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class PersonalLoanActivity_ViewBinding implements Unbinder {
  public PersonalLoanActivity target;

  /**
   * Every lookup is required, so a missing id or a wrong widget type throws an exception quoting
   * the field text given here.
   */
  public PersonalLoanActivity_ViewBinding(PersonalLoanActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'view1'", ImageView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'view2'", ImageView.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view_3, "field 'view3'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalLoanActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields sees null.
    target.toolbar = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
  }
}
