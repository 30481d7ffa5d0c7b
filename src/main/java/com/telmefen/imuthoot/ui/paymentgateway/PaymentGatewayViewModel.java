/*
 * Holds the UserRepository it is built with in a public final field. A null argument fails the
 * Kotlin null-parameter check with an exception before the field is set.
 */
package com.telmefen.imuthoot.ui.paymentgateway;

import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentGatewayViewModel extends ViewModel {
  public final UserRepository userRepository;

  public PaymentGatewayViewModel(UserRepository userRepository) {
    super();
    Intrinsics.checkNotNullParameter(userRepository, "userRepository");
    this.userRepository = userRepository;
  }
}
