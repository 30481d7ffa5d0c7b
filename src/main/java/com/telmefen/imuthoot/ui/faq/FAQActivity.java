/*
 * Builds the FAQ screen. onCreate binds the inflated layout by hand, failing fast on any absent
 * view, then sets up the toolbar and list. It starts loading in the view model's scope, observes
 * resultLiveData, and attaches click, text and scroll listeners. Every read of binding re-checks
 * it and throws an uninitialized-property error if it is null. setInputEnabled switches the search
 * field and icon together, and onCreate starts them disabled.
 */
package com.telmefen.imuthoot.ui.faq;

import observers.LiveDataObserver;

import androidx.lifecycle.ViewModelLazy;

import screenbinding.FaqBinding;

import kotlinx.coroutines.BuildersKt;

import faqscreen.AmountTextWatcher;

import faqscreen.FaqScrollListener;

import faqscreen.FaqClickListener;
import faqscreen.FaqLoadCoroutine;
import faqscreen.FaqProducerFactory;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import databinding.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.recyclerview.widget.DefaultItemAnimator;

public final class FAQActivity extends Hilt_FAQActivity {
    public FaqBinding binding;
    /**
     * Resolved on first getValue and kept across recreation. The producers are passed in
     * ViewModelLazy's order: store, factory, extras.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FAQViewModel.class), new FaqProducerFactory(this, 1), new FaqProducerFactory(this, 0), new FaqProducerFactory(this, 2));
    /**
     * Starts as its own empty list, a different object from the view model's faqItems.
     */
    public ArrayList faqItems = new ArrayList<>();
    public boolean searching;

    public final FAQViewModel getViewModel() {
        return (FAQViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent and without attaching; setContentView below attaches it.
        View view = getLayoutInflater().inflate(2131558444, null, false);
        // Looks up each required view; missingId holds the id being checked
        FaqBinding faqBinding = null;
        int missingId = 2131362126;
        // Each step updates missingId before its lookup, so an early exit leaves the id of the
        // first absent view. For example, if the search field is found but the next lookup returns
        // null, missingId already holds that second id.
        findViews:
        {
            AutoCompleteTextView searchField = (AutoCompleteTextView) ViewBindings.findChildViewById(view, 2131362126);
            if (searchField == null) {
                break findViews;
            }
            missingId = 2131362728;
            // Some views are only checked for presence and are not kept in the binding.
            if ((FrameLayout) ViewBindings.findChildViewById(view, 2131362728) == null) {
                break findViews;
            }
            missingId = 2131363068;
            ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(view, 2131363068);
            if (searchIcon == null) {
                break findViews;
            }
            missingId = 2131363092;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, 2131363092);
            if (closeIcon == null) {
                break findViews;
            }
            missingId = 2131363248;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363248) == null) {
                break findViews;
            }
            missingId = 2131363772;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363772);
            if (progressBar == null) {
                break findViews;
            }
            // The root view must be a RelativeLayout or this cast throws. It is passed twice to
            // the FaqBinding constructor.
            RelativeLayout root = (RelativeLayout) view;
            missingId = 2131364004;
            RelativeLayout searchLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364004);
            if (searchLayout == null) {
                break findViews;
            }
            missingId = 2131364006;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131364006) == null) {
                break findViews;
            }
            missingId = 2131364101;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131364101);
            if (recyclerView == null) {
                break findViews;
            }
            missingId = 2131364368;
            View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
            if (toolbarView == null) {
                break findViews;
            }
            // The included toolbar gets its own binding, reached later through toolbarBinding.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            missingId = 2131364394;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364394) == null) {
                break findViews;
            }
            missingId = 2131364888;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364888) == null) {
                break findViews;
            }
            missingId = 2131364890;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364890) == null) {
                break findViews;
            }
            missingId = 2131364991;
            TypefacedTextView actionText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364991);
            if (actionText == null) {
                break findViews;
            }
            // Reached only when every lookup succeeds, which is the one case that leaves
            // faqBinding non-null.
            faqBinding = new FaqBinding(root, searchField, searchIcon, closeIcon, progressBar, root, searchLayout,
                    recyclerView, toolbarBinding, actionText);
        }
        // A null here means the block exited early. getResourceName turns missingId into a
        // readable name for the error.
        if (faqBinding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        this.binding = faqBinding;
        setContentView(view);
        FaqBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Toolbar toolbar = binding.toolbarBinding.toolbar;
        // getSupportActionBar is read after this call, so it reflects this toolbar. Its null check
        // guards the title and back-button setup.
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The action bar title is blanked, so only the toolbar's own titleText shows the FAQ
            // title.
            supportActionBar.setTitle("");
            FaqBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.toolbarBinding.titleText.setText(getString(R.string.faq_title));
            FaqBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible(binding3.toolbarBinding.backButton, true);
            FaqBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setOnClick(binding4.toolbarBinding.backButton, new FaqClickListener(this, 4));
        }
        // Search starts disabled and stays off until setInputEnabled(true) is called.
        setInputEnabled(false);
        // LinearLayoutManager lays the list out vertically by default, and DefaultItemAnimator
        // animates item changes.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        FaqBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding5.recyclerView.setLayoutManager(linearLayoutManager);
        FaqBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding6.recyclerView.setItemAnimator(new DefaultItemAnimator());
        FAQViewModel viewModel = getViewModel();
        // Loading runs in viewModelScope, so it outlives a configuration change and is cancelled
        // when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FaqLoadCoroutine(viewModel, null));
        // Observing after the launch loses nothing. LiveData keeps its latest value and delivers
        // it once this activity is at least started, and the observer is removed on destroy.
        getViewModel().resultLiveData.observe(this, new LiveDataObserver(24, new FaqClickListener(this, 0)));
        FaqBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.setOnClick(binding7.closeIcon, new FaqClickListener(this, 1));
        FaqBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.setOnClick(binding8.actionText, new FaqClickListener(this, 2));
        FaqBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The watcher is called on each edit of the search field's text.
        binding9.searchField.addTextChangedListener(new AmountTextWatcher(this, 1));
        FaqBinding binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.setOnClick(binding10.searchIcon, new FaqClickListener(this, 3));
        FaqBinding binding11 = this.binding;
        if (binding11 != null) {
            // Every listener receives this activity, so each can act on its binding and fields.
            binding11.recyclerView.addOnScrollListener(new FaqScrollListener(this, 3));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Both controls always get the same state. Each read of binding throws if onCreate has not yet
     * set it.
     */
    public final void setInputEnabled(boolean enabled) {
        FaqBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.searchField.setEnabled(enabled);
        FaqBinding binding2 = this.binding;
        if (binding2 != null) {
            binding2.searchIcon.setEnabled(enabled);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
