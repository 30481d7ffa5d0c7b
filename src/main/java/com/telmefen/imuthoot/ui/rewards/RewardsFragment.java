/*
 * Shows the user's loyalty point totals and wires up the points and redeem buttons. Attachment
 * first builds a component-aware context wrapper and, once per instance, obtains the loader from
 * the fragment's generated component. onViewCreated then verifies the required child views, builds
 * the binding, observes the view model's scores LiveData for the view's lifetime, and fills the
 * four value fields at once through bindScores. The view model and the component manager are both
 * created lazily on first use. getBinding(), and everything that relies on it, must not run before
 * onViewCreated has assigned the binding.
 */
package com.telmefen.imuthoot.ui.rewards;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import observers.LiveDataObserver;

import androidx.lifecycle.ViewModelLazy;

import rewardsdi.FragmentLambda;
import rewardsdi.GeneratedFragmentComponent;
import rewardsdi.ProviderLambda;



import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.api.response.Scores;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import di.ApplicationComponentHolder;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import loading.Loader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import fragmentbindings.RewardsFragmentBinding;

public final class RewardsFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Wrapper around the host context, created once by initializeComponentContext; getContext()
    * returns it instead of the raw context.
    */
   public ContextWrapper componentContext;
   /**
    * Read from FragmentGetContextFix at the same time the wrapper is built. When true,
    * getContext() keeps returning the wrapper even after the base context is gone.
    */
   public boolean disableGetContextFix;
   public volatile FragmentComponentManager componentManager;
   public RewardsFragmentBinding binding;
   /**
    * Set once from the generated component, in whichever onAttach overload runs first.
    */
   public Loader loader;
   public final Object componentManagerLock = new Object();
   /**
    * Shared by both onAttach overloads, so injection happens only once per instance.
    */
   public boolean injected = false;
   /**
    * Creates RewardsViewModel on the first getValue() call and returns that same instance
    * afterwards; the producers come from the three ProviderLambda instances built in the
    * constructor.
    */
   public final ViewModelLazy viewModel$delegate;

   public RewardsFragment() {
      // Passing the layout id to Fragment's constructor makes the default onCreateView inflate
      // that layout, which becomes the view handed to onViewCreated.
      super(2131558671);
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(RewardsViewModel.class);
      ProviderLambda storeProducer = new ProviderLambda(this, 0);
      ProviderLambda factoryProducer = new ProviderLambda(this, 1);
      ProviderLambda extrasProducer = new ProviderLambda(this, 2);
      this.viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, extrasProducer, factoryProducer);
   }

   /**
    * Throws UninitializedPropertyAccessException until onViewCreated has assigned the binding, so
    * bindScores and the click wiring must run after it.
    */
   public final RewardsFragmentBinding getBinding() {
      RewardsFragmentBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      return currentBinding;
   }

   public final void initializeComponentContext() {
      // The body runs only the first time. The wrapper and the flag are fixed from the context
      // present at that moment, so this must follow super.onAttach, which gives the fragment its
      // context.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   /**
    * Reads scores straight from the repository's current user data, not from the LiveData, and
    * shows each value as text without parsing it. A null scores object, a null field or an empty
    * string each display "0". For example, loyalty_points "250", earned "" and redeemed null show
    * 250, 0, 0 and 0.
    */
   public final void bindScores() {
      Scores scores = ((RewardsViewModel) this.viewModel$delegate.getValue()).userRepository.getUserData().getScores();
      String redeemedPoints = null;
      String loyaltyPoints;
      if (scores != null) {
         loyaltyPoints = scores.getLoyalty_points();
      } else {
         loyaltyPoints = null;
      }

      String defaultPoints = "0";
      String availablePoints = loyaltyPoints == null || loyaltyPoints.length() == 0 ? "0" : loyaltyPoints;
      this.getBinding().tvCoinsValue.setText(availablePoints);
      String earnedPoints;
      if (scores != null) {
         earnedPoints = scores.getLoyalty_points_earned();
      } else {
         earnedPoints = null;
      }

      if (earnedPoints == null || earnedPoints.length() == 0) {
         earnedPoints = "0";
      }

      // The same earned value fills both the coins-earned field and the loyalty-points-earned
      // field.
      this.getBinding().tvCoinsEarnValue.setText(earnedPoints);
      this.getBinding().tvLoyalpointEarnValue.setText(earnedPoints);
      if (scores != null) {
         redeemedPoints = scores.getLoy_points_redeemed();
      }

      // defaultPoints and the literal used above are the same "0", so all four fields share one
      // fallback.
      String shownRedeemedPoints = redeemedPoints != null && redeemedPoints.length() != 0 ? redeemedPoints : defaultPoints;
      this.getBinding().tvRedeemedPointsValue.setText(shownRedeemedPoints);
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field is read without the lock on the fast path, and
      // the second check under the lock creates only one FragmentComponentManager.
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // When the fragment is unattached and the fix is enabled, this returns null like a plain
      // Fragment. When the fix is disabled, the previously built wrapper is returned even though
      // no base context remains.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hands the framework's default factory to Hilt's DefaultViewModelFactories and returns the
      // factory that produces, which this fragment then offers for view model creation.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Builds the wrapper right after super.onAttach, while super.getContext() is non-null.
      this.initializeComponentContext();
      // Fragment.onAttach(Context) also calls the Activity overload below when the host is an
      // activity, so this flag keeps the loader from being provided twice.
      if (!this.injected) {
         this.injected = true;
         this.loader = ScreenHelpers.provideLoader((ApplicationComponentHolder) (GeneratedFragmentComponent) this.generatedComponent());
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with a wrapper context means views inflated for this fragment see the
      // component-aware context rather than the bare host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // A null view fails here with Kotlin's parameter check before anything else runs.
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Id reported when a required child view is missing
      int missingId = 2131362177;
      // Each lookup first records its id in missingId, so an absent view falls through the nested
      // ifs to the throw at the end carrying that id. For example, if btnPoints and the next four
      // views exist but the RelativeLayout does not, the message names the RelativeLayout's
      // resource.
      AppCompatButton btnPoints = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362177);
      if (btnPoints != null) {
         missingId = 2131362365;
         if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362365) != null) {
            missingId = 2131362911;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362911) != null) {
               missingId = 2131362973;
               if ((ImageView) ViewBindings.findChildViewById(view, 2131362973) != null) {
                  missingId = 2131363046;
                  if ((ImageView) ViewBindings.findChildViewById(view, 2131363046) != null) {
                     missingId = 2131364014;
                     if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131364014) != null) {
                        missingId = 2131364463;
                        TypefacedTextView btnRedeem = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364463);
                        if (btnRedeem != null) {
                           missingId = 2131364466;
                           if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364466) != null) {
                              missingId = 2131364467;
                              TypefacedTextView tvCoinsValue = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364467);
                              if (tvCoinsValue != null) {
                                 missingId = 2131364615;
                                 if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364615) != null) {
                                    missingId = 2131364616;
                                    TypefacedTextView tvCoinsEarnValue = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364616);
                                    if (tvCoinsEarnValue != null) {
                                       missingId = 2131364809;
                                       TypefacedTextView tvLoyalpointEarnValue = (TypefacedTextView) ViewBindings.findChildViewById(view,
                                               2131364809);
                                       if (tvLoyalpointEarnValue != null) {
                                          missingId = 2131364896;
                                          if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364896) != null) {
                                             missingId = 2131364986;
                                             if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364986) != null) {
                                                missingId = 2131364987;
                                                TypefacedTextView tvRedeemedPointsValue = (TypefacedTextView) ViewBindings.findChildViewById(view,
                                                        2131364987);
                                                if (tvRedeemedPointsValue != null) {
                                                   // Only six of the checked views are kept in the
                                                   // binding; the others are verified for presence
                                                   // only.
                                                   ConstraintLayout layout = (ConstraintLayout) view;
                                                   this.binding = new RewardsFragmentBinding(btnPoints, btnRedeem, tvCoinsValue, tvCoinsEarnValue,
                                                           tvLoyalpointEarnValue, tvRedeemedPointsValue);
                                                   LiveData scoresLiveData = ((RewardsViewModel) this.viewModel$delegate.getValue()).scoresLiveData;
                                                   LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                                                   FragmentLambda scoresObserver = new FragmentLambda(this, 0);
                                                   // Observing with the view lifecycle owner ties the
                                                   // observer to the view. It stops when the view is
                                                   // destroyed, and a recreated view registers a fresh
                                                   // observer.
                                                   scoresLiveData.observe(viewLifecycleOwner, new LiveDataObserver(9, scoresObserver));
                                                   // Fills the fields immediately from the repository
                                                   // rather than waiting for the LiveData, which starts
                                                   // without a value.
                                                   this.bindScores();
                                                   // Click actions are attached only after the binding
                                                   // exists, because the buttons are read through
                                                   // getBinding().
                                                   ViewUtils.setClickAction(this.getBinding().btnPoints, new FragmentLambda(this, 1));
                                                   ViewUtils.setClickAction(this.getBinding().btnRedeem,
                                                           new FragmentLambda(this, 2));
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

      // missingId holds the first absent view, so only that one is reported even when several are
      // missing.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      // Fails when the fragment already holds a wrapper whose activity differs from this one,
      // meaning the same instance was attached to a second activity; a first attach, with the
      // wrapper still null, always passes.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         this.loader = ScreenHelpers.provideLoader((ApplicationComponentHolder) (GeneratedFragmentComponent) this.generatedComponent());
      }
   }
}
