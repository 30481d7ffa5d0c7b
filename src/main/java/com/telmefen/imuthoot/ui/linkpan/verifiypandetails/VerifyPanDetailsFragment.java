/*
 * Shows a fixed screen of PAN details and lets the user act on them. It runs as a Hilt fragment:
 * both onAttach overloads wrap the context and inject the formatter once. onViewCreated then
 * checks that every child view exists and builds the binding. It fills the summary from the shared
 * LinkPanViewModel and picks which input controls to reveal from the verified and saved flags.
 * Last, it wires listeners and observes the result of VerifyPanDetailsViewModel. The static
 * helpers showErrorMessage and openFeedbackScreen read the binding and the navigation controller,
 * so they only work once the view exists and the fragment is attached.
 */
package com.telmefen.imuthoot.ui.linkpan.verifiypandetails;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import lambdas.LambdaWrapper;
import lambdas.ViewModelFactoryProvider;

import observers.LiveDataObserver;

import androidx.lifecycle.ViewModelLazy;




import verifypan.FragmentCallback;
import verifypan.FragmentSupplier;
import entrypoints.LoanActivityBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import screenbinding.LoanPayLayoutBinding;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.ui.linkpan.LinkPanViewModel;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import di.ApplicationComponentHolder;

import toolbarbinding.ToolbarBinding;

import listeners.NavigationClickListener;

import androidx.navigation.fragment.NavHostFragment;

import providers.StoreOwnerProvider;

import androidx.viewbinding.ViewBindings;


import kotlin.LazyThreadSafetyMode;

import utils.ViewUtils;
import kotlin.LazyKt;
import repository.UserRepository;

import formatting.AmountFormatter;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class VerifyPanDetailsFragment extends Fragment implements GeneratedComponentManager<Object> {

    // Hilt component plumbing (injected instances & helpers)
    public final Object componentLock = new Object();
    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Built lazily by ensureComponentContext from the context the fragment was attached with, and
     * returned by getContext.
     */
    public ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix when the wrapper is built; if true, getContext skips its
     * null early return even after super.getContext() becomes null.
     */
    public boolean componentContextReady;
    /**
     * Shared by both onAttach overloads so the formatter is injected only once, even when both run
     * for the same attach.
     */
    public boolean injected = false;

    /**
     * Set in onAttach from the generated component; it stays null until the fragment is first
     * attached.
     */
    public AmountFormatter formatter;

    /**
     * Assigned only in onViewCreated; showErrorMessage and the view setup dereference it, so they
     * need a created view.
     */
    public LoanPayLayoutBinding binding;

    /**
     * Resolved on the first getValue call through the three suppliers, then cached for the life of
     * the fragment.
     */
    public final ViewModelLazy linkPanViewModelProvider =
            new ViewModelLazy(Reflection.getOrCreateKotlinClass(LinkPanViewModel.class),
                    new FragmentSupplier(this, 0),
                    new FragmentSupplier(this, 2),
                    new FragmentSupplier(this, 1));

    /**
     * Built in the constructor because its store owner comes from a separate lazy value that must
     * exist first.
     */
    public final ViewModelLazy verifyPanViewModelProvider;

    public VerifyPanDetailsFragment() {
        // Passing the layout id to the Fragment constructor makes the default onCreateView inflate
        // that layout.
        super(2131558695);

        KClass verifyViewModelClass =
                Reflection.getOrCreateKotlinClass(VerifyPanDetailsViewModel.class);
        FragmentSupplier storeProducer = new FragmentSupplier(this, 3);
        // NONE means the lazy takes no lock, so the first read of the owner must not race with
        // another thread.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        FragmentSupplier defaultProducer = storeProducer;
        // A single lazy owner is shared by the store provider and the factory provider, so both
        // resolve against the same owner.
        Lazy owner = LazyKt.lazy(
                mode,
                new LambdaWrapper(defaultProducer, 21)
        );
        verifyPanViewModelProvider = new ViewModelLazy(
                verifyViewModelClass,
                new StoreOwnerProvider(owner, 3),
                new ViewModelFactoryProvider(16, this, owner),
                new StoreOwnerProvider(owner, 4)
        );
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The label block below checks each view in turn. Each id is stored in missingId before
        // its lookup, so a break leaves missingId naming the first absent view. For example, if
        // the button exists but the next lookup returns null, missingId already holds that second
        // id.
        super.onViewCreated(view, savedInstanceState);

        // Look up every required child view; the first missing one is reported by its id
        int missingId = 2131362204;
        LoanPayLayoutBinding viewBinding = null;
        // Breaking out of this block skips the binding constructor, so viewBinding stays null and
        // the check after the block throws.
        lookup:
        {
            AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362204);
            if (button == null) break lookup;
            missingId = 2131362504;
            // Some views are only checked for presence and are not passed to the binding; the
            // screen still fails if any of them is missing.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362504) == null) break lookup;
            missingId = 2131362520;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362520) == null) break lookup;
            missingId = 2131362524;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362524) == null) break lookup;
            missingId = 2131362525;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362525) == null) break lookup;
            missingId = 2131362526;
            ConstraintLayout actionContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362526);
            if (actionContainer == null) break lookup;
            missingId = 2131362529;
            ConstraintLayout errorContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362529);
            if (errorContainer == null) break lookup;
            missingId = 2131362666;
            CustomizedEditText inputField = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362666);
            if (inputField == null) break lookup;
            missingId = 2131362780;
            if ((Guideline) ViewBindings.findChildViewById(view, 2131362780) == null) break lookup;
            missingId = 2131362787;
            if ((Guideline) ViewBindings.findChildViewById(view, 2131362787) == null) break lookup;
            missingId = 2131362979;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362979) == null) break lookup;
            missingId = 2131363026;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131363026) == null) break lookup;
            missingId = 2131363316;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363316) == null) break lookup;
            missingId = 2131363771;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363771);
            if (progressBar == null) break lookup;
            missingId = 2131363949;
            RelativeLayout inputLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363949);
            if (inputLayout == null) break lookup;
            missingId = 2131364368;
            View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
            if (toolbarView == null) break lookup;
            // The toolbar child is itself an included layout, so it is bound with ToolbarBinding
            // rather than cast to a single view.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            missingId = 2131364585;
            TypefacedTextView dobText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364585);
            if (dobText == null) break lookup;
            missingId = 2131364586;
            TypefacedTextView panStatusText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364586);
            if (panStatusText == null) break lookup;
            missingId = 2131364587;
            TypefacedTextView panNumberText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364587);
            if (panNumberText == null) break lookup;
            missingId = 2131364603;
            TypefacedTextView messageText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364603);
            if (messageText == null) break lookup;
            missingId = 2131364604;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364604) == null) break lookup;
            missingId = 2131364650;
            TypefacedTextView errorMessageText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364650);
            if (errorMessageText == null) break lookup;
            missingId = 2131364851;
            TypefacedTextView inputLabel = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364851);
            if (inputLabel == null) break lookup;
            missingId = 2131364855;
            TypefacedTextView feedbackText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364855);
            if (feedbackText == null) break lookup;
            missingId = 2131364922;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131364922) == null) break lookup;
            // This is reached only when every lookup above returned non-null.
            viewBinding = new LoanPayLayoutBinding((ConstraintLayout) view,
                    button, actionContainer, errorContainer, inputField, progressBar,
                    inputLayout, toolbarBinding, dobText, panStatusText, panNumberText, messageText,
                    errorMessageText, inputLabel, feedbackText);
        }
        if (viewBinding == null) {
            // The numeric id is turned into its resource name so the exception message names the
            // missing view.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        this.binding = viewBinding;
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        if (appCompatActivity != null) {
            // Installing the toolbar first means the getSupportActionBar call below returns the
            // action bar backed by this toolbar.
            appCompatActivity.setSupportActionBar(((ToolbarBinding) binding.toolbarLayout).toolbar);
        }
        ActionBar actionBar = null;
        if (getActivity() != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            actionBar = activity.getSupportActionBar();
        }
        if (actionBar != null) {
            ActionBar actionBar2 = actionBar;
            // The action bar gets an empty title, and the visible title is set on the toolbar's
            // own title view on the next line.
            ScreenHelpers.setupActionBar(actionBar2, true, "");
            ((ToolbarBinding) binding.toolbarLayout).title.setText(getString(2132018369));
            ((ToolbarBinding) binding.toolbarLayout).toolbar.setNavigationOnClickListener(
                    new NavigationClickListener(appCompatActivity, 13)
            );
        }

        // Bind PAN summary data
        if (getLinkPanViewModel().message.length() > 0 &&
                !Intrinsics.areEqual(getLinkPanViewModel().message, getString(2132017518))) {
            ((TypefacedTextView) binding.messageText).setText(
                    AmountFormatter.format(4, getLinkPanViewModel().message)
            );
        }
        ((TypefacedTextView) binding.panNumberText).setText(getLinkPanViewModel().panNumber);
        ((TypefacedTextView) binding.panStatusText).setText(getLinkPanViewModel().panStatus);

        // Three cases are handled: verified but not saved, saved but not verified, and neither.
        // When both flags are true, no inner branch runs, so the status keeps panStatus and no
        // input control is revealed.
        if (getLinkPanViewModel().isPanVerified || getLinkPanViewModel().isPanSaved) {
            // Verified-only case: the profile name replaces the status text, the date of birth is
            // cleared, and only the input layout is shown.
            if (getLinkPanViewModel().isPanVerified && !getLinkPanViewModel().isPanSaved) {
                ((TypefacedTextView) binding.panStatusText).setText(
                        UserRepository.getProfileName(getLinkPanViewModel().userRepository.getUserDetails())
                );
                ((TypefacedTextView) binding.dobText).setText("");
                // Only the wrapping layout is made visible here; the label and the field keep
                // whatever visibility the layout gives them.
                ViewUtils.setVisible((RelativeLayout) binding.inputLayout, true);
                ((TypefacedTextView) binding.feedbackText).setText(getString(2132018359));
            } else if (!getLinkPanViewModel().isPanVerified && getLinkPanViewModel().isPanSaved) {
                ((TypefacedTextView) binding.panStatusText).setText("");
                // Both the profile and its date of birth are null-checked before formatting;
                // otherwise the date of birth text is cleared.
                if (getLinkPanViewModel().userRepository.getUserDetails().getProfile()
                                != null &&
                                getLinkPanViewModel().userRepository.getUserDetails().getProfile()
                                        .getCustomer_dob() != null) {
                    ((TypefacedTextView) binding.dobText).setText(
                            AmountFormatter.format(
                                    4,
                                    getLinkPanViewModel().userRepository.getUserDetails().getProfile()
                                            .getCustomer_dob()
                            )
                    );
                } else {
                    ((TypefacedTextView) binding.dobText).setText("");
                }
                // Saved-only case: the label and the field are revealed, but the wrapping input
                // layout is not.
                ViewUtils.setVisible((TypefacedTextView) binding.inputLabel, true);
                ViewUtils.setVisible((CustomizedEditText) binding.inputField, true);
                ((TypefacedTextView) binding.feedbackText).setText(getString(2132018358));
            }
        } else {
            ((TypefacedTextView) binding.panStatusText).setText("");
            ((TypefacedTextView) binding.dobText).setText("");
            ((TypefacedTextView) binding.feedbackText).setText(getString(2132018357));
            // Neither case: the label, the field and the wrapping layout are all made visible.
            ViewUtils.setVisible((TypefacedTextView) binding.inputLabel, true);
            ViewUtils.setVisible((CustomizedEditText) binding.inputField, true);
            ViewUtils.setVisible((RelativeLayout) binding.inputLayout, true);
        }

        // Two separate callbacks, 3 here and 0 next, are attached to the same input field.
        ViewUtils.addListener((CustomizedEditText) binding.inputField, new FragmentCallback(this, 3));

        ViewUtils.addListener(
                (CustomizedEditText) binding.inputField,
                new FragmentCallback(this, 0)
        );

        // The action container and the button each get their own callback, 1 and 2.
        ViewUtils.setOnClick(
                (ConstraintLayout) binding.actionContainer,
                new FragmentCallback(this, 1)
        );

        ViewUtils.setOnClick(
                (AppCompatButton) binding.button,
                new FragmentCallback(this, 2)
        );

        // Observe verify result
        getVerifyPanViewModel().result.observe(
                getViewLifecycleOwner(),
                new LiveDataObserver(19, new FragmentCallback(this, 4))
        );
    }

    /**
     * The first call creates or fetches the shared view model, and later calls return the cached
     * instance.
     */
    public final LinkPanViewModel getLinkPanViewModel() {
        return (LinkPanViewModel) linkPanViewModelProvider.getValue();
    }

    /**
     * Also lazy, so the view model is first created when onViewCreated subscribes to its result.
     */
    public final VerifyPanDetailsViewModel getVerifyPanViewModel() {
        return (VerifyPanDetailsViewModel) verifyPanViewModelProvider.getValue();
    }

    /**
     * The wrapper is built only once. The fix flag is read from the super context at that moment
     * and is not refreshed later.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(
                    super.getContext(),
                    this
            );
            Context superContext = super.getContext();
            componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(superContext);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized check avoids taking the lock once the manager
        // exists, and the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null, so null is returned unless the fix flag was
        // set on an earlier attach.
        if (super.getContext() == null && !componentContextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so that view models obtained through this fragment
        // can be injected.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final void onAttach(Context context) {
        // The context wrapper must exist before injection, because generatedComponent is called
        // right after it.
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // The generated component is cast to the binding interface and then to the holder
            // before it is asked for the formatter.
            formatter = ScreenHelpers.provideFormatter(
                    (ApplicationComponentHolder) ((LoanActivityBinding) generatedComponent())
            );
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a component-aware context wrapper so that views inflated for
        // this fragment see the Hilt context.
        return superInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superInflater, this)
        );
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingContext = componentContext;
        // A second attach is accepted only to the same activity the existing wrapper was built
        // for; otherwise checkState throws with this message.
        Preconditions.checkState(
                existingContext == null ||
                        FragmentComponentManager.findActivity(existingContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        ensureComponentContext();
        if (!injected) {
            injected = true;
            formatter = ScreenHelpers.provideFormatter(
                    (ApplicationComponentHolder) ((LoanActivityBinding) generatedComponent())
            );
        }
    }

    /**
     * Builds a bundle with a title, the given description and a button label, then navigates to a
     * fixed destination. getString and findNavController both need the fragment to be attached
     * inside a navigation host.
     */
    public static final void openFeedbackScreen(VerifyPanDetailsFragment verifyPanDetailsFragment,
                                                String str) {
        Bundle bundle = new Bundle();
        bundle.putString("title", verifyPanDetailsFragment.getString(2132017724));
        bundle.putString("description", str);
        bundle.putString("button_text", verifyPanDetailsFragment.getString(2132017292));
        // Passing null options navigates with default options.
        NavHostFragment.findNavController(verifyPanDetailsFragment).navigate(2131362009, bundle, null);
    }

    public static final void showErrorMessage(VerifyPanDetailsFragment verifyPanDetailsFragment,
                                              String str) {
        ((TypefacedTextView) verifyPanDetailsFragment.binding.errorMessageText).setText(str);
        // The animation is loaded with the activity as context, which must be non-null at this
        // point.
        Animation loadAnimation = AnimationUtils.loadAnimation(verifyPanDetailsFragment.getActivity(), 2130771982);
        ConstraintLayout constraintLayout = (ConstraintLayout) verifyPanDetailsFragment.binding.cvErrorMessageContainer;
        // The animation is set before the container is made visible, so it plays when the
        // container appears.
        constraintLayout.setAnimation(loadAnimation);
        ViewUtils.setVisible((ConstraintLayout) verifyPanDetailsFragment.binding.cvErrorMessageContainer, true);
    }
}
