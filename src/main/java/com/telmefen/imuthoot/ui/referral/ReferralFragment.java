/*
 * Shows the user's referral code on the rewards screen and wires its buttons, with dependency
 * injection done by hand. The constructor prepares a lazy view model delegate. Either onAttach
 * overload wraps the host context, builds the fragment component once under a lock and injects the
 * loader. onViewCreated resolves every required view, builds RewardsBinding, sets up the toolbar,
 * fills in the code, attaches click handlers and LiveData observers, starts the view model's
 * referral coroutine and logs a screen event. getContext and onGetLayoutInflater hand out the
 * component-wrapped context, so callers and inflated views see the wrapper rather than the raw
 * host.
 */
package com.telmefen.imuthoot.ui.referral;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import functions.LazyAccessor;
import observers.LiveDataObserver;
import functions.ProviderWrapper;
import functions.ViewModelStoreSupplier;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;

import applyloan.FragmentEntryPoint;
import referralsupport.ReferralCallback;
import referralsupport.ReferralLaunchBlock;



import listeners.BackClickListener;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import bindings.RewardsBinding;
import bindings.ToolbarBinding;

import di.ApplicationComponentHolder;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;
import utils.ViewUtils;

import repository.UserRepository;

import loading.Loader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ReferralFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * This is set on the first injection in onAttach; requireLoader throws if it is read before
     * then.
     */
    public Loader loader;
    /**
     * This delegate creates or fetches ReferralViewModel only when its value is first read, not at
     * construction.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * The field is volatile so the double-checked locking in generatedComponent publishes a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * This wrapper is created once by ensureContextInitialized. onAttach(Activity) also compares
     * it to catch a reattach to a different activity.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Holds the FragmentGetContextFix flag. When it is true, getContext keeps returning the
     * wrapper even after the host context is gone.
     */
    public boolean contextAvailable;
    /**
     * Both onAttach overloads share this flag, so the loader is assigned only once whichever
     * overload runs first.
     */
    public boolean injected = false;
    /**
     * This is assigned only in onViewCreated after every required view has been found.
     */
    public RewardsBinding binding;

    public ReferralFragment() {
        // Passing the layout id lets Fragment inflate fragment_rewards itself, so onViewCreated
        // receives that layout's root.
        super(R.layout.fragment_rewards);
        ProviderWrapper viewModelFactoryProducer = new ProviderWrapper(this, 8);
        // The owner is computed lazily with LazyThreadSafetyMode.NONE, which has no
        // synchronization, so its first read must not race across threads.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderWrapper(viewModelFactoryProducer, 9));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ReferralViewModel.class);
        // The store accessor and the factory accessor both read the same lazy owner, so the view
        // model's store and factory come from one owner.
        LazyAccessor viewModelStoreAccessor = new LazyAccessor(ownerLazy, 15);
        LazyAccessor factoryAccessor = new LazyAccessor(ownerLazy, 16);

        ViewModelStoreSupplier extrasSupplier = new ViewModelStoreSupplier(7, this, ownerLazy);
        // ViewModelLazy defers creation to the first getValue call and then returns the same
        // instance on later calls.
        this.viewModelDelegate = new ViewModelLazy(viewModelClass, viewModelStoreAccessor, extrasSupplier, factoryAccessor);
    }

    /**
     * Returns the binding, or throws UninitializedPropertyAccessException naming "binding" before
     * onViewCreated has set it; the null return only satisfies the compiler, since the throw
     * helper never returns.
     */
    public final RewardsBinding requireBinding() {
        RewardsBinding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    /**
     * Works the same way as requireBinding: returns the injected loader, or throws naming "loader"
     * if onAttach has not injected it yet.
     */
    public final Loader requireLoader() {
        Loader loader = this.loader;
        if (loader != null) {
            return loader;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loader");
            return null;
        }
    }

    /**
     * The first call creates or fetches the model through the delegate, and later calls return the
     * cached instance.
     */
    public final ReferralViewModel requireViewModel() {
        return (ReferralViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * The wrapper is built on the first call only, from onAttach or getContext, and every later
     * call keeps the same wrapper.
     */
    public final void ensureContextInitialized() {
        if (this.componentContext == null) {
            Context superContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Uses double-checked locking: the unlocked null check skips the lock once the manager exists,
     * and the second check inside the lock stops two threads from each building one.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * Returns null only when there is no host context and the fix flag is false. For example,
     * after detach super.getContext() is null, but if contextAvailable is true the cached wrapper
     * is still returned.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        } else {
            this.ensureContextInitialized();
            return this.componentContext;
        }
    }

    /**
     * Wraps the default factory with Hilt's fragment factory, so view models can be built with
     * their injected constructor arguments and the default factory remains the fallback.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    /**
     * The context wrapper is set up before injection, because generatedComponent and the injected
     * values rely on it.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextInitialized();
        if (!this.injected) {
            this.injected = true;
            FragmentEntryPoint newArchModel = (FragmentEntryPoint) this.generatedComponent();
            // The loader comes from the fragment component, and the cast requires that component
            // to also be an ApplicationComponentHolder.
            this.loader = ScreenHelpers.provideLoader((ApplicationComponentHolder) newArchModel);
        }
    }

    /**
     * The inflater is cloned around the component wrapper, so views inflated by this fragment get
     * the wrapped context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Every required view is looked up in turn; the first missing one is reported by its id
        int bindingId = 2131362161;
        // bindingId is always set to the id about to be checked, so a null at any depth drops out
        // of the nest with that id still set and reaches the exception at the end.
        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131362161) != null) {
            bindingId = 2131362218;
            AppCompatButton appCompatButton1 = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362218);
            if (appCompatButton1 != null) {
                bindingId = 2131362219;
                AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362219);
                if (appCompatButton2 != null) {
                    bindingId = 2131362315;
                    // Views tested only for null, like this layout, must be present in the layout
                    // but are not kept in RewardsBinding.
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362315) != null) {
                        bindingId = 2131362320;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362320) != null) {
                            bindingId = 2131362386;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362386) != null) {
                                bindingId = 2131362502;
                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362502) != null) {
                                    bindingId = 2131362642;
                                    CustomizedEditText editText = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362642);
                                    if (editText != null) {
                                        bindingId = 2131362646;
                                        CustomizedEditText customizedEditText2 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362646);
                                        if (customizedEditText2 != null) {
                                            bindingId = 2131362647;
                                            CustomizedEditText editView = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362647);
                                            if (editView != null) {
                                                bindingId = 2131362661;
                                                CustomizedEditText customizedEditText3 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362661);
                                                if (customizedEditText3 != null) {
                                                    bindingId = 2131362662;
                                                    CustomizedEditText customizedEditText4 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362662);
                                                    if (customizedEditText4 != null) {
                                                        bindingId = 2131362868;
                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362868);
                                                        if (imageView != null) {
                                                            bindingId = 2131363876;
                                                            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131363876) != null) {
                                                                bindingId = 2131363877;
                                                                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131363877) != null) {
                                                                    // The root view itself is cast here, so a layout
                                                                    // whose root is not a ConstraintLayout throws
                                                                    // ClassCastException.
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                    bindingId = 2131364368;
                                                                    View toolbar = ViewBindings.findChildViewById(view, 2131364368);
                                                                    if (toolbar != null) {
                                                                        // The included toolbar is wrapped in its own
                                                                        // binding, and its title, back button and widget are
                                                                        // reached through it below.
                                                                        ToolbarBinding viewBinding = ToolbarBinding.bind(toolbar);
                                                                        bindingId = 2131364454;
                                                                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364454) != null) {
                                                                            bindingId = 2131364481;
                                                                            TypefacedTextView digit2 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364481);
                                                                            if (digit2 != null) {
                                                                                bindingId = 2131364483;
                                                                                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364483) != null) {
                                                                                    bindingId = 2131364484;
                                                                                    TypefacedTextView digit3 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364484);
                                                                                    if (digit3 != null) {
                                                                                        bindingId = 2131364528;
                                                                                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364528) != null) {
                                                                                            bindingId = 2131364529;
                                                                                            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364529) != null) {
                                                                                                bindingId = 2131364572;
                                                                                                TypefacedTextView digit1 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364572);
                                                                                                if (digit1 != null) {
                                                                                                    bindingId = 2131364669;
                                                                                                    if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364669) != null) {
                                                                                                        bindingId = 2131364670;
                                                                                                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364670) != null) {
                                                                                                            bindingId = 2131364835;
                                                                                                            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364835) != null) {
                                                                                                                bindingId = 2131364836;
                                                                                                                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364836) != null) {
                                                                                                                    bindingId = 2131364988;
                                                                                                                    if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364988) != null) {
                                                                                                                        // The binding is built only after every lookup has
                                                                                                                        // passed. Its constructor takes views by position,
                                                                                                                        // so swapping two views of the same type, such as
                                                                                                                        // the five edit texts, would still compile but bind
                                                                                                                        // the wrong fields.
                                                                                                                        this.binding = new RewardsBinding(appCompatButton1, appCompatButton2, editText, customizedEditText2, editView, customizedEditText3, customizedEditText4, imageView, constraintLayout, viewBinding, digit2, digit3, digit1);
                                                                                                                        // getActivity can be null when the fragment is not
                                                                                                                        // attached, so each use of it below is null-checked.
                                                                                                                        AppCompatActivity appCompatActivity = (AppCompatActivity) this.getActivity();
                                                                                                                        if (appCompatActivity != null) {
                                                                                                                            // Making the toolbar the support action bar is what
                                                                                                                            // lets getSupportActionBar return it just below.
                                                                                                                            appCompatActivity.setSupportActionBar(((ToolbarBinding) this.requireBinding().toolbar).toolbarWidget);
                                                                                                                        }

                                                                                                                        ActionBar actionBar;
                                                                                                                        if (appCompatActivity != null) {
                                                                                                                            actionBar = appCompatActivity.getSupportActionBar();
                                                                                                                        } else {
                                                                                                                            actionBar = null;
                                                                                                                        }

                                                                                                                        // The action bar title is cleared and the section
                                                                                                                        // title is shown in the toolbar's own text view
                                                                                                                        // instead; the back button is shown and wired only
                                                                                                                        // when an action bar exists.
                                                                                                                        if (actionBar != null) {
                                                                                                                            actionBar.setTitle("");
                                                                                                                            ((ToolbarBinding) this.requireBinding().toolbar).titleView.setText(this.getString(R.string.section_rewards));
                                                                                                                            ViewUtils.setVisible(((ToolbarBinding) this.requireBinding().toolbar).backButton, true);
                                                                                                                            ViewUtils.setOnClickListener(((ToolbarBinding) this.requireBinding().toolbar).backButton, new BackClickListener(appCompatActivity, 1));
                                                                                                                        }


                                                                                                                        RewardsBinding binding = this.requireBinding();
                                                                                                                        // The code is read from the repository's current
                                                                                                                        // user through the view model and trimmed, so a
                                                                                                                        // stored " AB12 " is shown as "AB12".
                                                                                                                        String codeText = StringsKt.trim(UserRepository.referralCode(this.requireViewModel().userRepository.user)).toString();
                                                                                                                        binding.codeText.setText(codeText);

                                                                                                                        // The three click targets each get a
                                                                                                                        // ReferralCallback bound to this fragment, differing
                                                                                                                        // only by the integer argument.
                                                                                                                        ViewUtils.setOnClickListener(this.requireBinding().imageView, new ReferralCallback(this, 1));
                                                                                                                        ViewUtils.setOnClickListener(this.requireBinding().secondaryButton, new ReferralCallback(this, 2));
                                                                                                                        ViewUtils.setOnClickListener(this.requireBinding().primaryButton, new ReferralCallback(this, 3));

                                                                                                                        // Both observers are tied to the view lifecycle, so
                                                                                                                        // LiveData removes them when the view is destroyed
                                                                                                                        // and a recreated view does not stack duplicate
                                                                                                                        // observers.
                                                                                                                        this.requireViewModel().referralState.observe(this.getViewLifecycleOwner(), new LiveDataObserver(13, new ReferralCallback(this, 4)));
                                                                                                                        this.requireViewModel().shareEvent.observe(this.getViewLifecycleOwner(), new LiveDataObserver(13, new ReferralCallback(this, 0)));

                                                                                                                        ReferralViewModel viewModel = this.requireViewModel();

                                                                                                                        // The block runs in the view model scope, so it is
                                                                                                                        // cancelled when the view model is cleared, not when
                                                                                                                        // this fragment's view is destroyed.
                                                                                                                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReferralLaunchBlock(viewModel, null));


                                                                                                                        FragmentActivity activity = this.requireActivity();
                                                                                                                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                                                                                                        // The screen event is logged under the current
                                                                                                                        // user's UUID once the screen has been set up.
                                                                                                                        ViewUtils.logEvent(activity, "share_referral_screen", this.requireViewModel().userRepository.user.getUuid(), null, 12);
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

        // Only reached when a lookup failed; getResourceName turns the remembered id into a
        // readable name for the exception message.
        String missingId = view.getResources().getResourceName(bindingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Before wrapping, this rejects a reattach to a different activity. On the first attach the
     * wrapper is still null, so the check passes. Injection here shares the injected flag with
     * onAttach(Context), so the loader is assigned only once.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        boolean sameContext;
        if (wrapper != null) {
            sameContext = FragmentComponentManager.findActivity(wrapper) == activity;
        } else {
            sameContext = true;
        }

        Preconditions.checkArgument(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextInitialized();
        if (!this.injected) {
            this.injected = true;
            FragmentEntryPoint newArchModel = (FragmentEntryPoint) this.generatedComponent();
            this.loader = ScreenHelpers.provideLoader((ApplicationComponentHolder) newArchModel);
        }
    }
}
