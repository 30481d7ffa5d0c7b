package di;

/**
 * Injector entry point of AddPanImageFragment, BNPLQuickPayFragment, ContactUsFragment, CurrentMpinFragment, SRStatusFragment, ServiceRequestListFragment, SuccessFragment, TopupSuccessFragment, VLQuickPayLoanDetailsFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface FragmentComponent {
}
