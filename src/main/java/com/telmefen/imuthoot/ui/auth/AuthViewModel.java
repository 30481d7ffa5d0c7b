/*
 * Keeps the state of the sign-in and registration screens and reports outcomes through seven
 * MutableLiveData channels that fragments observe, such as loginResult in
 * FingerprintUnlockFragment. Network and storage work runs in coroutines launched on
 * viewModelScope, so it is cancelled when the ViewModel is cleared. generateSessionToken and the
 * validating path of login instead block the calling thread with runBlocking to read stored values
 * first. Most state sits in public mutable fields that screens read and write directly, and
 * setUuidAndMobile must run before getUuid, which otherwise throws.
 */
package com.telmefen.imuthoot.ui.auth;

import authflow.CheckStoredPasswordCoroutine;
import authflow.GenerateTokenCoroutine;
import authflow.LoadUserCoroutine;
import authflow.LoginCoroutine;
import authflow.LogoutCoroutine;
import authflow.ProcessLoginResponseCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.request.RegisterRequest;
import com.telmefen.imuthoot.data.api.response.LoginResponse;

import validation.InputValidator;

import hashing.PasswordHasher;

import preferences.UserPreference;

import repository.UserRepository;

import result.ResultError;
import result.ResultIdle;

import java.security.SecureRandom;

import providers.DependencyProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class AuthViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final PasswordHasher passwordHasher;
    public final InputValidator inputValidator;
    public final UserPreference userPreference;
    public final DependencyProvider resourceProvider;
    /**
     * Receives ResultError(101, message) for a blank username or password, ResultError(102, "")
     * when the stored hash does not match, and ResultIdle from resetLoginResult.
     */
    public final MutableLiveData loginResult;
    public final MutableLiveData registerResult;
    public final MutableLiveData otpResult;
    public final MutableLiveData passwordResetResult;
    public final MutableLiveData profileResult;
    public final MutableLiveData logoutResult;
    public final MutableLiveData fingerprintResult;
    /**
     * Stays null until setUuidAndMobile runs; getUuid reads it and throws rather than return null.
     */
    public String _uuid;
    public String _mobileNumber;
    public String lastFailedAction = "";
    public String currentFlow = "";
    /**
     * Passed to the repository by sendDeviceToken only when it is neither null nor empty.
     */
    public String deviceToken;
    public boolean isOtpVerified;
    public String action;
    public String mobileNumberToSend;
    public boolean isTermsAccepted;
    public String firstName;
    public String lastName;
    public String email;
    public String pinCode;
    public String address;
    public String city;
    public String username;
    public String _password;
    public boolean canUseBiometric;
    public boolean passwordReset;
    public int failedAttempts;
    public int maxAttempts;
    public boolean isLoggedIn;
    public boolean isBiometricRequired;
    public boolean isBiometricSetup;
    public boolean isOTPVerified2;
    public RegisterRequest registerRequest;
    public String sessionToken;
    public double latitude;
    public double longitude;
    public String deviceId = "";
    // The stored lock choices (AuthActivity loads them) and the rooted-device flag, under the names
    // the unlock screens read them by.
    public boolean isPasswordReset;
    public boolean isFingerprintRequired;
    public boolean isFingerprintSetupNeeded;
    public boolean isAlternateLoginShown;
    public boolean isRegistrationComplete;
    // What the screen was opened for, and what a new MPIN is saved with.
    public String mobileCountryCode;
    public String userId;
    public String customerId;
    public String deviceType;
    public String loginType;
    public String appVersion;
    public String osVersion;
    public boolean isExistingCustomer;

    /**
     * Only userRepository, userPreference and resourcesProvider are null-checked here; every
     * result channel starts with no value, so an observer receives nothing until the first
     * setValue.
     */
    public AuthViewModel(UserRepository userRepository, PasswordHasher passwordHasher, InputValidator inputValidator, UserPreference userPreference, DependencyProvider resourcesProvider) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(userPreference, "userPreference");
        Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
        this.userRepository = userRepository;
        this.passwordHasher = passwordHasher;
        this.inputValidator = inputValidator;
        this.userPreference = userPreference;
        this.resourceProvider = resourcesProvider;
        this.loginResult = new MutableLiveData();
        this.registerResult = new MutableLiveData();
        this.otpResult = new MutableLiveData();
        this.passwordResetResult = new MutableLiveData();
        this.profileResult = new MutableLiveData();
        this.logoutResult = new MutableLiveData();
        this.fingerprintResult = new MutableLiveData();
        this.lastFailedAction = "";
        this.currentFlow = "";
        this.deviceId = "";
    }

    /**
     * The returned Job lets a caller wait for or cancel the load, and it is also cancelled when
     * viewModelScope ends.
     */
    public final Job loadUser() {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadUserCoroutine(this, null));
    }

    // Falls back to a randomly generated token when no token is available.
    public final String generateSessionToken(String password, boolean useStoredToken) {
        String token = "";
        // runBlocking holds the calling thread until GenerateTokenCoroutine returns; an interrupt
        // sets the thread's interrupt flag again and falls through to a random token.
        if (useStoredToken) {
            try {
                token = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new GenerateTokenCoroutine(this, null));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                token = null;
            }
        }
        // Null and empty are treated alike, so with useStoredToken false the initial empty string
        // always leads to randomToken; whichever token is chosen is also kept in sessionToken.
        if (token == null || TextUtils.isEmpty(token)) {
            token = randomToken();
        }

        this.sessionToken = token;
        return token;
    }

    /**
     * Draws 32 bytes from SecureRandom and writes each as two lowercase hex digits; masking with
     * 0xff turns a negative byte such as -1 into 255, printed as ff rather than a sign-extended
     * value, so the result is always 64 characters.
     */
    private static String randomToken() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public final String getUuid() {
        String uuid = this._uuid;
        if (uuid != null) {
            return uuid;
        }
        // This call always throws UninitializedPropertyAccessException naming _uuid, so the throw
        // null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("_uuid");
        throw null;
    }

    /**
     * When validate is false, no checks run and username and _password are left unchanged; the
     * request is launched with the given arguments either way.
     */
    public final void login(String username, String password, String secureToken, boolean validate) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(secureToken, "secureToken");
        // Set before any check, so the flow is marked as login even when validation stops early.
        this.currentFlow = "login";
        if (validate) {
            InputValidator validator = this.inputValidator;
            validator.getClass();
            // The username is checked before the password, so when both are blank only the
            // username message is posted; both errors use code 101.
            if (InputValidator.isBlank(username)) {
                this.loginResult.setValue(new ResultError(101, this.resourceProvider.getString(2132017685)));
                return;
            }
            if (InputValidator.isBlank(password)) {
                this.loginResult.setValue(new ResultError(101, this.resourceProvider.getString(2132017668)));
                return;
            }
            String storedHash;
            try {
                // Blocks until CheckStoredPasswordCoroutine returns. A null result or an interrupt
                // becomes an empty string, which skips the comparison below, so with nothing
                // stored any non-blank username passes.
                storedHash = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CheckStoredPasswordCoroutine(this, null));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                storedHash = null;
            }
            if (storedHash == null) {
                storedHash = "";
            }
            if (storedHash.length() > 0) {
                PasswordHasher hasher = this.passwordHasher;
                hasher.getClass();
                // The entered username does not belong to the stored user.
                if (!storedHash.equals(PasswordHasher.hash(username))) {
                    this.loginResult.setValue(new ResultError(102, ""));
                    return;
                }
            }
            // The fields change only once every check has passed, so a rejected attempt leaves the
            // previous values in place.
            this.username = username;
            this._password = password;
        }
        // The request always uses the method's arguments rather than the fields just set.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginCoroutine(this, username, password, secureToken, null));
    }

    /**
     * LiveData hands its last value to each new observer, so setting ResultIdle keeps a
     * re-attached screen from seeing an old error or success again.
     */
    public final void resetLoginResult() {
        this.loginResult.setValue(ResultIdle.INSTANCE);
    }

    public final void logout() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutCoroutine(this, null));
    }

    public final void sendDeviceToken() {
        String token = this.deviceToken;
        if (token != null) {
            // A null or empty token sends nothing; the field is read again and checked non-null
            // before the repository call.
            if (((CharSequence) token).length() != 0) {
                String currentToken = this.deviceToken;
                Intrinsics.checkNotNull(currentToken);

                this.userRepository.updateDeviceToken(currentToken);
            }
        }
    }

    /**
     * Runs ProcessLoginResponseCoroutine with the response on viewModelScope and returns its Job.
     */
    public final Job processLoginResponse(LoginResponse loginResponse) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessLoginResponseCoroutine(this, loginResponse, null));
    }

    /**
     * Both values must be non-null, and calling this first is what lets getUuid succeed.
     */
    public final void setUuidAndMobile(String uuid, String mobileNumber) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        this._uuid = uuid;
        this._mobileNumber = mobileNumber;
    }
}
