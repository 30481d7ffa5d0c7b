/*
 * Attaches the points text, the two floating action buttons and the redeem button of a
 * UserLoyaltyPointFragment by id lookups in the inflated layout, and nulls those fields in unbind.
 * Every lookup is required and checks the view's class, so a missing id or a view of another class
 * fails when the binding is built. A second unbind throws.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telmefen.imuthoot.R;

public class UserLoyaltyPointFragment_ViewBinding implements Unbinder {
  public UserLoyaltyPointFragment target;

  public UserLoyaltyPointFragment_ViewBinding(UserLoyaltyPointFragment target, View source) {
    this.target = target;

    target.loyaltyPointsTV = Utils.findRequiredViewAsType(source, R.id.loyalty_points, "field 'loyaltyPointsTV'", TextView.class);
    target.shareViaFbButton = Utils.findRequiredViewAsType(source, R.id.share_via_fb_button, "field 'shareViaFbButton'", FloatingActionButton.class);
    target.addPointsButton = Utils.findRequiredViewAsType(source, R.id.add_points_button, "field 'addPointsButton'", FloatingActionButton.class);
    target.redeemPointsButton = Utils.findRequiredViewAsType(source, R.id.redeem_button, "field 'redeemPointsButton'", Button.class);
  }

  @Override
  public void unbind() {
    UserLoyaltyPointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, calls such as setUser that write the points text would find a null view.
    target.loyaltyPointsTV = null;
    target.shareViaFbButton = null;
    target.addPointsButton = null;
    target.redeemPointsButton = null;
  }
}
