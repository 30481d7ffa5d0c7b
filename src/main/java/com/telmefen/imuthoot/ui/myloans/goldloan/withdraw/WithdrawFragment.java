/*
 * Backs a withdraw screen for the loan held as selectedLoan in the shared MyLoansViewModel.
 * onViewCreated binds the layout and fills the customer, contact, loan and amount fields. It then
 * launches a data load in WithdrawViewModel and wires click handlers, a text watcher and three
 * LiveData observers. A bank account arriving through showBankDetails has its number and ID stored
 * in WithdrawViewModel, and submitWithdraw later reads them with the loan fields to launch the
 * submit coroutine. The Dagger Hilt set-up (context wrapper, component manager, one-time injection
 * in onAttach) runs before onViewCreated, because injection is what sets the loader and formatter.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.withdraw;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;



import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;

import bankaccount.BankDetailsListener;
import bankaccount.LinkBankListener;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.api.response.BankDetailsData;
import com.telmefen.imuthoot.data.model.GoldLoan;
import com.telmefen.imuthoot.data.model.User;
import com.telmefen.imuthoot.ui.linkbank.LinkBankActivity;
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity;
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import withdrawal.UpiAppsListingBinding;

import di.ApplicationComponentHolder;

import dialogs.DialogDismissListener;

import utils.StringMasker;
import utils.ViewUtils;

import factories.ViewModelFactoryLambda;

import formatting.AmountFormatter;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;
import loading.Loader;

import loanutils.LoanDurationUtils;

import observers.LiveDataObserver;

import owner.OwnerProvider;

import textwatcher.AmountTextWatcher;

import kotlin.jvm.internal.Reflection;

import repository.UserRepository;

import suppliers.ViewModelFactorySupplier;

import withdrawal.FragmentLambdaFactory;
import withdrawal.LoadWithdrawDataCoroutine;
import withdrawal.SubmitWithdrawCoroutine;
import withdrawal.WithdrawClickHandler;
import withdrawal.WithdrawEntryPoint;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Implements the two bank callbacks so the screen can receive a chosen account and open bank
 * linking, and GeneratedComponentManager so Hilt can reach its component through
 * generatedComponent().
 */
public final class WithdrawFragment extends Fragment implements BankDetailsListener, LinkBankListener, GeneratedComponentManager<Object> {

    /**
     * Resolves MyLoansViewModel through the producers passed in the constructor. Nothing is
     * created until getMyLoansViewModel first reads getValue, and later reads return the same
     * cached instance.
     */
    public final ViewModelLazy myLoansViewModelDelegate;
    /**
     * Resolves WithdrawViewModel through ownerLazy, so its store, factory and extras all derive
     * from the same owner.
     */
    public final ViewModelLazy withdrawViewModelDelegate;
    /**
     * Set once by inject from the component returned by generatedComponent().
     */
    public AmountFormatter formatter;
    /**
     * Null until onViewCreated has found every required view. showBankDetails and the click
     * handlers dereference it, so they must not run before the view exists.
     */
    public UpiAppsListingBinding binding;
    /**
     * Created in inject and handed out through getLoader.
     */
    public Loader loader;


    /**
     * Passing the layout resource ID to Fragment(int) makes the base class inflate that layout in
     * onCreateView. Following androidx ViewModelLazy, the producers are given in the order store,
     * factory, extras, and none of them runs until a getter first reads a delegate.
     */
    public WithdrawFragment() {
        super(2131558701);
        myLoansViewModelDelegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(MyLoansViewModel.class),
                new FragmentLambdaFactory(this, 1),
                new FragmentLambdaFactory(this, 3),
                new FragmentLambdaFactory(this, 2));
        // One shared owner lazy backs the store, factory and extras producers of the withdraw view model
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(new FragmentLambdaFactory(this, 4), 8));
        withdrawViewModelDelegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(WithdrawViewModel.class),
                new ViewModelFactorySupplier(ownerLazy, 15),
                new ViewModelFactoryLambda(14, this, ownerLazy),
                new ViewModelFactorySupplier(ownerLazy, 16));
    }

    /**
     * Static so callers can pass the fragment in. If the fragment is no longer attached,
     * getActivity returns null and the message is dropped without showing an alert.
     */
    public static final void showMessage(WithdrawFragment withdrawFragment, String message) {
        FragmentActivity myLoansActivity = withdrawFragment.getActivity();
        if (myLoansActivity != null)
            ViewUtils.showAlert(myLoansActivity, null, message, false, 2132018326,
                    new DialogDismissListener(18),
                    0,
                    null);
    }

    /**
     * Gathers every argument on the calling thread before launching: the account number and bank
     * detail ID that showBankDetails stored in WithdrawViewModel, plus the selected loan's fields.
     * String.valueOf turns a null field into the text "null" instead of failing. A null
     * selectedLoan or a null ODG balance throws a NullPointerException here, before anything is
     * launched.
     */
    public static final void submitWithdraw(WithdrawFragment withdrawFragment) {
        String account = withdrawFragment.getWithdrawViewModel().accountNumber;
        String bankDetId = withdrawFragment.getWithdrawViewModel().bankDetId;
        GoldLoan selectedLoan = withdrawFragment.getMyLoansViewModel().selectedLoan;
        WithdrawViewModel withdrawViewModel = withdrawFragment.getWithdrawViewModel();

        String accountValue = String.valueOf(account);
        String bankDetIdValue = String.valueOf(bankDetId);
        String customerId = String.valueOf(selectedLoan.getCustomerid());
        String interestComputedDate = String.valueOf(selectedLoan.getInt_computed_date());
        long duration = LoanDurationUtils.getDuration(selectedLoan);
        double odgBalance = selectedLoan.getOdg_balance_amount().doubleValue();
        // The transaction amount is the loan's paying amount, the same value onViewCreated shows
        // as the withdraw amount.
        String transactionAmount = String.valueOf(selectedLoan.getPayingAmount());
        String transMode = String.valueOf(selectedLoan.getTrans_mode());
        // The expiry date is passed exactly as returned and may stay null, unlike the fields
        // wrapped in String.valueOf above.
        String expiryDate = selectedLoan.getExpiry_date();

        // The launch goes through the withdraw view model's viewModelScope, not through a fragment-owned
        // scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(withdrawViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SubmitWithdrawCoroutine(withdrawViewModel, accountValue, bankDetIdValue, customerId,
                        interestComputedDate, duration, odgBalance, transactionAmount, transMode,
                        expiryDate, null));
    }

    /**
     * Each call goes through the lazy delegate, which builds or fetches the view model once and
     * then returns the cached instance.
     */
    public final MyLoansViewModel getMyLoansViewModel() {
        return (MyLoansViewModel) myLoansViewModelDelegate.getValue();
    }

    public final Loader getLoader() {
        return loader;
    }

    public final WithdrawViewModel getWithdrawViewModel() {
        return (WithdrawViewModel) withdrawViewModelDelegate.getValue();
    }

    /**
     * Wraps the base context once, in initContextWrapper. getContext returns this wrapper instead
     * of the host context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Captured together with contextWrapper. When true, getContext keeps returning the wrapper
     * even after the base context has become null.
     */
    public boolean disableGetContext;
    /**
     * This must stay volatile. The first null check in generatedComponent() reads it outside the lock, and without
     * volatile another thread could see the reference before the FragmentComponentManager it points to is fully built.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager in generatedComponent().
     */
    public final Object componentLock = new Object();
    /**
     * Makes inject run its body once, even though both onAttach overloads call it.
     */
    public boolean injected = false;

    /**
     * Both fields are set together on the first call and then left alone, so later attaches reuse
     * the first wrapper. onAttach(Activity) checks that this reused wrapper still points at the
     * same activity.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before anything else, so a second call from the other onAttach overload
     * returns at once. The component is cast to WithdrawEntryPoint and then to
     * ApplicationComponentHolder, so a ClassCastException is thrown unless it implements both.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            // The formatter comes from the component that generatedComponent() returns. A fresh Loader is built on
            // the same single pass, so both are set before onViewCreated reads them.
            formatter = ScreenHelpers.provideFormatter((ApplicationComponentHolder) (WithdrawEntryPoint) generatedComponent());

            loader = new Loader(0);
        }
    }

    /**
     * Returns the component of the single FragmentComponentManager. inject depends on it to obtain
     * the formatter.
     */
    @Override
    public final Object generatedComponent() {
        // Creates the component manager once, guarded by double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Read after the locked block, so every caller gets its component from the same manager.
        return componentManager.generatedComponent();
    }

    /**
     * Before attach and after detach the base context is null. Null is then returned unless the
     * flag captured in initContextWrapper is set; otherwise the Hilt wrapper is returned and
     * created on first use.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Hilt's wrapper lets the default factory also build Hilt-injected view models, with the base
     * factory kept as the fallback.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from the base class is passed through DefaultViewModelFactories.getFragmentFactory rather than returned
        // directly.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * In androidx, super.onAttach(Context) also calls onAttach(Activity) when the host is an
     * activity, so the guard, wrapper set-up and injection usually ran there already. The two
     * calls below are then no-ops, thanks to the null check and the injected flag.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    /**
     * The check passes on the first attach, when no wrapper exists yet, and on reattach to the
     * same activity. A fragment kept across a configuration change and attached to a new activity
     * still holds a wrapper around the old one, so the check fails with the message below.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

    /**
     * A separate wrapper is built on each call and is never stored in contextWrapper.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflaterClone = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a new ContextWrapper, so views inflated for this fragment receive
        // that context instead of the one the base inflater carried.
        return inflaterClone.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflaterClone, this));
    }

    /**
     * View lookup comes first because everything below reads the binding. Filling fields, starting
     * the load and attaching listeners and observers all need the view to exist.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looks up the layout's views in order; the first missing one is reported by its ID
        int missingId;
        // "break missing" leaves the inner block and reaches the throw below, while "break bound"
        // after building the binding skips that throw. When a lookup fails, missingId holds the ID
        // that was being checked.
        bound:
        {
            missing:
            {
                missingId = 2131362181;
                AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362181);
                if (submitButton == null) break missing;
                missingId = 2131362187;
                AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362187);
                if (cancelButton == null) break missing;
                missingId = 2131362370;
                ConstraintLayout noBankLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362370);
                if (noBankLayout == null) break missing;
                missingId = 2131362403;
                ConstraintLayout addBankLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362403);
                if (addBankLayout == null) break missing;
                missingId = 2131362420;
                ConstraintLayout bankDetailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362420);
                if (bankDetailsLayout == null) break missing;
                missingId = 2131362421;
                // Several views are only checked for presence and not kept. The layout must still
                // contain them, even though the binding does not expose them.
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362421) == null) break missing;
                missingId = 2131362422;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362422) == null) break missing;
                missingId = 2131362643;
                CustomizedEditText amountInput = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362643);
                if (amountInput == null) break missing;
                missingId = 2131362967;
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362967) == null) break missing;
                missingId = 2131362968;
                AppCompatImageView changeBankIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362968);
                if (changeBankIcon == null) break missing;
                missingId = 2131363192;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363192) == null) break missing;
                missingId = 2131363216;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363216) == null) break missing;
                missingId = 2131363217;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363217) == null) break missing;
                missingId = 2131363218;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363218) == null) break missing;
                missingId = 2131363220;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363220) == null) break missing;
                missingId = 2131363221;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363221) == null) break missing;
                missingId = 2131363299;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363299) == null) break missing;
                missingId = 2131363304;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363304) == null) break missing;
                missingId = 2131363305;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363305) == null) break missing;
                missingId = 2131363316;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363316) == null) break missing;
                missingId = 2131363413;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363413) == null) break missing;
                missingId = 2131363420;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363420) == null) break missing;
                missingId = 2131363469;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363469) == null) break missing;
                // The root is cast rather than looked up, so a layout whose root is not a
                // RelativeLayout fails with a ClassCastException.
                RelativeLayout rootLayout = (RelativeLayout) view;
                missingId = 2131364292;
                if ((ScrollView) ViewBindings.findChildViewById(view, 2131364292) == null) break missing;
                missingId = 2131364404;
                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364404) == null) break missing;
                missingId = 2131364405;
                TypefacedTextView loanIdText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364405);
                if (loanIdText == null) break missing;
                missingId = 2131364455;
                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364455) == null) break missing;
                missingId = 2131364458;
                TypefacedTextView loanAmountText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364458);
                if (loanAmountText == null) break missing;
                missingId = 2131364468;
                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364468) == null) break missing;
                missingId = 2131364469;
                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364469) == null) break missing;
                missingId = 2131364470;
                TypefacedTextView accountNumberText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364470);
                if (accountNumberText == null) break missing;
                missingId = 2131364471;
                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364471) == null) break missing;
                missingId = 2131364472;
                TypefacedTextView creditLineText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364472);
                if (creditLineText == null) break missing;
                missingId = 2131364564;
                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364564) == null) break missing;
                missingId = 2131364566;
                TypefacedTextView branchNameText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364566);
                if (branchNameText == null) break missing;
                missingId = 2131364567;
                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364567) == null) break missing;
                missingId = 2131364568;
                TypefacedTextView ifscText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364568);
                if (ifscText == null) break missing;
                missingId = 2131364569;
                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364569) == null) break missing;
                missingId = 2131364570;
                TypefacedTextView emailText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364570);
                if (emailText == null) break missing;
                missingId = 2131364571;
                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364571) == null) break missing;
                missingId = 2131364644;
                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364644) == null) break missing;
                missingId = 2131364759;
                TypefacedTextView customerIdText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364759);
                if (customerIdText == null) break missing;
                missingId = 2131364771;
                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364771) == null) break missing;
                missingId = 2131364782;
                TypefacedTextView mobileText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364782);
                if (mobileText == null) break missing;
                missingId = 2131364784;
                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364784) == null) break missing;
                missingId = 2131364877;
                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364877) == null) break missing;
                missingId = 2131365023;
                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365023) == null) break missing;
                missingId = 2131365024;
                TypefacedTextView bankNameText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365024);
                if (bankNameText == null) break missing;
                missingId = 2131365028;
                TypefacedTextView schemeTypeText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365028);
                if (schemeTypeText == null) break missing;
                missingId = 2131365033;
                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365033) == null) break missing;
                missingId = 2131365041;
                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365041) == null) break missing;
                missingId = 2131365178;
                TypefacedTextView withdrawAmountText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365178);
                if (withdrawAmountText == null) break missing;
                missingId = 2131365179;
                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365179) == null) break missing;
                // Only the views passed here can be reached through binding.
                binding = new UpiAppsListingBinding(submitButton, cancelButton, noBankLayout, addBankLayout,
                        bankDetailsLayout, amountInput, changeBankIcon, rootLayout, loanIdText,
                        loanAmountText, accountNumberText, creditLineText, branchNameText, ifscText,
                        emailText, customerIdText, mobileText, bankNameText, schemeTypeText,
                        withdrawAmountText);
                break bound;
            }
            // getResourceName turns the failing ID into its resource name for the exception
            // message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The host is cast to MyLoansActivity, so hosting this fragment in any other activity
        // throws a ClassCastException. When the fragment is detached, setting the title is
        // skipped.
        Context context = getActivity();
        if (context != null) {
            MyLoansActivity myLoansActivity = (MyLoansActivity) context;
            String string = getString(2132019048);
            myLoansActivity.setToolbarTitle(string);
        }
        // selectedLoan must already be set in the shared view model. If it is null, the first read
        // of it throws a NullPointerException.
        GoldLoan selectedLoan = getMyLoansViewModel().selectedLoan;
        User user = getMyLoansViewModel().authRepository.user;
        long payingAmount = selectedLoan.getPayingAmount();

        TypefacedTextView customerIdValue = binding.customerIdText;
        // The customer ID comes from the withdraw view model's auth repository user, while mobile
        // and email below come from the user held by MyLoansViewModel.
        String customerId = getWithdrawViewModel().authRepository.user.getMuthootId();
        customerIdValue.setText(customerId);


        TypefacedTextView mobileNumberValue = binding.mobileText;
        String mobileNumber = user.getMobile_number();
        // A null mobile number or email skips the masker and passes null to setText, which leaves
        // the field empty.
        String mobileMasked = mobileNumber != null ? StringMasker.mask(mobileNumber, 2, 2) : null;
        mobileNumberValue.setText(mobileMasked);
        TypefacedTextView emailValue = binding.emailText;
        String email = user.getEmail();
        String emailMasked = email != null ? StringMasker.mask(email, 2, 2) : null;
        emailValue.setText(emailMasked);


        TypefacedTextView loanIdValue = binding.loanIdText;
        // The loan label joins the unit code, scheme short name and loan number with "/" between
        // them.
        String selectedLoanId = new StringBuilder(selectedLoan.getUnit_code())
                .append("/")
                .append(selectedLoan.getPtype_short_name())
                .append("/")
                .append(selectedLoan.getLoan_number())
                .toString();
        loanIdValue.setText(selectedLoanId);

        TypefacedTextView schemeTypeValue = binding.schemeTypeText;
        String ptype = selectedLoan.getPtype_short_name();
        schemeTypeValue.setText(ptype);

        TypefacedTextView withdrawAmountValue = binding.withdrawAmountText;
        // Amounts go through String.valueOf before formatting, because AmountFormatter.format
        // takes a String.
        String formattedWithdrawAmount = AmountFormatter.format(String.valueOf(payingAmount));
        withdrawAmountValue.setText(formattedWithdrawAmount);

        String loanAmount = AmountFormatter.format(String.valueOf(selectedLoan.getLoan_amount()));
        TypefacedTextView loanAmountValue = binding.loanAmountText;
        loanAmountValue.setText(loanAmount);

        String odgAmount = AmountFormatter.format(String.valueOf(selectedLoan.getOdg_balance_amount()));
        TypefacedTextView creditLineValue = binding.creditLineText;
        creditLineValue.setText(odgAmount);

        // The ODG balance is truncated to an int, not rounded. For example, 1000.9 becomes 1000
        // and takes the first hint, while 999.99 becomes 999 and fills the second hint's argument
        // with "999". The cast clamps a value beyond int range to Integer.MAX_VALUE.
        Double odgBalance = selectedLoan.getOdg_balance_amount();
        int odgValue = (int) odgBalance.doubleValue();
        if (odgValue == 1000) {
            CustomizedEditText amountEditText = binding.amountInput;
            odgAmount = getString(2132018126);
            amountEditText.setHint(odgAmount);
        } else {
            CustomizedEditText amountEditText = binding.amountInput;
            odgAmount = getString(2132018127, String.valueOf(odgValue));
            amountEditText.setHint(odgAmount);
        }

        // Starts loading the withdraw data in the view model's scope
        WithdrawViewModel withdrawViewModel = getWithdrawViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(withdrawViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadWithdrawDataCoroutine(withdrawViewModel, null));
        // The screen event is logged with the current user's UUID every time the view is created.
        FragmentActivity currentActivity = requireActivity();
        ViewUtils.logEvent(currentActivity, "insta_od_loans_withdraw", getMyLoansViewModel().authRepository.user.getUuid(), null, 12);

        // All handlers are WithdrawClickHandler instances that get this fragment and an index.
        // Indices 0 to 6 are used across this method, four of them for these views.
        ViewUtils.setOnClick(binding.addBankLayout, new WithdrawClickHandler(this, 0));
        ViewUtils.setOnClick(binding.changeBankIcon, new WithdrawClickHandler(this, 1));
        ViewUtils.setOnClick(binding.submitButton, new WithdrawClickHandler(this, 2));
        ViewUtils.setOnClick(binding.cancelButton, new WithdrawClickHandler(this, 3));

        // Observers use the view lifecycle owner, so they are removed when the view is destroyed
        // and registered again on the next onViewCreated instead of piling up. LiveData hands its
        // latest value to a newly active observer, so a state the load coroutine posted before
        // these lines still reaches them.
        LiveData loadStateLiveData = getWithdrawViewModel().loadStateLiveData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        WithdrawClickHandler loadStateObserver = new WithdrawClickHandler(this, 5);
        loadStateLiveData.observe(viewLifecycleOwner, new LiveDataObserver(24, loadStateObserver));
        LiveData errorStateLiveData = getWithdrawViewModel().errorStateLiveData;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        WithdrawClickHandler errorStateObserver = new WithdrawClickHandler(this, 6);
        errorStateLiveData.observe(viewLifecycleOwner2, new LiveDataObserver(24, errorStateObserver));
        // Like the observers, the text watcher is attached to the freshly bound input each time
        // the view is created.
        binding.amountInput.addTextChangedListener(new AmountTextWatcher(this, 8));

        LiveData successStateLiveData = getWithdrawViewModel().successStateLiveData;
        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        WithdrawClickHandler successObserver = new WithdrawClickHandler(this, 4);
        successStateLiveData.observe(viewLifecycleOwner1, new LiveDataObserver(24, successObserver));
    }

    /**
     * Callback carrying the chosen bank account. It dereferences binding, so it must only arrive
     * while the view exists, and it leaves only the details layout visible.
     */
    @Override
    public final void showBankDetails(BankDetailsData bankList) {
        ViewUtils.setVisible(binding.addBankLayout, false);
        ViewUtils.setVisible(binding.bankDetailsLayout, true);
        ViewUtils.setVisible(binding.noBankLayout, false);
        binding.bankNameText.setText(bankList.getBank_name());
        TypefacedTextView accountNumberText = binding.accountNumberText;
        String number =  bankList.getAccount_number();

        String maskedNumber;
        // The raw number is null-checked before masking, and a null mask result is also replaced
        // by an empty string, so setText never receives null here.
        if (number == null || (maskedNumber = StringMasker.mask(number, 4, 2)) == null) {
            maskedNumber = "";
        }

        accountNumberText.setText (maskedNumber);
        binding.branchNameText.setText(bankList.getBank_branch_name());
        binding.ifscText.setText(bankList.getIfsc_code());

        // The unmasked account number and the detail ID are stored in WithdrawViewModel, where
        // submitWithdraw reads them. Until this runs, those fields hold whatever the view model
        // started with.
        getWithdrawViewModel().accountNumber = bankList.getAccount_number();
        getWithdrawViewModel().bankDetId = String.valueOf(bankList.getCust_bank_det_id());
    }

    /**
     * When the feature check blocks linking, a message is shown only if the fragment is attached.
     * Otherwise the link screen is started, and requireActivity throws an IllegalStateException if
     * the fragment is not attached.
     */
    @Override
    public final void openLinkBank() {
        if (UserRepository.isFeatureBlocked(28)) {
            FragmentActivity myLoansActivity = getActivity();
            if (myLoansActivity != null)
                ViewUtils.showMessage(myLoansActivity, 2132017733);
        } else {
            requireActivity().startActivity(new Intent(requireActivity(), LinkBankActivity.class));
        }
    }

}
