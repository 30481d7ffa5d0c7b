package dashboard;

/**
 * What the settings hub offers besides its rows: the legal documents, and a prompt's skip or dismiss.
 */
public interface DashboardActionListener {
    void onSkipped();

    void onDismissed();

    void openTermsDocument();

    void openPrivacyPolicy();
}
