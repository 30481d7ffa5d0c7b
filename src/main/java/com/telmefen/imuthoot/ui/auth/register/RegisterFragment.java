/*
 * Shows the registration form. onViewCreated looks up each required child view of the layout in a
 * fixed order and throws, naming the first one that is absent; otherwise it builds a
 * WithdrawalProcessingBinding from them. It then fills in and locks the referral field from a
 * stored referral code and attaches RegisterCallback variants 0 to 4 to the button, layout, action
 * text and two toggles. It also observes the view model's passwordResetResult with variant 5 and
 * focuses the first input. The AuthViewModel is resolved lazily and reaches stored preferences
 * through its user repository, while attaching wraps the base context for Hilt and builds the
 * component once per instance.
 */
package com.telmefen.imuthoot.ui.auth.register;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import observers.LiveDataObserver;

import androidx.lifecycle.ViewModelLazy;

import registration.RegisterCallback;
import registration.RegisterComponent;
import customerlistsupport.FragmentProducer;



import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telmefen.imuthoot.ui.auth.AuthViewModel;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import bindings.WithdrawalProcessingBinding;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RegisterFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created once on first attach from the base context; onAttach(Activity) checks it against the
     * activity that is now attaching.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper after the base context has gone.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * Assigned only when every required view is found; every later reader throws
     * UninitializedPropertyAccessException if it is still unset.
     */
    public WithdrawalProcessingBinding binding;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the component build so it happens only once, because both onAttach overloads attempt
     * it.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModelLazy;
    /**
     * Starts as an empty string rather than null.
     */
    public String enteredText;

    public RegisterFragment() {
        super(2131558665);
        // The view model is created on the first getViewModel call, with FragmentProducer variants
        // 0, 2 and 1 supplying the store, the factory and the creation extras respectively.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AuthViewModel.class), new FragmentProducer(this, 0), new FragmentProducer(this, 2), new FragmentProducer(this, 1));
        this.enteredText = "";
    }

    public final AuthViewModel getViewModel() {
        // ViewModelLazy caches the instance, so only the first call resolves it.
        return (AuthViewModel) viewModelLazy.getValue();
    }

    public final void initializeComponentContext() {
        // Reads the base context, so it needs the fragment attached; later calls see the wrapper
        // already set and do nothing.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read plus the second check under the lock keep concurrent callers from
        // creating two managers.
        if (componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, the base context is null and this returns null unless the fix flag is
        // disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory so that the default view model provider can create Hilt
        // view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before the component is built, so context setup comes first.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Builds the component; this fragment has no members to inject.
            ((RegisterComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflating through the cloned inflater gives this fragment's views the component context
        // wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each lookup records its id so a missing view can be reported below.
        int missingId = 2131362217;
        // The first lookup; when the button is absent, missingId still holds its id and control
        // falls through to the throw at the end.
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362217);
        if (button != null) {
            // Each id is stored just before its lookup. If, for example, the first check box is
            // missing, missingId is 2131362271 when control reaches the throw, and the message
            // names that view.
            missingId = 2131362271;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, 2131362271);
            if (checkBox != null) {
                missingId = 2131362272;
                // This second check box must exist but is checked only for presence and is not
                // passed to the binding.
                if ((CheckBox) ViewBindings.findChildViewById(view, 2131362272) != null) {
                    missingId = 2131362628;
                    // Eight CustomizedEditText fields follow, each required; the first that is
                    // missing stops the chain.
                    CustomizedEditText editText1 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362628);
                    if (editText1 != null) {
                        missingId = 2131362636;
                        CustomizedEditText editText2 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362636);
                        if (editText2 != null) {
                            missingId = 2131362645;
                            CustomizedEditText editText3 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362645);
                            if (editText3 != null) {
                                missingId = 2131362656;
                                CustomizedEditText editText4 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362656);
                                if (editText4 != null) {
                                    missingId = 2131362660;
                                    CustomizedEditText editText5 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362660);
                                    if (editText5 != null) {
                                        missingId = 2131362681;
                                        CustomizedEditText editText6 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362681);
                                        if (editText6 != null) {
                                            missingId = 2131362686;
                                            CustomizedEditText editText7 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362686);
                                            if (editText7 != null) {
                                                missingId = 2131362699;
                                                CustomizedEditText editText8 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362699);
                                                if (editText8 != null) {
                                                    missingId = 2131362849;
                                                    // Two image views are required next, then the linear
                                                    // layout and the progress bar.
                                                    ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(view, 2131362849);
                                                    if (imageView1 != null) {
                                                        missingId = 2131362852;
                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362852);
                                                        if (imageView2 != null) {
                                                            missingId = 2131363313;
                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                    2131363313);
                                                            if (linearLayout != null) {
                                                                missingId = 2131363772;
                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363772);
                                                                if (progressBar != null) {
                                                                    // The root itself is cast, so a layout whose root is
                                                                    // not a ConstraintLayout fails with
                                                                    // ClassCastException rather than the missing-view
                                                                    // message.
                                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                    missingId = 2131364314;
                                                                    // This text view must exist but is checked only for
                                                                    // presence.
                                                                    if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364314)
                                                                            != null) {
                                                                        missingId = 2131365093;
                                                                        TypefacedTextView textView = (TypefacedTextView) ViewBindings.findChildViewById(view,
                                                                                2131365093);
                                                                        if (textView != null) {
                                                                            // Reached only when all seventeen lookups succeed.
                                                                            // The binding receives fifteen of those views plus
                                                                            // the root, in the order its constructor expects.
                                                                            this.binding = new WithdrawalProcessingBinding(button, checkBox,
                                                                                    editText1, editText2, editText3, editText4,
                                                                                    editText5, editText6, editText7, editText8,
                                                                                    imageView1, imageView2, linearLayout,
                                                                                    progressBar, rootLayout, textView);
                                                                            // Read from the preferences held by the repository's
                                                                            // data source under "key_referral_code", with the
                                                                            // empty string as the default when nothing is
                                                                            // stored.
                                                                            String referral = String.valueOf(getViewModel().userRepository.dataSource.preferences
                                                                                    .getString("key_referral_code", ""));
                                                                            // The referral field is filled in only for a
                                                                            // non-empty code that does not contain "utm_source",
                                                                            // matched case-sensitively. A code such as "AB12" is
                                                                            // shown and locked, while an empty value or
                                                                            // "utm_source=x" leaves the field blank and
                                                                            // editable.
                                                                            if (referral.length() != 0
                                                                                    && !StringsKt.contains(referral, "utm_source", false)) {
                                                                                WithdrawalProcessingBinding processingBinding = this.binding;
                                                                                if (processingBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                processingBinding.referralInput.setText(referral);
                                                                                WithdrawalProcessingBinding processingBinding2 = this.binding;
                                                                                if (processingBinding2 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                // Disabled after filling, so the stored code can't
                                                                                // be edited on screen.
                                                                                processingBinding2.referralInput.setEnabled(false);
                                                                            }
                                                                            WithdrawalProcessingBinding processingBinding3 = this.binding;
                                                                            if (processingBinding3 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            // The submit button goes to RegisterCallback variant
                                                                            // 0.
                                                                            ViewUtils.setOnClick(processingBinding3.button, new RegisterCallback(this, 0));
                                                                            WithdrawalProcessingBinding processingBinding4 = this.binding;
                                                                            if (processingBinding4 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            // The layout row goes to variant 1 and the action
                                                                            // text to variant 2.
                                                                            ViewUtils.setOnClick(processingBinding4.layout, new RegisterCallback(this, 1));
                                                                            WithdrawalProcessingBinding processingBinding5 = this.binding;
                                                                            if (processingBinding5 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            ViewUtils.setOnClick(processingBinding5.textAction,
                                                                                    new RegisterCallback(this, 2));
                                                                            WithdrawalProcessingBinding processingBinding6 = this.binding;
                                                                            if (processingBinding6 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            // The two toggles go to variants 3 and 4.
                                                                            ViewUtils.setOnClick(processingBinding6.toggle1, new RegisterCallback(this, 3));
                                                                            WithdrawalProcessingBinding processingBinding7 = this.binding;
                                                                            if (processingBinding7 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            ViewUtils.setOnClick(processingBinding7.toggle2, new RegisterCallback(this, 4));
                                                                            // Observed with the view's lifecycle owner, so
                                                                            // results reach variant 5 only while this view
                                                                            // exists, and a recreated view subscribes again.
                                                                            getViewModel().passwordResetResult.observe(getViewLifecycleOwner(), new LiveDataObserver(11, new RegisterCallback(this, 5)));
                                                                            WithdrawalProcessingBinding processingBinding8 = this.binding;
                                                                            if (processingBinding8 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            // Focus goes to the first input once setup has
                                                                            // finished.
                                                                            processingBinding8.firstInput.requestFocus();
                                                                            // Returning here skips the throw below, which only
                                                                            // runs when the lookup chain breaks.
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
        // getResourceName converts the stored id to its full resource name for the message, and it
        // throws Resources.NotFoundException itself if the id is unknown.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when the wrapper from an earlier attach belongs to another
        // activity, as with a retained instance that is reattached.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((RegisterComponent) generatedComponent()).getClass();
        }
    }
}
