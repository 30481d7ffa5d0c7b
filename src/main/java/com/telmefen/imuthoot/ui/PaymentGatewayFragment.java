/*
 * Builds the payment options screen. Once the view exists, it binds the widgets by ID, sets up the
 * toolbar, and reads the gateway details, amount and loan count from the arguments. It then
 * inflates one selectable row per gateway type into the gateway list. Each row's radio button,
 * arrow and toggle get listener objects that hold this fragment, and gateway keys are forwarded to
 * the host activity as int codes by notifyGatewaySelected. shift, addDisplayRow and addDivider
 * fill a given LinearLayout with grouped charge rows. Hilt members supply the wrapped context and
 * the injected formatter and helper, and onCreate asks the Google Pay client whether UPI payment
 * is ready.
 */
package com.telmefen.imuthoot.ui;




import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.apps.nbu.paisa.inapp.client.api.PaymentsClient;
import com.google.android.apps.nbu.paisa.inapp.client.api.Wallet;
import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.GatewayCharges;
import com.telmefen.imuthoot.data.api.response.GatewayDetails;
import com.telmefen.imuthoot.data.api.response.PGDisplayItems;
import com.telmefen.imuthoot.data.api.response.TransactionItems;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import bindings.ToolbarBinding;

import di.ApplicationComponentHolder;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import callbacks.BackPressHandler;
import uicallbacks.GatewayRowListener;
import uicallbacks.GatewayRowToggleListener;
import uicallbacks.PaymentGatewayEntryPoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import formatting.AmountFormatter;

import googlepay.GooglePayHelper;

import listeners.ConsumerAdapter;

import layoutbindings.PaymentGatewayBinding;

import kotlin.text.StringsKt;

import tasklisteners.TaskCallbackAdapter;

import navigation.ActivityClickListener;

import clicklisteners.FragmentClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements GeneratedComponentManager so Hilt can resolve this fragment's own component. The
 * component then supplies the injected fields in initInjection.
 */
public final class PaymentGatewayFragment extends Fragment implements GeneratedComponentManager<Object> {

    public String selectedGateway;
    public boolean googlePayReady;
    /**
     * Created lazily under componentLock in generatedComponent. It is volatile so the
     * unsynchronized first read sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Hilt wrapper around the base context, built once by initContextWrapper and returned by
     * getContext in place of the raw context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of the Hilt flag check. When it is true, getContext still builds and
     * returns the wrapper even if the base context is null.
     */
    public boolean contextWrapperEnabled;
    /**
     * Lets initInjection run its body once, even though both onAttach overloads call it for one
     * attachment.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Assigned in onViewCreated, so it is null before the view exists. Listeners and other methods
     * reach the list, labels and pay button through it.
     */
    public PaymentGatewayBinding binding;
    /**
     * The host activity, set in onAttach(Context) and cleared in onDetach. notifyGatewaySelected
     * checks it for null, so a selection after detach does nothing.
     */
    public BackPressHandler paymentListener;

    /**
     * Set by initInjection; onViewCreated throws if it is still null when the gateway details are
     * shown.
     */
    public AmountFormatter amountFormatter;
    public GooglePayHelper googlePayHelper;

    /**
     * Passes the layout to Fragment, so the default onCreateView inflates it and onViewCreated
     * only has to find its children.
     */
    public PaymentGatewayFragment() {
        super(R.layout.fragment_payment_gateway);
    }

    /**
     * Builds the wrapper only on the first call and reuses it afterwards. Both the wrapper and the
     * flag are taken from the base context at that moment.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Pulls dependencies from the component once. The component is cast to the entry-point
     * interface and then to ApplicationComponentHolder to obtain the formatter, while the helper
     * is created directly. It must run in onAttach, before onCreate, which throws if
     * googlePayHelper is still null.
     */
    public final void initInjection() {
        if (!injected) {
            injected = true;
            PaymentGatewayEntryPoint paymentGatewayEntryPoint = (PaymentGatewayEntryPoint) generatedComponent();
            this.amountFormatter = ScreenHelpers.provideFormatter((ApplicationComponentHolder) paymentGatewayEntryPoint);
            this.googlePayHelper = new GooglePayHelper();
        }
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock after the first call, and the
        // inner test stops two threads that both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can create view models for this fragment, falling back
        // to the standard factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // While detached the base context is null, and null is returned unless the flag allows the
        // wrapper. Otherwise the wrapper is built on first access and returned.
        if (super.getContext() == null && !contextWrapperEnabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Rejects reattachment to a different activity. If a wrapper already exists, it must
        // belong to this activity, because the wrapper and the injected fields are tied to the
        // first context.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");


        // This is the same setup as onAttach(Context). Both overloads may run for one attachment,
        // and the guards in the two init methods keep the work to once.
        initContextWrapper();
        initInjection();

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        initContextWrapper();
        initInjection();

        // The host must implement BackPressHandler, because gateway choices are sent to it. Any
        // other host makes attaching fail at once with a RuntimeException.
        if (context instanceof BackPressHandler) {
            paymentListener = (BackPressHandler) context;
        } else {
            throw new RuntimeException(context + " must implement OnPaymentGatewayListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            PaymentsClient paymentsClient = Wallet.getPaymentsClient();
            // A null client throws here instead of letting the readiness call below fail.
            Intrinsics.checkNotNullExpressionValue(paymentsClient, "getPaymentsClient(...)");

            FragmentActivity activity = getActivity();

            GooglePayHelper googlePayHelper = this.googlePayHelper;

            // Throws if injection has not set the helper, which would mean onAttach did not run
            // first.
            if (googlePayHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googlePayHelper");
                throw null;
            }

            // Readiness request: API version 2.0 with UPI as the only allowed payment method type,
            // sent as a JSON string. Each put can throw the checked JSONException caught below.
            JSONObject isReadyToPayJson = new JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0)
                    .put("allowedPaymentMethods", new JSONArray().put(
                            new JSONObject().put("type", "UPI")
                    ));

            Intrinsics.checkNotNullExpressionValue(isReadyToPayJson, "put(...)");

            String readyToPayRequest = isReadyToPayJson.toString();

            // The adapter holds this fragment and receives the readiness task's result when it
            // completes, after onCreate has returned.
            TaskCallbackAdapter taskCallbackAdapter = new TaskCallbackAdapter(this, 24);
            paymentsClient.isReadyToPay(activity, readyToPayRequest).addOnCompleteListener(taskCallbackAdapter);
        } catch (JSONException jsonException) {
            // rethrow the checked exception unchanged
            throw PaymentGatewayFragment.<RuntimeException>sneakyThrow(jsonException);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // i tracks the ID currently being looked up. When any lookup returns null, control drops
        // past the nested ifs and the exception at the end names that ID.
        int i = R.id.gateway_list;
        LinearLayout gatewayList = (LinearLayout) ViewBindings.findChildViewById(view, R.id.gateway_list);

        if (gatewayList != null) {
            i = R.id.item_loans;
            ProgressBar itemLoans = (ProgressBar) ViewBindings.findChildViewById(view, R.id.item_loans);

            if (itemLoans != null) {
                i = R.id.pb_pay;
                RelativeLayout pbPay = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.pb_pay);

                if (pbPay != null) {
                    i = R.id.rationale_text;
                    RelativeLayout rationaleText = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rationale_text);

                    if (rationaleText != null) {
                        // The root is cast directly, so this relies on the layout's root view
                        // being a RelativeLayout.
                        RelativeLayout rootView = (RelativeLayout) view;
                        i = R.id.scroller_view;
                        ScrollView scrollerView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroller_view);

                        if (scrollerView != null) {
                            i = R.id.toolbar_layout;
                            View toolbarLayout = ViewBindings.findChildViewById(view, R.id.toolbar_layout);

                            if (toolbarLayout != null) {
                                ToolbarBinding tblg = ToolbarBinding.bind(toolbarLayout);
                                i = R.id.tv_loan_count;
                                TypefacedTextView tvLoanCount = (TypefacedTextView) ViewBindings.findChildViewById(view, R.id.tv_loan_count);

                                if (tvLoanCount != null) {
                                    i = R.id.tv_pay_amount;
                                    TypefacedTextView tvPayAmount = (TypefacedTextView) ViewBindings.findChildViewById(view, R.id.tv_pay_amount);

                                    if (tvPayAmount != null) {
                                        i = R.id.view_divider;
                                        View viewDivider = ViewBindings.findChildViewById(view, R.id.view_divider);

                                        if (viewDivider != null) {

                                            // The binding exposes these views as gatewayList,
                                            // payButton, loanCountText, payAmountText and toolbar
                                            // for the rest of the fragment and its listeners.
                                            binding = new PaymentGatewayBinding(gatewayList, itemLoans, pbPay, rootView, tblg, tvLoanCount, tvPayAmount, 7);

                                            // The toolbar becomes the action bar only while an
                                            // activity is attached. The visible title goes into
                                            // the toolbar's own text view, and setupActionBar gets
                                            // an empty title.
                                            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
                                            if (appCompatActivity != null){
                                                appCompatActivity.setSupportActionBar(binding.toolbar.toolbar);
                                            }

                                            ActionBar supportActionBar = appCompatActivity != null ? appCompatActivity.getSupportActionBar() : null;

                                            if (supportActionBar != null) {
                                                ScreenHelpers.setupActionBar(supportActionBar, true, "");
                                                binding.toolbar.titleText.setText(getString(R.string.payment_options));
                                                // The navigation icon's click is handled by a
                                                // listener that holds the activity.
                                                binding.toolbar.toolbar.setNavigationOnClickListener(new ActivityClickListener(
                                                        appCompatActivity,
                                                        3)
                                                );
                                            }

                                            // Argument keys: gateway_details (parcelable), amount
                                            // (string) and loan_count (int). getInt returns 0 when
                                            // the key is absent, so loanCountArg is null only when
                                            // there are no arguments at all.
                                            Bundle arguements = getArguments();
                                            GatewayDetails gatewayDetails = arguements != null ? (GatewayDetails) arguements.getParcelable("gateway_details") : null;
                                            String amount = getArguments() != null ? getArguments().getString("amount") : null;
                                            Bundle arguements2 = getArguments();
                                            Integer loanCountArg = arguements2 != null ? arguements2.getInt("loan_count") : null;

                                            // Without gateway details, the labels and rows are
                                            // left empty, but the pay button below still gets its
                                            // listener.
                                            if (gatewayDetails != null) {
                                                // Once details are given, the amount and loan count
                                                // must be present; a null value throws here.
                                                Intrinsics.checkNotNull(amount);
                                                Intrinsics.checkNotNull(loanCountArg);
                                                String str = null;

                                                // The plural label is used above one. For example,
                                                // loan_count 3 gives "3 " followed by the
                                                // loans_selected string, while 1 or 0 gives the
                                                // singular string.
                                                if (loanCountArg > 1) {
                                                    str = loanCountArg +" "+ getString(R.string.loans_selected);
                                                } else {
                                                    str = loanCountArg +" "+ getString(R.string.loan_selected);
                                                }

                                                binding.loanCountText.setText(str);

                                                AmountFormatter formatter = this.amountFormatter;

                                                // The formatter must have been injected even though
                                                // formatAmount is called statically; a missing
                                                // formatter throws. The label is "Pay " followed by
                                                // the formatted amount.
                                                if (formatter != null) {
                                                    str = "Pay " + AmountFormatter.formatAmount(amount);
                                                    binding.payAmountText.setText(str);
                                                }
                                                else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("formatter");
                                                    throw null;
                                                }

                                                // Splits the comma-separated gateway_types. "x,y"
                                                // gives [x, y], and pieces keep any spaces around
                                                // them. A value without commas becomes a one-item
                                                // list, and a null value becomes the single item
                                                // "null" through String.valueOf.
                                                ArrayList<String> gatewayTypesList = new ArrayList();
                                                if (gatewayDetails.getGateway_types() != null &&
                                                        StringsKt.contains(gatewayDetails.getGateway_types(), ",", false)) {
                                                    List<String> proveTypes = StringsKt.split(gatewayDetails.getGateway_types(), new String[]{","}, false, 0);
                                                    gatewayTypesList = (ArrayList<String>) proveTypes;
                                                }
                                                else {
                                                    gatewayTypesList.add(String.valueOf(gatewayDetails.getGateway_types()));
                                                }

                                                for (String type : gatewayTypesList) {
                                                    // A row is built only if the piece occurs, ignoring
                                                    // case, in the full string. Split pieces always
                                                    // pass, including an empty piece from ",,". The
                                                    // "null" item from a null value fails the null test
                                                    // and adds no row.
                                                    if (gatewayDetails.getGateway_types() != null && StringsKt.contains(gatewayDetails.getGateway_types(), type, true)) {

                                                        // Charges must be present for every row that is
                                                        // built; the listener below receives them.
                                                        GatewayCharges charges = gatewayDetails.getGateway_charges();
                                                        Intrinsics.checkNotNull(charges);

                                                        // Uses the activity's inflater, which throws when no
                                                        // activity is attached. Rows are inflated without a
                                                        // parent, so the row root's layout attributes are
                                                        // dropped and gatewayList applies its defaults on
                                                        // addView.
                                                        Context context = getActivity();
                                                        Object inflateObj = context != null ? context.getSystemService("layout_inflater") : null;

                                                        LayoutInflater inflater = (LayoutInflater) inflateObj;
                                                        Intrinsics.checkNotNull(inflater);
                                                        View rowView = inflater.inflate(R.layout.row_item_payment_gateway, null);
                                                        Intrinsics.checkNotNullExpressionValue(rowView, "inflate(...)");

                                                        View radioBtn = rowView.findViewById(R.id.radio_gateway);
                                                        Intrinsics.checkNotNullExpressionValue(radioBtn, "findViewById(...)");
                                                        RadioButton radioButton = (RadioButton) radioBtn;
                                                        // Tags the radio button with its gateway key so the
                                                        // key can be read back from the view.
                                                        radioButton.setTag(type);

                                                        View findViewById = rowView.findViewById(R.id.iv_gateway_icon);
                                                        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                                                        ImageView gatewayIcon = (ImageView) findViewById;

                                                        View findViewById2 = rowView.findViewById(R.id.tv_gateway_name);
                                                        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                                                        TextView gatewayName = (TextView) findViewById2;

                                                        View findViewById3 = rowView.findViewById(R.id.iv_gateway_arrow);
                                                        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                                                        ImageView gatewayArrow = (ImageView) findViewById3;

                                                        View findViewById4 = rowView.findViewById(R.id.iv_toggle_gateway_details);
                                                        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
                                                        ImageView toggleArrow = (ImageView) findViewById4;

                                                        View findViewById5 = rowView.findViewById(R.id.layout_gateway_details);
                                                        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
                                                        LinearLayout gatewayDetailsLayout = (LinearLayout) findViewById5;

                                                        View findViewById6 = rowView.findViewById(R.id.tv_gateway_charges);
                                                        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
                                                        View gatewayCharges = findViewById6;

                                                        // The name shows the raw gateway key; the formatter
                                                        // check only confirms that injection ran.
                                                        if (amountFormatter != null) {
                                                            gatewayName.setText(type);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("formatter");
                                                            throw null;
                                                        }

                                                        // The arrow listener gets the key, the charges, this
                                                        // fragment and the row's detail views. The toggle
                                                        // listener gets only the views, and the radio
                                                        // listener gets this fragment and the key.
                                                        GatewayRowListener lVar = new GatewayRowListener(type, charges, this, gatewayDetailsLayout, gatewayCharges, gatewayArrow, toggleArrow);

                                                        ViewUtils.setOnClick(gatewayArrow, lVar);
                                                        ViewUtils.setOnClick(toggleArrow, new GatewayRowToggleListener(gatewayArrow, toggleArrow, gatewayDetailsLayout, gatewayCharges));
                                                        ViewUtils.setOnClick(radioButton, new ConsumerAdapter(19, this, type));

                                                        // The icon is picked by an exact, case-sensitive key
                                                        // match. Two UPI keys share one icon, and any other
                                                        // key leaves the icon without a background.
                                                        switch (type) {
                                                            case "hdfcsmart":
                                                                gatewayIcon.setBackgroundResource(R.drawable.ic_webtransfer);
                                                                break;
                                                            case "gpay":
                                                                gatewayIcon.setBackgroundResource(R.drawable.ic_googleimage);
                                                                break;
                                                            case "techprocess":
                                                                gatewayIcon.setBackgroundResource(R.drawable.ic_paynt);
                                                                break;
                                                            case "razorpay":
                                                                gatewayIcon.setBackgroundResource(R.drawable.ic_razor);
                                                                break;
                                                            case "paytm":
                                                                gatewayIcon.setBackgroundResource(R.drawable.ic_ppay);
                                                                break;
                                                            case "UPI":
                                                            case "yesbankupi":
                                                                gatewayIcon.setBackgroundResource(R.drawable.ic_upis);
                                                                break;
                                                            default:
                                                                break;
                                                        }

                                                        PaymentGatewayBinding paymentGatewayBinding = binding;

                                                        LinearLayout linearLayout = paymentGatewayBinding.gatewayList;

                                                        // Rows are appended in the order of gateway_types.
                                                        linearLayout.addView(rowView);
                                                    }
                                                }
                                            }

                                            RelativeLayout relativeLayout = binding.payButton;

                                            // The pay button gets its listener whether or not
                                            // gateway details were given.
                                            ViewUtils.setOnClick(relativeLayout, new FragmentClickListener(this, 5));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup. i still holds the missing view's ID, which is turned
        // into its resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    /**
     * Fills rowView with up to three groups from transactionItems: normal, debit card and other
     * modes. In each group, only the first item gets that group's header flag, so each header
     * shows once. A divider follows the normal and debit groups but not the last one. A null group
     * is skipped entirely, while an empty normal or debit group adds no rows but still adds its
     * divider.
     */
    public static final void shift(
            PaymentGatewayFragment view,
            TransactionItems transactionItems,
            LinearLayout rowView
    ) {
        ArrayList<PGDisplayItems> arrayNormal = transactionItems.getNormal_transaction();

        if (arrayNormal != null) {
            boolean isFirst = false;

            Iterator<PGDisplayItems> iterator = transactionItems.getNormal_transaction().iterator();

            while (iterator.hasNext()) {
                PGDisplayItems pgItem = iterator.next();

                if (!isFirst) {
                    // The first normal item sets isNormal, so addDisplayRow shows the normal
                    // transactions header above it.
                    view.addDisplayRow(rowView, pgItem.getDisplay_key(), pgItem.getDisplay_value(), true, false, false);
                    isFirst = true;
                } else {
                    view.addDisplayRow(rowView, pgItem.getDisplay_key(), pgItem.getDisplay_value(), false, false, false);
                }
            }

            view.addDivider(rowView);
        }

        ArrayList<PGDisplayItems> arrayList1 = transactionItems.getDebit_card_transaction();
        if (arrayList1 != null) {
            boolean isFirst = false;

            Iterator<PGDisplayItems> iterator = transactionItems.getDebit_card_transaction().iterator();

            while (iterator.hasNext()) {
                PGDisplayItems pgItems = iterator.next();

                if (!isFirst) {
                    // The first debit item sets isDebit, so the debit header opens this group.
                    view.addDisplayRow(rowView, pgItems.getDisplay_key(), pgItems.getDisplay_value(), false, true, false);
                    isFirst = true;
                } else {
                    view.addDisplayRow(rowView, pgItems.getDisplay_key(), pgItems.getDisplay_value(), false, false, false);
                }
            }

            view.addDivider(rowView);
        }

        ArrayList<PGDisplayItems> other = transactionItems.getOther_transaction_modes();

        if (other != null) {
            boolean isFirst = false;

            Iterator<PGDisplayItems> iterator = transactionItems.getOther_transaction_modes().iterator();

            while (iterator.hasNext()) {
                PGDisplayItems otherItems = iterator.next();

                if (!isFirst) {
                    // The first item of other modes sets isOther, and later items pass no flags.
                    view.addDisplayRow(rowView, otherItems.getDisplay_key(), otherItems.getDisplay_value(), false, false, true);
                    isFirst = true;
                } else {
                    view.addDisplayRow(rowView, otherItems.getDisplay_key(), otherItems.getDisplay_value(), false, false, false);
                }
            }
        }
    }

    /**
     * Inflates one key/value row and appends it to linearLayout. The header is shown only when a
     * flag is set. Flags are checked in the order debit, other, normal, so at most one header text
     * applies. With all flags false, the header keeps the visibility set in the row layout. With
     * no attached activity, the inflater is null and the check throws.
     */
    public final void addDisplayRow(LinearLayout linearLayout, String key, String value, boolean isNormal, boolean isDebit, boolean isOther) {
        android.content.Context activity = this.getActivity();
        Object inflaterObj = (activity != null) ? activity.getSystemService("layout_inflater") : null;
        LayoutInflater mInfalter = (LayoutInflater) inflaterObj;
        Intrinsics.checkNotNull(mInfalter);
        View view = mInfalter.inflate(R.layout.row_pg_card, (ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");

        View row = view.findViewById(R.id.tvFees);
        Intrinsics.checkNotNullExpressionValue(row, "findViewById(...)");
        TextView tvKey = (TextView) row;

        tvKey.setText(key);

        View amt = view.findViewById(R.id.tvAmt);
        Intrinsics.checkNotNullExpressionValue(amt, "findViewById(...)");
        TextView tvValue = (TextView) amt;

        tvValue.setText(value);

        View head = view.findViewById(R.id.tvHead);
        Intrinsics.checkNotNullExpressionValue(head, "findViewById(...)");
        TextView tvHead = (TextView) head;

        if (isDebit) {
            tvHead.setText(R.string.title_debit);
            ViewUtils.setVisible(tvHead, true);
        } else if (isOther) {
            tvHead.setText(R.string.other_payment_modes);
            ViewUtils.setVisible(tvHead, true);
        } else if (isNormal) {
            tvHead.setText(R.string.normal_transactions);
            ViewUtils.setVisible(tvHead, true);
        }

        linearLayout.addView(view);
    }

    /**
     * Appends a dashed divider row. Like addDisplayRow, it throws when no activity is attached.
     */
    public final void addDivider(LinearLayout linearLayout) {
        android.content.Context activity = this. getActivity();
        Object inflaterObj = (activity != null) ? activity.getSystemService("layout_inflater") : null;
        LayoutInflater mInfalter = (LayoutInflater) inflaterObj;

        Intrinsics.checkNotNull(mInfalter);
        View view = mInfalter.inflate(R.layout.view_dashed_divider, (ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");

        linearLayout.addView(view);
    }

    public final void notifyGatewaySelected(String gatewayKey) {
        // Maps a gateway key to the int code that onGatewaySelected expects. Keys must match
        // exactly, including case. An unknown key, or a fragment with no host, does nothing, and a
        // null key throws, as any switch on a String does.
        switch (gatewayKey) {
            case "hdfcsmart":
                if (paymentListener != null) {
                    paymentListener.onGatewaySelected(10);
                }
                break;

            case "UPI":
                if (paymentListener != null) {
                    paymentListener.onGatewaySelected(6);
                }
                break;

            case "gpay":
                if (paymentListener != null) {
                    paymentListener.onGatewaySelected(7);
                }
                break;

            case "techprocess":
                if (paymentListener != null) {
                    paymentListener.onGatewaySelected(2);
                }
                break;

            case "yesbankupi":
                if (paymentListener != null) {
                    paymentListener.onGatewaySelected(5);
                }
                break;

            case "razorpay":
                if (paymentListener != null) {
                    paymentListener.onGatewaySelected(9);
                }
                break;

            case "paytm":
                if (paymentListener != null) {
                    paymentListener.onGatewaySelected(4);
                }
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host means a selection that arrives after detach reaches no activity.
        paymentListener = null;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt wrapper so views inflated through it resolve this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Throws the given throwable without declaring it as a checked exception
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original exception propagates unchanged. The RuntimeException return type lets callers
        // write throw.
        throw (T) throwable;
    }

}
