/*
 * Hosts a settings screen whose list is built in onCreate from three SettingsOption entries
 * (language, app lock, about), each wrapped into a SettingsItem and added to the FastAdapter.
 * Clicks are dispatched by option type. The app-lock path runs through re-authentication in
 * SettingsAuthActivity, a type chooser, a per-type settings dialog, and then an MPIN, pattern or
 * fingerprint set-up dialog. Each set-up writes the new type into a primary or secondary slot of
 * the shared AuthSettings instance, with at most two slots in use. Results from other activities
 * only set flags, and onResumeFragments acts on those flags.
 */
package in.lantalor.genericnbfsapp.ui.activity.appcompatsettings;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import shared.app.core.data.remote.model.ApiError;
import lib.nbfs.core.ui.activity.settings.ActivityModule;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.core.common.util.AuthSettings;
import app.core.common.util.LoanCallback;
import nbfs.app.core.util.UserSession;

import io.reactivex.Observable;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.SettingsAuthActivity;
import in.lantalor.genericnbfsapp.ui.activity.about.AboutActivity;
import in.lantalor.genericnbfsapp.ui.adapter.SettingsItem;
import in.lantalor.genericnbfsapp.ui.fragment.AppLockSuccessFragment;
import in.lantalor.genericnbfsapp.ui.fragment.ApplockSettingBottomDailog;
import in.lantalor.genericnbfsapp.ui.fragment.ApplockSettingsFragment;
import in.lantalor.genericnbfsapp.ui.fragment.FingerPrintSettingsFragment;
import in.lantalor.genericnbfsapp.ui.fragment.LanguageSettingsFragment;
import in.lantalor.genericnbfsapp.ui.fragment.OnBoardFingerprintFragment;
import in.lantalor.genericnbfsapp.ui.fragment.OnBoardMPinFragment;
import in.lantalor.genericnbfsapp.ui.fragment.OnBoardPatternFragment;

import java.util.ArrayList;

public class AppCompatSettingsActivity extends AbstractBaseAppCompatActivity {
    /**
     * Set when SettingsAuthActivity returns result code 1, and cleared by onResumeFragments after
     * it opens the type chooser.
     */
    public boolean returnedFromAuth = false;
    /**
     * Set after returning from the system security settings, so that onResumeFragments restarts
     * the fingerprint set-up.
     */
    public boolean returnedFromSecuritySettings;
    @BindView(R.id.appcompat_settings_rv)
    public RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    public UserSession sessionManager;
    public com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<SettingsItem> adapter;
    /**
     * Assigned from AuthSettings.getInstance() in onCreate, so it must not be used before onCreate
     * runs.
     */
    public AuthSettings appLockPrefs;


    /**
     * Runs from the reset dialog's OK button. If a primary lock is enabled it is cleared,
     * otherwise the primary lock is enabled, and in both cases the activity finishes with result
     * 2001.
     */
    private void onResetConfirmed(DialogInterface dialog, int which) {
        if (appLockPrefs.isPrimaryLockEnabled()) {
            appLockPrefs.clearPrimaryLock(true);
        } else {
            appLockPrefs.enablePrimaryLock(true);
        }
        finishWithLockReset();
    }


    private void applyLocale(String locale) {
        // The chosen locale is stored under "locale" in the default shared preferences, and the
        // activity is then recreated.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("locale", locale).apply();
        recreate();
    }

    /**
     * Types 0, 1 and 2 match the order in buildSettingsItems; any other type does nothing. The
     * method returns false in every case.
     */
    private boolean onSettingsItemClick(View v, com.mikepenz.fastadapter.IAdapter itemAdapter, SettingsItem item, int position) {
        if (item.option.type == 0) {
            LanguageSettingsFragment languageSettingsFragment = new LanguageSettingsFragment();
            // The dialog reports the picked locale back through applyLocale.
            languageSettingsFragment.setLanguageListener(AppCompatSettingsActivity.this::applyLocale);
            languageSettingsFragment.show(getSupportFragmentManager(), "language");
        } else if (item.option.type == 1) {
            resetAppLock();
        } else if (item.option.type == 2) {
            startActivity(new Intent(this, AboutActivity.class));
        }
        return false;
    }

    @Override
    public void setupViews() {
        // Injects this activity's dependencies through the application's user component, using an
        // ActivityModule built on this activity.
        NBFSApplication.get(this)
                .getUserComponent()
                .addModule(new ActivityModule(this))
                .inject(this);
    }

    // At most one primary and one secondary lock may be active
    public final boolean hasFreeLockSlot() {
        // A slot counts only when it is enabled and isLockType accepts its stored type. For
        // example, an enabled primary MPIN with the secondary disabled gives 1, so the method
        // returns true; two counted slots give 2 and return false.
        int locks = 0;
        if (appLockPrefs.isPrimaryLockEnabled() && appLockPrefs.isLockType(appLockPrefs.getPrimaryType())) {
            locks++;
        }
        if (appLockPrefs.isSecondaryLockEnabled() && appLockPrefs.isLockType(appLockPrefs.getSecondaryType())) {
            locks++;
        }
        return locks < 2;
    }

    // True when both slots are taken and neither of them holds the given lock type
    public final boolean isLockLimitReachedFor(String type) {
        // Counts used slots the same way as hasFreeLockSlot.
        int enabledLocks = 0;
        if (appLockPrefs.isPrimaryLockEnabled() && appLockPrefs.isLockType(appLockPrefs.getPrimaryType())) {
            enabledLocks++;
        }
        if (appLockPrefs.isSecondaryLockEnabled() && appLockPrefs.isLockType(appLockPrefs.getSecondaryType())) {
            enabledLocks++;
        }
        // Types are compared with equalsIgnoreCase. With primary "MPIN" and secondary "Pattern",
        // asking for "mpin" returns false, while asking for "FingerPrint" returns true.
        boolean isTypeAlreadyEnabled = false;
        if (appLockPrefs.isSecondaryLockEnabled() && appLockPrefs.getSecondaryType().equalsIgnoreCase(type)) {
            isTypeAlreadyEnabled = true;
        }
        if (appLockPrefs.isPrimaryLockEnabled() && appLockPrefs.getPrimaryType().equalsIgnoreCase(type)) {
            isTypeAlreadyEnabled = true;
        }
        return enabledLocks == 2 && !isTypeAlreadyEnabled;
    }

    public final void resetAppLock() {
        // The dialog is shown when no lock is enabled, or when both slots are enabled but neither
        // holds a type that isLockType accepts. Otherwise the user must re-authenticate first.
        if (!appLockPrefs.isLockEnabled()
                || (appLockPrefs.isPrimaryLockEnabled() && !appLockPrefs.isLockType(appLockPrefs.getPrimaryType())
                && appLockPrefs.isSecondaryLockEnabled() && !appLockPrefs.isLockType(appLockPrefs.getSecondaryType()))) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage("Kindly login with existing username and password to reset your app security lock.")
                    .setCancelable(false);
            alertDialogBuilder.setPositiveButton("OK",
                    (dialog, id) -> AppCompatSettingsActivity.this.onResetConfirmed(dialog, id)
            );
            // Cancel only closes the dialog and leaves the lock settings unchanged.
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        } else {
            // Request code 1001 is handled in onActivityResult: result 1 leads to the type
            // chooser, and result 2001 finishes this screen.
            startActivityForResult(new Intent(this, SettingsAuthActivity.class), 1001);
        }
    }

    public final ArrayList<SettingsOption> buildSettingsItems() {
        ArrayList<SettingsOption> methods = new ArrayList<>();
        // The second argument is the type code that onSettingsItemClick switches on.
        methods.add(new SettingsOption(getResources().getString(R.string.locale_language), 0));
        methods.add(new SettingsOption("App Lock", 1));
        methods.add(new SettingsOption(getResources().getString(R.string.pref_header_about), 2));
        return methods;
    }

    public final void finishWithLockReset() {
        // The reset flag is cleared before result 2001 is passed on to the caller.
        appLockPrefs.setResetInProgress(false);
        setResult(2001);
        finish();
    }

    public final void startFingerprintLock() {
        // Below API 23 this method does nothing. The method also returns silently when
        // USE_FINGERPRINT has not been granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) !=
                    PackageManager.PERMISSION_GRANTED) {
                return;
            } else if (!fingerprintManager.isHardwareDetected() || !fingerprintManager.hasEnrolledFingerprints()) {
                FingerPrintSettingsFragment fragment = new FingerPrintSettingsFragment();
                fragment.setCancelable(false);
                fragment.setListener(new FingerPrintSettingsFragment.FingerPrintListener() {
                    @Override
                    public void onBack3() {
                        fragment.dismiss();
                    }

                    @Override
                    public void onSkip2() {
                        fragment.dismiss();
                    }

                    @Override
                    public void onAddFingerprint() {
                        // Request 201 sets returnedFromSecuritySettings whatever the result, so
                        // that this method runs again from onResumeFragments.
                        startActivityForResult(new Intent(Settings.ACTION_SECURITY_SETTINGS), 201);
                        fragment.dismiss();
                    }
                });
                fragment.show(getSupportFragmentManager(), "fingerprint_settings");
            } else {
                OnBoardFingerprintFragment onBoardFingerprintFragment = new OnBoardFingerprintFragment();
                onBoardFingerprintFragment.setCancelable(false);
                onBoardFingerprintFragment.setListener(new OnBoardFingerprintFragment.FingerprintSetupListener() {
                                                           @Override
                                                           public void onCancel() {
                                                               onBoardFingerprintFragment.dismiss();
                                                           }

                                                           @Override
                                                           public void onSuccess() {
                                                               // The type is stored only while a slot is free. The
                                                               // primary slot is reused when it is enabled but
                                                               // holds a type isLockType rejects; otherwise the
                                                               // secondary slot is used if it is disabled or holds
                                                               // a rejected type. For example, with an enabled
                                                               // primary "MPIN" and a disabled secondary, the
                                                               // second branch stores "FingerPrint" as secondary.
                                                               // When no branch matches, nothing is saved and no
                                                               // success screen appears.
                                                               if (hasFreeLockSlot()) {

                                                                   if (appLockPrefs.isPrimaryLockEnabled() && !appLockPrefs.isLockType(appLockPrefs.getPrimaryType())) {
                                                                       appLockPrefs.enablePrimaryType("FingerPrint");
                                                                       // The session user's username and password are saved
                                                                       // joined by a comma, alongside the new lock type.
                                                                       appLockPrefs.saveCredentials(AppCompatSettingsActivity.this.sessionManager.getUser().username + ","
                                                                               + AppCompatSettingsActivity.this.sessionManager.getUser().password);
                                                                       showLockSuccessScreen("FingerPrint");
                                                                   } else if (!appLockPrefs.isSecondaryLockEnabled()) {
                                                                       appLockPrefs.enableSecondaryType("FingerPrint");
                                                                       appLockPrefs.saveCredentials(AppCompatSettingsActivity.this.sessionManager.getUser().username + ","
                                                                               + AppCompatSettingsActivity.this.sessionManager.getUser().password);
                                                                       showLockSuccessScreen("FingerPrint");
                                                                   } else if (appLockPrefs.isSecondaryLockEnabled()
                                                                           && !appLockPrefs.isLockType(appLockPrefs.getSecondaryType())) {
                                                                       appLockPrefs.enableSecondaryType("FingerPrint");
                                                                       appLockPrefs.saveCredentials(AppCompatSettingsActivity.this.sessionManager.getUser().username + ","
                                                                               + AppCompatSettingsActivity.this.sessionManager.getUser().password);
                                                                       showLockSuccessScreen("FingerPrint");
                                                                   }
                                                               }
                                                               onBoardFingerprintFragment.dismiss();
                                                           }
                                                       }
                );
                onBoardFingerprintFragment.show(getSupportFragmentManager(), "fingerprint");
            }
        }
    }

    public final void startMpinLock() {
        OnBoardMPinFragment fragment = new OnBoardMPinFragment();
        fragment.setCancelable(false);
        fragment.setListener(new OnBoardMPinFragment.MPinCallback() {
            @Override
            public void onCancel() {
                fragment.dismiss();
            }

            @Override
            public void onPinSet(String pin) {
                // Picks a slot with the same rules as the fingerprint flow.
                if (hasFreeLockSlot()) {
                    if (appLockPrefs.isPrimaryLockEnabled() && !appLockPrefs.isLockType(appLockPrefs.getPrimaryType())) {
                        appLockPrefs.enablePrimaryType("MPIN");
                        appLockPrefs.saveCredentials(AppCompatSettingsActivity.this.sessionManager.getUser().username + ","
                                + AppCompatSettingsActivity.this.sessionManager.getUser().password);
                        showLockSuccessScreen("MPIN");
                    } else if (!appLockPrefs.isSecondaryLockEnabled()) {
                        appLockPrefs.enableSecondaryType("MPIN");
                        appLockPrefs.saveCredentials(AppCompatSettingsActivity.this.sessionManager.getUser().username + ","
                                + AppCompatSettingsActivity.this.sessionManager.getUser().password);
                        showLockSuccessScreen("MPIN");
                    } else if (appLockPrefs.isSecondaryLockEnabled() && !appLockPrefs.isLockType(appLockPrefs.getSecondaryType())) {
                        appLockPrefs.enableSecondaryType("MPIN");
                        appLockPrefs.saveCredentials(AppCompatSettingsActivity.this.sessionManager.getUser().username + ","
                                + AppCompatSettingsActivity.this.sessionManager.getUser().password);
                        showLockSuccessScreen("MPIN");
                    }
                }
                // The PIN is saved even when no slot was assigned above.
                appLockPrefs.saveMpin(pin);
                fragment.dismiss();

            }
        });
        fragment.show(getSupportFragmentManager(), "applockmpin");
    }


    public final void startPatternLock() {
        OnBoardPatternFragment fragment = new OnBoardPatternFragment();
        fragment.setCancelable(false);
        fragment.setListener(new OnBoardPatternFragment.PatternCallback() {
            @Override
            public void onCancel() {
                fragment.dismiss();
            }

            @Override
            public void onPatternSet(String pattern, String desc) {
                // Picks a slot with the same rules as the fingerprint and MPIN flows.
                if (hasFreeLockSlot()) {
                    if (appLockPrefs.isPrimaryLockEnabled() && !appLockPrefs.isLockType(appLockPrefs.getPrimaryType())) {
                        appLockPrefs.enablePrimaryType("Pattern");
                        appLockPrefs.saveCredentials(AppCompatSettingsActivity.this.sessionManager.getUser().username + ","
                                + AppCompatSettingsActivity.this.sessionManager.getUser().password);
                        showLockSuccessScreen("Pattern");
                    } else if (!appLockPrefs.isSecondaryLockEnabled()) {
                        appLockPrefs.enableSecondaryType("Pattern");
                        appLockPrefs.saveCredentials(AppCompatSettingsActivity.this.sessionManager.getUser().username + ","
                                + AppCompatSettingsActivity.this.sessionManager.getUser().password);
                        showLockSuccessScreen("Pattern");
                    } else if (appLockPrefs.isSecondaryLockEnabled() && !appLockPrefs.isLockType(appLockPrefs.getSecondaryType())) {
                        appLockPrefs.enableSecondaryType("Pattern");
                        appLockPrefs.saveCredentials(AppCompatSettingsActivity.this.sessionManager.getUser().username + ","
                                + AppCompatSettingsActivity.this.sessionManager.getUser().password);
                        showLockSuccessScreen("Pattern");
                    }
                }
                // The pattern is saved even when no slot was assigned above; the desc argument is
                // not used.
                appLockPrefs.savePattern(pattern);
                fragment.dismiss();

            }
        });
        fragment.show(getSupportFragmentManager(), "onboardmpin");
    }

    /**
     * The bundle carries the lock type under "type", as set by showApplockTypeChooser.
     */
    public final void openApplockSettings(Bundle bundle) {
        ApplockSettingsFragment fragment = new ApplockSettingsFragment();
        fragment.setArguments(bundle);
        fragment.setCancelable(false);
        fragment.setListener(new ApplockSettingsFragment.ApplockSettingsListener() {
            @Override
            public void onBack2() {
                fragment.dismiss();
                // Going back reopens the type chooser so the user can pick another type.
                showApplockTypeChooser();
            }

            @Override
            public void onLockChanged(String lockType) {
            }

            @Override
            public void onAdd(String type) {
                // Each known type starts its set-up dialog and closes this one. Any other string
                // leaves this dialog open.
                switch (type) {
                    case "FingerPrint":
                        startFingerprintLock();
                        fragment.dismiss();
                        break;
                    case "MPIN":
                        startMpinLock();
                        fragment.dismiss();
                        break;
                    case "Pattern":
                        startPatternLock();
                        fragment.dismiss();
                        break;
                }
            }

            @Override
            public void onRemove(String type) {
                // Removing a type routes to the same set-up dialogs as adding one.
                switch (type) {
                    case "FingerPrint":
                        startFingerprintLock();
                        fragment.dismiss();
                        break;
                    case "MPIN":
                        startMpinLock();
                        fragment.dismiss();
                        break;
                    case "Pattern":
                        startPatternLock();
                        fragment.dismiss();
                        break;
                }
            }
        });
        fragment.show(getSupportFragmentManager(), "settings");

    }

    public final void showApplockTypeChooser() {
        ApplockSettingBottomDailog fragment = new ApplockSettingBottomDailog();
        fragment.setListener(new ApplockSettingBottomDailog.LockSettingListener() {
            @Override
            public void onMpinSelected() {
                // With both slots used by other types, an alert is shown and the chooser stays
                // open. Otherwise the chooser closes and the per-type settings dialog opens.
                if (isLockLimitReachedFor("MPIN")) {
                    showAlertDialog(null, "You can only set one primary and one secondary applock", false, R.string.ok, (dialog, which) -> {
                    }, 0, null);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "MPIN");
                    openApplockSettings(bundle);
                    fragment.dismiss();
                }
            }

            @Override
            public void onPatternSelected() {
                if (isLockLimitReachedFor("Pattern")) {
                    showAlertDialog(null, "You can only set one primary and one secondary applock", false, R.string.ok, (dialog, which) -> {
                    }, 0, null);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "Pattern");
                    openApplockSettings(bundle);
                    fragment.dismiss();
                }
            }

            @Override
            public void onFingerprintSelected() {
                if (isLockLimitReachedFor("FingerPrint")) {
                    showAlertDialog(null, "You can only set one primary and one secondary applock", false, R.string.ok, (dialog, which) -> {
                    }, 0, null);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "FingerPrint");
                    openApplockSettings(bundle);
                    fragment.dismiss();
                }
            }
        });
        fragment.show(getSupportFragmentManager(), "applock");
    }


    public final void showLockSuccessScreen(String lockType) {
        // Not cancelable, so it closes only through its own success callback.
        AppLockSuccessFragment appLockSuccessFragment = new AppLockSuccessFragment();
        appLockSuccessFragment.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putString("type", lockType);
        appLockSuccessFragment.setArguments(bundle);
        appLockSuccessFragment.setListener(new AppLockSuccessFragment.OnSuccessListener() {
            @Override
            public void onSuccess(String type) {
                appLockSuccessFragment.dismiss();
            }
        });
        appLockSuccessFragment.show(getSupportFragmentManager(), "applocksuccess");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Result of SettingsAuthActivity
            case 1001:
                // Result codes other than 1 and 2001 are ignored.
                switch (resultCode) {
                    case 1:
                        // Only a flag is set here; the chooser itself is opened from
                        // onResumeFragments, once the activity's fragments have resumed.
                        returnedFromAuth = true;
                        break;
                    case 2001:
                        // Passes the reset result on to this screen's caller as well.
                        finishWithLockReset();
                        break;
                }
                break;
            // Back from the system security settings
            case 201:
                returnedFromSecuritySettings = true;
                break;
            default:
                // Request codes this screen does not use fall through to the superclass.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appcompat_settings);
        // Binding must run before the toolbar and recyclerView fields are used below.
        ButterKnife.bind(this);
        // The lock settings have to be loaded before any click or chooser path can read them.
        appLockPrefs = AuthSettings.getInstance();
        setSupportActionBar(toolbar);
        // The home arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setTitle(getString(R.string.nav_item_settings));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // DividerItemDecoration uses 1 as its vertical orientation, so a divider is drawn between
        // rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        // The adapter is attached before items arrive, so each add below appears as soon as it is
        // emitted.
        recyclerView.setAdapter(adapter);
        // buildSettingsItems is evaluated on the calling thread when just() is invoked.
        // flatMapIterable then emits each option in list order, and each one is wrapped in a
        // SettingsItem that is added to the adapter on the main thread.
        Observable.just(buildSettingsItems()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).flatMapIterable(AppCompatSettingsActivity::asIterable).map((filtered) -> {
            SettingsItem I = new SettingsItem();
            I.setOption(filtered);
            return I;
        }).subscribe(new LoanCallback<SettingsItem>() {
            @Override
            public void onFailure(ApiError apiError) {
                super.onFailure(apiError);
            }

            @Override
            public void onSuccess(SettingsItem settingsItem) {
                super.onSuccess(settingsItem);
                adapter.add(settingsItem);
            }
        });

        adapter.withOnClickListener((v, itemAdapter, item, position) -> onSettingsItemClick(v, itemAdapter, item, position));
        // Callers can pass "app_lock_settings" as true to open the type chooser straight away.
        if (getIntent().getBooleanExtra("app_lock_settings", false)) {
            showApplockTypeChooser();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar home arrow behaves the same as the back button.
            onBackPressed();

            return true;
        } else return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();

        // Each flag is cleared before it is acted on, so each returned result is handled only
        // once.
        if (returnedFromAuth) {
            returnedFromAuth = false;
            showApplockTypeChooser();
        }
        if (returnedFromSecuritySettings) {
            returnedFromSecuritySettings = false;
            startFingerprintLock();
        }
    }

    // Emits the settings list item by item
    public static Iterable<SettingsOption> asIterable(ArrayList<SettingsOption> list) throws Exception {
        // The list is returned as it is, which matches the mapper shape that flatMapIterable
        // expects.
        return list;
    }

    /**
     * Inner (non-static) class, so each instance is tied to an activity instance. The type codes
     * are 0 for language, 1 for app lock and 2 for about.
     */
    public class SettingsOption {

        public String title;
        public int type;

        public SettingsOption(String title, int type) {
            this.title = title;
            this.type = type;
        }
    }
}
