/*
 * Drives the renewal screen for one gold loan. Hilt plumbing runs in onAttach and sets up the
 * formatter and loader. onViewCreated then looks up every required child view and wraps them in a
 * RewardsBinding. It copies the loan chosen in MyLoansViewModel into IplRenewViewModel, fills in
 * the loan's figures, and loads the "ipl_renew_details" argument list into a scheme spinner. The
 * list's first entry is bound at once. LiveData observers on the view model's detailsResult,
 * statusResult and errorResult hand results back to callbacks. showPaymentResult packs the outcome
 * into a bundle and navigates on, and showMessageDialog shows a text in a dialog.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.iplrenew;


import android.content.ContextWrapper;
import handlers.OwnerProvider;
import handlers.SpinnerItemListener;

import dialogs.DialogConfirmListener;

import androidx.activity.result.contract.ActivityResultContracts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import results.TaskCallbackAdapter;

import producers.LazyOwnerProvider;

import owners.OwnerStoreProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import support.ComponentSource;
import support.FragmentAccessor;
import support.FragmentCallback;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.api.response.IplRenewDetailsResponse;
import com.telmefen.imuthoot.data.api.response.ScratchCard;
import com.telmefen.imuthoot.data.model.GoldLoan;
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity;
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import androidx.core.os.BundleKt;

import observers.LiveDataObserver;

import iplrenew.RewardsBinding;

import di.ApplicationComponentHolder;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import utils.ViewUtils;

import java.util.ArrayList;

import provider.TransactionUserProvider;

import loading.Loader;

import formatting.AmountFormatter;

import strings.StringConcat;
import kotlin.Pair;

public final class IplRenewFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Replaced in onViewCreated by the list under "ipl_renew_details". Its order is the spinner's
     * order, and index 0 is the entry bound before any selection.
     */
    public ArrayList renewDetailsList;
    /**
     * Null until onViewCreated has found every required view. Each read checks it and throws
     * UninitializedPropertyAccessException naming "binding", so bindRenewDetails must not run
     * before the view exists.
     */
    public RewardsBinding binding;
    /**
     * Set only by inject(). getLoader throws if it is read before the fragment is attached.
     */
    public Loader loader;
    /**
     * Built once from the base context by initializeComponentContext and handed out by getContext
     * while the fragment is attached.
     */
    public ContextWrapper componentContext;
    /**
     * Read together with the wrapper. While false, getContext returns null once the base context
     * is gone, rather than the old wrapper.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked locking in generatedComponent never lets another thread
     * see a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject(), and this flag keeps the formatter and loader from
     * being set twice.
     */
    public boolean injected = false;
    /**
     * Resolved on the first getViewModel() call. The owner lazy behind it uses
     * LazyThreadSafetyMode.NONE, so it must only be read from one thread.
     */
    public final ViewModelLazy viewModelLazy;
    public final ViewModelLazy myLoansViewModelLazy;
    /**
     * Set by inject(). Every amount and date shown on this screen goes through it.
     */
    public AmountFormatter formatter;
    /**
     * Registered in the constructor because AndroidX only accepts registerForActivityResult before
     * the fragment is created; registering in a later lifecycle step throws.
     */
    public final ActivityResultLauncher resultLauncher;
    public IplRenewFragment() {
        // The layout resource passed here is inflated by Fragment itself, so no onCreateView
        // override is needed.
        super(2131558621);
        FragmentAccessor ownerProducer = new FragmentAccessor(this, 3);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyOwnerProvider(ownerProducer, 8));

        KClass vmKClass = Reflection.getOrCreateKotlinClass(IplRenewViewModel.class);
        OwnerStoreProvider storeProducer = new OwnerStoreProvider(owner, 3);
        OwnerStoreProvider extrasProducer = new OwnerStoreProvider(owner, 4);
        OwnerProvider factoryProducer = new OwnerProvider(26, this, owner);
        viewModelLazy = new ViewModelLazy(vmKClass, storeProducer, factoryProducer, extrasProducer);

        KClass vmKClass1 = Reflection.getOrCreateKotlinClass(MyLoansViewModel.class);
        FragmentAccessor storeProducer1 = new FragmentAccessor(this, 0);
        FragmentAccessor extrasProducer1 = new FragmentAccessor(this, 1);
        FragmentAccessor factoryProducer1 = new FragmentAccessor(this, 2);
        myLoansViewModelLazy = new ViewModelLazy(vmKClass1, storeProducer1, factoryProducer1, extrasProducer1);
        renewDetailsList = new ArrayList();
        ActivityResultLauncher register = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new TaskCallbackAdapter(this, 6));
        Intrinsics.checkNotNullExpressionValue(register, "registerForActivityResult(...)");
        resultLauncher = register;
    }
    /**
     * Builds the result bundle from values the view model must already hold: selectedLoan,
     * paymentStatus and transactionId. It hides the host's toolbar and navigates onward. A paying
     * amount of 1500 becomes the string "1500" before formatAmount, so formatted_amount shows the
     * same value as the loan in the list.
     */
    public static final void showPaymentResult(IplRenewFragment iplRenewFragment, boolean isSuccess, ScratchCard success) {

        ArrayList arrayList = new ArrayList();
        String loanKey = iplRenewFragment.getViewModel().buildLoanKey(iplRenewFragment.getViewModel().selectedLoan);
        long payingAmount = iplRenewFragment.getViewModel().selectedLoan.getPayingAmount();
        // Only the paying amount and the loan key from buildLoanKey are filled in; every other
        // field of this one-element list entry is null or zero.
        arrayList.add(new GoldLoan(null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, 0L, null, null, null, null, null, null, 0, payingAmount, 0, 0, null,
                loanKey, 0, 0L, false, false, null, null, null, 0, null, null, null, -1, 1073463295, null));
        String amount = String.valueOf(iplRenewFragment.getViewModel().selectedLoan.getPayingAmount());
        Bundle back = BundleKt.bundleOf(new Pair<>("is_success", isSuccess));
        back.putString("pg_status", iplRenewFragment.getViewModel().paymentStatus);
        back.putParcelableArrayList("gold_loan_list", arrayList);
        back.putString("transaction_id", iplRenewFragment.getViewModel().transactionId);
        back.putString("formatted_amount", iplRenewFragment.getFormatter().formatAmount(amount));
        // The scratch card keys are added only when a card is passed, so the receiving screen must
        // handle them being absent.
        if(success!=null) {
            back.putString("scratch_cardid", success.getScratch_cards_tran_id());
            back.putString("scratch_cardvalue", success.getScratch_cardvalue());
        }
        // The host must be a MyLoansActivity, or this cast throws ClassCastException. A detached
        // fragment has a null activity and simply skips hiding the toolbar.
        MyLoansActivity activity = (MyLoansActivity) iplRenewFragment.getActivity();
        if (activity != null) {
            activity.setToolbarVisible(false);
        }
        back.putBoolean("is_from_ipl_renew", true);
        NavHostFragment.findNavController(iplRenewFragment).navigate(2131361966, back, null);
    }
    /**
     * Does nothing when the fragment has no activity, so a message that arrives after detach is
     * dropped rather than crashing.
     */
    public static final void showMessageDialog(IplRenewFragment bottom, String success) {

        FragmentActivity activity = bottom.getActivity();
        if (activity != null) {
            ViewUtils.showDialog(activity, null, success, false, 2132018326, new DialogConfirmListener(bottom, 26), 0, null);
        }
    }
    public final MyLoansViewModel getMyLoansViewModel() {
        return (MyLoansViewModel) myLoansViewModelLazy.getValue();
    }
    /**
     * Throws UninitializedPropertyAccessException if inject() has not run yet, that is, before
     * onAttach.
     */
    public final AmountFormatter getFormatter() {
        AmountFormatter amountFormatter = formatter;
        if (amountFormatter != null) {
            return amountFormatter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("formatter");
        throw null;
    }
    public final Loader getLoader() {
        Loader loadIndicator = loader;
        if (loadIndicator != null) {
            return loadIndicator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loader");
        throw null;
    }
    public final IplRenewViewModel getViewModel() {
        return (IplRenewViewModel) viewModelLazy.getValue();
    }
    /**
     * Only the first call builds the wrapper. Later calls, from onAttach or getContext, keep it
     * and the fix flag read alongside it.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Takes the Hilt component from generatedComponent(), so the component manager must be
     * creatable at this point, which holds once attached.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            ApplicationComponentHolder hiltComponent = (ApplicationComponentHolder) ((ComponentSource) generatedComponent());
            formatter = ScreenHelpers.provideFormatter(hiltComponent);
            loader = new Loader(0);
            TransactionUserProvider userProvider = hiltComponent.singletonComponent.provideTransactionUserProvider.get();
        }
    }
    /**
     * Writes the payable amount into both the shared iplRenewLoan and selectedLoan, which keeps
     * them in step whether or not selectedLoan has since been replaced by mergeLoanDetails. It
     * then formats interest, charges, total payable and the paid-up-to date into the binding. It
     * needs binding to be set.
     */
    public final void bindRenewDetails(IplRenewDetailsResponse iplRenewDetailsResponse) {
        getMyLoansViewModel().iplRenewLoan.setPayingAmount(iplRenewDetailsResponse.getPayable_amount());
        getViewModel().selectedLoan.setPayingAmount(iplRenewDetailsResponse.getPayable_amount());
        RewardsBinding rewardsBinding = binding;
        if (rewardsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String interest = getFormatter().formatAmount(String.valueOf(iplRenewDetailsResponse.getPayable_interest()));
        rewardsBinding.renewInterestText.setText(interest);
        RewardsBinding rewardsBinding1 = binding;
        if (rewardsBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String charges = getFormatter().formatAmount(String.valueOf(iplRenewDetailsResponse.getPayable_charges()));
        rewardsBinding1.renewChargesText.setText(charges);
        RewardsBinding rewardsBinding2 = binding;
        if (rewardsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String payableAmount = getFormatter().formatAmount(String.valueOf(iplRenewDetailsResponse.getPayable_amount()));
        rewardsBinding2.renewPayableAmountText.setText(payableAmount);
        RewardsBinding rewardsBinding3 = binding;
        if (rewardsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String paidUpto = getFormatter().formatDate(iplRenewDetailsResponse.getInterest_paid_upto());
        rewardsBinding3.renewInterestPaidUptoText.setText(paidUpto);
    }
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the locked test stops two threads from both creating one.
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
        // Once detached, the base context is null and this returns null, unless the fix is
        // disabled, in which case the stored wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = componentContext;
        // A fragment re-attached to a different activity fails here, because its stored wrapper
        // still points to the first activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the component wrapper gives views inflated by this fragment
        // the Hilt-aware context.
        return cloneInContext.cloneInContext(
                FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }
    @Override
    public final void onViewCreated(
            final View view, Bundle bundle) {
        ArrayList parcelableArrayList;
        ArrayAdapter adapter;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Id of the first required view that is missing from the layout
        int missingId = 2131362232;
        // Each failed lookup breaks out to the throw at the end, with missingId naming that view.
        // The success path returns before reaching it.
        findViews:
        {
            AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362232);
            if (button == null) {
                break findViews;
            }
            missingId = 2131362233;
            AppCompatButton buttonSecondary = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362233);
            if (buttonSecondary == null) {
                break findViews;
            }
            missingId = 2131363299;
            if (((LinearLayout) ViewBindings.findChildViewById(view, 2131363299)) == null) {
                break findViews;
            }
            missingId = 2131363395;
            if (((LinearLayout) ViewBindings.findChildViewById(view, 2131363395)) == null) {
                break findViews;
            }
            RelativeLayout relativeLayout = (RelativeLayout) view;
            missingId = 2131364226;
            Spinner renewSpinner = (Spinner) ViewBindings.findChildViewById(view, 2131364226);
            if (renewSpinner == null) {
                break findViews;
            }
            missingId = 2131364710;
            TypefacedTextView applyDate = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364710);
            if (applyDate == null) {
                break findViews;
            }
            missingId = 2131364717;
            TypefacedTextView applyDateValue = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364717);
            if (applyDateValue == null) {
                break findViews;
            }
            missingId = 2131364766;
            TypefacedTextView totalLoanAmount = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364766);
            if (totalLoanAmount == null) {
                break findViews;
            }
            missingId = 2131364768;
            TypefacedTextView totalLoanAmountValue = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364768);
            if (totalLoanAmountValue == null) {
                break findViews;
            }
            missingId = 2131364781;
            TypefacedTextView computedOn = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364781);
            if (computedOn == null) {
                break findViews;
            }
            missingId = 2131364934;
            TypefacedTextView computedOnValue = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364934);
            if (computedOnValue == null) {
                break findViews;
            }
            missingId = 2131364937;
            TypefacedTextView totalInterestPaid = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364937);
            if (totalInterestPaid == null) {
                break findViews;
            }
            missingId = 2131364938;
            TypefacedTextView totalInterestPaidValue = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364938);
            if (totalInterestPaidValue == null) {
                break findViews;
            }
            missingId = 2131365128;
            TypefacedTextView interestAndCharges = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365128);
            if (interestAndCharges == null) {
                break findViews;
            }
            missingId = 2131365134;
            TypefacedTextView interestAndChargesValue = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365134);
            if (interestAndChargesValue == null) {
                break findViews;
            }
            // Built only after every lookup has passed, so binding is either fully set or left
            // null.
            binding = new RewardsBinding(button, buttonSecondary, renewSpinner, applyDate, applyDateValue, totalLoanAmount, totalLoanAmountValue, computedOn, computedOnValue, totalInterestPaid, totalInterestPaidValue, interestAndCharges, interestAndChargesValue);

            // This shares the same GoldLoan object rather than copying it, so changes made through
            // either view model are seen by the other.
            getViewModel().selectedLoan = getMyLoansViewModel().iplRenewLoan;
            Bundle arguments = getArguments();
            if (arguments != null) {
                parcelableArrayList = arguments.getParcelableArrayList("ipl_renew_details");
            } else {
                parcelableArrayList = null;
            }
            // Throws NullPointerException when the fragment has no arguments or no
            // "ipl_renew_details" list.
            Intrinsics.checkNotNull(parcelableArrayList);
            renewDetailsList = parcelableArrayList;
            RewardsBinding rewardsBinding = binding;

            if (rewardsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Both parts must be non-null. The text joins them with the loan number, so "A", "B"
            // and 42 give "A/B/42", the same format buildLoanKey produces.
            String concat = getMyLoansViewModel().iplRenewLoan.getUnit_code();
            Intrinsics.checkNotNull(concat);
            String concat2 = getMyLoansViewModel().iplRenewLoan.getPtype_short_name();
            Intrinsics.checkNotNull(concat2);
            String parse = StringConcat.concat(concat, "/", concat2, "/", String.valueOf(getMyLoansViewModel().iplRenewLoan.getLoan_number()));
            Intrinsics.checkNotNullExpressionValue(parse, "toString(...)");
            rewardsBinding.loanNumberText.setText(parse);
            RewardsBinding rewardsBinding1 = binding;
            if (rewardsBinding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String loanDate = getFormatter().formatDate(String.valueOf(getMyLoansViewModel().iplRenewLoan.getLoan_date()));
            rewardsBinding1.loanDateText.setText(loanDate);
            RewardsBinding rewardsBinding2 = binding;
            if (rewardsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String loanAmount = getFormatter().formatAmount(String.valueOf(getMyLoansViewModel().iplRenewLoan.getLoan_amount()));
            rewardsBinding2.loanAmountText.setText(loanAmount);
            RewardsBinding rewardsBinding3 = binding;
            if (rewardsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String paidUpto = getFormatter().formatDate(String.valueOf(getMyLoansViewModel().iplRenewLoan.getInterest_paid_upto()));
            rewardsBinding3.interestPaidUptoText.setText(paidUpto);
            RewardsBinding rewardsBinding4 = binding;
            if (rewardsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String interestPaid = getFormatter().formatAmount(String.valueOf(getMyLoansViewModel().iplRenewLoan.getInterest_paid()));
            rewardsBinding4.interestPaidText.setText(interestPaid);
            RewardsBinding rewardsBinding6 = binding;
            if (rewardsBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String payableCharges = getFormatter().formatAmount(String.valueOf(getMyLoansViewModel().iplRenewLoan.getPayable_charges()));
            rewardsBinding6.payableChargesText.setText(payableCharges);
            RewardsBinding rewardsBinding7 = binding;
            if (rewardsBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setOnClick(
                    rewardsBinding7.primaryButton, new FragmentCallback(this, 0));
            RewardsBinding rewardsBinding8 = binding;
            if (rewardsBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setOnClick(
                    rewardsBinding8.secondaryButton, new FragmentCallback(this, 1));
            // With an empty list, no renewal figures are bound and the spinner gets no adapter.
            // schemeIds and renewalSchemeNames then keep whatever they held before.
            if (!renewDetailsList.isEmpty()) {
                IplRenewViewModel iplRenewViewModel = getViewModel();
                ArrayList list = renewDetailsList;
                Intrinsics.checkNotNullParameter(list, "<set-?>");
                iplRenewViewModel.renewDetails = list;
                // The view model outlives the view, so the lists are cleared before refilling.
                // Without this, re-creating the view would append the schemes a second time.
                getViewModel().schemeIds.clear();
                getViewModel().renewalSchemeNames.clear();
                    // Both lists are filled in one pass, so index i in the spinner names,
                    // schemeIds and renewDetails always refers to the same entry.
                    for (IplRenewDetailsResponse iplRenewDetailsResponse : (ArrayList<IplRenewDetailsResponse>) renewDetailsList) {
                        getViewModel().schemeIds.add(iplRenewDetailsResponse.getSchemeid());
                        getViewModel().renewalSchemeNames.add(iplRenewDetailsResponse.getRenewal_scheme());
                    }
                Object firstDetails = renewDetailsList.get(0);
                Intrinsics.checkNotNullExpressionValue(firstDetails, "get(...)");
                // Binding the first entry here shows its figures before the user picks anything in
                // the spinner.
                bindRenewDetails((IplRenewDetailsResponse) firstDetails);
                RewardsBinding rewardsBinding9 = binding;
                if (rewardsBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    adapter = ViewUtils.createSpinnerAdapter(activity, getViewModel().renewalSchemeNames);
                } else {
                    adapter = null;
                }
                // With no activity the adapter is null, and the spinner is left empty.
                rewardsBinding9.schemeSpinner.setAdapter(adapter);
            }
            LiveData detailsResult = getViewModel().detailsResult;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

            // Tied to the view lifecycle, so the observers are removed when the view is destroyed
            // and are not stacked when it is re-created.
            detailsResult.observe(viewLifecycleOwner, new LiveDataObserver(8, new FragmentCallback(this, 4)));
            RewardsBinding rewardsBinding10 = binding;

            if (rewardsBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rewardsBinding10.schemeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 5));
            LiveData statusResult = getViewModel().statusResult;
            LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();

            statusResult.observe(viewLifecycleOwner1, new LiveDataObserver(8, new FragmentCallback(this, 2)));
            LiveData errorResult = getViewModel().errorResult;
            LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();

            errorResult.observe(viewLifecycleOwner2, new LiveDataObserver(8, new FragmentCallback(this, 3)));
            return;
        }
        // The error names the first missing view by its resource name, not its numeric id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
