/*
 * Connects the payment gateway screen's views to fields of PaymentGatewayActivity, and later
 * releases them. The constructor looks up each view id in source and stores the view, cast to its
 * widget type, in the matching field of target. unbind nulls those same fields. Calls must come in
 * that order, and unbind may run only once: target stays set from construction until unbind, and a
 * null target is how a second unbind is detected.
 */
package in.lantalor.genericnbfsapp.ui.activity.paymentgateway;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class PaymentGatewayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from the constructor until unbind, which
   * resets it to null as the cleared marker.
   */
  public PaymentGatewayActivity target;

  /**
   * source is the view tree searched for every id. Each lookup is required, so a missing id or a
   * view of another type stops construction with an exception. Its message quotes the field text
   * passed here, such as field 'toolbar'.
   */
  public PaymentGatewayActivity_ViewBinding(PaymentGatewayActivity target, View source) {
    this.target = target;

    // Each of the techProcess, googlePay, paytm and razorPay groups gets a card, an attributes
    // layout, a logo, a view-details row, a down arrow and a click or view-more text.
    target.techProcessPaymentGatewayCard = Utils.findRequiredViewAsType(source, R.id.techprocess_payment_gateway_card, "field 'techProcessPaymentGatewayCard'", CardView.class);
    target.techProcessAttributeLayout = Utils.findRequiredViewAsType(source, R.id.techprocess_payment_gateway_card_attributes, "field 'techProcessAttributeLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.googlePayPaymentGatewayCardAttributes = Utils.findRequiredViewAsType(source, R.id.google_pay_payment_gateway_card_attributes, "field 'googlePayPaymentGatewayCardAttributes'", LinearLayout.class);
    target.googlePaymentGatewayCard = Utils.findRequiredViewAsType(source, R.id.google_payment_gateway_card, "field 'googlePaymentGatewayCard'", CardView.class);
    target.paytmPaymentGatewayCardAttributes = Utils.findRequiredViewAsType(source, R.id.paytm_payment_gateway_card_attributes, "field 'paytmPaymentGatewayCardAttributes'", LinearLayout.class);
    target.razorPayPaymentGatewayCardAttributes = Utils.findRequiredViewAsType(source, R.id.razorpay_payment_gateway_card_attributes, "field 'razorPayPaymentGatewayCardAttributes'", LinearLayout.class);
    target.paytmPaymentGatewayCard = Utils.findRequiredViewAsType(source, R.id.paytm_payment_gateway_card, "field 'paytmPaymentGatewayCard'", CardView.class);
    target.razorPayPaymentGatewayCard = Utils.findRequiredViewAsType(source, R.id.razorpay_payment_gateway_card, "field 'razorPayPaymentGatewayCard'", CardView.class);
    target.googlePaylogo = Utils.findRequiredViewAsType(source, R.id.google_pay_logo, "field 'googlePaylogo'", ImageView.class);
    target.techProcesslogo = Utils.findRequiredViewAsType(source, R.id.techprocess_logo, "field 'techProcesslogo'", ImageView.class);
    target.paytmLogo = Utils.findRequiredViewAsType(source, R.id.paytm_logo, "field 'paytmLogo'", ImageView.class);
    target.razorpayLogo = Utils.findRequiredViewAsType(source, R.id.razorpay_logo, "field 'razorpayLogo'", ImageView.class);
    // The googlePay group has an additional-charge text and a message text, where the other three
    // groups each have a charges text further down.
    target.tvGooglepayAdditionalChargeTxt = Utils.findRequiredViewAsType(source, R.id.tv_googlepay_additional_charge_txt, "field 'tvGooglepayAdditionalChargeTxt'", TextView.class);
    target.tvGooglepayMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_googlepay_msg1, "field 'tvGooglepayMsg1'", TextView.class);
    target.rlViewDetailsTechprocess = Utils.findRequiredViewAsType(source, R.id.rl_view_details_techprocess, "field 'rlViewDetailsTechprocess'", RelativeLayout.class);
    target.rlViewDetailsGpay = Utils.findRequiredViewAsType(source, R.id.rl_view_details_gpay, "field 'rlViewDetailsGpay'", RelativeLayout.class);
    target.rlViewDetailsPaytm = Utils.findRequiredViewAsType(source, R.id.rl_view_details_paytm, "field 'rlViewDetailsPaytm'", RelativeLayout.class);
    target.rlViewDetailsRazorPay = Utils.findRequiredViewAsType(source, R.id.rl_view_details_razorpay, "field 'rlViewDetailsRazorPay'", RelativeLayout.class);
    target.ivTechprocessDownArrow = Utils.findRequiredViewAsType(source, R.id.iv_techprocess_down_arrow, "field 'ivTechprocessDownArrow'", ImageView.class);
    target.ivGpayDownArrow = Utils.findRequiredViewAsType(source, R.id.iv_gpay_down_arrow, "field 'ivGpayDownArrow'", ImageView.class);
    target.ivPaytmDownArrow = Utils.findRequiredViewAsType(source, R.id.iv_paytm_down_arrow, "field 'ivPaytmDownArrow'", ImageView.class);
    target.ivRazorPayDownArrow = Utils.findRequiredViewAsType(source, R.id.iv_razorpay_down_arrow, "field 'ivRazorPayDownArrow'", ImageView.class);
    target.tvTechprocessClick = Utils.findRequiredViewAsType(source, R.id.tv_techprocess_click, "field 'tvTechprocessClick'", TextView.class);
    target.tvGpayViewMore = Utils.findRequiredViewAsType(source, R.id.tv_gpay_view_more, "field 'tvGpayViewMore'", TextView.class);
    target.tvPaytmClick = Utils.findRequiredViewAsType(source, R.id.tv_paytm_click, "field 'tvPaytmClick'", TextView.class);
    target.tvRazorPayClick = Utils.findRequiredViewAsType(source, R.id.tv_razorpay_click, "field 'tvRazorPayClick'", TextView.class);
    // Charges texts exist only for the techProcess, paytm and razorPay groups.
    target.tvTechprocessCharges = Utils.findRequiredViewAsType(source, R.id.tv_techprocess_charges, "field 'tvTechprocessCharges'", TextView.class);
    target.tvPaytmCharges = Utils.findRequiredViewAsType(source, R.id.tv_paytm_charges, "field 'tvPaytmCharges'", TextView.class);
    target.tvRazorPayCharges = Utils.findRequiredViewAsType(source, R.id.tv_razorpay_charges, "field 'tvRazorPayCharges'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after this.target is nulled.
    PaymentGatewayActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views. After unbind, any code
    // reading these fields gets null rather than a detached view.
    target.techProcessPaymentGatewayCard = null;
    target.techProcessAttributeLayout = null;
    target.toolbar = null;
    target.googlePayPaymentGatewayCardAttributes = null;
    target.googlePaymentGatewayCard = null;
    target.paytmPaymentGatewayCardAttributes = null;
    target.razorPayPaymentGatewayCardAttributes = null;
    target.paytmPaymentGatewayCard = null;
    target.razorPayPaymentGatewayCard = null;
    target.googlePaylogo = null;
    target.techProcesslogo = null;
    target.paytmLogo = null;
    target.razorpayLogo = null;
    target.tvGooglepayAdditionalChargeTxt = null;
    target.tvGooglepayMsg1 = null;
    target.rlViewDetailsTechprocess = null;
    target.rlViewDetailsGpay = null;
    target.rlViewDetailsPaytm = null;
    target.rlViewDetailsRazorPay = null;
    target.ivTechprocessDownArrow = null;
    target.ivGpayDownArrow = null;
    target.ivPaytmDownArrow = null;
    target.ivRazorPayDownArrow = null;
    target.tvTechprocessClick = null;
    target.tvGpayViewMore = null;
    target.tvPaytmClick = null;
    target.tvRazorPayClick = null;
    target.tvTechprocessCharges = null;
    target.tvPaytmCharges = null;
    target.tvRazorPayCharges = null;
  }
}
