package repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.telmefen.imuthoot.data.api.ApiService;
import com.telmefen.imuthoot.data.api.request.Request;
import com.telmefen.imuthoot.data.api.response.APIResponse;
import com.telmefen.imuthoot.data.api.response.BlockedFeatures;
import com.telmefen.imuthoot.data.api.response.Profile;
import com.telmefen.imuthoot.data.model.User;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import preferences.UserPreference;

import providers.AndroidIdManager;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The session: the signed-in user, the tokens the backend issued, the app-lock choices, and the
 * API client every screen's server call goes through ({@link #request} builds the envelope with
 * the session's meta, {@link #execute} runs a call and unwraps the envelope).
 */
public class UserRepository {
    public static final String KEY_LOCK = "app_default_lock_key";
    public static final String KEY_CREDENTIALS_CLEARED = "is_app_credentials_cleared";
    public static final String KEY_DEVICE_TOKEN = "device_token";
    public static final String KEY_USERNAME_HASH = "username_hash";
    public static final String KEY_PROMPT_SHOWN = "is_prompt_shown";

    /** Server-side switches: the page numbers (BlockedFeatures.appl_page_no) blocked for this customer. */
    private static final Set<Integer> blockedPages = new HashSet<>();

    public final Context context;
    public final ApiService apiService;
    public final AndroidIdManager androidIdManager;
    public final UserPreference preferences;
    // The same preferences holder under the names some callers read it by.
    public final UserPreference preferencesHelper;
    public final UserPreference preferencesStore;
    public final UserPreference preferenceManager;
    public final UserPreference preferenceStore;
    public final UserPreference dataSource;

    /** The signed-in user (an empty User when signed out). */
    public User user;

    public UserRepository(Context context, ApiService apiService, UserPreference preferences, AndroidIdManager androidIdManager) {
        this.context = context;
        this.apiService = apiService;
        this.androidIdManager = androidIdManager;
        this.preferences = preferences;
        this.preferencesHelper = preferences;
        this.preferencesStore = preferences;
        this.preferenceManager = preferences;
        this.preferenceStore = preferences;
        this.dataSource = preferences;
        this.user = preferences.getProfile();
    }

    private SharedPreferences prefs() {
        return preferences.sharedPreferences;
    }

    // ---- the server ----

    /** A request envelope for data, its meta filled from the session (tokens, ids, device). */
    public <T> Request<T> request(T data) {
        User current = user;
        String customerId = current.getCustomerId() == null ? "0" : current.getCustomerId();
        Request<T> request = new Request<>(preferences.getSessionKey(), current.getUuid(), customerId,
                androidIdManager.uuid, androidIdManager.uuid, 1, 1L, 0L);
        request.setData(data);
        return request;
    }

    /**
     * Runs the call on this thread. An answer the server refused (an HTTP error, or response_code
     * other than 200) comes back with its message and errors; a failed connection throws.
     */
    public static <T> APIResponse<T> execute(Call<APIResponse<T>> call) throws IOException {
        Response<APIResponse<T>> response = call.execute();
        APIResponse<T> body = response.body();
        if (body == null) {
            body = new APIResponse<>();
            body.setResponse_code(response.code());
            body.setMessage(response.message());
        }
        return body;
    }

    // ---- the session ----

    public boolean isLoggedIn() {
        return preferences.isLoggedIn();
    }

    public boolean isUserLoggedIn() {
        return isLoggedIn();
    }

    /** Keeps what a sign-in returned: the user, the tokens and the hash of the username. */
    public void saveSession(User signedIn, String appToken, String secureToken, String usernameHash) {
        user = signedIn;
        preferences.setProfile(signedIn);
        SharedPreferences.Editor editor = prefs().edit()
                .putString(UserPreference.KEY_APP_TOKEN, appToken == null ? "" : appToken)
                .putString(UserPreference.KEY_SECURE_TOKEN, secureToken == null ? "" : secureToken);
        if (usernameHash != null) {
            editor.putString(KEY_USERNAME_HASH, usernameHash);
        }
        editor.apply();
    }

    /** Stores the user after a change made on it (profile edits). */
    public void saveUser(User changed) {
        user = changed;
        preferences.setProfile(changed);
    }

    /** The secure token of the last sign-in, which a quick unlock (MPIN, fingerprint, pattern) signs in with. */
    public String getSecureToken() {
        return prefs().getString(UserPreference.KEY_SECURE_TOKEN, "");
    }

    public String getSavedCredential() {
        return getSecureToken();
    }

    /** The hash of the username that last signed in on this device, "" before any. */
    public String getStoredUsernameHash() {
        return prefs().getString(KEY_USERNAME_HASH, "");
    }

    // The sign-in screen reads the app lock's MPIN and pattern (see the settings section) under
    // these names: the MPIN unlock compares the entered PIN with "firstName".

    public String getFirstName() {
        return getLockTypeName();
    }

    public String getLastName() {
        return getLockStatusText();
    }

    // ---- the signed-in customer ----

    /** Linked to a customer account (has a customer id). */
    public boolean isCustomerLinked() {
        return user.getMuthootId() != null && !user.getMuthootId().isEmpty();
    }

    /** First and last names are both known. */
    public boolean hasSplitName() {
        return notEmpty(user.getFirst_name()) && notEmpty(user.getLast_name());
    }

    /** The names given, empty ones left out, separated by single spaces. */
    /** The customer's referral code: their Muthoot id, or their mobile number when they have none. */
    public static String referralCode(User user) {
        if (user == null) {
            return "";
        }
        String muthootId = user.getMuthootId();
        if (muthootId != null && !muthootId.trim().isEmpty()) {
            return muthootId;
        }
        return user.getMobile_number() == null ? "" : user.getMobile_number();
    }

    public static String formatName(String first, String middle, String last) {
        StringBuilder out = new StringBuilder();
        for (String part : new String[] {first, middle, last}) {
            if (notEmpty(part)) {
                if (out.length() > 0) {
                    out.append(' ');
                }
                out.append(part.trim());
            }
        }
        return out.toString();
    }

    /** The user's first and last name. */
    public static String getDisplayName(User user) {
        return formatName(user.getFirst_name(), null, user.getLast_name());
    }

    public static String fullName(User user) {
        return getFullName(user);
    }

    /** The name on the user's profile (with the middle name), else the user's name. */
    public static String getProfileName(User user) {
        Profile profile = user.getProfile();
        return profile == null ? getDisplayName(user)
                : formatName(profile.getFirst_name(), profile.getMiddle_name(), profile.getLast_name());
    }

    public void updateDeviceToken(String token) {
        prefs().edit().putString(KEY_DEVICE_TOKEN, token).apply();
    }

    // ---- app lock (settings) ----

    public static final String KEY_LOCK_MPIN = "app_lock_mpin_key";
    public static final String KEY_LOCK_PATTERN = "app_lock_pattern_key";
    public static final String KEY_FINGERPRINT_FACE = "is_fingerprint_face_enabled_key";

    /** The app lock's MPIN, which quick unlock compares the entered one with; "" before one is set. */
    public String getLockTypeName() {
        return prefs().getString(KEY_LOCK_MPIN, "");
    }

    public void saveLockMpin(String mpin) {
        prefs().edit().putString(KEY_LOCK_MPIN, mpin).apply();
    }

    /** The app lock's pattern (the dots in the order drawn); "" before one is drawn. */
    public String getLockStatusText() {
        return prefs().getString(KEY_LOCK_PATTERN, "");
    }

    public void saveLockPattern(String pattern) {
        prefs().edit().putString(KEY_LOCK_PATTERN, pattern).apply();
    }

    /** The settings' fingerprint switch. */
    public boolean isToggleEnabled() {
        return prefs().getBoolean(KEY_FINGERPRINT_FACE, false);
    }

    public void setToggleEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_FINGERPRINT_FACE, enabled).apply();
    }

    /** Signs out: the stored user and tokens go, the app-lock choices stay. */
    public void clearUserData() {
        saveUser(new User());
        prefs().edit().remove(UserPreference.KEY_APP_TOKEN).remove(UserPreference.KEY_SECURE_TOKEN).apply();
    }

    public void clearSession() {
        clearUserData();
    }

    /** Forgets what a quick unlock needs: the username hash and the app-lock choice. */
    public void clearAppCredentials() {
        prefs().edit().remove(KEY_USERNAME_HASH).remove(KEY_LOCK).apply();
    }

    public void setAppCredentialsCleared() {
        prefs().edit().putBoolean(KEY_CREDENTIALS_CLEARED, true).apply();
    }

    // ---- features the server blocked ----

    public static void setBlockedFeatures(List<BlockedFeatures> blocked) {
        synchronized (blockedPages) {
            blockedPages.clear();
            if (blocked != null) {
                for (BlockedFeatures feature : blocked) {
                    if (feature.getAppl_page_no() != null) {
                        blockedPages.add(feature.getAppl_page_no());
                    }
                }
            }
        }
    }

    /** True when the server blocked the feature with that page number for this customer. */
    public static boolean isFeatureBlocked(int pageNo) {
        synchronized (blockedPages) {
            return blockedPages.contains(pageNo);
        }
    }

    public static boolean isFeatureLocked(int pageNo) {
        return isFeatureBlocked(pageNo);
    }

    public static boolean isFeatureDisabled(int pageNo) {
        return isFeatureBlocked(pageNo);
    }

    /** Also true when blocked: its callers hide the feature then. */
    public static boolean isFeatureEnabled(int pageNo) {
        return isFeatureBlocked(pageNo);
    }

    public static boolean checkAccess(int pageNo) {
        return isFeatureBlocked(pageNo);
    }

    // ---- the same session under the names the post-login screens read it by ----

    public User getUserDetails() {
        return user;
    }

    public User getUserResponse() {
        return user;
    }

    /** The loan services screen reads the profile through this name. */
    public final UserRepository profileStore = this;

    /** The signed-in customer's profile, null before sign-in or when the server sent none. */
    public com.telmefen.imuthoot.data.api.response.Profile getProfile() {
        return user == null ? null : user.getProfile();
    }

    /** The customer's name as the screens show it: first, middle and last names that are given. */
    public static String getFullName(User user) {
        StringBuilder name = new StringBuilder();
        for (String part : new String[]{user.getFirst_name(), user.getProfile() == null ? null : user.getProfile().getMiddle_name(), user.getLast_name()}) {
            if (part != null && !part.isEmpty()) {
                name.append(name.length() == 0 ? "" : " ").append(part);
            }
        }
        return name.toString();
    }

    /** The post-login gates: true when the server blocked that page for this customer. */
    public boolean canSkipGoldOwner(int pageNo) {
        return isFeatureBlocked(pageNo);
    }

    public boolean AccountAction(int pageNo) {
        return isFeatureBlocked(pageNo);
    }

    public boolean isAccountBlocked(int pageNo) {
        return isFeatureBlocked(pageNo);
    }

    public boolean isAtLeast(int pageNo) {
        return isFeatureBlocked(pageNo);
    }

    public boolean isEnabled(int pageNo) {
        return isFeatureBlocked(pageNo);
    }

    /** KYC is done when the profile's kyc_status is "active". */
    public boolean isEKyc() {
        return user.getProfile() != null && "active".equalsIgnoreCase(user.getProfile().getKyc_status());
    }

    /** The profile is complete once it has an e-mail, an address with its pin code and a PAN. */
    public boolean isProfileComplete() {
        com.telmefen.imuthoot.data.api.response.Profile profile = user.getProfile();
        return profile != null && notEmpty(profile.getEmail()) && notEmpty(profile.getAddress())
                && notEmpty(profile.getPin_code()) && notEmpty(profile.getPan_no());
    }

    /** Whether the leave-the-receipt prompt was already shown (kept in the preferences; payments). */
    public boolean isPromptShown() {
        return prefs().getBoolean(KEY_PROMPT_SHOWN, false);
    }

    private static boolean notEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    // ---- my loans ----

    /** Set when the user leaves a payment result for the home screen; the home screen reads and clears it. */
    public boolean homeRequested;
    /** Set when a top-up result is closed, so the loan lists are fetched again. */
    public boolean loansChanged;
    private boolean errorDialogShown;
    /** Set (to the time) when a loans list came back with loans; the my-loans lists observe it and filter them for their mode. */
    public final androidx.lifecycle.MutableLiveData<Long> loansRefresh = new androidx.lifecycle.MutableLiveData<>();

    // The signed-in user under the names the my-loans screens read it by.
    public User getCustomer() {
        return user;
    }

    public User getUserData() {
        return user;
    }

    public User getCurrentUser() {
        return user;
    }

    /** The session itself, read as a field by the my-loans hub (its profile's expiry). */
    public final UserRepository session = this;

    /** The session itself, as the screens that read the profile from it name it. */
    public UserRepository getSession() {
        return this;
    }

    public void navigateToHomeEvent() {
        homeRequested = true;
    }

    public void onTopupClosed() {
        loansChanged = true;
    }

    /** Whether the session's one "unable to load" dialog was shown already; the first call says no and marks it shown. */
    public boolean isErrorDialogShown() {
        boolean shown = errorDialogShown;
        errorDialogShown = true;
        return shown;
    }
}
