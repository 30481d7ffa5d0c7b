/*
 * Validates a password change locally and, if all checks pass, sends it through a
 * ChangePasswordAction coroutine, reporting to the fragment through changeResult.
 */
package com.telmefen.imuthoot.ui.settings.changepassword;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.R;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import settingssupport.ChangePasswordAction;

import validation.InputValidator;

import repository.UserRepository;

import providers.DependencyProvider;

/**
 * ViewModel responsible for handling the "Change Password" feature.
 */
public final class ChangePasswordViewModel extends ViewModel {

    public final UserRepository userRepository;
    public final InputValidator passwordPolicy;
    public final DependencyProvider resourcesProvider;

    /**
     * Gets a string message for a failed check; it is set with setValue, so changePassword must
     * run on the main thread.
     */
    public final MutableLiveData changeResult;

    /**
     * All three flags are recomputed on every call and keep the last result after it returns.
     */
    public boolean isCurrentPasswordValid;
    public boolean isNewPasswordValid;
    public boolean isConfirmPasswordValid;

    public ChangePasswordViewModel(UserRepository userRepository, InputValidator inputPolicy, DependencyProvider resourcesProvider) {
        super();
        this.userRepository = userRepository;
        this.passwordPolicy = inputPolicy;
        this.resourcesProvider = resourcesProvider;
        this.changeResult = new MutableLiveData();
    }

    /**
     * Checks the three fields (none blank, the new one differs from the current one, the
     * confirmation matches it) and sends the change; changeResult gets the first failed check's
     * message or the server's answer.
     */
    public final void changePassword(String current, String next, String confirm) {
        isCurrentPasswordValid = !InputValidator.isBlank(current);
        // Example: current "abc", next "abc", confirm "abc" gives false here, so the message is
        // new_password_must_differ even though the confirmation matches.
        isNewPasswordValid = !InputValidator.isBlank(next) && !next.equals(current);
        // Compared exactly, with no trimming; all three flags are set before any message is
        // chosen, but only the first failing one is reported.
        isConfirmPasswordValid = next.equals(confirm);
        if (!isCurrentPasswordValid) {
            changeResult.setValue(resourcesProvider.getString(R.string.enter_current_password));
        } else if (!isNewPasswordValid) {
            changeResult.setValue(resourcesProvider.getString(R.string.new_password_must_differ));
        } else if (!isConfirmPasswordValid) {
            changeResult.setValue(resourcesProvider.getString(R.string.passwords_do_not_match));
        } else {
            // Only current and next reach the action; the coroutine runs in viewModelScope and is
            // cancelled if the ViewModel is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ChangePasswordAction(this, current, next));
        }
    }
}
