/*
 * Shows a credit score screen. onCreate binds the layout after checking four required child views
 * in turn, reads an optional source id from the launching intent, wires the back button and
 * observes the view model's score LiveData. onStart launches a load coroutine in the view model's
 * scope unless the view model's isLoaded flag is set. It passes the stored customer id, or "0"
 * when none is stored, together with the source id. Because the view model outlives configuration
 * changes, its flag and LiveData carry over when the activity is recreated.
 */
package com.telmefen.imuthoot.ui.creditscore;

import kotlinx.coroutines.BuildersKt;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import bindings.ActivityCreditScoreBinding;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import utils.ViewUtils;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import loading.Loader;

import observers.LiveDataObserver;

import scoring.CreditScoreAction;
import scoring.CreditScoreLoadBlock;
import scoring.ViewModelInitializer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class CreditScoreActivity extends Hilt_CreditScoreActivity {
    public static final int DEFAULT_SOURCE_ID;

    static {
        DEFAULT_SOURCE_ID = 0;
    }

    /**
     * ViewModelLazy creates the view model on the first getValue and caches it for later calls.
     */
    public final ViewModelLazy viewModel$delegate;

    public Loader bottomSheet;

    public ActivityCreditScoreBinding binding;

    /**
     * Stays 0 when the launching intent has no sourceID extra.
     */
    public int sourceId;

    public CreditScoreActivity() {
        ViewModelInitializer factoryProducer = new ViewModelInitializer(this, 0);
        // Argument order for ViewModelLazy is store, factory, extras: initializer 1 supplies the
        // store, initializer 0 the factory and initializer 2 the creation extras.
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CreditScoreViewModel.class), new ViewModelInitializer(this, 1), factoryProducer, new ViewModelInitializer(this, 2));
    }

    public final CreditScoreViewModel getViewModel() {
        return (CreditScoreViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558442, null, false);
        // missingId is advanced before each lookup so the exception at the end names the view that
        // was absent.
        int missingId = 2131362741;
        // The fragment container and the first text view are checked only for presence; the
        // binding keeps just the layout and the second text view.
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, 2131362741) != null) {
            missingId = 2131364005;
            RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364005);
            if (layout != null) {
                missingId = 2131364889;
                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364889) != null) {
                    missingId = 2131364992;
                    TypefacedTextView textView = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364992);
                    if (textView != null) {
                        this.binding = new ActivityCreditScoreBinding((ConstraintLayout) view, layout, textView);
                        this.setContentView(this.getBinding().root);
                        // hasExtra guards the read, although getIntExtra's default of 0 matches
                        // the field's default anyway.
                        if (this.getIntent().hasExtra("sourceID")) {
                            this.sourceId = this.getIntent().getIntExtra("sourceID", 0);
                        }

                        ViewUtils.setOnClick(this.getBinding().backButton, new CreditScoreAction(this, 1));
                        LiveData scoreLiveData = this.getViewModel().scoreLiveData;
                        CreditScoreAction scoreObserver = new CreditScoreAction(this, 0);
                        // observe ties delivery to this activity's lifecycle, so score updates
                        // reach the observer only while the activity is started, and the observer
                        // is dropped when it is destroyed.
                        scoreLiveData.observe(this, new LiveDataObserver(20, scoreObserver));
                        return;
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Throws if called before onCreate has bound the views, following Kotlin lateinit semantics.
     */
    public final ActivityCreditScoreBinding getBinding() {
        ActivityCreditScoreBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return currentBinding;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Checking isLoaded keeps each return to the foreground from starting another load.
        if (!this.getViewModel().isLoaded) {
            String customerId = this.getUserRepository().preferences.getCustomerId();
            // A null or empty stored id becomes "0"; a value such as "12345" is passed through
            // unchanged.
            String requestCustomerId = customerId == null || customerId.length() == 0 ? "0" : customerId;
            CreditScoreViewModel viewModel = this.getViewModel();
            int currentSourceId = this.sourceId;
            // The coroutine belongs to viewModelScope, so stopping the activity does not cancel
            // it; it is cancelled only when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreditScoreLoadBlock(viewModel, requestCustomerId, currentSourceId, null));
        }
    }
}
