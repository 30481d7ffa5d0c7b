/*
 * Shows one offer as a list row. The item carries a VasOffers record plus category and location
 * strings, and the ViewHolder fills in the store name, category and location text and loads the
 * store logo through Glide as a circular image. The setters return the item for chaining and must
 * run before binding, since bindView reads all three fields. The logo arrives as a Base64 string
 * inside the offer. If decoding or starting the load throws, a placeholder drawable is rasterised
 * and sent through the same Glide path so it is rounded the same way.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import in.lantalor.genericnbfsapp.data.model.VasOffers;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class VasItem extends  AbstractItem<VasItem, VasItem.ViewHolder> {

    public VasOffers offers;
    public String category;
    public String location;

    public VasItem setCategory(String category) {
        this.category = category;
        return this;
    }

    public VasItem setLocation(String location) {
        this.location = location;
        return this;
    }

    public VasItem setOffers(VasOffers offers) {
        this.offers = offers;
        return this;
    }

    /**
     * Static accessor that takes the item; bindView uses it for the fallback location.
     */
    public static String getLocation(VasItem item) {
        return item.location;
    }

    // item type id
    @Override
    public int getType() {
        return R.id.vas_id;
    }

    // layout resource of the item
    @Override
    public int getLayoutRes() {
        return R.layout.vas_item;
    }

    // creates the view holder for the given view
    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<VasItem>{

        @BindView(R.id.store_logo_iv)
        public ImageView storeLogo;

        @BindView(R.id.store_name_tv)
        public TextView storeName;

        @BindView(R.id.category_name_tv)
        public TextView categoryName;

        @BindView(R.id.category_location_tv)
        public TextView categoryLocation;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // called when the item is unbound from the views
        @Override
        public void unbindView(VasItem vasItem) {
        }

        // binds the item to the views; the store logo is drawn round, falling back to a placeholder
        @Override
        public void bindView(final VasItem item, List<Object> payloads) {
            // The item view's context serves Glide.with and also supplies the resources for
            // rounding and for the placeholder.
            Context context = itemView.getContext();
            storeName.setText(item.offers.merchant_display_name);
            categoryName.setText(item.category);
            // The offer's landmark takes precedence. The item's own location is shown only when
            // landmark is null, so an empty landmark string still wins.
            if (item.offers.landmark != null) {
                categoryLocation.setText(item.offers.landmark);
            } else {
                categoryLocation.setText(getLocation(item));
            }
            try{
                // Invalid Base64 makes decode throw IllegalArgumentException, which sends control
                // to the placeholder branch below.
                byte[] b = Base64.decode(item.offers.logo_image, Base64.DEFAULT);
                com.bumptech.glide.Glide.with(context)
                        .asBitmap()
                        .load(b)
                        .apply(new RequestOptions()
                                .centerCrop())
                        .into(new BitmapImageViewTarget(storeLogo) {
                            @Override
                            public void setResource(Bitmap b) {
                                RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(context.getResources(), b);
                                rounded.setCircular(true);
                                storeLogo.setImageDrawable(rounded);
                            }
                        });
            } catch (Exception ex) {
                // Placeholder path: the drawable is drawn onto an ARGB_8888 bitmap of its
                // intrinsic size, encoded as PNG bytes, and loaded like a logo. It therefore gets
                // the same centre crop and circular rounding.
                Drawable d = context.getResources().getDrawable(R.drawable.ic_coupon_khazha_placeholder);
                try{
                    Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // The bounds must match the canvas; otherwise the drawable draws within
                    // whatever bounds it had before, which may be empty.
                    d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    d.draw(canvas);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100 /*ignored for PNG*/, stream);
                    byte[] byteArray = stream.toByteArray();
                    com.bumptech.glide.Glide.with(context)
                            .asBitmap()
                            .load(byteArray)
                            .apply(new RequestOptions()
                                    .centerCrop())
                            .into(new BitmapImageViewTarget(storeLogo) {
                                @Override
                                public void setResource(Bitmap b) {
                                    RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(context.getResources(), b);
                                    rounded.setCircular(true);
                                    storeLogo.setImageDrawable(rounded);
                                }
                            });
                } catch (OutOfMemoryError ignored) {}
            }
        }
    }

}
