/*
 * Holds the screen code and banner flag that IntermediateActivity reads from its intent, plus the
 * injected UserRepository, which the activity uses for access and ID checks.
 */
package com.telmefen.imuthoot.ui.intermediate;

import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class IntermediateViewModel extends ViewModel {
    public final UserRepository userRepository;
    public int applyPageNo;
    public boolean isFromBannerClick;

    public IntermediateViewModel(UserRepository userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }
}
