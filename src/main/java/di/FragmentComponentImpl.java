package di;

/**
 * Injector entry point of BNPLRepayDetailsFragment, BankDetailsFragment, PlQuickPayCustomerListFragment, RewardsFragmentDemo, SBLListingFragment, VehicleLoanListFragment, ZeroZoneFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface FragmentComponentImpl {
}
