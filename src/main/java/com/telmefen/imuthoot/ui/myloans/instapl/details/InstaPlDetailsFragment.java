/*
 * Shows the repayment details of the loan selected in the shared MyLoansViewModel and starts a
 * repayment from them. Hilt support is built in: onAttach wraps the context and calls inject,
 * which fills loader and formatter, so anything that formats amounts must run after attach.
 * onViewCreated checks every required view, builds the binding, fills the texts, attaches
 * listeners and observes three LiveData streams of InstaPlDetailViewModel; numbered callbacks
 * reach onIndexedCallback, which hands them to InstaPlRepayFlow. loanType ("1", "2" or "3")
 * selects the due formula in computeDueAmount, the payable label in setupDetails and the code
 * returned by getRepaymentType, and navigateToPaymentResult sends the payment outcome on through
 * navController.
 */
package com.telmefen.imuthoot.ui.myloans.instapl.details;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;



import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.SblDetailsListResponse;
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity;
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import databinding.BnplRepayDetailsBinding;

import androidx.activity.result.ActivityResultLauncher;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;
import kotlin.LazyKt;
import java.math.BigDecimal;
import java.util.Objects;

import providers.OwnerProvider;

import loading.Loader;

import instapl.OwnerLambda;
import instapl.FragmentCallback;
import startup.ComponentProvider;

import formatting.AmountFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;

import listeners.RadioCheckListener;

import watchers.AmountTextWatcher;

import androidx.activity.result.contract.ActivityResultContracts;

import callbacks.TaskCallbackAdapter;

import androidx.core.os.BundleKt;

import observers.LiveDataObserver;

import di.ApplicationComponentHolder;

import suppliers.ViewModelFactorySupplier;

import lambdas.ViewModelFactoryLambda;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

public final class InstaPlDetailsFragment extends Fragment implements GeneratedComponentManager<Object>, callbacks.IndexedCallbackTarget {

    /**
     * Set in onViewCreated once the binding exists; navigateToPaymentResult navigates with it, so
     * it must not run before the view is created.
     */
    public NavController navController;
    /**
     * Hilt context wrapper, built once by initializeComponentContext from the host context and
     * returned by getContext from then on.
     */
    public ContextWrapper componentContext;
    /**
     * Read in getContext: when true, the cached wrapper is still returned after the host context
     * has become null.
     */
    public boolean contextFixDisabled;
    /**
     * Built on first use by generatedComponent under componentManagerLock; volatile so a thread
     * that skips the lock still sees the fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from the generated component in inject, once per fragment instance.
     */
    public Loader loader;
    /**
     * Null until inject runs; getFormatter throws instead of returning null before then.
     */
    public AmountFormatter formatter;
    /**
     * Null until onViewCreated has found every required view; setupDetails dereferences it without
     * a check, so it must not run earlier.
     */
    public BnplRepayDetailsBinding binding;
    /**
     * Added to the advance already received when getRepaymentType compares payments with one EMI.
     * It starts at 0.0, so before any amount is entered only the advance counts.
     */
    public double partialPayment = 0.0;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject so that both onAttach overloads, which can run for the same attach, inject
     * only once.
     */
    public boolean injected = false;
    /**
     * Resolves MyLoansViewModel on the first getValue call; the three OwnerLambda objects fill the
     * store, factory and extras slots of ViewModelLazy, in that order.
     */
    public final ViewModelLazy myLoansViewModelDelegate;
    /**
     * The store, factory and extras for InstaPlDetailViewModel all come from ownerLazy, so all
     * three use the same owner.
     */
    public final ViewModelLazy instaPlViewModelDelegate;
    /**
     * Compared with "1", "2" and "3". For "" or any other value, computeDueAmount returns 0,
     * setupDetails leaves the payable field as it was, and getRepaymentType falls through to the
     * charge check.
     */
    public String loanType = "";
    /**
     * Its results go to TaskCallbackAdapter(this, 29).
     */
    public final ActivityResultLauncher activityResultLauncher;

    public InstaPlDetailsFragment() {
        // Passing the layout to the superclass lets the default onCreateView inflate it, so
        // onViewCreated receives that layout as its view.
        super(R.layout.fragment_bnpl_repay_details);
        myLoansViewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MyLoansViewModel.class),
                new OwnerLambda(this, 0), new OwnerLambda(this, 2), new OwnerLambda(this, 1));
        // The owner is computed once, on first access, and shared by the producers below; NONE
        // skips locking, so the first access must come from one thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(new OwnerLambda(this, 3), 16));
        instaPlViewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(InstaPlDetailViewModel.class),
                new ViewModelFactorySupplier(ownerLazy, 25), new ViewModelFactoryLambda(19, this, ownerLazy),
                new ViewModelFactorySupplier(ownerLazy, 26));
        // Registered in the constructor because the library requires activity result callers to
        // register before the fragment is created.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaskCallbackAdapter(this, 29));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        activityResultLauncher = launcher;
    }

    /**
     * Turns the selected loan into a repayment type: "1" gives 1 and "3" gives 4 without looking
     * at any amount. For other types, charges decide it. Example: charges 50 + tax 9 = 59, dues
     * 1100, advance 100, EMI 500. A partialPayment of 200 gives 300 < 500, so the result is 4; a
     * partialPayment of 400 gives 500, which is not below 500, so it is 2. With zero charges the
     * result is always 2.
     */
    public static final int getRepaymentType(InstaPlDetailsFragment fragment) {
        // The response is fetched before the loanType checks, so it is read even when type "1" or
        // "3" returns without using it.
        SblDetailsListResponse response = fragment.getMyLoansViewModel().getSelectedInstaPlDetails();
        if (Intrinsics.areEqual(fragment.loanType, "1")) {
            return 1;
        }
        if (Intrinsics.areEqual(fragment.loanType, "3")) {
            return 4;
        }
        double principal = response.getPrincipaldue();
        double dues = response.getInterestdue() + principal;
        double charge = response.getCharge();
        double charges = response.getChargetax() + charge;
        double advance = response.getAdvanceamountreceived();
        double emi = response.getEmiamount();
        // Pending charges with no dues left, or with less paid than one EMI, give type 4
        if (charges > 0.0 && (dues <= 0.0 || fragment.partialPayment + advance < emi)) {
            return 4;
        }
        return 2;
    }

    /**
     * Static, so a callback can call it with the fragment. It hides the toolbar and passes the
     * view model's payment outcome (success flag, gateway status, account, transaction id,
     * formatted amount) to the result destination.
     */
    public static final void navigateToPaymentResult(InstaPlDetailsFragment fragment, boolean success) {
        MyLoansActivity activity = (MyLoansActivity) fragment.getActivity();
        if (activity != null) {
            activity.setToolbarVisible(false);
        }
        // payAmount is turned into text because formatAmount takes a String.
        String amount = String.valueOf(fragment.getInstaPlViewModel().payAmount);
        Bundle bundle = BundleKt.bundleOf(new Pair<>("is_success", success));
        bundle.putString("pg_status", fragment.getInstaPlViewModel().pgStatus);
        bundle.putString("account_number", fragment.getInstaPlViewModel().accountNumber);
        bundle.putString("transaction_id", fragment.getInstaPlViewModel().transactionId);
        bundle.putString("formatted_amount", fragment.getFormatter().formatAmount(amount));
        // The button_text key is added only when hideResultButtonText is false, so the destination
        // finds no key in the other case.
        if (!fragment.getMyLoansViewModel().hideResultButtonText) {
            bundle.putString("button_text", fragment.getString(2132017293));
        }
        // navController is assigned only in onViewCreated, so this must run while the view exists.
        fragment.navController.navigate(2131361963, bundle, null);
    }

    public final MyLoansViewModel getMyLoansViewModel() {
        // The delegate creates or fetches the view model on the first call and returns the same
        // instance afterwards.
        return (MyLoansViewModel) myLoansViewModelDelegate.getValue();
    }

    public final AmountFormatter getFormatter() {
        AmountFormatter formatterValue = formatter;
        if (formatterValue == null) {
            // The helper always throws, so the throw on the next line is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("formatter");
            throw null;
        }

        return formatterValue;
    }

    public final InstaPlDetailViewModel getInstaPlViewModel() {
        return (InstaPlDetailViewModel) instaPlViewModelDelegate.getValue();
    }

    /**
     * Returns the payable amount for loanType, never below 0. Example with principal 1000,
     * interest 100, advance 200, charge 50 and tax 9: type "1" gives 1100 − 200 = 900, type "2"
     * gives 1100 + 59 − 200 = 959, and type "3" uses only booked charges, so booked 30 plus booked
     * tax 5.4 gives 35.4.
     */
    public final double computeDueAmount(SblDetailsListResponse detail) {
        double principal = detail.getPrincipaldue();
        double interest = detail.getInterestdue();
        double principalInterest = principal + interest;
        // Clamping the principal-plus-interest sum first stops a negative sum from cancelling
        // charges in type "2".
        if (principalInterest < 0) {
            principalInterest = 0.0;
        }

        double dueAmount;
        switch (loanType) {
            case "1" -> {
                dueAmount = principalInterest - detail.getAdvanceamountreceived();
                break;
            }
            case "2" -> {
                dueAmount = principalInterest + detail.getCharge() + detail.getChargetax() - detail.getAdvanceamountreceived();
                break;
            }
            case "3" -> {
                dueAmount = detail.getBookedcharge() + detail.getBookedchargetax();
                break;
            }
            default -> dueAmount = 0.0;
        }

        // An advance larger than the dues would make the amount negative; for example, 1100 − 1500
        // = −400 is shown as 0.
        if (dueAmount < 0) {
            dueAmount = 0.0;
        }

        return dueAmount;
    }

    /**
     * Builds the wrapper only once; the fix flag is read from the same host context at that time.
     * Both onAttach overloads and getContext call it.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs from onAttach so the generated component can be built while a host is attached; the
     * loader comes from that component, and the formatter is created here.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            loader = ScreenHelpers.provideLoader((ApplicationComponentHolder) (ComponentProvider) generatedComponent());
            formatter = new AmountFormatter();
        }
    }

    /**
     * Fills the read-only amount fields from the selected loan. Each double goes through String
     * and BigDecimal.toPlainString so the formatter never sees exponent notation: 1.0E7 becomes
     * "10000000".
     */
    public final void setupDetails() {
        SblDetailsListResponse detail = getMyLoansViewModel().getSelectedInstaPlDetails();

        binding.pendingInstallmentsField.setText(String.valueOf(detail.getPendinginstallments()));
        // Every field filled here is disabled, so the user cannot edit these values.
        binding.pendingInstallmentsField.setEnabled(false);

        double principal = detail.getPrincipaldue();
        double interest = detail.getInterestdue();
        double principalInterest = principal + interest;
        if (principalInterest < 0) {
            principalInterest = 0.0;
        }

        // The due field shows principal plus interest only (clamped at 0), without charges or the
        // advance.
        binding.dueAmountField.setText(getFormatter().formatAmount(new BigDecimal(String.valueOf(principalInterest)).toPlainString()));
        binding.dueAmountField.setEnabled(false);

        binding.advanceAmountField.setText(getFormatter().formatAmount(new BigDecimal(String.valueOf(detail.getAdvanceamountreceived())).toPlainString()));
        binding.advanceAmountField.setEnabled(false);

        // Type "3" shows booked charges; every other type shows current charges.
        double charge = loanType.equals("3") ? detail.getBookedcharge() : detail.getCharge();
        double chargeTax = loanType.equals("3") ? detail.getBookedchargetax() : detail.getChargetax();

        double chargesAmount = charge + chargeTax;
        binding.chargesField.setText(getFormatter().formatAmount(new BigDecimal(String.valueOf(chargesAmount)).toPlainString()));
        binding.chargesField.setEnabled(false);

        // The three cases differ only in the label: "3" shows the booked-charges label. Any other
        // loanType leaves the payable field and its label unchanged.
        switch (loanType) {
            case "1" -> {
                // requireNonNull throws if the field has no Editable.
                Objects.requireNonNull(binding.payableAmountField.getText()).clear();
                double amount = computeDueAmount(detail);
                binding.payableAmountField.setText(getFormatter().formatAmount(new BigDecimal(String.valueOf(amount)).toPlainString()));
                binding.payableAmountField.setEnabled(false);
                binding.payableLabelText.setText(getString(R.string.amount_dues));
                break;
            }
            case "2" -> {
                Objects.requireNonNull(binding.payableAmountField.getText()).clear();
                double amount = computeDueAmount(detail);
                binding.payableAmountField.setText(getFormatter().formatAmount(new BigDecimal(String.valueOf(amount)).toPlainString()));
                binding.payableAmountField.setEnabled(false);
                binding.payableLabelText.setText(getString(R.string.amount_dues));
                break;
            }
            case "3" -> {
                Objects.requireNonNull(binding.payableAmountField.getText()).clear();
                double amount = computeDueAmount(detail);
                binding.payableAmountField.setText(getFormatter().formatAmount(new BigDecimal(String.valueOf(amount)).toPlainString()));
                binding.payableAmountField.setEnabled(false);
                String bookedLabel = getString(R.string.booked_charges);
                binding.payableLabelText.setText(bookedLabel);
                break;
            }
        }
    }

    /**
     * Double-checked locking: the lock is taken only while the manager is still null, and the
     * inner check stops two threads from each building one.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the host context is gone and the fix is not disabled, it returns null like a
        // detached fragment; otherwise it returns the Hilt wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so view models resolved through
        // the default factory can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass attach runs first so super.getContext() is set before the wrapper is
        // built from it and inject uses the component.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt wrapper so views inflated through it get the
        // fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Id of the view looked up last; reported when that view is missing
        int missingId;
        // Each required id is checked in layout order; the first missing one leaves the block with
        // missingId naming it, and the code after the block throws. Some views are kept for the
        // binding, and others are only checked to be present.
        lookup:
        {
            missingId = 2131362205;
            AppCompatButton payButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362205);
            if (payButton == null) {
                break lookup;
            }
            missingId = 2131362615;
            CustomizedEditText advanceAmountField = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362615);
            if (advanceAmountField == null) {
                break lookup;
            }
            missingId = 2131362623;
            CustomizedEditText chargesField = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362623);
            if (chargesField == null) {
                break lookup;
            }
            missingId = 2131362641;
            CustomizedEditText dueAmountField = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362641);
            if (dueAmountField == null) {
                break lookup;
            }
            missingId = 2131362653;
            CustomizedEditText pendingInstallmentsField = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362653);
            if (pendingInstallmentsField == null) {
                break lookup;
            }
            missingId = 2131362682;
            CustomizedEditText amountInputField = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362682);
            if (amountInputField == null) {
                break lookup;
            }
            missingId = 2131362695;
            CustomizedEditText payableAmountField = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362695);
            if (payableAmountField == null) {
                break lookup;
            }
            missingId = 2131363225;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363225) == null) {
                break lookup;
            }
            missingId = 2131363772;
            if ((ProgressBar) ViewBindings.findChildViewById(view, 2131363772) == null) {
                break lookup;
            }
            missingId = 2131363773;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363773);
            if (progressBar == null) {
                break lookup;
            }
            missingId = 2131363807;
            RadioButton firstOption = (RadioButton) ViewBindings.findChildViewById(view, 2131363807);
            if (firstOption == null) {
                break lookup;
            }
            missingId = 2131363809;
            RadioButton secondOption = (RadioButton) ViewBindings.findChildViewById(view, 2131363809);
            if (secondOption == null) {
                break lookup;
            }
            missingId = 2131363852;
            RadioButton thirdOption = (RadioButton) ViewBindings.findChildViewById(view, 2131363852);
            if (thirdOption == null) {
                break lookup;
            }
            missingId = 2131363893;
            RadioGroup optionsGroup = (RadioGroup) ViewBindings.findChildViewById(view, 2131363893);
            if (optionsGroup == null) {
                break lookup;
            }
            missingId = 2131363974;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131363974) == null) {
                break lookup;
            }
            missingId = 2131363975;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131363975) == null) {
                break lookup;
            }
            missingId = 2131363976;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131363976) == null) {
                break lookup;
            }
            missingId = 2131363977;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131363977) == null) {
                break lookup;
            }
            missingId = 2131363978;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131363978) == null) {
                break lookup;
            }
            // The root view is cast to RelativeLayout, so the layout root must be one; it fills
            // two slots of the binding.
            RelativeLayout rootLayout = (RelativeLayout) view;
            missingId = 2131364288;
            if ((ScrollView) ViewBindings.findChildViewById(view, 2131364288) == null) {
                break lookup;
            }
            missingId = 2131364423;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364423) == null) {
                break lookup;
            }
            missingId = 2131364459;
            TypefacedTextView availedOnText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364459);
            if (availedOnText == null) {
                break lookup;
            }
            missingId = 2131364461;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364461) == null) {
                break lookup;
            }
            missingId = 2131364511;
            TypefacedTextView infoLabel = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364511);
            if (infoLabel == null) {
                break lookup;
            }
            missingId = 2131364628;
            TypefacedTextView emiAmountText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364628);
            if (emiAmountText == null) {
                break lookup;
            }
            missingId = 2131364630;
            TypefacedTextView noteLabel = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364630);
            if (noteLabel == null) {
                break lookup;
            }
            missingId = 2131364632;
            TypefacedTextView emiPaidTillText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364632);
            if (emiPaidTillText == null) {
                break lookup;
            }
            missingId = 2131364633;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364633) == null) {
                break lookup;
            }
            missingId = 2131364637;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364637) == null) {
                break lookup;
            }
            missingId = 2131364699;
            TypefacedTextView statusLabel = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364699);
            if (statusLabel == null) {
                break lookup;
            }
            missingId = 2131364760;
            TypefacedTextView loanAmountText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364760);
            if (loanAmountText == null) {
                break lookup;
            }
            missingId = 2131364764;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364764) == null) {
                break lookup;
            }
            missingId = 2131364770;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364770) == null) {
                break lookup;
            }
            missingId = 2131364774;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364774) == null) {
                break lookup;
            }
            missingId = 2131364776;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364776) == null) {
                break lookup;
            }
            missingId = 2131364782;
            TypefacedTextView loanNumberText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364782);
            if (loanNumberText == null) {
                break lookup;
            }
            missingId = 2131364784;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364784) == null) {
                break lookup;
            }
            missingId = 2131364787;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364787) == null) {
                break lookup;
            }
            missingId = 2131364788;
            TypefacedTextView payableLabelText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364788);
            if (payableLabelText == null) {
                break lookup;
            }
            missingId = 2131364789;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364789) == null) {
                break lookup;
            }
            missingId = 2131364790;
            TypefacedTextView noticeText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364790);
            if (noticeText == null) {
                break lookup;
            }
            missingId = 2131364850;
            TypefacedTextView customerNameText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364850);
            if (customerNameText == null) {
                break lookup;
            }
            missingId = 2131364857;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364857) == null) {
                break lookup;
            }
            missingId = 2131364942;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364942) == null) {
                break lookup;
            }
            missingId = 2131364971;
            TypefacedTextView principalOutstandingText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364971);
            if (principalOutstandingText == null) {
                break lookup;
            }
            missingId = 2131364972;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364972) == null) {
                break lookup;
            }
            missingId = 2131365028;
            TypefacedTextView schemeText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365028);
            if (schemeText == null) {
                break lookup;
            }
            missingId = 2131365033;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365033) == null) {
                break lookup;
            }
            missingId = 2131365145;
            TypefacedTextView footerLabel = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365145);
            if (footerLabel == null) {
                break lookup;
            }

            // Built only after every lookup has succeeded, so each field of the binding is
            // non-null.
            binding = new BnplRepayDetailsBinding(rootLayout, payButton, advanceAmountField, chargesField,
                    dueAmountField, pendingInstallmentsField, amountInputField, payableAmountField, progressBar,
                    firstOption, secondOption, thirdOption, optionsGroup,
                    rootLayout, availedOnText, infoLabel, emiAmountText, noteLabel,
                    emiPaidTillText, statusLabel, loanAmountText, loanNumberText, payableLabelText,
                    noticeText, customerNameText, principalOutstandingText, schemeText, footerLabel);

            navController = NavHostFragment.findNavController(this);

            // Pay, the radio group and the amount field below each get a listener built with this
            // fragment and an index.
            ViewUtils.setSafeClickListener(binding.payButton, new FragmentCallback(this, 0));

            binding.optionsGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 7));

            // Each getActivity result is cast to MyLoansActivity, so the host must be that
            // activity, and each is null-checked in case the fragment is detached.
            MyLoansActivity titleActivity = (MyLoansActivity) getActivity();
            if (titleActivity != null) {
                String title = getString(R.string.insta_pay);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                titleActivity.setToolbarTitle(title);
            }

            MyLoansActivity toolbarActivity = (MyLoansActivity) getActivity();
            if (toolbarActivity != null) {
                toolbarActivity.setToolbarVisible(true);
            }

            MyLoansActivity scrollBarActivity = (MyLoansActivity) getActivity();
            if (scrollBarActivity != null) {
                scrollBarActivity.setScrollBarVisible(false);
            }

            // Without a selected loan, the detail texts keep their layout values, but the
            // listeners and observers below are still attached.
            if (getMyLoansViewModel().selectedInstaPlDetails != null) {
                SblDetailsListResponse selectedDetail = getMyLoansViewModel().getSelectedInstaPlDetails();

                // A presented cheque or a processed NACH leaves only the first option visible and
                // checked, and shows the notice. The notice text is replaced only for the cheque
                // case; for NACH alone it keeps its layout text.
                if (Intrinsics.areEqual(selectedDetail.getIschequepresented(), "1") || Intrinsics.areEqual(selectedDetail.getIsnachprocessed(), "1")) {
                    binding.firstOption.setChecked(true);
                    binding.firstOption.setText(getActivity() != null ? getActivity().getString(R.string.cheque_presented_or_nach_already_processed) : null);
                    ViewUtils.setVisible(binding.noticeText, true);
                    ViewUtils.setVisible(binding.secondOption, false);
                    ViewUtils.setVisible(binding.thirdOption, false);

                    if (Intrinsics.areEqual(selectedDetail.getIschequepresented(), "1")) {
                        TypefacedTextView noticeView = binding.noticeText;
                        String chequeMessage = getActivity() != null ? getActivity().getString(R.string.cheque_presented_popup) : null;
                        noticeView.setText(chequeMessage);
                    }
                } else {
                    // Otherwise the first option becomes partial repayment and the other two
                    // options are shown again, with the notice hidden.
                    binding.firstOption.setChecked(true);
                    binding.firstOption.setText(getActivity() != null ? getActivity().getString(R.string.partial_repayment) : null);
                    ViewUtils.setVisible(binding.noticeText, false);
                    ViewUtils.setVisible(binding.secondOption, true);
                    ViewUtils.setVisible(binding.thirdOption, true);
                }

                String loanNumber = selectedDetail.getLoannumber();
                binding.loanNumberText.setText(loanNumber);

                binding.customerNameText.setText(selectedDetail.getCustomername());

                // requireNonNull throws if the loan has no availed-on date; the same applies to
                // the EMI-paid-till date below.
                binding.availedOnText.setText(getFormatter().formatDate(Objects.requireNonNull(selectedDetail.getAvailedon())));

                binding.schemeText.setText(selectedDetail.getScheme());

                String formattedAmount2 = new BigDecimal(selectedDetail.getLoanamount()).toPlainString();
                binding.loanAmountText.setText(getFormatter().formatAmount(formattedAmount2));

                binding.emiPaidTillText.setText(getFormatter().formatDate(Objects.requireNonNull(selectedDetail.getEmipaidtill())));

                // BigDecimal.valueOf uses the double's shortest decimal form, so the EMI keeps
                // digits such as 500.5 rather than a binary expansion.
                String formattedAmount3 = getFormatter().formatAmount(BigDecimal.valueOf(selectedDetail.getEmiamount()).toPlainString());
                binding.emiAmountText.setText(formattedAmount3);

                String formattedAmount4 = getFormatter().formatAmount(new BigDecimal(String.valueOf(selectedDetail.getPrincipaloutstanding())).toPlainString());
                binding.principalOutstandingText.setText(formattedAmount4);
            }

            binding.amountInputField.addTextChangedListener(new AmountTextWatcher(this, 9));

            // The observers are bound to the view lifecycle, so they stop when the view is
            // destroyed and are added again on the next onViewCreated.
            getInstaPlViewModel().orderEvents.observe(getViewLifecycleOwner(), new LiveDataObserver(28,
                    new FragmentCallback(this, 1)));
            getInstaPlViewModel().statusEvents.observe(getViewLifecycleOwner(), new LiveDataObserver(28,
                    new FragmentCallback(this, 2)));
            getInstaPlViewModel().resultEvents.observe(getViewLifecycleOwner(), new LiveDataObserver(28,
                    new FragmentCallback(this, 3)));
            return;
        }
        // Builds the error message from the resource name of the id that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentContext;
        // componentContext is null on the first attach; a later attach must come from the same
        // activity, or checkState throws with the message given.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /** The screen's numbered callbacks (radio group, amount field, Pay, observed values, the payment screen's answer): myloans.InstaPlRepayFlow. */
    @Override
    public void onIndexedCallback(int kind, Object value) {
        // Kind and value are passed on unchanged together with this fragment; no kind is filtered
        // here.
        myloans.InstaPlRepayFlow.onCallback(this, kind, value);
    }
}
