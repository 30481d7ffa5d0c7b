/*
 * Expands one payment option's row when it is tapped. The gateway type picks what to show: a fee
 * table (TransactionItems) for the card and net-banking gateways, or a two-line note for the UPI
 * ones. The details container is emptied and refilled, and the arrow is swapped for the toggle.
 * GatewayRowToggleListener undoes that swap with the same views.
 */
package uicallbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmefen.imuthoot.data.api.response.GatewayCharges;
import com.telmefen.imuthoot.data.api.response.TransactionItems;
import com.telmefen.imuthoot.ui.PaymentGatewayFragment;

/**
 * Unfolds a payment option's charges: the fee table of a card/net-banking gateway, or the two notes of a
 * UPI one (UPI, Google Pay, Yes Bank UPI).
 */
public final class GatewayRowListener implements View.OnClickListener {
    /**
     * The switch matches type case-sensitively, for example "UPI" but "gpay". A null type throws
     * NullPointerException at the switch.
     */
    public final String type;
    public final GatewayCharges charges;
    public final PaymentGatewayFragment fragment;
    public final LinearLayout details;
    public final View chargesView;
    public final ImageView arrow;
    public final ImageView toggle;

    public GatewayRowListener(String type, GatewayCharges charges, PaymentGatewayFragment fragment, LinearLayout details,
            View chargesView, ImageView arrow, ImageView toggle) {
        this.type = type;
        this.charges = charges;
        this.fragment = fragment;
        this.details = details;
        this.chargesView = chargesView;
        this.arrow = arrow;
        this.toggle = toggle;
    }

    @Override
    public void onClick(View view) {
        TransactionItems items = null;
        String note = null;
        // Card gateways set items and UPI gateways set note. An unknown type sets neither, so only
        // the visibility changes below take effect.
        switch (type) {
            case "techprocess":
                items = charges.getTechProcess();
                break;
            case "paytm":
                items = charges.getPayTm();
                break;
            case "razorpay":
                items = charges.getRazorpay();
                break;
            case "hdfcsmart":
                items = charges.getHdfcsmart();
                break;
            case "UPI":
                if (charges.getUPI() != null) {
                    // The note joins the two messages on separate lines, and is set only when that
                    // gateway's charges object exists.
                    note = charges.getUPI().getMessage1() + "\n" + charges.getUPI().getMessage2();
                }
                break;
            case "gpay":
                if (charges.getGPAY() != null) {
                    note = charges.getGPAY().getMessage1() + "\n" + charges.getGPAY().getMessage2();
                }
                break;
            case "yesbankupi":
                if (charges.getYesbankupi() != null) {
                    note = charges.getYesbankupi().getMessage1() + "\n" + charges.getYesbankupi().getMessage2();
                }
                break;
            default:
                break;
        }
        // The container is emptied first so repeated taps do not stack a second table under the
        // first.
        details.removeAllViews();
        if (items != null) {
            PaymentGatewayFragment.shift(fragment, items, details);
        }
        // The note is shown only when chargesView is a TextView; otherwise it stays as it was.
        if (note != null && chargesView instanceof TextView) {
            ((TextView) chargesView).setText(note);
            chargesView.setVisibility(View.VISIBLE);
        }
        // The container is shown even when nothing was added. The arrow and toggle swap places,
        // which GatewayRowToggleListener reverses.
        details.setVisibility(View.VISIBLE);
        arrow.setVisibility(View.GONE);
        toggle.setVisibility(View.VISIBLE);
    }
}
