/*
 * Shows the gold loan currently selected in MyLoansViewModel on a renewal details screen and
 * starts the matching fetch in GLRenewDetailsViewModel. Attaching sets up the Hilt context wrapper
 * and injects the formatter. onViewCreated then builds the binding from the inflated view, copies
 * selectedLoan into loan and fills the loan fields. It launches either the top-up or the renewal
 * fetch by journey type, and registers click handlers plus observers on the view model's message
 * and navigation events. updateButtons and setTopUpVisible read binding and loan, so they work
 * only after onViewCreated has set both; before that they throw
 * UninitializedPropertyAccessException.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;



import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.model.GoldLoan;
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity;
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import renewdetails.LoanPayLayoutBinding;

import delegates.ViewModelFactoryProducer;

import di.InjectionComponent;

import formatting.AmountFormatter;

import androidx.viewbinding.ViewBindings;

import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;
import initializers.LazyInitializer;

import loading.Loader;

import observers.LiveDataObserver;

import providers.LazyOwnerFunction;

import renewdetails.DialogCallback;
import renewdetails.FetchRenewalDetails;
import renewdetails.FetchTopUpDetails;
import renewdetails.FragmentCallback;
import renewdetails.FragmentFunction;
import renewdetails.RenewDetailsInjector;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import utils.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Implements GeneratedComponentManager so callers can get this fragment's component from
 * generatedComponent(), which inject also uses to obtain the formatter.
 */
public final class GLRenewDetailsFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Copied from MyLoansViewModel.selectedLoan in onViewCreated. Each read in this class checks
     * it and throws UninitializedPropertyAccessException while it is null, which also happens when
     * selectedLoan itself was null.
     */
    public GoldLoan loan;
    /**
     * Context wrapping the host context for Hilt. initContext creates it once and later calls
     * reuse it, and onAttach(Activity) compares the activity it wraps against the newly attached
     * one.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the host context in initContext. When true, getContext keeps returning the wrapper
     * after the base context is gone instead of returning null.
     */
    public boolean getContextFixDisabled;
    /**
     * volatile so the null check outside the lock in generatedComponent() sees a fully built manager and not a
     * partly published one.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set only in inject; getFormatter throws until then.
     */
    public AmountFormatter formatter;
    public Loader loader;
    /**
     * Built in onViewCreated only after every required child view was found; getBinding throws
     * while it is null.
     */
    public LoanPayLayoutBinding binding;
    /**
     * Final lock that generatedComponent synchronizes on, so only one FragmentComponentManager is
     * ever assigned to componentManager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injection work so that a second call does nothing. Both onAttach overloads
     * call inject, and a single attach can run both of them.
     */
    public boolean injected = false;
    /**
     * Resolves MyLoansViewModel on its first getValue. onViewCreated takes the selected loan from
     * it and clears its renewal and top-up fields.
     */
    public final ViewModelLazy myLoansViewModelLazy;
    /**
     * Resolves GLRenewDetailsViewModel on its first getValue. It uses store, extras and factory
     * producers that are all built around the one lazily created owner below.
     */
    public final ViewModelLazy renewViewModelLazy;

    /**
     * Passing the layout resource to Fragment(int) makes the base class inflate that layout in
     * onCreateView. The constructor only builds lazies, so no view model is resolved until a
     * getter first runs, which onViewCreated does after attach.
     */
    public GLRenewDetailsFragment() {
        super(2131558611);
        KClass myLoansClass = Reflection.getOrCreateKotlinClass(MyLoansViewModel.class);
        FragmentFunction storeProducer = new FragmentFunction(this, 0);
        FragmentFunction extrasProducer = new FragmentFunction(this, 1);
        FragmentFunction factoryProducer = new FragmentFunction(this, 2);
        myLoansViewModelLazy = new ViewModelLazy(myLoansClass, storeProducer, factoryProducer, extrasProducer);
        FragmentFunction ownerProducer = new FragmentFunction(this, 3);
        // The owner is computed once, on first use and without locking
        // (LazyThreadSafetyMode.NONE). The renew store, extras and factory producers below all
        // read this same owner, so they agree on where the view model is kept.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(ownerProducer, 18));
        KClass renewClass = Reflection.getOrCreateKotlinClass(GLRenewDetailsViewModel.class);
        LazyOwnerFunction renewStoreProducer = new LazyOwnerFunction(owner, 17);
        LazyOwnerFunction renewExtrasProducer = new LazyOwnerFunction(owner, 18);
        ViewModelFactoryProducer renewFactoryProducer = new ViewModelFactoryProducer(29, this, owner);
        renewViewModelLazy = new ViewModelLazy(renewClass, renewStoreProducer, renewFactoryProducer, renewExtrasProducer);
    }

    /**
     * Shows a message dialog on the host activity and does nothing when the fragment is detached
     * and getActivity returns null. The finish flag and the fragment go into the DialogCallback
     * handed to the dialog.
     */
    public static final void showMessage(GLRenewDetailsFragment fragment, String message, boolean finish) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ViewUtils.showDialog(activity, null, message, false, 2132018326, new DialogCallback(finish, fragment, 0), 0, null);
        }
    }

    /**
     * The first call makes the lazy resolve the instance; later calls return that same object.
     */
    public final MyLoansViewModel getMyLoansViewModel() {
        return (MyLoansViewModel) myLoansViewModelLazy.getValue();
    }

    /**
     * Guard for a late-set field. throwUninitializedPropertyAccessException always throws, so the
     * throw null is never reached and the method never returns null.
     */
    public final LoanPayLayoutBinding getBinding() {
        LoanPayLayoutBinding current = binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return current;
    }

    /**
     * Same guard for the formatter, which inject sets during attach.
     */
    public final AmountFormatter getFormatter() {
        AmountFormatter current = formatter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formatter");
            throw null;
        }
        return current;
    }

    /**
     * Resolved lazily like getMyLoansViewModel; used for the fetch launches and the two observed
     * events.
     */
    public final GLRenewDetailsViewModel getRenewViewModel() {
        return (GLRenewDetailsViewModel) renewViewModelLazy.getValue();
    }

    /**
     * Decides whether top-up is offered, then sets the buttons and the heading. Worked cases: with
     * no collateral id, eligible stays true; with a collateral id and relation 5 it is true; with
     * relation 3 it is false. A collateral id with a null relation also leaves it true, because
     * the inner check is skipped.
     */
    public final void updateButtons() {
        // Top-up needs a loan without a collateral link, or a collateral relation of 5
        boolean eligible = true;
        GoldLoan current = loan;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loan");
            throw null;
        }
        if (current.getCollateral_loanadvanceid() != null) {
            GoldLoan current2 = loan;
            if (current2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loan");
                throw null;
            }
            if (current2.is_collateral_parent_child() != null) {
                GoldLoan current3 = loan;
                if (current3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loan");
                    throw null;
                }
                Integer integer = current3.is_collateral_parent_child();
                Intrinsics.checkNotNull(integer);
                eligible = integer.intValue() == 5;
            }
        }
        GoldLoan current4 = loan;
        if (current4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loan");
            throw null;
        }
        // StringsKt.equals with true ignores case, so "YES" and "Yes" also count. A null flag is
        // not equal to "yes", so a missing value hides top-up.
        boolean topUpAvailable = StringsKt.equals(current4.getTopup_available(), "yes", true);
        // The banner, the top-up button and the eligibility block all follow this one flag.
        setTopUpVisible(eligible && topUpAvailable);
        // Journey type 1 with top-up offered hides the plain renew button and gives the top-up
        // button and the heading the same text. Every other case shows the renew button and sets
        // the other two texts, so a later call can undo an earlier one.
        if (getMyLoansViewModel().getJourneyType() == 1 && eligible && topUpAvailable) {
            ViewUtils.setVisible((AppCompatButton) getBinding().btRenew, false);
            ((AppCompatButton) getBinding().btRenewWithTopUp).setText(getString(2132018879));
            ((TypefacedTextView) getBinding().tvHeading).setText(getString(2132018879));
        } else {
            ViewUtils.setVisible((AppCompatButton) getBinding().btRenew, true);
            ((AppCompatButton) getBinding().btRenewWithTopUp).setText(getString(2132018630));
            ((TypefacedTextView) getBinding().tvHeading).setText(getString(2132018629));
        }
    }

    /**
     * Builds the Hilt context wrapper from the base context only once. Both onAttach overloads
     * call it after super.onAttach, when super.getContext() is set, and getContext calls it too.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read in the same pass as the wrapper, so it stays fixed after the first
            // attach.
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs once per fragment instance. The formatter comes from the component that generatedComponent() returns, so
     * the component manager is created here on first attach at the latest.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            // The generated component must implement both RenewDetailsInjector and
            // InjectionComponent; otherwise these casts throw ClassCastException during attach.
            formatter = ScreenHelpers.provideFormatter((InjectionComponent) (RenewDetailsInjector) generatedComponent());
            loader = new Loader(0);
        }
    }

    /**
     * Toggles the top-up banner, the top-up button and the eligibility block together. It needs
     * binding, so it throws before onViewCreated has run.
     */
    public final void setTopUpVisible(boolean visible) {
        LinearLayout topUpBanner = (LinearLayout) getBinding().llTopUpBanner;
        Intrinsics.checkNotNullExpressionValue(topUpBanner, "llTopUpBanner");
        ViewUtils.setVisible(topUpBanner, visible);
        AppCompatButton renewWithTopUp = (AppCompatButton) getBinding().btRenewWithTopUp;
        Intrinsics.checkNotNullExpressionValue(renewWithTopUp, "btRenewWithTopUp");
        ViewUtils.setVisible(renewWithTopUp, visible);
        LinearLayout topUpEligibility = (LinearLayout) getBinding().llTopUpEligibility;
        Intrinsics.checkNotNullExpressionValue(topUpEligibility, "llTopUpEligibility");
        ViewUtils.setVisible(topUpEligibility, visible);
    }

    @Override
    public final Object generatedComponent() {
        // Component manager is created once, guarded by double-checked locking
        if (componentManager == null) {
            Object localLock;
            synchronized (localLock = componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // By here componentManager is set, either by an earlier call or inside the lock, and every
        // caller shares that single manager.
        return componentManager.generatedComponent();
    }

    /**
     * Before the first attach the flag is false, so the method returns null, matching
     * Fragment.getContext. After a detach with the flag true, initContext finds the wrapper
     * already built, so the old wrapper is returned. While attached it returns the wrapper rather
     * than the base context.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    /**
     * Hands the base factory to Hilt's DefaultViewModelFactories, so view models created through
     * this fragment's default factory can come from Hilt.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * super.onAttach runs first so that super.getContext() is set when initContext reads it. The
     * AndroidX base also calls onAttach(Activity) when the host is an activity, so initContext and
     * inject may be reached twice; both return early the second time.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    /**
     * Clones the inflater with a Hilt context wrapper, so views inflated for this fragment get
     * that wrapper as their context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Looks up each required child by id in a fixed order. viewId always holds the id being looked
     * up, so when a lookup returns null the exception below names that id. Only after every lookup
     * succeeds is binding built and the screen filled.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        int viewId = 2131362211;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362211);
        if (button != null) {
            viewId = 2131362212;
            AppCompatButton button1 = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362212);
            if (button1 != null) {
                viewId = 2131363393;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363393) != null) {
                    viewId = 2131363445;
                    LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363445);
                    if (layout != null) {
                        viewId = 2131363446;
                        LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363446);
                        if (layout1 != null) {
                            viewId = 2131364474;
                            TypefacedTextView view1 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364474);
                            if (view1 != null) {
                                viewId = 2131364523;
                                TypefacedTextView view2 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364523);
                                if (view2 != null) {
                                    viewId = 2131364709;
                                    TypefacedTextView view3 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364709);
                                    if (view3 != null) {
                                        viewId = 2131364711;
                                        TypefacedTextView view4 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364711);
                                        if (view4 != null) {
                                            viewId = 2131364713;
                                            TypefacedTextView view5 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364713);
                                            if (view5 != null) {
                                                viewId = 2131364765;
                                                TypefacedTextView view6 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364765);
                                                if (view6 != null) {
                                                    viewId = 2131364768;
                                                    TypefacedTextView view7 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364768);
                                                    if (view7 != null) {
                                                        viewId = 2131364785;
                                                        TypefacedTextView view8 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364785);
                                                        if (view8 != null) {
                                                            viewId = 2131364970;
                                                            TypefacedTextView view9 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364970);
                                                            if (view9 != null) {
                                                                viewId = 2131365114;
                                                                TypefacedTextView view10 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365114);
                                                                if (view10 != null) {
                                                                    viewId = 2131365130;
                                                                    TypefacedTextView view11 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365130);
                                                                    if (view11 != null) {
                                                                        ConstraintLayout layout2 = (ConstraintLayout)view;
                                                                        binding = new LoanPayLayoutBinding(button, button1, layout, layout1, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11);
                                                                        // Clears the renewal and top-up request and response
                                                                        // stored on MyLoansViewModel, so this screen starts
                                                                        // with none of them set.
                                                                        getMyLoansViewModel().renewalRequest = null;
                                                                        getMyLoansViewModel().renewalResponse = null;
                                                                        getMyLoansViewModel().topUpRequest = null;
                                                                        getMyLoansViewModel().topUpResponse = null;
                                                                        // If selectedLoan is null, the first loan read below
                                                                        // throws UninitializedPropertyAccessException. The
                                                                        // toolbar changes just after still run first.
                                                                        loan = getMyLoansViewModel().selectedLoan;
                                                                        // The cast throws ClassCastException when the host
                                                                        // is a different activity. A null activity skips the
                                                                        // toolbar title and scroll bar changes.
                                                                        MyLoansActivity activity = (MyLoansActivity) getActivity();
                                                                        if (activity != null) {
                                                                            String string = activity.getString(2132018020);
                                                                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                                                            activity.setToolbarTitle(string);
                                                                            activity.setScrollBarVisible(false);
                                                                        }
                                                                        LoanPayLayoutBinding binding3 = getBinding();
                                                                        GoldLoan current = loan;
                                                                        if (current == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("loan");
                                                                            throw null;
                                                                        }
                                                                        String unit_code = current.getUnit_code();
                                                                        GoldLoan current1 = loan;
                                                                        if (current1 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("loan");
                                                                            throw null;
                                                                        }
                                                                        String ptype_short_name = current1.getPtype_short_name();
                                                                        GoldLoan current2 = loan;
                                                                        if (current2 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("loan");
                                                                            throw null;
                                                                        }
                                                                        Long loan_number = current2.getLoan_number();
                                                                        // A null loan number becomes 0. The id joins unit,
                                                                        // type and number with slashes, each string passed
                                                                        // through ViewUtils.toDisplayText first, so a loan
                                                                        // without a number ends in "/0".
                                                                        Long loanNumberValue = loan_number == null ? Long.valueOf((long) 0) : loan_number;
                                                                        String unitPart = ViewUtils.toDisplayText(unit_code);
                                                                        String displayId = new StringBuilder(unitPart).append("/")
                                                                                .append(ViewUtils.toDisplayText(ptype_short_name))
                                                                                .append("/").append(loanNumberValue.longValue())
                                                                                .toString();
                                                                        Intrinsics.checkNotNullExpressionValue(displayId, "toString(...)");
                                                                        ((TypefacedTextView) binding3.tvLoanNumber).setText(displayId);
                                                                        GoldLoan current3 = loan;
                                                                        if (current3 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("loan");
                                                                            throw null;
                                                                        }
                                                                        String loan_date = current3.getLoan_date();
                                                                        // This and the optional fields below are set only
                                                                        // when present. When a value is absent, its view
                                                                        // keeps the text it was inflated with.
                                                                        if (loan_date != null && loan_date.length() != 0) {
                                                                            // The return value is dropped. The call only makes
                                                                            // sure inject already ran, because formatDate and
                                                                            // formatAmount are called statically.
                                                                            getFormatter();
                                                                            GoldLoan current4 = loan;
                                                                            if (current4 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("loan");
                                                                                throw null;
                                                                            }
                                                                            String formatted = AmountFormatter.formatDate(String.valueOf(current4.getLoan_date()));
                                                                            ((TypefacedTextView) binding3.tvLoanDate).setText(formatted);
                                                                        }
                                                                        GoldLoan current4 = loan;
                                                                        if (current4 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("loan");
                                                                            throw null;
                                                                        }
                                                                        if (current4.getLoan_amount() != null) {
                                                                            getFormatter();
                                                                            GoldLoan current5 = loan;
                                                                            if (current5 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("loan");
                                                                                throw null;
                                                                            }
                                                                            // String.valueOf turns the non-null amount into its
                                                                            // text form for formatAmount.
                                                                            String formatted = AmountFormatter.formatAmount(String.valueOf(current5.getLoan_amount()));
                                                                            ((TypefacedTextView) binding3.tvLoanAmount).setText(formatted);
                                                                        }
                                                                        GoldLoan current5 = loan;
                                                                        if (current5 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("loan");
                                                                            throw null;
                                                                        }
                                                                        String interest_paid_upto = current5.getInterest_paid_upto();
                                                                        if (interest_paid_upto != null && interest_paid_upto.length() != 0) {
                                                                            getFormatter();
                                                                            GoldLoan current6 = loan;
                                                                            if (current6 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("loan");
                                                                                throw null;
                                                                            }
                                                                            String formatted = AmountFormatter.formatDate(String.valueOf(current6.getInterest_paid_upto()));
                                                                            ((TypefacedTextView) binding3.tvInterestPaidUpto).setText(formatted);
                                                                        }
                                                                        GoldLoan current6 = loan;
                                                                        if (current6 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("loan");
                                                                            throw null;
                                                                        }
                                                                        if (current6.getPayable_principal() != null) {
                                                                            getFormatter();
                                                                            GoldLoan current7 = loan;
                                                                            if (current7 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("loan");
                                                                                throw null;
                                                                            }
                                                                            String formatted = AmountFormatter.formatAmount(String.valueOf(current7.getPayable_principal()));
                                                                            ((TypefacedTextView) binding3.tvPayablePrincipal).setText(formatted);
                                                                        }
                                                                        GoldLoan current7 = loan;
                                                                        if (current7 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("loan");
                                                                            throw null;
                                                                        }
                                                                        String interest_rate = current7.getInterest_rate();
                                                                        String interestRate;
                                                                        // A null or empty rate falls back to "0", which the
                                                                        // check below shows as "--".
                                                                        if (interest_rate != null && interest_rate.length() != 0) {
                                                                            GoldLoan current8 = loan;
                                                                            if (current8 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("loan");
                                                                                throw null;
                                                                            }
                                                                            interestRate = current8.getInterest_rate();
                                                                        } else {
                                                                            interestRate = "0";
                                                                        }
                                                                        TextView interestView = (TypefacedTextView) binding3.tvInterestRate;
                                                                        // The rate may carry a fraction: "12.5" shows as
                                                                        // "12.5 %", while "0" or "-1" shows as "--".
                                                                        if (interestRate != null && interestRate.length() != 0 && Double.parseDouble(interestRate) > 0) {
                                                                            interestView.setText(interestRate.concat(" %"));
                                                                        } else {
                                                                            interestView.setText("--");
                                                                        }
                                                                        // Journey type 1 loads top-up details and logs the
                                                                        // top-up screen event; any other value loads renewal
                                                                        // details and logs the renewal event. The same value
                                                                        // picks the button texts in updateButtons.
                                                                        if (getMyLoansViewModel().getJourneyType() == 1) {
                                                                            GLRenewDetailsViewModel model = getRenewViewModel();
                                                                            GoldLoan current8 = loan;
                                                                            if (current8 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("loan");
                                                                                throw null;
                                                                            }
                                                                            // Launched in the view model's scope, so the fetch
                                                                            // continues across view recreation and is cancelled
                                                                            // when the view model is cleared.
                                                                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchTopUpDetails(model, current8, null));
                                                                            FragmentActivity activity1 = requireActivity();
                                                                            Intrinsics.checkNotNullExpressionValue(activity1, "requireActivity(...)");
                                                                            // requireActivity throws IllegalStateException if
                                                                            // the fragment is detached. The event carries the
                                                                            // user's uuid from the session held by
                                                                            // MyLoansViewModel.
                                                                            ViewUtils.logEvent(activity1, "insta_topup_details_screen", getMyLoansViewModel().userSession.user.getUuid(), null, 12);
                                                                        } else {
                                                                            GLRenewDetailsViewModel model = getRenewViewModel();
                                                                            GoldLoan current8 = loan;
                                                                            if (current8 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("loan");
                                                                                throw null;
                                                                            }
                                                                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchRenewalDetails(model, current8, null));
                                                                            FragmentActivity activity1 = requireActivity();
                                                                            Intrinsics.checkNotNullExpressionValue(activity1, "requireActivity(...)");
                                                                            ViewUtils.logEvent(activity1, "renew_loan_details", getMyLoansViewModel().userSession.user.getUuid(), null, 12);
                                                                        }
                                                                        // btRenewWithTopUp and btRenew get separate
                                                                        // FragmentCallback handlers, which differ only in
                                                                        // their second argument.
                                                                        ViewUtils.setOnClick((AppCompatButton) getBinding().btRenewWithTopUp, new FragmentCallback(this, 0));
                                                                        ViewUtils.setOnClick((AppCompatButton) getBinding().btRenew, new FragmentCallback(this, 1));
                                                                        // Observing with the view lifecycle owner removes
                                                                        // these observers when the view is destroyed, so a
                                                                        // recreated view registers fresh ones without
                                                                        // doubling them.
                                                                        LiveData messageEvent = getRenewViewModel().messageEvent;
                                                                        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                                                        FragmentCallback messageObserver = new FragmentCallback(this, 2);
                                                                        messageEvent.observe(viewLifecycleOwner, new LiveDataObserver(12, messageObserver));
                                                                        LiveData navigationEvent = getRenewViewModel().navigationEvent;
                                                                        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
                                                                        FragmentCallback navigationObserver = new FragmentCallback(this, 3);
                                                                        navigationEvent.observe(viewLifecycleOwner1, new LiveDataObserver(12, navigationObserver));
                                                                        // Normal exit. Falling out of the nested checks
                                                                        // means some required child view was missing.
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


        // viewId holds the first id whose lookup returned null. getResourceName turns it into a
        // readable name for the message, which is thrown as NullPointerException.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
        throw new NullPointerException(message);
    }

    /**
     * Older overload that the AndroidX base also calls during attach. If a wrapper already exists,
     * it must belong to this same activity; reattaching to another activity fails the checkState
     * with the message below.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = contextWrapper;
        Preconditions.checkState((currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
