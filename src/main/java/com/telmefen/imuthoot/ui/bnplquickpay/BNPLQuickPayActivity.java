/*
 * Hosts the BNPL quick-pay flow in a fragment container and acts as the HLQuickPayCallbacks
 * target. OTP validation and resend requests become ValidateOtpAction and ResendOtpAction
 * coroutines on the shared BNPLQuickPayViewModel. onCreate inflates the layout by hand, checks
 * that the fragment container exists, and observes the view model's payment and error streams.
 * While the current child fragment is a ValidateOTPFragment, a back press opens a confirmation
 * dialog instead of leaving.
 */
package com.telmefen.imuthoot.ui.bnplquickpay;

import dialogs.DialogDismissListener;
import observers.LiveDataObserver;

import dialogactions.DialogConfirmListener;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;

import quickpaysupport.ActivityObserverCallback;
import quickpaysupport.ActivityProducer;
import quickpaysupport.ResendOtpAction;
import quickpaysupport.ValidateOtpAction;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.ui.ValidateOTPFragment;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import java.util.List;

import callbacks.HLQuickPayCallbacks;

import loading.Loader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class BNPLQuickPayActivity extends Hilt_BNPLQuickPayActivity implements HLQuickPayCallbacks {
   public final ViewModelLazy viewModelDelegate;

   public static final int REQUEST_CODE = 0;

   public Loader viewModelFactory;

   public BNPLQuickPayActivity() {
      super();
      ActivityProducer factoryProducer = new ActivityProducer(BNPLQuickPayActivity.this, 0);
      // ViewModelLazy takes store, factory and extras producers in that order, so producer 1
      // supplies the store, 0 the factory and 2 the extras. The view model is built on the first
      // getViewModel call.
      this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BNPLQuickPayViewModel.class), new ActivityProducer(BNPLQuickPayActivity.this, 1), factoryProducer, new ActivityProducer(BNPLQuickPayActivity.this, 2));
   }

   @Override
   public final void validateOtp(String otp) {
      BNPLQuickPayViewModel viewModel = this.getViewModel();
      // Both OTP methods launch in the view model's scope, so a request started from a fragment
      // keeps running if that fragment goes away. The entered code is passed through unchanged.
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ValidateOtpAction(viewModel, otp, null));
   }

   @Override
   public final void resendOtp() {
      BNPLQuickPayViewModel viewModel = this.getViewModel();
      // The resend action gets only the view model, so whatever it sends comes from the view
      // model's own fields, such as mobileNumber or otpReference.
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResendOtpAction(viewModel, null));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View inflate = this.getLayoutInflater().inflate(2131558437, null, false);
      // The container view is looked up by id. If the inflated layout lacks it, onCreate fails at
      // once with a NullPointerException naming the missing resource, instead of failing later
      // inside the fragment manager.
      if ((FragmentContainerView)ViewBindings.findChildViewById(inflate, 2131362741) == null) {
         String missingId = inflate.getResources().getResourceName(2131362741);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         this.setContentView((ConstraintLayout)inflate);
         // Both observers use the activity as lifecycle owner, so they stop receiving after it is
         // destroyed. The payment stream gets the ActivityObserverCallback built with 0 and the
         // error stream the one built with 1.
         this.getViewModel().paymentLiveData.observe(this, new LiveDataObserver(21, new ActivityObserverCallback(this, 0)));
         this.getViewModel().errorLiveData.observe(this, new LiveDataObserver(21, new ActivityObserverCallback(this, 1)));
      }
   }

   /** Returns the first fragment inside the fragment container, or null. */
   public final Fragment getCurrentFragment() {
      // The screen sits one level down: the fragment found by the container id is a host, and the
      // first fragment in its child manager is returned.
      Fragment hostFragment = this.getSupportFragmentManager().findFragmentById(2131362741);
      if (hostFragment != null) {
         FragmentManager childFragmentManager = hostFragment.getChildFragmentManager();
         if (childFragmentManager != null) {
            List fragments = childFragmentManager.getFragments();
            if (fragments != null) {
               return (Fragment)fragments.get(0);
            }
         }
      }

      return null;
   }

   public final BNPLQuickPayViewModel getViewModel() {
      return (BNPLQuickPayViewModel)this.viewModelDelegate.getValue();
   }

   @Override
   public final void onBackPressed() {
      // Only the OTP step asks for confirmation before leaving; every other child fragment falls
      // through to the default back handling.
      if (this.getCurrentFragment() instanceof ValidateOTPFragment) {
         String title = this.getString(2132017222);
         String message = this.getString(2132018349);
         Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
         // The confirm button gets a DialogConfirmListener bound to this activity, while the other
         // button's DialogDismissListener holds no activity reference.
         ViewUtils.showDialog(this, title, message, false,
                 2132018326,
                 new DialogConfirmListener(this, 13),
                 2132019003,
                 new DialogDismissListener(9));
      } else {
         super.onBackPressed();
      }
   }
}
