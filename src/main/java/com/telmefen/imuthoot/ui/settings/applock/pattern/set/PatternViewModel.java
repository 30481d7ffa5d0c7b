/*
 * Holds two pattern strings, both starting empty, and a UserRepository that must be non-null at
 * construction. PatternFragment.onButtonClick resets pattern to empty.
 */
package com.telmefen.imuthoot.ui.settings.applock.pattern.set;

import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class PatternViewModel extends ViewModel {
    public String confirmedPattern;
    public String pattern;
    public final UserRepository userRepository;

    public PatternViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.pattern = "";
        this.confirmedPattern = "";
    }
}
