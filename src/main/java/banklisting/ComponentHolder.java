package banklisting;

/**
 * Injector entry point of BankAccountsFragment, Hilt_IntermediateActivity, Hilt_UpiProcessingActivity, Hilt_VLQuickPayActivity, NewAppointmentFragment, PlListDetailFragment: the activity and fragment component (di.ActivityComponent, di.ApplicationComponentHolder) implements it.
 */
public interface ComponentHolder {
}
