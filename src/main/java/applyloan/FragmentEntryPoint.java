package applyloan;

/**
 * Injector entry point of ApplyLoanPreLoginFragment, BNPLListingFragment, EditProfileFragment, EnableMpinFragment, EnablePatternFragment, FingerprintUnlockFragment, GLQuickPayFragment, LanguageFragment, LinkBankAccountFragment, PatternFragment, PatternUnlockFragment, ReferRegisterFragment, ReferralFragment, VerifyPanFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface FragmentEntryPoint {
}
