package app.core.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The older generation's app-lock settings, kept in the "auth_settings" preferences. There are two
 * slots, a primary and a secondary lock, each naming a lock type ("MPIN", "Pattern",
 * "FingerPrint"); each type has its own enabled flag. Unlocking replays the stored
 * "username,password". The screens call the same things under several names: those are listed
 * together below.
 */
public class AuthSettings {
    private static AuthSettings instance;
    private final SharedPreferences prefs;

    private AuthSettings(Context context) {
        prefs = context.getSharedPreferences("auth_settings", Context.MODE_PRIVATE);
    }

    /** Called by the application when it starts. */
    public static void init(Context context) {
        instance = new AuthSettings(context.getApplicationContext());
    }

    public static AuthSettings getInstance() {
        return instance;
    }

    private String text(String key) {
        return prefs.getString(key, null);
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private void flag(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    // The lock type in each slot ("" when empty: the lock screens compare it without a null check).
    public String getPrimaryLock() {
        return prefs.getString("primary_lock", "");
    }

    public String getPrimaryType() {
        return getPrimaryLock();
    }

    public String getCurrentMethod() {
        return getPrimaryLock();
    }

    public String getLockType() {
        return getPrimaryLock();
    }

    public String getSecondaryLock() {
        return prefs.getString("secondary_lock", "");
    }

    public String getSecondaryType() {
        return getSecondaryLock();
    }

    public String getDefaultMethod() {
        return getSecondaryLock();
    }

    public void setPrimaryLock(String type) {
        put("primary_lock", type);
    }

    public void setSecondaryLock(String type) {
        put("secondary_lock", type);
    }

    // Whether a slot holds a lock.
    public boolean hasPrimaryLock() {
        return !TextUtils.isEmpty(getPrimaryLock());
    }

    public boolean isPrimaryLockEnabled() {
        return hasPrimaryLock();
    }

    /** App lock is on when either slot holds a lock. */
    public boolean isLockEnabled() {
        return hasPrimaryLock() || hasSecondaryLock();
    }

    public boolean hasSecondaryLock() {
        return !TextUtils.isEmpty(getSecondaryLock());
    }

    public boolean isSecondaryLockEnabled() {
        return hasSecondaryLock();
    }

    public boolean isAuthEnabled() {
        return hasSecondaryLock();
    }

    // Puts a type in a slot and enables it.
    public void enablePrimaryType(String type) {
        setPrimaryLock(type);
        setLockEnabled(type, true);
    }

    public void enableSecondaryType(String type) {
        setSecondaryLock(type);
        setLockEnabled(type, true);
    }

    /** Enables or disables the lock in the primary slot, if there is one. */
    public void enablePrimaryLock(boolean enabled) {
        if (hasPrimaryLock()) {
            setLockEnabled(getPrimaryLock(), enabled);
        }
    }

    // Empties a slot; with true the type it held is disabled as well.
    public void clearPrimaryLock(boolean disable) {
        if (disable && hasPrimaryLock()) {
            setLockEnabled(getPrimaryLock(), false);
        }
        put("primary_lock", "");
    }

    public void clearPrimaryLock() {
        clearPrimaryLock(false);
    }

    public void resetPrimaryLock() {
        clearPrimaryLock(true);
    }

    public void clearSecondaryLock() {
        put("secondary_lock", "");
    }

    public void resetSecondaryLock() {
        if (hasSecondaryLock()) {
            setLockEnabled(getSecondaryLock(), false);
        }
        clearSecondaryLock();
    }

    // Whether a lock type is set up and enabled.
    public boolean isLockEnabled(String type) {
        return type != null && prefs.getBoolean("enabled_" + type.toLowerCase(), false);
    }

    public boolean isLockType(String type) {
        return isLockEnabled(type);
    }

    public boolean isLockAvailable(String type) {
        return isLockEnabled(type);
    }

    public boolean isLockValid(String type) {
        return isLockEnabled(type);
    }

    public boolean isLockActive(String type) {
        return isLockEnabled(type);
    }

    public boolean isMethodSupported(String type) {
        return isLockEnabled(type);
    }

    public void setLockEnabled(String type, boolean enabled) {
        flag("enabled_" + type.toLowerCase(), enabled);
    }

    // The secrets: "username,password", the MPIN and the pattern.
    public void saveCredentials(String credentials) {
        put("credentials", credentials);
    }

    public String getCredentials() {
        return text("credentials");
    }

    public String getSavedCredentials() {
        return getCredentials();
    }

    public void saveMpin(String mpin) {
        put("mpin", mpin);
    }

    public String getMpin() {
        return text("mpin");
    }

    public void savePattern(String pattern) {
        put("pattern", pattern);
    }

    public String getPattern() {
        return text("pattern");
    }

    // What the lock screens leave for the next sign-in.
    public void setLoginRequired(boolean value) {
        flag("login_required", value);
    }

    public boolean isLoginRequired() {
        return prefs.getBoolean("login_required", false);
    }

    public void setResetPending(boolean value) {
        flag("reset_pending", value);
    }

    public void setSkipAllowed(boolean value) {
        flag("skip_allowed", value);
    }

    public void setResetInProgress(boolean value) {
        flag("reset_in_progress", value);
    }

    public boolean hasPendingSwitch() {
        return prefs.getBoolean("reset_in_progress", false);
    }

    public void setPasswordReset(boolean value) {
        flag("password_reset", value);
    }

    // One-time prompts.
    public void setAppLockSkipped(boolean value) {
        flag("app_lock_skipped", value);
    }

    public boolean isAuthSetupSkipped() {
        return prefs.getBoolean("auth_setup_skipped", false);
    }

    public void setAuthSetupSkipped(boolean value) {
        flag("auth_setup_skipped", value);
    }

    public boolean isFingerprintPromptShown() {
        return prefs.getBoolean("fingerprint_prompt_shown", false);
    }

    public void setFingerprintPromptShown(boolean value) {
        flag("fingerprint_prompt_shown", value);
    }
}
