/*
 * Holds the notifications LiveData that the activity observes, along with the user repository; the
 * notification load is launched from the activity, not here.
 */
package com.telmefen.imuthoot.ui.notification;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationViewModel extends ViewModel {
  public final UserRepository userRepository;
  public final MutableLiveData notifications;

  public NotificationViewModel(UserRepository userRepository) {
    super();
    Intrinsics.checkNotNullParameter(userRepository, "userRepository");
    this.userRepository = userRepository;
    this.notifications = new MutableLiveData();
  }
}
