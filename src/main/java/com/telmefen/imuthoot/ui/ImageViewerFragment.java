/*
 * Displays one image, loaded with Glide from the URI string passed in the fragment's arguments
 * under the key "uri", with a fallback drawable if loading fails. Hilt wiring comes first:
 * onAttach creates the wrapped component context and requests the component once, getContext and
 * onGetLayoutInflater expose that wrapper, and getDefaultViewModelProviderFactory wraps the
 * default ViewModel factory. After the constructor's layout is inflated, onViewCreated checks for
 * the image view, stores it in the binding holder and starts the load.
 */
package com.telmefen.imuthoot.ui;



import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.telmefen.imuthoot.R;

import androidx.viewbinding.ViewBindings;

import l8.ApplyPersonalLoanBinding;

import pb.ViewBindingHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewerFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set in onViewCreated and read back before loading, with an uninitialized-property exception
     * if it is null.
     */
    public ViewBindingHolder binding;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper componentContext;
    public boolean disableGetContextFallback;
    /**
     * Makes the component request happen at most once across both onAttach overloads.
     */
    public boolean injected = false;

    public ImageViewerFragment() {
        super(R.layout.fragment_image_viewer);
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked creation under the lock, so only one FragmentComponentManager is ever
            // created.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager is created once under the lock, but the component is fetched from it on each
        // call.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null before attachment unless the fallback flag was set when the wrapper was created.
        if (super.getContext() == null && !disableGetContextFallback) return null;
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper ctx = componentContext;
        // Passes when no wrapper exists yet or the wrapper's activity is the one being attached;
        // otherwise an exception is thrown.
        Preconditions.checkState(ctx == null || FragmentComponentManager.findActivity(ctx) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((ApplyPersonalLoanBinding) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((ApplyPersonalLoanBinding) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater receive the Hilt component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        int viewId = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
        // imageView is the only required child; without it the NullPointerException names the
        // missing resource.
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        // the root view must be a ConstraintLayout
        ConstraintLayout root = (ConstraintLayout) view;
        // The cast above throws ClassCastException unless the layout root is a ConstraintLayout.
        this.binding = new ViewBindingHolder(imageView, 23);

        Bundle args = getArguments();
        // With no arguments bundle or no "uri" key, imageUri is null, and that value goes straight
        // to Uri.parse.
        String imageUri = args != null ? args.getString("uri") : null;
        // Glide.with(requireView()) scopes the request to the view's host, and requireView throws
        // if there is no view; error() swaps in the ic_threedots drawable when the load fails.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(requireView()).load(Uri.parse(imageUri))
                .error(R.drawable.ic_threedots);
        ViewBindingHolder b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The held view is cast to ImageView and becomes the load target; the image appears once
        // Glide finishes loading it in the background.
        requestBuilder.into((ImageView) b.b);
    }
}
