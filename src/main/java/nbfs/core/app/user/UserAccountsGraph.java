/*
 * Each default method turns a screen module into that screen's component as a lambda, whose single
 * inject call assigns the activity's fields by hand. The API client and preferences come from
 * accountsApp() and the session from accountsSession(); both are left to the implementing graph
 * and are read afresh at every injection. Helpers such as messengers, page-state layouts, layout
 * managers and adapters are built new for each injected activity, while the session is whatever
 * accountsSession returns.
 */
package nbfs.core.app.user;

import app.common.core.util.AppMessenger;
import app.nbfs.base.ui.activity.profile.ProfileComponent;
import app.nbfs.base.ui.activity.profile.ProfileModule;
import lib.nbfs.app.util.AppSettings;
import nbfs.app.core.feature.screen.inbox.InboxComponent;
import nbfs.app.core.feature.screen.inbox.InboxModule;
import nbfs.app.core.feature.screen.insurance.InsuranceComponent;
import nbfs.app.core.feature.screen.insurance.InsuranceModule;
import app.core.base.ui.activity.bankaccount.BankAccountComponent;
import app.core.base.ui.activity.bankaccount.BankAccountModule;
import nbfs.app.core.ui.activity.loaneligibility.LoanEligibilityComponent;
import nbfs.app.core.ui.activity.loanathome.LoanAtHomeComponent;
import nbfs.app.core.ui.activity.loanathome.LoanAtHomeModule;
import z.sye.space.library.PageStateLayout;
import nbfs.app.core.ui.activity.loaneligibility.LoanEligibilityModule;
import nbfs.app.core.ui.screen.referfriend.ReferFriendComponent;
import nbfs.app.core.ui.screen.referfriend.ReferFriendModule;
import nbfs.app.core.util.UserSession;
import nbfs.core.app.AccountsGraph;

/**
 * The user-level screens of the account, application and information part, written out
 * as Dagger would generate them: UserComponent takes these over and DaggerAppComponent's user
 * component hands in the application graph and the user's session.
 */
public interface UserAccountsGraph extends UserLoanFormsGraph {
    /**
     * The application graph that every screen here draws its accounts API client and preferences
     * from.
     */
    AccountsGraph accountsApp();

    UserSession accountsSession();

    /**
     * The messenger is built on the activity the module holds, not on the lambda's activity
     * argument.
     */
    default ReferFriendComponent referFriendComponent(ReferFriendModule module) {
        return activity -> {
            activity.mSession = accountsSession();
            activity.messenger = new AppMessenger(module.provideActivity());
        };
    }

    /**
     * plus is overloaded for the bank-account, profile and appointment modules, and Java picks the
     * right one by the module's type.
     */
    default BankAccountComponent plus(BankAccountModule module) {
        return activity -> {
            activity.presenter = module.providePresenter(accountsApp().accountsApi(), accountsSession());
            activity.messenger = new AppMessenger(activity);
        };
    }

    default LoanEligibilityComponent loanEligibilityComponent(LoanEligibilityModule module) {
        return activity -> {
            activity.sessionManager = accountsSession();
            // The module builds the service and the weight validator; this graph only supplies the
            // client and the session.
            activity.eligibilityService = module.provideService(accountsApp().accountsApi(), accountsSession());
            activity.weightValidator = module.provideWeightValidator();
            activity.messenger = new AppMessenger(activity);
        };
    }

    default LoanAtHomeComponent loanAtHomeComponent(LoanAtHomeModule module) {
        return activity -> {
            // Each injection gets its own page-state layout built on that activity.
            activity.pageStateLayout = new PageStateLayout(activity);
            activity.sessionManager = accountsSession();
            activity.loanAtHomeService = module.provideService(accountsApp().accountsApi(), accountsSession());
            activity.messenger = new AppMessenger(activity);
        };
    }

    default ProfileComponent plus(ProfileModule module) {
        return activity -> {
            // Settings are built on the application context rather than on the activity.
            activity.appSettings = new AppSettings(activity.getApplicationContext());
            activity.sessionManager = accountsSession();
            activity.optionsProvider = module.provideOptionsProvider(accountsApp().accountsApi(), accountsSession());
            activity.messenger = new AppMessenger(activity);
        };
    }

    default InboxComponent inboxComponent(InboxModule module) {
        return activity -> {
            activity.presenter = module.providePresenter(accountsApp().accountsApi(), accountsSession());
            activity.userManager = accountsSession();
            // Preferences come from the application graph, not from the module.
            activity.preferences = accountsApp().accountsPreferences();
            activity.pageStateLayout = new PageStateLayout(activity);
            // A fresh layout manager, animator and adapter are made per injection, since a
            // RecyclerView layout manager can belong to only one list.
            activity.layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
            activity.itemAnimator = new androidx.recyclerview.widget.DefaultItemAnimator();
            activity.adapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
            activity.messenger = new AppMessenger(activity);
        };
    }

    default InsuranceComponent insuranceComponent(InsuranceModule module) {
        return activity -> {
            activity.presenter = module.providePresenter(accountsApp().accountsApi(), accountsSession());
            activity.userManager = accountsSession();
            activity.messenger = new AppMessenger(activity);
        };
    }

    /**
     * Appointment injection gets its presenter from the module and the same session as its
     * userSession.
     */
    default nbfs.app.core.ui.screen.appointment.AppointmentComponent plus(nbfs.app.core.ui.screen.appointment.AppointmentModule module) {
        return activity -> {
            activity.presenter = module.providePresenter(accountsApp().accountsApi(), accountsSession());
            activity.userSession = accountsSession();
            activity.pageState = new PageStateLayout(activity);
            activity.messenger = new AppMessenger(activity);
        };
    }
}
