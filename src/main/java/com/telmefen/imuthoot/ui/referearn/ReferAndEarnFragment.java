/*
 * Shows the user's referral summary from ReferEarnViewModel. After the layout is created, it
 * checks that the required views exist, wraps twelve of them in a binding and attaches two click
 * listeners. When referral details are present, it fills in the screen and shows a rupee reward
 * card only when the computed value is positive. The rest ties the fragment into Hilt: onAttach
 * builds a wrapped context and fetches the amount formatter once from a lazily created component.
 */
package com.telmefen.imuthoot.ui.referearn;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;

import entrypoints.LoanActivityBinding;
import referral.ReferAndEarnViewModelProducer;
import referral.ReferClickListener;



import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import fragmentbinding.FragmentGlTopUpAmountDetailsBinding;

import di.ApplicationComponentHolder;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import formatting.AmountFormatter;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ReferAndEarnFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set in onAttach; onViewCreated throws if this is still unset when a registration date has to
     * be shown.
     */
    public AmountFormatter formatter;

    /**
     * Assigned in onViewCreated; read it through getBinding, which throws instead of returning
     * null before then.
     */
    public FragmentGlTopUpAmountDetailsBinding binding;

    /**
     * Builds the view model on the first getValue and then reuses it. The three producers fill
     * ViewModelLazy's store, factory and creation-extras slots in that order.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReferEarnViewModel.class), new ReferAndEarnViewModelProducer(this, 0), new ReferAndEarnViewModelProducer(this, 2), new ReferAndEarnViewModelProducer(this, 1));

    public ReferAndEarnFragment() {
        // The layout resource passed here is inflated by the default onCreateView, so
        // onViewCreated receives that layout's root.
        super(2131558662);
    }

    public final ReferEarnViewModel getViewModel() {
        return (ReferEarnViewModel) viewModelLazy.getValue();
    }

    public final FragmentGlTopUpAmountDetailsBinding getBinding() {
        FragmentGlTopUpAmountDetailsBinding fragmentGlTopUpAmountDetailsBinding = binding;
        if (fragmentGlTopUpAmountDetailsBinding != null) {
            return fragmentGlTopUpAmountDetailsBinding;
        }
        // Throws UninitializedPropertyAccessException for any call made before onViewCreated; the
        // throw null after it only ends the path without a return value.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each lookup throws if its ID is missing, so even views that are not kept in the binding
        // are checked.
        findRequiredView(view, 2131362261);
        CardView rewardCard = (CardView) findRequiredView(view, 2131362262);
        findRequiredView(view, 2131362344);
        findRequiredView(view, 2131362390);
        ConstraintLayout clickableLayout = (ConstraintLayout) findRequiredView(view, 2131362424);
        AppCompatImageView rewardIcon = (AppCompatImageView) findRequiredView(view, 2131362951);
        findRequiredView(view, 2131363226);
        findRequiredView(view, 2131363404);
        findRequiredView(view, 2131363405);
        findRequiredView(view, 2131364415);
        findRequiredView(view, 2131364553);
        findRequiredView(view, 2131364718);
        findRequiredView(view, 2131364839);
        TypefacedTextView mobileText = (TypefacedTextView) findRequiredView(view, 2131364840);
        findRequiredView(view, 2131364853);
        TypefacedTextView customerNameText = (TypefacedTextView) findRequiredView(view, 2131364858);
        TypefacedTextView referralLinkText = (TypefacedTextView) findRequiredView(view, 2131364989);
        findRequiredView(view, 2131364990);
        findRequiredView(view, 2131364994);
        TypefacedTextView registeredOnText = (TypefacedTextView) findRequiredView(view, 2131364995);
        TypefacedTextView goldEarnedText = (TypefacedTextView) findRequiredView(view, 2131365015);
        findRequiredView(view, 2131365016);
        TypefacedTextView rewardValueText = (TypefacedTextView) findRequiredView(view, 2131365017);
        findRequiredView(view, 2131365018);
        findRequiredView(view, 2131365056);
        TypefacedTextView clickableText = (TypefacedTextView) findRequiredView(view, 2131365088);
        TypefacedTextView conversionCountText = (TypefacedTextView) findRequiredView(view, 2131365129);
        findRequiredView(view, 2131365147);
        TypefacedTextView totalReferralsText = (TypefacedTextView) findRequiredView(view, 2131365148);
        ConstraintLayout root = (ConstraintLayout) view;
        // Only the views that are clicked, filled in or toggled below are kept. The binding is
        // rebuilt on every view creation, replacing any earlier one.
        binding = new FragmentGlTopUpAmountDetailsBinding(rewardCard, clickableLayout, rewardIcon, mobileText,
                customerNameText, referralLinkText, registeredOnText, goldEarnedText, rewardValueText,
                clickableText, conversionCountText, totalReferralsText);

        ViewUtils.setClickAction(getBinding().clickableLayout, new ReferClickListener(this, 0));
        ViewUtils.setClickAction(getBinding().clickableText, new ReferClickListener(this, 1));
        // With no details loaded, nothing below runs, and every view keeps its layout default,
        // including the reward card's visibility.
        if (getViewModel().referralDetails != null) {
            // A null customer name clears the text; otherwise surrounding whitespace is trimmed,
            // so "  Name  " shows as "Name".
            getBinding().customerNameText.setText(
                    getViewModel().referralDetails.getCustomer_name() == null ? null :
                            StringsKt.trim(getViewModel().referralDetails.getCustomer_name()).toString()
            );

            getBinding().mobileText.setText(getViewModel().userRepository.user.getMobile_number());

            if (getViewModel().referralDetails.getRegistered_on() != null) {
                // This check runs only when a registration date exists, so an uninjected formatter
                // goes unnoticed when there is no date.
                if (formatter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("formatter");
                    throw null;
                }
                // The input must be month/day/year with 24-hour time. The output is day,
                // abbreviated month name and year. Both use the device's default locale.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());
                SimpleDateFormat output = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                Date date;
                try {
                    // A string that does not fit the input pattern raises ParseException, which
                    // rethrow passes on unchecked, failing onViewCreated.
                    date = sdf.parse(getViewModel().referralDetails.getRegistered_on());
                } catch (ParseException e) {
                    throw rethrow(e);
                }
                getBinding().registeredOnText.setText(output.format(date));
            }
            getBinding().totalReferralsText.setText(String.valueOf(getViewModel().referralDetails.getTotal_referals()));
            getBinding().conversionCountText.setText(String.valueOf(getViewModel().referralDetails.getConversion_count()));
            getBinding().referralLinkText.setText(getViewModel().referralDetails.getReferred_link());

            int totalGold = getViewModel().referralDetails.getMilligram_earned();

            getBinding().goldEarnedText.setText(totalGold + " mg");
            int rate = getViewModel().referralDetails.getGold_rate_per_gram();
            // A zero or negative weight or rate skips the computation and hides both the reward
            // icon and the card.
            if (totalGold > 0 && rate > 0) {
                // rate is per gram, totalGold is in milligrams
                int ratedGold = (int) ((long) rate * totalGold / 1000);
                // The value is rate times milligrams over 1000, multiplied as long first and
                // truncated by integer division. Rate 6000 with 1500 mg gives 9000, shown as "Rs
                // 9000". Rate 500 with 1 mg gives 0, which hides the card.
                if (ratedGold > 0) {
                    ViewUtils.setVisible(getBinding().rewardIcon, true);
                    ViewUtils.setVisible(getBinding().rewardCard, true);
                    getBinding().rewardValueText.setText("Rs " + ratedGold);
                } else {
                    ViewUtils.setVisible(getBinding().rewardIcon, false);
                    ViewUtils.setVisible(getBinding().rewardCard, false);
                }
            } else {
                ViewUtils.setVisible(getBinding().rewardIcon, false);
                ViewUtils.setVisible(getBinding().rewardCard, false);
            }
        }

    }

    // Looks up a required child of the layout, failing like generated view bindings do.
    private static View findRequiredView(View root, int id) {
        // findChildViewById searches the root's descendants. A null result becomes an exception
        // naming the resource, so a missing view fails at once.
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }


    /**
     * volatile so the double-checked initialization in generatedComponent() hands other threads a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Hilt wrapper around the base context, built on the first attach and then returned by
     * getContext.
     */
    public ContextWrapper contextWrapper;
    /**
     * Keeps the formatter lookup to one per instance, because both onAttach overloads can run for
     * a single attach.
     */
    public boolean injected = false;
    public boolean disableGetContextFix;

    public final void injectIfNeeded() {
        // Only the first call does any work, so the wrapper stays tied to the first base context;
        // the check in onAttach(Activity) relies on this.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While the fragment is detached, super.getContext() is null. Unless the fix is disabled,
        // this returns null rather than the retained wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a Hilt context wrapper lets views inflated through this
        // fragment reach its component through their context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to the same activity; reattaching to a
        // different one throws IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        injectIfNeeded();
        // AndroidX's Fragment.onAttach(Context) also calls this overload when the fragment is
        // hosted by an activity, so this flag stops a second lookup.
        if (!injected) {
            injected = true;
            // The component must implement LoanActivityBinding and ApplicationComponentHolder;
            // otherwise the casts throw ClassCastException.
            LoanActivityBinding injects = (LoanActivityBinding) generatedComponent();
            formatter = ScreenHelpers.provideFormatter((ApplicationComponentHolder) injects);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Does the same wrapper setup and one-time formatter lookup as onAttach(Activity), but
        // without the same-activity check.
        injectIfNeeded();
        if (!injected) {
            injected = true;
            LoanActivityBinding injects = (LoanActivityBinding) generatedComponent();
            formatter = ScreenHelpers.provideFormatter((ApplicationComponentHolder) injects);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips synchronization once the manager exists. The second check inside
        // the lock stops two threads from each creating a manager.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, so view models requested through the
        // default factory can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
