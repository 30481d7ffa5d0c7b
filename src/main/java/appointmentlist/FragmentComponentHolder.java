package appointmentlist;

/**
 * Injector entry point of AppointmentListFragment, HLQuickPayLoanDetailsFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface FragmentComponentHolder {
}
