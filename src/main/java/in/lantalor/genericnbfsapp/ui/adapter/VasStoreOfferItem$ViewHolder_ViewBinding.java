/*
 * Looks up the offer TextView in an inflated VasStoreOfferItem row and stores it on the holder;
 * unbind drops both the holder and the view reference, and a second unbind throws
 * IllegalStateException.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class VasStoreOfferItem$ViewHolder_ViewBinding implements Unbinder {
  public VasStoreOfferItem.ViewHolder target;

  public VasStoreOfferItem$ViewHolder_ViewBinding(VasStoreOfferItem.ViewHolder target,
      View source) {
    this.target = target;

    target.offer = Utils.findRequiredViewAsType(source, R.id.offer_tv, "field 'offer'", TextView.class);
  }

  @Override
  public void unbind() {
    VasStoreOfferItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offer = null;
  }
}
