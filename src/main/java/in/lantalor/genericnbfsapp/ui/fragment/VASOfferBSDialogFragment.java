/*
 * Shows one store's value-added offer in a bottom sheet that is held fully expanded, built from
 * the Parceler-wrapped "offer" argument and, when the "is_creative" flag is set, a
 * "creative_image" list. onCreateDialog adds a show listener that locks the sheet open.
 * setupDialog inflates the layout, binds the views with ButterKnife, fills in the store name,
 * address and logo, and streams each offer description into the list adapter through RxJava. The
 * coupon button only forwards to a listener that is set from outside through setListener.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.nbfs.core.util.LoanCallback;

import in.lantalor.genericnbfsapp.data.model.VasCreativeImage;
import in.lantalor.genericnbfsapp.data.model.VasOffers;
import in.lantalor.genericnbfsapp.ui.adapter.VasStoreOfferItem;

import java.util.List;

public class VASOfferBSDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.offer_logo)
    public ImageView imageView;

    @BindView(R.id.store_name_tv)
    public TextView storeName;

    @BindView(R.id.store_address_tv)
    public TextView storeAddress;

    @BindView(R.id.offers_rv)
    public RecyclerView recyclerView;

    @BindView(R.id.generate_coupon_btn)
    public Button generateCoupon;

    @BindView(R.id.creative_iv)
    public ImageView creativeImageView;

    @BindView(R.id.logo_layout)
    public LinearLayout logoLayout;

    /**
     * The adapter is created with the fragment, so the items added by the offer stream go into the
     * same adapter the RecyclerView is given.
     */
    public com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<VasStoreOfferItem> adapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();

    public void setListener(GenerateCouponListener listener) {
        this.listener = listener;
    }

    /**
     * This may stay null; a button click is then ignored.
     */
    public GenerateCouponListener listener;

    @OnClick(R.id.generate_coupon_btn)
    public void generateCoupon() {
        if(listener != null) {
            listener.onCouponRequested();
        }
    }

    /**
     * The caller implements this to react when the user asks for a coupon; the fragment does
     * nothing else on that click.
     */
    public interface GenerateCouponListener {
        void onCouponRequested();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The sheet container exists only once the dialog is shown, so expansion waits for the
        // show listener instead of running right after creation.
        dialog.setOnShowListener(dialog1 -> {
            expandBottomSheet(dialog1);
        });
        return dialog;
    }

    /**
     * Finds the Material sheet container by its library id and expands it, then sets expanded
     * again on every state change and every slide event, so a drag cannot leave it collapsed or
     * hidden.
     */
    private void expandBottomSheet(DialogInterface dialog) {
        FrameLayout bottomSheet = ((BottomSheetDialog)dialog).findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        // Keep the sheet locked in the expanded state.
        BottomSheetBehavior.from(bottomSheet).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The layout is inflated without a parent and set as the dialog content, and the binding
        // must follow so that every view field used below is non-null.
        View contentView = View.inflate(getContext(), R.layout.vas_offer_bottom_sheet, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);

        View parent = (View) contentView.getParent();
        // The sheet container around the content is made transparent, so only the inflated
        // layout's own background shows.
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // getArguments() must be non-null here; a missing "is_creative" key counts as false and
        // keeps the logo layout visible.
        if (getArguments().getBoolean("is_creative", false)) {
            logoLayout.setVisibility(View.GONE);

            List<VasCreativeImage> creativeImages = org.parceler.Parcels.unwrap(getArguments().getParcelable("creative_image"));
            // Only the first creative image is shown; a null or empty list leaves the creative
            // view as the layout declares it.
            if (creativeImages != null && creativeImages.size() > 0) {
                creativeImageView.setVisibility(View.VISIBLE);
                try {
                    // Flag 0 is Base64.DEFAULT; malformed input makes decode throw, and the catch
                    // below then hides the creative view.
                    byte[] mybyte = Base64.decode(creativeImages.get(0).creative_img, 0);

                    Glide.with(this)
                            .asBitmap()
                            .load(mybyte)
                            .apply(new RequestOptions().centerCrop())
                            .into(creativeImageView);

                } catch (Exception e) {
                    creativeImageView.setVisibility(View.GONE);
                }
            }
        }

        // The "offer" argument is required, because its fields are read below without a null
        // check.
        VasOffers vasOffers = org.parceler.Parcels.unwrap(getArguments().getParcelable("offer"));

        storeName.setText(vasOffers.merchant_display_name);
        // Without an address, the address view keeps the visibility the layout gives it.
        if (vasOffers.address != null) {
            storeAddress.setVisibility(View.VISIBLE);
            storeAddress.setText(vasOffers.address);
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Observable.just rejects null, so offers must be a list; each entry becomes one
        // VasStoreOfferItem that holds its description. Because observeOn comes before
        // flatMapIterable and map, the mapping and the adapter adds run on the main thread, in
        // list order.
        io.reactivex.Observable.just(vasOffers.offers)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMapIterable(list -> list)
                .map(offer -> {
                    VasStoreOfferItem storeOfferItem = new VasStoreOfferItem();
                    storeOfferItem.setOffer(offer.offer_description);
                    return storeOfferItem;
                })
                .subscribe(new LoanCallback<VasStoreOfferItem>() {

                    @Override
                    public void onNext(VasStoreOfferItem value) {
                        super.onNext(value);
                        adapter.add(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

        try {
            // The logo comes as Base64 text. If decoding throws, the catch loads the ic_photo
            // drawable instead. Both paths override setResource to wrap the bitmap in a circular
            // RoundedBitmapDrawable, so the logo is drawn as a circle either way.
            byte[] mybyte = Base64.decode(vasOffers.logo_image, 0);
            Glide.with(VASOfferBSDialogFragment.this).asBitmap().load(mybyte).apply(new RequestOptions().centerCrop()).into(new BitmapImageViewTarget(imageView) {
                @Override
                public void setResource(Bitmap resource) {
                    androidx.core.graphics.drawable.RoundedBitmapDrawable roundedDrawable =
                            androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(getResources(), resource);
                    roundedDrawable.setCircular(true);
                    imageView.setImageDrawable(roundedDrawable);
                }
            });
        } catch (Exception e) {
            Glide.with(VASOfferBSDialogFragment.this).asBitmap().load(R.drawable.ic_photo).apply(new RequestOptions().centerCrop()).into(new BitmapImageViewTarget(imageView) {
                @Override
                public void setResource(Bitmap resource) {
                    androidx.core.graphics.drawable.RoundedBitmapDrawable roundedDrawable =
                            androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(getResources(), resource);
                    roundedDrawable.setCircular(true);
                    imageView.setImageDrawable(roundedDrawable);
                }
            });
        }
    }
}
