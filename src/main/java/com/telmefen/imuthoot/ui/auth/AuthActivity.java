/*
 * Hosts the login, registration and unlock screens in a navigation graph and wires them to a
 * shared AuthViewModel. onCreate builds the view by hand, copies intent extras and the stored lock
 * settings (the default lock type and the fingerprint, MPIN and pattern flags) into the model, and
 * requests the push token. It also observes the model's result LiveData and, when the caller gave
 * no position and a location permission is held, asks for the last known location. setupAuthScreen
 * reads those stored values to choose the start screen and which unlock action to open, so it
 * relies on onCreate having run. The OTP callbacks and the back key branch on the model's
 * currentFlow ("login" or "register") and on the fragment the nav host shows.
 */
package com.telmefen.imuthoot.ui.auth;

import com.telmefen.imuthoot.R;

import com.telmefen.imuthoot.ui.ValidateOTPFragment;

import dialogs.DialogConfirmListener;

import androidx.lifecycle.ViewModelLazy;

import quickpaysupport.ActivityProducer;

import authflow.AuthStateCallback;

import authflow.ResendLoginOtpAction;

import authflow.ResendRegisterOtpAction;

import authflow.SubmitLoginMobileAction;

import authflow.SubmitRegisterMobileAction;

import androidx.core.content.ContextCompat;

import bindings.ActivityAuthBinding;

import dialogs.DialogDismissListener;

import observers.LiveDataObserver;

import utils.ViewUtils;

import loading.Loader;

import callbacks.HLQuickPayCallbacks;

import com.google.android.gms.location.FusedLocationProviderClient;

import androidx.navigation.NavController;

import androidx.navigation.NavGraph;

import androidx.navigation.Navigation;

import rootcheck.RootDetector;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.location.LocationServices;

import com.google.android.gms.tasks.Task;

import runnables.ActivityLauncher;

import callbacks.PaymentResultCallback;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Ref.ObjectRef;

import result.ResultIdle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.messaging.FirebaseMessaging;
import com.telmefen.imuthoot.ui.SuccessFragment;
import com.telmefen.imuthoot.ui.auth.fingerprint.FingerprintUnlockFragment;
import com.telmefen.imuthoot.ui.auth.mpin.MpinUnlockFragment;
import com.telmefen.imuthoot.ui.auth.pattern.PatternUnlockFragment;
import com.telmefen.imuthoot.ui.auth.register.RegisterFragment;
import com.telmefen.imuthoot.ui.auth.setnewmpin.SetMPINFragment;
import com.telmefen.imuthoot.ui.forgotpassword.ForgotPasswordActivity;
import com.telmefen.imuthoot.ui.forgotusername.ForgotUsernameActivity;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class AuthActivity extends Hilt_AuthActivity implements HLQuickPayCallbacks {

   public final ViewModelLazy authViewModel$delegate;
    public ActivityAuthBinding binding;

    public static final int initialAuthState = 0;

    /**
     * Bound to the main looper, so what onStart posts runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The nav controller of host 2131362741, assigned only in setupAuthScreen. It is null until
     * then, which the navigate calls below check for.
     */
    public NavController messageView;

    public FusedLocationProviderClient fusedLocationClient;

    public Loader loader;
    public AuthActivity() {
        super();
        ActivityProducer factoryProducer = new ActivityProducer(this, 0);
        // The model is built on the first getValue and reused afterwards. The three
        // ActivityProducer objects, told apart by index, supply its store (1), factory (0) and
        // creation extras (2).
        this.authViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AuthViewModel.class), new ActivityProducer(this, 1), factoryProducer, new ActivityProducer(this, 2));
    }

    /**
     * Sets up the nav graph, then opens a further screen based on the intent or the stored lock
     * settings. entryPoint 1, 2 or 3 picks the start destination, and any other value keeps the
     * graph's own; only 3 goes on to the lock checks below.
     */
    public static final void setupAuthScreen(AuthActivity activity, int entryPoint)
    {
        // The same host id that getCurrentFragment looks up, so both act on one nav host.
        activity.messageView = Navigation.findNavController(activity, 2131362741);
        NavGraph authNavGraph = activity.messageView.getNavInflater().inflate(2131820550);

        switch (entryPoint) {
            case 1:
                authNavGraph.setStartDestination(2131363576);
                break;

            case 2:
                // Only the second entry point logs the signup_start event before its start screen
                // is set.
                ViewUtils.logEvent(
                    activity,
                    "signup_start",
                    "0",
                    null,
                    12
                );

                authNavGraph.setStartDestination(2131363566);
                break;

            case 3:
                authNavGraph.setStartDestination(2131363484);
                break;
        }

        NavController navController = activity.messageView;
        // The start destination must be chosen before setGraph, because the graph opens at its
        // start destination as soon as it is set.
        navController.setGraph(authNavGraph, null);

        // auth_type 3 and 4 each open one other activity. Removing the extra first means a later
        // run on the same intent does not open it again. Other values, or no extras at all, open
        // nothing.
        if (activity.getIntent().getExtras() != null) {
            switch (activity.getIntent().getIntExtra("auth_type", 0)) {
                case 3:
                    activity.getIntent().removeExtra("auth_type");
                    activity.startActivity(
                        new Intent(activity, ForgotUsernameActivity.class)
                    );
                    break;

                case 4:
                    activity.getIntent().removeExtra("auth_type");
                    activity.startActivity(
                        new Intent(activity, ForgotPasswordActivity.class)
                    );
                    break;
            }
        }

        // Each stored flag always leads to the same action: the fingerprint key (isPasswordReset)
        // to 2131361980, the MPIN key (isFingerprintRequired) to 2131361981, and the pattern key
        // (isFingerprintSetupNeeded) to 2131361982. At most one action runs, and the order in
        // which the flags are tried depends on the stored default lock.
        if (entryPoint == 3) {
            // With no default lock stored, the fingerprint flag is tried first, then the pattern
            // flag, then the MPIN flag.
            if (activity.getAuthViewModel().deviceId.length() == 0) {
                if (activity.getAuthViewModel().isPasswordReset) {
                    if (activity.messageView != null) {
                        activity.messageView.navigate(2131361980, null, null);
                    }
                } else if (activity.getAuthViewModel().isFingerprintSetupNeeded) {
                    if (activity.messageView != null) {
                        activity.messageView.navigate(2131361982, null, null);
                    }
                } else if (activity.getAuthViewModel().isFingerprintRequired) {
                    if (activity.messageView != null) {
                        activity.messageView.navigate(2131361981, null, null);
                    }
                }
            } else {
                String lockType = activity.getAuthViewModel().deviceId;

                // The default lock's own flag is tried first, then the others. For example,
                // default "Pattern" with pattern off and fingerprint on navigates with 2131361980.
                // A lock name other than these three matches no case, and nothing opens.
                switch (lockType) {
                    case "MPIN":
                        if (activity.getAuthViewModel().isFingerprintRequired) {
                            if (activity.messageView != null) {
                                activity.messageView.navigate(2131361981, null, null);
                            }
                        } else if (activity.getAuthViewModel().isPasswordReset) {
                            if (activity.messageView != null) {
                                activity.messageView.navigate(2131361980, null, null);
                            }
                        } else if (activity.getAuthViewModel().isFingerprintSetupNeeded) {
                            if (activity.messageView != null) {
                                activity.messageView.navigate(2131361982, null, null);
                            }
                        }
                        break;

                    case "Fingerprint":
                        if (activity.getAuthViewModel().isPasswordReset) {
                            if (activity.messageView != null) {
                                activity.messageView.navigate(2131361980, null, null);
                            }
                        } else if (activity.getAuthViewModel().isFingerprintSetupNeeded) {
                            if (activity.messageView != null) {
                                activity.messageView.navigate(2131361982, null, null);
                            }
                        } else if (activity.getAuthViewModel().isFingerprintRequired) {
                            if (activity.messageView != null) {
                                activity.messageView.navigate(2131361981, null, null);
                            }
                        }
                        break;

                    case "Pattern":
                        if (activity.getAuthViewModel().isFingerprintSetupNeeded) {
                            if (activity.messageView != null) {
                                activity.messageView.navigate(2131361982, null, null);
                            }
                        } else if (activity.getAuthViewModel().isPasswordReset) {
                            if (activity.messageView != null) {
                                activity.messageView.navigate(2131361980, null, null);
                            }
                        } else if (activity.getAuthViewModel().isFingerprintRequired) {
                            if (activity.messageView != null) {
                                activity.messageView.navigate(2131361981, null, null);
                            }
                        }
                        break;
                }
            }
        }

    }

    /**
     * Hands an OTP to the screen only while it is a ValidateOTPFragment; on any other screen the
     * OTP is dropped.
     */
    public static final void deliverOtpToFragment(AuthActivity activity, String otp) {
        Fragment currentFragment = activity.getCurrentFragment();
        if (currentFragment instanceof ValidateOTPFragment) {
            ((ValidateOTPFragment) currentFragment).setOtp(otp);
        }

    }


    // ------------------- HLQuickPayCallbacks -------------------

    @Override
    public final void onVerifyInput(String otp) {
        // The entered OTP goes to the login or register submit action according to currentFlow,
        // and any other flow, or none, ignores it. The constant sits on the left of equals, so a
        // null flow does not throw.
        if ("login".equals(this.getAuthViewModel().currentFlow)) {
            AuthViewModel authModel = this.getAuthViewModel();
            // The username travels in an ObjectRef, with null or empty replaced by "", so the
            // action never receives null.
            ObjectRef ref = new ObjectRef();
            String username = authModel.username;
            ref.element = username;
            if (username == null || username.length() == 0) {
                ref.element = "";
            }

            // Launched in the model's viewModelScope, so the request is cancelled when the model
            // is cleared, not when this activity is re-created.
            BuildersKt.launch(ViewModelKt.getViewModelScope(authModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitLoginMobileAction(authModel, ref, otp, null));
        } else {
            if ("register".equals(this.getAuthViewModel().currentFlow)) {
                AuthViewModel authModel = this.getAuthViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(authModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitRegisterMobileAction(authModel, otp, null));
            }
        }

    }

    @Override
    public final void onResendRequested() {
        // Resend follows the same flow test as onVerifyInput; other flows send nothing.
        if ("login".equals(this.getAuthViewModel().currentFlow)) {
            AuthViewModel authModel = this.getAuthViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(authModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResendLoginOtpAction(authModel, null));
        } else {
            if ("register".equals(this.getAuthViewModel().currentFlow)) {
                AuthViewModel authModel = this.getAuthViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(authModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResendRegisterOtpAction(authModel, null));
            }
        }

    }

    @Override
    public final void onBackPressed() {

        Fragment currentFragment = this.getCurrentFragment();
        // On the unlock and set-MPIN screens, the back key closes the whole activity instead of
        // stepping back in the graph.
        boolean exploding = currentFragment instanceof FingerprintUnlockFragment || currentFragment instanceof PatternUnlockFragment || currentFragment instanceof MpinUnlockFragment || currentFragment instanceof SetMPINFragment;
        if (exploding) {
            this.finish();
        } else if (currentFragment instanceof SuccessFragment) {
            // Restarts the activity with its own intent. Extras removed in setupAuthScreen were
            // taken off this same object, so the restart does not reopen those screens.
            Intent intent = this.getIntent();
            this.finish();
            this.startActivity(intent);
        } else if (currentFragment instanceof RegisterFragment) {
            // Sets passwordResetResult back to idle before leaving, so its last result is not
            // handed to the next observer.
            this.getAuthViewModel().passwordResetResult.setValue(ResultIdle.INSTANCE);
            super.onBackPressed();
        } else if (currentFragment instanceof ValidateOTPFragment) {

            // Leaving the OTP screen while registering needs confirmation: the dialog's confirm
            // listener takes over and the method returns without going back. In the login flow,
            // back works as usual.
            if ("register".equals(this.getAuthViewModel().currentFlow)) {
                String title = this.getString(2132017222);
                String message = this.getString(2132018784);

                ViewUtils.showDialog(
                        this,
                    title,
                  message,
                    false,
                    2132018326,
                    new DialogConfirmListener(this, 3),
                    2132019003,
                    new DialogDismissListener(5)
                );
                return;
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding setup
        View layout = getLayoutInflater().inflate(R.layout.activity_auth,null,false);
        // id tracks the view looked up last, so when one is missing the exception at the end names
        // exactly that view; a missing progress bar, for example, ends with progress_bar's
        // resource name.
        int id = R.id.auth_screen_container;

        FragmentContainerView floatingActionButton = (FragmentContainerView) ViewBindings.findChildViewById(layout,R.id.auth_screen_container);

        if (floatingActionButton != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(layout, R.id.progress_bar);
            if (progressBar != null){
                id = R.id.progress_card_view;
                CardView relativeLayout = (CardView) ViewBindings.findChildViewById(layout, R.id.progress_card_view);
                if (relativeLayout != null) {
                    id = R.id.progress_text_view;
                    TypefacedTextView typefacedTextView = (TypefacedTextView) ViewBindings.findChildViewById(layout, R.id.progress_text_view);
                    if (typefacedTextView != null) {
                        // Reached only after all four views are found.
                        binding = new ActivityAuthBinding((ConstraintLayout) layout, relativeLayout, 25);
                        setContentView(layout);
                        this.getWindow().setBackgroundDrawableResource(2131100573);
                        // Intent extras are copied into the model as they stand, defaulting to 0
                        // for the ints and null for the string when absent.
                        this.getAuthViewModel().failedAttempts = this.getIntent().getIntExtra("application_page_num", 0);
                        this.getAuthViewModel().maxAttempts = this.getIntent().getIntExtra("internal_screen_id_value", 0);
                        this.getAuthViewModel().mobileCountryCode = this.getIntent().getStringExtra("loan_advance_id");
                        AuthViewModel lockModel = this.getAuthViewModel();
                        SharedPreferences sharedPreferences =
                            lockModel.userRepository.preferencesStore.sharedPreferences;
                        // Stored lock settings are read into the model for setupAuthScreen; each
                        // missing entry gives "" or false.
                        String str = sharedPreferences.getString(
                            "app_default_lock_key",
                            ""
                        );
                        // deviceId is never null after this line, which setupAuthScreen relies on
                        // when it calls length().
                        lockModel.deviceId = str != null ? str : "";
                        AuthViewModel fingerprintModel = this.getAuthViewModel();
                        SharedPreferences fingerprintPreferences =
                            fingerprintModel.userRepository.preferencesStore.sharedPreferences;
                        // The model's field names differ from the keys: isPasswordReset holds the
                        // fingerprint setting, isFingerprintRequired the MPIN one, and
                        // isFingerprintSetupNeeded the pattern one.
                        fingerprintModel.isPasswordReset =
                            fingerprintPreferences.getBoolean("is_fingerprint_enabled_key", false);
                        AuthViewModel mpinModel = this.getAuthViewModel();
                        SharedPreferences mpinPreferences =
                            mpinModel.userRepository.preferencesStore.sharedPreferences;
                        mpinModel.isFingerprintRequired =
                            mpinPreferences.getBoolean("is_mpin_enabled_key", false);
                        AuthViewModel patternModel = this.getAuthViewModel();
                        patternModel.isFingerprintSetupNeeded =
                            patternModel.userRepository.preferencesStore.sharedPreferences.getBoolean(
                                "is_pattern_enabled_key",
                                false
                            );
                        AuthViewModel firstNameModel = this.getAuthViewModel();
                        firstNameModel.firstName = firstNameModel.userRepository.getFirstName();
                        AuthViewModel lastNameModel = this.getAuthViewModel();
                        lastNameModel.lastName = lastNameModel.userRepository.getLastName();

                        try {
                        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                            new PaymentResultCallback(this,9)
                        );
                        } catch (IllegalStateException noFirebaseApp) {
                            // No Firebase app in this process (no push service): no token.
                        }
                        // Each result LiveData gets its own AuthStateCallback, told apart by
                        // index, inside a LiveDataObserver. Observing with this activity as owner
                        // stops delivery once the activity is destroyed.
                        LiveData liveData = getAuthViewModel().registerResult;
                        AuthStateCallback authStateCallback = new AuthStateCallback(this, 3);
                        liveData.observe(this, new LiveDataObserver(6, authStateCallback));
                        LiveData liveData2 = getAuthViewModel().otpResult;
                        AuthStateCallback authStateCallback2 = new AuthStateCallback(this, 5);
                        liveData2.observe(this, new LiveDataObserver(6, authStateCallback2));
                        LiveData liveData3 = getAuthViewModel().profileResult;
                        AuthStateCallback authStateCallback3 = new AuthStateCallback(this, 2);
                        liveData3.observe(this, new LiveDataObserver(6, authStateCallback3));
                        LiveData liveData4 = getAuthViewModel().logoutResult;
                        AuthStateCallback authStateCallback4 = new AuthStateCallback(this, 0);
                        liveData4.observe(this, new LiveDataObserver(6, authStateCallback4));

                        RootDetector rootDetector = new RootDetector(this);
                        // The RootDetector result is stored in isRegistrationComplete.
                        getAuthViewModel().isRegistrationComplete = rootDetector.isRooted();

                        LiveData liveData5 = getAuthViewModel().fingerprintResult;
                        AuthStateCallback authStateCallback5 = new AuthStateCallback(this, 4);
                        liveData5.observe(this, new LiveDataObserver(6, authStateCallback5));

                        // A position passed by the caller is used as given. If either coordinate
                        // is exactly 0.0, which is also the default when the extra is absent, the
                        // last known location is requested instead; latitude 9.9 with longitude
                        // 0.0 still triggers the request.
                        getAuthViewModel().latitude = getIntent().getDoubleExtra("latitude", 0.0);
                        getAuthViewModel().longitude = getIntent().getDoubleExtra("longitude", 0.0);
                        if (getAuthViewModel().latitude == 0.0 || getAuthViewModel().longitude == 0.0) {
                            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
                            // One of fine or coarse location is enough. With neither granted,
                            // onCreate ends without asking for a location.
                            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }

                            FusedLocationProviderClient locationClient = fusedLocationClient;

                            // getLastLocation can succeed with no location when the device has
                            // none; the success callback receives that result as it is.
                            Task task = locationClient.getLastLocation();
                            AuthStateCallback authStateCallback6 = new AuthStateCallback(this, 1);
                            task.addOnSuccessListener(new PaymentResultCallback(authStateCallback6, 8));
                        }
                        // The normal end of onCreate; only a missing view reaches the throw below.
                        return;
                    }
                }
            }
        }

        String resourceName = layout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Loader loader;
        // The loader is not created here, so it must be set before onStart runs; otherwise attach
        // throws NullPointerException. It is attached on every start.
        loader = this.loader;
        loader.attach(this);
        // ActivityLauncher with index 2 runs half a second after each start, on the main thread
        // through mainHandler.
        mainHandler.postDelayed(new ActivityLauncher(this, 2), 500L);
    }

    public final Fragment getCurrentFragment() {
        // Looks up the nav host by the same id and returns the first fragment in its child
        // manager, which is the screen it shows. Returns null when there is no host; with a host
        // but no child, get(0) throws IndexOutOfBoundsException.
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(2131362741);
        return fragment == null ? null : fragment.getChildFragmentManager().getFragments().get(0);
    }

    public final AuthViewModel getAuthViewModel() {
        return (AuthViewModel)this.authViewModel$delegate.getValue();
    }

    public final void hideProgress() {
        ActivityAuthBinding binding;

        binding = this.binding;

        // binding is set only in onCreate, so both progress methods need onCreate to have
        // completed.
        CardView progressCardView = binding.progressCardView;
        ViewUtils.setVisible(progressCardView, false);
    }

    public final void showProgress() {
        ActivityAuthBinding binding = this.binding;
        ViewUtils.setVisible(binding.progressCardView, true);
    }
}
