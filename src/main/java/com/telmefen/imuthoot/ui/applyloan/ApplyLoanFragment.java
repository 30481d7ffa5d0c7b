/*
 * Runs a loan-application form. The layout's views are bound in onViewCreated. Then setUpViews
 * sets the toolbar title from the view model's loan type, wires the click, text and spinner
 * listeners, starts a LoadLookupsTask, observes the view model's LiveData and, for a logged-in
 * user, prefills and locks the profile fields. ApplyLoanViewModel holds the form state (loan type,
 * amount, state and city, appointment date and time), and submitLoanApplication merges it with the
 * inputs into a LoanSubmitTask run in the view model's scope. After a lead exists,
 * launchLoanActivity either starts the home- or vehicle-loan activity through launchers registered
 * at construction, or navigates to a success screen through showSuccessDialog. The Hilt component,
 * context wrapper and one-time Loader injection are set up in onAttach, and each method here that
 * reads binding throws until onViewCreated has assigned it.
 */
package com.telmefen.imuthoot.ui.applyloan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.model.User;
import com.telmefen.imuthoot.ui.applyhomeloan.ApplyHomeLoanActivity;
import com.telmefen.imuthoot.ui.applyvehicleloan.ApplyVehicleLoanActivity;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import androidx.activity.result.contract.ActivityResultContracts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import loanapply.MyLoansBinding;
import databinding.ToolbarBinding;

import di.ApplicationComponentHolder;

import dialogs.DialogDismissListener;

import utils.StringMasker;
import utils.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

import listeners.BackClickListener;

import loading.Loader;

import loanapply.ApplyLoanFragmentInjector;
import loanapply.FragmentCallback;
import loanapply.LoadLookupsTask;
import loanapply.LoanResultCallback;
import loanapply.LoanSubmitTask;
import loanapply.SpinnerItemListener;
import loanapply.ViewModelProducer;

import observers.LiveDataObserver;

import repository.UserRepository;

import androidx.viewbinding.ViewBindings;

import validation.Validator;

import watchers.AmountTextWatcher;
import callbacks.IndexedCallbackTarget;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Implements GeneratedComponentManager so Hilt can reach this fragment's component. It implements
 * IndexedCallbackTarget so listener objects built with an integer kind can report values back
 * through onIndexedCallback.
 */
public final class ApplyLoanFragment extends Fragment implements GeneratedComponentManager<Object>, IndexedCallbackTarget {

    /**
     * Created lazily by generatedComponent. It is volatile so the unsynchronized first null test
     * sees a manager that another thread has fully constructed and published.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Monitor used only to serialize the creation of componentManager, so at most one
     * FragmentComponentManager is built per fragment instance.
     */
    public final Object componentLock;

    /**
     * Hilt wrapper around the host context. initContextWrapper builds it once and getContext
     * returns it, and onAttach(Activity) compares its activity with the new one to reject
     * attaching to a different activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set by the first onAttach that runs. Both onAttach overloads contain the injection code, and
     * this flag makes the Loader get provided only once per instance.
     */
    public boolean injected;

    /**
     * Holds the result of isFragmentGetContextFixDisabled for the base context. When true,
     * getContext keeps returning the wrapper even after super.getContext() has become null.
     */
    public boolean contextInjected;

    /**
     * Every field is set here, before the fragment is created. That timing is required for
     * registerForActivityResult: it must be called before the fragment is created, and a later
     * call throws IllegalStateException.
     */
    public ApplyLoanFragment() {
        // Hands the layout resource to Fragment's constructor, so the default onCreateView
        // inflates it and onViewCreated receives its root as the view argument.
        super(2131558553);
        this.componentLock = new Object();
        this.injected = false;
        // The view model is resolved on the first getViewModel call, not here. The
        // ViewModelProducer instances with indices 0, 2 and 1 fill ViewModelLazy's store, factory
        // and extras slots in its parameter order.
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApplyLoanViewModel.class),
                new ViewModelProducer(this, 0), new ViewModelProducer(this, 2),
                new ViewModelProducer(this, 1));
        this.leadReference = "";
        // This launcher and the home-loan launcher below share LoanResultCallback and differ only
        // in the index passed: 0 here and 1 for the home launcher.
        ActivityResultLauncher<Intent> vehicleLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new LoanResultCallback(this, 0));
        // checkNotNullExpressionValue throws NullPointerException if registration returned null,
        // before the final field is assigned.
        Intrinsics.checkNotNullExpressionValue(vehicleLauncher, "registerForActivityResult(...)");
        this.vehicleLoanLauncher = vehicleLauncher;
        ActivityResultLauncher<Intent> homeLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new LoanResultCallback(this, 1));
        Intrinsics.checkNotNullExpressionValue(homeLauncher, "registerForActivityResult(...)");
        this.homeLoanLauncher = homeLauncher;
        this.pendingLeadId = "";
        this.datePattern = "DDMMYYYY";
        // Calendar.getInstance captures the current time in the default time zone and locale at
        // construction, not at the moment the form is shown.
        this.calendar = Calendar.getInstance();
    }

    /**
     * Assigned once in onAttach through ScreenHelpers.provideLoader from the Hilt component. It is
     * null before the fragment is first attached.
     */
    public Loader factory;

    /**
     * Null until onViewCreated binds the layout. Each read in this class first tests it and throws
     * UninitializedPropertyAccessException when it is still null.
     */
    public MyLoansBinding binding;

    /**
     * Caches the resolved ApplyLoanViewModel after the first access. It is read only through
     * getViewModel.
     */
    public final ViewModelLazy viewModel$delegate;

    public String leadReference;

    /**
     * Used by launchLoanActivity for loan type 35 to start ApplyVehicleLoanActivity.
     */
    public final ActivityResultLauncher<Intent> vehicleLoanLauncher;

    /**
     * Used by launchLoanActivity for loan type 20 to start ApplyHomeLoanActivity.
     */
    public final ActivityResultLauncher<Intent> homeLoanLauncher;

    public String pendingLeadId;

    public final String datePattern;

    public final Calendar calendar;

    /**
     * True only for a non-null amount that is non-blank after trimming and parses to a positive
     * int: "250" gives true, while "0", "" and null give false. Integer.parseInt throws
     * NumberFormatException, rather than returning false, for text it cannot parse, including
     * values above Integer.MAX_VALUE.
     */
    public static final boolean isValidAmount(ApplyLoanFragment applyLoanFragment, String amount) {
        return amount != null && StringsKt.trim(amount).toString().length() > 0 && Integer.parseInt(amount) > 0;
    }

    /**
     * Applies the isValidAmount test to both strings through short-circuit &&, so the second
     * string is parsed only when the first passes. ("5", "7") gives true and ("5", "0") gives
     * false.
     */
    public static final boolean isValidAmountPair(ApplyLoanFragment applyLoanFragment, String amount, String secondAmount) {
        return amount != null && StringsKt.trim(amount).toString().length() > 0 && Integer.parseInt(amount) > 0 && secondAmount != null && StringsKt.trim(secondAmount).toString().length() > 0 && Integer.parseInt(secondAmount) > 0;
    }

    /**
     * Routes on the view model's loanType after a lead exists. Type 20 and type 35 each start
     * their activity through the matching launcher, with both lead IDs as extras, and any other
     * type shows the success screen directly.
     */
    public static final void launchLoanActivity(ApplyLoanFragment applyLoanFragment, String onlineLeadId, String crmLeadId) {
        int loanType = applyLoanFragment.getViewModel().loanType;
        if (loanType == 20) {
            Intent intent = new Intent(applyLoanFragment.getActivity(), (Class<?>) ApplyHomeLoanActivity.class);
            intent.putExtra("online_lead_id", onlineLeadId);
            intent.putExtra("crm_lead_id", crmLeadId);
            applyLoanFragment.homeLoanLauncher.launch(intent);
        } else if (loanType != 35) {
            // For other types the CRM ID takes precedence when it is non-empty. ("A1", "C9") shows
            // C9, while ("A1", "") and ("A1", null) show A1.
            if (crmLeadId != null && crmLeadId.length() != 0) {
                onlineLeadId = crmLeadId;
            }
            applyLoanFragment.showSuccessDialog(onlineLeadId);
        } else {
            Intent vehicleIntent = new Intent(applyLoanFragment.getActivity(), (Class<?>) ApplyVehicleLoanActivity.class);
            vehicleIntent.putExtra("online_lead_id", onlineLeadId);
            vehicleIntent.putExtra("crm_lead_id", crmLeadId);
            // Only the vehicle flow also gets the amount. It is passed as the leadAmount string,
            // which onIndexedCallback keeps as digits only.
            vehicleIntent.putExtra("required_amount", applyLoanFragment.getViewModel().leadAmount);
            applyLoanFragment.vehicleLoanLauncher.launch(vehicleIntent);
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking. The unsynchronized test skips the lock once the manager exists,
        // and the second test inside the lock stops two racing threads from each creating a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // FragmentComponentManager builds the component on first request and caches it; this
        // method only guarantees the manager exists.
        return this.componentManager.generatedComponent();
    }

    /**
     * Older attach path. Fragment.onAttach(Context) also calls this overload when the host has an
     * activity, so both overloads run on a normal attach.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // checkState throws IllegalStateException when a wrapper already exists for a different
        // activity. That happens when the same instance is attached again under a new activity.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component is cast to ApplyLoanFragmentInjector and then to
            // ApplicationComponentHolder before ScreenHelpers.provideLoader is asked for the
            // Loader. A component that does not implement them fails with ClassCastException.
            this.factory = ScreenHelpers.provideLoader((ApplicationComponentHolder) ((ApplyLoanFragmentInjector) generatedComponent()));
        }
    }

    /**
     * Called from onViewCreated right after binding is assigned. It also needs the view lifecycle
     * owner, which exists by then, for the LiveData observers registered below.
     */
    private void setUpViews() {
        // A null activity skips the toolbar setup. A host that is not an AppCompatActivity fails
        // the cast with ClassCastException.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        if (appCompatActivity != null) {
            MyLoansBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Installs the layout's toolbar as the action bar, so getSupportActionBar below
            // returns it.
            appCompatActivity.setSupportActionBar(binding2.toolbarLayout.toolbar);
        }
        // Without an action bar, the title, back button and BackClickListener setup are all
        // skipped, but the rest of the view setup still runs.
        ActionBar supportActionBar = appCompatActivity != null ? appCompatActivity.getSupportActionBar() : null;
        if (supportActionBar != null) {
            // Clears the action bar's own title. The visible title is the text view inside the
            // toolbar layout, set below.
            supportActionBar.setTitle("");
            // Default title, which is also the text chosen for type 9. Types 1, 2, 20 and 35
            // replace it, and any other type keeps it.
            String title = getString(2132017261);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            // The chain tests each known type once. An unknown value such as 7 falls through to
            // the default title set just above.
            int loanType = getViewModel().loanType;
            if (loanType == 1) {
                title = getString(2132018016);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            } else if (loanType == 2) {
                title = getString(2132017320);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            } else if (loanType == 9) {
                title = getString(2132017261);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            } else if (loanType == 20) {
                title = getString(2132017262);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            } else if (loanType == 35) {
                title = getString(2132017268);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            }
            MyLoansBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.toolbarLayout.title.setText(title);
            MyLoansBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Shows the toolbar's back button and attaches a BackClickListener built on the
            // activity with index 16.
            ViewUtils.setVisible(binding4.toolbarLayout.backButton, true);
            MyLoansBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setOnClick(binding5.toolbarLayout.backButton, new BackClickListener(appCompatActivity, 16));
        }
        MyLoansBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The date icon, time icon and submit button each get a FragmentCallback bound to this
        // fragment, with indices 2, 3 and 4 respectively.
        ViewUtils.setOnClick(binding6.dateIcon, new FragmentCallback(this, 2));
        MyLoansBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.setOnClick(binding7.timeIcon, new FragmentCallback(this, 3));
        MyLoansBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.setOnClick(binding8.submitButton, new FragmentCallback(this, 4));
        MyLoansBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The watcher is built with index 13, the kind onIndexedCallback matches when it stores
        // the amount on the view model.
        binding9.amountInput.addTextChangedListener(new AmountTextWatcher(this, 13));
        // The appointment title, date row, note and time row are shown only for loan type 2. That
        // is the type for which submitLoanApplication reads appointmentDate and appointmentTime;
        // the other types hide all four.
        if (getViewModel().loanType == 2) {
            MyLoansBinding binding10 = this.binding;
            if (binding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible(binding10.appointmentTitle, true);
            MyLoansBinding binding11 = this.binding;
            if (binding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible(binding11.appointmentDateLayout, true);
            MyLoansBinding binding12 = this.binding;
            if (binding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible(binding12.appointmentNote, true);
            MyLoansBinding binding13 = this.binding;
            if (binding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible(binding13.appointmentTimeLayout, true);
        } else {
            MyLoansBinding binding14 = this.binding;
            if (binding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible(binding14.appointmentTitle, false);
            MyLoansBinding binding15 = this.binding;
            if (binding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible(binding15.appointmentDateLayout, false);
            MyLoansBinding binding16 = this.binding;
            if (binding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible(binding16.appointmentNote, false);
            MyLoansBinding binding17 = this.binding;
            if (binding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible(binding17.appointmentTimeLayout, false);
        }
        // Starts LoadLookupsTask in viewModelScope, so it belongs to the view model and survives
        // view destruction. It is launched again on every onViewCreated.
        ApplyLoanViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLookupsTask(viewModel, null));
        MyLoansBinding binding18 = this.binding;
        if (binding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The state spinner gets a SpinnerItemListener with index 1; the city spinner below gets
        // index 0.
        binding18.stateSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 1));
        MyLoansBinding binding19 = this.binding;
        if (binding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding19.citySpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 0));
        // Observing with getViewLifecycleOwner stops delivery when the view is destroyed, so
        // callbacks never reach a binding from an earlier view. leadCreated, errorMessage and
        // citiesLoaded map to FragmentCallback indices 5, 1 and 0.
        getViewModel().leadCreated.observe(getViewLifecycleOwner(), new LiveDataObserver(7, new FragmentCallback(this, 5)));
        getViewModel().errorMessage.observe(getViewLifecycleOwner(), new LiveDataObserver(7, new FragmentCallback(this, 1)));
        getViewModel().citiesLoaded.observe(getViewLifecycleOwner(), new LiveDataObserver(7, new FragmentCallback(this, 0)));
        // Prefill runs only for a logged-in user. Otherwise the name, email and mobile fields keep
        // the layout's state and stay editable.
        if (getViewModel().userRepository.isLoggedIn()) {
            // The user is read without a null check, so a logged-in repository holding a null user
            // throws NullPointerException on the next line.
            User user = getViewModel().userRepository.user;
            String lastName = user.getLast_name();
            // A missing or empty last name selects the splitting path. A present last name copies
            // both names as stored, in the else branch further down.
            if (lastName == null || lastName.length() == 0) {
                // Without a last name, the first name may hold the full name: split it on whitespace.
                String first_name = user.getFirst_name();
                String last_name = user.getLast_name();
                // Here last_name is null or empty, so fullName is effectively first_name plus a
                // trailing space. If both are null it is " ", which trims to "".
                String fullName = (first_name != null ? first_name : "") + " " + (last_name != null ? last_name : "");
                CharSequence input = fullName.trim();
                // Splits on runs of whitespace with no limit, taking the text before each match
                // and then the tail. Because the input was trimmed, no empty leading or trailing
                // piece appears unless the whole input is empty.
                Pattern pattern = Pattern.compile("\\s+");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                Intrinsics.checkNotNullParameter(input, "input");
                StringsKt.requireNonNegativeLimit(0);
                Matcher matcher = pattern.matcher(input);
                List list;
                // No whitespace leaves the whole input as the single part, so the list is never
                // empty; empty input yields [""].
                if (!matcher.find()) {
                    list = CollectionsKt.listOf(input.toString());
                } else {
                    // Example: "aBC dEF gHI" yields ["aBC", "dEF", "gHI"]. Parts after the second
                    // are ignored below.
                    ArrayList arrayList = new ArrayList(10);
                    int iEnd = 0;
                    do {
                        arrayList.add(input.subSequence(iEnd, matcher.start()).toString());
                        iEnd = matcher.end();
                    } while (matcher.find());
                    // Adds the text after the last match; without this, the final word would be
                    // lost.
                    arrayList.add(input.subSequence(iEnd, input.length()).toString());
                    list = arrayList;
                }
                String[] parts = (String[]) ((Collection) list).toArray(new String[0]);
                // parts always has at least one element, so index 0 is valid. secondPart is null
                // for a one-word name.
                String firstPart = parts[0];
                String secondPart = parts.length > 1 ? parts[1] : null;
                // Capitalizes the first word: the first character is uppercased and the rest
                // lowercased in the default locale, so "aBC" becomes "Abc". An empty first part,
                // meaning no name at all, leaves the first-name field untouched.
                if (firstPart.length() > 0) {
                    String initial = firstPart.substring(0, 1);
                    Intrinsics.checkNotNullExpressionValue(initial, "substring(...)");
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    String upperCase = initial.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    String rest = firstPart.substring(1);
                    Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
                    Locale restLocale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(restLocale, "getDefault(...)");
                    String lowerCase = rest.toLowerCase(restLocale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    String capitalized = upperCase.concat(lowerCase);
                    MyLoansBinding binding20 = this.binding;
                    if (binding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding20.firstNameInput.setText(capitalized);
                }
                // The last name field falls back to the first part when there is no second one.
                if (secondPart != null && secondPart.trim().length() > 0) {
                    // Capitalizes the second word the same way for the last name: "aBC dEF" puts
                    // "Def" in the last-name field.
                    String initial = secondPart.substring(0, 1);
                    Intrinsics.checkNotNullExpressionValue(initial, "substring(...)");
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    String upperCase = initial.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    String rest = secondPart.substring(1);
                    Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
                    Locale restLocale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(restLocale, "getDefault(...)");
                    String lowerCase = rest.toLowerCase(restLocale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    String capitalized = upperCase.concat(lowerCase);
                    MyLoansBinding binding21 = this.binding;
                    if (binding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding21.lastNameInput.setText(capitalized);
                } else if (firstPart.length() > 0) {
                    // For a one-word name the same capitalized word fills both fields: "aBC" sets
                    // "Abc" as first and last name. With no name at all, neither field is set.
                    String initial = firstPart.substring(0, 1);
                    Intrinsics.checkNotNullExpressionValue(initial, "substring(...)");
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    String upperCase = initial.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    String rest = firstPart.substring(1);
                    Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
                    Locale restLocale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(restLocale, "getDefault(...)");
                    String lowerCase = rest.toLowerCase(restLocale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    String capitalized = upperCase.concat(lowerCase);
                    MyLoansBinding binding21 = this.binding;
                    if (binding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding21.lastNameInput.setText(capitalized);
                }
            } else {
                // With a stored last name, both names are copied as stored, without any
                // capitalization.
                MyLoansBinding binding22 = this.binding;
                if (binding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding22.firstNameInput.setText(user.getFirst_name());
                MyLoansBinding binding23 = this.binding;
                if (binding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding23.lastNameInput.setText(user.getLast_name());
            }
            MyLoansBinding binding24 = this.binding;
            if (binding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Email is copied as stored. The email check further down may overwrite it or
            // re-enable the field.
            binding24.emailInput.setText(user.getEmail());
            MyLoansBinding binding25 = this.binding;
            if (binding25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String mobile_number = user.getMobile_number();
            // The mobile input shows StringMasker.mask(number, 2, 2), not the raw number. A null
            // number sets null text.
            binding25.mobileInput.setText(mobile_number != null ? StringMasker.mask(mobile_number, 2, 2) : null);
            MyLoansBinding binding26 = this.binding;
            if (binding26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // All four prefilled fields are disabled. The email field may be re-enabled below when
            // the profile has no usable address.
            binding26.firstNameInput.setEnabled(false);
            MyLoansBinding binding27 = this.binding;
            if (binding27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding27.lastNameInput.setEnabled(false);
            MyLoansBinding binding28 = this.binding;
            if (binding28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding28.emailInput.setEnabled(false);
            MyLoansBinding binding29 = this.binding;
            if (binding29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding29.mobileInput.setEnabled(false);
            MyLoansBinding binding30 = this.binding;
            if (binding30 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The display name comes from the static UserRepository.getDisplayName. The getClass
            // call on the repository first dereferences it, so a null userRepository throws
            // NullPointerException.
            ApplyLoanViewModel viewModel2 = getViewModel();
            User user2 = getViewModel().userRepository.user;
            // Throws NullPointerException if the repository has no user.
            Intrinsics.checkNotNullParameter(user2, "user");
            viewModel2.userRepository.getClass();
            String displayName = UserRepository.getDisplayName(user2);
            binding30.userDetailsText.setText(displayName);
            ApplyLoanViewModel viewModel3 = getViewModel();
            String email = viewModel3.userRepository.user.getEmail();
            // Labeled block: a valid profile email breaks out of it and so skips the fallback that
            // opens the input.
            emailCheck:
            {
                // A null or empty email, or one that Validator.isValidEmail rejects, falls through
                // to the fallback.
                if (email != null && email.length() != 0) {
                    viewModel3.validator.getClass();
                    if (Validator.isValidEmail(email)) {
                        ApplyLoanViewModel viewModel4 = getViewModel();
                        String email2 = getViewModel().userRepository.user.getEmail();
                        Intrinsics.checkNotNull(email2);
                        // Stores the validated address on the view model's email field, which the
                        // masked label below reads back.
                        viewModel4.email = email2;
                        MyLoansBinding binding31 = this.binding;
                        if (binding31 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String email3 = getViewModel().userRepository.user.getEmail();
                        Intrinsics.checkNotNull(email3);
                        binding31.emailInput.setText(email3);
                        MyLoansBinding binding32 = this.binding;
                        if (binding32 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Label text is a string resource, then " : ", then StringMasker.maskEmail
                        // applied to the stored email.
                        binding32.emailText.setText(getString(2132017582) + " : " + StringMasker.maskEmail(getViewModel().email));
                        break emailCheck;
                    }
                }
                // No valid e-mail on the profile: let the user enter one.
                MyLoansBinding binding33 = this.binding;
                if (binding33 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Shows the email row and input and enables the input, undoing the disable above.
                // The read-only email label is hidden in its place.
                ViewUtils.setVisible(binding33.emailLayout, true);
                MyLoansBinding binding34 = this.binding;
                if (binding34 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewUtils.setVisible(binding34.emailInput, true);
                MyLoansBinding binding35 = this.binding;
                if (binding35 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding35.emailInput.setEnabled(true);
                MyLoansBinding binding36 = this.binding;
                if (binding36 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewUtils.setVisible(binding36.emailText, false);
            }
            MyLoansBinding binding37 = this.binding;
            if (binding37 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String mobile_number2 = getViewModel().userRepository.user.getMobile_number();
            // checkNotNull throws NullPointerException when a logged-in user has no mobile number,
            // even though the input prefill above tolerated null.
            Intrinsics.checkNotNull(mobile_number2);
            // Mobile label: a string resource, " : ", and the number masked with the same 2, 2
            // arguments as the input.
            binding37.mobileText.setText(getString(2132018134) + " : " + StringMasker.mask(mobile_number2, 2, 2));
            String muthootId = getViewModel().userRepository.user.getMuthootId();
            // The ID text row is hidden when the user's ID getter returns null or empty. Otherwise
            // it is shown as a label, " :  " and the ID.
            if (muthootId == null || muthootId.length() == 0) {
                MyLoansBinding binding38 = this.binding;
                if (binding38 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewUtils.setVisible(binding38.muthootIdText, false);
            } else {
                MyLoansBinding binding39 = this.binding;
                if (binding39 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewUtils.setVisible(binding39.muthootIdText, true);
                MyLoansBinding binding40 = this.binding;
                if (binding40 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding40.muthootIdText.setText(getString(2132017506) + " :  " + getViewModel().userRepository.user.getMuthootId());
            }
        }
    }

    /** 13: the amount field's text, kept as the lead amount (digits only). */
    @Override
    public final void onIndexedCallback(int kind, Object value) {
        // Only kind 13 is handled; any other kind is ignored.
        if (kind == 13) {
            // Keeps only ASCII digits, so "1,50,000" becomes "150000". A null value becomes the
            // text "null" through String.valueOf, which the filter reduces to "".
            getViewModel().leadAmount = String.valueOf(value).replaceAll("[^0-9]", "");
        }
    }

    /**
     * The first call resolves the lazy view model, so it must not run while the fragment is
     * detached, when its ViewModelStore is unavailable.
     */
    public final ApplyLoanViewModel getViewModel() {
        return (ApplyLoanViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Handles an error message for the pincode step. A message exactly matching the standard
     * invalid-value text for the current pincode becomes a snackbar; anything else becomes a
     * dialog.
     */
    public static final void showPincodeError(ApplyLoanFragment applyLoanFragment, String message) {
        StringBuilder sb = new StringBuilder("Invalid value ");
        MyLoansBinding binding = applyLoanFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable text = binding.pincodeInput.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // Expected text is "Invalid value " + trimmed pincode + " of Corres Pincode_L.\r\n"; for
        // input " 123456 " that is "Invalid value 123456 of Corres Pincode_L.\r\n". The comparison
        // is exact, including case, spaces and the trailing CR LF.
        String expected = sb.append((Object) StringsKt.trim(text)).append(" of Corres Pincode_L.\r\n").toString();
        if (message == null || !message.equals(expected)) {
            // A null or blank message is replaced by a default string resource before the dialog
            // is shown.
            if (message == null || StringsKt.trim(message).toString().equals("")) {
                message = applyLoanFragment.getString(2132018802);
            }
            // With no attached activity, no dialog is shown and the message is dropped.
            FragmentActivity activity = applyLoanFragment.getActivity();
            if (activity != null) {
                ViewUtils.showDialog(activity, applyLoanFragment.getString(2132017722), message, false, 2132018327, new DialogDismissListener(18), 0, null);
                return;
            }
            return;
        }
        MyLoansBinding binding2 = applyLoanFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The snackbar is anchored to the binding's root view and shows a fixed string resource,
        // not the incoming message.
        RelativeLayout rootView = binding2.rootView;
        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
        String snackbarText = applyLoanFragment.getString(2132017920);
        Intrinsics.checkNotNullExpressionValue(snackbarText, "getString(...)");
        ViewUtils.showSnackbar(rootView, snackbarText);
    }

    /**
     * Rebuilds the city spinner adapter from the view model's current cities list. With no
     * activity the adapter is set to null, which empties the spinner.
     */
    public static final void populateSpinner(ApplyLoanFragment applyLoanFragment) {
        MyLoansBinding binding = applyLoanFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FragmentActivity activity = applyLoanFragment.getActivity();
        binding.citySpinner.setAdapter(activity != null ? ViewUtils.createSpinnerAdapter(activity, applyLoanFragment.getViewModel().cities) : null);
    }

    /**
     * Collects the form into a LoanSubmitTask. requestType is passed through unchanged, and the
     * amount, state and city come from the view model rather than from the views.
     */
    public final void submitLoanApplication(int requestType) {
        MyLoansBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The pincode goes through ScreenHelpers.clean. The email below is read raw, without
        // trimming.
        String pin = ScreenHelpers.clean(binding1.pincodeInput);
        MyLoansBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String userEmail = binding2.emailInput.getText().toString();
        MyLoansBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Names are uppercased with Locale.ROOT so the result does not depend on the device
        // locale; under a Turkish locale, for example, "i" would otherwise become a dotted capital
        // I.
        String firstName = ScreenHelpers.clean(binding3.firstNameInput).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(firstName, "toUpperCase(...)");
        MyLoansBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The last name is trimmed inline rather than passed through ScreenHelpers.clean.
        String trimmedLastName = StringsKt.trim(binding4.lastNameInput.getText().toString()).toString();
        Locale locale = Locale.ROOT;
        String lastName = trimmedLastName.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(lastName, "toUpperCase(...)");
        // The mobile number comes from the profile, not from mobileInput, which holds the masked
        // form for a logged-in user. A null or empty number is sent as "".
        String mobile_number = getViewModel().userRepository.user.getMobile_number();
        if (mobile_number == null || mobile_number.length() == 0) {
            mobile_number = "";
        }
        // productId starts as the loan type. Appointment date and time stay "" and the flag stays
        // "0" for every type but 2.
        int productId = getViewModel().loanType;
        String appointmentDate = "";
        String appointmentTime = "";
        String appointmentFlag = "0";
        // Loan type 2 books an appointment and is submitted as type 9.
        if (getViewModel().loanType == 2) {
            // Splits appointmentDate on "/" and reorders the pieces as 1, 0, 2, joined by a string
            // resource: "a/b/c" becomes b, separator, a, separator, c. Fewer than three pieces
            // throws IndexOutOfBoundsException.
            List dateParts = StringsKt.split(getViewModel().appointmentDate, new String[]{"/"}, false, 0);
            appointmentDate = (String) dateParts.get(1) + getString(2132017770) + (String) dateParts.get(0) + getString(2132017770) + (String) dateParts.get(2);
            String leadReferenceId = getViewModel().appointmentTime;
            // The time is the stored appointmentTime, a string resource, then "00"; for example
            // "10" becomes 10, separator, 00.
            appointmentTime = leadReferenceId + getString(2132017443) + "00";
            appointmentFlag = "1";
            productId = 9;
        }
        // City, IDs, purpose, employment type and state come from the view model. The amount there
        // is the digits-only leadAmount kept by onIndexedCallback.
        ApplyLoanViewModel viewModel = getViewModel();
        String city = getViewModel().city;
        String cityId = getViewModel().cityId;
        int purposeId = getViewModel().purposeId;
        String leadAmount = getViewModel().leadAmount;
        int employmentTypeId = getViewModel().employmentTypeId;
        String stateName = getViewModel().stateName;
        String stateId = getViewModel().stateId;
        // Each check throws NullPointerException naming the field if it is null, before any
        // coroutine is launched.
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(cityId, "cityId");
        Intrinsics.checkNotNullParameter(leadAmount, "leadAmount");
        Intrinsics.checkNotNullParameter(pin, "pin");
        Intrinsics.checkNotNullParameter(stateName, "stateName");
        Intrinsics.checkNotNullParameter(stateId, "stateId");
        Intrinsics.checkNotNullParameter(userEmail, "userEmail");
        Intrinsics.checkNotNullParameter(appointmentDate, "appointmentDate");
        Intrinsics.checkNotNullParameter(appointmentTime, "appointmentTime");
        // Runs in viewModelScope, so destroying the view does not cancel the submission. Arguments
        // are positional, so their order must match LoanSubmitTask's constructor exactly.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoanSubmitTask(viewModel, city, cityId, purposeId, leadAmount, pin, productId, requestType, employmentTypeId, stateName, stateId, userEmail, firstName, lastName, mobile_number, appointmentFlag, appointmentDate, appointmentTime, null));
    }

    /**
     * Builds the success screen's arguments and navigates to it through the activity's
     * NavController.
     */
    public final void showSuccessDialog(String leadId) {
        // Default description for most types. Types 20 and 35 use their own resource followed by "
        // " and the lead ID, e.g. text then " L42".
        String description = getString(2132018835);
        Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
        int loanType = getViewModel().loanType;
        if (loanType == 20) {
            description = getString(2132017263) + " " + leadId;
        } else if (loanType == 35) {
            description = getString(2132018991) + " " + leadId;
        }
        // requireActivity throws IllegalStateException when the fragment is not attached.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // Finds the NavController on the activity's view with that ID. The lookup throws if that
        // view is missing or has no controller set.
        NavController navController = Navigation.findNavController(activity, 2131362741);
        String title = getString(2132018834);
        // The destination receives its title, description and button text as string arguments
        // under the keys "title", "description" and "button_text".
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putString("button_text", getString(2132017292));
        // Passing null NavOptions leaves the navigation defaults of the action or destination in
        // effect.
        navController.navigate(2131361871, bundle, null);
    }

    /**
     * Builds the wrapper only once. Later calls keep the first one, tied to the first attached
     * context.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Wraps super.getContext() so that lookups made through this context resolve against
            // the fragment's Hilt component.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records isFragmentGetContextFixDisabled for the same base context; getContext reads
            // it to decide what to return after detach.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach, and after detach unless contextInjected is true, matching
        // Fragment's own null. When contextInjected is true the existing wrapper keeps being
        // returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory, so view models obtained through
        // this fragment's default factory are created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Newer attach path. super.onAttach(Context) may already have run onAttach(Activity), so the
     * injected flag prevents a second Loader lookup.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            this.factory = ScreenHelpers.provideLoader((ApplicationComponentHolder) ((ApplyLoanFragmentInjector) generatedComponent()));
        }
    }

    /**
     * Returns a clone of the inflater whose context is a Hilt wrapper, so views inflated for this
     * fragment get a context tied to the fragment component.
     */
    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    /**
     * Looks up every required child by ID and, only if all exist, builds MyLoansBinding and calls
     * setUpViews. The nesting stops at the first missing view.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Receives the ID of the first view that was not found; the exception at the end names it.
        int i;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362174);
        if (appCompatButton != null) {
            // Some views, such as this ConstraintLayout and the LinearLayouts, ProgressBar and
            // RadioGroup below, are only checked for presence and are not kept in the binding.
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362386)) != null) {
                CustomizedEditText customizedEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362618);
                if (customizedEditText != null) {
                    CustomizedEditText customizedEditText2 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362632);
                    if (customizedEditText2 != null) {
                        CustomizedEditText customizedEditText3 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362637);
                        if (customizedEditText3 != null) {
                            CustomizedEditText customizedEditText4 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362645);
                            if (customizedEditText4 != null) {
                                CustomizedEditText customizedEditText5 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362656);
                                if (customizedEditText5 != null) {
                                    CustomizedEditText customizedEditText6 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362659);
                                    if (customizedEditText6 != null) {
                                        CustomizedEditText customizedEditText7 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362683);
                                        if (customizedEditText7 != null) {
                                            CustomizedEditText customizedEditText8 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362692);
                                            if (customizedEditText8 != null) {
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362955);
                                                if (imageView != null) {
                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131363104);
                                                    if (imageView2 != null) {
                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, 2131363168)) != null) {
                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, 2131363197)) != null) {
                                                                if (((LinearLayout) ViewBindings.findChildViewById(view, 2131363252)) != null) {
                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, 2131363278)) != null) {
                                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, 2131363337)) != null) {
                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, 2131363361)) != null) {
                                                                                if (((LinearLayout) ViewBindings.findChildViewById(view, 2131363362)) != null) {
                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, 2131363363)) != null) {
                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, 2131363429)) != null) {
                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, 2131363431)) != null) {
                                                                                                if (((LinearLayout) ViewBindings.findChildViewById(view, 2131363432)) != null) {
                                                                                                    if (((ProgressBar) ViewBindings.findChildViewById(view, 2131363771)) != null) {
                                                                                                        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, 2131363787);
                                                                                                        if (radioButton != null) {
                                                                                                            if (((RadioGroup) ViewBindings.findChildViewById(view, 2131363789)) != null) {
                                                                                                                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, 2131363791);
                                                                                                                if (radioButton2 != null) {
                                                                                                                    RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, 2131363794);
                                                                                                                    if (radioButton3 != null) {
                                                                                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363941);
                                                                                                                        if (relativeLayout != null) {
                                                                                                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364062);
                                                                                                                            if (relativeLayout2 != null) {
                                                                                                                                // The root view itself is cast to RelativeLayout, so
                                                                                                                                // a layout with a different root type throws
                                                                                                                                // ClassCastException here.
                                                                                                                                RelativeLayout relativeLayout3 = (RelativeLayout) view;
                                                                                                                                Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, 2131364202);
                                                                                                                                if (spinner != null) {
                                                                                                                                    Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(view, 2131364231);
                                                                                                                                    if (spinner2 != null) {
                                                                                                                                        View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                                                                                                                                        if (toolbarView != null) {
                                                                                                                                            // The toolbar child is bound separately through
                                                                                                                                            // ToolbarBinding.bind, which supplies the toolbar,
                                                                                                                                            // title and back button that setUpViews uses.
                                                                                                                                            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                                                                                                                            TypefacedTextView typefacedTextView = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364562);
                                                                                                                                            if (typefacedTextView != null) {
                                                                                                                                                TypefacedTextView typefacedTextView2 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364572);
                                                                                                                                                if (typefacedTextView2 != null) {
                                                                                                                                                    TypefacedTextView typefacedTextView3 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364577);
                                                                                                                                                    if (typefacedTextView3 != null) {
                                                                                                                                                        TypefacedTextView typefacedTextView4 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364624);
                                                                                                                                                        if (typefacedTextView4 != null) {
                                                                                                                                                            TypefacedTextView typefacedTextView5 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364625);
                                                                                                                                                            if (typefacedTextView5 != null) {
                                                                                                                                                                TypefacedTextView typefacedTextView6 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364838);
                                                                                                                                                                if (typefacedTextView6 != null) {
                                                                                                                                                                    TypefacedTextView typefacedTextView7 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365095);
                                                                                                                                                                    if (typefacedTextView7 != null) {
                                                                                                                                                                        // binding must be assigned before setUpViews, which
                                                                                                                                                                        // reads it throughout. The constructor arguments are
                                                                                                                                                                        // positional and must follow MyLoansBinding's
                                                                                                                                                                        // parameter order.
                                                                                                                                                                        this.binding = new MyLoansBinding(appCompatButton, customizedEditText, customizedEditText2, customizedEditText3, customizedEditText4, customizedEditText5, customizedEditText6, customizedEditText7, customizedEditText8, imageView, imageView2, radioButton, radioButton2, radioButton3, relativeLayout, relativeLayout2, relativeLayout3, spinner, spinner2, toolbarBinding, typefacedTextView, typefacedTextView2, typefacedTextView3, typefacedTextView4, typefacedTextView5, typefacedTextView6, typefacedTextView7);
                                                                                                                                                                        // Setup runs only on the fully bound path; the
                                                                                                                                                                        // return skips the exception below.
                                                                                                                                                                        setUpViews();
                                                                                                                                                                        return;
                                                                                                                                                                    } else {
                                                                                                                                                                        // Each else branch stores the ID that its lookup
                                                                                                                                                                        // failed on. For example, if every view but the last
                                                                                                                                                                        // text view exists, i ends up holding that last ID.
                                                                                                                                                                        i = 2131365095;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    i = 2131364838;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                i = 2131364625;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            i = 2131364624;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        i = 2131364577;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    i = 2131364572;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                i = 2131364562;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            i = 2131364368;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        i = 2131364231;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    i = 2131364202;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                i = 2131364062;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            i = 2131363941;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        i = 2131363794;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    i = 2131363791;
                                                                                                                }
                                                                                                            } else {
                                                                                                                i = 2131363789;
                                                                                                            }
                                                                                                        } else {
                                                                                                            i = 2131363787;
                                                                                                        }
                                                                                                    } else {
                                                                                                        i = 2131363771;
                                                                                                    }
                                                                                                } else {
                                                                                                    i = 2131363432;
                                                                                                }
                                                                                            } else {
                                                                                                i = 2131363431;
                                                                                            }
                                                                                        } else {
                                                                                            i = 2131363429;
                                                                                        }
                                                                                    } else {
                                                                                        i = 2131363363;
                                                                                    }
                                                                                } else {
                                                                                    i = 2131363362;
                                                                                }
                                                                            } else {
                                                                                i = 2131363361;
                                                                            }
                                                                        } else {
                                                                            i = 2131363337;
                                                                        }
                                                                    } else {
                                                                        i = 2131363278;
                                                                    }
                                                                } else {
                                                                    i = 2131363252;
                                                                }
                                                            } else {
                                                                i = 2131363197;
                                                            }
                                                        } else {
                                                            i = 2131363168;
                                                        }
                                                    } else {
                                                        i = 2131363104;
                                                    }
                                                } else {
                                                    i = 2131362955;
                                                }
                                            } else {
                                                i = 2131362692;
                                            }
                                        } else {
                                            i = 2131362683;
                                        }
                                    } else {
                                        i = 2131362659;
                                    }
                                } else {
                                    i = 2131362656;
                                }
                            } else {
                                i = 2131362645;
                            }
                        } else {
                            i = 2131362637;
                        }
                    } else {
                        i = 2131362632;
                    }
                } else {
                    i = 2131362618;
                }
            } else {
                i = 2131362386;
            }
        } else {
            // The outermost else covers the first lookup, the submit button, so i is set on every
            // failure path before the exception is built.
            i = 2131362174;
        }
        // getResourceName gives the package:type/name form of the ID for the message. It throws
        // Resources.NotFoundException for an ID the resources do not know.
        String resourceName = view.getResources().getResourceName(i);
        // Failing here stops setUpViews from running on a partial binding, where its field reads
        // would fail less clearly.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
