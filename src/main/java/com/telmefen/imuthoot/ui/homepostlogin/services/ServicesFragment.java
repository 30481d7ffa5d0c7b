/*
 * Runs the services screen: it checks that the layout has every view it needs, shows or hides
 * service tiles based on feature flags, and handles taps on the tiles and in dialogs. The
 * constructor sets up two lazily created view models and registers an activity-result launcher.
 * onViewCreated must run before getBinding is used, because it is the only place that stores the
 * binding. On the location path, requestLocationSettings asks Play services whether high-accuracy
 * settings are satisfied, and onResultReceived passes a flag to fetchLastLocation.
 * fetchLastLocation reads the last known location only when a location permission is granted.
 * openLeadCreation starts the lead-creation activity with fixed product and campaign ids.
 */
package com.telmefen.imuthoot.ui.homepostlogin.services;

import alerts.AlertDialogBuilder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import base.BaseFragment;

import binding.LayoutBinding;

import com.google.android.gms.location.LocationRequest;
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity;
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginViewModel;
import com.telmefen.imuthoot.ui.leadcreation.LeadCreationActivity;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import delegates.StoreOwnerFunction;

import dialogs.DialogDismissAction;

import factories.OwnerFactoryProducer;

import kotlin.LazyKt;
import utils.ViewUtils;

import lambdas.OwnerProducer;
import lambdas.ServicesAction;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import listeners.SuccessListener;

import com.google.android.gms.location.FusedLocationProviderClient;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import repository.UserRepository;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import serviceactions.FragmentProvider;
import serviceactions.ServicesClickListener;
import serviceactions.ServicesDismissListener;
import serviceactions.ServicesResultCallback;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.tasks.Task;

import androidx.lifecycle.ViewModelLazy;

import java.util.ArrayList;

public final class ServicesFragment extends BaseFragment {
    /**
     * Read only by fetchLastLocation. It must be assigned before that call, or an
     * uninitialized-property exception is thrown there.
     */
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Assigned in onViewCreated once every required view has been found. Reading it earlier
     * through getBinding throws.
     */
    public LayoutBinding binding;
    /**
     * Holds ServicesViewModel, created on the first getValue. Its store and extras come from the
     * lazily computed owner built in the constructor.
     */
    public final ViewModelLazy servicesViewModel$delegate;
    /**
     * Holds the HomePostLoginViewModel. Its store, extras and factory come from FragmentProvider
     * instances with modes 0, 1 and 2.
     */
    public final ViewModelLazy homePostLoginViewModel$delegate;
    /**
     * Created in the constructor because AndroidX only accepts registerForActivityResult before
     * the fragment reaches the CREATED state; registering later throws.
     */
    public final ActivityResultLauncher resultLauncher;

    public ServicesFragment() {
        super(7);
        FragmentProvider ownerProvider = new FragmentProvider(this, 3);
        // The owner is computed once, on first use, with LazyThreadSafetyMode.NONE, so it has no
        // locking and must first be read from one thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(ownerProvider, 8));
        KClass servicesModelClass = Reflection.getOrCreateKotlinClass(ServicesViewModel.class);
        StoreOwnerFunction storeProducer = new StoreOwnerFunction(owner, 27);
        StoreOwnerFunction extrasProducer = new StoreOwnerFunction(owner, 28);
        OwnerFactoryProducer factoryProducer = new OwnerFactoryProducer(this, owner, 6);
        // ViewModelLazy takes its producers in the order store, factory, extras. That is why
        // factoryProducer comes before extrasProducer here, although it was created after it.
        servicesViewModel$delegate = new ViewModelLazy(servicesModelClass, storeProducer, factoryProducer, extrasProducer);
        KClass homeModelClass = Reflection.getOrCreateKotlinClass(HomePostLoginViewModel.class);
        FragmentProvider homeStoreProducer = new FragmentProvider(this, 0);
        FragmentProvider homeExtrasProducer = new FragmentProvider(this, 1);
        FragmentProvider homeFactoryProducer = new FragmentProvider(this, 2);
        // The same argument order applies: mode 0 supplies the store, mode 2 the factory and mode
        // 1 the extras.
        homePostLoginViewModel$delegate = new ViewModelLazy(homeModelClass, homeStoreProducer, homeFactoryProducer, homeExtrasProducer);
        ActivityResultLauncher activityResultLauncherRegisterForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ServicesResultCallback(this));
        Intrinsics.checkNotNullExpressionValue(activityResultLauncherRegisterForActivityResult, "registerForActivityResult(...)");
        resultLauncher = activityResultLauncherRegisterForActivityResult;
    }

    /**
     * Static, so it takes the fragment to act on. The fragment must be attached, because
     * requireActivity throws otherwise. The positive button runs ServicesClickListener in mode 8,
     * and the negative button uses the shared ServicesDismissListener instance.
     */
    public static final void showConfirmationDialog(ServicesFragment fragment) {
        FragmentActivity fragmentActivityRequireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(fragmentActivityRequireActivity);
        alertDialogBuilder.setHeading(2132017999);
        alertDialogBuilder.setDefaults();
        alertDialogBuilder.setIcon(2131232140);
        String title = fragment.getString(2132017996);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        alertDialogBuilder.title = title;
        alertDialogBuilder.positiveButtonListener = new ServicesClickListener(fragment, 8);
        String message = fragment.getString(2132018311);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        alertDialogBuilder.message = message;
        alertDialogBuilder.negativeButtonListener = ServicesDismissListener.INSTANCE;
        alertDialogBuilder.show();
    }

    /**
     * Starts an asynchronous settings check: nothing is decided on return, and the outcome arrives
     * through the two listeners added at the end.
     */
    public final void requestLocationSettings() {
        LocationRequest locationRequest = LocationRequest.create();
        // Asks for updates every 10000 ms (10 s), but accepts them as often as every 5000 ms (5 s)
        // when other clients already get them.
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(locationRequest);
        // The settings request holds just the one high-accuracy request, so the check asks whether
        // the device settings allow that request.
        Task settingsTask = LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(arrayList).build());
        Intrinsics.checkNotNullExpressionValue(settingsTask, "checkLocationSettings(...)");
        ServicesClickListener servicesClickListener = new ServicesClickListener(this, 0);
        // On success, ServicesClickListener in mode 0 runs, wrapped in a SuccessListener.
        settingsTask.addOnSuccessListener(new SuccessListener(servicesClickListener, 24));
        // On failure, the same ServicesResultCallback class runs that receives activity results
        // from resultLauncher, so both outcomes reach one handler type.
        settingsTask.addOnFailureListener(new ServicesResultCallback(this));
    }

    public final HomePostLoginViewModel getHomePostLoginViewModel() {
        // The first call creates the view model through the producers given in the constructor;
        // later calls return the same instance.
        return (HomePostLoginViewModel) homePostLoginViewModel$delegate.getValue();
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException before onViewCreated has stored the
     * binding. The throw null after that call is never reached, because the helper always throws.
     */
    public final LayoutBinding getBinding() {
        LayoutBinding layoutBinding = binding;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return layoutBinding;
    }

    /**
     * openInBrowser is a boxed Boolean that is passed unchanged to the success callback
     * (ServicesAction mode 9) together with this fragment.
     */
    public final void fetchLastLocation(Boolean openInBrowser) {
        // Without either location permission there is nothing to fetch.
        if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The permission check passed, so the client is now required. If it was never assigned,
        // this throws instead of returning quietly.
        FusedLocationProviderClient locationClient = fusedLocationClient;
        if (locationClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
            throw null;
        }
        // Asynchronous. Play services can complete this task successfully with a null location
        // when none is cached, so the callback receives whatever is available.
        Task lastLocationTask = locationClient.getLastLocation();
        ServicesAction servicesAction = new ServicesAction(9, this, openInBrowser);
        lastLocationTask.addOnSuccessListener(new SuccessListener(servicesAction, 23));
    }

    /**
     * Returns early when the fragment is detached, because requireActivity would throw. It also
     * returns when the activity is finishing, because a dialog shown on a closing window cannot be
     * displayed.
     */
    public final void showInfoDialog() {
        if (getActivity() == null || requireActivity().isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(2131558489);
        final Button button = (Button) dialog.findViewById(2131362172);
        TextView textView = (TextView) dialog.findViewById(2131364491);
        Window window = dialog.getWindow();
        if (window != null) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the dialog sizes itself to its content
            // in both directions.
            window.setLayout(-2, -2);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            Context activity = getActivity();
            // getActivity is read again here. If the fragment has become detached in the meantime,
            // the background is set to null instead of failing.
            window2.setBackgroundDrawable(activity != null ? activity.getDrawable(2131230982) : null);
        }
        // Back presses and taps outside do not close the dialog. Only the two click handlers
        // attached below can close it.
        dialog.setCancelable(false);
        dialog.show();
        // checkNotNull throws if the dialog layout lacks the button or the text view, so the click
        // handlers are attached only to views that exist.
        Intrinsics.checkNotNull(button);
        // The button handler (ServicesAction mode 10) receives both the dialog and this fragment.
        // The text view only dismisses the dialog.
        ViewUtils.onClick(button, new ServicesAction(10, dialog, this));
        Intrinsics.checkNotNull(textView);
        ViewUtils.onClick(textView, new DialogDismissAction(dialog, 15));
    }

    /**
     * The extras are put as ints and a boolean, so the receiving activity must read them with the
     * same types. The activity is started directly rather than through resultLauncher, so no
     * result comes back here.
     */
    public final void openLeadCreation(boolean openInBrowser) {
        Intent intent = new Intent(requireActivity(), LeadCreationActivity.class);
        intent.putExtra("product_id", 4);
        intent.putExtra("campaign_id", 5);
        intent.putExtra("open_in_browser", openInBrowser);
        startActivity(intent);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view lookups run after super.onViewCreated, on the view that was already inflated
        // for this fragment.
        super.onViewCreated(view, savedInstanceState);
        // Every view of the layout must be present; the id of the first missing one is reported.
        int i = 2131362303;
        // Only the seven container layouts are kept for the binding. The image, scroll and text
        // views further down are only checked for presence.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362303);
        if (constraintLayout != null) {
            // Before each lookup, i is set to that lookup's id. If this container is missing, i
            // still names it when the error is built after the nested checks.
            i = 2131362307;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362307);
            if (constraintLayout2 != null) {
                i = 2131362343;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362343);
                if (constraintLayout3 != null) {
                    i = 2131362357;
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362357);
                    if (constraintLayout4 != null) {
                        i = 2131362358;
                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362358);
                        if (constraintLayout5 != null) {
                            i = 2131362428;
                            ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362428);
                            if (constraintLayout6 != null) {
                                i = 2131362434;
                                ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362434);
                                if (constraintLayout7 != null) {
                                    i = 2131362921;
                                    // From here on, lookup results are compared with null and then
                                    // discarded; none of these views is stored.
                                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362921) != null) {
                                        i = 2131362933;
                                        if ((ImageView) ViewBindings.findChildViewById(view, 2131362933) != null) {
                                            i = 2131362992;
                                            if ((ImageView) ViewBindings.findChildViewById(view, 2131362992) != null) {
                                                i = 2131363006;
                                                if ((ImageView) ViewBindings.findChildViewById(view, 2131363006) != null) {
                                                    i = 2131363007;
                                                    if ((ImageView) ViewBindings.findChildViewById(view, 2131363007) != null) {
                                                        i = 2131363076;
                                                        if ((ImageView) ViewBindings.findChildViewById(view, 2131363076) != null) {
                                                            i = 2131363086;
                                                            if ((ImageView) ViewBindings.findChildViewById(view, 2131363086) != null) {
                                                                i = 2131364178;
                                                                if ((ScrollView) ViewBindings.findChildViewById(view, 2131364178) != null) {
                                                                    i = 2131364486;
                                                                    if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364486) != null) {
                                                                        i = 2131364515;
                                                                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364515) != null) {
                                                                            i = 2131364677;
                                                                            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364677) != null) {
                                                                                i = 2131364757;
                                                                                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364757) != null) {
                                                                                    i = 2131364758;
                                                                                    if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364758) != null) {
                                                                                        i = 2131364866;
                                                                                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364866) != null) {
                                                                                            i = 2131365050;
                                                                                            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365050) != null) {
                                                                                                i = 2131365053;
                                                                                                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365053) != null) {
                                                                                                    i = 2131365054;
                                                                                                    if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365054) != null) {
                                                                                                        i = 2131365073;
                                                                                                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365073) != null) {
                                                                                                            i = 2131365283;
                                                                                                            // This last required view is looked up without a
                                                                                                            // cast, so any view type with this id passes the
                                                                                                            // check.
                                                                                                            if (ViewBindings.findChildViewById(view, 2131365283) != null) {
                                                                                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                                // The seven containers are passed in lookup order.
                                                                                                                // The code below reaches them through the binding's
                                                                                                                // fields first to seventh; the final 9 is passed as
                                                                                                                // is.
                                                                                                                binding = new LayoutBinding(constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4,
                                                                                                                        constraintLayout5, constraintLayout6, constraintLayout7, 9);
                                                                                                                // The cast fails with a ClassCastException if a
                                                                                                                // different activity hosts this fragment. A null
                                                                                                                // result (a detached fragment) skips the call.
                                                                                                                HomePostLoginActivity homePostLoginActivity = (HomePostLoginActivity) getActivity();
                                                                                                                if (homePostLoginActivity != null) {
                                                                                                                    // This screen hides the profile card and shows the
                                                                                                                    // bottom navigation. The statement screen hides the
                                                                                                                    // bottom navigation again.
                                                                                                                    homePostLoginActivity.setProfileCardVisible(false);
                                                                                                                }
                                                                                                                HomePostLoginActivity homePostLoginActivity2 = (HomePostLoginActivity) getActivity();
                                                                                                                if (homePostLoginActivity2 != null) {
                                                                                                                    homePostLoginActivity2.setBottomNavVisible(true);
                                                                                                                }
                                                                                                                // getClass() on the repository only dereferences it,
                                                                                                                // so it fails if the repository is null. The flag
                                                                                                                // itself is read through the static
                                                                                                                // isFeatureEnabled.
                                                                                                                getHomePostLoginViewModel().userRepository.getClass();
                                                                                                                boolean zIsFeatureEnabled = UserRepository.isFeatureEnabled(55);
                                                                                                                // The visibility is inverted: when flag 55 is
                                                                                                                // enabled, the second container is hidden.
                                                                                                                ViewUtils.setVisible(getBinding().second, !zIsFeatureEnabled);
                                                                                                                ((ServicesViewModel) servicesViewModel$delegate.getValue()).userRepository.getClass();
                                                                                                                boolean zIsFeatureEnabled2 = UserRepository.isFeatureEnabled(64);
                                                                                                                // Likewise, enabling flag 64 hides the seventh
                                                                                                                // container.
                                                                                                                ViewUtils.setVisible(getBinding().seventh, !zIsFeatureEnabled2);
                                                                                                                // Each container gets its own ServicesClickListener
                                                                                                                // mode, from 1 to 7. Modes 0 and 8 are used by the
                                                                                                                // location-success callback and the confirmation
                                                                                                                // dialog.
                                                                                                                ViewUtils.onClick(getBinding().second,
                                                                                                                        new ServicesClickListener(this, 1));
                                                                                                                ViewUtils.onClick(getBinding().fourth,
                                                                                                                        new ServicesClickListener(this, 2));
                                                                                                                ViewUtils.onClick(getBinding().fifth,
                                                                                                                        new ServicesClickListener(this, 3));
                                                                                                                ViewUtils.onClick(getBinding().third,
                                                                                                                        new ServicesClickListener(this, 4));
                                                                                                                ViewUtils.onClick(getBinding().first,
                                                                                                                        new ServicesClickListener(this, 5));
                                                                                                                ViewUtils.onClick(getBinding().sixth,
                                                                                                                        new ServicesClickListener(this, 6));
                                                                                                                ViewUtils.onClick(getBinding().seventh,
                                                                                                                        new ServicesClickListener(this, 7));
                                                                                                                // This return is the only normal exit; every path
                                                                                                                // that skips it falls through to the missing-view
                                                                                                                // error.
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns i into its package:type/name
        // form for the message.
        String str = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(str);
    }

    /**
     * The home screen hands the location-settings answer here: true when the user cancelled.
     */
    public final void onResultReceived(boolean cancelled) {
        // The boolean is autoboxed to Boolean and reaches fetchLastLocation's callback unchanged.
        // Nothing happens if no location permission is granted.
        fetchLastLocation(cancelled);
    }
}
