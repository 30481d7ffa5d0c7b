/*
 * Shows the repayment screen for one selected loan: it reads that loan's figures from
 * MyLoansViewModel.getSelectedSBLDetails, puts them into a view binding built in onViewCreated,
 * and attaches handlers for the amount field, the repay-option radio group, the Pay button and
 * three payment LiveData values. Hilt setup must finish before the view work can run: a context
 * wrapper, a component created on first use, and field injection in onAttach. Methods that use the
 * formatter, the binding or navController throw while that field is unset. The repayType code
 * ("1", "2" or "3") picks both the payable-amount rule in computePayableAmount and the charge
 * figures shown by bindRepayAmounts. After a payment, navigateToResult copies the repay view
 * model's values into a bundle and moves to the status destination.
 */
package com.telmefen.imuthoot.ui.myloans.bnpl.details;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import producers.DelegateFactory;
import producers.LazyInitializer;

import androidx.lifecycle.ViewModelLazy;

import contracts.ActivityResultContract;



import stores.OwnerStoreProvider;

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
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.SblDetailsListResponse;
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity;
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import databinding.BnplRepayDetailsBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import utils.ViewUtils;

import java.math.BigDecimal;

import loading.Loader;

import formatting.AmountFormatter;

import repaydetails.FragmentCallback;
import repaydetails.FragmentProvider;
import repaydetails.RepayDetailsInjector;
import repaydetails.TaskCallbackAdapter;

import watchers.AmountTextWatcher;

import checklisteners.RadioCheckListener;

import observers.ObserverAdapter;

import androidx.core.os.BundleKt;

import di.FragmentComponentImpl;
import kotlin.Pair;

/**
 * Implements GeneratedComponentManager so Hilt can ask the fragment for its component through
 * generatedComponent. It implements IndexedCallbackTarget so that any holder of that interface
 * reaches onIndexedCallback with a numeric kind and a value.
 */
public final class BNPLRepayDetailsFragment extends Fragment implements GeneratedComponentManager<Object>, callbacks.IndexedCallbackTarget {

    /**
     * Assigned from FragmentKt.findNavController only after the binding has been built in
     * onViewCreated. navigateToResult reads this field directly, so calling it before the view
     * exists throws UninitializedPropertyAccessException.
     */
    public NavController navController;

    /**
     * Hilt wrapper around the host context. initComponentContext builds it at most once, and
     * getContext returns it in place of the host context.
     */
    public ContextWrapper fragmentContextWrapper;

    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, captured when the
     * wrapper is built. When it is true, getContext keeps returning the wrapper after the host
     * context is gone, where it would otherwise return null.
     */
    public boolean hasBaseContext;

    /**
     * Created lazily by generatedComponent. It is volatile so that the unlocked first null check
     * there sees a manager that another thread has fully published under the lock.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Set once by inject from the Hilt component. Nothing else in this class assigns it.
     */
    public Loader injector;

    /**
     * Set by inject and read through getFormatter, which throws while the field is still null. The
     * static AmountFormatter calls below work without it, but each is preceded by that check.
     */
    public AmountFormatter formatter;

    /**
     * Built in onViewCreated from the child views it finds. Every read of this field checks it and
     * throws UninitializedPropertyAccessException while it is null, so bindRepayAmounts and the
     * setup below need the view to be created first.
     */
    public BnplRepayDetailsBinding binding;

    /**
     * resolveRepayStatus compares this value plus the advance received against the EMI amount. No
     * method in this class assigns it, so it stays 0.0 unless something writes the public field.
     */
    public double paidAmount;

    /**
     * Monitor for the second null check in generatedComponent. It is final so that every thread
     * locks the same object.
     */
    public final Object lock = new Object();

    /**
     * Guards inject so that one attach, which can pass through both onAttach overloads, injects
     * only once.
     */
    public boolean isInjected = false;

    /**
     * A Kotlin-style ViewModelLazy: getMyLoansViewModel resolves it on its first read and caches
     * the instance inside the delegate.
     */
    public final ViewModelLazy myLoansViewModel$delegate;

    /**
     * Resolved lazily in the same way. Its store, factory and extras all come from one lazy value
     * built in the constructor.
     */
    public final ViewModelLazy repayViewModel$delegate;

    /**
     * The codes "1", "2" and "3" select the payable rule and the charge source. The initial empty
     * string matches none of them, so computePayableAmount returns 0.0 and bindRepayAmounts leaves
     * the payable field unchanged. The value must not be null, because the string switches on it
     * throw NullPointerException for null.
     */
    public String repayType;

    /**
     * Registered during construction because the androidx result API requires registration before
     * the fragment reaches STARTED; registering later throws IllegalStateException. The result is
     * delivered to the TaskCallbackAdapter built with this fragment.
     */
    public final ActivityResultLauncher resultLauncher;

    /**
     * Only builds the view model delegates and the result launcher; no view or context is touched
     * here. The views exist only after Fragment inflates the layout passed to super.
     */
    public BNPLRepayDetailsFragment() {
        // Passing a layout resource makes Fragment's default onCreateView inflate that layout.
        // That is why there is no onCreateView override, and why onViewCreated receives the
        // inflated tree to bind.
        super(2131558570);

        // ViewModelLazy creates nothing until its first getValue. Its three producers supply, in
        // constructor order, the ViewModelStore, the factory and the creation extras, each here a
        // FragmentProvider with its own index.
        Function0 myLoansViewModelProducer = new FragmentProvider(this, 0);
        this.myLoansViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MyLoansViewModel.class),
                myLoansViewModelProducer, new FragmentProvider(this, 2),
                new FragmentProvider(this, 1));

        // One lazy value is computed once from FragmentProvider index 3 through LazyInitializer
        // and shared by the store, factory and extras producers below. All three therefore resolve
        // against the same object.
        final Function0 ownerProducer = new FragmentProvider(this, 3);
        // LazyThreadSafetyMode.NONE skips synchronization. That holds only while the delegate is
        // first read from a single thread, which is normal for fragment view model access on the
        // main thread.
        final Lazy lazyRepayViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new LazyInitializer(ownerProducer, 26));
        // The store and extras come from OwnerStoreProvider over the shared lazy value, with
        // different indices. The factory comes from DelegateFactory, which also receives this
        // fragment.
        this.repayViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BNPLRepayDetailsViewModel.class),
                new OwnerStoreProvider(lazyRepayViewModel, 11),
                new DelegateFactory(20, this, lazyRepayViewModel),
                new OwnerStoreProvider(lazyRepayViewModel, 12));

        // Starts with no repay option chosen; see the field's rule for what the empty code does
        // downstream.
        this.repayType = "";

        // registerForActivityResult returns its launcher at once; the callback runs only when a
        // result arrives later. The contract and callback objects take indices chosen by the
        // classes that define them.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContract(4),
                new TaskCallbackAdapter(this, 0));

        // Kotlin non-null assertion: throws NullPointerException naming this expression if
        // registration returned null.
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");

        // Kept final so the same launcher is reused for every launch during the fragment's life.
        this.resultLauncher = registerForActivityResult;
    }

    // Status code for the selected repay type: 1, 4 when charges remain to be covered, else 2.
    public static final int resolveRepayStatus(BNPLRepayDetailsFragment fragment) {

        // Read before the type checks, but dereferenced only in the amount path. With codes "1"
        // and "3", a null selection does not fail here; with any other code, it fails with
        // NullPointerException at the first getter.
        SblDetailsListResponse response = fragment.getMyLoansViewModel().getSelectedSBLDetails();

        // Codes "1" and "3" return fixed codes without reading any amounts. Only the remaining
        // codes, "2" and any unexpected value, reach the arithmetic.
        if (Intrinsics.areEqual(fragment.repayType, "1")) {

            return 1;
        }
        if (Intrinsics.areEqual(fragment.repayType, "3")) {

            return 4;
        }
        // Despite its name, interestdue ends up holding principal plus interest, and unlike
        // computePayableAmount it is not clamped at zero. For example, principal 800 and interest
        // 200 give 1000.
        double principaldue = response.getPrincipaldue();
        double interestdue = principaldue + response.getInterestdue();
        double charge = response.getCharge() + response.getChargetax();
        // The amount paid comes from the public paidAmount field, not from the entered text. If
        // nothing has set it, it is 0.0.
        double pendingAmount = fragment.paidAmount;
        double advanceamountreceived = response.getAdvanceamountreceived();
        double emiamount = response.getEmiamount();

        // Nothing due but charges outstanding. Principal 0, interest 0, charge 50 and tax 9 give 0
        // due and 59 in charges, so the result is 4. A negative due such as -100 also passes the
        // first test.
        if (interestdue <= 0.0 && charge > 0.0) {
            return 4;

        }
        // Payment plus advance short of one EMI while charges remain. Paid 300, advance 200 and
        // EMI 1000 give 500 < 1000, so the result is 4 when charge plus tax is above zero, and 2
        // when charges are zero.
        if (pendingAmount + advanceamountreceived < emiamount && charge > 0.0) {

            return 4;
        }
        // Reached when neither charge case holds, for example whenever charge plus tax is zero or
        // below, whatever the dues.
        return 2;
    }

    /**
     * Static and given the fragment as an argument. It needs navController set by onViewCreated
     * and the repay view model's payment fields filled before it runs, or it throws or passes
     * nulls.
     */
    public static final void navigateToResult(BNPLRepayDetailsFragment fragment, boolean isSuccess) {

        // If the host is not a MyLoansActivity, the cast throws ClassCastException. A null
        // activity, as when detached, only skips hiding the toolbar.
        MyLoansActivity activity = (MyLoansActivity) fragment.getActivity();

        if (activity != null) {

            // Hidden before navigating; onViewCreated shows it again whenever this screen's view
            // is rebuilt.
            activity.setToolbarVisible(false);

        }
        BNPLRepayDetailsViewModel repayViewModel = fragment.getRepayViewModel();

        // amountDue is turned into String.valueOf text before formatting. bindRepayAmounts
        // differs: there, amounts pass through BigDecimal.toPlainString first, which turns
        // exponent text such as 1.0E7 into plain digits.
        String str = String.valueOf(repayViewModel.amountDue);

        // bundleOf with one Pair starts the bundle holding the boolean flag; the string keys are
        // added to the same bundle one by one.
        Bundle createBundle = BundleKt.bundleOf(new Pair<>("is_success", isSuccess));

        // Bundle.putString accepts null, so an unset view model field is stored as a null string
        // rather than failing here. Each key carries the field written beside it.
        createBundle.putString("pg_status", repayViewModel.payeeAddress);

        createBundle.putString("account_number", repayViewModel.merchantCode);

        createBundle.putString("transaction_id", repayViewModel.vpa);

        // The returned value is discarded. The call only throws if inject has not yet set
        // formatter, because AmountFormatter.format itself is called statically.
        fragment.getFormatter();

        createBundle.putString("formatted_amount", AmountFormatter.format(str));

        // button_text is added only when isPlSelected is false; otherwise the key is absent from
        // the bundle altogether.
        if (!fragment.getMyLoansViewModel().isPlSelected) {

            createBundle.putString("button_text", fragment.getString(R.string.go_to_home));
        }

        // Reads the stored field rather than calling FragmentKt.findNavController again, so this
        // works only after onViewCreated has stored it.
        NavController navController = fragment.navController;

        if (navController != null) {

            // The action ID must be reachable from the current destination in the navigation
            // graph, or NavController throws IllegalArgumentException. Passing null NavOptions
            // keeps the action's own options.
            navController.navigate(R.id.action_repayMyLoansLoanDetailsFragment_to_bnplRepayStatusFragment,
                    createBundle, null);
        } else {

            // Kotlin lateinit-style failure naming the field. The throw null after it is never
            // reached; it only satisfies Java's flow analysis, and the same pair recurs wherever a
            // field here is checked.
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }

    /**
     * The first call fetches or creates the view model through the delegate; later calls return
     * the instance cached by that delegate.
     */
    public final MyLoansViewModel getMyLoansViewModel() {

        return (MyLoansViewModel) this.myLoansViewModel$delegate.getValue();
    }

    /**
     * Kotlin lateinit getter: returns the injected formatter or throws
     * UninitializedPropertyAccessException naming it. Callers below use it only as that check
     * before static formatting calls.
     */
    public final AmountFormatter getFormatter() {

        AmountFormatter amountFormatter = this.formatter;

        if (amountFormatter != null) {

            return amountFormatter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("formatter");
        throw null;
    }

    /**
     * Payable amount for the current repayType, never negative. Principal plus interest is clamped
     * at zero first; each code then adds or subtracts its own parts and clamps the result again.
     */
    public final double computePayableAmount(SblDetailsListResponse response) {

        double principaldue = response.getPrincipaldue();
        double due = response.getInterestdue() + principaldue;
        // Clamping before the type rules keeps a negative due from lowering the type "2" payable.
        // Due -100, charge 50, tax 9 and advance 0 give 59, not -41.
        if (due < 0.0) {
            due = 0.0;
        }

        // A switch on a String calls hashCode on repayType, so a null value throws
        // NullPointerException. The field starts as "" so that the switch runs safely with no
        // option chosen.
        switch (this.repayType) {
            // Dues minus the advance received. Principal 800, interest 200 and advance 150 give
            // 850; an advance of 1200 gives 0 instead of -200.
            case "1": {
                double amount = due - response.getAdvanceamountreceived();
                return amount < 0.0 ? 0.0 : amount;
            }
            // Dues plus charge and charge tax, minus the advance. With 1000 due, charge 50, tax 9
            // and advance 150, the result is 909.
            case "2": {
                double withCharge = response.getCharge() + due;
                double amount = response.getChargetax() + withCharge - response.getAdvanceamountreceived();
                return amount < 0.0 ? 0.0 : amount;
            }
            // Only the booked charge and its tax count here; dues and advance are ignored. Booked
            // charge 40 and tax 9 give 49.
            case "3": {
                double bookedcharge = response.getBookedcharge();
                double amount = response.getBookedchargetax() + bookedcharge;
                return amount < 0.0 ? 0.0 : amount;
            }
            default:
                break;
        }
        // Any other code, including the initial empty string, yields 0.0.
        return 0.0;
    }

    public final BNPLRepayDetailsViewModel getRepayViewModel() {

        // Resolved lazily through the delegate built in the constructor around the shared lazy
        // value, then cached by that delegate.
        return (BNPLRepayDetailsViewModel) this.repayViewModel$delegate.getValue();
    }

    /**
     * Called on each attach and from getContext. The null check means the wrapper and the flag are
     * computed only on the first call.
     */
    public final void initComponentContext() {

        // After the first success the wrapper is kept even if the fragment detaches; getContext
        // then decides whether to return it.
        if (this.fragmentContextWrapper == null) {

            Context context = super.getContext();
            // Hilt wraps the host context together with this fragment, so lookups through the
            // wrapper can reach the fragment's component.
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Read with super.getContext, which is the raw host context, because this class's
            // getContext override would return the wrapper and could recurse into this method.
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Field injection, run from both onAttach overloads. The flag is set before any work, so a
     * second call during the same attach returns at once.
     */
    public final void inject() {

        if (!this.isInjected) {

            // Set first: if building the component throws, the flag is already true, and a later
            // call will not retry.
            this.isInjected = true;

            // generatedComponent is cast to RepayDetailsInjector and then to
            // FragmentComponentImpl. Either cast throws ClassCastException if the component has
            // another type.
            this.injector = ScreenHelpers.provideLoader(
                    (FragmentComponentImpl) (RepayDetailsInjector) generatedComponent());

            // The formatter is built directly here rather than taken from the component.
            this.formatter = new AmountFormatter();
        }
    }

    // Fills the read-only amount fields and the payable amount for the selected repay type.
    public final void bindRepayAmounts() {

        // Read once; every field below, including the payable amount, comes from this single
        // response.
        SblDetailsListResponse response = getMyLoansViewModel().getSelectedSBLDetails();
        BnplRepayDetailsBinding binding = this.binding;
        // Every binding read is checked anew. Calling this method before onViewCreated has built
        // the binding throws at this first check.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The pending installment count is shown as plain String.valueOf text, without the amount
        // formatter.
        binding.edPendingInstallments.setText(String.valueOf(response.getPendinginstallments()));
        BnplRepayDetailsBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each filled field is disabled straight after being set, so these fields serve as
        // read-only displays.
        binding2.edPendingInstallments.setEnabled(false);

        // The same clamped principal-plus-interest as in computePayableAmount. Principal 800 and
        // interest -900 show 0, not -100.
        double principaldue = response.getPrincipaldue();
        double due = response.getInterestdue() + principaldue;
        if (due < 0.0) {
            due = 0.0;
        }
        BnplRepayDetailsBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        getFormatter();
        // BigDecimal(String.valueOf(d)).toPlainString() turns exponent text into plain digits
        // before formatting. For example, 1.0E7 becomes "10000000", while 850.0 stays "850.0".
        binding3.edDueAmount.setText(AmountFormatter.format(new BigDecimal(String.valueOf(due)).toPlainString()));
        BnplRepayDetailsBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.edDueAmount.setEnabled(false);

        BnplRepayDetailsBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        getFormatter();
        // The advance is shown exactly as received, not clamped, unlike the due amount.
        binding5.edAdvanceAmount.setText(AmountFormatter.format(new BigDecimal(String.valueOf(response.getAdvanceamountreceived())).toPlainString()));
        BnplRepayDetailsBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding6.edAdvanceAmount.setEnabled(false);

        double charge;
        double chargeTax;
        // Code "3" shows the booked charge and its tax. Every other code, including "", shows the
        // current charge and its tax. This matches the inputs that each code uses in
        // computePayableAmount.
        if (Intrinsics.areEqual(this.repayType, "3")) {
            charge = response.getBookedcharge();
            chargeTax = response.getBookedchargetax();
        } else {
            charge = response.getCharge();
            chargeTax = response.getChargetax();
        }
        // Charges are shown as one summed figure; charge 50 and tax 9 show as 59.
        double totalCharges = chargeTax + charge;
        BnplRepayDetailsBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        getFormatter();
        binding7.edCharges.setText(AmountFormatter.format(new BigDecimal(String.valueOf(totalCharges)).toPlainString()));
        BnplRepayDetailsBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding8.edCharges.setEnabled(false);

        // Only codes 1 to 3 touch the payable field and its title. With any other code, both keep
        // their earlier contents.
        switch (this.repayType) {
            case "1":
            case "2": {
                BnplRepayDetailsBinding binding9 = this.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The field is cleared, then refilled with a figure computed from the same
                // response, so it agrees with the due, advance and charges just shown.
                binding9.edPayableAmount.getText().clear();
                double payable = computePayableAmount(response);
                BnplRepayDetailsBinding binding10 = this.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                getFormatter();
                binding10.edPayableAmount.setText(AmountFormatter.format(new BigDecimal(String.valueOf(payable)).toPlainString()));
                BnplRepayDetailsBinding binding11 = this.binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Disabled like the other computed fields, so the payable figure cannot be edited
                // here.
                binding11.edPayableAmount.setEnabled(false);
                BnplRepayDetailsBinding binding12 = this.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Codes "1" and "2" share one title string; code "3" gets its own, set below.
                binding12.tvPayableTitle.setText(getString(2132018450));
                break;
            }
            case "3": {
                BnplRepayDetailsBinding binding9 = this.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Same clear, compute, format and disable steps as the branch above; only the
                // title resource differs.
                binding9.edPayableAmount.getText().clear();
                double payable = computePayableAmount(response);
                BnplRepayDetailsBinding binding10 = this.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                getFormatter();
                binding10.edPayableAmount.setText(AmountFormatter.format(new BigDecimal(String.valueOf(payable)).toPlainString()));
                BnplRepayDetailsBinding binding11 = this.binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding11.edPayableAmount.setEnabled(false);
                BnplRepayDetailsBinding binding12 = this.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding12.tvPayableTitle.setText(getString(2132018446));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Double-checked lazy creation. The unlocked check skips locking once a manager exists, and
     * the second check under the lock stops two threads from each creating one.
     */
    @Override
    public final Object generatedComponent() {

        if (this.componentManager == null) {

            synchronized (this.lock) {

                if (this.componentManager == null) {

                    // The manager takes this fragment. Hilt's FragmentComponentManager needs the
                    // fragment to be attached to a host by the time the component is built.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Reads the volatile field again after the block; by now it is non-null on every path.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and the flag is false, matching plain
        // Fragment behaviour after detach.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        // Otherwise the wrapper is created if needed. Callers of getContext then always receive
        // the wrapper, never the host context itself.
        initComponentContext();
        return this.fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // Wraps the default factory with Hilt's fragment factory. View models that the delegates
        // resolve through this default factory can then be built with injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Fragment.onAttach(Context) itself calls onAttach(Activity) when the host is an activity, so
     * the overload below can run first. Both then reach initComponentContext and inject, and each
     * of those does its work only once.
     */
    @Override
    public final void onAttach(Context context) {

        // Called first so that the fragment's own attach bookkeeping, and the nested
        // onAttach(Activity), happen before the wrapper and injection.
        super.onAttach(context);

        initComponentContext();
        inject();
    }

    /**
     * Views inflated through the returned inflater get a ContextWrapper around the
     * inflater's context instead of the plain host context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {

        // super supplies the inflater that Fragment would normally use.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext leaves that inflater untouched and returns a copy whose context is a Hilt
        // wrapper around it.
        return onGetLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Binds the inflated layout, wires the listeners, sets up the toolbar and fills the loan
     * summary. If any required child view is missing, the lookup chain falls through to the
     * NullPointerException at its end.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        String str;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // viewId is updated before each lookup. When a lookup returns null, control falls out of
        // the nested ifs to the throw, carrying the ID of the view that was missing.
        int viewId = 2131362205;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362205);
        if (button != null) {
            viewId = 2131362615;
            CustomizedEditText text = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362615);
            if (text != null) {
                viewId = 2131362623;
                CustomizedEditText text2 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362623);
                if (text2 != null) {
                    viewId = 2131362641;
                    CustomizedEditText text3 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362641);
                    if (text3 != null) {
                        viewId = 2131362653;
                        CustomizedEditText text4 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362653);
                        if (text4 != null) {
                            viewId = 2131362682;
                            CustomizedEditText text5 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362682);
                            if (text5 != null) {
                                viewId = 2131362695;
                                CustomizedEditText text6 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362695);
                                if (text6 != null) {
                                    viewId = 2131363382;
                                    // Some views are looked up only to confirm that they exist and
                                    // are not passed to the binding.
                                    if (((LinearLayout) ViewBindings.findChildViewById(view, 2131363382)) != null) {
                                        viewId = 2131363772;
                                        if (((ProgressBar) ViewBindings.findChildViewById(view, 2131363772)) != null) {
                                            viewId = 2131363773;
                                            ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363773);
                                            if (bar != null) {
                                                viewId = 2131363807;
                                                RadioButton button2 = (RadioButton) ViewBindings.findChildViewById(view, 2131363807);
                                                if (button2 != null) {
                                                    viewId = 2131363809;
                                                    RadioButton button3 = (RadioButton) ViewBindings.findChildViewById(view, 2131363809);
                                                    if (button3 != null) {
                                                        viewId = 2131363852;
                                                        RadioButton button4 = (RadioButton) ViewBindings.findChildViewById(view, 2131363852);
                                                        if (button4 != null) {
                                                            viewId = 2131363893;
                                                            RadioGroup group = (RadioGroup) ViewBindings.findChildViewById(view, 2131363893);
                                                            if (group != null) {
                                                                viewId = 2131363974;
                                                                if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131363974)) != null) {
                                                                    viewId = 2131363975;
                                                                    if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131363975)) != null) {
                                                                        viewId = 2131363976;
                                                                        if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131363976)) != null) {
                                                                            viewId = 2131363977;
                                                                            if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131363977)) != null) {
                                                                                viewId = 2131363978;
                                                                                if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131363978)) != null) {
                                                                                    // The root view itself is cast to RelativeLayout and
                                                                                    // passed twice to the binding constructor: once as
                                                                                    // its root and once as one of its view fields.
                                                                                    RelativeLayout rootLayout = (RelativeLayout) view;
                                                                                    viewId = 2131364292;
                                                                                    if (((ScrollView) ViewBindings.findChildViewById(view, 2131364292)) != null) {
                                                                                        viewId = 2131364423;
                                                                                        if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364423)) != null) {
                                                                                            viewId = 2131364459;
                                                                                            TypefacedTextView textView = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364459);
                                                                                            if (textView != null) {
                                                                                                viewId = 2131364461;
                                                                                                if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364461)) != null) {
                                                                                                    viewId = 2131364511;
                                                                                                    TypefacedTextView textView2 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364511);
                                                                                                    if (textView2 != null) {
                                                                                                        viewId = 2131364628;
                                                                                                        TypefacedTextView textView3 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364628);
                                                                                                        if (textView3 != null) {
                                                                                                            viewId = 2131364630;
                                                                                                            TypefacedTextView textView4 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364630);
                                                                                                            if (textView4 != null) {
                                                                                                                viewId = 2131364632;
                                                                                                                TypefacedTextView textView5 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364632);
                                                                                                                if (textView5 != null) {
                                                                                                                    viewId = 2131364633;
                                                                                                                    if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364633)) != null) {
                                                                                                                        viewId = 2131364637;
                                                                                                                        if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364637)) != null) {
                                                                                                                            viewId = 2131364699;
                                                                                                                            TypefacedTextView textView6 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364699);
                                                                                                                            if (textView6 != null) {
                                                                                                                                viewId = 2131364760;
                                                                                                                                TypefacedTextView textView7 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364760);
                                                                                                                                if (textView7 != null) {
                                                                                                                                    viewId = 2131364764;
                                                                                                                                    if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364764)) != null) {
                                                                                                                                        viewId = 2131364770;
                                                                                                                                        if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364770)) != null) {
                                                                                                                                            viewId = 2131364774;
                                                                                                                                            if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364774)) != null) {
                                                                                                                                                viewId = 2131364776;
                                                                                                                                                if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364776)) != null) {
                                                                                                                                                    viewId = 2131364782;
                                                                                                                                                    TypefacedTextView textView8 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364782);
                                                                                                                                                    if (textView8 != null) {
                                                                                                                                                        viewId = 2131364784;
                                                                                                                                                        if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364784)) != null) {
                                                                                                                                                            viewId = 2131364787;
                                                                                                                                                            if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364787)) != null) {
                                                                                                                                                                viewId = 2131364788;
                                                                                                                                                                TypefacedTextView textView9 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364788);
                                                                                                                                                                if (textView9 != null) {
                                                                                                                                                                    viewId = 2131364789;
                                                                                                                                                                    if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364789)) != null) {
                                                                                                                                                                        viewId = 2131364790;
                                                                                                                                                                        TypefacedTextView textView10 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364790);
                                                                                                                                                                        if (textView10 != null) {
                                                                                                                                                                            viewId = 2131364850;
                                                                                                                                                                            TypefacedTextView textView11 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364850);
                                                                                                                                                                            if (textView11 != null) {
                                                                                                                                                                                viewId = 2131364857;
                                                                                                                                                                                if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364857)) != null) {
                                                                                                                                                                                    viewId = 2131364942;
                                                                                                                                                                                    if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364942)) != null) {
                                                                                                                                                                                        viewId = 2131364971;
                                                                                                                                                                                        TypefacedTextView textView12 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364971);
                                                                                                                                                                                        if (textView12 != null) {
                                                                                                                                                                                            viewId = 2131364972;
                                                                                                                                                                                            if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364972)) != null) {
                                                                                                                                                                                                viewId = 2131365028;
                                                                                                                                                                                                TypefacedTextView textView13 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365028);
                                                                                                                                                                                                if (textView13 != null) {
                                                                                                                                                                                                    viewId = 2131365033;
                                                                                                                                                                                                    if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365033)) != null) {
                                                                                                                                                                                                        viewId = 2131365145;
                                                                                                                                                                                                        TypefacedTextView textView14 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365145);
                                                                                                                                                                                                        if (textView14 != null) {
                                                                                                                                                                                                            // The argument order must match the binding
                                                                                                                                                                                                            // constructor's parameters. Views of the same type,
                                                                                                                                                                                                            // such as the six text fields, would compile in any
                                                                                                                                                                                                            // order but would bind the wrong widgets.
                                                                                                                                                                                                            this.binding = new BnplRepayDetailsBinding(rootLayout, button, text, text2, text3, text4, text5, text6, bar, button2, button3, button4, group, rootLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14);
                                                                                                                                                                                                            // findNavController needs this fragment to sit
                                                                                                                                                                                                            // inside a navigation host and throws
                                                                                                                                                                                                            // IllegalStateException otherwise.
                                                                                                                                                                                                            NavController navController = FragmentKt.findNavController(this);
                                                                                                                                                                                                            this.navController = navController;
                                                                                                                                                                                                            BnplRepayDetailsBinding binding = this.binding;
                                                                                                                                                                                                            if (binding == null) {
                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                            }
                                                                                                                                                                                                            CustomizedEditText edAmount = binding.edAmount;
                                                                                                                                                                                                            // Attached to edAmount, which this method never
                                                                                                                                                                                                            // fills, so the watcher sees only later changes to
                                                                                                                                                                                                            // that field.
                                                                                                                                                                                                            edAmount.addTextChangedListener(new AmountTextWatcher(this, 2));

                                                                                                                                                                                                            BnplRepayDetailsBinding binding2 = this.binding;
                                                                                                                                                                                                            if (binding2 == null) {
                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                            }
                                                                                                                                                                                                            RadioGroup rgRepayOptions = binding2.rgRepayOptions;
                                                                                                                                                                                                            // The listener is set before rbDueAmount is checked
                                                                                                                                                                                                            // below. If that check changes the selection, the
                                                                                                                                                                                                            // listener receives it too.
                                                                                                                                                                                                            rgRepayOptions.setOnCheckedChangeListener(new RadioCheckListener(this, 1));

                                                                                                                                                                                                            // Each of these three steps fetches and casts the
                                                                                                                                                                                                            // activity again. A detached fragment skips them; a
                                                                                                                                                                                                            // host that is not a MyLoansActivity makes the cast
                                                                                                                                                                                                            // throw ClassCastException.
                                                                                                                                                                                                            MyLoansActivity fragment = (MyLoansActivity) getActivity();
                                                                                                                                                                                                            if (fragment != null) {

                                                                                                                                                                                                                String string = getString(R.string.select_loan_prod);
                                                                                                                                                                                                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                                                                                                                                                                                                fragment.setToolbarTitle(string);
                                                                                                                                                                                                            }
                                                                                                                                                                                                            MyLoansActivity activity = (MyLoansActivity) getActivity();
                                                                                                                                                                                                            if (activity != null) {

                                                                                                                                                                                                                // Shown here and hidden again by navigateToResult,
                                                                                                                                                                                                                // so the toolbar follows which of the two screens is
                                                                                                                                                                                                                // visible.
                                                                                                                                                                                                                activity.setToolbarVisible(true);
                                                                                                                                                                                                            }
                                                                                                                                                                                                            MyLoansActivity activity2 = (MyLoansActivity) getActivity();
                                                                                                                                                                                                            if (activity2 != null) {

                                                                                                                                                                                                                // The activity's scroll bar stays hidden while this
                                                                                                                                                                                                                // screen is shown.
                                                                                                                                                                                                                activity2.setScrollBarVisible(false);
                                                                                                                                                                                                            }
                                                                                                                                                                                                            // The selected SBL details drive both the option
                                                                                                                                                                                                            // layout and the summary fields below. A null
                                                                                                                                                                                                            // selection fails at its first getter.
                                                                                                                                                                                                            SblDetailsListResponse ed = getMyLoansViewModel().getSelectedSBLDetails();

                                                                                                                                                                                                            // The normal layout is used only when neither flag
                                                                                                                                                                                                            // equals "1". Any other value, including null,
                                                                                                                                                                                                            // counts as not set.
                                                                                                                                                                                                            if (!Intrinsics.areEqual(ed.getIschequepresented(), "1") && !Intrinsics.areEqual(ed.getIsnachprocessed(), "1")) {
                                                                                                                                                                                                                BnplRepayDetailsBinding binding5 = this.binding;
                                                                                                                                                                                                                if (binding5 == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                // Due amount is preselected in both branches; only
                                                                                                                                                                                                                // its label and the visibility of the other options
                                                                                                                                                                                                                // differ.
                                                                                                                                                                                                                binding5.rbDueAmount.setChecked(true);
                                                                                                                                                                                                                BnplRepayDetailsBinding binding6 = this.binding;
                                                                                                                                                                                                                if (binding6 == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                // getActivity may be null once the fragment is
                                                                                                                                                                                                                // detached. The label is then set to null, which a
                                                                                                                                                                                                                // TextView shows as empty text.
                                                                                                                                                                                                                Context context = getActivity();
                                                                                                                                                                                                                if (context != null) {
                                                                                                                                                                                                                    str = context.getString(R.string.due_amount);
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    str = null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                binding6.rbDueAmount.setText(str);
                                                                                                                                                                                                                BnplRepayDetailsBinding binding7 = this.binding;
                                                                                                                                                                                                                if (binding7 == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                TypefacedTextView tvSkipTitle = binding7.tvSkipTitle;
                                                                                                                                                                                                                // Normal case: the skip title is hidden, and the
                                                                                                                                                                                                                // full and part options are shown next to the due
                                                                                                                                                                                                                // amount option.
                                                                                                                                                                                                                ViewUtils.setVisible(tvSkipTitle, false);
                                                                                                                                                                                                                BnplRepayDetailsBinding binding8 = this.binding;
                                                                                                                                                                                                                if (binding8 == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                RadioButton rbFull = binding8.rbFull;
                                                                                                                                                                                                                ViewUtils.setVisible(rbFull, true);
                                                                                                                                                                                                                BnplRepayDetailsBinding binding9 = this.binding;
                                                                                                                                                                                                                if (binding9 == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                RadioButton rbPart = binding9.rbPart;
                                                                                                                                                                                                                ViewUtils.setVisible(rbPart, true);
                                                                                                                                                                                                            } else {

                                                                                                                                                                                                                // Cheque presented or NACH processed: the due option
                                                                                                                                                                                                                // is relabelled with the skip_future string, the
                                                                                                                                                                                                                // skip title appears, and full and part are hidden,
                                                                                                                                                                                                                // leaving only the one option.
                                                                                                                                                                                                                BnplRepayDetailsBinding binding10 = this.binding;
                                                                                                                                                                                                                if (binding10 == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                binding10.rbDueAmount.setChecked(true);
                                                                                                                                                                                                                BnplRepayDetailsBinding binding11 = this.binding;
                                                                                                                                                                                                                if (binding11 == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                // The same null fallback as in the normal branch: a
                                                                                                                                                                                                                // detached fragment gives an empty label.
                                                                                                                                                                                                                Context context2 = getActivity();
                                                                                                                                                                                                                if (context2 != null) {
                                                                                                                                                                                                                    str = context2.getString(R.string.skip_future);
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    str = null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                binding11.rbDueAmount.setText(str);
                                                                                                                                                                                                                BnplRepayDetailsBinding binding12 = this.binding;
                                                                                                                                                                                                                if (binding12 == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                TypefacedTextView tvSkipTitle2 = binding12.tvSkipTitle;
                                                                                                                                                                                                                ViewUtils.setVisible(tvSkipTitle2, true);
                                                                                                                                                                                                                BnplRepayDetailsBinding binding13 = this.binding;
                                                                                                                                                                                                                if (binding13 == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                RadioButton rbFull2 = binding13.rbFull;
                                                                                                                                                                                                                ViewUtils.setVisible(rbFull2, false);
                                                                                                                                                                                                                BnplRepayDetailsBinding binding14 = this.binding;
                                                                                                                                                                                                                if (binding14 == null) {
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                RadioButton rbPart2 = binding14.rbPart;
                                                                                                                                                                                                                ViewUtils.setVisible(rbPart2, false);
                                                                                                                                                                                                                // Only the cheque case replaces the skip title's
                                                                                                                                                                                                                // text. With NACH alone, the title keeps the text
                                                                                                                                                                                                                // the layout gave it.
                                                                                                                                                                                                                if (Intrinsics.areEqual(ed.getIschequepresented(), "1")) {
                                                                                                                                                                                                                    BnplRepayDetailsBinding binding15 = this.binding;
                                                                                                                                                                                                                    if (binding15 == null) {
                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                    Context context3 = getActivity();
                                                                                                                                                                                                                    binding15.tvSkipTitle.setText(context3 != null ? context3.getString(R.string.cheque_presented_loan) : null);
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                            BnplRepayDetailsBinding binding16 = this.binding;
                                                                                                                                                                                                            if (binding16 == null) {
                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                            }
                                                                                                                                                                                                            // The summary fields are filled after the branch, so
                                                                                                                                                                                                            // every layout gets them.
                                                                                                                                                                                                            binding16.tvLoanNumber.setText(ed.getLoannumber());

                                                                                                                                                                                                            BnplRepayDetailsBinding binding17 = this.binding;
                                                                                                                                                                                                            if (binding17 == null) {
                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                            }
                                                                                                                                                                                                            binding17.tvCustomerName.setText(ed.getCustomername());

                                                                                                                                                                                                            BnplRepayDetailsBinding binding18 = this.binding;
                                                                                                                                                                                                            if (binding18 == null) {
                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                            }
                                                                                                                                                                                                            getFormatter();
                                                                                                                                                                                                            String availedon = ed.getAvailedon();
                                                                                                                                                                                                            // A null date is rejected by this Kotlin assertion
                                                                                                                                                                                                            // with NullPointerException before formatDate is
                                                                                                                                                                                                            // called. The EMI paid-till date below follows the
                                                                                                                                                                                                            // same rule.
                                                                                                                                                                                                            Intrinsics.checkNotNull(availedon);
                                                                                                                                                                                                            binding18.tvAvailedOn.setText(AmountFormatter.formatDate(availedon));

                                                                                                                                                                                                            BnplRepayDetailsBinding binding19 = this.binding;
                                                                                                                                                                                                            if (binding19 == null) {
                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                            }
                                                                                                                                                                                                            binding19.tvScheme.setText(ed.getScheme());

                                                                                                                                                                                                            BnplRepayDetailsBinding binding20 = this.binding;
                                                                                                                                                                                                            if (binding20 == null) {
                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                            }
                                                                                                                                                                                                            getFormatter();
                                                                                                                                                                                                            // The loan amount goes straight into the BigDecimal
                                                                                                                                                                                                            // constructor without String.valueOf, unlike the
                                                                                                                                                                                                            // other amounts shown here.
                                                                                                                                                                                                            binding20.tvLoanAmount.setText(AmountFormatter.format(new BigDecimal(ed.getLoanamount()).toPlainString()));

                                                                                                                                                                                                            BnplRepayDetailsBinding binding21 = this.binding;
                                                                                                                                                                                                            if (binding21 == null) {
                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                            }
                                                                                                                                                                                                            getFormatter();
                                                                                                                                                                                                            String emipaidtill = ed.getEmipaidtill();
                                                                                                                                                                                                            Intrinsics.checkNotNull(emipaidtill);
                                                                                                                                                                                                            binding21.tvEmiPaidTill.setText(AmountFormatter.formatDate(emipaidtill));

                                                                                                                                                                                                            BnplRepayDetailsBinding binding22 = this.binding;
                                                                                                                                                                                                            if (binding22 == null) {
                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                            }
                                                                                                                                                                                                            getFormatter();
                                                                                                                                                                                                            // BigDecimal.valueOf(double) uses Double.toString,
                                                                                                                                                                                                            // so its result equals the new
                                                                                                                                                                                                            // BigDecimal(String.valueOf(x)) form used elsewhere,
                                                                                                                                                                                                            // including the plain-digit output.
                                                                                                                                                                                                            BigDecimal valueOf = BigDecimal.valueOf(ed.getEmiamount());
                                                                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(...)");
                                                                                                                                                                                                            binding22.tvEmiAmount.setText(AmountFormatter.format(valueOf.toPlainString()));

                                                                                                                                                                                                            BnplRepayDetailsBinding binding23 = this.binding;
                                                                                                                                                                                                            if (binding23 == null) {
                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                            }
                                                                                                                                                                                                            getFormatter();
                                                                                                                                                                                                            // Principal outstanding is shown as received,
                                                                                                                                                                                                            // without the zero clamp applied to the due amount.
                                                                                                                                                                                                            binding23.tvPrincipalOutstanding.setText(AmountFormatter.format(new BigDecimal(String.valueOf(ed.getPrincipaloutstanding())).toPlainString()));

                                                                                                                                                                                                            BnplRepayDetailsBinding binding24 = this.binding;
                                                                                                                                                                                                            if (binding24 == null) {
                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                            }
                                                                                                                                                                                                            // The Pay click goes to a FragmentCallback that
                                                                                                                                                                                                            // holds this fragment. The three observers below
                                                                                                                                                                                                            // wrap FragmentCallback instances in the same way.
                                                                                                                                                                                                            ViewUtils.setClickListener(binding24.btnPay, new FragmentCallback(this, 0));

                                                                                                                                                                                                            // Observed with the view lifecycle owner, so these
                                                                                                                                                                                                            // observers are removed when the view is destroyed.
                                                                                                                                                                                                            // A recreated view then registers fresh ones without
                                                                                                                                                                                                            // duplicates.
                                                                                                                                                                                                            getRepayViewModel().paymentStatusLiveData.observe(getViewLifecycleOwner(), new ObserverAdapter(3, new FragmentCallback(this, 3)));

                                                                                                                                                                                                            getRepayViewModel().paymentResultLiveData.observe(getViewLifecycleOwner(), new ObserverAdapter(3, new FragmentCallback(this, 1)));

                                                                                                                                                                                                            getRepayViewModel().paymentErrorLiveData.observe(getViewLifecycleOwner(), new ObserverAdapter(3, new FragmentCallback(this, 2)));
                                                                                                                                                                                                            // Successful setup returns here. Reaching the code
                                                                                                                                                                                                            // after the nested ifs means a required view was
                                                                                                                                                                                                            // missing.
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

        // getResourceName turns the missing ID into its resource name for the message. If the ID
        // itself is unknown, it throws Resources.NotFoundException instead.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Older overload, reached from onAttach(Context) when the host is an activity. It adds a check
     * against reusing the fragment with a different activity.
     */
    @Override
    public final void onAttach(Activity activity) {

        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
        // If a wrapper already exists, it must wrap this same activity. A fragment attached again
        // to a new activity fails this check with IllegalStateException carrying the message
        // shown.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // The same steps as the Context overload; whichever overload runs second finds the wrapper
        // built and the fragment already injected.
        initComponentContext();
        inject();
    }

    /** The screen's numbered callbacks (radio group, amount field, Pay, observed values, the payment screen's answer): myloans.BnplRepayFlow. */
    @Override
    public void onIndexedCallback(int kind, Object value) {
        // The handler receives the fragment itself together with the kind and value. It can reach
        // repayType, paidAmount, binding and the view model delegates because those fields are
        // public.
        myloans.BnplRepayFlow.onCallback(this, kind, value);
    }
}
