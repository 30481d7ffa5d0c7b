/*
 * Shows one loan record's details, works out what can be paid for the chosen payment type, and
 * sends user actions to myloans.PlRepayFlow through onIndexedCallback. The loan record comes from
 * MyLoansViewModel.getSelectedPLDetails. PlDetailViewModel holds the payment outcome fields that
 * navigateToResult copies into the result screen's arguments. The Hilt wiring (onAttach,
 * getContext, generatedComponent, injectOnce) has to finish before onViewCreated, because the view
 * code calls getFormatter, and getFormatter throws until injection sets the formatter.
 * onViewCreated builds the binding and sets navController; updatePaymentAmounts and
 * navigateToResult depend on both, and paymentType decides which amounts computeDueForType and
 * computeLoanState use.
 */
package com.telmefen.imuthoot.ui.myloans.personalloan.details;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.api.response.SblDetailsListResponse;
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity;
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import e8.FragmentPlDetailBinding;
import e8.ToolbarBinding;

import di.ApplicationComponentHolder;

import g5.StateCheck;
import androidx.viewbinding.ViewBindings;

import contract.ResultContract;
import G9.AmountTextWatcher;
import C8.RadioCheckListener;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;
import utils.ViewUtils;

import java.math.BigDecimal;

import androidx.navigation.fragment.NavHostFragment;

import l8.OwnerProvider;

import loading.Loader;

import p2.ResultCallback;

import formatting.AmountFormatter;

import pa.OwnerStoreLambda;

import observers.LiveDataObserver;

import banklisting.ComponentHolder;
import sa.FragmentLambda;
import sa.PlDetailCallback;

import U2.BundleFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import factories.ViewModelFactoryLambda;

import androidx.navigation.NavController;

/**
 * Implements GeneratedComponentManager so Hilt can reach this fragment's component through
 * generatedComponent, and IndexedCallbackTarget so helper objects can call back with a numeric
 * kind and a value. All fields are public, so code outside this class can read and write them
 * directly. Any new meaning given to paymentType or enteredAmount must stay in step with
 * computeLoanState, computeDueForType and updatePaymentAmounts, which all branch on them.
 */
public final class PlListDetailFragment extends Fragment implements GeneratedComponentManager<Object>, callbacks.IndexedCallbackTarget {
    /**
     * Set in onViewCreated from NavHostFragment. navigateToResult checks it and throws
     * UninitializedPropertyAccessException naming navController if it is still null, so navigating
     * to the result only works once the view has been created at least once.
     */
    public NavController navController;
    /**
     * Hilt context wrapper around the host context, built by initComponentContext the first time
     * it is needed and returned by getContext. Nothing in this class sets it back to null, so
     * after the first attachment it stays the same object for the rest of the fragment instance's
     * life.
     */
    public ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix when the wrapper is first built, using the same base
     * context. When it is true, getContext skips its null check and keeps returning the cached
     * wrapper even while super.getContext() reports null.
     */
    public boolean disableGetContextFix;
    /**
     * Created at most once, by generatedComponent, while holding componentManagerLock. It is
     * volatile so that a thread which sees it non-null in the unlocked first check also sees a
     * fully constructed manager and not a half-published one.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Supplied by ScreenHelpers.provideLoader inside injectOnce. It stays null until the fragment
     * is first attached, so any use of it must come after onAttach.
     */
    public Loader loader;
    /**
     * Created in injectOnce. Code reads it through getFormatter, which throws instead of returning
     * null, so every amount or date display path fails at once if it runs before attachment.
     */
    public AmountFormatter formatter;
    /**
     * Assigned in onViewCreated once every required child view has been found. Each later use
     * re-checks it and throws UninitializedPropertyAccessException naming binding, so
     * updatePaymentAmounts and the setup steps cannot run silently against a missing view.
     */
    public FragmentPlDetailBinding binding;
    /**
     * The amount the user has entered. computeLoanState adds getAdvanceamountreceived to it and
     * compares the sum with getEmiamount. It starts at 0.0, so until something sets it, only the
     * advance counts toward that comparison.
     */
    public double enteredAmount;
    /**
     * Monitor object for the double-checked creation in generatedComponent. It is final and
     * created with the instance, so every thread locks the same object.
     */
    public final Object componentManagerLock = new Object();
    /**
     * One-time guard for injectOnce. Both onAttach overloads call injectOnce; the first call sets
     * this to true and every later call returns at once, so the loader and formatter are assigned
     * only once per instance.
     */
    public boolean injected = false;
    /**
     * Lazy holder for MyLoansViewModel. The view model is resolved on the first getValue and
     * reused after that. It supplies the selected loan record that onViewCreated,
     * updatePaymentAmounts and computeLoanState all read, and the skipResultButtonText flag used
     * by navigateToResult.
     */
    public final ViewModelLazy myLoansViewModel;
    /**
     * Lazy holder for PlDetailViewModel. Its store and extras come from ownerLazy rather than
     * straight from this fragment. navigateToResult reads amount, pgStatus, accountNumber and
     * transactionId from it, and onViewCreated observes its paymentResult, paymentError and
     * progressState.
     */
    public final ViewModelLazy plDetailViewModel;
    /**
     * Payment type code. "1", "2" and "3" each pick an amount rule in computeDueForType and a
     * branch in updatePaymentAmounts. The starting empty string matches none of them, so its due
     * is 0.0 and the payable field is left as it is. computeLoanState treats "" like "2", because
     * only "1" and "3" have their own branches there.
     */
    public String paymentType = "";
    /**
     * Launcher registered in the constructor with ResultContract index 4. Its results are
     * delivered to ResultCallback, which is also built with index 4 and this fragment.
     */
    public final ActivityResultLauncher<?> resultLauncher;

    /**
     * Builds both view-model holders and registers the result launcher. None of these resolve
     * anything at this point, so nothing here needs a host, a context or a view yet.
     */
    public PlListDetailFragment() {
        // Passes a layout resource id to Fragment's int constructor. The base onCreateView then
        // inflates that layout, and onViewCreated receives its root, which the binding code later
        // casts to RelativeLayout.
        super(2131558657);
        // Three lambdas over this fragment with indexes 0, 1 and 2. In the ViewModelLazy call
        // below they are passed in the order store (0), factory (2), extras (1), which differs
        // from the order in which they are created here.
        FragmentLambda fragmentLambda = new FragmentLambda(this, 0);
        FragmentLambda fragmentLambda2 = new FragmentLambda(this, 1);
        FragmentLambda fragmentLambda3 = new FragmentLambda(this, 2);
        // ViewModelLazy takes a Kotlin KClass, so the Java class object is converted through
        // Reflection first.
        KClass myLoansClass = Reflection.getOrCreateKotlinClass(MyLoansViewModel.class);
        this.myLoansViewModel = new ViewModelLazy(myLoansClass, fragmentLambda, fragmentLambda3, fragmentLambda2);
        FragmentLambda fragmentLambda4 = new FragmentLambda(this, 3);
        // Owner for PlDetailViewModel, resolved once on first use. LazyThreadSafetyMode.NONE adds
        // no locking, so the first access must come from a single thread, such as the main thread
        // where fragment callbacks run.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentLambda4, 27));
        KClass plDetailClass = Reflection.getOrCreateKotlinClass(PlDetailViewModel.class);
        // Store and extras both come from the same ownerLazy, so the view model and its creation
        // extras share one owner. The factory lambda is given this fragment and that same owner as
        // well.
        this.plDetailViewModel = new ViewModelLazy(plDetailClass, new OwnerStoreLambda(ownerLazy, 9), new ViewModelFactoryLambda(26, this, ownerLazy), new OwnerStoreLambda(ownerLazy, 10));
        // registerForActivityResult must be called before the fragment reaches STARTED. Calling it
        // in the constructor meets that rule; calling it later, for example from a click handler
        // after the fragment has started, would throw IllegalStateException.
        ActivityResultLauncher<?> registerForActivityResult = registerForActivityResult(new ResultContract(4), new ResultCallback(this, 4));
        // Throws NullPointerException naming the call if the launcher came back null. This keeps
        // the final field below non-null for the rest of the instance's life.
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.resultLauncher = registerForActivityResult;
    }

    // Result state for the selected payment type: 1, 2 or 4.
    public static final int computeLoanState(PlListDetailFragment plListDetailFragment) {
        // The record is fetched before the type check but used only after it. For type "1" no
        // getter runs, so a null record fails only on the other paths, at the first getter.
        SblDetailsListResponse selectedPLDetails = plListDetailFragment.getMyLoansViewModel().getSelectedPLDetails();
        // Type "1" always gives state 1, whatever the amounts are.
        if (Intrinsics.areEqual(plListDetailFragment.paymentType, "1")) {
            return 1;
        }
        // Type "3" skips the amount checks and falls through to 4. Every other code, including the
        // empty default, is judged by the charge rule below.
        if (!Intrinsics.areEqual(plListDetailFragment.paymentType, "3")) {
            // Principal plus interest, without the floor at zero that computeDueForType applies,
            // so a negative sum here simply counts as not greater than zero.
            double principaldue = selectedPLDetails.getPrincipaldue() + selectedPLDetails.getInterestdue();
            // Charges here are the current charge plus its tax, not the booked charge values that
            // type "3" uses elsewhere.
            double charge = selectedPLDetails.getCharge() + selectedPLDetails.getChargetax();
            // The entered amount and the advance are added together before the comparison, so an
            // advance already held counts toward reaching getEmiamount.
            double d = plListDetailFragment.enteredAmount;
            double advanceamountreceived = selectedPLDetails.getAdvanceamountreceived();
            double emiamount = selectedPLDetails.getEmiamount();
            // Returns 2 when charges are not positive, or when the due is positive and entered
            // plus advance reaches emiamount; otherwise it falls through to 4. Example: due 1200,
            // charges 50+9=59, emiamount 1200, advance 100. Entering 1000 gives 1100 < 1200, so
            // the result is 4; entering 1100 gives 1200, so the result is 2. With charges of 0 the
            // result is 2 for any entry.
            if ((!(principaldue <= 0.0d) || !(charge > 0.0d)) && (!(d + advanceamountreceived < emiamount) || !(charge > 0.0d))) {
                return 2;
            }
        }
        // Reached for type "3", and for positive charges with either a due of zero or less or an
        // entry that stops short of emiamount.
        return 4;
    }

    /**
     * Opens the result destination with the payment outcome held in PlDetailViewModel, and z
     * becomes the is_success flag. It needs navController and formatter to be set, so it only
     * works after both attachment and onViewCreated have run.
     */
    public static final void navigateToResult(PlListDetailFragment plListDetailFragment, boolean z) {
        // The cast to MyLoansActivity throws ClassCastException under any other host. The result
        // is null only when the fragment is detached, and then hiding the toolbar is skipped.
        MyLoansActivity myLoansActivity = (MyLoansActivity) plListDetailFragment.getActivity();
        if (myLoansActivity != null) {
            myLoansActivity.setToolbarVisible(false);
        }
        // The amount is turned into text with String.valueOf before formatting, so formatAmount
        // gets its default string form. For a double, 1500.0 arrives as "1500.0".
        String valueOf = String.valueOf(plListDetailFragment.getPlDetailViewModel().amount);
        // BundleFactory builds the bundle starting from the success flag under is_success, and the
        // following puts add to it. The result screen has to read these exact key names.
        Bundle bundle = BundleFactory.create("is_success", z);
        // Status, account number and transaction id are copied as strings straight from
        // PlDetailViewModel. A null value is stored as null under its key rather than being left
        // out.
        bundle.putString("pg_status", plListDetailFragment.getPlDetailViewModel().pgStatus);
        bundle.putString("account_number", plListDetailFragment.getPlDetailViewModel().accountNumber);
        bundle.putString("transaction_id", plListDetailFragment.getPlDetailViewModel().transactionId);
        // The return value is dropped. The call only makes this method throw if injection has not
        // yet set the formatter, because formatAmount itself is called statically on the class.
        plListDetailFragment.getFormatter();
        bundle.putString("formatted_amount", AmountFormatter.formatAmount(valueOf));
        // The button text is added only while the MyLoansViewModel flag is false; otherwise the
        // key is absent from the bundle.
        if (!plListDetailFragment.getMyLoansViewModel().skipResultButtonText) {
            // Fragment.getString resolves through the attached context and throws
            // IllegalStateException if the fragment is not attached at this point.
            bundle.putString("button_text", plListDetailFragment.getString(2132017293));
        }
        NavController navController = plListDetailFragment.navController;
        // The same guard used for every lateinit-style field: if onViewCreated has not run, this
        // throws rather than navigating.
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        // Navigates to a fixed destination id with the bundle as arguments and no NavOptions, so
        // the default transition and back-stack behaviour apply.
        navController.navigate(2131362031, bundle, null);
    }

    /**
     * Each call goes through ViewModelLazy.getValue, which creates the view model on the first
     * call and returns the same instance after that.
     */
    public final MyLoansViewModel getMyLoansViewModel() {
        return (MyLoansViewModel) this.myLoansViewModel.getValue();
    }

    /**
     * Returns the injected formatter, or throws UninitializedPropertyAccessException naming
     * formatter. Several call sites discard the result and use the call only as this check.
     */
    public final AmountFormatter getFormatter() {
        AmountFormatter amountFormatter = this.formatter;
        if (amountFormatter != null) {
            return amountFormatter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("formatter");
        throw null;
    }

    // Amount payable for the selected payment type, never negative.
    public final double computeDueForType(SblDetailsListResponse sblDetailsListResponse) {
        // Principal plus interest, floored at zero so that a credit balance never reduces the
        // other terms. Example: 500 + (-700) = -200, which becomes 0.
        double principaldue = sblDetailsListResponse.getPrincipaldue() + sblDetailsListResponse.getInterestdue();
        if (principaldue < 0.0d) {
            principaldue = 0.0d;
        }
        String str = this.paymentType;
        // A switch on hashCode followed by equals. A one-character string's hash is its char code,
        // so "1", "2" and "3" hash to 49, 50 and 51. The equals check turns away any other string
        // with the same hash, and such strings return 0.0.
        switch (str.hashCode()) {
            case 49:
                if (str.equals("1")) {
                    // Type "1": the due minus the advance received, floored at zero. Example: due
                    // 1000 and advance 300 give 700; advance 1200 gives -200, which is returned as
                    // 0.
                    double advanceamountreceived = principaldue - sblDetailsListResponse.getAdvanceamountreceived();
                    return advanceamountreceived < 0.0d ? 0.0d : advanceamountreceived;
                }
                // Reached only by a string whose hash is 49 but which is not "1".
                return 0.0d;
            case 50:
                if (str.equals("2")) {
                    // Type "2": charge, the floored due and charge tax, less the advance, floored
                    // at zero. Example: due 1000, charge 50, tax 9, advance 300 gives 759.
                    double chargetax = (sblDetailsListResponse.getCharge() + principaldue + sblDetailsListResponse.getChargetax()) - sblDetailsListResponse.getAdvanceamountreceived();
                    return chargetax < 0.0d ? 0.0d : chargetax;
                }
                return 0.0d;
            case 51:
                if (str.equals("3")) {
                    // Type "3": booked charge plus booked charge tax only. The due computed above
                    // plays no part, and neither does the advance.
                    double chargetax2 = sblDetailsListResponse.getBookedcharge() + sblDetailsListResponse.getBookedchargetax();
                    return chargetax2 < 0.0d ? 0.0d : chargetax2;
                }
                return 0.0d;
            default:
                // Any other code, including the empty default, has nothing payable.
                return 0.0d;
        }
    }

    /**
     * Resolved through ViewModelLazy; the owner held in ownerLazy is evaluated on the first call,
     * not during construction.
     */
    public final PlDetailViewModel getPlDetailViewModel() {
        return (PlDetailViewModel) this.plDetailViewModel.getValue();
    }

    /**
     * Builds the Hilt wrapper once and records the fix flag. Later calls keep the first wrapper
     * even if the base context has changed since.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext() rather than the overridden getContext, which calls back into
            // this method and returns the wrapper being built here.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same base context at the same moment, so it always matches
            // the attachment that produced the wrapper.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // Makes the method idempotent. The flag is set before the dependencies are fetched, so a
        // re-entrant call during that work also returns early.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component is cast through ComponentHolder to ApplicationComponentHolder; if the
        // component is not of that type, this throws ClassCastException.
        this.loader = ScreenHelpers.provideLoader((ApplicationComponentHolder) (ComponentHolder) generatedComponent());
        // The formatter is created directly here rather than being taken from the component.
        this.formatter = new AmountFormatter();
    }

    /**
     * Fills the read-only amount fields from the selected loan and, for types "1" to "3", writes
     * the payable amount and its title. It needs both the binding and the formatter, so it must
     * run after onViewCreated.
     */
    public final void updatePaymentAmounts() {
        double principaldue;
        double bookedchargetax;
        SblDetailsListResponse selectedPLDetails = getMyLoansViewModel().getSelectedPLDetails();
        FragmentPlDetailBinding fragmentPlDetailBinding = this.binding;
        // First of many identical binding checks: the method throws at the first access if the
        // view has not been bound.
        if (fragmentPlDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Pending installments are shown as plain text without any formatting, then locked so they
        // cannot be edited.
        fragmentPlDetailBinding.etPendingInstallments.setText(String.valueOf(selectedPLDetails.getPendinginstallments()));
        FragmentPlDetailBinding fragmentPlDetailBinding2 = this.binding;
        if (fragmentPlDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentPlDetailBinding2.etPendingInstallments.setEnabled(false);
        // The same floored due as in computeDueForType, shown in the due field so that it agrees
        // with the payable figure below.
        double principaldue2 = selectedPLDetails.getPrincipaldue() + selectedPLDetails.getInterestdue();
        if (principaldue2 < 0.0d) {
            principaldue2 = 0.0d;
        }
        FragmentPlDetailBinding fragmentPlDetailBinding3 = this.binding;
        if (fragmentPlDetailBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        getFormatter();
        // Going through String.valueOf keeps the decimal form Java prints for a double (0.1 stays
        // 0.1 instead of its binary expansion). toPlainString drops exponents, so 1.0E7 reaches
        // the formatter as 10000000.
        String formattedDue = AmountFormatter.formatAmount(new BigDecimal(String.valueOf(principaldue2)).toPlainString());
        fragmentPlDetailBinding3.etDueTotal.setText(formattedDue);
        FragmentPlDetailBinding fragmentPlDetailBinding4 = this.binding;
        if (fragmentPlDetailBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each display field is disabled straight after it is filled, so the due, advance and
        // charge values cannot be edited.
        fragmentPlDetailBinding4.etDueTotal.setEnabled(false);
        FragmentPlDetailBinding fragmentPlDetailBinding5 = this.binding;
        if (fragmentPlDetailBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        getFormatter();
        // The advance is shown as received, without the floor at zero that the due gets.
        String formattedAdvance = AmountFormatter.formatAmount(new BigDecimal(String.valueOf(selectedPLDetails.getAdvanceamountreceived())).toPlainString());
        fragmentPlDetailBinding5.etAdvanceReceived.setText(formattedAdvance);
        FragmentPlDetailBinding fragmentPlDetailBinding6 = this.binding;
        if (fragmentPlDetailBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentPlDetailBinding6.etAdvanceReceived.setEnabled(false);
        // Type "3" shows booked charges; every other code, including the empty default, shows the
        // current charge and its tax.
        if (Intrinsics.areEqual(this.paymentType, "3")) {
            principaldue = selectedPLDetails.getBookedcharge();
            bookedchargetax = selectedPLDetails.getBookedchargetax();
        } else {
            principaldue = selectedPLDetails.getCharge();
            bookedchargetax = selectedPLDetails.getChargetax();
        }
        // Example: charge 50 and tax 9 show as 59; for type "3", booked charge 20 and tax 3.6 show
        // as 23.6.
        double d = principaldue + bookedchargetax;
        FragmentPlDetailBinding fragmentPlDetailBinding7 = this.binding;
        if (fragmentPlDetailBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        getFormatter();
        String formattedCharges = AmountFormatter.formatAmount(new BigDecimal(String.valueOf(d)).toPlainString());
        fragmentPlDetailBinding7.etCharges.setText(formattedCharges);
        FragmentPlDetailBinding fragmentPlDetailBinding8 = this.binding;
        if (fragmentPlDetailBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentPlDetailBinding8.etCharges.setEnabled(false);
        // Each recognised branch clears the payable field, writes computeDueForType's figure,
        // disables editing and sets the title. For any other code none of this happens, and the
        // field keeps its previous text and enabled state.
        String str = this.paymentType;
        switch (str.hashCode()) {
            case 49:
                if (str.equals("1")) {
                    FragmentPlDetailBinding fragmentPlDetailBinding9 = this.binding;
                    if (fragmentPlDetailBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Clearing first means any text listeners on this field see an empty value
                    // before the new figure arrives.
                    fragmentPlDetailBinding9.etPayableAmount.getText().clear();
                    // Recomputed from the same record, so it agrees with the due, advance and
                    // charge figures shown above for the same type.
                    double computeDueForType = computeDueForType(selectedPLDetails);
                    FragmentPlDetailBinding fragmentPlDetailBinding10 = this.binding;
                    if (fragmentPlDetailBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    getFormatter();
                    String formattedPayable = AmountFormatter.formatAmount(new BigDecimal(String.valueOf(computeDueForType)).toPlainString());
                    fragmentPlDetailBinding10.etPayableAmount.setText(formattedPayable);
                    FragmentPlDetailBinding fragmentPlDetailBinding11 = this.binding;
                    if (fragmentPlDetailBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Disabled so the payable figure is display-only for this type.
                    fragmentPlDetailBinding11.etPayableAmount.setEnabled(false);
                    FragmentPlDetailBinding fragmentPlDetailBinding12 = this.binding;
                    if (fragmentPlDetailBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Types "1" and "2" share this title string.
                    fragmentPlDetailBinding12.tvPayableTitle.setText(getString(2132018450));
                    break;
                }
                break;
            case 50:
                if (str.equals("2")) {
                    FragmentPlDetailBinding fragmentPlDetailBinding13 = this.binding;
                    if (fragmentPlDetailBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentPlDetailBinding13.etPayableAmount.getText().clear();
                    // Same steps as the type "1" branch; only the rule inside computeDueForType
                    // differs.
                    double computeDueForType2 = computeDueForType(selectedPLDetails);
                    FragmentPlDetailBinding fragmentPlDetailBinding14 = this.binding;
                    if (fragmentPlDetailBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    getFormatter();
                    String formattedPayable2 = AmountFormatter.formatAmount(new BigDecimal(String.valueOf(computeDueForType2)).toPlainString());
                    fragmentPlDetailBinding14.etPayableAmount.setText(formattedPayable2);
                    FragmentPlDetailBinding fragmentPlDetailBinding15 = this.binding;
                    if (fragmentPlDetailBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentPlDetailBinding15.etPayableAmount.setEnabled(false);
                    FragmentPlDetailBinding fragmentPlDetailBinding16 = this.binding;
                    if (fragmentPlDetailBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentPlDetailBinding16.tvPayableTitle.setText(getString(2132018450));
                    break;
                }
                break;
            case 51:
                if (str.equals("3")) {
                    FragmentPlDetailBinding fragmentPlDetailBinding17 = this.binding;
                    if (fragmentPlDetailBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentPlDetailBinding17.etPayableAmount.getText().clear();
                    // Type "3" computes from booked charges only, so the figure can differ from
                    // the due shown above.
                    double computeDueForType3 = computeDueForType(selectedPLDetails);
                    FragmentPlDetailBinding fragmentPlDetailBinding18 = this.binding;
                    if (fragmentPlDetailBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    getFormatter();
                    String formattedPayable3 = AmountFormatter.formatAmount(new BigDecimal(String.valueOf(computeDueForType3)).toPlainString());
                    fragmentPlDetailBinding18.etPayableAmount.setText(formattedPayable3);
                    FragmentPlDetailBinding fragmentPlDetailBinding19 = this.binding;
                    if (fragmentPlDetailBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentPlDetailBinding19.etPayableAmount.setEnabled(false);
                    FragmentPlDetailBinding fragmentPlDetailBinding20 = this.binding;
                    if (fragmentPlDetailBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Type "3" uses its own title string instead of the one shared by the other
                    // two types.
                    String string = getString(2132018446);
                    fragmentPlDetailBinding20.tvPayableTitle.setText(string);
                    break;
                }
                break;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The unlocked check avoids taking the lock once the manager
        // exists, and the second check inside the lock stops two threads that both saw null from
        // creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager, which supplies this fragment's component; each call returns
        // the component from the same manager instance.
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // When the fragment is detached and the fix is on, this answers null as a plain Fragment
        // would. With the fix disabled it falls through and returns the cached wrapper, which may
        // still point at an earlier attachment.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Builds the wrapper on demand, so getContext works even if it is called before onAttach
        // has built it.
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so view models set up for Hilt are created with
        // injected dependencies, while other view models still go through the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment, android.content.ComponentCallbacks
    public final void onAttach(Context context) {
        // AndroidX's Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
        // activity, so the overload below usually runs inside this super call. The two calls after
        // it then find the wrapper already built and injected already true.
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt context wrapper, so views inflated for this fragment
        // reach the fragment's component through their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        // Throws NullPointerException naming the parameter if the framework passes a null view.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // i always holds the id currently being looked up. When a lookup returns null, the nest
        // falls through to the throw at the end, which reads i to name that exact view.
        int i = 2131362205;
        // Lookups run in a fixed order, and the first missing view stops the whole setup: no
        // listeners, observers or text are applied.
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362205);
        if (appCompatButton != null) {
            i = 2131362615;
            CustomizedEditText customizedEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362615);
            if (customizedEditText != null) {
                i = 2131362623;
                CustomizedEditText customizedEditText2 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362623);
                if (customizedEditText2 != null) {
                    i = 2131362641;
                    CustomizedEditText customizedEditText3 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362641);
                    if (customizedEditText3 != null) {
                        i = 2131362653;
                        CustomizedEditText customizedEditText4 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362653);
                        if (customizedEditText4 != null) {
                            i = 2131362682;
                            CustomizedEditText customizedEditText5 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362682);
                            if (customizedEditText5 != null) {
                                i = 2131362695;
                                CustomizedEditText customizedEditText6 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362695);
                                if (customizedEditText6 != null) {
                                    i = 2131363382;
                                    // Some views are only checked for presence (this LinearLayout,
                                    // one progress bar, five RelativeLayouts, the ScrollView and
                                    // several text views). They are required in the layout but not
                                    // kept in the binding.
                                    if (((LinearLayout) ViewBindings.findChildViewById(view, 2131363382)) != null) {
                                        i = 2131363772;
                                        if (((ProgressBar) ViewBindings.findChildViewById(view, 2131363772)) != null) {
                                            i = 2131363773;
                                            // Only this second progress bar is passed to the
                                            // binding; the one checked just above is only tested
                                            // for presence.
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363773);
                                            if (progressBar != null) {
                                                i = 2131363807;
                                                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, 2131363807);
                                                if (radioButton != null) {
                                                    i = 2131363809;
                                                    RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, 2131363809);
                                                    if (radioButton2 != null) {
                                                        i = 2131363852;
                                                        RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, 2131363852);
                                                        if (radioButton3 != null) {
                                                            i = 2131363893;
                                                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, 2131363893);
                                                            if (radioGroup != null) {
                                                                i = 2131363974;
                                                                if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131363974)) != null) {
                                                                    i = 2131363975;
                                                                    if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131363975)) != null) {
                                                                        i = 2131363976;
                                                                        if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131363976)) != null) {
                                                                            i = 2131363977;
                                                                            if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131363977)) != null) {
                                                                                i = 2131363978;
                                                                                if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131363978)) != null) {
                                                                                    // The root view itself is the RelativeLayout. It is
                                                                                    // passed to the binding twice, once as the root and
                                                                                    // once as a named layout field.
                                                                                    RelativeLayout relativeLayout = (RelativeLayout) view;
                                                                                    i = 2131364292;
                                                                                    if (((ScrollView) ViewBindings.findChildViewById(view, 2131364292)) != null) {
                                                                                        i = 2131364368;
                                                                                        // The included toolbar is looked up as a plain View
                                                                                        // and bound through its own ToolbarBinding, which
                                                                                        // does its own lookups inside it.
                                                                                        View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                                                                                        if (toolbarView != null) {
                                                                                            ToolbarBinding bind = ToolbarBinding.bind(toolbarView);
                                                                                            i = 2131364423;
                                                                                            if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364423)) != null) {
                                                                                                i = 2131364459;
                                                                                                TypefacedTextView typefacedTextView = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364459);
                                                                                                if (typefacedTextView != null) {
                                                                                                    i = 2131364461;
                                                                                                    if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364461)) != null) {
                                                                                                        i = 2131364511;
                                                                                                        TypefacedTextView typefacedTextView2 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364511);
                                                                                                        if (typefacedTextView2 != null) {
                                                                                                            i = 2131364628;
                                                                                                            TypefacedTextView typefacedTextView3 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364628);
                                                                                                            if (typefacedTextView3 != null) {
                                                                                                                i = 2131364630;
                                                                                                                TypefacedTextView typefacedTextView4 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364630);
                                                                                                                if (typefacedTextView4 != null) {
                                                                                                                    i = 2131364632;
                                                                                                                    TypefacedTextView typefacedTextView5 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364632);
                                                                                                                    if (typefacedTextView5 != null) {
                                                                                                                        i = 2131364633;
                                                                                                                        if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364633)) != null) {
                                                                                                                            i = 2131364637;
                                                                                                                            if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364637)) != null) {
                                                                                                                                i = 2131364699;
                                                                                                                                TypefacedTextView typefacedTextView6 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364699);
                                                                                                                                if (typefacedTextView6 != null) {
                                                                                                                                    i = 2131364760;
                                                                                                                                    TypefacedTextView typefacedTextView7 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364760);
                                                                                                                                    if (typefacedTextView7 != null) {
                                                                                                                                        i = 2131364764;
                                                                                                                                        if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364764)) != null) {
                                                                                                                                            i = 2131364770;
                                                                                                                                            if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364770)) != null) {
                                                                                                                                                i = 2131364774;
                                                                                                                                                if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364774)) != null) {
                                                                                                                                                    i = 2131364776;
                                                                                                                                                    if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364776)) != null) {
                                                                                                                                                        i = 2131364782;
                                                                                                                                                        TypefacedTextView typefacedTextView8 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364782);
                                                                                                                                                        if (typefacedTextView8 != null) {
                                                                                                                                                            i = 2131364784;
                                                                                                                                                            if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364784)) != null) {
                                                                                                                                                                i = 2131364787;
                                                                                                                                                                if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364787)) != null) {
                                                                                                                                                                    i = 2131364788;
                                                                                                                                                                    TypefacedTextView typefacedTextView9 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364788);
                                                                                                                                                                    if (typefacedTextView9 != null) {
                                                                                                                                                                        i = 2131364789;
                                                                                                                                                                        if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364789)) != null) {
                                                                                                                                                                            i = 2131364790;
                                                                                                                                                                            TypefacedTextView typefacedTextView10 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364790);
                                                                                                                                                                            if (typefacedTextView10 != null) {
                                                                                                                                                                                i = 2131364850;
                                                                                                                                                                                TypefacedTextView typefacedTextView11 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364850);
                                                                                                                                                                                if (typefacedTextView11 != null) {
                                                                                                                                                                                    i = 2131364857;
                                                                                                                                                                                    if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364857)) != null) {
                                                                                                                                                                                        i = 2131364942;
                                                                                                                                                                                        if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364942)) != null) {
                                                                                                                                                                                            i = 2131364971;
                                                                                                                                                                                            TypefacedTextView typefacedTextView12 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364971);
                                                                                                                                                                                            if (typefacedTextView12 != null) {
                                                                                                                                                                                                i = 2131364972;
                                                                                                                                                                                                if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364972)) != null) {
                                                                                                                                                                                                    i = 2131365028;
                                                                                                                                                                                                    TypefacedTextView typefacedTextView13 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365028);
                                                                                                                                                                                                    if (typefacedTextView13 != null) {
                                                                                                                                                                                                        i = 2131365033;
                                                                                                                                                                                                        if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365033)) != null) {
                                                                                                                                                                                                            i = 2131365145;
                                                                                                                                                                                                            TypefacedTextView typefacedTextView14 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365145);
                                                                                                                                                                                                            if (typefacedTextView14 != null) {
                                                                                                                                                                                                                // Built only when every required view has been
                                                                                                                                                                                                                // found. The argument order must match the
                                                                                                                                                                                                                // FragmentPlDetailBinding constructor, because the
                                                                                                                                                                                                                // types repeat and a swap would still compile.
                                                                                                                                                                                                                this.binding = new FragmentPlDetailBinding(relativeLayout, appCompatButton, customizedEditText, customizedEditText2, customizedEditText3, customizedEditText4, customizedEditText5, customizedEditText6, progressBar, radioButton, radioButton2, radioButton3, radioGroup, relativeLayout, bind, typefacedTextView, typefacedTextView2, typefacedTextView3, typefacedTextView4, typefacedTextView5, typefacedTextView6, typefacedTextView7, typefacedTextView8, typefacedTextView9, typefacedTextView10, typefacedTextView11, typefacedTextView12, typefacedTextView13, typefacedTextView14);
                                                                                                                                                                                                                // Finds the NavController of the NavHostFragment
                                                                                                                                                                                                                // that hosts this fragment; it throws
                                                                                                                                                                                                                // IllegalStateException if there is none.
                                                                                                                                                                                                                this.navController = NavHostFragment.findNavController(this);
                                                                                                                                                                                                                FragmentPlDetailBinding fragmentPlDetailBinding = this.binding;
                                                                                                                                                                                                                if (fragmentPlDetailBinding == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                AmountTextWatcher amountTextWatcher = new AmountTextWatcher(this, 11);
                                                                                                                                                                                                                // The amount watcher is attached once per view, so
                                                                                                                                                                                                                // each change to this field is reported to the
                                                                                                                                                                                                                // fragment from here on.
                                                                                                                                                                                                                fragmentPlDetailBinding.etAmount.addTextChangedListener(amountTextWatcher);
                                                                                                                                                                                                                FragmentPlDetailBinding fragmentPlDetailBinding2 = this.binding;
                                                                                                                                                                                                                if (fragmentPlDetailBinding2 == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                // Attached before rbPaymentDue.setChecked(true)
                                                                                                                                                                                                                // further down, so that initial check also reaches
                                                                                                                                                                                                                // this listener, unless the button is already
                                                                                                                                                                                                                // checked in the layout.
                                                                                                                                                                                                                RadioCheckListener radioCheckListener = new RadioCheckListener(this, 10);
                                                                                                                                                                                                                fragmentPlDetailBinding2.rgPaymentOptions.setOnCheckedChangeListener(radioCheckListener);
                                                                                                                                                                                                                // Activity-level title, visibility and scroll bar
                                                                                                                                                                                                                // are set here, and each activity call is skipped
                                                                                                                                                                                                                // when getActivity() returns null.
                                                                                                                                                                                                                MyLoansActivity myLoansActivity = (MyLoansActivity) getActivity();
                                                                                                                                                                                                                if (myLoansActivity != null) {
                                                                                                                                                                                                                    String string = getString(2132018433);
                                                                                                                                                                                                                    // Throws if the resource lookup returns null, so
                                                                                                                                                                                                                    // setToolbarTitle never receives null.
                                                                                                                                                                                                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                                                                                                                                                                                                    myLoansActivity.setToolbarTitle(string);
                                                                                                                                                                                                                }
                                                                                                                                                                                                                MyLoansActivity myLoansActivity2 = (MyLoansActivity) getActivity();
                                                                                                                                                                                                                if (myLoansActivity2 != null) {
                                                                                                                                                                                                                    myLoansActivity2.setToolbarVisible(true);
                                                                                                                                                                                                                }
                                                                                                                                                                                                                FragmentPlDetailBinding fragmentPlDetailBinding3 = this.binding;
                                                                                                                                                                                                                if (fragmentPlDetailBinding3 == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                // 8 is View.GONE: the binding's own toolbar is taken
                                                                                                                                                                                                                // out of the layout while the activity's toolbar is
                                                                                                                                                                                                                // shown just above.
                                                                                                                                                                                                                fragmentPlDetailBinding3.toolbarBinding.toolbar.setVisibility(8);
                                                                                                                                                                                                                MyLoansActivity myLoansActivity3 = (MyLoansActivity) getActivity();
                                                                                                                                                                                                                if (myLoansActivity3 != null) {
                                                                                                                                                                                                                    myLoansActivity3.setScrollBarVisible(false);
                                                                                                                                                                                                                }
                                                                                                                                                                                                                // The same selected record is read for every field
                                                                                                                                                                                                                // below; if it is null, the first getter throws.
                                                                                                                                                                                                                SblDetailsListResponse selectedPLDetails = getMyLoansViewModel().getSelectedPLDetails();
                                                                                                                                                                                                                // Only when neither the ischequepresented flag nor
                                                                                                                                                                                                                // the isnachprocessed flag equals "1" are the
                                                                                                                                                                                                                // alternative and additional options shown. Any
                                                                                                                                                                                                                // other value, including null, counts as not set.
                                                                                                                                                                                                                if (!Intrinsics.areEqual(selectedPLDetails.getIschequepresented(), "1") && !Intrinsics.areEqual(selectedPLDetails.getIsnachprocessed(), "1")) {
                                                                                                                                                                                                                    FragmentPlDetailBinding fragmentPlDetailBinding4 = this.binding;
                                                                                                                                                                                                                    if (fragmentPlDetailBinding4 == null) {
                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                    // Both branches pre-select the payment-due option;
                                                                                                                                                                                                                    // the two branches differ in its label and in which
                                                                                                                                                                                                                    // other options and note are visible.
                                                                                                                                                                                                                    fragmentPlDetailBinding4.rbPaymentDue.setChecked(true);
                                                                                                                                                                                                                    FragmentPlDetailBinding fragmentPlDetailBinding5 = this.binding;
                                                                                                                                                                                                                    if (fragmentPlDetailBinding5 == null) {
                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                    Context activity = getActivity();
                                                                                                                                                                                                                    // The text comes from the activity. When it is null,
                                                                                                                                                                                                                    // the radio text is set to null, which leaves the
                                                                                                                                                                                                                    // button without a label.
                                                                                                                                                                                                                    String string2 = activity != null ? activity.getString(2132017584) : null;
                                                                                                                                                                                                                    fragmentPlDetailBinding5.rbPaymentDue.setText(string2);
                                                                                                                                                                                                                    FragmentPlDetailBinding fragmentPlDetailBinding6 = this.binding;
                                                                                                                                                                                                                    if (fragmentPlDetailBinding6 == null) {
                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                    ViewUtils.setVisible(fragmentPlDetailBinding6.tvPaymentNote, false);
                                                                                                                                                                                                                    FragmentPlDetailBinding fragmentPlDetailBinding7 = this.binding;
                                                                                                                                                                                                                    if (fragmentPlDetailBinding7 == null) {
                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                    ViewUtils.setVisible(fragmentPlDetailBinding7.rbAlternativePayment, true);
                                                                                                                                                                                                                    FragmentPlDetailBinding fragmentPlDetailBinding8 = this.binding;
                                                                                                                                                                                                                    if (fragmentPlDetailBinding8 == null) {
                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                    ViewUtils.setVisible(fragmentPlDetailBinding8.rbAdditionalPayment, true);
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    // At least one flag equals "1": only the payment-due
                                                                                                                                                                                                                    // option stays visible, and the note is shown in
                                                                                                                                                                                                                    // place of the other options.
                                                                                                                                                                                                                    FragmentPlDetailBinding fragmentPlDetailBinding9 = this.binding;
                                                                                                                                                                                                                    if (fragmentPlDetailBinding9 == null) {
                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                    fragmentPlDetailBinding9.rbPaymentDue.setChecked(true);
                                                                                                                                                                                                                    FragmentPlDetailBinding fragmentPlDetailBinding10 = this.binding;
                                                                                                                                                                                                                    if (fragmentPlDetailBinding10 == null) {
                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                    Context activity2 = getActivity();
                                                                                                                                                                                                                    String string3 = activity2 != null ? activity2.getString(2132017218) : null;
                                                                                                                                                                                                                    fragmentPlDetailBinding10.rbPaymentDue.setText(string3);
                                                                                                                                                                                                                    FragmentPlDetailBinding fragmentPlDetailBinding11 = this.binding;
                                                                                                                                                                                                                    if (fragmentPlDetailBinding11 == null) {
                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                    ViewUtils.setVisible(fragmentPlDetailBinding11.tvPaymentNote, true);
                                                                                                                                                                                                                    FragmentPlDetailBinding fragmentPlDetailBinding12 = this.binding;
                                                                                                                                                                                                                    if (fragmentPlDetailBinding12 == null) {
                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                    ViewUtils.setVisible(fragmentPlDetailBinding12.rbAlternativePayment, false);
                                                                                                                                                                                                                    FragmentPlDetailBinding fragmentPlDetailBinding13 = this.binding;
                                                                                                                                                                                                                    if (fragmentPlDetailBinding13 == null) {
                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                    ViewUtils.setVisible(fragmentPlDetailBinding13.rbAdditionalPayment, false);
                                                                                                                                                                                                                    // The note text is set only when ischequepresented
                                                                                                                                                                                                                    // is "1". When only isnachprocessed is "1", the note
                                                                                                                                                                                                                    // keeps whatever text the layout gives it.
                                                                                                                                                                                                                    if (Intrinsics.areEqual(selectedPLDetails.getIschequepresented(), "1")) {
                                                                                                                                                                                                                        FragmentPlDetailBinding fragmentPlDetailBinding14 = this.binding;
                                                                                                                                                                                                                        if (fragmentPlDetailBinding14 == null) {
                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                        Context activity3 = getActivity();
                                                                                                                                                                                                                        String string4 = activity3 != null ? activity3.getString(2132018449) : null;
                                                                                                                                                                                                                        fragmentPlDetailBinding14.tvPaymentNote.setText(string4);
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                                FragmentPlDetailBinding fragmentPlDetailBinding15 = this.binding;
                                                                                                                                                                                                                if (fragmentPlDetailBinding15 == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                // Loan number and customer name are shown as they
                                                                                                                                                                                                                // arrive, without any formatting.
                                                                                                                                                                                                                fragmentPlDetailBinding15.tvLoanNumber.setText(selectedPLDetails.getLoannumber());
                                                                                                                                                                                                                FragmentPlDetailBinding fragmentPlDetailBinding16 = this.binding;
                                                                                                                                                                                                                if (fragmentPlDetailBinding16 == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                fragmentPlDetailBinding16.tvCustomerName.setText(selectedPLDetails.getCustomername());
                                                                                                                                                                                                                FragmentPlDetailBinding fragmentPlDetailBinding17 = this.binding;
                                                                                                                                                                                                                if (fragmentPlDetailBinding17 == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                getFormatter();
                                                                                                                                                                                                                String availedon = selectedPLDetails.getAvailedon();
                                                                                                                                                                                                                // Throws NullPointerException if the record has no
                                                                                                                                                                                                                // availed-on value, before formatDate ever sees it.
                                                                                                                                                                                                                Intrinsics.checkNotNull(availedon);
                                                                                                                                                                                                                String availedOnText = AmountFormatter.formatDate(availedon);
                                                                                                                                                                                                                fragmentPlDetailBinding17.tvAvailedOn.setText(availedOnText);
                                                                                                                                                                                                                FragmentPlDetailBinding fragmentPlDetailBinding18 = this.binding;
                                                                                                                                                                                                                if (fragmentPlDetailBinding18 == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                fragmentPlDetailBinding18.tvScheme.setText(selectedPLDetails.getScheme());
                                                                                                                                                                                                                FragmentPlDetailBinding fragmentPlDetailBinding19 = this.binding;
                                                                                                                                                                                                                if (fragmentPlDetailBinding19 == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                getFormatter();
                                                                                                                                                                                                                // The loan amount goes straight into the BigDecimal
                                                                                                                                                                                                                // constructor, unlike the String.valueOf route used
                                                                                                                                                                                                                // for the other amounts.
                                                                                                                                                                                                                String loanAmountText = AmountFormatter.formatAmount(new BigDecimal(selectedPLDetails.getLoanamount()).toPlainString());
                                                                                                                                                                                                                fragmentPlDetailBinding19.tvLoanAmount.setText(loanAmountText);
                                                                                                                                                                                                                FragmentPlDetailBinding fragmentPlDetailBinding20 = this.binding;
                                                                                                                                                                                                                if (fragmentPlDetailBinding20 == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                getFormatter();
                                                                                                                                                                                                                String emipaidtill = selectedPLDetails.getEmipaidtill();
                                                                                                                                                                                                                // Same null guard as for the availed-on date: a
                                                                                                                                                                                                                // missing paid-till value stops the setup here.
                                                                                                                                                                                                                Intrinsics.checkNotNull(emipaidtill);
                                                                                                                                                                                                                String emiPaidTillText = AmountFormatter.formatDate(emipaidtill);
                                                                                                                                                                                                                fragmentPlDetailBinding20.tvEmiPaidTill.setText(emiPaidTillText);
                                                                                                                                                                                                                FragmentPlDetailBinding fragmentPlDetailBinding21 = this.binding;
                                                                                                                                                                                                                if (fragmentPlDetailBinding21 == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                getFormatter();
                                                                                                                                                                                                                // BigDecimal.valueOf(double) builds from the
                                                                                                                                                                                                                // double's string form, so it gives the same value
                                                                                                                                                                                                                // as the new BigDecimal(String.valueOf(...)) pattern
                                                                                                                                                                                                                // used elsewhere.
                                                                                                                                                                                                                BigDecimal emiAmount = BigDecimal.valueOf(selectedPLDetails.getEmiamount());
                                                                                                                                                                                                                Intrinsics.checkNotNullExpressionValue(emiAmount, "valueOf(...)");
                                                                                                                                                                                                                String emiAmountText = AmountFormatter.formatAmount(emiAmount.toPlainString());
                                                                                                                                                                                                                fragmentPlDetailBinding21.tvEmiAmount.setText(emiAmountText);
                                                                                                                                                                                                                FragmentPlDetailBinding fragmentPlDetailBinding22 = this.binding;
                                                                                                                                                                                                                if (fragmentPlDetailBinding22 == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                getFormatter();
                                                                                                                                                                                                                // Principal outstanding follows the same
                                                                                                                                                                                                                // String.valueOf route as the amount fields in
                                                                                                                                                                                                                // updatePaymentAmounts.
                                                                                                                                                                                                                String principalOutstandingText = AmountFormatter.formatAmount(new BigDecimal(String.valueOf(selectedPLDetails.getPrincipaloutstanding())).toPlainString());
                                                                                                                                                                                                                fragmentPlDetailBinding22.tvPrincipalOutstanding.setText(principalOutstandingText);
                                                                                                                                                                                                                FragmentPlDetailBinding fragmentPlDetailBinding23 = this.binding;
                                                                                                                                                                                                                if (fragmentPlDetailBinding23 == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                // The Pay button's clicks go to a PlDetailCallback
                                                                                                                                                                                                                // built with this fragment and index 0.
                                                                                                                                                                                                                ViewUtils.setClickListener(fragmentPlDetailBinding23.btnMakePayment, new PlDetailCallback(this, 0));
                                                                                                                                                                                                                // The observers are bound to getViewLifecycleOwner,
                                                                                                                                                                                                                // so they stop when this view is destroyed, and a
                                                                                                                                                                                                                // recreated view adds fresh ones instead of piling
                                                                                                                                                                                                                // up duplicates.
                                                                                                                                                                                                                getPlDetailViewModel().paymentResult.observe(getViewLifecycleOwner(), new LiveDataObserver(4, new PlDetailCallback(this, 3)));
                                                                                                                                                                                                                // Errors and progress each get their own
                                                                                                                                                                                                                // PlDetailCallback index (1 and 2), while results
                                                                                                                                                                                                                // use 3.
                                                                                                                                                                                                                getPlDetailViewModel().paymentError.observe(getViewLifecycleOwner(), new LiveDataObserver(4, new PlDetailCallback(this, 1)));
                                                                                                                                                                                                                getPlDetailViewModel().progressState.observe(getViewLifecycleOwner(), new LiveDataObserver(4, new PlDetailCallback(this, 2)));
                                                                                                                                                                                                                // The success path ends here; only a failed lookup
                                                                                                                                                                                                                // reaches the throw below.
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
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // exception message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        // Deprecated overload that AndroidX still calls from onAttach(Context) when there is a
        // host activity.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The condition is false only when a wrapper already exists and belongs to a different
        // activity than this one. StateCheck receives that condition together with the message.
        StateCheck.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Same steps as the Context overload; whichever runs first does the work, and the other
        // finds nothing left to do.
        initComponentContext();
        injectOnce();
    }

    /** The screen's numbered callbacks (radio group, amount field, Pay, observed values, the payment screen's answer): myloans.PlRepayFlow. */
    @Override
    public void onIndexedCallback(int kind, Object value) {
        // kind and value are passed on unchanged, with the fragment itself as the first argument,
        // so the handler can use the public fields and methods above.
        myloans.PlRepayFlow.onCallback(this, kind, value);
    }
}
