/*
 * Shows a loan services screen. onCreate binds the layout and wires each option and card to a
 * LoanClickListener variant. It shows the logged-in section and market rate only when the intent
 * says the user is logged in, and fills a ViewPager with type-1 offers that a Timer scrolls until
 * onDestroy cancels it. Offer taps come back through onOfferAction, which maps a target id to a
 * screen, usually after BuildVersionUtils.isServiceBlocked chooses between starting it and showing
 * a toast. checkPermissions leads to the location-settings check, a custom permission dialog or
 * lead creation, and handleScratchCard either starts a view-model coroutine or runs
 * resumePendingAction on the pendingAction field.
 */
package com.telmefen.imuthoot.ui.loan;

import A9.ConsumerAdapter;

import callbacks.PaymentResultCallback;

import observers.LiveDataObserver;

import B9.ActivityResultHandler;
import B9.OffersPagerAdapter;
import B9.PagerAutoScroller;
import B9.ScheduledTask;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;

import Fa.NavigationClickListener;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import Pa.DialogDismissAction;

import U9.DialogCancelListener;
import U9.LoanClickListener;
import U9.LoanResultCallback;
import U9.PermissionChecker;
import U9.ScratchCardCoroutine;
import U9.ViewModelFactoryProvider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.viewpager.widget.ViewPager;

import utils.ScreenHelpers;
import com.google.android.gms.location.LocationRequest;
import com.telmefen.imuthoot.data.api.response.Offers;
import com.telmefen.imuthoot.data.api.response.OffersResponse;
import com.telmefen.imuthoot.data.api.response.Profile;
import com.telmefen.imuthoot.ui.applyforex.ApplyForexActivity;
import com.telmefen.imuthoot.ui.applyloan.ApplyLoanActivity;
import com.telmefen.imuthoot.ui.auth.AuthActivity;
import com.telmefen.imuthoot.ui.faq.FAQActivity;
import com.telmefen.imuthoot.ui.featuredloans.FeaturedLoanActivity;
import com.telmefen.imuthoot.ui.goldcoin.GoldCoinActivity;
import com.telmefen.imuthoot.ui.goldloancalculator.GoldLoanCalculatorActivity;
import com.telmefen.imuthoot.ui.leadcreation.LeadCreationActivity;
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity;
import com.telmefen.imuthoot.ui.offers.OffersActivity;
import com.telmefen.imuthoot.ui.quickpay.QuickPayActivity;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import dialogs.AlertDialogBuilder;

import com.google.android.gms.location.FusedLocationProviderClient;

import e8.LoanActivityBinding;
import e8.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import h5.AppConfig;
import utils.ViewUtils;

import j8.BuildVersionUtils;

import java.util.ArrayList;
import java.util.Timer;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import loading.Loader;

import o9.OfferActionListener;

import r9.InfoBottomSheet;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;

import includes.IncludedSectionBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * LoanActivity - Activity that displays the loan services and an offers ViewPager.
 */
public final class LoanActivity extends Hilt_LoanActivity implements OfferActionListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * ViewBinding instance for accessing UI elements
     */
    public LoanActivityBinding binding;

    /**
     * Lazily created ViewModel for loan data
     */
    public final ViewModelLazy viewModelLazy;

    /**
     * Its results are delivered to LoanResultCallback variant 1, set up in the constructor.
     */
    public final ActivityResultLauncher<Intent> authResultLauncher;

    /**
     * Its results are delivered to LoanResultCallback variant 2.
     */
    public final ActivityResultLauncher<Intent> leadResultLauncher;

    /**
     * Its results are delivered to LoanResultCallback variant 3.
     */
    public final ActivityResultLauncher<Intent> myLoansResultLauncher;

    /**
     * Launcher for gold loan calculator activity
     */
    public final ActivityResultLauncher<Intent> goldCalculatorLauncher;

    public Loader sessionManager;

    /**
     * Pending action to execute after scratch card handling
     */
    public int pendingAction;

    /**
     * Client for location services
     */
    public FusedLocationProviderClient fusedLocationClient;

    /**
     * Current gold market rate
     */
    public String marketRate = "";

    /**
     * Created in onCreate and cancelled in onDestroy. Keeping it in a field is what lets onDestroy
     * stop the repeating pager task.
     */
    private Timer autoScrollTimer;

    /**
     * Constructor initializes the ViewModel and all ActivityResultLaunchers.
     */
    public LoanActivity() {
        // Variant 0 is kept in a local because ViewModelLazy takes it in the factory position, not
        // the first producer position.
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this, 0);
        // ViewModelLazy takes the class, then the store, factory and creation-extras producers. So
        // variant 1 supplies the store, variant 0 the factory and variant 2 the extras. The view
        // model is only created on the first getViewModel call.
        viewModelLazy = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(LoanViewModel.class),
                new ViewModelFactoryProvider(this, 1),
                factoryProvider,
                new ViewModelFactoryProvider(this, 2)
        );
        // Activity result launchers must be registered before the activity reaches STARTED, which
        // is why all four are created in the constructor. Each launcher gets its own
        // LoanResultCallback variant, from 1 to 4, so results can be told apart.
        authResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LoanResultCallback(this, 1));
        leadResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LoanResultCallback(this, 2));
        myLoansResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LoanResultCallback(this, 3));
        goldCalculatorLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LoanResultCallback(this, 4));
    }

    /**
     * Opens the loan application page with specified parameters, unless the service is blocked.
     */
    public final void openApplicationPage(final int index, final int screenId) {
        // The AuthActivity intent is started only when the service is not blocked. Otherwise a
        // toast is shown, like the other open methods.
        Intent intent = new Intent(this, AuthActivity.class);

        // getClass on userRepository throws NullPointerException if the repository is null, so the
        // blocked check only runs with a repository present. The check itself uses only the index.
        getViewModel().userRepository.getClass();
        // The index is both the service id checked here and the page number sent on. For example,
        // index 34 with screenId 1 starts AuthActivity with application_page_num 34 and
        // internal_screen_id_value 1.
        if (!BuildVersionUtils.isServiceBlocked(index)) {
            intent.putExtra("application_page_num", index);
            intent.putExtra("internal_screen_id_value", screenId);
            intent.putExtra("loan_advance_id", (String) null);
            startActivity(intent);
        } else {
            // Uses the same string resource as every other blocked-service branch in this class.
            ViewUtils.showToast(this, 2132017733);
        }
    }

    /**
     * Opens the gold loan calculator activity.
     */
    public final void openGoldLoanCalculator() {
        getViewModel().userRepository.getClass();
        // Service 15 is also the offer target id that onOfferAction routes here.
        if (BuildVersionUtils.isServiceBlocked(15)) {
            ViewUtils.showToast(this, 2132017733);
        } else {
            Intent intent = new Intent(this, GoldLoanCalculatorActivity.class);
            // marketRate stays empty until onCreate copies the market_rate extra into it.
            intent.putExtra("market_rate", this.marketRate);
            // This is launched through goldCalculatorLauncher rather than startActivity, so the
            // calculator's result returns to LoanResultCallback variant 4.
            this.goldCalculatorLauncher.launch(intent);
        }
    }

    /**
     * Opens authentication activity with specified type.
     *
     * @param index Authentication flow type
     */
    public final void openAuth(final int index) {
        // Has no blocked-service check. onOfferAction maps targets 3 to 6 onto auth_type values 1
        // to 4.
        Intent intent = new Intent(this, AuthActivity.class);
        intent.putExtra("auth_type", index);
        startActivity(intent);
    }

    /**
     * Opens lead creation activity for loan processing.
     * <p>
     * If the service is blocked, a toast message is shown instead.
     *
     * @param index         Product id passed to lead creation
     * @param rDialogUrl    Whether the service is blocked
     * @param openInBrowser Whether the link should be opened in the browser
     */
    public final void openLeadCreation(final int index, boolean rDialogUrl, boolean openInBrowser) {
        // Callers compute this flag from isServiceBlocked using their offer target id, which
        // differs from the product id. For example, target 21 checks service 21 but sends
        // product_id 20.
        if (rDialogUrl) {
            ViewUtils.showToast(this, 2132017733);
        } else {
            Intent intent = new Intent(this, LeadCreationActivity.class);
            intent.putExtra("product_id", index);
            // campaign_id is always 1 for every caller.
            intent.putExtra("campaign_id", 1);

            intent.putExtra("open_in_browser", openInBrowser);
            startActivity(intent);
        }
    }

    /**
     * Opens my loans activity and closes this one.
     * <p>
     * If the service is blocked, a toast message is shown instead.
     *
     * @param index      Loan type to pre-select
     * @param rDialogUrl Whether the service is blocked
     */
    public final void openMyLoans(final int index, boolean rDialogUrl) {
        if (rDialogUrl) {
            ViewUtils.showToast(this, 2132017733);
        } else {
            Intent intent = new Intent(this, MyLoansActivity.class);
            intent.putExtra("is_from_quick_pay", false);
            intent.putExtra("loan_type", index);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so going back from My Loans does
            // not return here.
            finish();
        }
    }

    /**
     * Handles offer clicks.
     * <p>
     * Navigation type 1 opens the in-app screen for the target id,
     * type 2 opens the given url and type 3 opens the given link.
     */
    @Override
    public final void onOfferAction(int source, int navigationType, String url, Integer targetId, String link) {
        // Only source 1 is acted on; any other source value does nothing.
        if (source == 1) {
            if (navigationType == 1) {
                // A navigation type 1 offer with no target id does nothing.
                if (targetId != null) {
                    int intValue = targetId;
                    // Each target id picks a screen. Ids not listed fall to the default branch and
                    // are ignored.
                    switch (intValue) {
                        case 3:
                            openAuth(1);
                            break;
                        case 4:
                            openAuth(2);
                            break;
                        case 5:
                            openAuth(3);
                            break;
                        case 6:
                            openAuth(4);
                            break;
                        case 7:
                            // Same pattern as the other gated cases: throws if the repository is
                            // null, then checks the blocked flag for this same target id.
                            getViewModel().userRepository.getClass();
                            if (BuildVersionUtils.isServiceBlocked(7)) {
                                ViewUtils.showToast(this, 2132017733);
                            } else {
                                startActivity(new Intent(this, FAQActivity.class));
                            }
                            break;
                        case 8:
                        case 11:
                        case 13:
                        case 18:
                        case 27:
                        case 28:
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 38:
                        case 52:
                        case 55:
                            // These targets open the application page numbered by the target id
                            // itself, with screen id 0. For example, 52 gives page 52, screen 0,
                            // gated on service 52.
                            openApplicationPage(intValue, 0);
                            break;
                        case 12:
                            startActivity(new Intent(this, GoldCoinActivity.class));
                            break;
                        case 14:
                            getViewModel().userRepository.getClass();
                            if (BuildVersionUtils.isServiceBlocked(14)) {
                                ViewUtils.showToast(this, 2132017733);
                            } else {
                                startActivity(new Intent(this, QuickPayActivity.class));
                            }
                            break;
                        case 15:
                            openGoldLoanCalculator();
                            break;
                        case 17:
                            getViewModel().userRepository.getClass();
                            if (BuildVersionUtils.isServiceBlocked(17)) {
                                ViewUtils.showToast(this, 2132017733);
                            } else {
                                startActivity(new Intent(this, OffersActivity.class));
                            }
                            break;
                        case 20:
                            getViewModel().userRepository.getClass();
                            if (BuildVersionUtils.isServiceBlocked(20)) {
                                ViewUtils.showToast(this, 2132017733);
                            } else {
                                Intent intent = new Intent(this, ApplyLoanActivity.class);
                                // Target 20 opens the loan application with product 9, while
                                // target 23 below sends product 35.
                                intent.putExtra("product_id", 9);
                                startActivity(intent);
                            }
                            break;
                        case 21:
                            getViewModel().userRepository.getClass();
                            // The service id checked is 21 but the lead is created for product 20.
                            // Targets 22, 58 and 62 follow the same split.
                            openLeadCreation(20, BuildVersionUtils.isServiceBlocked(21), false);
                            break;
                        case 22:
                            getViewModel().userRepository.getClass();
                            openLeadCreation(6, BuildVersionUtils.isServiceBlocked(22), false);
                            break;
                        case 23:
                            getViewModel().userRepository.getClass();
                            if (BuildVersionUtils.isServiceBlocked(23)) {
                                ViewUtils.showToast(this, 2132017733);
                            } else {
                                Intent intent = new Intent(this, ApplyLoanActivity.class);
                                intent.putExtra("product_id", 35);
                                startActivity(intent);
                            }
                            break;
                        case 24:
                            getViewModel().userRepository.getClass();
                            if (BuildVersionUtils.isServiceBlocked(24)) {
                                ViewUtils.showToast(this, 2132017733);
                            } else {
                                startActivity(new Intent(this, FeaturedLoanActivity.class));
                            }
                            break;
                        case 25:
                            getViewModel().userRepository.getClass();
                            // This is the only offer target that asks lead creation to open in the
                            // browser.
                            openLeadCreation(4, BuildVersionUtils.isServiceBlocked(25), true);
                            break;
                        case 26:
                        case 36:
                            // Same page-number rule as above but with screen id 2. Targets 34 and
                            // 35 use screen 1, 37 uses 3, 50 uses 8 and 51 uses 7.
                            openApplicationPage(intValue, 2);
                            break;
                        case 34:
                        case 35:
                            openApplicationPage(intValue, 1);
                            break;
                        case 37:
                            openApplicationPage(intValue, 3);
                            break;
                        case 39:
                            startActivity(new Intent(this, ApplyForexActivity.class));
                            break;
                        case 50:
                            openApplicationPage(intValue, 8);
                            break;
                        case 51:
                            openApplicationPage(intValue, 7);
                            break;
                        case 58:
                            getViewModel().userRepository.getClass();
                            openLeadCreation(2, BuildVersionUtils.isServiceBlocked(58), false);
                            break;
                        case 62:
                            getViewModel().userRepository.getClass();
                            openLeadCreation(5, BuildVersionUtils.isServiceBlocked(62), false);
                            break;
                        // Unmapped target ids are silently ignored.
                        default:
                            break;
                    }
                }
            } else if (navigationType == 2) {
                // A type 2 offer must carry a url, or this call throws. A type 3 link is passed on
                // without a null check.
                Intrinsics.checkNotNull(url);
                ViewUtils.openUrl(this, url);
            } else if (navigationType == 3) {
                ViewUtils.openLink(this, link);
            }
        }
    }

    /**
     * Static helper that takes the activity as its argument. It decides between the
     * location-settings check, the custom permission dialog and lead creation, based on the three
     * permission states.
     */
    public static final void checkPermissions(LoanActivity binding) {
        // Fixed product id handed to openLeadCreation when a rationale should be shown.
        int i = 4;

        // This branch is taken only when none of fine location, coarse location and camera returns
        // PERMISSION_DENIED. If any of the three is denied, the rationale checks below decide
        // what happens.
        if (ContextCompat.checkSelfPermission(binding, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(binding, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(binding, "android.permission.CAMERA") != PackageManager.PERMISSION_DENIED) {
            // If any of the three returns PERMISSION_GRANTED, the location settings check
            // runs. Otherwise the custom permission dialog is shown.
            if (ContextCompat.checkSelfPermission(binding, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(binding, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(binding, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                binding.checkLocationSettings2();
                return;
            } else {
                binding.showPermissionDialog();
                return;
            }
        }
        // Only reached when at least one of the three permissions is denied. Below API 23 all
        // three rationale flags count as true, so lead creation opens.
        int sdkInt = Build.VERSION.SDK_INT;
        boolean fineRationale = sdkInt >= 23
                ? PermissionChecker.shouldShowFineLocationRationale(binding)
                : true;
        boolean coarseRationale = sdkInt >= 23
                ? PermissionChecker.shouldShowCoarseLocationRationale(binding)
                : true;
        boolean cameraRationale = sdkInt >= 23
                ? PermissionChecker.shouldShowCameraRationale(binding)
                : true;
        // Any single rationale is enough. For example, fine location denied with its rationale
        // true calls openLeadCreation(4, false, true), which opens lead creation for product 4 in
        // the browser with no blocked-service toast.
        if (fineRationale || coarseRationale || cameraRationale) {
            binding.openLeadCreation(i, false, true);
        } else {
            binding.showPermissionDialog();
        }
    }

    /**
     * Static helper that branches on the profile's scratch-card flag.
     */
    public static final void handleScratchCard(LoanActivity binding) {
        Profile profile = binding.getViewModel().userRepository.profileStore.getProfile();
        // A null profile compares null with "1", which is false, so it falls through to
        // resumePendingAction.
        if (Intrinsics.areEqual(profile != null ? profile.is_scratch_card() : null, "1")) {
            // Clears the shared shown flag before the coroutine starts.
            AppConfig.scratchCardShown = false;
            LoanViewModel viewmodel = binding.getViewModel();
            // Runs in the view model's scope, so it is cancelled when the view model is cleared.
            // This branch does not call resumePendingAction itself.
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(viewmodel),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ScratchCardCoroutine(viewmodel, null));
        } else {
            // Without an active scratch card, the stored pending action runs straight away.
            binding.resumePendingAction();
        }
    }

    /**
     * Static helper that builds a two-button confirmation alert. The button actions are
     * LoanClickListener variants 19 (positive) and 20 (negative).
     */
    public static final void showConfirmDialog(LoanActivity binding) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(binding);
        String msg = binding.getString(2132017993);
        // checkNotNullExpressionValue throws if getString returns null, so each label below is
        // non-null by the time it is assigned.
        Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
        dialog.message = msg;
        dialog.applyDefaultStyle();
        dialog.setIcon(2131232140);
        String posMsg = binding.getString(2132017996);
        Intrinsics.checkNotNullExpressionValue(posMsg, "getString(...)");
        dialog.positiveText = posMsg;
        dialog.positiveAction = new LoanClickListener(binding, 19);
        String negMsg = binding.getString(2132018793);
        Intrinsics.checkNotNullExpressionValue(negMsg, "getString(...)");
        dialog.negativeText = negMsg;
        dialog.negativeAction = new LoanClickListener(binding, 20);
        dialog.show();
    }

    /**
     * Static helper that builds an alert whose message is set from a resource id through
     * setMessage, not by assigning the message field.
     */
    public static final void showInfoDialog(LoanActivity binding) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(binding);
        dialog.setMessage(2132018063);
        dialog.applyDefaultStyle();
        dialog.setIcon(2131232140);
        String posMsg = binding.getString(2132018327);
        Intrinsics.checkNotNullExpressionValue(posMsg, "getString(...)");
        dialog.positiveText = posMsg;
        dialog.positiveAction = new LoanClickListener(binding, 23);
        String negMsg = binding.getString(2132017362);
        Intrinsics.checkNotNullExpressionValue(negMsg, "getString(...)");
        dialog.negativeText = negMsg;
        // The negative button uses a shared singleton listener, while the positive button uses
        // LoanClickListener variant 23.
        dialog.negativeAction = DialogCancelListener.INSTANCE;
        dialog.show();
    }

    /**
     * Static helper that shows a cancelable InfoBottomSheet in this activity's support fragment
     * manager, with no tag.
     */
    public static final void showBottomSheet(LoanActivity binding) {
        InfoBottomSheet bottomSheet = new InfoBottomSheet();
        bottomSheet.cancelable = true;
        bottomSheet.show(binding.getSupportFragmentManager(), (String) null);
    }

    public final void showPermissionDialog() {
        // Skips the dialog when the activity is finishing, so no window is attached to an activity
        // that is going away.
        if (!isFinishing()) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(2131558489);
            final Button okButton = (Button) dialog.findViewById(2131362172);
            final TextView listener = (TextView) dialog.findViewById(2131364491);
            Window window = dialog.getWindow();
            if (window != null) {
                // -2 is WRAP_CONTENT, so the dialog sizes to its content in both directions.
                window.setLayout(-2, -2);
            }

            // The window is read again before setting the background, and the null check is
            // repeated.
            window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(getDrawable(2131230982));
            }

            // Back presses and outside touches do not close the dialog, so only the two views
            // wired below can close it.
            dialog.setCancelable(false);
            dialog.show();

            // Listeners are attached after show. If the layout lacks the button id, this throws
            // while the dialog is already on screen.
            Intrinsics.checkNotNull(okButton);
            ViewUtils.setClickListener(
                    okButton,
                    new ConsumerAdapter(11, dialog, this)
            );

            Intrinsics.checkNotNull(listener);
            // The text view only dismisses the dialog (DialogDismissAction variant 4), while the
            // button goes through ConsumerAdapter variant 11 with both the dialog and the
            // activity.
            ViewUtils.setClickListener(
                    listener,
                    new DialogDismissAction(dialog, 4)
            );
        }
    }

    /**
     * Handles the result of the location settings resolution.
     *
     * @param requestCode The request code passed when starting the activity
     * @param resultCode  The result code returned by the activity
     * @param data        Intent data from the activity (may be null)
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The request code is matched against the view model's pageSize value. Result codes other
        // than OK and CANCELED are ignored here.
        if (requestCode == getViewModel().pageSize) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // OK passes FALSE to fetchLastLocation and CANCELED passes TRUE, which is
                    // forwarded to the location result handler.
                    fetchLastLocation(Boolean.FALSE);
                    break;

                case Activity.RESULT_CANCELED:
                    fetchLastLocation(Boolean.TRUE);
                    break;
            }
        } else {
            // Any other request code goes to the superclass, which lets the registered launchers
            // and fragments get their results.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Called when the activity is first created.
     * <p>
     * Intent extras expected:
     * - is_logged_in (boolean): User authentication status
     * - offers_response (Parcelable): Available offers
     * - market_rate (String): Current gold market rate
     *
     * @param savedInstanceState Bundle containing activity's previous state
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout and bind its views, failing on the first missing one
        View view = getLayoutInflater().inflate(2131558462, null, false);
        // Each required child view is looked up and, if it is absent, the method throws
        // missingView's exception naming the resource, so onCreate stops at the first missing
        // view.
        ImageView headerImage = (ImageView) ViewBindings.findChildViewById(view, 2131363008);
        if (headerImage == null) {
            throw missingView(view, 2131363008);
        }
        LinearLayout firstOptionLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363187);
        if (firstOptionLayout == null) {
            throw missingView(view, 2131363187);
        }
        LinearLayout secondOptionLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363249);
        if (secondOptionLayout == null) {
            throw missingView(view, 2131363249);
        }
        LinearLayout thirdOptionLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363258);
        if (thirdOptionLayout == null) {
            throw missingView(view, 2131363258);
        }
        LinearLayout fourthOptionLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363259);
        if (fourthOptionLayout == null) {
            throw missingView(view, 2131363259);
        }
        LinearLayout fifthOptionLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363267);
        if (fifthOptionLayout == null) {
            throw missingView(view, 2131363267);
        }
        View marketRateView = ViewBindings.findChildViewById(view, 2131363285);
        if (marketRateView == null) {
            throw missingView(view, 2131363285);
        }
        // The included market-rate section is bound separately, and its child views are reached
        // through this nested binding.
        IncludedSectionBinding marketRateLayout = IncludedSectionBinding.bind(marketRateView);
        LinearLayout sixthOptionLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363297);
        if (sixthOptionLayout == null) {
            throw missingView(view, 2131363297);
        }
        LinearLayout seventhOptionLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363306);
        if (seventhOptionLayout == null) {
            throw missingView(view, 2131363306);
        }
        // The inflated root itself is the LinearLayout that becomes the content view.
        LinearLayout rootLayout = (LinearLayout) view;
        LinearLayout loggedInSection = (LinearLayout) ViewBindings.findChildViewById(view, 2131363333);
        if (loggedInSection == null) {
            throw missingView(view, 2131363333);
        }
        LinearLayout eighthOptionLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363359);
        if (eighthOptionLayout == null) {
            throw missingView(view, 2131363359);
        }
        RelativeLayout firstCardLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363992);
        if (firstCardLayout == null) {
            throw missingView(view, 2131363992);
        }
        RelativeLayout secondCardLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363993);
        if (secondCardLayout == null) {
            throw missingView(view, 2131363993);
        }
        RelativeLayout thirdCardLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363994);
        if (thirdCardLayout == null) {
            throw missingView(view, 2131363994);
        }
        RelativeLayout fourthCardLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363996);
        if (fourthCardLayout == null) {
            throw missingView(view, 2131363996);
        }
        RelativeLayout fifthCardLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363997);
        if (fifthCardLayout == null) {
            throw missingView(view, 2131363997);
        }
        RelativeLayout sixthCardLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363998);
        if (sixthCardLayout == null) {
            throw missingView(view, 2131363998);
        }
        // This view is only checked for presence. It is not kept or passed to the binding.
        if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131364053) == null) {
            throw missingView(view, 2131364053);
        }
        View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
        if (toolbarView == null) {
            throw missingView(view, 2131364368);
        }
        // The toolbar include has its own binding, which provides the toolbar, title text and
        // action icon used below.
        ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarView);
        TypefacedTextView headerText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364792);
        if (headerText == null) {
            throw missingView(view, 2131364792);
        }
        TypefacedTextView linkText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365169);
        if (linkText == null) {
            throw missingView(view, 2131365169);
        }
        ViewPager offersPager = (ViewPager) ViewBindings.findChildViewById(view, 2131365250);
        if (offersPager == null) {
            throw missingView(view, 2131365250);
        }
        View separatorView = ViewBindings.findChildViewById(view, 2131365282);
        if (separatorView == null) {
            throw missingView(view, 2131365282);
        }
        // The binding must exist before setContentView and before any listener setup below,
        // because all of them read views through it.
        this.binding = new LoanActivityBinding(rootLayout, headerImage, firstOptionLayout, secondOptionLayout,
                thirdOptionLayout, fourthOptionLayout, fifthOptionLayout, marketRateLayout, sixthOptionLayout,
                seventhOptionLayout, loggedInSection, eighthOptionLayout, firstCardLayout, secondCardLayout,
                thirdCardLayout, fourthCardLayout, fifthCardLayout, sixthCardLayout, toolbarLayout, headerText,
                linkText, offersPager, separatorView);
        setContentView(rootLayout);

        // Toolbar with back navigation
        setSupportActionBar(binding.toolbarLayout.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The title, navigation listener and hidden action icon are only set when an ActionBar
            // exists.
            ScreenHelpers.setupActionBar(supportActionBar, true, "");
            binding.toolbarLayout.titleText.setText(getString(2132018003));
            binding.toolbarLayout.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 8));
            ViewUtils.setVisible(binding.toolbarLayout.actionIcon, false);
        }

        // Every option, card and market-rate control gets its own LoanClickListener variant. The
        // variant number, not the view, decides what a tap does.
        ViewUtils.setClickListener(binding.linkText, new LoanClickListener(this, 10));
        ViewUtils.setClickListener(binding.secondCardLayout, new LoanClickListener(this, 11));
        ViewUtils.setClickListener(binding.thirdCardLayout, new LoanClickListener(this, 12));
        ViewUtils.setClickListener(binding.fourthCardLayout, new LoanClickListener(this, 13));
        ViewUtils.setClickListener(binding.sixthCardLayout, new LoanClickListener(this, 14));
        ViewUtils.setClickListener(binding.fifthCardLayout, new LoanClickListener(this, 15));
        ViewUtils.setClickListener(binding.firstCardLayout, new LoanClickListener(this, 16));
        ViewUtils.setClickListener(binding.thirdOptionLayout, new LoanClickListener(this, 17));
        ViewUtils.setClickListener(binding.fifthOptionLayout, new LoanClickListener(this, 18));
        ViewUtils.setClickListener(binding.eighthOptionLayout, new LoanClickListener(this, 2));
        ViewUtils.setClickListener(binding.secondOptionLayout, new LoanClickListener(this, 3));
        ViewUtils.setClickListener(binding.sixthOptionLayout, new LoanClickListener(this, 4));
        ViewUtils.setClickListener(binding.fourthOptionLayout, new LoanClickListener(this, 5));
        ViewUtils.setClickListener(binding.firstOptionLayout, new LoanClickListener(this, 6));
        ViewUtils.setClickListener(binding.seventhOptionLayout, new LoanClickListener(this, 7));
        ViewUtils.setClickListener(binding.marketRateLayout.infoIcon, new LoanClickListener(this, 8));
        ViewUtils.setClickListener(binding.marketRateLayout.actionText, new LoanClickListener(this, 9));
        // offers_response and market_rate are both required extras. A missing one throws here,
        // before the pager is built.
        Parcelable parcelableExtra = getIntent().getParcelableExtra("offers_response");
        Intrinsics.checkNotNull(parcelableExtra);

        OffersResponse backupData = (OffersResponse) parcelableExtra;

        String stringExtra = getIntent().getStringExtra("market_rate");
        Intrinsics.checkNotNull(stringExtra);

        this.marketRate = stringExtra;
        // is_logged_in defaults to false, so without the extra the logged-in section, market rate,
        // separator, header image and header text stay hidden.
        if (getIntent().getBooleanExtra("is_logged_in", false)) {
            ViewUtils.setVisible(binding.loggedInSection, true);
            ViewUtils.setVisible(binding.marketRateLayout.container, true);
            binding.marketRateLayout.rateText.setText(this.marketRate);
            ViewUtils.setVisible(binding.separatorView, true);
            ViewUtils.setVisible(binding.headerImage, true);
            ViewUtils.setVisible(binding.headerText, true);
        } else {
            ViewUtils.setVisible(binding.loggedInSection, false);
            ViewUtils.setVisible(binding.marketRateLayout.container, false);
            ViewUtils.hide(binding.separatorView);
            ViewUtils.hide(binding.headerImage);
            ViewUtils.hide(binding.headerText);
        }

        // Only offers of type 1 are shown in the pager
        ArrayList list = new ArrayList();
        // Offers whose type is null or not 1 are skipped. For example, types [1, 2, null, 1]
        // produce a two-page pager.
        for (Offers offers : backupData.getOffers()) {
            Integer offerType = offers.getOffer_type();
            if (offerType != null && offerType.intValue() == 1) {
                list.add(offers);
            }
        }

        OffersPagerAdapter adapter = new OffersPagerAdapter(
                this,
                list,
                this
        );

        binding.offersPager.setAdapter(adapter);
        // A negative page margin in pixels makes neighbouring pages overlap by 30 pixels.
        binding.offersPager.setPageMargin(-30);
        // Keeps two pages on each side of the current one alive, which the overlap and transformer
        // need in order to draw them.
        binding.offersPager.setOffscreenPageLimit(2);

        ActivityResultHandler transformer = new ActivityResultHandler(19);
        // false keeps the normal child drawing order while ActivityResultHandler variant 19
        // transforms each page.
        binding.offersPager.setPageTransformer(false, transformer);

        // A mutable int starting at 0 that the scroller task can read and update between runs.
        Ref.IntRef holder = new Ref.IntRef();

        Handler handler = new Handler(Looper.getMainLooper());

        // Runs the pager task on the main thread every 6 seconds after a 500 ms delay
        PagerAutoScroller task = new PagerAutoScroller(holder, backupData, 8, this);
        // A new Timer starts its own background thread, and onDestroy cancels it.
        autoScrollTimer = new Timer();
        autoScrollTimer.schedule(new ScheduledTask(handler, task, 2), 500L, 6000L);
        // Observing with the activity as lifecycle owner delivers updates only while it is started
        // and removes the observer on destroy. LiveDataObserver variant 22 wraps LoanClickListener
        // variant 1.
        LiveData loanData = getViewModel().loanData;

        LoanClickListener observer = new LoanClickListener(this, 1);

        LiveDataObserver wrapper = new LiveDataObserver(22, observer);
        loanData.observe(this, wrapper);
    }

    /**
     * Returns, rather than throws, the exception, so each caller writes throw at the lookup site.
     * getResourceName throws its own not-found exception if the id is not a known resource.
     */
    private static NullPointerException missingView(View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Checks the device location settings for a high-frequency location request.
     */
    public final void checkLocationSettings2() {
        // Requests updates every 10 seconds, no faster than every 5 seconds, at high accuracy.
        // This request is what the settings client checks the device against.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(locationRequest);

        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();

        // The settings client checks asynchronously, and the outcome arrives only through the two
        // listeners added below.
        Task task = LocationServices.getSettingsClient(this).checkLocationSettings(settingsRequest);
        Intrinsics.checkNotNullExpressionValue(task, "checkLocationSettings(...)");

        LoanClickListener success = new LoanClickListener(this, 0);

        // On success, LoanClickListener variant 0 runs through PaymentResultCallback variant 26.
        // On failure, LoanResultCallback variant 0 runs.
        task.addOnSuccessListener(new PaymentResultCallback(success, 26));
        task.addOnFailureListener(new LoanResultCallback(this, 0));
    }

    /**
     * Fetches the last known location.
     * <p>
     * Returns early if neither fine nor coarse location permission is granted.
     *
     * @param checkLocationSettings Flag passed on to the location result handler
     */
    public final void fetchLastLocation(Boolean checkLocationSettings) {
        // Either fine or coarse permission is enough to continue. Only when both are not granted
        // does it return without a location request.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // getLastLocation may complete with no location, which is left to the success handler.
        Task locationTask = this.fusedLocationClient.getLastLocation();

        // The flag from onActivityResult is carried into ConsumerAdapter variant 10 together with
        // this activity.
        ConsumerAdapter success = new ConsumerAdapter(10, this, checkLocationSettings);

        locationTask.addOnSuccessListener(new PaymentResultCallback(success, 25));
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer before the superclass teardown so the repeating task stops posting
        // pager work. Clearing the field makes a later call skip the cancel.
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
            autoScrollTimer = null;
        }
        super.onDestroy();
    }

    /**
     * ViewModelLazy creates the view model on the first call and returns the same instance after
     * that.
     */
    public final LoanViewModel getViewModel() {
        return (LoanViewModel) viewModelLazy.getValue();
    }

    /**
     * Executes the pending action after scratch card handling.
     */
    public final void resumePendingAction() {
        // Only pending action 5 does anything here: it opens My Loans with loan type 1, gated on
        // service 34, and finishes this activity if allowed. Any other value leaves the screen as
        // it is.
        if (pendingAction == 5) {
            getViewModel().userRepository.getClass();
            openMyLoans(1, BuildVersionUtils.isServiceBlocked(34));
        }
    }
}
