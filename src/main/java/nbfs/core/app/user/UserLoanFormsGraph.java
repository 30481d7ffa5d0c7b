package nbfs.core.app.user;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import app.common.core.util.AppMessenger;
import in.lantalor.genericnbfsapp.ui.activity.goldloan.GoldLoanComponent;
import in.lantalor.genericnbfsapp.ui.activity.goldloan.GoldLoanModule;
import nbfs.app.core.ui.activity.createloan.CreateLoanComponent;
import nbfs.app.core.ui.activity.createloan.LoanActivityModule;
import nbfs.app.core.ui.activity.featuredloandetail.FeaturedLoanDetailsComponent;
import nbfs.app.core.ui.activity.featuredloandetail.FeaturedLoanDetailsModule;
import nbfs.app.core.ui.screen.featuredloan.FeaturedLoansComponent;
import nbfs.app.core.ui.screen.featuredloan.FeaturedLoansModule;
import nbfs.app.core.util.UserSession;
import nbfs.core.app.AccountsGraph;
import z.sye.space.library.PageStateLayout;

/**
 * The user-level screens of the loan applications (issue 14: featured loans, create loan, gold
 * loan),
 * written out as Dagger would generate them; UserAccountsGraph, and with it UserComponent, takes
 * these over.
 */
public interface UserLoanFormsGraph {
    AccountsGraph accountsApp();

    UserSession accountsSession();

    default FeaturedLoansComponent plus(FeaturedLoansModule module) {
        return activity -> {
            activity.presenter = module.providePresenter(accountsApp().accountsApi(), accountsSession());
            activity.pageStateLayout = new PageStateLayout(activity);
            activity.layoutManager = new LinearLayoutManager(activity);
            activity.itemAnimator = new DefaultItemAnimator();
            activity.adapter = new FastItemAdapter<>();
            activity.messenger = new AppMessenger(activity);
        };
    }

    default FeaturedLoanDetailsComponent featuredLoanDetailsComponent(FeaturedLoanDetailsModule module) {
        return activity -> {
            activity.analytics = module.provideAnalytics();
            activity.navigator = accountsSession();
            activity.presenter = module.providePagerAdapter();
            activity.messenger = new AppMessenger(activity);
        };
    }

    default CreateLoanComponent activityModule(LoanActivityModule module) {
        return activity -> {
            activity.presenter = module.providePresenter(accountsApp().accountsApi(), accountsSession());
            activity.loadingLayout = new PageStateLayout(activity);
            activity.userSession = accountsSession();
            activity.messenger = new AppMessenger(activity);
        };
    }

    default GoldLoanComponent addModule(GoldLoanModule module) {
        return activity -> {
            activity.repository = accountsSession();
            activity.presenter = module.providePresenter(accountsApp().accountsApi(), accountsSession());
            activity.preferences = accountsApp().accountsPreferences();
            activity.messenger = new AppMessenger(activity);
        };
    }
}
