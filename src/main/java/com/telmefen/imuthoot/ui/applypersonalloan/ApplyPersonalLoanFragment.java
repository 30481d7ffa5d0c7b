/*
 * Drives a loan application form: it binds a large layout by hand, fills in the repository user's
 * name, masked contact details and ID, wires spinners, text watchers and buttons to listener
 * objects, and observes three LiveData streams from a lazily created ApplyPersonalLoanViewModel.
 * The view model holds the cascading spinner lists, the selected type and the derived names, while
 * this fragment holds the binding and widget state. Hilt setup (component manager, wrapped
 * context, one-time injection) runs in onAttach, before any view work reads the view model or its
 * repository. Static helpers take the fragment as their first argument and show an error, a result
 * screen or a notice.
 */
package com.telmefen.imuthoot.ui.applypersonalloan;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dialogs.DialogDismissListener;

import listeners.BackClickListener;

import androidx.lifecycle.ViewModelLazy;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;



import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.model.User;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import validation.InputValidator;

import bindings.DashboardPostLoginBinding;
import bindings.ToolbarBinding;

import di.ApplicationComponentHolder;

import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;
import androidx.navigation.Navigation;
import utils.StringMasker;
import utils.ViewUtils;

import repository.UserRepository;

import kotlin.collections.ArraysKt;

import observers.LiveDataObserver;

import loading.Loader;

import prompts.PromptActionListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import applyloan.AmountTextWatcher;
import applyloan.ApplyLoanClickListener;
import personalloan.ApplyPersonalLoanCallbacks;
import applyloan.ApplyPersonalLoanComponent;
import personalloan.ConfirmationDialogFragment;
import applyloan.SpinnerItemSelectedListener;
import applyloan.ViewModelInitializer;
import applyloan.LoadApplyLoanDataCoroutine;

import androidx.navigation.NavController;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Implements ApplyPersonalLoanCallbacks, so setRequiredAmount and openDocument are entry points
 * for objects that hold this fragment, and GeneratedComponentManager, so generatedComponent
 * exposes the fragment's injection component.
 */
public final class ApplyPersonalLoanFragment extends Fragment implements ApplyPersonalLoanCallbacks, GeneratedComponentManager<Object> {
    /**
     * Null until onViewCreated has found every required view. setFormEnabled, the adapter setters,
     * setRequiredAmount and showError all dereference it without a check, so they must run after
     * that point.
     */
    public DashboardPostLoginBinding binding;
    /**
     * Context wrapper from FragmentComponentManager, built once by initComponentContext and
     * returned by getContext; onAttach(Activity) compares its activity with the new one.
     */
    public ContextWrapper componentContext;
    public InputValidator formComponent;
    /**
     * Guards initInjection so the injected fields are assigned once, even though both onAttach
     * overloads call it.
     */
    public boolean isInjected;
    /**
     * Monitor for the double-checked creation of componentManager in generatedComponent.
     */
    public final Object componentLock;
    /**
     * Copied from Hilt's FragmentGetContextFix flag; when true, getContext keeps returning
     * componentContext even after the base context is gone.
     */
    public boolean isComponentContextInjected;
    /**
     * Volatile so that a thread seeing a non-null value under the double-checked lock also sees a
     * fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Loader taken from the generated component during initInjection; null before the first
     * onAttach.
     */
    public Loader viewModelFactory;
    /**
     * Created on the first getViewModel call rather than in the constructor, using the producers
     * set up below; later calls return the same instance.
     */
    public final ViewModelLazy viewModel;
    public String dateText;
    public final String dateFormat;
    /**
     * Last item id passed to requestData; it is the same value the load coroutine receives.
     */
    public String selectedItemId;
    /**
     * Calendar.getInstance() taken at construction, so it holds the time, default zone and locale
     * of that moment.
     */
    public final Calendar calendar;

    public ApplyPersonalLoanFragment() {
        // Passing a layout resource to the Fragment constructor makes the base class inflate it in
        // onCreateView, which is why onViewCreated looks up views in the given view instead of
        // inflating anything.
        super(2131558555);
        this.componentLock = new Object();
        this.isInjected = false;
        // The three ViewModelInitializer objects, told apart by 0, 1 and 2, act as the store,
        // extras and factory producers. ViewModelLazy takes them in store, factory, extras order,
        // so the argument order below differs from the order in which they are created.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ApplyPersonalLoanViewModel.class);
        ViewModelInitializer storeProducer = new ViewModelInitializer(this, 0);
        ViewModelInitializer extrasProducer = new ViewModelInitializer(this, 1);
        ViewModelInitializer factoryProducer = new ViewModelInitializer(this, 2);
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.dateText = "";
        this.dateFormat = "DDMMYYYY";
        this.calendar = Calendar.getInstance();
    }

    /**
     * True only when both strings are non-null, non-blank after trimming and parse to integers
     * above zero. The && chain stops at the first failing test, so parseInt never sees null or
     * blank input. For example ("3", "7") gives true and ("3", "0") gives false. Text that
     * Integer.parseInt rejects, such as "3a", throws NumberFormatException instead of yielding
     * false.
     */
    public static final boolean areBothPositive(ApplyPersonalLoanFragment fragment, String first, String second) {
        return first != null && StringsKt.trim(first).toString().length() > 0 && Integer.parseInt(first) > 0
                && second != null && StringsKt.trim(second).toString().length() > 0
                && Integer.parseInt(second) > 0;
    }

    /**
     * Navigates through the activity's navigation host to the result destination with three
     * arguments: a fixed title, a description of a fixed string plus one space plus detail, and a
     * button label. For detail "X1" the description is the resource text followed by " X1".
     * requireActivity throws IllegalStateException if the fragment is detached.
     */
    public static final void showResultScreen(ApplyPersonalLoanFragment fragment, String detail) {
        FragmentActivity activity = fragment.requireActivity();
        NavController navController = Navigation.findNavController(activity, 2131362741);
        Bundle bundle = new Bundle();
        bundle.putString("title", fragment.getString(2132018834));
        bundle.putString("description", fragment.getString(2132018836) + " " + detail);
        bundle.putString("button_text", fragment.getString(2132017292));
        navController.navigate(2131361870, bundle, null);
    }

    /**
     * Picks how to show an error. The message is compared with text built from the current pincode
     * input: pincode " 12345 " gives "Invalid value 12345 of Corres Pincode_L.\r\n", including the
     * carriage return and line feed. An exact match shows a snackbar on the root layout. Any other
     * message goes to an alert dialog, with a fallback string when the message is null or blank.
     */
    public static final void showError(ApplyPersonalLoanFragment fragment, String message) {
        StringBuilder builder = new StringBuilder("Invalid value ");
        Editable text = ((CustomizedEditText) fragment.binding.pincodeInput).getText();
        String pincodeError = builder.append((Object) StringsKt.trim(text)).append(" of Corres Pincode_L.\r\n")
                .toString();
        // equals is exact, so any difference in spacing, case or the trailing line break sends the
        // message down the dialog path.
        if (message != null && message.equals(pincodeError)) {
            RelativeLayout root = (RelativeLayout) fragment.binding.root;
            ViewUtils.showSnackbar(root, fragment.getString(2132017920));
        } else {
            String dialogMessage = message == null || StringsKt.trim(message).toString().equals("")
                    ? fragment.getString(2132018802) : message;
            // getActivity is null once the fragment is detached; then no dialog is shown and the
            // message is dropped.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                ViewUtils.showAlertDialog(activity, fragment.getString(2132017722), dialogMessage, false, 2132018327,
                        new DialogDismissListener(18), 0, null);
            }
        }
    }

    /**
     * Shows a title-less alert with one fixed message; its action goes to a PromptActionListener
     * built with this fragment and 15. Nothing is shown when the fragment has no activity.
     */
    public static final void showNoticeDialog(ApplyPersonalLoanFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            String message = fragment.getString(2132018272);
            ViewUtils.showAlertDialog(activity, null, message, false, 2132018326,
                    new PromptActionListener(fragment, 15), 0, null);
        }
    }

    /**
     * Writes the given text into the amount input. It needs binding, so a caller must invoke it
     * only after onViewCreated has run.
     */
    @Override
    public final void setRequiredAmount(String requiredAmount) {
        ((CustomizedEditText) binding.amountInput).setText(requiredAmount);
    }

    /**
     * The first call makes ViewModelLazy create or fetch the model from the fragment's store.
     * Calling it before the fragment is attached throws, because the store and factory producers
     * need an attached fragment.
     */
    public final ApplyPersonalLoanViewModel getViewModel() {
        return (ApplyPersonalLoanViewModel) viewModel.getValue();
    }

    /**
     * Turns the form controls on or off together, pairing setEnabled with
     * ViewUtils.setEnabledWithAlpha on each one so the dimmed look matches the state. The pincode
     * input and the secondary button are not touched. The submit button changes only its enabled
     * flag and swaps between two background drawables instead of using the alpha helper.
     */
    public final void setFormEnabled(boolean enable) {
        ((Spinner) binding.firstChoiceSpinner).setEnabled(enable);
        ViewUtils.setEnabledWithAlpha((Spinner) binding.firstChoiceSpinner, enable);
        ((Spinner) binding.fourthChoiceSpinner).setEnabled(enable);
        ViewUtils.setEnabledWithAlpha((Spinner) binding.fourthChoiceSpinner, enable);
        ((CustomizedEditText) binding.extraInput).setEnabled(enable);
        ViewUtils.setEnabledWithAlpha((CustomizedEditText) binding.extraInput, enable);
        ((Spinner) binding.secondChoiceSpinner).setEnabled(enable);
        ViewUtils.setEnabledWithAlpha((Spinner) binding.secondChoiceSpinner, enable);
        ((CustomizedEditText) binding.detailInput).setEnabled(enable);
        ViewUtils.setEnabledWithAlpha((CustomizedEditText) binding.detailInput, enable);
        ((ImageView) binding.actionIcon).setEnabled(enable);
        ViewUtils.setEnabledWithAlpha((ImageView) binding.actionIcon, enable);
        ((Spinner) binding.thirdChoiceSpinner).setEnabled(enable);
        ViewUtils.setEnabledWithAlpha((Spinner) binding.thirdChoiceSpinner, enable);
        ((Spinner) binding.primaryPairedSpinner).setEnabled(enable);
        ViewUtils.setEnabledWithAlpha((Spinner) binding.primaryPairedSpinner, enable);
        ((Spinner) binding.primaryOptionSpinner).setEnabled(enable);
        ViewUtils.setEnabledWithAlpha((Spinner) binding.primaryOptionSpinner, enable);
        ((Spinner) binding.secondaryOptionSpinner).setEnabled(enable);
        ViewUtils.setEnabledWithAlpha((Spinner) binding.secondaryOptionSpinner, enable);
        ((Spinner) binding.secondaryPairedSpinner).setEnabled(enable);
        ViewUtils.setEnabledWithAlpha((Spinner) binding.secondaryPairedSpinner, enable);
        ((CustomizedEditText) binding.capsInput).setEnabled(enable);
        ViewUtils.setEnabledWithAlpha((CustomizedEditText) binding.capsInput, enable);
        ((Spinner) binding.levelOneSpinner).setEnabled(enable);
        ViewUtils.setEnabledWithAlpha((Spinner) binding.levelOneSpinner, enable);
        ((Spinner) binding.levelTwoSpinner).setEnabled(enable);
        ViewUtils.setEnabledWithAlpha((Spinner) binding.levelTwoSpinner, enable);
        ((Spinner) binding.levelThreeSpinner).setEnabled(enable);
        ViewUtils.setEnabledWithAlpha((Spinner) binding.levelThreeSpinner, enable);
        ((CustomizedEditText) binding.amountInput).setEnabled(enable);
        ViewUtils.setEnabledWithAlpha((CustomizedEditText) binding.amountInput, enable);
        binding.submitButton.setEnabled(enable);
        if (enable) {
            binding.submitButton.setBackgroundResource(2131232134);
        } else {
            binding.submitButton.setBackgroundResource(2131231073);
        }
    }

    /**
     * Builds the Hilt context wrapper around the base context only the first time and records the
     * get-context-fix flag at the same moment. Later calls do nothing, even if the base context
     * has changed.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            isComponentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The item id and type are stored on fragment and view model before the launch, so the
     * coroutine and any later reader see the same selection. The load runs in viewModelScope with
     * that scope's own context and default start. It therefore outlives view recreation and is
     * cancelled only when the view model is cleared. launch returns at once without waiting for
     * the load.
     */
    public final void requestData(int type, String itemId) {
        this.selectedItemId = itemId;
        getViewModel().selectedType = type;
        String selectedId = this.selectedItemId;
        ApplyPersonalLoanViewModel model = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadApplyLoanDataCoroutine(model, selectedId, null));
    }

    /**
     * Resets each of the three cascading lists in the view model to a single placeholder entry,
     * with a label from resources and id "-1"; level two also resets its code list to "-1". After
     * this, index 0 is the placeholder in every list, and the ids, labels and codes of one level
     * have equal length, so a spinner position indexes all of them alike.
     */
    public final void initSpinnerData() {
        getViewModel().levelOneIds.clear();
        getViewModel().levelOneLabels.clear();
        getViewModel().levelOneLabels.add(getString(2132018734));
        getViewModel().levelOneIds.add("-1");
        getViewModel().levelTwoIds.clear();
        getViewModel().levelTwoLabels.clear();
        getViewModel().levelTwoCodes.clear();
        getViewModel().levelTwoLabels.add(getString(2132018709));
        getViewModel().levelTwoIds.add("-1");
        getViewModel().levelTwoCodes.add("-1");
        getViewModel().levelThreeIds.clear();
        getViewModel().levelThreeLabels.clear();
        getViewModel().levelThreeIds.add("-1");
        getViewModel().levelThreeLabels.add(getString(2132018704));
        // Adapters are rebuilt after the lists change, so each spinner shows only the placeholder.
        setLevelOneAdapter();
        setLevelTwoAdapter();
        setLevelThreeAdapter();
    }

    /**
     * Runs once per fragment instance: it obtains the Loader from the generated component and
     * creates the validator. The cast chain requires the component to implement both
     * ApplyPersonalLoanComponent and ApplicationComponentHolder; otherwise a ClassCastException is
     * thrown during attach.
     */
    public final void initInjection() {
        if (!isInjected) {
            isInjected = true;
            viewModelFactory = ScreenHelpers.provideLoader((ApplicationComponentHolder) (ApplyPersonalLoanComponent) generatedComponent());
            formComponent = new InputValidator(20);
        }
    }

    /**
     * Binds the level-two spinner to an adapter over the view model's label list. With no activity
     * the adapter is null and the spinner shows no items.
     */
    public final void setLevelTwoAdapter() {
        DashboardPostLoginBinding currentBinding = binding;
        FragmentActivity activity = getActivity();
        ArrayAdapter adapter = activity != null ? ViewUtils.createAdapter(activity, getViewModel().levelTwoLabels)
                : null;
        ((Spinner) currentBinding.levelTwoSpinner).setAdapter(adapter);
    }

    /**
     * Same pattern as setLevelTwoAdapter, applied to the level-three labels.
     */
    public final void setLevelThreeAdapter() {
        DashboardPostLoginBinding currentBinding = binding;
        FragmentActivity activity = getActivity();
        ArrayAdapter adapter = activity != null ? ViewUtils.createAdapter(activity, getViewModel().levelThreeLabels)
                : null;
        ((Spinner) currentBinding.levelThreeSpinner).setAdapter(adapter);
    }

    /**
     * Same pattern as setLevelTwoAdapter, applied to the level-one labels.
     */
    public final void setLevelOneAdapter() {
        DashboardPostLoginBinding currentBinding = binding;
        FragmentActivity activity = getActivity();
        ArrayAdapter adapter = activity != null ? ViewUtils.createAdapter(activity, getViewModel().levelOneLabels)
                : null;
        ((Spinner) currentBinding.levelOneSpinner).setAdapter(adapter);
    }

    @Override
    public final void openDocument() {
        // When UserRepository.isFeatureLocked(10) is true, the user gets only a toast, and only if
        // an activity is present; a detached fragment does nothing.
        if (UserRepository.isFeatureLocked(10)) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ViewUtils.showToastMessage(activity, 2132017733);
            }
        } else {
            // requireActivity throws IllegalStateException if the fragment is detached, unlike the
            // getActivity check in the locked branch.
            FragmentActivity activity = requireActivity();
            NavController navController = Navigation.findNavController(activity, 2131362741);
            String url = getString(2132018548);
            // Navigation happens only when the resource string ends with ".pdf". Any other value
            // does nothing.
            if (StringsKt.endsWith(url, ".pdf", false)) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(2132018546));
                bundle.putString("url", url);
                navController.navigate(2131361869, bundle, null);
            }
        }
    }

    /**
     * Creates the FragmentComponentManager lazily with double-checked locking. The first,
     * unsynchronised check skips the lock once the field is set, and the second check inside the
     * lock stops two threads from each creating a manager.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Returns the Hilt wrapper rather than the raw context, so code that asks for a context gets
     * one carrying the fragment component. It returns null only when the base context is gone and
     * the fix flag is off. With the flag on, the wrapper built earlier is kept and returned.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !isComponentContextInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so view models known to Hilt can
        // receive injected constructor arguments.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // The wrapper and the injection must be ready before onViewCreated reads the view model
        // and its repository. The base call may in turn call onAttach(Activity), which repeats
        // both steps; their guards make the repeat a no-op.
        super.onAttach(context);
        initComponentContext();
        initInjection();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a Hilt wrapper around the inflater's own context, so views
        // inflated for this fragment get a context that carries the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Does all view setup in one pass: it binds each required view, sets up the toolbar, fills
        // in the user details, starts the first load, attaches observers and listeners, and then
        // shows the confirmation dialog. A missing view breaks out of the labelled block and ends
        // in a NullPointerException naming that view; none of the later setup runs in that case.
        super.onViewCreated(view, savedInstanceState);
        // Every layout view is looked up in order; the first missing one is reported by its id.
        int missingId = 2131362181;
        bindViews:
        {
            AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
            if (secondaryButton == null) break bindViews;
            missingId = 2131362189;
            AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
            if (submitButton == null) break bindViews;
            missingId = 2131362616;
            CustomizedEditText detailInput = (CustomizedEditText) ViewBindings.findChildViewById(view, missingId);
            if (detailInput == null) break bindViews;
            missingId = 2131362618;
            CustomizedEditText amountInput = (CustomizedEditText) ViewBindings.findChildViewById(view, missingId);
            if (amountInput == null) break bindViews;
            missingId = 2131362665;
            CustomizedEditText extraInput = (CustomizedEditText) ViewBindings.findChildViewById(view, missingId);
            if (extraInput == null) break bindViews;
            missingId = 2131362678;
            CustomizedEditText capsInput = (CustomizedEditText) ViewBindings.findChildViewById(view, missingId);
            if (capsInput == null) break bindViews;
            missingId = 2131362683;
            CustomizedEditText pincodeInput = (CustomizedEditText) ViewBindings.findChildViewById(view, missingId);
            if (pincodeInput == null) break bindViews;
            missingId = 2131362897;
            ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (actionIcon == null) break bindViews;
            missingId = 2131362935;
            // From here on, many lookups only test presence. The layout must contain these views,
            // but the binding does not keep them.
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131362954;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131362960;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363009;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363064;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363065;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363085;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363093;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363094;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363095;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363096;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363175;
            if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363199;
            if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363355;
            if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363439;
            if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363440;
            if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363910;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363911;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363913;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363915;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363933;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363934;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363938;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363939;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363945;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363946;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131363983;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            // The fragment's root view itself must be a RelativeLayout, or this cast throws. It is
            // passed to the binding twice, as the root and again in the slot after actionIcon.
            RelativeLayout root = (RelativeLayout) view;
            missingId = 2131364026;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131364040;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131364041;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131364042;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131364043;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131364047;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131364055;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131364056;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131364057;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131364058;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131364059;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131364060;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131364202;
            Spinner levelTwoSpinner = (Spinner) ViewBindings.findChildViewById(view, missingId);
            if (levelTwoSpinner == null) break bindViews;
            missingId = 2131364205;
            Spinner fourthChoiceSpinner = (Spinner) ViewBindings.findChildViewById(view, missingId);
            if (fourthChoiceSpinner == null) break bindViews;
            missingId = 2131364207;
            Spinner thirdChoiceSpinner = (Spinner) ViewBindings.findChildViewById(view, missingId);
            if (thirdChoiceSpinner == null) break bindViews;
            missingId = 2131364215;
            Spinner levelThreeSpinner = (Spinner) ViewBindings.findChildViewById(view, missingId);
            if (levelThreeSpinner == null) break bindViews;
            missingId = 2131364228;
            Spinner secondChoiceSpinner = (Spinner) ViewBindings.findChildViewById(view, missingId);
            if (secondChoiceSpinner == null) break bindViews;
            missingId = 2131364229;
            Spinner firstChoiceSpinner = (Spinner) ViewBindings.findChildViewById(view, missingId);
            if (firstChoiceSpinner == null) break bindViews;
            missingId = 2131364231;
            Spinner levelOneSpinner = (Spinner) ViewBindings.findChildViewById(view, missingId);
            if (levelOneSpinner == null) break bindViews;
            missingId = 2131364234;
            Spinner primaryPairedSpinner = (Spinner) ViewBindings.findChildViewById(view, missingId);
            if (primaryPairedSpinner == null) break bindViews;
            missingId = 2131364235;
            Spinner primaryOptionSpinner = (Spinner) ViewBindings.findChildViewById(view, missingId);
            if (primaryOptionSpinner == null) break bindViews;
            missingId = 2131364236;
            Spinner secondaryPairedSpinner = (Spinner) ViewBindings.findChildViewById(view, missingId);
            if (secondaryPairedSpinner == null) break bindViews;
            missingId = 2131364237;
            Spinner secondaryOptionSpinner = (Spinner) ViewBindings.findChildViewById(view, missingId);
            if (secondaryOptionSpinner == null) break bindViews;
            missingId = 2131364282;
            if ((ScrollView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131364368;
            // The toolbar is an included layout, so it gets its own ToolbarBinding, built from the
            // view found here.
            View toolbarView = ViewBindings.findChildViewById(view, missingId);
            if (toolbarView == null) break bindViews;
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            missingId = 2131364424;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131364427;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131364444;
            TypefacedTextView muthootIdText = (TypefacedTextView) ViewBindings.findChildViewById(view, missingId);
            if (muthootIdText == null) break bindViews;
            missingId = 2131364447;
            TypefacedTextView emailText = (TypefacedTextView) ViewBindings.findChildViewById(view, missingId);
            if (emailText == null) break bindViews;
            missingId = 2131364448;
            TypefacedTextView mobileText = (TypefacedTextView) ViewBindings.findChildViewById(view, missingId);
            if (mobileText == null) break bindViews;
            missingId = 2131364449;
            TypefacedTextView nameText = (TypefacedTextView) ViewBindings.findChildViewById(view, missingId);
            if (nameText == null) break bindViews;
            missingId = 2131364450;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131364517;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131364561;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131364591;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131364834;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131364925;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131364956;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131365020;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131365021;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131365040;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131365072;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131365091;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131365092;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;

            // Built only after every lookup has succeeded, so binding is either null or complete,
            // never partly filled.
            binding = new DashboardPostLoginBinding(root, secondaryButton, submitButton, detailInput, amountInput,
                    extraInput, capsInput, pincodeInput, actionIcon, root, levelTwoSpinner, fourthChoiceSpinner,
                    thirdChoiceSpinner, levelThreeSpinner, secondChoiceSpinner, firstChoiceSpinner, levelOneSpinner,
                    primaryPairedSpinner, primaryOptionSpinner, secondaryPairedSpinner, secondaryOptionSpinner,
                    toolbarBinding, muthootIdText, emailText, mobileText, nameText);

            // getActivity is cast to AppCompatActivity, so a host of any other type throws
            // ClassCastException here. With no activity, the toolbar setup is skipped.
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity != null) {
                activity.setSupportActionBar(((ToolbarBinding) binding.toolbarLayout).toolbar);
            }
            ActionBar supportActionBar;
            if (activity != null) {
                supportActionBar = activity.getSupportActionBar();
            } else {
                supportActionBar = null;
            }
            // Blanks the action bar's own title and shows the text in the toolbar's title view
            // instead, then makes the back icon visible and hands its clicks to BackClickListener.
            if (supportActionBar != null) {
                supportActionBar.setTitle("");
                ((ToolbarBinding) binding.toolbarLayout).toolbarTitle
                        .setText(getString(2132017267));
                ViewUtils.setVisibility(((ToolbarBinding) binding.toolbarLayout).toolbarIcon,
                        true);
                ViewUtils.setOnClickListener(((ToolbarBinding) binding.toolbarLayout).toolbarIcon,
                        new BackClickListener(activity, 18));
            }

            // The spinner placeholders are set first, then the whole form is disabled; it stays
            // unusable until something calls setFormEnabled(true).
            initSpinnerData();
            setFormEnabled(false);
            // Reads the user straight from the repository field on the view model; a null user
            // throws NullPointerException at the next line.
            User user = getViewModel().userRepository.user;
            String lastName = user.getLast_name();
            // With no last name, both names are derived from the first-name field. A first name of
            // " aLPHA  bETA " is trimmed to "aLPHA  bETA", split on the whitespace run into
            // ["aLPHA", "bETA"], and yields firstName "Alpha" and lastName "Beta". A single word
            // such as "gAMMA" fills both names with "Gamma".
            if (lastName == null || lastName.length() == 0) {
                String fullName = user.getFirst_name() + " " + (lastName == null ? "" : lastName);
                // Trims characters up to and including the space from both ends.
                int end = fullName.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    boolean blank = fullName.charAt(startFound ? end : start) <= ' ';
                    if (!startFound) {
                        if (!blank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                        continue;
                    }
                    if (!blank) {
                        break;
                    }
                    end--;
                }
                CharSequence trimmedName = fullName.subSequence(start, end + 1).toString();
                // Splits on runs of whitespace. With no match, the whole string becomes the only
                // element; otherwise each piece between matches is kept, plus the tail after the
                // last match.
                Pattern pattern = Pattern.compile("\\s+");
                // Limit 0 passes the non-negative check and means no cap on the number of pieces.
                StringsKt.requireNonNegativeLimit(0);
                Matcher matcher = pattern.matcher(trimmedName);
                List nameList;
                if (!matcher.find()) {
                    nameList = CollectionsKt.listOf(trimmedName.toString());
                } else {
                    ArrayList pieces = new ArrayList<>(10);
                    nameList = pieces;
                    int pieceStart = 0;
                    do {
                        pieces.add(trimmedName.subSequence(pieceStart, matcher.start()).toString());
                        pieceStart = matcher.end();
                    } while (matcher.find());
                    pieces.add(trimmedName.subSequence(pieceStart, trimmedName.length()).toString());
                }
                // The list always has at least one element, so index 0 cannot go out of bounds;
                // that element is the empty string only when the trimmed name was empty.
                String[] nameParts = (String[]) nameList.toArray(new String[0]);
                String firstPart = nameParts[0];
                String secondPart;
                if (nameParts.length > 1) {
                    secondPart = nameParts[1];
                } else {
                    secondPart = null;
                }
                // A blank first word leaves firstName unchanged instead of setting it to an empty
                // string. Case changes use the device's default locale, so results can vary by
                // locale for some letters.
                if (firstPart.length() > 0) {
                    String initial = firstPart.substring(0, 1).toUpperCase(Locale.getDefault());
                    String rest = firstPart.substring(1).toLowerCase(Locale.getDefault());
                    getViewModel().firstName = initial.concat(rest);
                }
                // The labelled block lets a usable second word set lastName and then skip the
                // fallback that copies the first word.
                lastNameSet:
                {
                    if (secondPart != null) {
                        int partEnd = secondPart.length() - 1;
                        int partStart = 0;
                        boolean partStartFound = false;
                        while (partStart <= partEnd) {
                            boolean blank = secondPart.charAt(partStartFound ? partEnd : partStart) <= ' ';
                            if (!partStartFound) {
                                if (!blank) {
                                    partStartFound = true;
                                } else {
                                    partStart++;
                                }
                                continue;
                            }
                            if (!blank) {
                                break;
                            }
                            partEnd--;
                        }
                        // The second word is trimmed only for this test; split has already removed
                        // the whitespace, so the untrimmed word is the one capitalised.
                        if (secondPart.subSequence(partStart, partEnd + 1).toString().length() > 0) {
                            String initial = secondPart.substring(0, 1).toUpperCase(Locale.getDefault());
                            String rest = secondPart.substring(1).toLowerCase(Locale.getDefault());
                            getViewModel().lastName = initial.concat(rest);
                            break lastNameSet;
                        }
                    }
                    // Reached when there is no second word or it is blank: lastName repeats the
                    // capitalised first word, so both names are filled for single-word input.
                    if (firstPart.length() > 0) {
                        String initial = firstPart.substring(0, 1).toUpperCase(Locale.getDefault());
                        String rest = firstPart.substring(1).toLowerCase(Locale.getDefault());
                        getViewModel().lastName = initial.concat(rest);
                    }
                }
                // The name line shows the raw first-name field, not the capitalised names just
                // derived.
                binding.nameText.setText(user.getFirst_name());
            } else {
                // With a last name present, both fields are used as stored, with no case changes.
                // String.valueOf turns a null first name into the text "null".
                getViewModel().firstName = String.valueOf(user.getFirst_name());
                getViewModel().lastName = user.getLast_name().toString();
                String fullName = getViewModel().firstName + " " + getViewModel().lastName;
                binding.nameText.setText(fullName);
            }

            // Email, mobile and ID are each shown only when non-null and non-empty. Otherwise the
            // text view is hidden and its existing text is left unchanged.
            String email = user.getEmail();
            String mobileNumber = user.getMobile_number();
            String muthootId = user.getMuthootId();
            if (email != null && email.length() != 0) {
                // Email and mobile pass through StringMasker.mask with 2 and 2 before display,
                // each after its label and " : ".
                String emailLine = getString(2132017582) + " : " + StringMasker.mask(email, 2, 2);
                binding.emailText.setText(emailLine);
                ViewUtils.setVisibility(binding.emailText, true);
            } else {
                ViewUtils.setVisibility(binding.emailText, false);
            }
            if (mobileNumber != null && mobileNumber.length() != 0) {
                String mobileLine = getString(2132018134) + " : " + StringMasker.mask(mobileNumber, 2, 2);
                binding.mobileText.setText(mobileLine);
                ViewUtils.setVisibility(binding.mobileText, true);
            } else {
                ViewUtils.setVisibility(binding.mobileText, false);
            }
            if (muthootId != null && muthootId.length() != 0) {
                // The ID line joins two fixed strings and the ID with single spaces, and shows the
                // ID without masking.
                String muthootIdLine = getString(2132017506) + " " + getString(2132017443) + " " + muthootId;
                binding.muthootIdText.setText(muthootIdLine);
                ViewUtils.setVisibility(binding.muthootIdText, true);
            } else {
                ViewUtils.setVisibility(binding.muthootIdText, false);
            }

            // Starts the first load with type 1 and item id "1" before the observers exist. An
            // observer added later still receives a LiveData's latest value once the view
            // lifecycle is active.
            requestData(1, "1");
            // Each observer is tied to the view lifecycle rather than the fragment, so it is
            // removed when the view is destroyed and a recreated view does not stack duplicate
            // observers.
            LiveData userLiveData = getViewModel().userLiveData;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            ApplyLoanClickListener userObserver = new ApplyLoanClickListener(this, 4);
            userLiveData.observe(viewLifecycleOwner, new LiveDataObserver(11, userObserver));
            LiveData statusLiveData = getViewModel().statusLiveData;
            LifecycleOwner statusLifecycleOwner = getViewLifecycleOwner();
            ApplyLoanClickListener statusObserver = new ApplyLoanClickListener(this, 3);
            statusLiveData.observe(statusLifecycleOwner, new LiveDataObserver(11, statusObserver));
            LiveData errorLiveData = getViewModel().errorLiveData;
            LifecycleOwner errorLifecycleOwner = getViewLifecycleOwner();
            ApplyLoanClickListener errorObserver = new ApplyLoanClickListener(this, 5);
            errorLiveData.observe(errorLifecycleOwner, new LiveDataObserver(11, errorObserver));


            // The action icon, submit button and secondary button each get their own
            // ApplyLoanClickListener, told apart by 0, 1 and 2.
            ViewUtils.setOnClickListener((ImageView) binding.actionIcon, new ApplyLoanClickListener(this, 0));
            ViewUtils.setOnClickListener(binding.submitButton, new ApplyLoanClickListener(this, 1));
            ViewUtils.setOnClickListener(binding.secondaryButton, new ApplyLoanClickListener(this, 2));

            // Each option spinner gets its own mutable list copied from the string array. The
            // primary and secondary spinners use the same two arrays but never share a backing
            // list or adapter.
            String[] options = getResources().getStringArray(2130903056);
            ArrayList optionItems = (ArrayList) ArraysKt.toMutableList(options);
            String[] pairedOptions = getResources().getStringArray(2130903055);
            ArrayList pairedItems = (ArrayList) ArraysKt.toMutableList(pairedOptions);
            FragmentActivity primaryActivity = getActivity();
            ArrayAdapter primaryAdapter = primaryActivity != null
                    ? ViewUtils.createAdapter(primaryActivity, optionItems) : null;
            ((Spinner) binding.primaryOptionSpinner).setAdapter(primaryAdapter);
            FragmentActivity primaryPairedActivity = getActivity();
            ArrayAdapter primaryPairedAdapter = primaryPairedActivity != null
                    ? ViewUtils.createAdapter(primaryPairedActivity, pairedItems) : null;
            ((Spinner) binding.primaryPairedSpinner).setAdapter(primaryPairedAdapter);
            String[] secondOptions = getResources().getStringArray(2130903056);
            ArrayList secondOptionItems = (ArrayList) ArraysKt.toMutableList(secondOptions);
            String[] secondPairedOptions = getResources().getStringArray(2130903055);
            ArrayList secondPairedItems = (ArrayList) ArraysKt.toMutableList(secondPairedOptions);
            FragmentActivity secondaryActivity = getActivity();
            ArrayAdapter secondaryAdapter = secondaryActivity != null
                    ? ViewUtils.createAdapter(secondaryActivity, secondOptionItems) : null;
            ((Spinner) binding.secondaryOptionSpinner).setAdapter(secondaryAdapter);
            FragmentActivity secondaryPairedActivity = getActivity();
            ArrayAdapter secondaryPairedAdapter = secondaryPairedActivity != null
                    ? ViewUtils.createAdapter(secondaryPairedActivity, secondPairedItems) : null;
            ((Spinner) binding.secondaryPairedSpinner).setAdapter(secondaryPairedAdapter);

            ((Spinner) binding.levelOneSpinner).setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 6));
            ((Spinner) binding.levelTwoSpinner).setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 0));
            ((Spinner) binding.firstChoiceSpinner).setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 4));
            ((Spinner) binding.secondChoiceSpinner).setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 3));
            ((Spinner) binding.levelThreeSpinner).setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 5));
            ((Spinner) binding.thirdChoiceSpinner).setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 2));
            ((Spinner) binding.fourthChoiceSpinner).setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 1));
            ((Spinner) binding.primaryOptionSpinner)
                    .setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 9));
            ((Spinner) binding.primaryPairedSpinner)
                    .setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 10));
            ((Spinner) binding.secondaryOptionSpinner)
                    .setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 7));
            ((Spinner) binding.secondaryPairedSpinner)
                    .setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 8));

            ((CustomizedEditText) binding.detailInput).addTextChangedListener(new AmountTextWatcher(this, 0));
            ((CustomizedEditText) binding.pincodeInput).addTextChangedListener(new AmountTextWatcher(this, 1));
            // setFilters replaces any filters set earlier, for example in the layout, with AllCaps
            // alone, so typed letters are upper-cased before the text watcher added next sees
            // them.
            InputFilter[] filters = {new InputFilter.AllCaps()};
            ((CustomizedEditText) binding.capsInput).setFilters(filters);
            ((CustomizedEditText) binding.capsInput).addTextChangedListener(new AmountTextWatcher(this, 2));
            // A ConfirmationDialogFragment holding this fragment is shown through the child
            // fragment manager each time onViewCreated completes.
            new ConfirmationDialogFragment(this).show(getChildFragmentManager(), null);
            // Returning here skips the error path below, which is reached only by breaking out of
            // bindViews.
            return;
        }
        // missingId still holds the id of the lookup that failed, and getResourceName turns it
        // into the full package:type/entry name used in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Activity activity) {
        // On the first attach componentContext is null and the check passes. A later attach must
        // bring the same activity, since the stored wrapper still wraps the first one; then the
        // same guarded setup as in onAttach(Context) runs.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        initInjection();
    }
}
