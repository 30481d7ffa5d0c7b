/*
 * Builds a two-column grid of language choices from LanguageViewModel, with the saved language
 * preselected, under a toolbar set up on the host activity. The constructor prepares two lazy
 * ViewModels: a LanguageViewModel scoped to an owner from ViewModelSupplier tag 3, and the same
 * SettingsViewModel setup used by the pattern screen. onViewCreated finds three required child
 * views by id and throws if any is absent. It then sets up the action bar and reads the saved
 * language, falling back to English. The matching list index seeds the adapter, and the button is
 * labelled and wired to a ClickAction. The rest connects the fragment to a Hilt component, as in
 * the other Hilt fragments.
 */
package com.telmefen.imuthoot.ui.settings.changelanguage;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import suppliers.ExtrasSupplier;
import suppliers.OwnerSupplier;

import androidx.lifecycle.ViewModelLazy;



import producers.ProducerSupplier;

import applyloan.FragmentEntryPoint;
import languageactions.LanguageAdapter;
import languageactions.ViewModelSupplier;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.ui.settings.SettingsViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import languageactions.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;
import utils.ViewUtils;

import listeners.NavigationClickListener;

import clicks.ClickAction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import java.util.List;

public final class LanguageFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Hilt context wrapper, created once by initializeComponentContext and returned by getContext
    * while attached.
    */
   public ContextWrapper componentContext;
   /**
    * When true, getContext returns the wrapper even after the base context is gone.
    */
   public boolean disableGetContextFix;
   /**
    * Volatile so generatedComponent's unlocked null check sees a completely constructed manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Built by hand in onViewCreated; holds the button as first, the nested toolbar binding as
    * second and the RecyclerView as third.
    */
   public ToolbarBinding binding;
   public final Object componentManagerLock = new Object();
   /**
    * Stops the entry-point step from repeating when both onAttach overloads run.
    */
   public boolean injected = false;
   public final ViewModelLazy languageViewModel$delegate;
   public final ViewModelLazy settingsViewModel$delegate;

   public LanguageFragment() {
      super(2131558622);
      ViewModelSupplier ownerProducer = new ViewModelSupplier(this, 3);
      // The owner is resolved once, on first use, without synchronization
      // (LazyThreadSafetyMode.NONE), so it is meant for main-thread access.
      Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(ownerProducer, 27));
      KClass languageViewModelClass = Reflection.getOrCreateKotlinClass(LanguageViewModel.class);
      ProducerSupplier storeProducer = new ProducerSupplier(owner, 13);
      ProducerSupplier factoryProducer = new ProducerSupplier(owner, 14);
      ExtrasSupplier extrasProducer = new ExtrasSupplier(21, this, owner);
      // Every producer for the LanguageViewModel goes through the same lazy owner, so store,
      // factory and extras come from one owner.
      this.languageViewModel$delegate = new ViewModelLazy(languageViewModelClass, storeProducer, extrasProducer, factoryProducer);
      KClass settingsViewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
      ViewModelSupplier settingsStoreProducer = new ViewModelSupplier(this, 0);
      ViewModelSupplier settingsFactoryProducer = new ViewModelSupplier(this, 1);
      ViewModelSupplier settingsExtrasProducer = new ViewModelSupplier(this, 2);
      // Built the same way as the SettingsViewModel delegate on the pattern screen, with tags 0 to
      // 2 on this fragment.
      this.settingsViewModel$delegate = new ViewModelLazy(settingsViewModelClass, settingsStoreProducer, settingsExtrasProducer, settingsFactoryProducer);
   }

   public final SettingsViewModel getSettingsViewModel() {
      // Created on first access and cached by ViewModelLazy; later calls return the same instance.
      return (SettingsViewModel) this.settingsViewModel$delegate.getValue();
   }

   public final LanguageViewModel getLanguageViewModel() {
      // Cached after the first call, so the three lookups further down all return one
      // LanguageViewModel.
      return (LanguageViewModel) this.languageViewModel$delegate.getValue();
   }

   /**
    * Reads super.getContext() because the getContext override calls this method; after the first
    * wrap it does nothing.
    */
   public final void initializeComponentContext() {
      if (componentContext == null) {
         Context context = super.getContext();
         componentContext = FragmentComponentManager.createContextWrapper(context, this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   // Creates the component manager once, guarded by double-checked locking.
   @Override
   public final Object generatedComponent() {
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
      // Returns null once detached, matching Fragment's own behaviour, unless the fix flag is set.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      initializeComponentContext();
      return componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Lets Hilt supply ViewModels whose default factory is requested from this fragment.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      if (!injected) {
         injected = true;
         ((FragmentEntryPoint) generatedComponent()).getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated for this fragment get a context wrapped by Hilt's component manager.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // missingId always holds the id of the lookup in progress, so the exception at the end names
      // the first view that was absent. For example, a missing RecyclerView leaves it at the
      // second id.
      int missingId = 2131362214;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362214);
      if (button != null) {
         missingId = 2131363872;
         RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363872);
         if (recyclerView != null) {
            missingId = 2131364368;
            View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
            if (toolbarView != null) {
               ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
               // The root view is cast to RelativeLayout, so a different root type throws
               // ClassCastException here.
               RelativeLayout rootLayout = (RelativeLayout) view;
               this.binding = new ToolbarBinding(button, recyclerView, toolbarBinding);
               // The action bar steps are skipped when getActivity returns null.
               AppCompatActivity activity = (AppCompatActivity) this.getActivity();
               if (activity != null) {
                  ToolbarBinding currentBinding = this.binding;
                  if (currentBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  activity.setSupportActionBar((Toolbar) ((ToolbarBinding) currentBinding.second).second);
               }
               ActionBar supportActionBar;
               if (activity != null) {
                  supportActionBar = activity.getSupportActionBar();
               } else {
                  supportActionBar = null;
               }
               // index is declared here and later reused as the loop counter for finding the saved
               // language.
               int index = 0;
               // Title text, navigation listener and hidden image are set only when the activity
               // actually has a support action bar.
               if (supportActionBar != null) {
                  ScreenHelpers.setupActionBar(supportActionBar, true, "");
                  ToolbarBinding currentBinding = this.binding;
                  if (currentBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  ((TypefacedTextView) ((ToolbarBinding) currentBinding.second).third).setText(this.getString(2132017951));
                  ToolbarBinding navigationBinding = this.binding;
                  if (navigationBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  ((Toolbar) ((ToolbarBinding) navigationBinding.second).second).setNavigationOnClickListener(new NavigationClickListener(activity, 19));
                  ToolbarBinding logoBinding = this.binding;
                  if (logoBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  ViewUtils.setVisible((AppCompatImageView) ((ToolbarBinding) logoBinding.second).first, false);
               }

               // An empty saved value falls back to "English", which is entry 0 of englishNames.
               String language = this.getLanguageViewModel().preferencesHelper.getSelectedLanguage();
               if (language.length() == 0) {
                  language = "English";
               }

               // Preselects the saved language in the list.
               List<String> englishNames = this.getLanguageViewModel().englishNames;
               // The loop does not stop at a match, so the last equal entry wins. If nothing
               // matches, selectedIndex stays 0. Example: a saved "Tamil" gives 3.
               int size = englishNames.size();
               int selectedIndex = 0;
               for (; index < size; index++) {
                  if (Intrinsics.areEqual(englishNames.get(index), language)) {
                     selectedIndex = index;
                  }
               }

               ToolbarBinding layoutBinding = this.binding;
               if (layoutBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               // Two columns, so the eight entries fill four rows.
               GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 2);
               ((RecyclerView) layoutBinding.third).setLayoutManager(layoutManager);
               ToolbarBinding animatorBinding = this.binding;
               if (animatorBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
               ((RecyclerView) animatorBinding.third).setItemAnimator(itemAnimator);
               ToolbarBinding adapterBinding = this.binding;
               if (adapterBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               Context context = this.requireContext();
               Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
               LanguageViewModel lettersModel = this.getLanguageViewModel();
               LanguageViewModel nativeModel = this.getLanguageViewModel();
               LanguageViewModel englishModel = this.getLanguageViewModel();
               List<String> sampleLetters = lettersModel.sampleLetters;
               List<String> nativeNames = nativeModel.nativeNames;
               List<String> adapterEnglishNames = englishModel.englishNames;
               // The adapter gets three index-aligned lists, the index found above and this
               // fragment.
               LanguageAdapter adapter = new LanguageAdapter(context, sampleLetters, nativeNames, adapterEnglishNames, selectedIndex, this);
               ((RecyclerView) adapterBinding.third).setAdapter(adapter);
               ToolbarBinding buttonBinding = this.binding;
               if (buttonBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               // Uses the saved or fallback string itself, not the list entry: a saved value
               // absent from the list still shows, e.g. "Select French" with index 0 preselected.
               String buttonText = "Select ".concat(language);
               ((AppCompatButton) buttonBinding.first).setText(buttonText);
               ToolbarBinding clickBinding = this.binding;
               if (clickBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ViewUtils.setOnClickAction((AppCompatButton) clickBinding.first, new ClickAction(this, 20));
               return;
            }
         }
      }

      // Reached only when one of the three lookups returned null; getResourceName turns the id
      // into its resource name for the message.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // Fails with IllegalStateException if an earlier wrapper belongs to a different activity
      // than the one now attaching.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      if (!injected) {
         injected = true;
         ((FragmentEntryPoint) generatedComponent()).getClass();
      }
   }
}
