/*
 * Shows the bill-payment screen. The view model is created lazily through a ViewModelLazy built
 * from three ActivityProducer callbacks, and the layout comes from ActivityEwireBinding. On start,
 * while the view model's dataLoaded flag is false, the activity observes statusLiveData with an
 * ActivityCallback and then launches a LoadBillersAction coroutine for the stored user's mobile
 * number. A second ActivityCallback handles clicks on the action view.
 */
package com.telmefen.imuthoot.ui.billpayment;

import observers.LiveDataObserver;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;

import billpaymentsupport.ActivityCallback;
import billpaymentsupport.ActivityProducer;
import billpaymentsupport.LoadBillersAction;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import databinding.ActivityEwireBinding;

import utils.ViewUtils;

import loading.Loader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class BillPaymentActivity extends Hilt_BillPaymentActivity {
   public final ViewModelLazy viewModelDelegate;

   public static final int REQUEST_CODE = 0;

   public Loader viewModelFactory;

   public ActivityEwireBinding binding;

   public BillPaymentActivity() {
      super();
      ActivityProducer factoryProducer;
      factoryProducer = new ActivityProducer(BillPaymentActivity.this, 0);
      // ViewModelLazy takes the class, then the store, factory and extras producers, in that
      // order. So producer 1 supplies the store, producer 0 the factory and producer 2 the extras.
      // Nothing is resolved until getViewModel first runs.
      this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BillPaymentViewModel.class), new ActivityProducer(BillPaymentActivity.this, 1), factoryProducer, new ActivityProducer(BillPaymentActivity.this, 2));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // binding must be set here, before anything calls getBinding, because getBinding throws
      // while the field is null.
      this.binding = ActivityEwireBinding.inflate(getLayoutInflater());
      this.setContentView(this.getBinding().root);

      ViewUtils.setOnClickAction(this.getBinding().actionView, new ActivityCallback(this, 1));
   }

   @Override
   public final void onStart() {
      super.onStart();
      // Load the billers only once per view model
      if (!this.getViewModel().dataLoaded) {
         // Removing earlier observers first stops repeated onStart calls, while dataLoaded stays
         // false, from stacking several observers that would each react to one update.
         this.getViewModel().statusLiveData.removeObservers(BillPaymentActivity.this);
         this.getViewModel().statusLiveData.observe(
                 BillPaymentActivity.this,
                 new LiveDataObserver(13, new ActivityCallback(BillPaymentActivity.this, 0))
         );
         BillPaymentViewModel viewModel = this.getViewModel();
         String mobileNumber = this.getUserRepository().user
                 .getMobile_number();
         // checkNotNull throws if the stored user has no mobile number, so the load never starts
         // with a null number.
         Intrinsics.checkNotNull(mobileNumber);
         // The launch uses the view model's scope, so the load survives configuration changes and
         // is cancelled only when the view model is cleared.
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBillersAction(viewModel, mobileNumber, null));
      }
   }

   public final ActivityEwireBinding getBinding() {
      ActivityEwireBinding currentBinding = this.binding;
      // This acts like a Kotlin lateinit read: reading before onCreate throws
      // UninitializedPropertyAccessException instead of returning null.
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         return currentBinding;
      }
   }

   public final BillPaymentViewModel getViewModel() {
      // The first call creates or fetches the view model through the delegate, and later calls
      // return the cached instance.
      return (BillPaymentViewModel)this.viewModelDelegate.getValue();
   }
}
