/*
 * Shows the lead, amount, appointment and status details of a single customer response and wires
 * the actions on them. The Hilt hooks give the fragment a wrapped context and a fragment
 * component, and inject the Loader once per attach. onViewCreated looks up every required view by
 * id and throws if one is missing. It then builds the binding by hand and fills it from the
 * customerResponse held by BookAppointmentViewModel, hiding views by appointment date, passcode,
 * status id and lead source. Click listeners and an observer on AppointmentListViewModel's
 * rescheduleResult are attached last, each delegating to AppointmentClickListener with its own
 * index.
 */
package com.telmefen.imuthoot.ui.bookappointment.appointmentexist;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import viewmodelproviders.ViewModelFactoryProvider;
import viewmodelproviders.ViewModelOwnerProvider;
import viewmodelproviders.ViewModelStoreProvider;

import observers.LiveDataObserver;

import lazyviewmodel.ViewModelLazy;



import appointmentlist.AppointmentClickListener;
import appointmentlist.AppointmentViewModelFactory;
import appointmentlist.FragmentComponentHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.api.response.QueryCustomerResponse;
import com.telmefen.imuthoot.ui.bookappointment.BookAppointmentViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import appointmentlist.FragmentGlTopUpAmountDetailsBinding;

import di.ApplicationComponentHolder;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import utils.ViewUtils;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import loading.Loader;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import layoutbinding.PdfViewerBinding;

/**
 * Acts as its own Hilt component manager: generatedComponent() supplies the fragment component
 * that both onAttach overloads cast in order to obtain the Loader.
 */
public final class AppointmentListFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Assigned once, by whichever onAttach overload reaches the injection step first, from the
    * component returned by generatedComponent().
    */
   public Loader injector;
   public boolean injectorInitialized;
   /**
    * Context wrapper built by initComponentManager around the host context; getContext returns it,
    * onGetLayoutInflater builds a fresh wrapper of its own, and the Activity overload of onAttach
    * compares this wrapper's activity with the newly attached one.
    */
   public ContextWrapper componentManager;
   /**
    * Result of the get-context-fix flag check made when the wrapper is built; when true,
    * getContext keeps returning the wrapper even after super.getContext() has become null.
    */
   public boolean componentAvailable;
   /**
    * Created under componentLock on the first generatedComponent call and never reset; volatile so
    * that the unsynchronized first null check cannot see a half-built holder.
    */
   public volatile FragmentComponentManager generatedComponentHolder;
   /**
    * Holds the views bound in onViewCreated; it stays null until then, and each read in that
    * method checks it and throws UninitializedPropertyAccessException when null.
    */
   public ViewModelLazy binding;
   /**
    * True only when the customer's lead source equals the fixed string compared in onViewCreated;
    * it decides whether the time view can show a slot range and whether the c button also needs a
    * branch id.
    */
   public boolean isLeadSourceExperia;
   /**
    * Final, so that every thread synchronizes on the same object when creating
    * generatedComponentHolder.
    */
   public final Object componentLock = new Object();
   /**
    * Keeps injection to a single run even though both onAttach overloads reach the injection step
    * during one attach.
    */
   public boolean injected = false;
   /**
    * Configured in the constructor but resolved only through getValue; onViewCreated reads
    * customerResponse through it many times, once per field shown.
    */
   public final ViewModelLazy bookAppointmentViewModelLazy;
   public final ViewModelLazy appointmentListViewModelLazy;


   /**
    * Passing a layout id to the Fragment constructor lets the default onCreateView inflate that
    * layout, so onViewCreated receives its root and can look up children by id.
    */
   public AppointmentListFragment() {
      super(2131558558);

      // Both view model lazies are only configured here; no view model is created until getValue
      // is first called, which happens from onViewCreated.
      KClass bookAppointmentViewModelClass = Reflection.getOrCreateKotlinClass(BookAppointmentViewModel.class);
      AppointmentViewModelFactory storeFactory = new AppointmentViewModelFactory(this, 0);
      AppointmentViewModelFactory extrasFactory = new AppointmentViewModelFactory(this, 1);
      AppointmentViewModelFactory factoryFactory = new AppointmentViewModelFactory(this, 2);
      // The providers go in store, factory, extras order, so the factory built with index 2 is
      // passed before the one built with index 1.
      bookAppointmentViewModelLazy = new ViewModelLazy(bookAppointmentViewModelClass, storeFactory, factoryFactory, extrasFactory);

      AppointmentViewModelFactory ownerFactory = new AppointmentViewModelFactory(this, 3);
      // The owner provider is wrapped in a LazyThreadSafetyMode.NONE lazy, which does no locking
      // and should only be read from one thread; it is shared by the three providers below so they
      // all resolve against the same owner.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(ownerFactory, 18));

      KClass appointmentListViewModelClass = Reflection.getOrCreateKotlinClass(AppointmentListViewModel.class);
      ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(ownerLazy, 27);
      ViewModelStoreProvider extrasProvider = new ViewModelStoreProvider(ownerLazy, 28);
      ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(13, this, ownerLazy);
      // AppointmentListViewModel is resolved through this lazy; onViewCreated reads its
      // rescheduleResult to attach the observer.
      appointmentListViewModelLazy = new ViewModelLazy(appointmentListViewModelClass, storeProvider, factoryProvider, extrasProvider);

   }

   /**
    * Each onViewCreated read of customerResponse goes through this getter and so through getValue
    * again, with the result cast to BookAppointmentViewModel.
    */
   public final BookAppointmentViewModel getBookAppointmentViewModel() {
      return (BookAppointmentViewModel)this.bookAppointmentViewModelLazy.getValue();
   }

   public final AppointmentListViewModel getAppointmentListViewModel() {
      return (AppointmentListViewModel)this.appointmentListViewModelLazy.getValue();
   }

   /**
    * Builds the wrapper only on the first call; later calls do nothing, so componentAvailable is
    * also computed just once. super.getContext() is used because this class's own getContext calls
    * back into this method and would recurse.
    */
   public final void initComponentManager() {
      if(this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
         this.componentAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   /**
    * Returns the fragment component from a holder that is created at most once, even when several
    * threads call this at the same time.
    */
   @Override
   public final Object generatedComponent() {
      // double-checked creation of the component holder
      if(this.generatedComponentHolder == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if(this.generatedComponentHolder == null) {
               this.generatedComponentHolder = new FragmentComponentManager(this);
            }
         }
      }

      // The field is never reset once set, so reading it again after the synchronized block
      // returns the same holder every caller saw.
      return this.generatedComponentHolder.generatedComponent();
   }

   /**
    * Returns null only while there is no host context and the flag is false; in every other case
    * it makes sure the wrapper exists and returns it instead of the raw host context.
    */
   @Override
   public final Context getContext() {
      if(super.getContext() == null && !this.componentAvailable) {
         return null;
      } else {
         this.initComponentManager();
         return this.componentManager;
      }
   }

   /**
    * Wraps the default factory with Hilt's, so view models that Hilt knows about get their
    * dependencies while others still fall back to the factory from super.
    */
   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Sets up the wrapper and injects; guarded by the injected flag so only the first of the two
    * overloads actually injects.
    */
   @Override
   public final void onAttach(Context context) {
      // super.onAttach(context) calls onAttach(Activity) when the host has an activity, so in that
      // case the other overload builds the wrapper and injects first, and the two steps below then
      // do nothing.
      super.onAttach(context);
      this.initComponentManager();
      if(!this.injected) {
         this.injected = true;
         // The component is cast to FragmentComponentHolder and then to ApplicationComponentHolder
         // before provideLoader; a component of neither type throws ClassCastException here.
         this.injector = ScreenHelpers.provideLoader((ApplicationComponentHolder)(FragmentComponentHolder)this.generatedComponent());
      }

   }

   /**
    * Clones the inflater with a context wrapper around it, so views inflated for this fragment see
    * the Hilt-aware context instead of the plain host one.
    */
   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater localLayoutInflater = super.onGetLayoutInflater(bundle);
      return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
   }

   /**
    * Binds every required view by id, throwing if any is missing, then fills and toggles the views
    * from the current customerResponse and hooks up the clicks and the reschedule observer. Values
    * are read once per call, so a later change to customerResponse only shows up when the view is
    * created again.
    */
   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      // missingId tracks the last root-level id tried and missingDetailId the last id tried inside
      // detailsView; each is set just before its lookup, so the thrown message names the first
      // view found missing.
      int missingId = 2131362122;
      View detailsView = ViewBindings.findChildViewById(view, 2131362122);
      // The labeled block lets a missing root-level view jump past the detailsView error and reach
      // the final throw, which uses missingId.
      missingView: {
         if(detailsView != null) {
            int missingDetailId = 2131362354;
            // Some ids, such as this one and the checks before the amount label and before the
            // toolbar, are only tested for presence and never stored in a binding.
            if((ConstraintLayout)ViewBindings.findChildViewById(detailsView, 2131362354) != null) {
               missingDetailId = 2131362958;
               ImageView actionIcon = (ImageView)ViewBindings.findChildViewById(detailsView, 2131362958);
               if(actionIcon != null) {
                  missingDetailId = 2131363399;
                  LinearLayout amountLayout = (LinearLayout)ViewBindings.findChildViewById(detailsView, 2131363399);
                  if(amountLayout != null) {
                     missingDetailId = 2131363411;
                     LinearLayout appointmentDateLayout = (LinearLayout)ViewBindings.findChildViewById(detailsView, 2131363411);
                     if(appointmentDateLayout != null) {
                        missingDetailId = 2131363412;
                        LinearLayout appointmentTimeLayout = (LinearLayout)ViewBindings.findChildViewById(detailsView, 2131363412);
                        if(appointmentTimeLayout != null) {
                           missingDetailId = 2131364744;
                           TypefacedTextView createdOnText = (TypefacedTextView)ViewBindings.findChildViewById(detailsView, 2131364744);
                           if(createdOnText != null) {
                              missingDetailId = 2131364745;
                              TypefacedTextView leadIdText = (TypefacedTextView)ViewBindings.findChildViewById(detailsView, 2131364745);
                              if(leadIdText != null) {
                                 missingDetailId = 2131364747;
                                 TypefacedTextView leadSourceText = (TypefacedTextView)ViewBindings.findChildViewById(detailsView, 2131364747);
                                 if(leadSourceText != null) {
                                    missingDetailId = 2131364807;
                                    if((TypefacedTextView)ViewBindings.findChildViewById(detailsView, 2131364807) != null) {
                                       missingDetailId = 2131364975;
                                       TypefacedTextView amountLabelText = (TypefacedTextView)ViewBindings.findChildViewById(detailsView, 2131364975);
                                       if(amountLabelText != null) {
                                          missingDetailId = 2131365007;
                                          TypefacedTextView amountText = (TypefacedTextView)ViewBindings.findChildViewById(detailsView, 2131365007);
                                          if(amountText != null) {
                                             missingDetailId = 2131365026;
                                             TypefacedTextView appointmentDateText = (TypefacedTextView)ViewBindings.findChildViewById(detailsView, 2131365026);
                                             if(appointmentDateText != null) {
                                                missingDetailId = 2131365027;
                                                TypefacedTextView appointmentTimeText = (TypefacedTextView)ViewBindings.findChildViewById(detailsView, 2131365027);
                                                if(appointmentTimeText != null) {
                                                   missingDetailId = 2131365074;
                                                   TypefacedTextView statusText = (TypefacedTextView)ViewBindings.findChildViewById(detailsView, 2131365074);
                                                   if(statusText != null) {
                                                      ConstraintLayout detailsRoot = (ConstraintLayout)detailsView;
                                                      // All twelve detail views were found, so the details
                                                      // binding can be built; the lookups after this
                                                      // switch back to the root view.
                                                      FragmentGlTopUpAmountDetailsBinding details = new FragmentGlTopUpAmountDetailsBinding(actionIcon, amountLayout, appointmentDateLayout, appointmentTimeLayout, createdOnText, leadIdText, leadSourceText, amountLabelText, amountText, appointmentDateText, appointmentTimeText, statusText);
                                                      missingId = 2131362242;
                                                      AppCompatButton appointmentButton = (AppCompatButton)ViewBindings.findChildViewById(view, 2131362242);
                                                      if(appointmentButton != null) {
                                                         missingId = 2131362247;
                                                         AppCompatButton passcodeButton = (AppCompatButton)ViewBindings.findChildViewById(view, 2131362247);
                                                         if(passcodeButton != null) {
                                                            missingId = 2131363318;
                                                            if((LinearLayout)ViewBindings.findChildViewById(view, 2131363318) != null) {
                                                               missingId = 2131364367;
                                                               View toolbarView = ViewBindings.findChildViewById(view, 2131364367);
                                                               if(toolbarView != null) {
                                                                  // The toolbar child is bound as an included layout
                                                                  // through PdfViewerBinding.bind rather than by
                                                                  // direct lookups here.
                                                                  PdfViewerBinding toolbarBinding = PdfViewerBinding.bind(toolbarView);
                                                                  ConstraintLayout root = (ConstraintLayout)view;
                                                                  // From here on this.binding is set, so the repeated
                                                                  // null checks that follow pass on this path.
                                                                  this.binding = new ViewModelLazy(root, details, appointmentButton, passcodeButton, toolbarBinding);
                                                                  QueryCustomerResponse customer = this.getBookAppointmentViewModel().customerResponse;
                                                                  // Intrinsics.areEqual is null-safe: a null customer
                                                                  // or a null lead source gives false rather than an
                                                                  // exception.
                                                                  this.isLeadSourceExperia = Intrinsics.areEqual(customer != null ? customer.getLead_source() : null, "iMuthoot App- Experia");
                                                                  ViewModelLazy currentBinding = this.binding;
                                                                  // Every later access reloads this.binding into
                                                                  // currentBinding before using it.
                                                                  if(currentBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  }

                                                                  ((TypefacedTextView)((PdfViewerBinding)currentBinding.e).c).setText(this.getString(2132017320));
                                                                  currentBinding = this.binding;
                                                                  if(currentBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  }

                                                                  TextView leadIdView = (TypefacedTextView)((FragmentGlTopUpAmountDetailsBinding)currentBinding.b).f;
                                                                  // With a null customer or a null lead id,
                                                                  // append(Object) adds the four letters null after
                                                                  // the prefix.
                                                                  StringBuilder leadIdBuilder = new StringBuilder("Lead Id : ");
                                                                  customer = this.getBookAppointmentViewModel().customerResponse;
                                                                  leadIdView.setText(leadIdBuilder.append(customer != null ? customer.getLeadid() : null).toString());
                                                                  currentBinding = this.binding;
                                                                  if(currentBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  }

                                                                  TextView createdOnView = (TypefacedTextView)((FragmentGlTopUpAmountDetailsBinding)currentBinding.b).e;
                                                                  customer = this.getBookAppointmentViewModel().customerResponse;
                                                                  // createdOn stays null when there is no customer,
                                                                  // and setText(null) then leaves the text view empty.
                                                                  String createdOn;
                                                                  if(customer != null) {
                                                                     createdOn = customer.getCreatedon();
                                                                     if(createdOn != null) {
                                                                        try {
                                                                           // Only the text before the first dot is parsed, so
                                                                           // any fractional seconds are dropped; a value with
                                                                           // no dot is parsed whole.
                                                                           List parts = StringsKt.split(createdOn, new String[]{"."}, false, 0);
                                                                           Locale locale = Locale.getDefault();
                                                                           // Parsing and formatting both use the default
                                                                           // locale, so month names in the output follow the
                                                                           // device language.
                                                                           SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
                                                                           Date date = format.parse((String)parts.get(0));
                                                                           // Reusing the same formatter with applyPattern
                                                                           // switches it from the input pattern to the day,
                                                                           // full month name and year output pattern.
                                                                           format.applyPattern("dd MMMM yyyy");
                                                                           Intrinsics.checkNotNull(date);
                                                                           String formatted = format.format(date);
                                                                           Intrinsics.checkNotNull(formatted);
                                                                           createdOn = formatted;
                                                                        } catch (Exception ignored) {
                                                                           // the raw value is shown when it can't be parsed
                                                                        }
                                                                     }
                                                                  } else {
                                                                     createdOn = null;
                                                                  }

                                                                  createdOnView.setText(createdOn);
                                                                  currentBinding = this.binding;
                                                                  if(currentBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  }

                                                                  ((TypefacedTextView)((FragmentGlTopUpAmountDetailsBinding)currentBinding.b).h).setText(this.getString(2132017800));
                                                                  customer = this.getBookAppointmentViewModel().customerResponse;
                                                                  String requiredAmount;
                                                                  if(customer != null) {
                                                                     requiredAmount = customer.getRequired_amount();
                                                                  } else {
                                                                     requiredAmount = null;
                                                                  }

                                                                  // The amount row is hidden when the required amount
                                                                  // is null or empty; otherwise the amount text is
                                                                  // shown exactly as received, with no number
                                                                  // formatting.
                                                                  if(requiredAmount != null && requiredAmount.length() != 0) {
                                                                     currentBinding = this.binding;
                                                                     if(currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                     }

                                                                     ((TypefacedTextView)((FragmentGlTopUpAmountDetailsBinding)currentBinding.b).i).setText(requiredAmount);
                                                                  } else {
                                                                     currentBinding = this.binding;
                                                                     if(currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                     }

                                                                     ViewUtils.setVisible((LinearLayout)((FragmentGlTopUpAmountDetailsBinding)currentBinding.b).b, false);
                                                                  }

                                                                  currentBinding = this.binding;
                                                                  if(currentBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  }

                                                                  TextView leadSourceView = (TypefacedTextView)((FragmentGlTopUpAmountDetailsBinding)currentBinding.b).g;
                                                                  customer = this.getBookAppointmentViewModel().customerResponse;
                                                                  // The lead source is shown raw, while
                                                                  // isLeadSourceExperia above compares the same value
                                                                  // against a fixed string.
                                                                  leadSourceView.setText(customer != null ? customer.getLead_source() : null);
                                                                  customer = this.getBookAppointmentViewModel().customerResponse;
                                                                  String appointmentDate;
                                                                  if(customer != null) {
                                                                     appointmentDate = customer.getAppointment_date();
                                                                  } else {
                                                                     appointmentDate = null;
                                                                  }

                                                                  // With an empty or missing appointment date, the two
                                                                  // detail layouts and the d button are hidden and c
                                                                  // gets a new label; the status block further down
                                                                  // can still hide c.
                                                                  if(appointmentDate != null && appointmentDate.length() != 0) {
                                                                     String formattedDate;
                                                                     try {
                                                                        Locale locale = Locale.getDefault();
                                                                        // The input pattern expects month first and a
                                                                        // 12-hour clock with an AM/PM marker read in the
                                                                        // default locale; on any failure the date view gets
                                                                        // the raw string instead.
                                                                        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", locale);
                                                                        Date date = format.parse(appointmentDate);
                                                                        format.applyPattern("dd MMMM yyyy");
                                                                        Intrinsics.checkNotNull(date);
                                                                        formattedDate = format.format(date);
                                                                        Intrinsics.checkNotNull(formattedDate);
                                                                     } catch (Exception e) {
                                                                        formattedDate = appointmentDate;
                                                                     }

                                                                     // appointmentDate becomes the time part; it stays raw when it can't be parsed
                                                                     try {
                                                                        // The same string is parsed a second time with the
                                                                        // same input pattern, so a value that failed above
                                                                        // fails here too and both views then show the raw
                                                                        // text.
                                                                        Locale locale = Locale.getDefault();
                                                                        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", locale);
                                                                        Date date = format.parse(appointmentDate);
                                                                        // The hh:mm a pattern keeps hours and minutes on a
                                                                        // 12-hour clock with the marker and drops the
                                                                        // seconds.
                                                                        format.applyPattern("hh:mm a");
                                                                        Intrinsics.checkNotNull(date);
                                                                        String formattedTime = format.format(date);
                                                                        Intrinsics.checkNotNull(formattedTime);
                                                                        appointmentDate = formattedTime;
                                                                     } catch (Exception ignored) {
                                                                     }

                                                                     currentBinding = this.binding;
                                                                     if(currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                     }

                                                                     ((TypefacedTextView)((FragmentGlTopUpAmountDetailsBinding)currentBinding.b).j).setText(formattedDate);
                                                                     // A slot range is only tried for the matching lead
                                                                     // source; any other source always shows the time
                                                                     // taken from appointmentDate.
                                                                     if(this.isLeadSourceExperia) {
                                                                        customer = this.getBookAppointmentViewModel().customerResponse;
                                                                        String appointmentSlotFrom;
                                                                        if(customer != null) {
                                                                           appointmentSlotFrom = customer.getAppointment_slot_from();
                                                                        } else {
                                                                           appointmentSlotFrom = null;
                                                                        }

                                                                        customer = this.getBookAppointmentViewModel().customerResponse;
                                                                        String appointmentSlotTo;
                                                                        if(customer != null) {
                                                                           appointmentSlotTo = customer.getAppointment_slot_to();
                                                                        } else {
                                                                           appointmentSlotTo = null;
                                                                        }

                                                                        // Both ends of the slot must be non-empty; otherwise
                                                                        // the time view falls back to the time taken from
                                                                        // appointmentDate.
                                                                        if(appointmentSlotFrom != null && appointmentSlotFrom.length() != 0 && appointmentSlotTo != null && appointmentSlotTo.length() != 0) {
                                                                           // Slots are parsed as integers: for from 10 and to
                                                                           // 12 the text is 10, a space and hourSuffix(10), a
                                                                           // hyphen, then 12, a space and hourSuffix(12). A
                                                                           // non-integer slot makes parseInt throw
                                                                           // NumberFormatException, which nothing here catches.
                                                                           String slotText = appointmentSlotFrom + " " + ViewUtils.hourSuffix(Integer.parseInt(appointmentSlotFrom)) + "-" + appointmentSlotTo + " " + ViewUtils.hourSuffix(Integer.parseInt(appointmentSlotTo));
                                                                           currentBinding = this.binding;
                                                                           if(currentBinding == null) {
                                                                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                           }

                                                                           ((TypefacedTextView)((FragmentGlTopUpAmountDetailsBinding)currentBinding.b).k).setText(slotText);
                                                                        } else {
                                                                           currentBinding = this.binding;
                                                                           if(currentBinding == null) {
                                                                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                           }

                                                                           ((TypefacedTextView)((FragmentGlTopUpAmountDetailsBinding)currentBinding.b).k).setText(appointmentDate);
                                                                        }
                                                                     } else {
                                                                        currentBinding = this.binding;
                                                                        if(currentBinding == null) {
                                                                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        }

                                                                        ((TypefacedTextView)((FragmentGlTopUpAmountDetailsBinding)currentBinding.b).k).setText(appointmentDate);
                                                                     }
                                                                  } else {
                                                                     currentBinding = this.binding;
                                                                     if(currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                     }

                                                                     // Hides the two LinearLayouts cast from c and d of
                                                                     // the details binding.
                                                                     ViewUtils.setVisible((LinearLayout)((FragmentGlTopUpAmountDetailsBinding)currentBinding.b).c, false);
                                                                     currentBinding = this.binding;
                                                                     if(currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                     }

                                                                     ViewUtils.setVisible((LinearLayout)((FragmentGlTopUpAmountDetailsBinding)currentBinding.b).d, false);
                                                                     currentBinding = this.binding;
                                                                     if(currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                     }

                                                                     // The d button is hidden here and only ever hidden
                                                                     // later, never shown again in this method.
                                                                     ViewUtils.setVisible((AppCompatButton)currentBinding.d, false);
                                                                     currentBinding = this.binding;
                                                                     if(currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                     }

                                                                     // The label comes from a string resource and is set
                                                                     // on the button cast from c.
                                                                     String buttonText = this.getString(2132018676);
                                                                     ((AppCompatButton)currentBinding.c).setText(buttonText);
                                                                  }

                                                                  customer = this.getBookAppointmentViewModel().customerResponse;
                                                                  String virtualPasscode;
                                                                  if(customer != null) {
                                                                     virtualPasscode = customer.getVirtaual_passcode();
                                                                  } else {
                                                                     virtualPasscode = null;
                                                                  }

                                                                  // An empty or missing virtual passcode hides the d
                                                                  // button; nothing here shows it again, so it stays
                                                                  // hidden if the date check above already hid it.
                                                                  if(virtualPasscode == null || virtualPasscode.length() == 0) {
                                                                     currentBinding = this.binding;
                                                                     if(currentBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                     }

                                                                     ViewUtils.setVisible((AppCompatButton)currentBinding.d, false);
                                                                  }

                                                                  currentBinding = this.binding;
                                                                  if(currentBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  }

                                                                  TextView statusView = (TypefacedTextView)((FragmentGlTopUpAmountDetailsBinding)currentBinding.b).l;
                                                                  customer = this.getBookAppointmentViewModel().customerResponse;
                                                                  // The status text is shown raw, while the branching
                                                                  // below uses the separate status id.
                                                                  statusView.setText(customer != null ? customer.getStatus() : null);
                                                                  customer = this.getBookAppointmentViewModel().customerResponse;
                                                                  String statusId;
                                                                  if(customer != null) {
                                                                     statusId = customer.getStatusid();
                                                                  } else {
                                                                     statusId = null;
                                                                  }

                                                                  // The labeled block lets the default case skip the
                                                                  // code after the switch that runs only for the four
                                                                  // listed status ids.
                                                                  statusCheck: {
                                                                     if(statusId != null && statusId.length() != 0) {
                                                                        // A String switch compares with equals, so the ids
                                                                        // must match exactly; an id with extra spaces or
                                                                        // other text falls into the default case.
                                                                        switch(statusId) {
                                                                        case "100003":
                                                                        case "100004":
                                                                        case "100005":
                                                                        case "100006":
                                                                           // The four listed ids leave the switch and reach the
                                                                           // code after it, which shows the a image.
                                                                           break;
                                                                        default: {
                                                                           currentBinding = this.binding;
                                                                           if(currentBinding == null) {
                                                                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                           }

                                                                           // Any other status id hides the a image and the c
                                                                           // button.
                                                                           ViewUtils.setVisible((ImageView)((FragmentGlTopUpAmountDetailsBinding)currentBinding.b).a, false);
                                                                           currentBinding = this.binding;
                                                                           if(currentBinding == null) {
                                                                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                           }

                                                                           ViewUtils.setVisible((AppCompatButton)currentBinding.c, false);
                                                                           // Breaking out of statusCheck skips the code that
                                                                           // would show the a image again.
                                                                           break statusCheck;
                                                                        }
                                                                        }

                                                                        currentBinding = this.binding;
                                                                        if(currentBinding == null) {
                                                                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        }

                                                                        ViewUtils.setVisible((ImageView)((FragmentGlTopUpAmountDetailsBinding)currentBinding.b).a, true);
                                                                        // For the matching lead source the c button also
                                                                        // needs a non-empty branch id; for any other source
                                                                        // it is shown for these four ids.
                                                                        if(this.isLeadSourceExperia) {
                                                                           customer = this.getBookAppointmentViewModel().customerResponse;
                                                                           String branchId;
                                                                           if(customer != null) {
                                                                              branchId = customer.getBranch_id();
                                                                           } else {
                                                                              branchId = null;
                                                                           }

                                                                           if(branchId != null && branchId.length() != 0) {
                                                                              currentBinding = this.binding;
                                                                              if(currentBinding == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                              }

                                                                              ViewUtils.setVisible((AppCompatButton)currentBinding.c, true);
                                                                           } else {
                                                                              currentBinding = this.binding;
                                                                              if(currentBinding == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                              }

                                                                              ViewUtils.setVisible((AppCompatButton)currentBinding.c, false);
                                                                           }
                                                                        } else {
                                                                           currentBinding = this.binding;
                                                                           if(currentBinding == null) {
                                                                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                           }

                                                                           ViewUtils.setVisible((AppCompatButton)currentBinding.c, true);
                                                                        }
                                                                     } else {
                                                                        // A missing or empty status id hides the a image and
                                                                        // the c button, the same as the default case.
                                                                        currentBinding = this.binding;
                                                                        if(currentBinding == null) {
                                                                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        }

                                                                        ViewUtils.setVisible((ImageView)((FragmentGlTopUpAmountDetailsBinding)currentBinding.b).a, false);
                                                                        currentBinding = this.binding;
                                                                        if(currentBinding == null) {
                                                                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        }

                                                                        ViewUtils.setVisible((AppCompatButton)currentBinding.c, false);
                                                                     }
                                                                  }

                                                                  currentBinding = this.binding;
                                                                  if(currentBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  }

                                                                  // Listeners are attached on every path, including to
                                                                  // views hidden above; each AppointmentClickListener
                                                                  // gets this fragment and a distinct index from 0 to
                                                                  // 4.
                                                                  ViewUtils.setOnClick((AppCompatButton)currentBinding.c, new AppointmentClickListener(this, 0));
                                                                  currentBinding = this.binding;
                                                                  if(currentBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  }

                                                                  ViewUtils.setOnClick((AppCompatButton)currentBinding.d, new AppointmentClickListener(this, 1));
                                                                  currentBinding = this.binding;
                                                                  if(currentBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  }

                                                                  ViewUtils.setOnClick((ImageView)((FragmentGlTopUpAmountDetailsBinding)currentBinding.b).a, new AppointmentClickListener(this, 2));
                                                                  currentBinding = this.binding;
                                                                  if(currentBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  }

                                                                  ViewUtils.setOnClick((AppCompatImageView)((PdfViewerBinding)currentBinding.e).b, new AppointmentClickListener(this, 3));
                                                                  // Observing with the view lifecycle owner removes
                                                                  // the observer when the view is destroyed, so a
                                                                  // recreated view does not end up with a second
                                                                  // observer.
                                                                  LiveData rescheduleResult = this.getAppointmentListViewModel().rescheduleResult;
                                                                  LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                                                                  AppointmentClickListener resultHandler = new AppointmentClickListener(this, 4);
                                                                  // LiveDataObserver wraps the handler with a
                                                                  // selector; a value already set on rescheduleResult
                                                                  // is delivered to it once the view lifecycle is at
                                                                  // least started.
                                                                  rescheduleResult.observe(viewLifecycleOwner, new LiveDataObserver(17, resultHandler));
                                                                  // Returning here skips both throws that follow the
                                                                  // labeled block.
                                                                  return;
                                                               }
                                                            }
                                                         }
                                                      }
                                                      break missingView;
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

            // Reached when detailsView exists but one of its children is missing; the id is turned
            // into a resource name through detailsView's resources.
            String message = "Missing required view with ID: ".concat(detailsView.getResources().getResourceName(missingDetailId));
            throw new NullPointerException(message);
         }
      }

      // Reached when detailsView itself is missing, or when a root-level view after the details
      // block is missing and the labeled break jumped here.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   /**
    * Runs from within onAttach(Context) when the host has an activity, so this is usually where
    * the wrapper is built and the injection happens.
    */
   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentManager;
      // checkState throws IllegalStateException when a wrapper from an earlier attach belongs to a
      // different activity; on the first attach the wrapper is still null, so the check passes.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentManager();
      if(!this.injected) {
         this.injected = true;
         this.injector = ScreenHelpers.provideLoader((ApplicationComponentHolder)(FragmentComponentHolder)this.generatedComponent());
      }

   }

}
