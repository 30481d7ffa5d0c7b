/*
 * Reuses accountsApp and accountsSession from the accounts graph for four more screens.
 * applicationsApi builds a separate Retrofit client for these screens. Each component lambda that
 * needs the client calls applicationsApi during injection, so every such screen gets its own
 * client, built from the base URL set at that moment.
 */
package nbfs.core.app.user;

import com.telmefen.imuthoot.R;

import app.common.core.util.AppMessenger;
import in.lantalor.genericnbfsapp.data.api.NbfsApplicationsApi;
import nbfs.app.core.ui.screen.loanhistory.LoanHistoryComponent;
import nbfs.app.core.ui.screen.loanhistory.LoanHistoryModule;
import nbfs.app.shared.ui.activity.linkbankaccount.LinkBankAccountComponent;
import nbfs.app.shared.ui.activity.linkbankaccount.LinkBankAccountModule;
import app.nbfs.core.ui.screen.categoryfilter.VasCategoryFilterComponent;
import app.nbfs.core.ui.screen.categoryfilter.VasCategoryFilterModule;
import app.nbfs.core.ui.screen.locationselection.VasLocationSelectionComponent;
import app.nbfs.core.ui.screen.locationselection.VasLocationSelectionModule;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import z.sye.space.library.PageStateLayout;
import nbfs.core.app.AccountsGraph;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The user-level screens of the lead, history, offers and bank-account part, written
 * out as Dagger would generate them: UserComponent takes these over, on the application graph and
 * the user's session that UserAccountsGraph is handed.
 */
public interface UserApplicationsGraph extends UserAccountsGraph, nbfs.app.core.ui.loan.applyloancrm.UserLoanRequestGraph {

    /** The client of these screens' calls, on the "api_base_url" setting (by default this machine). */
    default NbfsApplicationsApi applicationsApi() {
        AccountsGraph app = accountsApp();
        // The stored preference wins; only when it is unset does getString return the resource's
        // URL.
        String baseUrl = app.accountsPreferences().getString("api_base_url", app.accountsContext().getString(R.string.api_base_url));
        // A new Retrofit instance and API proxy are built on every call, using the application
        // graph's Gson for bodies and RxJava 2 adapters so the methods can return observables;
        // Retrofit rejects a base URL whose path doesn't end in '/', so a stored value must keep
        // that form.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(app.accountsGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NbfsApplicationsApi.class);
    }

    default LoanHistoryComponent plus(LoanHistoryModule module) {
        return activity -> {
            activity.pagerAdapter = module.providePagerAdapter();
            activity.userSession = accountsSession();
            // Calling applicationsApi here reads the preference at injection time, so a changed
            // URL reaches only screens injected afterwards.
            activity.presenter = module.providePresenter(applicationsApi(), accountsSession());
            activity.messenger = new AppMessenger(activity);
        };
    }

    default LinkBankAccountComponent plusLinkBankAccountComponent(LinkBankAccountModule module) {
        return activity -> {
            activity.pageStateLayout = new PageStateLayout(activity);
            activity.presenter = accountsSession();
            // The link state gets both clients: this graph's applications API and the accounts API
            // from the application graph.
            activity.linkState = module.provideLinkState(applicationsApi(), accountsApp().accountsApi(), accountsSession());
            activity.messenger = new AppMessenger(activity);
        };
    }

    default VasLocationSelectionComponent vasLocationSelectionComponent(VasLocationSelectionModule module) {
        return activity -> {
            activity.presenter = module.providePresenter(applicationsApi(), accountsSession());
            activity.layoutManager = new LinearLayoutManager(activity);
            activity.itemAnimator = new DefaultItemAnimator();
            activity.pageStateLayout = new PageStateLayout(activity);
            activity.adapter = new FastItemAdapter<>();
            activity.messenger = new AppMessenger(activity);
        };
    }

    /**
     * This screen gets no presenter or API client from the graph, only list helpers and a
     * messenger.
     */
    default VasCategoryFilterComponent vasCategoryFilterComponent(VasCategoryFilterModule module) {
        return activity -> {
            activity.layoutManager = new LinearLayoutManager(activity);
            activity.itemAnimator = new DefaultItemAnimator();
            activity.pageStateLayout = new PageStateLayout(activity);
            activity.adapter = new FastItemAdapter<>();
            activity.messenger = new AppMessenger(activity);
        };
    }
}
