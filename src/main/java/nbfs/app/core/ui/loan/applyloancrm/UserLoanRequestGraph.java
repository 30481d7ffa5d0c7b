package nbfs.app.core.ui.loan.applyloancrm;

import app.common.core.util.AppMessenger;
import nbfs.core.app.user.UserAccountsGraph;
import nbfs.core.app.user.UserApplicationsGraph;

/**
 * The CRM lead screen's component, written out as Dagger would generate it on the user graph. It
 * joins UserComponent (through UserApplicationsGraph) with the screen, once the loan applications
 * it opens are in the build.
 */
public interface UserLoanRequestGraph extends UserAccountsGraph {
    default ApplyLoanCRMComponent plus(ApplyLoanCRMModule module) {
        return activity -> {
            activity.userProfile = accountsSession();
            activity.loanPresenter = module.providePresenter(((UserApplicationsGraph) this).applicationsApi(), accountsApp().accountsApi(), accountsSession());
            activity.messenger = new AppMessenger(activity);
        };
    }
}
