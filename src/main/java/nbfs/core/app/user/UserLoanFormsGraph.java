/*
 * Supplies the components of loan-application screens as default methods, each returning a lambda
 * that fills the activity's fields when the screen calls inject. Every value comes from the two
 * abstract accessors: accountsApp() gives the API, preferences, Gson and context, and
 * accountsSession() gives the session, which the fields receive under several names. Three screens
 * also need applicationsApi() and get it by casting this to UserApplicationsGraph. An implementor
 * that is not also that interface therefore fails with ClassCastException at injection.
 */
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
 * The user-level screens of the loan applications (featured loans, create loan, gold
 * loan),
 * written out as Dagger would generate them; UserAccountsGraph, and with it UserComponent, takes
 * these over.
 */
public interface UserLoanFormsGraph {
    AccountsGraph accountsApp();

    UserSession accountsSession();

    default FeaturedLoansComponent plus(FeaturedLoansModule module) {
        return activity -> {
            // This runs at inject time, not when the component is made, so accountsApp() and
            // accountsSession() are read at that moment. The page-state layout, layout manager,
            // animator, adapter and messenger are new objects for each activity.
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
            // The field named presenter receives the module's pager adapter, and no API client is
            // passed to this screen.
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

    /**
     * nbfsApi() is called inside the lambda, so each injection of this screen builds a new
     * Retrofit client.
     */
    default nbfs.app.shared.ui.screen.personalloan.PersonalLoanComponent plus(nbfs.app.shared.ui.screen.personalloan.PersonalLoanModule module) {
        return activity -> {
            activity.loanDetails = accountsSession();
            // The lead history's client is the applications graph's (the user component is one).
            activity.presenter = module.providePresenter(accountsApp().accountsApi(),
                    ((UserApplicationsGraph) this).applicationsApi(), nbfsApi(), accountsSession());
            activity.messenger = new AppMessenger(activity);
        };
    }

    /** The older generation's main client (its PAN check), on the same base-URL setting. */
    default in.lantalor.genericnbfsapp.data.api.NbfsApiService nbfsApi() {
        AccountsGraph app = accountsApp();
        // A stored api_base_url preference wins, and the string resource supplies the URL only
        // when that preference is absent. Retrofit's baseUrl throws IllegalArgumentException for a
        // value that is not an HTTP URL or whose path does not end in a slash.
        String baseUrl = app.accountsPreferences().getString("api_base_url", app.accountsContext().getString(com.telmefen.imuthoot.R.string.api_base_url));
        // Gson conversion uses the app's shared Gson, and the RxJava 2 adapter lets service
        // methods return Rx types. Retrofit and the service proxy are rebuilt on every call.
        return new retrofit2.Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(app.accountsGson()))
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build()
                .create(in.lantalor.genericnbfsapp.data.api.NbfsApiService.class);
    }

    default app.base.core.ui.activity.homeloan.HomeLoanComponent homeLoanComponent(app.base.core.ui.activity.homeloan.HomeLoanModule module) {
        return activity -> {
            activity.component = accountsSession();
            activity.presenter = module.providePresenter(accountsApp().accountsApi(),
                    ((UserApplicationsGraph) this).applicationsApi(), accountsSession());
            activity.messenger = new AppMessenger(activity);
        };
    }

    default nbfs.app.core.ui.screen.vehicleloan.VehicleLoanComponent plus(nbfs.app.core.ui.screen.vehicleloan.VehicleLoanModule module) {
        return activity -> {
            activity.dataHelper = accountsSession();
            // Each injection starts this screen with a new, empty VehicleLoan model.
            activity.vehicleLoan = new in.lantalor.genericnbfsapp.data.model.VehicleLoan();
            activity.presenter = module.providePresenter(accountsApp().accountsApi(),
                    ((UserApplicationsGraph) this).applicationsApi(), accountsSession());
        };
    }
}
