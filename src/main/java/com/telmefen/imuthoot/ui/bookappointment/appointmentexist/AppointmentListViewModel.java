/*
 * Holds the repository and a LiveData that the fragment observes for reschedule results, and
 * starts each reschedule request as a coroutine in the view model's scope.
 */
package com.telmefen.imuthoot.ui.bookappointment.appointmentexist;

import coroutinebuilders.BuildersKt;

import appointmentlist.RescheduleAppointmentCoroutine;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentListViewModel extends ViewModel {
   public final UserRepository userRepository;
   public final MutableLiveData rescheduleResult;


   public AppointmentListViewModel(UserRepository userRepository) {
      super();
      Intrinsics.checkNotNullParameter(userRepository, "userRepository");
      this.userRepository = userRepository;
      this.rescheduleResult = new MutableLiveData();
   }

   /**
    * appointmentId and rescheduledTime may be null; the other three are checked and throw when
    * null, before any coroutine starts.
    */
   public final void rescheduleAppointment(String appointmentId, String rescheduledDate, String rescheduledTime, String appointmentSlotId, String branchId) {
      Intrinsics.checkNotNullParameter(rescheduledDate, "rescheduledDate");
      Intrinsics.checkNotNullParameter(appointmentSlotId, "appointmentSlotId");
      Intrinsics.checkNotNullParameter(branchId, "branchId");
      // Launching in viewModelScope cancels the coroutine when this view model is cleared.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, new RescheduleAppointmentCoroutine(this, appointmentId, rescheduledDate, rescheduledTime, appointmentSlotId, branchId, null), 3);
   }
}
