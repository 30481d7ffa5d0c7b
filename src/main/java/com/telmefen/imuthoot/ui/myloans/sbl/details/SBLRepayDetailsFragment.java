/*
 * Shows the selected entry from the shared MyLoansViewModel on a repayment screen, lets the user
 * pick a repayment option, and shows the payable amounts for that option. Hilt wiring
 * (generatedComponent, initContextWrapper, injectOnce, getContext, onGetLayoutInflater) runs from
 * onAttach and must finish before anything reads formatter or dependency. onViewCreated then binds
 * every view, fills in the entry's details, decides which radio options are visible, and attaches
 * the pay button, amount watcher, option listener and three LiveData observers. The field
 * paymentType is the state the methods share: populateRepayAmounts, computePayableAmount and
 * determineRepayOption each branch on its values "1", "2" and "3". navigateToResult packs the
 * repay view model's payment outcome into a bundle and moves to the next destination.
 */
package com.telmefen.imuthoot.ui.myloans.sbl.details;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import di.ApplicationComponentHolder;

import androidx.core.os.BundleKt;

import callbacks.FragmentCallback;
import callbacks.IndexedCallbackTarget;
import callbacks.FragmentProvider;
import callbacks.HiltComponentHolder;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.api.response.SblDetailsListResponse;
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity;
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;


import contract.ResultContract;

import databinding.BnplRepayDetailsBinding;

import kotlin.LazyKt;
import utils.ViewUtils;

import formatting.AmountFormatter;


import loading.Loader;

import java.math.BigDecimal;

import androidx.activity.result.ActivityResultLauncher;

import lazies.LazyMode;

import listeners.RadioCheckListener;

import nav.NavControllerProvider;

import androidx.navigation.NavController;

import observers.ObserverAdapter;

import owner.ViewModelOwnerProvider;

import producers.StoreProducer;

import providers.ProviderFunction;

import results.ResultCallback;

import runtime.Checks;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.ViewModelLazy;

import watchers.AmountTextWatcher;
import kotlin.Pair;

/**
 * Implements GeneratedComponentManager so Hilt can reach this fragment's component through
 * generatedComponent, and IndexedCallbackTarget, whose onIndexedCallback hands each (kind, value)
 * pair to SblRepayFlow.onCallback.
 */
public final class SBLRepayDetailsFragment extends Fragment implements GeneratedComponentManager<Object>, IndexedCallbackTarget {
   /**
    * Assigned in onViewCreated. navigateToResult reads it and ends in an exception while it is
    * still null, so navigation can only happen after the view has been created.
    */
   public NavController navController;
   /**
    * Hilt context wrapper around the host context. initContextWrapper builds it at most once, and
    * getContext returns it in place of the base context.
    */
   public ContextWrapper componentContext;
   /**
    * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is true, getContext
    * keeps returning the wrapper even after super.getContext() has become null.
    */
   public boolean contextInjected;
   /**
    * Volatile, so that the unlocked null check in generatedComponent sees a manager that another
    * thread has fully built.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Filled by injectOnce from the application component through ScreenHelpers.provideLoader.
    */
   public Loader dependency;
   /**
    * Created in injectOnce. getFormatter throws while this is null. The other methods call
    * getFormatter and discard the result before using AmountFormatter's static helpers, which
    * makes each of those uses fail until injection has run.
    */
   public AmountFormatter formatter;
   /**
    * Built in onViewCreated. Each access below re-reads the field and ends in an exception if it
    * is null, so these methods need a created view.
    */
   public BnplRepayDetailsBinding binding;
   /**
    * Public and starting at 0.0; this class itself does not assign it. determineRepayOption adds
    * it to the entry's advance amount received.
    */
   public double advanceBalance;
   /**
    * Monitor for the double-checked creation of componentManager.
    */
   public final Object componentLock = new Object();
   /**
    * Guards injectOnce, because both onAttach overloads call it during a single attach.
    */
   public boolean injected = false;
   /**
    * Resolves MyLoansViewModel on its first getValue, using the store, extras and factory
    * producers given in the constructor.
    */
   public final ViewModelLazy loansViewModelLazy;
   /**
    * Resolves SBLRepayDetailsViewModel on its first getValue. Its store and extras come from a
    * lazily produced owner.
    */
   public final ViewModelLazy repayViewModelLazy;
   /**
    * Option code compared against "1", "2" and "3". It starts empty. For the empty value,
    * computePayableAmount returns 0, populateRepayAmounts leaves computedPayable untouched, and
    * determineRepayOption takes its computed branch.
    */
   public String paymentType;
   /**
    * Launcher registered in the constructor with ResultContract(4), whose result goes to
    * ResultCallback(this, 8).
    */
   public final ActivityResultLauncher paymentLauncher;

   public SBLRepayDetailsFragment() {
      // Passing the layout id to Fragment's constructor makes the base onCreateView inflate it.
      // onViewCreated then requires every view it looks up to be present in that layout.
      super(2131558676);
      kotlin.reflect.KClass loansViewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MyLoansViewModel.class);
      // The three FragmentProvider objects differ only by index. They are passed to ViewModelLazy
      // in its argument order of class, store, factory, extras, so the extras producer (index 1)
      // goes in last even though it is built second.
      FragmentProvider loansStoreProducer = new FragmentProvider(this, 0);
      FragmentProvider loansExtrasProducer = new FragmentProvider(this, 1);
      FragmentProvider loansFactoryProducer = new FragmentProvider(this, 2);
      this.loansViewModelLazy = new ViewModelLazy(loansViewModelClass, loansStoreProducer, loansFactoryProducer, loansExtrasProducer);
      FragmentProvider repayOwnerProducer = new FragmentProvider(this, 3);
      // The owner is computed once, on first use, with LazyMode.NONE and no locking. The same lazy
      // is shared by the store, extras and factory producers below, so all three resolve against
      // one owner.
      kotlin.Lazy repayOwner = LazyKt.lazy(LazyMode.NONE, new ProviderFunction(repayOwnerProducer, 2));
      kotlin.reflect.KClass repayViewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SBLRepayDetailsViewModel.class);
      StoreProducer repayStoreProducer = new StoreProducer(repayOwner, 17);
      StoreProducer repayExtrasProducer = new StoreProducer(repayOwner, 18);
      ViewModelOwnerProvider repayFactoryProducer = new ViewModelOwnerProvider(this, repayOwner, 1);
      // Nothing is created here: the view model is looked up or built only when getRepayViewModel
      // first calls getValue.
      this.repayViewModelLazy = new ViewModelLazy(repayViewModelClass, repayStoreProducer, repayFactoryProducer, repayExtrasProducer);
      this.paymentType = "";
      // Registration happens in the constructor because the Activity Result API requires a
      // fragment to register before it reaches the created state. Registering later throws.
      ActivityResultLauncher callback = this.registerForActivityResult(new ResultContract(4), new ResultCallback(this, 8));
      this.paymentLauncher = callback;
   }

   // 1 for payment type "1"; 4 for type "3" or when charges are due; 2 otherwise
   public static final int determineRepayOption(SBLRepayDetailsFragment fragment) {
      // The selected entry is fetched before paymentType is checked, so this call happens for
      // every type, including "1" and "3", which do not use it.
      SblDetailsListResponse selected = fragment.getLoansViewModel().getSelectedSBLDetails();
      if (Checks.areEqual(fragment.paymentType, "1")) {
         return 1;
      } else if (!Checks.areEqual(fragment.paymentType, "3")) {
         // For any type other than "1" and "3", including the initial empty one, the result is 4
         // when charge plus charge tax is positive and either nothing is pending or the advance
         // balance plus advance received is below one EMI. Nothing is pending when installments
         // times EMI plus interest due is at or below 0. Example: EMI 1000, 2 pending, interest 0,
         // advance balance 500, advance received 300, charge 100, tax 18. That gives 2000 pending,
         // 800 < 1000 and 118 > 0, so the result is 4. With charge and tax both 0 the result is 2.
         double pendingInstallments = (double)(selected.getPendinginstallments() * selected.getEmiamount()) + selected.getInterestdue();
         double standardCharges = selected.getCharge() + selected.getChargetax();
         double topUp = fragment.advanceBalance + selected.getAdvanceamountreceived();
         double fullEmiAmount = selected.getEmiamount();
         return pendingInstallments <= (double)0 && standardCharges > (double)0 ? 4 : (topUp < fullEmiAmount && standardCharges > (double)0 ? 4 : 2);
      } else {
         return 4;
      }
   }

   public static final void navigateToResult(SBLRepayDetailsFragment fragment, boolean success) {
      // The cast assumes the host is MyLoansActivity. While the fragment is detached, getActivity
      // is null and only the toolbar step is skipped.
      MyLoansActivity activity = (MyLoansActivity) fragment.getActivity();
      if (activity != null) {
         activity.setToolbarVisible(false);
      }

      // paidAmount goes through String.valueOf before formatting, so the formatter receives its
      // plain Java string form.
      String amount = String.valueOf(fragment.getRepayViewModel().paidAmount);
      Bundle bundle = BundleKt.bundleOf(new Pair<>("is_success", success));
      bundle.putString("pg_status", fragment.getRepayViewModel().pgStatus);
      bundle.putString("account_number", fragment.getRepayViewModel().accountNumber);
      bundle.putString("transaction_id", fragment.getRepayViewModel().transactionId);
      // Called only as a check that injection has happened; formatAmount itself is static.
      fragment.getFormatter();
      bundle.putString("formatted_amount", AmountFormatter.formatAmount(amount));
      // "button_text" is added only when skipButtonText is false. When it is true, the key is
      // absent from the bundle rather than set to an empty value.
      if (!fragment.getLoansViewModel().skipButtonText) {
         bundle.putString("button_text", fragment.getString(2132017293));
      }

      NavController navController = fragment.navController;
      // Reached when onViewCreated has not yet run. The path ends in an exception instead of
      // navigating.
      if (navController == null) {
         Checks.throwUninitializedPropertyAccess("navController");
         throw null;
      }

      // Navigates with the action id and the bundle, passing no NavOptions.
      navController.navigate(2131362042, bundle, null);
   }

   public final MyLoansViewModel getLoansViewModel() {
      // The first call creates or fetches the view model through loansViewModelLazy; later calls
      // return the same instance.
      return (MyLoansViewModel) this.loansViewModelLazy.getValue();
   }

   public final AmountFormatter getFormatter() {
      AmountFormatter formatter = this.formatter;
      // Null until injectOnce has run from onAttach, so a call before attachment ends in an
      // exception.
      if (formatter == null) {
         Checks.throwUninitializedPropertyAccess("formatter");
         throw null;
      }
      return formatter;
   }

   public final double computePayableAmount(SblDetailsListResponse selected) {
      int emiAmount = selected.getEmiamount();
      // Negative EMI or pending counts are treated as 0 before multiplying. Example: EMI 1000 with
      // -2 pending gives 0, not -2000. The product of the two ints is formed in int arithmetic and
      // only then widened to double.
      int safeEmi = emiAmount >= 0 ? emiAmount : 0;
      int pendingInstallments = selected.getPendinginstallments();
      int pendingCount = pendingInstallments >= 0 ? pendingInstallments : 0;
      double amount;
      switch (this.paymentType) {
         case "1":
            // Type "1": EMI 1000 × 3 pending = 3000, minus 500 advance received = 2500. An advance
            // larger than the total gives 0, not a negative amount.
            amount = (double)(safeEmi * pendingCount) - selected.getAdvanceamountreceived();
            return amount < (double)0 ? (double)0 : amount;
         case "2":
            // Type "2" adds the standard charge and its tax before subtracting the advance.
            // Example: 3000 + 100 + 18 − 500 = 2618.
            amount = (double)(safeEmi * pendingCount) + selected.getCharge();
            amount = amount + selected.getChargetax() - selected.getAdvanceamountreceived();
            return amount < (double)0 ? (double)0 : amount;
         case "3":
            // Type "3" ignores EMI, installments and advance and uses only the booked charge plus
            // the booked charge tax, clamped at 0.
            amount = selected.getBookedcharge() + selected.getBookedchargetax();
            return amount < (double)0 ? (double)0 : amount;
         default:
            break;
      }

      // Any other value, including the initial empty paymentType, gives 0.
      return (double)0;
   }

   public final SBLRepayDetailsViewModel getRepayViewModel() {
      // The first call creates or fetches the view model through the shared lazy owner.
      return (SBLRepayDetailsViewModel) this.repayViewModelLazy.getValue();
   }

   public final void initContextWrapper() {
      // Only the first call builds the wrapper. Later attaches reuse it, and onAttach(Activity)
      // checks that it still belongs to the current activity.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Computed once from the same base context, together with the wrapper.
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void injectOnce() {
      // The flag is set before the work, so the second onAttach overload returns at once. If
      // generatedComponent throws, the flag is already true and injection is not retried.
      if (!this.injected) {
         this.injected = true;
         // The component is cast to HiltComponentHolder and then to ApplicationComponentHolder. A
         // component that does not implement the second interface fails here with a
         // ClassCastException.
         this.dependency = ScreenHelpers.provideLoader((ApplicationComponentHolder) (HiltComponentHolder) this.generatedComponent());
         this.formatter = new AmountFormatter();
      }
   }

   public final void populateRepayAmounts() {
      // Fills the read-only amount fields from the selected entry and paymentType, disabling each
      // field after writing it. It needs binding from onViewCreated and formatter from onAttach.
      SblDetailsListResponse selected = this.getLoansViewModel().getSelectedSBLDetails();
      BnplRepayDetailsBinding binding = this.binding;
      if (binding == null) {
         Checks.throwUninitializedPropertyAccess("binding");
         throw null;
      }
      // Shows the raw pending count. Unlike computePayableAmount, a negative count is displayed as
      // it is.
      binding.installmentsInput.setText(String.valueOf(selected.getPendinginstallments()));
      binding = this.binding;
      if (binding == null) {
         Checks.throwUninitializedPropertyAccess("binding");
         throw null;
      }
      binding.installmentsInput.setEnabled(false);
      // Only the product is clamped here, not its factors. Example: EMI 1000 × 3 pending = 3000.
      // EMI -2 × pending -3 = 6 stays 6, while a negative product becomes 0.
      double installmentsAmount = (double)(selected.getEmiamount() * selected.getPendinginstallments());
      if (installmentsAmount < (double)0) {
         installmentsAmount = 0.0;
      }
      binding = this.binding;
      if (binding == null) {
         Checks.throwUninitializedPropertyAccess("binding");
         throw null;
      }
      this.getFormatter();
      // Passing the double through BigDecimal(String.valueOf(...)).toPlainString() removes the
      // exponent form that String.valueOf uses from 10^7 upward. For example, 1.0E7 becomes
      // "10000000", while 3000.0 stays "3000.0".
      binding.payableAmount.setText(AmountFormatter.formatAmount(new BigDecimal(String.valueOf(installmentsAmount)).toPlainString()));
      binding = this.binding;
      if (binding == null) {
         Checks.throwUninitializedPropertyAccess("binding");
         throw null;
      }
      binding.payableAmount.setEnabled(false);
      binding = this.binding;
      if (binding == null) {
         Checks.throwUninitializedPropertyAccess("binding");
         throw null;
      }
      this.getFormatter();
      // The advance amount goes through the same double-to-plain-string conversion as the other
      // amounts, so large values are not shown in exponent form.
      binding.advanceAmount.setText(AmountFormatter.formatAmount(new BigDecimal(String.valueOf(selected.getAdvanceamountreceived())).toPlainString()));
      binding = this.binding;
      if (binding == null) {
         Checks.throwUninitializedPropertyAccess("binding");
         throw null;
      }
      binding.advanceAmount.setEnabled(false);
      double charge;
      double chargeTax;
      // Type "3" shows the booked charge and its tax, matching what computePayableAmount charges
      // for that type. Every other type, including an empty one, shows the standard charge and
      // tax.
      if (Checks.areEqual(this.paymentType, "3")) {
         charge = selected.getBookedcharge();
         chargeTax = selected.getBookedchargetax();
      } else {
         charge = selected.getCharge();
         chargeTax = selected.getChargetax();
      }
      double chargesAmount = chargeTax + charge;
      binding = this.binding;
      if (binding == null) {
         Checks.throwUninitializedPropertyAccess("binding");
         throw null;
      }
      this.getFormatter();
      binding.chargesAmount.setText(AmountFormatter.formatAmount(new BigDecimal(String.valueOf(chargesAmount)).toPlainString()));
      binding = this.binding;
      if (binding == null) {
         Checks.throwUninitializedPropertyAccess("binding");
         throw null;
      }
      binding.chargesAmount.setEnabled(false);
      double payable;
      // Types "1" and "2" compute the amount the same way and show the same note text. Type "3"
      // shows a different note. Any other value leaves computedPayable and optionNote as they
      // were.
      switch (this.paymentType) {
         case "1":
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            binding.computedPayable.getText().clear();
            // The amount follows computePayableAmount for this type. Example: EMI 1000, 3 pending,
            // advance 500 gives 2500.
            payable = this.computePayableAmount(selected);
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            this.getFormatter();
            binding.computedPayable.setText(AmountFormatter.formatAmount(new BigDecimal(String.valueOf(payable)).toPlainString()));
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            binding.computedPayable.setEnabled(false);
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            binding.optionNote.setText(this.getString(2132018450));
            break;
         case "2":
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            binding.computedPayable.getText().clear();
            // Type "2" adds the standard charge and tax. Example: 3000 + 100 + 18 − 500 = 2618.
            payable = this.computePayableAmount(selected);
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            this.getFormatter();
            binding.computedPayable.setText(AmountFormatter.formatAmount(new BigDecimal(String.valueOf(payable)).toPlainString()));
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            binding.computedPayable.setEnabled(false);
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            binding.optionNote.setText(this.getString(2132018450));
            break;
         case "3":
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            binding.computedPayable.getText().clear();
            // Type "3" shows only the booked charge plus booked tax.
            payable = this.computePayableAmount(selected);
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            this.getFormatter();
            binding.computedPayable.setText(AmountFormatter.formatAmount(new BigDecimal(String.valueOf(payable)).toPlainString()));
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            binding.computedPayable.setEnabled(false);
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            String note = this.getString(2132018446);
            binding.optionNote.setText(note);
            break;
         default:
            break;
      }
   }

   @Override
   public final Object generatedComponent() {
      // The component manager is created once, under the lock
      if (this.componentManager == null) {
         // The outer check avoids taking the lock once the manager exists. The inner check stops
         // two threads that both saw null from each building a manager.
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null only when there is no base context and the get-context fix is not disabled.
      // Otherwise it builds the wrapper if needed and returns it, even after detachment when the
      // fix is disabled.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      } else {
         this.initContextWrapper();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so that ViewModelProvider can build Hilt-injected view models
      // for this fragment, including through the ViewModelLazy fields.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      // The super call comes first so that super.getContext() is available when initContextWrapper
      // reads it.
      super.onAttach(context);
      this.initContextWrapper();
      this.injectOnce();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned into a Hilt context wrapper, so views inflated through it see this
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // id always holds the id currently being looked up. After a break out of the block, it names
      // the view that was missing.
      int id;
      // Looks up every view of the layout; the first one missing is reported by its resource name
      missingId: {
         id = 2131362205;
         AppCompatButton payButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
         if (payButton == null) break missingId;
         id = 2131362615;
         CustomizedEditText advanceAmount = (CustomizedEditText) ViewBindings.findChildViewById(view, id);
         if (advanceAmount == null) break missingId;
         id = 2131362623;
         CustomizedEditText chargesAmount = (CustomizedEditText) ViewBindings.findChildViewById(view, id);
         if (chargesAmount == null) break missingId;
         id = 2131362641;
         CustomizedEditText payableAmount = (CustomizedEditText) ViewBindings.findChildViewById(view, id);
         if (payableAmount == null) break missingId;
         id = 2131362653;
         CustomizedEditText installmentsInput = (CustomizedEditText) ViewBindings.findChildViewById(view, id);
         if (installmentsInput == null) break missingId;
         id = 2131362682;
         CustomizedEditText amountInput = (CustomizedEditText) ViewBindings.findChildViewById(view, id);
         if (amountInput == null) break missingId;
         id = 2131362695;
         CustomizedEditText computedPayable = (CustomizedEditText) ViewBindings.findChildViewById(view, id);
         if (computedPayable == null) break missingId;
         id = 2131363382;
         // Some views are only checked for presence and not kept. Their absence still aborts the
         // whole bind.
         if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131363772;
         if ((ProgressBar) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131363773;
         ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
         if (progressBar == null) break missingId;
         id = 2131363807;
         RadioButton radioOption1 = (RadioButton) ViewBindings.findChildViewById(view, id);
         if (radioOption1 == null) break missingId;
         id = 2131363809;
         RadioButton radioOption2 = (RadioButton) ViewBindings.findChildViewById(view, id);
         if (radioOption2 == null) break missingId;
         id = 2131363852;
         RadioButton radioOption3 = (RadioButton) ViewBindings.findChildViewById(view, id);
         if (radioOption3 == null) break missingId;
         id = 2131363893;
         RadioGroup repayOptionGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
         if (repayOptionGroup == null) break missingId;
         id = 2131363974;
         if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131363975;
         if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131363976;
         if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131363977;
         if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131363978;
         if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
         // The root view is cast to RelativeLayout, so the layout's root must be one. It is passed
         // twice to the binding constructor, once as the root and again as a layout.
         RelativeLayout root = (RelativeLayout) view;
         id = 2131364292;
         if ((ScrollView) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131364423;
         if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131364459;
         TypefacedTextView availedOnText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
         if (availedOnText == null) break missingId;
         id = 2131364461;
         if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131364511;
         TypefacedTextView labelText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
         if (labelText == null) break missingId;
         id = 2131364628;
         TypefacedTextView emiAmountText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
         if (emiAmountText == null) break missingId;
         id = 2131364630;
         TypefacedTextView captionText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
         if (captionText == null) break missingId;
         id = 2131364632;
         TypefacedTextView emiPaidTillText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
         if (emiPaidTillText == null) break missingId;
         id = 2131364633;
         if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131364637;
         if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131364699;
         TypefacedTextView infoText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
         if (infoText == null) break missingId;
         id = 2131364760;
         TypefacedTextView loanAmountText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
         if (loanAmountText == null) break missingId;
         id = 2131364764;
         if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131364770;
         if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131364774;
         if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131364776;
         if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131364782;
         TypefacedTextView loanNumberText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
         if (loanNumberText == null) break missingId;
         id = 2131364784;
         if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131364787;
         if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131364788;
         TypefacedTextView optionNote = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
         if (optionNote == null) break missingId;
         id = 2131364789;
         if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131364790;
         TypefacedTextView noteText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
         if (noteText == null) break missingId;
         id = 2131364850;
         TypefacedTextView customerNameText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
         if (customerNameText == null) break missingId;
         id = 2131364857;
         if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131364942;
         if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131364971;
         TypefacedTextView principalText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
         if (principalText == null) break missingId;
         id = 2131364972;
         if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131365028;
         TypefacedTextView schemeText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
         if (schemeText == null) break missingId;
         id = 2131365033;
         if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
         id = 2131365145;
         TypefacedTextView footerText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
         if (footerText == null) break missingId;

         // The binding is built only after every lookup has succeeded, so a partly bound layout is
         // never stored.
         this.binding = new BnplRepayDetailsBinding(root, payButton, advanceAmount, chargesAmount,
               payableAmount, installmentsInput, amountInput, computedPayable, progressBar,
               radioOption1, radioOption2, radioOption3, repayOptionGroup,
               root, availedOnText, labelText, emiAmountText, captionText,
               emiPaidTillText, infoText, loanAmountText, loanNumberText, optionNote,
               noteText, customerNameText, principalText, schemeText, footerText);
         // Looked up here, which is why navigateToResult can only run after view creation.
         this.navController = NavControllerProvider.findNavController(this);
         BnplRepayDetailsBinding binding = this.binding;
         if (binding == null) {
            Checks.throwUninitializedPropertyAccess("binding");
            throw null;
         }
         // The watcher goes on amountInput, not on the disabled computedPayable field.
         AmountTextWatcher amountWatcher = new AmountTextWatcher(this, 14);
         binding.amountInput.addTextChangedListener(amountWatcher);
         binding = this.binding;
         if (binding == null) {
            Checks.throwUninitializedPropertyAccess("binding");
            throw null;
         }
         RadioCheckListener optionListener = new RadioCheckListener(this, 11);
         // The listener is attached before the radioOption1.setChecked calls below. If that button
         // was not already checked, the listener also sees this initial selection.
         binding.repayOptionGroup.setOnCheckedChangeListener(optionListener);
         // Each activity step checks for null separately, and each cast assumes the host is
         // MyLoansActivity.
         MyLoansActivity titleActivity = (MyLoansActivity) this.getActivity();
         if (titleActivity != null) {
            String title = this.getString(2132018671);
            titleActivity.setToolbarTitle(title);
         }
         MyLoansActivity toolbarActivity = (MyLoansActivity) this.getActivity();
         if (toolbarActivity != null) {
            toolbarActivity.setToolbarVisible(true);
         }
         MyLoansActivity scrollActivity = (MyLoansActivity) this.getActivity();
         if (scrollActivity != null) {
            scrollActivity.setScrollBarVisible(false);
         }

         SblDetailsListResponse selectedSBLDetails = this.getLoansViewModel().getSelectedSBLDetails();
         // The flags are compared as strings with "1". If either flag matches, only the first
         // option is shown, with its own label, and the note becomes visible. Options two and
         // three are hidden.
         if (Checks.areEqual(selectedSBLDetails.getIschequepresented(), "1") || Checks.areEqual(selectedSBLDetails.getIsnachprocessed(), "1")) {
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            binding.radioOption1.setChecked(true);
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            Context context = this.getActivity();
            // While the fragment has no activity, the label becomes null rather than a string.
            String optionLabel = context != null ? context.getString(2132017218) : null;
            binding.radioOption1.setText(optionLabel);
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            ViewUtils.setVisible(binding.noteText, true);
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            ViewUtils.setVisible(binding.radioOption2, false);
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            ViewUtils.setVisible(binding.radioOption3, false);
            // The note text is set only for the cheque flag. When only getIsnachprocessed() is
            // "1", noteText is shown with whatever text it already holds.
            if (Checks.areEqual(selectedSBLDetails.getIschequepresented(), "1")) {
               binding = this.binding;
               if (binding == null) {
                  Checks.throwUninitializedPropertyAccess("binding");
                  throw null;
               }
               Context noteContext = this.getActivity();
               String note = noteContext != null ? noteContext.getString(2132018449) : null;
               binding.noteText.setText(note);
            }
         } else {
            // With neither flag set, all three options are shown, the first is preselected with a
            // different label, and the note is hidden.
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            binding.radioOption1.setChecked(true);
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            Context context = this.getActivity();
            String optionLabel = context != null ? context.getString(2132017584) : null;
            binding.radioOption1.setText(optionLabel);
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            ViewUtils.setVisible(binding.noteText, false);
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            ViewUtils.setVisible(binding.radioOption2, true);
            binding = this.binding;
            if (binding == null) {
               Checks.throwUninitializedPropertyAccess("binding");
               throw null;
            }
            ViewUtils.setVisible(binding.radioOption3, true);
         }

         binding = this.binding;
         if (binding == null) {
            Checks.throwUninitializedPropertyAccess("binding");
            throw null;
         }
         binding.loanNumberText.setText(selectedSBLDetails.getLoannumber());
         binding = this.binding;
         if (binding == null) {
            Checks.throwUninitializedPropertyAccess("binding");
            throw null;
         }
         binding.customerNameText.setText(selectedSBLDetails.getCustomername());
         binding = this.binding;
         if (binding == null) {
            Checks.throwUninitializedPropertyAccess("binding");
            throw null;
         }
         this.getFormatter();
         String availedOn = selectedSBLDetails.getAvailedon();
         Checks.checkNotNull(availedOn);
         binding.availedOnText.setText(AmountFormatter.formatDate(availedOn));
         binding = this.binding;
         if (binding == null) {
            Checks.throwUninitializedPropertyAccess("binding");
            throw null;
         }
         binding.schemeText.setText(selectedSBLDetails.getScheme());
         binding = this.binding;
         if (binding == null) {
            Checks.throwUninitializedPropertyAccess("binding");
            throw null;
         }
         this.getFormatter();
         binding.loanAmountText.setText(AmountFormatter.formatAmount(new BigDecimal(selectedSBLDetails.getLoanamount()).toPlainString()));
         binding = this.binding;
         if (binding == null) {
            Checks.throwUninitializedPropertyAccess("binding");
            throw null;
         }
         this.getFormatter();
         String emiPaidTill = selectedSBLDetails.getEmipaidtill();
         Checks.checkNotNull(emiPaidTill);
         binding.emiPaidTillText.setText(AmountFormatter.formatDate(emiPaidTill));
         binding = this.binding;
         if (binding == null) {
            Checks.throwUninitializedPropertyAccess("binding");
            throw null;
         }
         this.getFormatter();
         // The EMI is an int, so BigDecimal.valueOf gives plain digits with no fraction. Example:
         // 1000 becomes "1000", unlike the double-based amounts, which show "1000.0".
         BigDecimal emiAmount = BigDecimal.valueOf(selectedSBLDetails.getEmiamount());
         String emiAmountLabel = AmountFormatter.formatAmount(emiAmount.toPlainString());
         binding.emiAmountText.setText(emiAmountLabel);
         binding = this.binding;
         if (binding == null) {
            Checks.throwUninitializedPropertyAccess("binding");
            throw null;
         }
         this.getFormatter();
         binding.principalText.setText(AmountFormatter.formatAmount(new BigDecimal(String.valueOf(selectedSBLDetails.getPrincipaloutstanding())).toPlainString()));
         binding = this.binding;
         if (binding == null) {
            Checks.throwUninitializedPropertyAccess("binding");
            throw null;
         }
         // The pay button's click goes to FragmentCallback with index 0. The three observers below
         // use indexes 3, 1 and 2.
         ViewUtils.setClickListener(binding.payButton, new FragmentCallback(this, 0));
         // Observing with the view's lifecycle owner detaches these observers when the view is
         // destroyed. A re-created view therefore gets fresh observers instead of piling up old
         // ones.
         this.getRepayViewModel().amountLiveData.observe(this.getViewLifecycleOwner(), new ObserverAdapter(9, new FragmentCallback(this, 3)));
         this.getRepayViewModel().statusLiveData.observe(this.getViewLifecycleOwner(), new ObserverAdapter(9, new FragmentCallback(this, 1)));
         this.getRepayViewModel().errorLiveData.observe(this.getViewLifecycleOwner(), new ObserverAdapter(9, new FragmentCallback(this, 2)));
         return;
      }

      // Reached only through a break. The id is turned into its resource name for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // Preconditions.checkState throws when a wrapper from an earlier attach belongs to a
      // different activity, which is what happens to a retained fragment reattached to a new
      // activity.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // Does the same setup as onAttach(Context). The first setup to run builds the wrapper and
      // injects, and the guards in both methods make the other call do nothing.
      this.initContextWrapper();
      this.injectOnce();
   }

   /** The screen's callbacks (its pay button, options, amount, payment and its answers): the repayment's steps. */
   @Override
   public void onIndexedCallback(int kind, Object value) {
      // Hands this fragment to SblRepayFlow.onCallback. Its public fields, such as paymentType,
      // advanceBalance and binding, are reachable there.
      myloans.SblRepayFlow.onCallback(this, kind, value);
   }
}
