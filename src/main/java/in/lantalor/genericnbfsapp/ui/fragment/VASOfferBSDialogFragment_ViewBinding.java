/*
 * ButterKnife binder for the offer sheet. Its constructor finds each required view in the inflated
 * sheet, assigns it to the matching fragment field, and sets a debounced click listener on the
 * coupon button that calls generateCoupon. unbind clears the stored target first, so a second call
 * throws, then nulls every view field and removes the listener.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class VASOfferBSDialogFragment_ViewBinding implements Unbinder {
  public VASOfferBSDialogFragment target;

  /**
   * The binder keeps this view so that unbind can remove the click listener from the same button
   * it was set on.
   */
  public View generateCouponView;

  @UiThread
  public VASOfferBSDialogFragment_ViewBinding(final VASOfferBSDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing from the layout or the view has another
    // type, and the error message names the field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.offer_logo, "field 'imageView'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeName'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address_tv, "field 'storeAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.offers_rv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.generate_coupon_btn, "field 'generateCoupon' and method 'generateCoupon'");
    target.generateCoupon = Utils.castView(view, R.id.generate_coupon_btn, "field 'generateCoupon'", Button.class);
    generateCouponView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call generateCoupon twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.generateCoupon();
      }
    });
    target.creativeImageView = Utils.findRequiredViewAsType(source, R.id.creative_iv, "field 'creativeImageView'", ImageView.class);
    target.logoLayout = Utils.findRequiredViewAsType(source, R.id.logo_layout, "field 'logoLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VASOfferBSDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.storeName = null;
    target.storeAddress = null;
    target.recyclerView = null;
    target.generateCoupon = null;
    target.creativeImageView = null;
    target.logoLayout = null;

    generateCouponView.setOnClickListener(null);
    generateCouponView = null;
  }
}
