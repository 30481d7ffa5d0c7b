/*
 * Shows the signed-in user's profile screen (name, masked e-mail and mobile, KYC status and
 * loyalty points) and handles the feedback, positive-button and close callbacks. Two view models
 * back it. ProfileViewModel is resolved through one lazily created owner. HomePostLoginViewModel
 * supplies the user record, the push token and logout. Attachment must come first: onAttach builds
 * the Hilt context wrapper and fills loader once, and only then does onViewCreated bind the views,
 * fill them through bindProfileDetails, start a token update and register LiveData observers tied
 * to the view lifecycle. Result launchers are registered at construction, and token and feedback
 * work runs as coroutines in ProfileViewModel's scope.
 */
package com.telmefen.imuthoot.ui.home.profile;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;



import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.FlowLiveDataConversions;

import ba.FusedLocationClient;
import ba.LoanActivityBinding;
import ba.PositiveButtonListener;

import c6.LoanPayLayoutBinding;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.api.response.Profile;
import com.telmefen.imuthoot.data.api.response.Scores;
import com.telmefen.imuthoot.data.model.User;
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity;
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import di.ApplicationComponentHolder;

import factories.ViewModelFactoryLambda;

import androidx.viewbinding.ViewBindings;

import kotlin.LazyThreadSafetyMode;

import utils.StringMasker;
import utils.ViewUtils;
import kotlin.LazyKt;
import l8.OwnerProvider;

import loading.Loader;
import mb.LoaderProvider;

import pa.LazyOwnerProducer;

import q8.ObserverAdapter;

import q9.ActivityResultHandler;
import q9.FeedbackSubmitAction;
import q9.FragmentProducer;
import q9.GeneratedComponentHolder;
import q9.TokenUpdateAction;
import q9.ViewCallback;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

/**
 * Implementing GeneratedComponentManager lets Hilt reach this fragment's component through
 * generatedComponent(). The other interfaces let outside code call back into
 * onPositiveButtonClick, onFeedbackSubmitted, onClosePressed and getLoader.
 */
public final class ProfileFragment extends Fragment implements FusedLocationClient, PositiveButtonListener, LoaderProvider, GeneratedComponentManager<Object> {
   /**
    * Created lazily by initComponentContext on the first attach or getContext call and never
    * replaced afterwards. onAttach(Activity) checks that a later attach targets the same activity
    * as this wrapper.
    */
   public ContextWrapper componentContext;
   /**
    * Volatile so that the double-checked creation in generatedComponent lets other threads see a
    * fully built manager without taking the lock.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Assigned only in onViewCreated; every read before that throws the uninitialized-property
    * exception instead of a plain NullPointerException.
    */
   public LoanPayLayoutBinding binding;
   public LoanActivityBinding lifecycleHelper;
   /**
    * Filled once from the component during onAttach; getLoader throws until then.
    */
   public Loader loader;
   /**
    * Guards the one-time creation of componentManager.
    */
   public final Object lock;
   /**
    * Holds the FragmentGetContextFix flag read by getContext to decide whether to return null when
    * there is no host context yet.
    */
   public boolean injected;
   /**
    * Makes the loader injection run once even though both onAttach overloads can run during a
    * single attach.
    */
   public boolean injectionDone;
   public final ViewModelLazy profileViewModelDelegate;
   public final ViewModelLazy homePostLoginViewModelDelegate;
   public final ActivityResultLauncher galleryLauncher;
   public final ActivityResultLauncher cameraLauncher;
   public final ActivityResultLauncher documentLauncher;
   /**
    * Starts at 5 and is overwritten with each rating passed to onFeedbackSubmitted.
    */
   public int selectedRating;

   public ProfileFragment() {
      // Passes the layout resource to Fragment so the default onCreateView inflates it;
      // onViewCreated then requires every view it looks up to exist in that layout.
      super(2131558660);
      this.lock = new Object();
      this.injectionDone = false;
      FragmentProducer ownerProducer = new FragmentProducer(this, 3);
      // One owner, resolved on first use without synchronization (LazyThreadSafetyMode.NONE),
      // backs both the store and extras producers below, so the ProfileViewModel store and its
      // creation extras come from the same owner.
      Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer, 20));
      KClass profileViewModelClass = Reflection.getOrCreateKotlinClass(ProfileViewModel.class);
      LazyOwnerProducer storeProducer = new LazyOwnerProducer(owner, 1);
      LazyOwnerProducer extrasProducer = new LazyOwnerProducer(owner, 2);
      ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(22, this, owner);
      // ViewModelLazy creates or fetches the view model on the first getValue call and caches it
      // for later calls.
      this.profileViewModelDelegate = new ViewModelLazy(profileViewModelClass, storeProducer, factoryProducer, extrasProducer);
      KClass homePostLoginViewModelClass = Reflection.getOrCreateKotlinClass(HomePostLoginViewModel.class);
      FragmentProducer activityStoreProducer = new FragmentProducer(this, 0);
      FragmentProducer activityExtrasProducer = new FragmentProducer(this, 1);
      FragmentProducer activityFactoryProducer = new FragmentProducer(this, 2);
      // Same lazy pattern for HomePostLoginViewModel, with store, extras and factory each from a
      // separate FragmentProducer. The constructor takes the factory before the extras.
      this.homePostLoginViewModelDelegate = new ViewModelLazy(homePostLoginViewModelClass, activityStoreProducer, activityFactoryProducer, activityExtrasProducer);
      // Launchers are registered during construction because registerForActivityResult must be
      // called before the fragment is started. Each ActivityResultHandler gets its own index (0, 1
      // or 2), and the non-null check throws if registration returns null.
      ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 0));
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
      this.galleryLauncher = launcher;
      launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
      this.cameraLauncher = launcher;
      launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 2));
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
      this.documentLauncher = launcher;
      this.selectedRating = 5;
   }

   /**
    * Both getters go through their ViewModelLazy, so repeated calls return the same instance.
    */
   public final HomePostLoginViewModel getHomePostLoginViewModel() {
      return (HomePostLoginViewModel)this.homePostLoginViewModelDelegate.getValue();
   }

   /**
    * Throws UninitializedPropertyAccessException if called before onAttach has injected the
    * loader.
    */
   public final Loader getLoader() {
      Loader loader = this.loader;
      if (loader == null) {
         Intrinsics.throwUninitializedPropertyAccessException("loader");
         throw null;
      }
      return loader;
   }

   public final ProfileViewModel getProfileViewModel() {
      return (ProfileViewModel)this.profileViewModelDelegate.getValue();
   }

   /**
    * Builds the Hilt wrapper around the host context only once; later calls do nothing because
    * componentContext stays set. It also stores the get-context-fix flag in injected for
    * getContext.
    */
   public final void initComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   /**
    * Fills the header views from the cached user. It must run after onViewCreated assigns binding,
    * or the first read throws. Each field has a fallback; for example, an empty display name puts
    * "N/A" in both tvProfileName and tvName.
    */
   public final void bindProfileDetails() {
      LoanPayLayoutBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // The display name is recomputed for each of the two name views; both calls read the same
      // repository user.
      String displayName = this.getProfileViewModel().getDisplayName();
      String shownName;
      if (displayName.length() == 0) {
         shownName = "N/A";
      } else {
         shownName = displayName;
      }
      currentBinding.tvProfileName.setText(shownName);

      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      displayName = this.getProfileViewModel().getDisplayName();
      if (displayName.length() == 0) {
         shownName = "N/A";
      } else {
         shownName = displayName;
      }
      currentBinding.tvName.setText(shownName);

      // E-mail and mobile come from HomePostLoginViewModel's repository, while the KYC line below
      // reads ProfileViewModel's repository.
      User user = this.getHomePostLoginViewModel().userRepository.user;
      String email = user.getEmail();
      // A non-empty account e-mail is masked and shown; a null or empty one falls through to the
      // profile e-mail in the else branch.
      if (email != null && email.length() != 0) {
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         String userEmail = user.getEmail();
         String maskedEmail = userEmail != null ? StringMasker.mask(userEmail, 2, Integer.valueOf(2)) : null;
         currentBinding.tvEmail.setText(maskedEmail);
      } else {
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // Falls back to the profile e-mail; "N/A" only when masking leaves nothing
         String emailText = "N/A";
         Profile profile = user.getProfile();
         if (profile != null) {
            String profileEmail = profile.getEmail();
            if (profileEmail != null) {
               String maskedEmail = StringMasker.mask(profileEmail, 2, 2);
               if (maskedEmail != null) {
                  if (maskedEmail.length() != 0) {
                     emailText = maskedEmail;
                  }
               } else {
                  // emailText ends up null, which clears the view, when the profile, its e-mail or
                  // the masked result is null.
                  emailText = null;
               }
            } else {
               emailText = null;
            }
         } else {
            emailText = null;
         }
         currentBinding.tvEmail.setText(emailText);
      }

      String mobileNumber = user.getMobile_number();
      // Same order for the mobile number: the account number first, otherwise the profile's
      // mobile2. With neither, the view gets null text.
      if (mobileNumber != null && mobileNumber.length() != 0) {
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         String userMobile = user.getMobile_number();
         String maskedMobile = userMobile != null ? StringMasker.mask(userMobile, 2, Integer.valueOf(2)) : null;
         currentBinding.tvMobile.setText(maskedMobile);
      } else {
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         Profile profile = user.getProfile();
         String mobile2;
         String maskedMobile;
         if (profile != null && (mobile2 = profile.getMobile2()) != null) {
            maskedMobile = StringMasker.mask(mobile2, 2, 2);
         } else {
            maskedMobile = null;
         }
         currentBinding.tvMobile.setText(maskedMobile);
      }

      Profile kycProfile = this.getProfileViewModel().userRepository.user.getProfile();
      // The status is compared to "active" ignoring case, so "ACTIVE" picks the first string
      // resource. Anything else, including a missing profile or status, picks the second.
      if (kycProfile != null && kycProfile.getKyc_status() != null && StringsKt.equals(kycProfile.getKyc_status(), "active", true)) {
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         String kycText = this.getString(2132017470);
         currentBinding.tvKycStatus.setText(kycText);
      } else {
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         String kycText = this.getString(2132018310);
         currentBinding.tvKycStatus.setText(kycText);
      }
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.injected) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      if (!this.injectionDone) {
         this.injectionDone = true;
         this.loader = ScreenHelpers.provideLoader((ApplicationComponentHolder)(GeneratedComponentHolder)this.generatedComponent());
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onPositiveButtonClick() {
      HomePostLoginViewModel homePostLoginViewModel = this.getHomePostLoginViewModel();
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      homePostLoginViewModel.logout(activity);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      int missingId;
      // Each lookup records its id in missingId before searching, and the first null breaks out so
      // the throw at the end names that exact view. Some lookups only check presence and are not
      // passed to the binding.
      findViews: {
         missingId = 2131362845;
         ImageView imgBackProfile = (ImageView)ViewBindings.findChildViewById(view, 2131362845);
         if (imgBackProfile == null) {
            break findViews;
         }
         missingId = 2131362863;
         ImageView imgProfile = (ImageView)ViewBindings.findChildViewById(view, 2131362863);
         if (imgProfile == null) {
            break findViews;
         }
         missingId = 2131362938;
         AppCompatImageView imgHeaderAction = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131362938);
         if (imgHeaderAction == null) {
            break findViews;
         }
         missingId = 2131363936;
         RelativeLayout myLoansFeedback = (RelativeLayout)ViewBindings.findChildViewById(view, 2131363936);
         if (myLoansFeedback == null) {
            break findViews;
         }
         missingId = 2131363968;
         if ((RelativeLayout)ViewBindings.findChildViewById(view, 2131363968) == null) {
            break findViews;
         }
         missingId = 2131363984;
         RelativeLayout moreOption = (RelativeLayout)ViewBindings.findChildViewById(view, 2131363984);
         if (moreOption == null) {
            break findViews;
         }
         missingId = 2131363985;
         RelativeLayout llLoyaltyPointCard = (RelativeLayout)ViewBindings.findChildViewById(view, 2131363985);
         if (llLoyaltyPointCard == null) {
            break findViews;
         }
         missingId = 2131364034;
         RelativeLayout morePayOption = (RelativeLayout)ViewBindings.findChildViewById(view, 2131364034);
         if (morePayOption == null) {
            break findViews;
         }
         missingId = 2131364050;
         RelativeLayout mainFeedback = (RelativeLayout)ViewBindings.findChildViewById(view, 2131364050);
         if (mainFeedback == null) {
            break findViews;
         }
         // The root is cast to LinearLayout, so the layout's root must be one or this throws
         // ClassCastException.
         LinearLayout rootLayout = (LinearLayout)view;
         missingId = 2131364367;
         if ((Toolbar)ViewBindings.findChildViewById(view, 2131364367) == null) {
            break findViews;
         }
         missingId = 2131364437;
         if ((TypefacedTextView)ViewBindings.findChildViewById(view, 2131364437) == null) {
            break findViews;
         }
         missingId = 2131364617;
         TypefacedTextView linkMuthoot = (TypefacedTextView)ViewBindings.findChildViewById(view, 2131364617);
         if (linkMuthoot == null) {
            break findViews;
         }
         missingId = 2131364625;
         TypefacedTextView tvEmail = (TypefacedTextView)ViewBindings.findChildViewById(view, 2131364625);
         if (tvEmail == null) {
            break findViews;
         }
         missingId = 2131364640;
         if ((TypefacedTextView)ViewBindings.findChildViewById(view, 2131364640) == null) {
            break findViews;
         }
         missingId = 2131364669;
         TypefacedTextView tvName = (TypefacedTextView)ViewBindings.findChildViewById(view, 2131364669);
         if (tvName == null) {
            break findViews;
         }
         missingId = 2131364724;
         TypefacedTextView tvKycStatus = (TypefacedTextView)ViewBindings.findChildViewById(view, 2131364724);
         if (tvKycStatus == null) {
            break findViews;
         }
         missingId = 2131364809;
         TypefacedTextView tvLoyaltyPoints = (TypefacedTextView)ViewBindings.findChildViewById(view, 2131364809);
         if (tvLoyaltyPoints == null) {
            break findViews;
         }
         missingId = 2131364816;
         if ((TypefacedTextView)ViewBindings.findChildViewById(view, 2131364816) == null) {
            break findViews;
         }
         missingId = 2131364838;
         TypefacedTextView tvMobile = (TypefacedTextView)ViewBindings.findChildViewById(view, 2131364838);
         if (tvMobile == null) {
            break findViews;
         }
         missingId = 2131364977;
         TypefacedTextView tvProfileName = (TypefacedTextView)ViewBindings.findChildViewById(view, 2131364977);
         if (tvProfileName == null) {
            break findViews;
         }
         missingId = 2131365012;
         if ((TypefacedTextView)ViewBindings.findChildViewById(view, 2131365012) == null) {
            break findViews;
         }
         missingId = 2131365255;
         if (ViewBindings.findChildViewById(view, 2131365255) == null) {
            break findViews;
         }
         this.binding = new LoanPayLayoutBinding(imgBackProfile, imgProfile, imgHeaderAction, myLoansFeedback, moreOption, llLoyaltyPointCard, morePayOption, mainFeedback, linkMuthoot, tvEmail, tvName, tvKycStatus, tvLoyaltyPoints, tvMobile, tvProfileName);

         // The host is cast to HomePostLoginActivity; when detached, getActivity is null and the
         // call is skipped. Together these two calls hide the host's profile card and bottom
         // navigation.
         HomePostLoginActivity profilelistner = (HomePostLoginActivity)this.getActivity();
         if (profilelistner != null) {
            profilelistner.setProfileCardVisible(false);
         }

         profilelistner = (HomePostLoginActivity)this.getActivity();
         if (profilelistner != null) {
            profilelistner.setBottomNavVisible(false);
         }

         LoanPayLayoutBinding currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ViewUtils.onClick(currentBinding.imgHeaderAction, new ViewCallback(this, 10));
         // Observers use getViewLifecycleOwner, so they stop at view destruction and a recreated
         // view does not keep stale ones.
         LiveData dataStoreLiveData = FlowLiveDataConversions.asLiveData(this.getProfileViewModel().dataStore);
         LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
         ViewCallback callback = new ViewCallback(this, 9);
         dataStoreLiveData.observe(lifecycleOwner, new ObserverAdapter(1, callback));
         // Fills the views immediately from the cached user, without waiting for profileLiveData
         // to emit.
         this.bindProfileDetails();
         // linkMuthoot is hidden only when a profile exists, hasMuthootId() is true and the CRM
         // code is null or empty; in every other case it keeps its layout visibility.
         if (this.getHomePostLoginViewModel().userRepository.user.getProfile() != null) {
            Profile profile = this.getHomePostLoginViewModel().userRepository.user.getProfile();
            String crmCustCode;
            if (profile != null) {
               crmCustCode = profile.getCrm_cust_code();
            } else {
               crmCustCode = null;
            }

            if (this.getHomePostLoginViewModel().hasMuthootId() && (crmCustCode == null || crmCustCode.length() == 0)) {
               currentBinding = this.binding;
               if (currentBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ViewUtils.setVisible(currentBinding.linkMuthoot, false);
            }
         }

         Scores scores = this.getHomePostLoginViewModel().userRepository.user.getScores();
         String loyaltyPoints;
         if (scores != null) {
            loyaltyPoints = scores.getLoyalty_points();
         } else {
            loyaltyPoints = null;
         }

         // Missing points show as zero: null or "" becomes "0", displayed as "0 mg", while "12"
         // displays as "12 mg".
         if (loyaltyPoints == null || loyaltyPoints.length() == 0) {
            loyaltyPoints = "0";
         }

         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         currentBinding.tvLoyaltyPoints.setText(loyaltyPoints.concat(" mg"));

         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // The points card is made visible whether or not the user has scores.
         ViewUtils.setVisible(currentBinding.llLoyaltyPointCard, true);

         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // Each click target gets its own ViewCallback index; the header action got index 10
         // above.
         ViewUtils.onClick(currentBinding.linkMuthoot, new ViewCallback(this, 1));

         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ViewUtils.onClick(currentBinding.imgBackProfile, new ViewCallback(this, 2));

         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ViewUtils.onClick(currentBinding.mainFeedback, new ViewCallback(this, 3));

         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ViewUtils.onClick(currentBinding.myLoansFeedback, new ViewCallback(this, 4));

         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ViewUtils.onClick(currentBinding.morePayOption, new ViewCallback(this, 5));

         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ViewUtils.onClick(currentBinding.moreOption, new ViewCallback(this, 6));

         ProfileViewModel profileViewModel = this.getProfileViewModel();
         String uuid = this.getHomePostLoginViewModel().userRepository.user.getUuid();
         String pushToken = this.getHomePostLoginViewModel().pushToken;
         // Both uuid and pushToken must be non-null; a null value throws here before the coroutine
         // starts. The update runs in viewModelScope, so it continues after this view is destroyed
         // until the view model is cleared.
         Intrinsics.checkNotNullParameter(uuid, "uuid");
         Intrinsics.checkNotNullParameter(pushToken, "pushToken");
         BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TokenUpdateAction(profileViewModel, uuid, pushToken, null));

         // The profile, points and message LiveData each get their own ViewCallback index, all
         // bound to the view lifecycle.
         LiveData liveData = this.getProfileViewModel().profileLiveData;
         lifecycleOwner = this.getViewLifecycleOwner();
         callback = new ViewCallback(this, 7);
         liveData.observe(lifecycleOwner, new ObserverAdapter(1, callback));

         liveData = this.getProfileViewModel().pointsLiveData;
         lifecycleOwner = this.getViewLifecycleOwner();
         callback = new ViewCallback(this, 0);
         liveData.observe(lifecycleOwner, new ObserverAdapter(1, callback));

         liveData = this.getProfileViewModel().messageLiveData;
         lifecycleOwner = this.getViewLifecycleOwner();
         callback = new ViewCallback(this, 8);
         liveData.observe(lifecycleOwner, new ObserverAdapter(1, callback));
         return;
      }

      // Reached only after a failed lookup; getResourceName turns missingId into its resource name
      // for the exception message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onFeedbackSubmitted(int rating, int submitType, int severity, String feedback) {
      Intrinsics.checkNotNullParameter(feedback, "feedback");
      this.selectedRating = rating;
      ProfileViewModel profileViewModel = this.getProfileViewModel();
      BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedbackSubmitAction(profileViewModel, rating, feedback, submitType, severity, null));
   }

   @Override
   public final void onClosePressed() {
      this.getProfileViewModel().userRepository.clearSession();
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         ViewUtils.hideKeyboard(activity);
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      if (!this.injectionDone) {
         this.injectionDone = true;
         this.loader = ScreenHelpers.provideLoader((ApplicationComponentHolder)(GeneratedComponentHolder)this.generatedComponent());
      }
   }
}
