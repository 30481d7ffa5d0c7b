/*
 * Shows the details of one service request. The fragment manages its own Hilt component:
 * generatedComponent builds a FragmentComponentManager lazily, and both attach callbacks wrap the
 * host context and call inject, which runs once. onGetLayoutInflater clones the inflater onto a
 * component wrapper, so views inflated for this fragment see that context. onViewCreated checks
 * that every required child view exists, builds the binding, observes detailState on the view
 * lifecycle, and launches RequestDetailsCoroutine in the ViewModel scope for the id in the
 * service_request_id argument. The ServiceRequestViewModel comes from viewModelDelegate, which
 * creates it on first use.
 */
package com.telmefen.imuthoot.ui.trackservicerequest;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import actions.ClickAction;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;

import bindings.QuickLinksGridBinding;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;


import kotlinx.coroutines.BuildersKt;

import di.FragmentComponent;

import formatting.AmountFormatter;


import loading.Loader;

import observers.LiveDataObserver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import trackrequest.RequestDetailsCoroutine;
import trackrequest.StatusFragmentComponent;
import trackrequest.StatusViewModelProducer;

import utils.ViewUtils;

import androidx.lifecycle.ViewModelLazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SRStatusFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Wrapper around the base context that carries this fragment's component. It is created once,
     * on the first attach or getContext call, and then reused.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the Hilt flag when the wrapper is made. When true, getContext keeps returning the
     * existing wrapper even after the fragment has lost its base context.
     */
    public boolean disableGetContextFix;
    /**
     * volatile, so the unlocked null check in generatedComponent sees a fully built manager that
     * another thread published.
     */
    public volatile FragmentComponentManager componentManager;
    public Loader loader;
    /**
     * Built directly with new in inject rather than taken from the component.
     */
    public AmountFormatter statusHelper;
    public QuickLinksGridBinding binding;
    /**
     * Monitor for the double-checked creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first inject. Both onAttach overloads call inject, and this flag makes only the
     * first call do the work.
     */
    public boolean injected = false;
    /**
     * Creates the ServiceRequestViewModel on the first getValue and caches it. The producers
     * tagged 0, 2 and 1 fill ViewModelLazy's store, factory and extras slots, in that order.
     */
    public final ViewModelLazy viewModelDelegate;

    public SRStatusFragment() {
        // Fragment's default onCreateView inflates this layout id, and the root it returns is the
        // view passed to onViewCreated.
        super(2131558673);
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ServiceRequestViewModel.class), new StatusViewModelProducer(this, 0), new StatusViewModelProducer(this, 2), new StatusViewModelProducer(this, 1));
    }

    public final ServiceRequestViewModel getViewModel() {
        // Every call goes through the lazy delegate; only the first one resolves the ViewModel,
        // and later calls return the cached instance.
        return (ServiceRequestViewModel) this.viewModelDelegate.getValue();
    }

    public final void initializeComponentContext() {
        // Only the first call wraps. Later calls keep the same wrapper even if the base context
        // changes, which is what onAttach(Activity) checks against.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is evaluated against the same base context that was just wrapped.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The component is cast through StatusFragmentComponent to FragmentComponent; a
            // component of any other type fails with ClassCastException at this point.
            loader = ScreenHelpers.provideLoader((FragmentComponent) (StatusFragmentComponent) generatedComponent());
            // statusHelper is assigned together with loader, so both are present after the first
            // attach.
            statusHelper = new AmountFormatter();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the manager exists, the fast path skips the lock. The
        // second check inside the lock stops two threads that both saw null from building two
        // managers.
        if (componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager, which supplies the component object that inject casts.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no base context and the fix flag is off. In
        // every other case, callers get the component wrapper instead of the raw base context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory, so ViewModels created through it
        // can be given injected constructor arguments such as the repository.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // The wrapper is created first and injection follows. Both steps are idempotent, so
        // running this and onAttach(Activity) for the same attach does no repeated work.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning onto the component wrapper means layouts inflated through this inflater get the
        // fragment-scoped context instead of the plain activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Looks up the required views; the id of the first missing one is reported.
        int missingId = 2131362315;
        // missingId is set to each id just before that id is looked up, so leaving the nesting at
        // any level leaves it naming the absent view. For example, if the second ImageView lookup
        // returns null, missingId still holds that id and the throw below reports its resource
        // name.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362315) != null) {
            missingId = 2131362963;
            // Views tested only against null, like this one, have to exist in the layout but are
            // not kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362963) != null) {
                missingId = 2131362964;
                if ((ImageView) ViewBindings.findChildViewById(view, 2131362964) != null) {
                    missingId = 2131363080;
                    ImageView statusIcon1 = (ImageView) ViewBindings.findChildViewById(view, 2131363080);
                    if (statusIcon1 != null) {
                        missingId = 2131363081;
                        ImageView statusIcon2 = (ImageView) ViewBindings.findChildViewById(view, 2131363081);
                        if (statusIcon2 != null) {
                            missingId = 2131363082;
                            ImageView statusIcon3 = (ImageView) ViewBindings.findChildViewById(view, 2131363082);
                            if (statusIcon3 != null) {
                                missingId = 2131363164;
                                // The container and the two rows found next are kept for the
                                // binding along with the three icons.
                                LinearLayout statusContainer = (LinearLayout) ViewBindings.findChildViewById(view, 2131363164);
                                if (statusContainer != null) {
                                    missingId = 2131363299;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363299) != null) {
                                        missingId = 2131363425;
                                        LinearLayout statusRow1 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363425);
                                        if (statusRow1 != null) {
                                            missingId = 2131363426;
                                            LinearLayout statusRow2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363426);
                                            if (statusRow2 != null) {
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                missingId = 2131364406;
                                                // From here on, eleven TypefacedTextViews are kept
                                                // for the binding; three others in this chain are
                                                // only checked for presence.
                                                TypefacedTextView detailText1 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364406);
                                                if (detailText1 != null) {
                                                    missingId = 2131364478;
                                                    TypefacedTextView detailText2 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364478);
                                                    if (detailText2 != null) {
                                                        missingId = 2131364689;
                                                        TypefacedTextView detailText3 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364689);
                                                        if (detailText3 != null) {
                                                            missingId = 2131364760;
                                                            TypefacedTextView detailText4 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364760);
                                                            if (detailText4 != null) {
                                                                missingId = 2131364782;
                                                                TypefacedTextView detailText5 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364782);
                                                                if (detailText5 != null) {
                                                                    missingId = 2131364850;
                                                                    TypefacedTextView detailText6 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364850);
                                                                    if (detailText6 != null) {
                                                                        missingId = 2131365003;
                                                                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365003) != null) {
                                                                            missingId = 2131365004;
                                                                            TypefacedTextView detailText7 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365004);
                                                                            if (detailText7 != null) {
                                                                                missingId = 2131365065;
                                                                                TypefacedTextView detailText8 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365065);
                                                                                if (detailText8 != null) {
                                                                                    missingId = 2131365066;
                                                                                    if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365066) != null) {
                                                                                        missingId = 2131365067;
                                                                                        TypefacedTextView detailText9 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365067);
                                                                                        if (detailText9 != null) {
                                                                                            missingId = 2131365068;
                                                                                            TypefacedTextView detailText10 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365068);
                                                                                            if (detailText10 != null) {
                                                                                                missingId = 2131365069;
                                                                                                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365069) != null) {
                                                                                                    missingId = 2131365070;
                                                                                                    TypefacedTextView detailText11 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365070);
                                                                                                    if (detailText11 != null) {
                                                                                                        // Passes the seventeen kept views to
                                                                                                        // QuickLinksGridBinding in lookup order: three
                                                                                                        // icons, the container, two rows and eleven text
                                                                                                        // views. The binding exists only on this path, after
                                                                                                        // every check has passed.
                                                                                                        this.binding = new QuickLinksGridBinding(statusIcon1, statusIcon2, statusIcon3, statusContainer,
                                                                                                                statusRow1, statusRow2, detailText1, detailText2, detailText3,
                                                                                                                detailText4, detailText5, detailText6, detailText7, detailText8,
                                                                                                                detailText9, detailText10, detailText11);
                                                                                                        // getViewModel resolves the lazy delegate here, so
                                                                                                        // the ViewModel is created no later than the first
                                                                                                        // view creation.
                                                                                                        LiveData detailState = this.getViewModel().detailState;
                                                                                                        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                                                                                        // Observing with the view lifecycle owner removes
                                                                                                        // the observer when this view is destroyed. The
                                                                                                        // latest detailState value is delivered to
                                                                                                        // ClickAction once the view is started.
                                                                                                        detailState.observe(viewLifecycleOwner, new LiveDataObserver(new ClickAction(this, 27), 5));
                                                                                                        String srId = null;
                                                                                                        Bundle arguments = getArguments();
                                                                                                        // srId stays null both when there are no arguments
                                                                                                        // and when the bundle lacks the key.
                                                                                                        if (arguments != null)
                                                                                                            srId = arguments.getString("service_request_id");
                                                                                                        ServiceRequestViewModel model = this.getViewModel();
                                                                                                        // A missing service_request_id throws
                                                                                                        // NullPointerException here, before any coroutine is
                                                                                                        // started.
                                                                                                        Intrinsics.checkNotNull(srId);
                                                                                                        // The load runs in viewModelScope, so its lifetime
                                                                                                        // follows the ViewModel rather than this view, and
                                                                                                        // it is cancelled only when the ViewModel is
                                                                                                        // cleared.
                                                                                                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestDetailsCoroutine(model, srId, null));
                                                                                                        FragmentActivity activity = requireActivity();
                                                                                                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                                                                                        // Reports the detail screen with the repository
                                                                                                        // user's uuid; null and 12 are passed straight
                                                                                                        // through to trackScreen.
                                                                                                        ViewUtils.trackScreen(activity, "service_request_detail_screen", this.getViewModel().repository.user.getUuid(), null, 12);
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
        // Reached only when some lookup returned null; the exception message carries the resource
        // name of the id held in missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentContext;
        // A wrapper that already exists must belong to this same activity. Attaching the fragment
        // to a different activity while it still holds the old wrapper throws
        // IllegalStateException.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
