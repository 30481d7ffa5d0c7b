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

import e.d.a.c_2;
import e.d.a.s.f_2;
import e.d.a.s.j.b_2;

import app.core.shared.util.LoanCallback;

import in.lantalor.genericnbfsapp.data.model.VasCreativeImage;
import in.lantalor.genericnbfsapp.data.model.VasOffers;
import in.lantalor.genericnbfsapp.ui.adapter.VasStoreOfferItem;

import java.util.List;

/**
 * Bottom sheet for one merchant's offers, with an optional creative image. Coupon requests go to a
 * listener. Needs the argument "offer"; "is_creative" and "creative_image" are optional.
 */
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

    public e.k.a.u.a.a_2<VasStoreOfferItem> adapter = new e.k.a.u.a.a_2<>();

    public void setListener(GenerateCouponListener listener) {
        this.listener = listener;
    }

    public GenerateCouponListener listener;

    /**
     * A tap before setListener is called is dropped, not an error.
     */
    @OnClick(R.id.generate_coupon_btn)
    public void generateCoupon() {
        if(listener != null) {
            listener.onCouponRequested();
        }
    }

    public interface GenerateCouponListener {
        void onCouponRequested();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The sheet view is only reachable once the dialog is shown, so expanding waits for the
        // show listener.
        dialog.setOnShowListener(dialog1 -> {
            expandBottomSheet(dialog1);
        });
        return dialog;
    }

    /**
     * The dialog must be a BottomSheetDialog whose layout has design_bottom_sheet; anything else
     * fails the cast.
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
                // Forcing the expanded state on every slide as well means a drag can never
                // collapse or hide the sheet.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    /**
     * The content is built here, not in onCreateView. The views are bound to the inflated content
     * before any field below is used.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.vas_offer_bottom_sheet, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);

        // The parent is the sheet container; making its background transparent leaves only the
        // content layout's own background visible.
        View parent = (View) contentView.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Arguments must be set; a fragment created without them throws here.
        if (getArguments().getBoolean("is_creative", false)) {
            logoLayout.setVisibility(View.GONE);

            // Only the first creative image is used. A null or empty list leaves the creative view
            // at its layout default.
            List<VasCreativeImage> creativeImages = o.c.e_2.a(getArguments().getParcelable("creative_image"));
            if (creativeImages != null && creativeImages.size() > 0) {
                creativeImageView.setVisibility(View.VISIBLE);
                try {
                    // Flag 0 is Base64.DEFAULT. If decoding or loading fails, the creative view is
                    // hidden rather than left empty.
                    byte[] mybyte = Base64.decode(creativeImages.get(0).creative_img, 0);

                    c_2.u(this)
                            .f()
                            .G0(mybyte)
                            .b(new f_2().d())
                            .A0(creativeImageView);

                } catch (Exception e) {
                    creativeImageView.setVisibility(View.GONE);
                }
            }
        }

        // "offer" is required; if it is missing, the first field access below fails.
        VasOffers vasOffers = o.c.e_2.a(getArguments().getParcelable("offer"));

        storeName.setText(vasOffers.merchant_display_name);
        // With no address, the address view keeps its layout default visibility.
        if (vasOffers.address != null) {
            storeAddress.setVisibility(View.VISIBLE);
            storeAddress.setText(vasOffers.address);
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new a.u.e.c_2());
        recyclerView.setAdapter(adapter);

        // Each offer becomes one row holding only its description. Rows are appended to the
        // adapter one at a time as they arrive.
        i.b.e_2.A(vasOffers.offers)
                .N(i.b.t.a_2.b())
                .D(i.b.m.c.a_2.a())
                .w(list -> list)
                .B(offer -> {
                    VasStoreOfferItem storeOfferItem = new VasStoreOfferItem();
                    storeOfferItem.setOffer(offer.offer_description);
                    return storeOfferItem;
                })
                .b(new LoanCallback<VasStoreOfferItem>() {

                    @Override
                    public void onNext(VasStoreOfferItem value) {
                        super.onNext(value);
                        adapter.k0(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

        // If the logo fails to decode, the ic_photo drawable is shown instead, drawn the same way.
        try {
            byte[] mybyte = Base64.decode(vasOffers.logo_image, 0);
            c_2.u(VASOfferBSDialogFragment.this).f().G0(mybyte).b(new f_2().d()).x0(new b_2(imageView) {
                @Override
                public void p(Bitmap resource) {
                    a.i.g.o.c_2 roundedDrawable =
                            a.i.g.o.d_2.a(getResources(), resource);
                    roundedDrawable.e(true);
                    imageView.setImageDrawable(roundedDrawable);
                }
            });
        } catch (Exception e) {
            c_2.u(VASOfferBSDialogFragment.this).f().D0(R.drawable.ic_photo).b(new f_2().d()).x0(new b_2(imageView) {
                @Override
                public void p(Bitmap resource) {
                    a.i.g.o.c_2 roundedDrawable =
                            a.i.g.o.d_2.a(getResources(), resource);
                    roundedDrawable.e(true);
                    imageView.setImageDrawable(roundedDrawable);
                }
            });
        }
    }
}
