/*
 * Holds the settings state: the three app lock flags, the default lock name, the navigation target
 * and the outcome LiveData, backed by the user repository's SharedPreferences. The load methods
 * copy preference values into the fields. The set and save methods write a field and its
 * preference key together, so the two stay in step for changes made through them.
 */
package com.telmefen.imuthoot.ui.settings;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.model.User;

import h5.AppConfig;

import repository.UserRepository;

import storage.AppPreferences;

public final class SettingsViewModel  extends ViewModel {

    public boolean fingerprintFaceIdEnabled;
    public boolean fingerprintEnabled;
    public boolean mpinEnabled;
    public boolean patternEnabled;
    public boolean dndEnabled;
    /** Set once the fingerprint was confirmed for the app lock ("is_fingerprint_set_key"). */
    public boolean fingerprintSet;
    /** Set when an unlock screen handed over to another lock, so running out of tries there ends it. */
    public boolean faceEnabled;
    public String lockTypeName;

    public String lockStatusText;

    public final UserRepository userRepository;
    public final AppPreferences appPreferences;

    /**
     * Set by SettingsActivity.onStart from the go_to extra and read by its back handling; stays
     * empty when no such extra was given.
     */
    public String navigationTarget = "";

    public String pendingLock = "";

    public String defaultLock = "";                        // From preferences
    public String lockName = "";
    public final MutableLiveData lockOutcome = new MutableLiveData();
    /**
     * Observed by SettingsActivity for the lifetime of the activity, as is patternOutcome.
     */
    public final MutableLiveData mpinOutcome = new MutableLiveData();
    public final MutableLiveData patternOutcome = new MutableLiveData();

    public SettingsViewModel(
            UserRepository userRepository,
            AppPreferences appPreferencesHelper
    ) {
        this.userRepository = userRepository;
        this.appPreferences = appPreferencesHelper;
    }

    /**
     * Counts only the fingerprint, MPIN and pattern flags; with fingerprint and MPIN on and
     * pattern off, it returns 2.
     */
    public final int getEnabledLockCount() {
        int count = 0;
        if (fingerprintEnabled) count++;
        if (mpinEnabled) count++;
        if (patternEnabled) count++;
        return count;
    }

    /** Loads the default lock and the three lock flags. */
    public final void loadLockState() {
        // Each call reads the preferences fresh, replacing any value assigned to these fields
        // directly in memory.
        loadDefaultLock();
        loadFingerprintEnabled();
        loadMpinEnabled();
        loadPatternEnabled();
    }

    public final void loadDefaultLock() {
        String lock = userRepository.preferencesHelper.sharedPreferences.getString("app_default_lock_key", "");
        // getString can return null when a null was stored, so the field falls back to an empty
        // string and is never null after loading.
        defaultLock = lock != null ? lock : "";
    }

    public final void loadFingerprintEnabled() {
        fingerprintEnabled = userRepository.preferencesHelper.sharedPreferences.getBoolean("is_fingerprint_enabled_key", false);
    }

    public final void loadMpinEnabled() {
        mpinEnabled = userRepository.preferencesHelper.sharedPreferences.getBoolean("is_mpin_enabled_key", false);
    }

    public final void loadPatternEnabled() {
        patternEnabled = userRepository.preferencesHelper.sharedPreferences.getBoolean("is_pattern_enabled_key", false);
    }

    public final void clearUser() {
        User user = new User();
        // Replaces the repository's user with a fresh User and clears the static AppConfig cache
        // in the same step.
        userRepository.user = user;
        AppConfig.cachedUserData = null;
    }

    public final void saveDefaultLock(String lock) {
        defaultLock = lock;
        // The field is updated first, so in-memory readers see the new value at once while apply
        // writes the preference asynchronously.
        userRepository.preferencesHelper.sharedPreferences.edit().putString("app_default_lock_key", lock).apply();
    }

    public final void setFingerprintEnabled(boolean v) {
        fingerprintEnabled = v;
        // loadFingerprintEnabled reads this same key back, so a later load returns the value
        // stored here.
        ScreenHelpers.storeFlag(userRepository.preferencesHelper.sharedPreferences, "is_fingerprint_enabled_key", v);
    }

    public final void setMpinEnabled(boolean v) {
        mpinEnabled = v;
        ScreenHelpers.storeFlag(userRepository.preferencesHelper.sharedPreferences, "is_mpin_enabled_key", v);
    }

    public final void setPatternEnabled(boolean v) {
        patternEnabled = v;
        ScreenHelpers.storeFlag(userRepository.preferencesHelper.sharedPreferences, "is_pattern_enabled_key", v);
    }

}
