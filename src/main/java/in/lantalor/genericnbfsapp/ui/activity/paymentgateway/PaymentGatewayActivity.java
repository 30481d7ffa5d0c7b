/*
 * Presents the payment gateways offered for a loan payment as cards and returns the user's choice
 * to the calling screen. onCreate binds the views, reads the Google Pay messages, the origin
 * screen and the wrapped PayingLoan from the launching intent, and fills each gateway card with
 * charge rows through showGatewayCharges and addChargeRow. Tapping a card disables every card and
 * finishes with a numeric "pgOption" extra under result code 1. The Google Pay card first needs
 * availability, which comes from the launch intent or from the presenter, and setGpayAvailable
 * acts on it. Each card also has a details header that toggles its charge list.
 */
package in.lantalor.genericnbfsapp.ui.activity.paymentgateway;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.bumptech.glide.Glide;

import in.lantalor.genericnbfsapp.ui.mvp.paymentgateway.PaymentGatewayModule;
import in.lantalor.genericnbfsapp.ui.mvp.paymentgateway.PaymentGatewayPresenter;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems;
import in.lantalor.genericnbfsapp.data.model.GatewayCharges;
import in.lantalor.genericnbfsapp.data.model.PayingLoan;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;

import org.parceler.Parcels;

public class PaymentGatewayActivity extends AbstractBaseAppCompatActivity {

    @BindView(R.id.techprocess_logo)
    public ImageView techProcesslogo;

    @BindView(R.id.google_pay_logo)
    public ImageView googlePaylogo;

    @BindView(R.id.paytm_logo)
    public ImageView paytmLogo;

    @BindView(R.id.razorpay_logo)
    public ImageView razorpayLogo;

    @BindView(R.id.paytm_payment_gateway_card)
    public CardView paytmPaymentGatewayCard;

    @BindView(R.id.techprocess_payment_gateway_card)
    public CardView techProcessPaymentGatewayCard;

    @BindView(R.id.google_payment_gateway_card)
    public CardView googlePaymentGatewayCard;

    @BindView(R.id.razorpay_payment_gateway_card)
    public CardView razorPayPaymentGatewayCard;

    @BindView(R.id.rl_view_details_techprocess)
    public RelativeLayout rlViewDetailsTechprocess;

    @BindView(R.id.rl_view_details_paytm)
    public RelativeLayout rlViewDetailsPaytm;

    @BindView(R.id.rl_view_details_gpay)
    public RelativeLayout rlViewDetailsGpay;

    @BindView(R.id.rl_view_details_razorpay)
    public RelativeLayout rlViewDetailsRazorPay;

    @BindView(R.id.paytm_payment_gateway_card_attributes)
    public LinearLayout paytmPaymentGatewayCardAttributes;

    @BindView(R.id.google_pay_payment_gateway_card_attributes)
    public LinearLayout googlePayPaymentGatewayCardAttributes;

    @BindView(R.id.techprocess_payment_gateway_card_attributes)
    public LinearLayout techProcessAttributeLayout;

    @BindView(R.id.razorpay_payment_gateway_card_attributes)
    public LinearLayout razorPayPaymentGatewayCardAttributes;

    @BindView(R.id.tv_paytm_click)
    public TextView tvPaytmClick;

    @BindView(R.id.tv_techprocess_click)
    public TextView tvTechprocessClick;

    @BindView(R.id.tv_techprocess_charges)
    public TextView tvTechprocessCharges;

    @BindView(R.id.tv_paytm_charges)
    public TextView tvPaytmCharges;

    @BindView(R.id.iv_gpay_down_arrow)
    public ImageView ivGpayDownArrow;

    @BindView(R.id.iv_paytm_down_arrow)
    public ImageView ivPaytmDownArrow;

    @BindView(R.id.iv_techprocess_down_arrow)
    public ImageView ivTechprocessDownArrow;

    @BindView(R.id.iv_razorpay_down_arrow)
    public ImageView ivRazorPayDownArrow;

    @BindView(R.id.tv_razorpay_click)
    public TextView tvRazorPayClick;

    @BindView(R.id.tv_razorpay_charges)
    public TextView tvRazorPayCharges;

    @BindView(R.id.tv_gpay_view_more)
    public TextView tvGpayViewMore;
    /**
     * Starts from the "IS_GPAY_AVAILABLE" intent extra in onCreate and is overwritten by
     * setGpayAvailable; onGpayCardClick reads it to decide whether the presenter must check
     * availability.
     */
    public boolean gpayAvailable;

    public PayingLoan payingLoan;

    /**
     * Must be set before the Google Pay card is tapped while gpayAvailable is false, because
     * onGpayCardClick calls checkGpayAvailability on it and a null value would throw
     * NullPointerException.
     */
    public PaymentGatewayPresenter paymentPresenter;



    /**
     * Builds a sub-component from the application's user component with a PaymentGatewayModule
     * bound to this activity and injects this activity into it.
     */
    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this).getUserComponent().plus(new PaymentGatewayModule(this)).inject(this);
    }

    /**
     * Passed to setSupportActionBar in onCreate, so getSupportActionBar is non-null only after
     * that call and only when the toolbar was bound.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tv_googlepay_msg1)
    public TextView tvGooglepayMsg1;

    @BindView(R.id.tv_googlepay_additional_charge_txt)
    public TextView tvGooglepayAdditionalChargeTxt;


    /**
     * Inflates one payment_gateway_item row, fills its name and value texts and appends it at the
     * end of layout, so rows appear in call order. At most one header is shown, with the debit
     * card flag winning over the other flag and that over the net banking flag; when all three are
     * false the header keeps whatever visibility the item layout gives it. The row is inflated
     * with a null parent, so layout parameters declared on the item's root are not applied when it
     * is added.
     */
    public final void addChargeRow(LinearLayout layout, String name, String value, boolean setNetbankingHeader, boolean setDebitcardHeader, boolean setOtherHeader) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowText = inflater.inflate(R.layout.payment_gateway_item, null);
        TextView chargeName = rowText.findViewById(R.id.payment_gateway_name);
        chargeName.setText(name);
        TextView chargeValue = rowText.findViewById(R.id.payment_gateway_value);
        chargeValue.setText(value);
        TextView headerTextView = rowText.findViewById(R.id.header);
        if (setDebitcardHeader) {
            headerTextView.setText(R.string.debit_card_txn_charges_text);
            headerTextView.setVisibility(View.VISIBLE);
        } else if (setOtherHeader) {
            headerTextView.setText(R.string.other_txn_charges_text);
            headerTextView.setVisibility(View.VISIBLE);
        } else if (setNetbankingHeader) {
            headerTextView.setText(R.string.netbanking_txn_charges_text);
            headerTextView.setVisibility(View.VISIBLE);
        }
        layout.addView(rowText);
    }

    /**
     * The flag is inverted: true disables all four gateway cards and false enables them. Card
     * clicks pass true so a second tap cannot send another result while the activity is finishing;
     * onResume passes false to make them tappable again.
     */
    public final void setCardsEnabled(boolean isPrevious) {
        techProcessPaymentGatewayCard.setEnabled(!isPrevious);
        googlePaymentGatewayCard.setEnabled(!isPrevious);
        paytmPaymentGatewayCard.setEnabled(!isPrevious);
        razorPayPaymentGatewayCard.setEnabled(!isPrevious);
    }

    /**
     * Handles the answer to whether Google Pay can be used. When available, it disables the cards
     * and finishes with option 7. Otherwise it leaves the cards enabled, so another gateway can be
     * picked, and shows an alert with an OK button whose listener does nothing. The value is
     * stored first, so a later tap on the Google Pay card skips the availability check when it was
     * true.
     */
    public void setGpayAvailable(boolean gpayAvailable) {
        this.gpayAvailable = gpayAvailable;
        if (gpayAvailable) {
            setCardsEnabled(true);
            finishWithPaymentOption(7);
        } else {
            setCardsEnabled(false);
            showAlertDialog(getResources().getString(R.string.alert), getResources().getString(R.string.gpay_install_warning), true, R.string.ok, (dialogInterface, i) -> {
            }, 0, null);
        }
    }

    /**
     * Returns the chosen gateway to the caller as the integer extra "pgOption" with result code 1,
     * then closes this screen. The caller has to read that key and code; a back press sets no
     * result, so the caller gets the default cancelled result.
     */
    public final void finishWithPaymentOption(int paymentOption) {
        Intent intent = new Intent();
        intent.putExtra("pgOption", paymentOption);
        setResult(1, intent);
        finish();

    }

    /**
     * The TechProcess card always returns option 2 without any check.
     */
    private void onTechProcessCardClick(View view) {
        setCardsEnabled(true);
        finishWithPaymentOption(2);
    }


    /**
     * When availability is already known to be true, it reuses setGpayAvailable to finish with
     * option 7. Otherwise it asks the presenter to check; setGpayAvailable is the public entry
     * point that acts on such an answer.
     */
    private void onGpayCardClick(View view) {
        showErrorMessage("Gpay PaymentGatewayActivity: "+gpayAvailable);
        if (gpayAvailable) {
            setGpayAvailable(gpayAvailable);
        } else {
            paymentPresenter.checkGpayAvailability();
        }
    }

    /**
     * The Paytm card always returns option 4.
     */
    private void onPaytmCardClick(View view) {
        setCardsEnabled(true);
        finishWithPaymentOption(4);
    }

    /**
     * Fills the TechProcess, Paytm and Razorpay cards from the matching sections of
     * gatewayCharges, and hides a card whose section is null. Each section has three optional
     * lists: normal, debit card and other transaction modes. Only the first item of each list gets
     * that list's header, which the isFirst flag tracks. Example: normal items A and B plus debit
     * item C give rows A with the net banking header, then B with no header, then C with the debit
     * card header. A card whose lists are all null or empty is still shown, just with no rows.
     * Rows are appended, so calling this twice adds a second set.
     */
    public final void showGatewayCharges(GatewayCharges gatewayCharges) {
        if (gatewayCharges.techProcess != null) {
            if (gatewayCharges.techProcess.normalTransaction != null) {
                boolean isFirst = false;
                // Each AtomTechProcessDisplayItems supplies the name (displayKey) and the value
                // (displayValue) of one row.
                for (AtomTechProcessDisplayItems atomTechProcessDisplayItems : gatewayCharges.techProcess.normalTransaction) {
                    if (!isFirst) {
                        addChargeRow(techProcessAttributeLayout, atomTechProcessDisplayItems.displayKey, atomTechProcessDisplayItems.displayValue, true, false, false);
                        isFirst = true;
                    } else {
                        addChargeRow(techProcessAttributeLayout, atomTechProcessDisplayItems.displayKey, atomTechProcessDisplayItems.displayValue, false, false, false);
                    }
                }
            }

            if (gatewayCharges.techProcess.debitCardTransaction != null) {
                boolean isFirst = false;
                for (AtomTechProcessDisplayItems atomTechProcessDisplayItems : gatewayCharges.techProcess.debitCardTransaction) {
                    if (!isFirst) {
                        addChargeRow(techProcessAttributeLayout, atomTechProcessDisplayItems.displayKey, atomTechProcessDisplayItems.displayValue, false, true, false);
                        isFirst = true;
                    } else {
                        addChargeRow(techProcessAttributeLayout, atomTechProcessDisplayItems.displayKey, atomTechProcessDisplayItems.displayValue, false, false, false);
                    }
                }
            }

            if (gatewayCharges.techProcess.otherTransactionModes != null) {
                boolean isFirst = false;
                for (AtomTechProcessDisplayItems atomTechProcessDisplayItems : gatewayCharges.techProcess.otherTransactionModes) {
                    if (!isFirst) {
                        addChargeRow(techProcessAttributeLayout, atomTechProcessDisplayItems.displayKey, atomTechProcessDisplayItems.displayValue, false, false, true);
                        isFirst = true;
                    } else {
                        addChargeRow(techProcessAttributeLayout, atomTechProcessDisplayItems.displayKey, atomTechProcessDisplayItems.displayValue, false, false, false);
                    }
                }
            }
            techProcessPaymentGatewayCard.setVisibility(View.VISIBLE);
        } else {
            techProcessPaymentGatewayCard.setVisibility(View.GONE);
        }


        // Same three-list pattern as TechProcess, writing into the Paytm attributes layout.
        if (gatewayCharges.payTM != null) {
            if (gatewayCharges.payTM.normalTransaction != null) {
                boolean isFirst = false;
                for (AtomTechProcessDisplayItems atomTechProcessDisplayItems : gatewayCharges.payTM.normalTransaction) {
                    if (!isFirst) {
                        addChargeRow(paytmPaymentGatewayCardAttributes, atomTechProcessDisplayItems.displayKey, atomTechProcessDisplayItems.displayValue, true, false, false);
                        isFirst = true;
                    } else {
                        addChargeRow(paytmPaymentGatewayCardAttributes, atomTechProcessDisplayItems.displayKey, atomTechProcessDisplayItems.displayValue, false, false, false);
                    }
                }

            }
            if (gatewayCharges.payTM.debitCardTransaction != null) {
                boolean isFirst = false;
                for (AtomTechProcessDisplayItems atomTechProcessDisplayItems : gatewayCharges.payTM.debitCardTransaction) {
                    if (!isFirst) {
                        addChargeRow(paytmPaymentGatewayCardAttributes, atomTechProcessDisplayItems.displayKey, atomTechProcessDisplayItems.displayValue, false, true, false);
                        isFirst = true;
                    } else {
                        addChargeRow(paytmPaymentGatewayCardAttributes, atomTechProcessDisplayItems.displayKey, atomTechProcessDisplayItems.displayValue, false, false, false);
                    }
                }
            }

            if (gatewayCharges.payTM.otherTransactionModes != null) {
                boolean isFirst = false;
                for (AtomTechProcessDisplayItems atomTechProcessDisplayItems : gatewayCharges.payTM.otherTransactionModes) {
                    if (!isFirst) {
                        addChargeRow(paytmPaymentGatewayCardAttributes, atomTechProcessDisplayItems.displayKey, atomTechProcessDisplayItems.displayValue, false, false, true);
                        isFirst = true;
                    } else {
                        addChargeRow(paytmPaymentGatewayCardAttributes, atomTechProcessDisplayItems.displayKey, atomTechProcessDisplayItems.displayValue, false, false, false);
                    }
                }
            }

            paytmPaymentGatewayCard.setVisibility(View.VISIBLE);
        } else {
            paytmPaymentGatewayCard.setVisibility(View.GONE);
        }
        // Same pattern again for Razorpay, writing into its attributes layout.
        if (gatewayCharges.razorpay != null) {
            if (gatewayCharges.razorpay.normalTransaction != null) {
                boolean isFirst = false;
                for (AtomTechProcessDisplayItems atomTechProcessDisplayItems : gatewayCharges.razorpay.normalTransaction) {
                    if (!isFirst) {
                        addChargeRow(razorPayPaymentGatewayCardAttributes, atomTechProcessDisplayItems.displayKey, atomTechProcessDisplayItems.displayValue, true, false, false);
                        isFirst = true;
                    } else {
                        addChargeRow(razorPayPaymentGatewayCardAttributes, atomTechProcessDisplayItems.displayKey, atomTechProcessDisplayItems.displayValue, false, false, false);
                    }
                }

            }
            if (gatewayCharges.razorpay.debitCardTransaction != null) {
                boolean isFirst = false;
                for (AtomTechProcessDisplayItems atomTechProcessDisplayItems : gatewayCharges.razorpay.debitCardTransaction) {
                    if (!isFirst) {
                        addChargeRow(razorPayPaymentGatewayCardAttributes, atomTechProcessDisplayItems.displayKey, atomTechProcessDisplayItems.displayValue, false, true, false);
                        isFirst = true;
                    } else {
                        addChargeRow(razorPayPaymentGatewayCardAttributes, atomTechProcessDisplayItems.displayKey, atomTechProcessDisplayItems.displayValue, false, false, false);
                    }
                }
            }

            if (gatewayCharges.razorpay.otherTransactionModes != null) {
                boolean isFirst = false;
                for (AtomTechProcessDisplayItems atomTechProcessDisplayItems : gatewayCharges.razorpay.otherTransactionModes) {
                    if (!isFirst) {
                        addChargeRow(razorPayPaymentGatewayCardAttributes, atomTechProcessDisplayItems.displayKey, atomTechProcessDisplayItems.displayValue, false, false, true);
                        isFirst = true;
                    } else {
                        addChargeRow(razorPayPaymentGatewayCardAttributes, atomTechProcessDisplayItems.displayKey, atomTechProcessDisplayItems.displayValue, false, false, false);
                    }
                }
            }

            razorPayPaymentGatewayCard.setVisibility(View.VISIBLE);
        } else {
            razorPayPaymentGatewayCard.setVisibility(View.GONE);
        }


        // Google Pay charges add no rows; a null section only hides the card, and a non-null one
        // leaves the card's visibility as onCreate and the layout set it.
        if (gatewayCharges.googlePay == null) {
            googlePaymentGatewayCard.setVisibility(View.GONE);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, and binding must happen before any
        // bound field is used below.
        setContentView(R.layout.activity_payment_gateway);
        ButterKnife.bind(this);
        gpayAvailable = getIntent().getBooleanExtra("IS_GPAY_AVAILABLE", false);
        // String concatenation turns a missing extra into the text "• null" rather than failing.
        tvGooglepayMsg1.setText("• "+getIntent().getStringExtra("GPAY_MESSAGE1"));
        tvGooglepayAdditionalChargeTxt.setText("• "+getIntent().getStringExtra("GPAY_MESSAGE2"));
        String fromScreen = getIntent().getStringExtra("FROM_SCREEN");
        // Calling equals on the constant is avoided here, so the null check is needed; any origin
        // other than "renew" keeps the Google Pay card as the layout defines it, though
        // showGatewayCharges may still hide it later.
        if (fromScreen != null && fromScreen.equals("renew")) {
            googlePaymentGatewayCard.setVisibility(View.GONE);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.payment_method_option_text);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

       // Each card and each details header uses a method reference, so the clicked View is passed
       // to the handler but never read.
       techProcessPaymentGatewayCard.setOnClickListener(this::onTechProcessCardClick);
       rlViewDetailsTechprocess.setOnClickListener(this::toggleTechProcessDetails);
       rlViewDetailsGpay.setOnClickListener(this::toggleGpayDetails);
       rlViewDetailsPaytm.setOnClickListener(this::togglePaytmDetails);
       rlViewDetailsRazorPay.setOnClickListener(this::toggleRazorPayDetails);
       googlePaymentGatewayCard.setOnClickListener(this::onGpayCardClick);
       paytmPaymentGatewayCard.setOnClickListener(this::onPaytmCardClick);
       razorPayPaymentGatewayCard.setOnClickListener(this::onRazorPayCardClick);
        // Only three logos are loaded by Glide; the Google Pay logo view is not set here, so it
        // shows whatever the layout provides.
        Glide.with(this).load(R.drawable.techprocess_paynimo).into(techProcesslogo);
        Glide.with(this).load(R.drawable.paytm_logo).into(paytmLogo);
        Glide.with(this).load(R.drawable.razorpay_logo).into(razorpayLogo);
        // The loan arrives wrapped by Parceler under "PAYING_LOAN"; when the extra is absent,
        // unwrap gives null and no charge rows are built, leaving the cards as the layout defines
        // them.
        payingLoan = (PayingLoan)Parcels.unwrap(getIntent().getParcelableExtra("PAYING_LOAN"));
        if (payingLoan != null) {
            showGatewayCharges(payingLoan.gatewayCharges);
        }
    }

    /**
     * Expands the Razorpay charge list when it is not VISIBLE, so both GONE and INVISIBLE count as
     * collapsed. Expanding hides the click prompt, shows the charges label and flips the arrow up;
     * collapsing reverses all three.
     */
    private void toggleRazorPayDetails(View view) {
        if (razorPayPaymentGatewayCardAttributes.getVisibility() != View.VISIBLE) {
            razorPayPaymentGatewayCardAttributes.setVisibility(View.VISIBLE);
            tvRazorPayClick.setVisibility(View.GONE);
            tvRazorPayCharges.setVisibility(View.VISIBLE);
            ivRazorPayDownArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow));
        } else {
            razorPayPaymentGatewayCardAttributes.setVisibility(View.GONE);
            tvRazorPayClick.setVisibility(View.VISIBLE);
            tvRazorPayCharges.setVisibility(View.GONE);
            ivRazorPayDownArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow));
        }
    }

    private void onRazorPayCardClick(View view) {
        setCardsEnabled(true);
        finishWithPaymentOption(9);
    }

    /**
     * Same expand and collapse logic for the Paytm charge list, prompt, charges label and arrow.
     */
    private void togglePaytmDetails(View view) {
        if (paytmPaymentGatewayCardAttributes.getVisibility() != View.VISIBLE) {
            paytmPaymentGatewayCardAttributes.setVisibility(View.VISIBLE);
            tvPaytmClick.setVisibility(View.GONE);
            tvPaytmCharges.setVisibility(View.VISIBLE);
            ivPaytmDownArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow));
        } else {
            paytmPaymentGatewayCardAttributes.setVisibility(View.GONE);
            tvPaytmClick.setVisibility(View.VISIBLE);
            tvPaytmCharges.setVisibility(View.GONE);
            ivPaytmDownArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow));
        }
    }

    /**
     * The Google Pay toggle has no charges label; it swaps only the "view more" text and the arrow
     * along with the attributes layout.
     */
    private void toggleGpayDetails(View view) {
        if (googlePayPaymentGatewayCardAttributes.getVisibility() != View.VISIBLE) {
            googlePayPaymentGatewayCardAttributes.setVisibility(View.VISIBLE);
            tvGpayViewMore.setVisibility(View.GONE);
            ivGpayDownArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow));
        } else {
            googlePayPaymentGatewayCardAttributes.setVisibility(View.GONE);
            tvGpayViewMore.setVisibility(View.VISIBLE);
            ivGpayDownArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow));
        }
    }

    /**
     * Same expand and collapse logic for the TechProcess list, which showGatewayCharges fills with
     * rows.
     */
    private void toggleTechProcessDetails(View view) {
        if (techProcessAttributeLayout.getVisibility() != View.VISIBLE) {
            techProcessAttributeLayout.setVisibility(View.VISIBLE);
            tvTechprocessClick.setVisibility(View.GONE);
            tvTechprocessCharges.setVisibility(View.VISIBLE);
            ivTechprocessDownArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow));
        } else {
            techProcessAttributeLayout.setVisibility(View.GONE);
            tvTechprocessClick.setVisibility(View.VISIBLE);
            tvTechprocessCharges.setVisibility(View.GONE);
            ivTechprocessDownArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow));
        }
    }

    /**
     * The toolbar's up arrow is made to act like back, which finishes without setting a result;
     * all other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Runs on every resume, including the first one after onCreate, so the cards start enabled;
     * passing false enables them because setCardsEnabled inverts its flag. This undoes the
     * disabling done by a card tap if the activity comes back to the foreground before finishing.
     */
    @Override
    public void onResume() {
        super.onResume();
        setCardsEnabled(false);
    }
}
