/*
 * Shows the cost of renewing a gold loan and runs the renewal screen from state shared with the
 * loan list. Two view models are created lazily: one for the renewal work, reached through a
 * shared lazy owner, and a shared MyLoansViewModel that must already hold the loan being renewed.
 * When the view is created, every required child view is looked up and wrapped in a binding.
 * setUpScreen then either shows cached renewal details through bindLoanDetails, or picks a scheme
 * and starts a fetch job, and it registers callbacks and LiveData observers. Loader, formatter and
 * provider are injected on attach, so their getters only work after attach.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.renew;


import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import kotlinx.coroutines.BuildersKt;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.navigation.fragment.NavHostFragment;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import binding.ApplyPersonalLoanBinding;

import results.TaskCallbackAdapter;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.LoanRenewalDetailsResponse;
import com.telmefen.imuthoot.data.api.response.Scheme;
import com.telmefen.imuthoot.data.api.response.ScratchCard;
import com.telmefen.imuthoot.data.model.GoldLoan;
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity;
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import comparator.SchemeSortKey;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import di.ApplicationComponentHolder;

import factories.ViewModelFactoryLambda;

import formatting.AmountFormatter;

import androidx.viewbinding.ViewBindings;

import banklisting.ComponentHolder;
import glrenew.FragmentOwnerProducer;
import glrenew.LoanRenewalDetailsJob;
import glrenew.RenewFragmentCallback;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import listener.TermsCheckedListener;

import loading.Loader;

import observers.LiveDataObserver;

import producer.OwnerLazyProducer;

import provider.TransactionUserProvider;

import utils.ViewUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Implements GeneratedComponentManager so Hilt can reach this fragment's component through
 * generatedComponent.
 */
public final class GLRenewFragment extends Fragment implements GeneratedComponentManager<Object> {
  public final ViewModelLazy renewViewModel;
  public final ViewModelLazy myLoansViewModel;
  public AmountFormatter formatter;
  /**
   * Starts at zero and is not read in setUpScreen, bindLoanDetails or openRenewResult.
   */
  public double payableAmount;
  public Loader loader;
  /**
   * Starts empty; openRenewResult copies it unchanged under loan_number, so an empty string is
   * passed on if it is never assigned.
   */
  public String loanNumber = "";
  /**
   * Starts empty and is copied unchanged into the result bundle under pg_status.
   */
  public String pgStatus = "";
  public String renewalStatus = "";
  public com.telmefen.imuthoot.ui.TenViewBinding binding;

  public GLRenewFragment() {
    // Passing a layout resource to the Fragment constructor makes the base class inflate it, so
    // onViewCreated receives that layout's root.
    super(2131558668);

    FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this, 3);
    // LazyThreadSafetyMode.NONE skips locking, so this is meant to be resolved on the main thread.
    // The store, factory and extras producers below all read this one lazy, so they share a single
    // owner.
    Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ApplyPersonalLoanBinding(ownerProducer, 20));
    this.renewViewModel = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(GLRenewViewModel.class),
        new OwnerLazyProducer(lazyOwner, 21),
        new ViewModelFactoryLambda(1, this, lazyOwner),
        new OwnerLazyProducer(lazyOwner, 22)
    );

    // The loan data read by setUpScreen, bindLoanDetails and openRenewResult (closureLoan,
    // renewalDetails, loanRenewalDetails, selectedScheme) comes from this shared view model.
    this.myLoansViewModel = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(MyLoansViewModel.class),
        new FragmentOwnerProducer(this, 0),
        new FragmentOwnerProducer(this, 2),
        new FragmentOwnerProducer(this, 1)
    );
  }

  /**
   * As a field initializer this runs during construction, before the fragment is started, which is
   * when activity-result registration is allowed.
   */
  public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaskCallbackAdapter(this, 14));

  public final MyLoansViewModel getMyLoansViewModel() {
    // The first call creates or looks up the view model; later calls return the same instance.
    return (MyLoansViewModel) myLoansViewModel.getValue();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Bind the required views; remember the id of the first one missing
    int missingId = 2131362206;
    AppCompatButton renewButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362206);
    if (renewButton != null) {
      missingId = 2131362271;
      CheckBox termsCheckBox = (CheckBox) ViewBindings.findChildViewById(view, 2131362271);
      if (termsCheckBox != null) {
        missingId = 2131362315;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362315) != null) {
          missingId = 2131362320;
          if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362320) != null) {
            missingId = 2131362810;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131362810) != null) {
              missingId = 2131363771;
              if ((ProgressBar) ViewBindings.findChildViewById(view, 2131363771) != null) {
                // The inflated root must itself be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                missingId = 2131364523;
                TypefacedTextView loanChargesText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364523);
                if (loanChargesText != null) {
                  missingId = 2131364524;
                  if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364524) != null) {
                    missingId = 2131364862;
                    TypefacedTextView payableAmountText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364862);
                    if (payableAmountText != null) {
                      missingId = 2131364864;
                      TypefacedTextView interestRateText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364864);
                      if (interestRateText != null) {
                        missingId = 2131364865;
                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364865) != null) {
                          missingId = 2131364867;
                          TypefacedTextView newLoanAmountText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364867);
                          if (newLoanAmountText != null) {
                            missingId = 2131364869;
                            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364869) != null) {
                              missingId = 2131364874;
                              TypefacedTextView tenureText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364874);
                              if (tenureText != null) {
                                missingId = 2131364905;
                                TypefacedTextView loanInterestText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364905);
                                if (loanInterestText != null) {
                                  missingId = 2131364906;
                                  if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364906) != null) {
                                    missingId = 2131365001;
                                    TypefacedTextView newLoanChargesText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365001);
                                    if (newLoanChargesText != null) {
                                      missingId = 2131365002;
                                      if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365002) != null) {
                                        missingId = 2131365093;
                                        TypefacedTextView viewDetailsText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365093);
                                        if (viewDetailsText != null) {
                                          // The binding is assigned only once every lookup
                                          // succeeds, and it must be set before setUpScreen,
                                          // because everything there reads it through getBinding.
                                          this.binding = new com.telmefen.imuthoot.ui.TenViewBinding(renewButton, termsCheckBox,
                                              loanChargesText, payableAmountText, interestRateText, newLoanAmountText,
                                              tenureText, loanInterestText, newLoanChargesText, viewDetailsText);
                                          setUpScreen();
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
    // Turns the numeric id into its resource name, so the message says which view is missing.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  private void setUpScreen() {
    // closureLoan must already be set on the shared view model, otherwise the getter calls below
    // throw.
    GoldLoan goldLoan = getMyLoansViewModel().closureLoan;
    String unitCode = goldLoan.getUnit_code();
    String psLoanGroup = goldLoan.getPtype_short_name();
    String loanNumber = String.valueOf(goldLoan.getLoan_number());

    // getActivity returns null when the fragment is not attached; in that case the toolbar setup
    // and notification scheduling are skipped. Any other host activity type fails the cast.
    MyLoansActivity activity = (MyLoansActivity) getActivity();
    if (activity != null) {
      activity.setToolbarVisible(true);
      String string = activity.getString(2132018625);
      Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
      activity.setToolbarTitle(string);
      activity.setScrollBarVisible(false);
      // These throw before scheduling if the unit code or short name is null.
      Intrinsics.checkNotNull(unitCode);
      Intrinsics.checkNotNull(psLoanGroup);
      MyLoansActivity.scheduleLoanNotification(unitCode, psLoanGroup, loanNumber, "notification_worker_tag_renew");
    }

    ((AppCompatButton) getBinding().a).setEnabled(false);

    //Render UI if data is cached other wise fetch the details from API call
    if (getMyLoansViewModel().loanRenewalDetails == null) {
      // Sorts the schemes with SchemeSortKey and takes the first as the selected scheme. A null
      // list fails the check, and an empty list makes get(0) throw IndexOutOfBoundsException.
      List<Scheme> schemes = getMyLoansViewModel().renewalDetails.getSchemes();
      Intrinsics.checkNotNull(schemes);
      List sortedList = CollectionsKt.sortedWith((Iterable) schemes, new SchemeSortKey(10));
      getMyLoansViewModel().selectedScheme = (Scheme) sortedList.get(0);
      GLRenewViewModel renewViewModel = getRenewViewModel();
      GoldLoan goldLoan1 = getMyLoansViewModel().closureLoan;
      Scheme scheme = getMyLoansViewModel().selectedScheme;
      Intrinsics.checkNotNull(scheme);
      Intrinsics.checkNotNullParameter(goldLoan1, "goldLoan");
      // Runs in viewModelScope, so the fetch survives the view being recreated and is cancelled
      // only when the view model is cleared.
      BuildersKt.launch(ViewModelKt.getViewModelScope(renewViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          new LoanRenewalDetailsJob(renewViewModel, goldLoan1, scheme, null));
    } else {
      // Details are already cached on the shared view model, so they are shown at once without a
      // network call.
      bindLoanDetails();
    }


    FragmentActivity requireActivity = requireActivity();
    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
    // Logs the screen view with the current user's uuid, so the repository must already hold a
    // user.
    ViewUtils.logScreenEvent(requireActivity, "renew_new_loan_details_screen", getRenewViewModel().userRepository.user.getUuid(), null, 12);

    ((CheckBox) getBinding().b).setOnCheckedChangeListener(
        new TermsCheckedListener(this, 2)
    );

    ViewUtils.setOnClickAction((TypefacedTextView) getBinding().j,
        new RenewFragmentCallback(this, 2));

    ViewUtils.setOnClickAction((AppCompatButton) getBinding().a,
        new RenewFragmentCallback(this, 3));


    // Observing with the view lifecycle owner stops delivery when the view is destroyed and avoids
    // duplicate observers when it is recreated. Each state goes to a RenewFragmentCallback with
    // its own mode number.
    getRenewViewModel().detailsState.observe(
        getViewLifecycleOwner(),
        new LiveDataObserver(14,
            new RenewFragmentCallback(this, 4)));

    getRenewViewModel().schemesState.observe(
        getViewLifecycleOwner(),
        new LiveDataObserver(14,
            new RenewFragmentCallback(this, 1)));

    getRenewViewModel().paymentState.observe(
        getViewLifecycleOwner(),
        new LiveDataObserver(14,
            new RenewFragmentCallback(this, 5)));

    getRenewViewModel().statusState.observe(
        getViewLifecycleOwner(),
        new LiveDataObserver(14,
            new RenewFragmentCallback(this, 7)));

    getRenewViewModel().errorState.observe(
        getViewLifecycleOwner(),
        new LiveDataObserver(14,
            new RenewFragmentCallback(this, 6)));

    getRenewViewModel().loadingState.observe(
        getViewLifecycleOwner(),
        new LiveDataObserver(14,
            new RenewFragmentCallback(this, 0)));

    getRenewViewModel().navigationState.observe(
        getViewLifecycleOwner(),
        new LiveDataObserver(14,
            new RenewFragmentCallback(this, 8)));
  }

  /**
   * Requires loanRenewalDetails and selectedScheme to be non-null. Amount strings go through the
   * injected formatter, so this works only after attach.
   */
  public final void bindLoanDetails() {
    com.telmefen.imuthoot.ui.TenViewBinding binding = getBinding();
    LoanRenewalDetailsResponse loanRenewalDetailResponse = getMyLoansViewModel().loanRenewalDetails;
    Intrinsics.checkNotNull(loanRenewalDetailResponse);

    ((TypefacedTextView) binding.f).setText(getFormatter().formatAmount(loanRenewalDetailResponse.getNewloanamount()));

    Scheme scheme = getMyLoansViewModel().selectedScheme;
    Intrinsics.checkNotNull(scheme);
    ((TypefacedTextView) binding.e).setText(scheme.getInterestrate() + "% p.a.");

    ((TypefacedTextView) binding.g).setText("12");

    ((TypefacedTextView) binding.h).setText(getFormatter().formatAmount(loanRenewalDetailResponse.getLoan_interest()));

    ((TypefacedTextView) binding.c).setText(getFormatter().formatAmount(loanRenewalDetailResponse.getLoan_charges()));

    ((TypefacedTextView) binding.i).setText(getFormatter().formatAmount(loanRenewalDetailResponse.getNewloan_charges()));

    ((TypefacedTextView) binding.d).setText(getFormatter().formatAmount(loanRenewalDetailResponse.getPayable_amount()));
  }

  public final GLRenewViewModel getRenewViewModel() {
    return (GLRenewViewModel) renewViewModel.getValue();
  }

  /**
   * throwUninitializedPropertyAccessException always throws; the throw null after it never runs
   * and only satisfies the compiler.
   */
  public final com.telmefen.imuthoot.ui.TenViewBinding getBinding() {
    com.telmefen.imuthoot.ui.TenViewBinding localVariable = binding;
    if (localVariable == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    return localVariable;
  }

  public final AmountFormatter getFormatter() {
    AmountFormatter localVariable = formatter;
    if (localVariable == null) {
      Intrinsics.throwUninitializedPropertyAccessException("formatter");
      throw null;
    }
    return localVariable;
  }

  public final Loader getLoader() {
    Loader localVariable = loader;
    if (localVariable == null) {
      Intrinsics.throwUninitializedPropertyAccessException("loader");
      throw null;
    }
    return localVariable;
  }

  /**
   * Packs the renewal outcome into a bundle and moves to the result destination through the
   * navigation controller. loanRenewalDetails must be non-null, because it is read twice.
   */
  public static final void openRenewResult(GLRenewFragment fragment, String pgMessage, boolean isSuccess) {
    MyLoansActivity myLoansActivity = (MyLoansActivity) fragment.getActivity();
    if (myLoansActivity != null) {
      myLoansActivity.setToolbarVisible(false);
    }

    Bundle bundle = new Bundle();
    bundle.putString("url", pgMessage);
    GLRenewViewModel renewViewModel = fragment.getRenewViewModel();
    LoanRenewalDetailsResponse loanRenewalDetailResponse = fragment.getMyLoansViewModel().loanRenewalDetails;
    Intrinsics.checkNotNull(loanRenewalDetailResponse);
    // The payable amount is truncated to whole units, for example "2450.80" becomes 2450, and is
    // sent as the string "2450".
    bundle.putString("amount", String.valueOf(renewViewModel.parsePayableAmount(loanRenewalDetailResponse)));
    bundle.putString("loan_number", fragment.loanNumber);
    LoanRenewalDetailsResponse loanRenewalDetailResponse1 = fragment.getMyLoansViewModel().loanRenewalDetails;
    Intrinsics.checkNotNull(loanRenewalDetailResponse1);
    bundle.putString("new_loan_amount", loanRenewalDetailResponse1.getNewloanamount());
    bundle.putString("pg_status", fragment.pgStatus);
    bundle.putString("transaction_id", fragment.getRenewViewModel().transactionId);
    bundle.putBoolean("is_success", isSuccess);
    // This path always marks the result as a plain renewal, so both top-up flags are false.
    bundle.putBoolean("is_renew_with_topup", false);
    bundle.putBoolean("is_topup", false);
    GLRenewViewModel renewViewModel1 = fragment.getRenewViewModel();
    // Scratch card keys are added only when a scratch card is present; otherwise the result screen
    // receives neither key.
    if (renewViewModel1.scratchCard != null) {
      GLRenewViewModel renewViewModel2 = fragment.getRenewViewModel();
      ScratchCard scratchCard = renewViewModel2.scratchCard;
      Intrinsics.checkNotNull(scratchCard);
      bundle.putString("scratch_cardid", scratchCard.getScratch_cards_tran_id());
      GLRenewViewModel renewViewModel3 = fragment.getRenewViewModel();
      ScratchCard scratchCard1 = renewViewModel3.scratchCard;
      Intrinsics.checkNotNull(scratchCard1);
      bundle.putString("scratch_cardvalue", scratchCard1.getScratch_cardvalue());
    }
    NavHostFragment.findNavController(fragment).navigate(R.id.renewResultFragment, bundle, null);
  }

  //Hilt integration
  public volatile FragmentComponentManager componentManager = null;
  public final Object componentManagerLock = new Object();
  public ContextWrapper contextWrapper = null;
  public boolean injected = false;
  public TransactionUserProvider transactionUserProvider;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field and the lock ensure only one
    // FragmentComponentManager is created, even if several threads call this at once.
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
  public final Context getContext() {
    // Before attach the base context is null, and unless contextWrapperReady is set, this returns
    // null instead of wrapping a null context.
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean contextWrapperReady;

  /**
   * The wrapper is built only once per instance. contextWrapperReady records whether
   * FragmentGetContextFix is disabled for the base context.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The check fails if an existing wrapper belongs to a different activity than the one this
    // fragment is attaching to.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  /**
   * Both onAttach overloads call this, and the injected flag makes the loader, formatter and
   * provider get assigned only once per instance.
   */
  public final void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ApplicationComponentHolder holder = (ApplicationComponentHolder) ((ComponentHolder) generatedComponent());
      this.loader = ScreenHelpers.provideLoader(holder);
      this.formatter = new AmountFormatter();
      this.transactionUserProvider = holder.component.provideTransactionUserProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the Hilt context wrapper gives views inflated by this fragment
    // that wrapped context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

}
