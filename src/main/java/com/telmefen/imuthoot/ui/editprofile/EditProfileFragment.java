/*
 * Shows an edit-profile screen as a Hilt fragment. The constructor sets up a lazily created
 * EditProfileViewModel, and attach builds the wrapped component context and runs the entry-point
 * step once. onViewCreated binds the views, configures the toolbar, fills six spinners and their
 * code lists, and subscribes to a status LiveData. The fragment context, the layout inflater and
 * the view-model factory are each wrapped by Hilt's FragmentComponentManager or
 * DefaultViewModelFactories. EditProfileViewModel.hasMuthootId, which reads the user in the shared
 * UserRepository, decides which fields are prefilled, which layout is hidden and which status is
 * observed.
 */
package com.telmefen.imuthoot.ui.editprofile;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import A8.SpinnerItemListener;

import listeners.BackClickListener;

import androidx.lifecycle.ViewModelLazy;

import L5.RadioCheckedListener;



import U8.FragmentCallback;
import applyloan.FragmentEntryPoint;
import observers.LiveDataObserver;
import U8.ViewModelSupplier;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.Profile;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;

import e8.EditProfileBinding;
import e8.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import androidx.navigation.Navigation;
import utils.ViewUtils;

import java.util.ArrayList;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;

/**
 * Implements GeneratedComponentManager so Hilt can reach this fragment's component through
 * generatedComponent().
 */
public final class EditProfileFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Hilt wrapper around the host context; it is built once by initializeComponentContext and
     * then returned by getContext.
     */
    public ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix together with componentContext; when false, getContext
     * returns null while the fragment has no host context.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * Set in onViewCreated only after every required view is found; null before that.
     */
    public EditProfileBinding binding;
    /**
     * Despite its name it holds the NavController of the activity's nav host, looked up in
     * onViewCreated.
     */
    public NavController progressHelper;
    /**
     * Dedicated lock object used only to create componentManager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads so the entry-point step runs at most once per instance.
     */
    public boolean injected = false;
    /**
     * Nothing is created here; the view model is built on the first getValue, which needs the
     * fragment to be attached.
     */
    public final ViewModelLazy viewModel;

    public EditProfileFragment() {
        // The int is the content layout id that Fragment inflates for this fragment's view.
        super(2131558591);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(EditProfileViewModel.class);
        ViewModelSupplier storeSupplier = new ViewModelSupplier(this, 0);
        ViewModelSupplier extrasSupplier = new ViewModelSupplier(this, 1);
        ViewModelSupplier factorySupplier = new ViewModelSupplier(this, 2);
        // Argument order follows ViewModelLazy's constructor (class, store producer, factory
        // producer, extras producer), so the supplier built with 2 goes third and the one built
        // with 1 goes last.
        viewModel = new ViewModelLazy(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
    }

    public final EditProfileViewModel getViewModel() {
        // The first call creates the view model through the factory from
        // getDefaultViewModelProviderFactory; later calls return that same instance.
        return (EditProfileViewModel) viewModel.getValue();
    }

    public final void initializeComponentContext() {
        // Guarded so the wrapper is built only once; a later attach reuses it, and
        // onAttach(Activity) checks it against the new activity.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Both reads use super.getContext because this class's getContext calls back into this
            // method and would recurse while componentContext is still null.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking. componentManager is volatile, so a thread that skips the lock still
     * sees a fully built instance. At most one FragmentComponentManager is ever created for this fragment.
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
        // When there is no host context and the fix is enabled, null is returned instead of the
        // wrapper; with the fix disabled, the wrapper is returned even then.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so that getViewModel can build
        // EditProfileViewModel, which takes constructor arguments.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // For an activity host, super.onAttach(Context) also calls onAttach(Activity), so the
        // injected flag below stops the entry-point step from running twice.
        super.onAttach(context);
        initializeComponentContext();
        // The cast throws ClassCastException if the component is not a FragmentEntryPoint;
        // getClass only forces the cast, and no field is assigned.
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }

    /**
     * Each call clones the base inflater with a new ContextWrapper for this fragment. This is separate from
     * componentContext.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated with the returned inflater get the Hilt wrapper as their context rather
        // than the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Look up every required view; the first missing one is reported by its resource name.
        int id;
        // The 'bound' block is left once the binding is built; the 'missing' block is left as soon
        // as a lookup returns null, which falls through to the throw below.
        bound:
        {
            missing:
            {
                // Each lookup first stores its id in id, so after break missing that variable
                // still holds the id of the view that was not found.
                id = 2131362213;
                AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                if (submitButton == null) break missing;
                id = 2131362637;
                CustomizedEditText firstEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, id);
                if (firstEditText == null) break missing;
                id = 2131362659;
                CustomizedEditText secondEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, id);
                if (secondEditText == null) break missing;
                id = 2131362671;
                CustomizedEditText thirdEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, id);
                if (thirdEditText == null) break missing;
                id = 2131362672;
                CustomizedEditText fourthEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, id);
                if (fourthEditText == null) break missing;
                id = 2131362690;
                CustomizedEditText fifthEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, id);
                if (fifthEditText == null) break missing;
                id = 2131363170;
                // Some containers only have to exist: they are checked here and then dropped
                // rather than kept in the binding.
                if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break missing;
                id = 2131363242;
                if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break missing;
                id = 2131363251;
                LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (firstLayout == null) break missing;
                id = 2131363371;
                if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break missing;
                id = 2131363372;
                LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (secondLayout == null) break missing;
                id = 2131363402;
                if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break missing;
                id = 2131363414;
                LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (thirdLayout == null) break missing;
                id = 2131363415;
                if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break missing;
                id = 2131363416;
                LinearLayout fourthLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (fourthLayout == null) break missing;
                id = 2131363421;
                LinearLayout fifthLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (fifthLayout == null) break missing;
                id = 2131363459;
                if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break missing;
                id = 2131363771;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar == null) break missing;
                id = 2131363792;
                if ((RadioGroup) ViewBindings.findChildViewById(view, id) == null) break missing;
                id = 2131363793;
                RadioButton firstRadioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
                if (firstRadioButton == null) break missing;
                id = 2131363795;
                RadioButton secondRadioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
                if (secondRadioButton == null) break missing;
                // The root is taken from view itself with an unchecked cast, so a root that is not
                // a RelativeLayout throws ClassCastException here.
                RelativeLayout rootLayout = (RelativeLayout) view;
                id = 2131364195;
                Spinner firstSpinner = (Spinner) ViewBindings.findChildViewById(view, id);
                if (firstSpinner == null) break missing;
                id = 2131364211;
                Spinner secondSpinner = (Spinner) ViewBindings.findChildViewById(view, id);
                if (secondSpinner == null) break missing;
                id = 2131364221;
                Spinner thirdSpinner = (Spinner) ViewBindings.findChildViewById(view, id);
                if (thirdSpinner == null) break missing;
                id = 2131364227;
                Spinner fourthSpinner = (Spinner) ViewBindings.findChildViewById(view, id);
                if (fourthSpinner == null) break missing;
                id = 2131364230;
                Spinner fifthSpinner = (Spinner) ViewBindings.findChildViewById(view, id);
                if (fifthSpinner == null) break missing;
                id = 2131364244;
                Spinner sixthSpinner = (Spinner) ViewBindings.findChildViewById(view, id);
                if (sixthSpinner == null) break missing;
                id = 2131364368;
                View toolbarView = ViewBindings.findChildViewById(view, id);
                if (toolbarView == null) break missing;
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                // The arguments are positional and must follow EditProfileBinding's constructor
                // order; swapping two views of the same type would still compile.
                binding = new EditProfileBinding(submitButton, firstEditText, secondEditText, thirdEditText,
                        fourthEditText, fifthEditText, firstLayout, secondLayout, thirdLayout, fourthLayout,
                        fifthLayout, progressBar, firstRadioButton, secondRadioButton, rootLayout, firstSpinner,
                        secondSpinner, thirdSpinner, fourthSpinner, fifthSpinner, sixthSpinner, toolbarBinding);
                break bound;
            }
            // Reached only through break missing; getResourceName turns the last id tried into its
            // package:type/name form for the message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        FragmentActivity activity = requireActivity();
        // findNavController throws IllegalArgumentException if the activity has no view with that
        // id or no NavController is set on it.
        progressHelper = Navigation.findNavController(activity, R.id.navHostFragmentInMainActivity);

        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        if(appCompatActivity != null) {
            // This must run before getSupportActionBar below, which would otherwise return
            // whatever action bar the activity had before.
            appCompatActivity.setSupportActionBar(binding.toolbarBinding.toolbar);
        }
        ActionBar supportActionBar = appCompatActivity != null ? appCompatActivity.getSupportActionBar() : null;
        if (supportActionBar != null) {
            // The action bar title is blanked so that only the toolbar's titleText shows the
            // screen title.
            supportActionBar.setTitle("");
            binding.toolbarBinding.titleText.setText(getString(R.string.title_edit_profile));
            ViewUtils.setVisible(binding.toolbarBinding.backImage, true);
            ViewUtils.setClickListener(binding.toolbarBinding.backImage, new BackClickListener(appCompatActivity, 4));
        }
        // The same check picks the observed status at the end. Without the id, email and mobile
        // are prefilled and contactGroupLayout is hidden. With it, idGroupLayout is hidden
        // instead.
        if (!getViewModel().hasMuthootId()) {
            Profile profile = getViewModel().userRepository.user.getProfile();
            // A null profile passes null to setText, which an EditText shows as empty text.
            binding.emailField.setText(profile != null ? profile.getEmail() : null);
            Profile mobileProfile = getViewModel().userRepository.user.getProfile();
            binding.mobileField.setText(mobileProfile != null ? mobileProfile.getMobile2() : null);
            // Puts the cursor after the prefilled email; an empty email gives position 0.
            binding.emailField.setSelection(binding.emailField.getText().toString().length());
            ViewUtils.setVisible(binding.contactGroupLayout, false);
        } else {
            ViewUtils.setVisible(binding.idGroupLayout, false);
        }
        binding.radioButton1.setOnCheckedChangeListener(new RadioCheckedListener(this, 1));

        // Each spinner shows its labels; the matching codes are stored in the view model.
        FragmentActivity incomeActivity = getActivity();
        // For every spinner below, label index i matches code index i, and index 0 is the "Select
        // ..." prompt with code "0". For example, choosing "3 to 5 Lacs" at position 4 maps to
        // income.get(4), which is "4".
        ArrayAdapter incomeAdapter;
        if (incomeActivity != null) {
            EditProfileViewModel model = getViewModel();
            ArrayList<String> labels = new ArrayList<>();
            labels.add("Select Annual Income");
            labels.add("Below 50,000");
            labels.add("50,000 to 1.5 Lacs");
            labels.add("1.5 Lacs to 3 Lacs");
            labels.add("3 to 5 Lacs");
            labels.add("Above 5 Lacs");
            ArrayList<String> income = model.income;
            // Clearing first keeps one code per label when the view is recreated but the view
            // model survives; without it, a second onViewCreated would leave income with 12
            // entries.
            income.clear();
            income.add("0");
            income.add("1");
            income.add("2");
            income.add("3");
            income.add("4");
            income.add("5");
            incomeAdapter = ViewUtils.createSpinnerAdapter(incomeActivity, labels);
        } else {
            // Without an activity, the spinner gets a null adapter and its code list is not
            // refilled.
            incomeAdapter = null;
        }
        binding.incomeSpinner.setAdapter(incomeAdapter);

        FragmentActivity vehicleActivity = getActivity();
        ArrayAdapter vehicleAdapter;
        if (vehicleActivity != null) {
            EditProfileViewModel model = getViewModel();
            ArrayList<String> labels = new ArrayList<>();
            labels.add("Select Vehicle Owned");
            labels.add("Four Wheeler");
            labels.add("Two Wheeler");
            labels.add("Both");
            labels.add("No");
            ArrayList<String> vehicle = model.vehicle;
            // Five labels map to codes "0" to "4".
            vehicle.clear();
            vehicle.add("0");
            vehicle.add("1");
            vehicle.add("2");
            vehicle.add("3");
            vehicle.add("4");
            vehicleAdapter = ViewUtils.createSpinnerAdapter(vehicleActivity, labels);
        } else {
            vehicleAdapter = null;
        }
        binding.vehicleSpinner.setAdapter(vehicleAdapter);

        FragmentActivity residenceActivity = getActivity();
        ArrayAdapter residenceAdapter;
        if (residenceActivity != null) {
            EditProfileViewModel model = getViewModel();
            ArrayList<String> labels = new ArrayList<>();
            labels.add("Select Residence Type");
            labels.add("Owned by Self/Spouse");
            labels.add("Owned by Parent/Sibling");
            labels.add("Rented - with family");
            labels.add("Rented - with friends");
            labels.add("Rented - Staying Alone");
            labels.add("Paying Guest");
            labels.add("Hostel");
            labels.add("Company Provided");
            ArrayList<String> residence = model.residence;
            // Nine labels map to codes "0" to "8"; both counts must change together when an option
            // is added.
            residence.clear();
            residence.add("0");
            residence.add("1");
            residence.add("2");
            residence.add("3");
            residence.add("4");
            residence.add("5");
            residence.add("6");
            residence.add("7");
            residence.add("8");
            residenceAdapter = ViewUtils.createSpinnerAdapter(residenceActivity, labels);
        } else {
            residenceAdapter = null;
        }
        binding.residenceSpinner.setAdapter(residenceAdapter);

        FragmentActivity employmentActivity = getActivity();
        ArrayAdapter employmentAdapter;
        if (employmentActivity != null) {
            EditProfileViewModel model = getViewModel();
            ArrayList<String> labels = new ArrayList<>();
            labels.add("Select Employment Type");
            labels.add("Salaried");
            labels.add("Self Employed -  Business");
            labels.add("Self Employed - Professional");
            labels.add("Retired");
            labels.add("Home Maker");
            labels.add("Student");
            labels.add("Doctor");
            ArrayList<String> employment = model.employment;
            // Eight labels map to codes "0" to "7".
            employment.clear();
            employment.add("0");
            employment.add("1");
            employment.add("2");
            employment.add("3");
            employment.add("4");
            employment.add("5");
            employment.add("6");
            employment.add("7");
            employmentAdapter = ViewUtils.createSpinnerAdapter(employmentActivity, labels);
        } else {
            employmentAdapter = null;
        }
        binding.employmentSpinner.setAdapter(employmentAdapter);

        FragmentActivity sectorActivity = getActivity();
        ArrayAdapter sectorAdapter;
        if (sectorActivity != null) {
            EditProfileViewModel model = getViewModel();
            ArrayList<String> labels = new ArrayList<>();
            labels.add("Select Sector");
            labels.add("Government Sector");
            labels.add("Private Sector");
            ArrayList<String> sector = model.sector;
            // Three labels map to codes "0" to "2".
            sector.clear();
            sector.add("0");
            sector.add("1");
            sector.add("2");
            sectorAdapter = ViewUtils.createSpinnerAdapter(sectorActivity, labels);
        } else {
            sectorAdapter = null;
        }
        binding.sectorSpinner.setAdapter(sectorAdapter);

        FragmentActivity professionActivity = getActivity();
        ArrayAdapter professionAdapter;
        if (professionActivity != null) {
            EditProfileViewModel model = getViewModel();
            ArrayList<String> labels = new ArrayList<>();
            labels.add("Select Profession");
            labels.add("Architect");
            labels.add("Chartered Accountant");
            labels.add("Doctor");
            labels.add("Company Secretary");
            labels.add("Others");
            ArrayList<String> profession = model.profession;
            // Six labels map to codes "0" to "5".
            profession.clear();
            profession.add("0");
            profession.add("1");
            profession.add("2");
            profession.add("3");
            profession.add("4");
            profession.add("5");
            professionAdapter = ViewUtils.createSpinnerAdapter(professionActivity, labels);
        } else {
            professionAdapter = null;
        }
        binding.professionSpinner.setAdapter(professionAdapter);

        // The employment spinner is the only spinner given a selection listener.
        binding.employmentSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 4));
        // The submit click and the two status callbacks below all use FragmentCallback, told apart
        // by the int passed with this fragment.
        ViewUtils.setClickListener(binding.submitButton, new FragmentCallback(this, 2));
        if (!getViewModel().hasMuthootId()) {
            // Observed with the view lifecycle owner, so the observer is removed when the view is
            // destroyed and a recreated view adds a fresh one. Only one of saveStatus and
            // updateStatus is observed, matching the earlier hasMuthootId branch.
            getViewModel().saveStatus.observe(getViewLifecycleOwner(), new LiveDataObserver(0, new FragmentCallback(this, 0)));
        } else {
            getViewModel().updateStatus.observe(getViewLifecycleOwner(), new LiveDataObserver(0, new FragmentCallback(this, 1)));
        }
    }

    /**
     * On a repeat attach, any existing componentContext must map, via FragmentComponentManager.c, to this same
     * activity. The message states that retained fragments are not supported.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // A first attach (null wrapper) passes; a re-attach passes only for the same activity, and
        // a different activity makes checkState throw IllegalStateException.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check, so an existing wrapper is validated before it is reused.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }

}
