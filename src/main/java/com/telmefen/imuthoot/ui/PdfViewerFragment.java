/*
 * Shows a PDF below a toolbar. onViewCreated binds the PDF view and toolbar, puts the "title"
 * argument in the toolbar and wires the back button. It then hands the "url" argument and this
 * fragment to a ScreenTask run on a single background thread, and onDestroy stops that thread.
 * mainHandler is bound to the main looper. The remaining members follow the Hilt pattern of a
 * lazily created component, a wrapped context and a one-time injection guard.
 */
package com.telmefen.imuthoot.ui;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import listeners.BackClickListener;



import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.telmefen.imuthoot.R;

import bindings.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import uicallbacks.OfferActionListener;

import screenbindings.PdfViewerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PdfViewerFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created lazily under componentLock in generatedComponent. It is volatile so the
     * unsynchronized read sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean contextWrapperEnabled;
    /**
     * Lets both onAttach overloads fetch the component only once per instance.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    public PdfViewerBinding binding;

    /**
     * A single worker runs URL tasks one at a time, in order. It is created with the fragment and
     * shut down in onDestroy.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PdfViewerFragment() {
        super(R.layout.fragment_pdf_viewer);
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking: the inner test stops two threads that both saw null from each
        // creating a manager.
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // While detached, null is returned unless the flag allows the wrapper, which is otherwise
        // built on first access.
        if (super.getContext() == null && !contextWrapperEnabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        initContextWrapper();

        if (!injected) {
            injected = true;
            // The cast throws if the component does not implement the entry-point interface.
            OfferActionListener busActionListener = (OfferActionListener) generatedComponent();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // i holds the ID being looked up, so a failed lookup drops to the end and names that view.
        int i = R.id.pdf_view;
        PDFView pdfView = (PDFView) ViewBindings.findChildViewById(view, R.id.pdf_view);

        if (pdfView != null) {
            i = R.id.toolbar_layout;
            View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar_layout);

            if (toolbarView != null) {

                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                RelativeLayout rootView = (RelativeLayout) view;

                binding = new PdfViewerBinding(23, pdfView, toolbarBinding);

                Bundle bundle2 = getArguments();
                // The title and url are null when there are no arguments or a key is missing. A
                // null title leaves the toolbar title empty.
                String title = bundle2 != null ? bundle2.getString("title") : null;
                Bundle bundle3 = getArguments();
                String url = bundle3 != null ? bundle3.getString("url") : null;

                AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();

                if (appCompatActivity != null){
                    appCompatActivity.setSupportActionBar(binding.toolbar.toolbar);
                }

                ActionBar supportActionBar = appCompatActivity != null ? appCompatActivity.getSupportActionBar() : null;

                // The title and back button are set up only while an attached AppCompatActivity
                // provides an action bar.
                if (supportActionBar != null) {
                    supportActionBar.setTitle("");
                    binding.toolbar.titleText.setText(title);
                    ViewUtils.setVisible(binding.toolbar.backButton, true);
                    ViewUtils.setOnClick(
                            binding.toolbar.backButton,
                            new BackClickListener(appCompatActivity, 12)
                    );
                }

                Runnable URLOpener = new ScreenTask(5, url, this);

                // Loading runs on the executor, so onViewCreated returns without waiting for the
                // URL.
                executor.execute(URLOpener);

                return;
            }
        }

        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Rejects reattachment to a different activity once a wrapper exists, because the wrapper
        // is tied to the first context.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();

        if (!injected) {
            injected = true;
            OfferActionListener busActionListener = (OfferActionListener) generatedComponent();
        }

    }

    @Override
    public void onDestroy() {
        // shutdownNow interrupts a running task and drops queued ones, so no work continues once
        // the fragment is destroyed.
        executor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt wrapper so inflated views resolve this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
