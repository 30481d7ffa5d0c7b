/*
 * Fills RedeemLoyaltyPointsDialogFragment's branch, shop and cancel view fields from a source view
 * by id, and nulls them again on unbind. It sets no click listeners; the fragment attaches those
 * itself in onCreateView.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class RedeemLoyaltyPointsDialogFragment_ViewBinding implements Unbinder {
  public RedeemLoyaltyPointsDialogFragment target;

  public RedeemLoyaltyPointsDialogFragment_ViewBinding(RedeemLoyaltyPointsDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view isn't of the given class, and the
    // message names the field.
    target.redeemFromBranchTV = Utils.findRequiredViewAsType(source, R.id.redeem_from_branch_tv, "field 'redeemFromBranchTV'", TextView.class);
    target.redeemFromShopTv = Utils.findRequiredViewAsType(source, R.id.redeem_from_shop_tv, "field 'redeemFromShopTv'", TextView.class);
    target.redeemCancelBtn = Utils.findRequiredViewAsType(source, R.id.redeem_cancel_button, "field 'redeemCancelBtn'", Button.class);
  }

  @Override
  public void unbind() {
    RedeemLoyaltyPointsDialogFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redeemFromBranchTV = null;
    target.redeemFromShopTv = null;
    target.redeemCancelBtn = null;
  }
}
