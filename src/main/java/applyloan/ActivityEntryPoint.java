package applyloan;

/**
 * Injector entry point of Hilt_ApplyHomeLoanActivity, Hilt_ApplyLoanActivity, Hilt_ApplyLoanPreLoginActivity, Hilt_EditProfileActivity, Hilt_GLQuickPayActivity, Hilt_ReferEarnActivity, Hilt_ReferralActivity, Hilt_SettingsActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface ActivityEntryPoint {
}
