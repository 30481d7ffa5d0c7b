/*
 * Shows the result screen of a gold-loan repayment. Once the view exists, it binds the required
 * child views into a RewardsBinding and fills them from the fragment arguments: the success flag,
 * the gateway status, the amount, the transaction and scratch-card ids, and the list of repaid
 * loans. On success it plays the status animation and pages offer banners on a timer. On other
 * outcomes it may refresh loans through MyLoansViewModel. Injection runs on attach, before the
 * view is built, from a Hilt component that generatedComponent creates lazily. Offer clicks,
 * feedback and scratch-card reveals arrive through the listener interfaces and start view-model
 * coroutines whose LiveData results are observed for the view's lifetime.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.repay;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dialogs.DialogDismissListener;

import listeners.BackClickListener;

import B9.HandlerRunnable;

import androidx.lifecycle.ViewModelLazy;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

import Ja.FetchCallback;



import observers.LiveDataObserver;

import X9.FetchLoansJob;
import X9.ScratchCardJob;
import X9.SubmitFeedbackJob;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;
import androidx.viewpager.widget.ViewPager;

import ba.CallbackListener;
import ba.OfferClickListener;
import ba.RewardListener;

import withdraw.FragmentWithdrawBinding;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.api.response.ConfigValues;
import com.telmefen.imuthoot.data.model.GoldLoan;
import com.telmefen.imuthoot.ui.intermediate.IntermediateActivity;
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import e8.RewardsBinding;
import e8.ToolbarBinding;

import eb.RetryClickListener;

import di.ApplicationComponentHolder;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import h5.AppConfig;
import utils.ViewUtils;

import com.telmefen.imuthoot.ui.ScreenTask;

import androidx.appcompat.app.ActionBar;

import ja.ActionCallback;
import ja.PageTransformer;
import ja.SummaryFragmentInjector;
import ja.ViewModelProducer;

import java.util.ArrayList;
import java.util.Timer;

import l8.AnimationEndListener;

import loading.Loader;

import loanutils.LoanDurationUtils;

import formatting.AmountFormatter;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import v9.OfferCallbacks;
import v9.OffersPagerAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import bindings.StatusHeaderBinding;

public final class GLRepayTransactionSummaryFragment extends Fragment implements FetchCallback, OfferClickListener, RewardListener, OfferCallbacks, GeneratedComponentManager<Object> {
    /**
     * Hilt context wrapper around the base context, built once by initializeComponentContext and
     * handed out by getContext.
     */
    public ContextWrapper componentContext;
    /**
     * Taken from the FragmentGetContextFix flag; when true, getContext returns the wrapper even
     * after the base context has gone null.
     */
    public boolean contextReady;
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public AmountFormatter formatter;
    public Loader loader;
    /**
     * Read from the arguments in bindScreen and set to FALSE when absent; when true, it stops the
     * loan refresh on a non-success result.
     */
    public Boolean isFromIplRenew;
    public CallbackListener callbackListener;
    public RewardsBinding binding;
    public boolean dialogShown;
    public final Object componentLock = new Object();
    /**
     * Makes initializeInjector run once, although both onAttach overloads call it.
     */
    public boolean injectionPending = false;
    /**
     * Resolves MyLoansViewModel lazily; nothing is created until getViewModel is first called.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * The three id fields start empty and are replaced in bindScreen by argument values, which may
     * be null.
     */
    public String transactionId = "";
    public String scratchCardId = "";
    public String scratchCardValue = "";
    /**
     * Added to the status animation only on the success path in bindScreen.
     */
    public final AnimationEndListener animatorListener = new AnimationEndListener(new ActionCallback(this, 0));
    /**
     * Holds the last rating passed to onFeedbackSubmitted; it starts at 5 until a rating arrives.
     */
    public int feedbackCode = 5;
    /**
     * Exists only while success banners are paging; onDestroyView cancels it and clears it.
     */
    private Timer bannerTimer;

    public GLRepayTransactionSummaryFragment() {
        // Passing the layout id to Fragment(int) lets the framework inflate the view, so there is
        // no onCreateView override.
        super(2131558607);
        KClass kClass = Reflection.getOrCreateKotlinClass(MyLoansViewModel.class);
        ViewModelProducer function0 = new ViewModelProducer(this, 0);
        ViewModelProducer function02 = new ViewModelProducer(this, 1);
        ViewModelProducer function03 = new ViewModelProducer(this, 2);
        // The three producers go into ViewModelLazy in a different order from the one they were
        // built in; keep this argument order if either is changed.
        this.viewModelDelegate = new ViewModelLazy(kClass, function0, function03, function02);
    }

    public final MyLoansViewModel getViewModel() {
        return (MyLoansViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Runs FetchLoansJob in the view model's scope, so the work is tied to the view model rather
     * than the view; results come back through loansLiveData, observed in bindScreen.
     */
    public final void fetchLoans() {
        MyLoansViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchLoansJob(viewModel, null));
    }

    /**
     * Throws an uninitialized-property exception if called before initializeInjector has run,
     * which happens on attach.
     */
    public final Loader getLoader() {
        Loader loader = this.loader;
        if (loader != null) {
            return loader;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loader");
        throw null;
    }

    /**
     * Only the first call builds the wrapper and reads the flag; later calls do nothing, so
     * calling this repeatedly from getContext and both onAttach overloads costs nothing extra.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The formatter comes from the generated component, so generatedComponent must be able to
     * build its manager by this point; the loader is a fresh instance for each fragment.
     */
    public final void initializeInjector() {
        if (this.injectionPending) {
            return;
        }
        this.injectionPending = true;
        this.formatter = ScreenHelpers.provideFormatter((ApplicationComponentHolder) (SummaryFragmentInjector) generatedComponent());
        this.loader = new Loader(0);
    }

    /**
     * Does nothing when the repository says an error dialog is already shown, or when the fragment
     * has no activity; otherwise it shows a dialog with a retry action and a dismiss action.
     */
    public final void showErrorDialog() {
        if (getViewModel().userRepository.isErrorDialogShown()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String string = getString(2132018577);
            String string2 = getString(2132018576);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            ViewUtils.showAlertDialog(activity, string, string2, true, 2132018326, new RetryClickListener(this, 4), 2132017359, new DialogDismissListener(18));
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onOfferClick(int type, int clickType, String offerUrl, Integer screenType, String leadAmount) {
        Intrinsics.checkNotNullParameter(leadAmount, "leadAmount");
        if (type == 1) {
            if (clickType != 1) {
                if (clickType == 2) {
                    ConfigValues configValues = AppConfig.configValues;
                    String plBannerLeadCreation = configValues != null ? configValues.getPl_banner_lead_creation() : null;
                    // The prefix test is case-sensitive because of the false argument, so a
                    // configured value starting "HTTP" falls back to offerUrl.
                    if (plBannerLeadCreation != null && plBannerLeadCreation.length() != 0 && StringsKt.startsWith(plBannerLeadCreation, "http", false)) {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            ViewUtils.openUrl(activity, plBannerLeadCreation);
                        }
                    } else {
                        FragmentActivity activity2 = getActivity();
                        if (activity2 != null) {
                            Intrinsics.checkNotNull(offerUrl);
                            ViewUtils.openUrl(activity2, offerUrl);
                        }
                    }
                }
            } else if (screenType != null) {
                Intent intent = new Intent(getActivity(), IntermediateActivity.class);
                intent.putExtra("applyPageNo", screenType.intValue());
                intent.putExtra("goToInternalScreen", 0);
                intent.putExtra("isFromBannerClick", true);
                startActivity(intent);
            }
        }
        // requireActivity throws if the fragment is detached, unlike the getActivity checks above.
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
        ViewUtils.logEvent(fragmentActivityRequireActivity, "success_screen_offer_click", getViewModel().userRepository.user.getUuid(), null, 12);
        getViewModel().submitLeadAmount(leadAmount);
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models that ask for injected dependencies can be built
        // through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onFetchComplete(boolean z) {
        if (!getViewModel().isPlSelected) {
            fetchLoans();
        } else {
            showErrorDialog();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        initializeInjector();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Cloning the inflater onto the component wrapper lets views inflated through it reach the
        // Hilt context.
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        int missingId = 2131362179;
        AppCompatButton doneButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362179);
        if (doneButton != null) {
            missingId = 2131362878;
            ScrollingPagerIndicator pagerIndicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(view, 2131362878);
            if (pagerIndicator != null) {
                missingId = 2131362879;
                LinearLayout indicatorLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362879);
                if (indicatorLayout != null) {
                    missingId = 2131363350;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363350) != null) {
                        missingId = 2131363351;
                        LinearLayout loansContainer = (LinearLayout) ViewBindings.findChildViewById(view, 2131363351);
                        if (loansContainer != null) {
                            missingId = 2131363437;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363437) != null) {
                                missingId = 2131364015;
                                if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131364015) != null) {
                                    missingId = 2131364016;
                                    RelativeLayout bannerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364016);
                                    if (bannerLayout != null) {
                                        missingId = 2131364278;
                                        View statusView = ViewBindings.findChildViewById(view, 2131364278);
                                        if (statusView != null) {
                                            StatusHeaderBinding statusHeader = StatusHeaderBinding.bind(statusView);
                                            missingId = 2131364368;
                                            View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                                            if (toolbarView != null) {
                                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                                missingId = 2131364427;
                                                TypefacedTextView typefacedTextView = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364427);
                                                if (typefacedTextView != null) {
                                                    missingId = 2131364588;
                                                    TypefacedTextView typefacedTextView2 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364588);
                                                    if (typefacedTextView2 != null) {
                                                        missingId = 2131365101;
                                                        TypefacedTextView typefacedTextView3 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365101);
                                                        if (typefacedTextView3 != null) {
                                                            missingId = 2131365146;
                                                            TypefacedTextView typefacedTextView4 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365146);
                                                            if (typefacedTextView4 != null) {
                                                                missingId = 2131365149;
                                                                TypefacedTextView typefacedTextView5 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365149);
                                                                if (typefacedTextView5 != null) {
                                                                    missingId = 2131365281;
                                                                    ViewPager offersPager = (ViewPager) ViewBindings.findChildViewById(view, 2131365281);
                                                                    if (offersPager != null) {
                                                                        // The root view must be a LinearLayout or this cast
                                                                        // throws.
                                                                        LinearLayout rootLayout = (LinearLayout) view;
                                                                        this.binding = new RewardsBinding(doneButton, pagerIndicator, indicatorLayout, loansContainer, bannerLayout, statusHeader, toolbarBinding, typefacedTextView, typefacedTextView2, typefacedTextView3, typefacedTextView4, typefacedTextView5, offersPager);
                                                                        // Runs only after every lookup has succeeded, so
                                                                        // bindScreen can treat each binding field as
                                                                        // non-null.
                                                                        bindScreen();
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
        // Reached only when a lookup returned null; the resource name of missingId identifies
        // which one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The toolbar title and back button are set up only when the host activity has a support
     * action bar after setSupportActionBar; the default title is blanked so the custom title text
     * shows instead.
     */
    private void bindScreen() {
        RewardsBinding binding = this.binding;
        String title = getString(2132018418);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(binding.toolbar.toolbar);
        }
        ActionBar supportActionBar = activity != null ? activity.getSupportActionBar() : null;
        if (supportActionBar != null) {
            supportActionBar.setTitle("");
            binding.toolbar.titleText.setText(title);
            ViewUtils.setVisible(binding.toolbar.backButton, true);
            ViewUtils.setOnSafeClickListener(binding.toolbar.backButton, new BackClickListener(activity, 8));
        }
        Bundle arguments = getArguments();
        // Null when the fragment has no arguments; the checkNotNull further down then throws, so
        // this screen needs an argument bundle.
        Boolean isSuccess = arguments != null ? Boolean.valueOf(arguments.getBoolean("is_success")) : null;
        Bundle arguments2 = getArguments();
        String pgStatus = arguments2 != null ? arguments2.getString("pg_status") : null;
        Bundle arguments3 = getArguments();
        String formattedAmount = arguments3 != null ? arguments3.getString("formatted_amount") : null;
        // The same formatted amount is also written to the total amount text at the end of this
        // method.
        binding.amountText.setText(formattedAmount);
        Bundle arguments4 = getArguments();
        this.transactionId = arguments4 != null ? arguments4.getString("transaction_id") : null;
        Bundle arguments5 = getArguments();
        this.scratchCardId = arguments5 != null ? arguments5.getString("scratch_cardid") : null;
        Bundle arguments6 = getArguments();
        this.scratchCardValue = arguments6 != null ? arguments6.getString("scratch_cardvalue") : null;
        Bundle arguments7 = getArguments();
        Boolean fromIplRenew = arguments7 != null ? Boolean.valueOf(arguments7.getBoolean("is_from_ipl_renew")) : null;
        this.isFromIplRenew = fromIplRenew;
        // Defaulting to FALSE keeps the later checkNotNull on this field from throwing when the
        // argument is missing.
        if (fromIplRenew == null) {
            this.isFromIplRenew = Boolean.FALSE;
        }
        String transactionText = getString(2132018420) + " " + this.transactionId;
        Intrinsics.checkNotNull(isSuccess);
        String eventName;
        if (isSuccess) {
            ViewUtils.setVisible(binding.bannerLayout, true);
            // Banners are built only when the config banner list exists. If the view model's
            // banner list is empty, the banner area is hidden again.
            if (AppConfig.offerBanners != null) {
                getViewModel();
                ArrayList bannerList = MyLoansViewModel.getBannerList();
                if (bannerList.size() > 0) {
                    OffersPagerAdapter offersPagerAdapter = new OffersPagerAdapter(getActivity(), bannerList, this.formatter, this);
                    binding.offersPager.setAdapter(offersPagerAdapter);
                    // The negative margin makes neighbouring pages overlap by 22 pixels, and an
                    // offscreen limit of 1 keeps one page on each side alive.
                    binding.offersPager.setPageMargin(-22);
                    binding.offersPager.setOffscreenPageLimit(1);
                    binding.offersPager.setPageTransformer(false, new PageTransformer(0));
                    ArrayList offerBanners = AppConfig.offerBanners;
                    // The indicator depends on the config list, not bannerList: it is hidden for
                    // exactly one configured banner and shown for any other count.
                    if (offerBanners != null && offerBanners.size() == 1) {
                        ViewUtils.setVisible(binding.indicatorLayout, false);
                    } else {
                        ViewUtils.setVisible(binding.indicatorLayout, true);
                    }
                    ArrayList offerBanners2 = AppConfig.offerBanners;
                    Intrinsics.checkNotNull(offerBanners2);
                    if (offerBanners2.size() > 0) {
                        ViewPager viewPager = binding.offersPager;
                        binding.pagerIndicator.b(viewPager, new FragmentWithdrawBinding());
                    }
                    // The same pageIndex counter is handed to the task on every run, so its value
                    // carries over between ticks.
                    Ref.IntRef pageIndex = new Ref.IntRef();
                    Handler handler = new Handler(Looper.getMainLooper());
                    ScreenTask pageTask = new ScreenTask(2, pageIndex, this);
                    // Runs the banner page task on the main thread every six seconds
                    this.bannerTimer = new Timer();
                    // The first run comes 500 ms after scheduling and later runs follow at 6000 ms
                    // intervals until onDestroyView cancels the timer.
                    this.bannerTimer.schedule(new HandlerRunnable(handler, pageTask, 4), 500L, 6000L);
                } else {
                    ViewUtils.setVisible(binding.bannerLayout, false);
                }
            }
            binding.statusHeader.icon.setImageResource(2131232190);
            binding.statusTitle.setText(getString(2132018421));
            binding.amountText.setTextColor(ContextCompat.getColor(requireActivity(), 2131099804));
            binding.messageText.setText(transactionText);
            binding.statusHeader.animation.playAnimation();
            // The listener is added after playAnimation starts, and only on this path; the other
            // outcomes hide the animation view instead.
            binding.statusHeader.animation.addAnimatorListener(this.animatorListener);
            // The analytics event name depends on the isInstaOd flag of the view model on each
            // path.
            if (getViewModel().isInstaOd) {
                eventName = "insta_od_loans_repay_success";
            } else {
                eventName = "gold_loans_repay_success_screen";
            }
        } else {
            // For a non-success result, pgStatus picks the outcome. "SUCCESS" from the gateway
            // gives the pending texts and event. The exact string "Cancel by user" gives the
            // cancelled variant. Any other value, including null, gives the failure variant.
            ViewUtils.setVisible(binding.statusHeader.animation, false);
            if (Intrinsics.areEqual(pgStatus, "SUCCESS")) {
                binding.statusHeader.icon.setImageResource(2131232123);
                binding.statusTitle.setText(getString(2132018416));
                binding.amountText.setTextColor(ContextCompat.getColor(requireActivity(), 2131100510));
                binding.messageText.setText(getString(2132018417) + "\n\n" + transactionText);
                if (getViewModel().isInstaOd) {
                    eventName = "insta_od_loans_repay_pending";
                } else {
                    eventName = "gold_loans_repay_pending";
                }
            } else if (Intrinsics.areEqual(pgStatus, "Cancel by user")) {
                binding.statusHeader.icon.setImageResource(2131230918);
                binding.statusTitle.setText(getString(2132018407));
                binding.statusTitle.setTextColor(ContextCompat.getColor(requireActivity(), 2131099721));
                binding.amountText.setTextColor(ContextCompat.getColor(requireActivity(), 2131099721));
                binding.messageText.setText(getString(2132018408) + "\n\n" + transactionText);
                if (getViewModel().isInstaOd) {
                    eventName = "insta_od_loans_repay_cancelled";
                } else {
                    eventName = "gold_loans_repay_cancelled";
                }
            } else {
                binding.statusHeader.icon.setImageResource(2131231036);
                binding.statusTitle.setText(getString(2132018411));
                binding.statusTitle.setTextColor(ContextCompat.getColor(requireActivity(), 2131099721));
                binding.amountText.setTextColor(ContextCompat.getColor(requireActivity(), 2131099721));
                binding.messageText.setText(getString(2132018412) + "\n\n" + transactionText);
                if (getViewModel().isInstaOd) {
                    eventName = "insta_od_loans_repay_failure";
                } else {
                    eventName = "gold_loans_repay_failure";
                }
            }
            // Loans are refetched only on non-success outcomes, and only when isPlSelected is
            // false and isFromIplRenew is false.
            if (!getViewModel().isPlSelected) {
                Boolean fromIpl = this.isFromIplRenew;
                Intrinsics.checkNotNull(fromIpl);
                if (!fromIpl) {
                    fetchLoans();
                }
            }
        }
        Bundle arguments8 = getArguments();
        ArrayList goldLoanList = arguments8 != null ? arguments8.getParcelableArrayList("gold_loan_list") : null;
        if (goldLoanList != null) {
            // The label is a prefix string, the count, a space, a singular or plural word and a
            // closing parenthesis; three loans use the plural word, one loan or none uses the
            // singular.
            if (goldLoanList.size() > 1) {
                binding.loanCountText.setText(getString(2132018916) + goldLoanList.size() + " " + getString(2132018048) + ")");
            } else {
                binding.loanCountText.setText(getString(2132018916) + goldLoanList.size() + " " + getString(2132018003) + ")");
            }
            // One row is inflated for each loan and appended to loansContainer, so the rows keep
            // the order of the argument list.
            for (GoldLoan loan : (ArrayList<GoldLoan>) goldLoanList) {
                Intrinsics.checkNotNull(loan);
                Context context = getActivity();
                // Throws through checkNotNull if the fragment is detached while the rows are
                // built.
                LayoutInflater inflater = (LayoutInflater) (context != null ? context.getSystemService("layout_inflater") : null);
                Intrinsics.checkNotNull(inflater);
                View loanRow = inflater.inflate(2131558730, null);
                TextView loanNumberText = (TextView) loanRow.findViewById(2131364782);
                TextView loanAmountText = (TextView) loanRow.findViewById(2131364941);
                loanNumberText.setText(loan.getLoanNumberText());
                long amount;
                // Cashback wins over interest waiver when both flags are set. Cashback case:
                // paying 10000 with cashback 500 shows 9500. Waiver case: an interest amount of
                // 1200 and 800 after waiver means 400 waived, so 10000 shows 9600.
                if (loan.getCashbackApplicability()) {
                    amount = loan.getPayingAmount() - loan.getCashbackoffervalue();
                } else if (loan.getInterestWaiverkApplicability()) {
                    long waivedInterest = LoanDurationUtils.getInterestAmount(loan) - loan.getInterestAfterWaiver();
                    amount = loan.getPayingAmount() - waivedInterest;
                } else {
                    amount = loan.getPayingAmount();
                }
                // The long amount is turned into a string before formatting, because formatAmount
                // takes text.
                loanAmountText.setText(AmountFormatter.formatAmount(String.valueOf(amount)));
                binding.loansContainer.addView(loanRow);
            }
        }
        binding.totalAmountText.setText(formattedAmount);
        // Each branch above assigns a non-empty event name before this check.
        if (eventName.length() != 0) {
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            ViewUtils.logEvent(requireActivity, eventName, getViewModel().userRepository.user.getUuid(), null, 12);
        }
        // The done button's label depends on isPlSelected, while its click action is the same in
        // both cases.
        if (getViewModel().isPlSelected) {
            binding.doneButton.setText(getString(2132017292));
        } else {
            binding.doneButton.setText(getString(2132017293));
        }
        ViewUtils.setOnSafeClickListener(binding.doneButton, (View.OnClickListener) new ActionCallback(this, 2));
        // Observers are bound to the view lifecycle owner, so they stop when the view is destroyed
        // and are registered again if the view is recreated.
        getViewModel().loansLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(20, new ActionCallback(this, 4)));
        getViewModel().feedbackLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(20, new ActionCallback(this, 1)));
        getViewModel().scratchCardLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(20, new ActionCallback(this, 3)));
    }

    @Override
    public final void onFeedbackSubmitted(int rating, int type, int comments, String feedback) {
        Intrinsics.checkNotNullParameter(feedback, "feedback");
        this.feedbackCode = rating;
        MyLoansViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitFeedbackJob(viewModel, rating, feedback, type, comments, null));
    }

    @Override
    public final void onScratchCardRevealed(String scratchCardId, String value) {
        Intrinsics.checkNotNullParameter(scratchCardId, "scratchCardId");
        MyLoansViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScratchCardJob(viewModel, scratchCardId, null));
    }

    @Override
    public final void onDone() {
        getViewModel().userRepository.navigateToHomeEvent();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ViewUtils.closeScreen(activity);
        }
    }

    @Override
    public void onDestroyView() {
        if (this.bannerTimer != null) {
            this.bannerTimer.cancel();
            this.bannerTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        initializeInjector();
    }
}
