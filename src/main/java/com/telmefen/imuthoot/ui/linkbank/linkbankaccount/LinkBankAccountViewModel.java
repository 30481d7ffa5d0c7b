/*
 * Holds the state of the link bank account screen: bank and branch lists, flags, and the LiveData
 * channels the fragment observes for validation errors, loading state, bank options and IFSC
 * details. validateAccountNumber checks a single string and reports failures through
 * validationError as a ResultError with code 101 and a message from the resources provider.
 */
package com.telmefen.imuthoot.ui.linkbank.linkbankaccount;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.R;

import validation.InputValidator;

import result.ResultError;

import repository.UserRepository;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import providers.DependencyProvider;

import kotlin.jvm.internal.Intrinsics;

public final class LinkBankAccountViewModel extends ViewModel {
    public final ArrayList branchList;
    public final ArrayList bankList;
    public final DependencyProvider resourcesProvider;

    /**
     * Only userRepository and resourcesProvider are null-checked; validationHelper is stored as
     * passed. Lists and LiveData start empty, so observers see nothing until a value is set.
     */
    public LinkBankAccountViewModel(UserRepository userRepository,
                                    InputValidator validationHelper, DependencyProvider resourcesProvider) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
        this.userRepository = userRepository;
        this.validationHelper = validationHelper;
        this.resourcesProvider = resourcesProvider;
        this.bankList = new ArrayList();
        this.branchList = new ArrayList();
        this.validationError = new MutableLiveData();
        this.loadingState = new MutableLiveData();
        this.bankOptions = new MutableLiveData();
    }

    public final UserRepository userRepository;


    public boolean submitted;

    /**
     * Returns true only for a non-empty string matching the pattern; an empty input posts the
     * account number message, a mismatch posts the IFSC message.
     */
    public final boolean validateAccountNumber(String accountNumber) {
       String value = accountNumber;
        if (InputValidator.isEmpty(accountNumber)) {
            validationError.setValue(new ResultError(101, resourcesProvider.getString(R.string.dsb_error_account_number)));
            return false;
        }
        // Eleven characters: four uppercase letters, a literal 0, then six uppercase letters or
        // digits. ABCD0123456 passes; abcd0123456 fails on case, ABCD1123456 on the fifth
        // character.
        Pattern compile = Pattern.compile("^[A-Z]{4}[0][A-Z0-9]{6}$");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        Matcher matcher = compile.matcher(value);
        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        if (!matcher.matches()) {
            validationError.setValue(new ResultError(101,
                    resourcesProvider.getString(R.string.dsb_error_ifsc_code_invalid)));
            return false;
        }
        return true;
    }

    public final MutableLiveData validationError;

    public final InputValidator validationHelper;

    public boolean validated;

    public final MutableLiveData loadingState;
    public final MutableLiveData bankOptions;
    /** The bank and branch of the IFSC code typed (linkaccount.IfscLookupRoutine). */
    public final MutableLiveData ifscDetails = new MutableLiveData();

}
