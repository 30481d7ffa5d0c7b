/*
 * Implements AppComponent by hand. The constructor takes the context, preferences, Gson, language
 * source and app settings from ApplicationModule once, and api() builds the NbfsApiService lazily
 * from the base-URL setting. Builder must get a module before build. Each screen component is a
 * lambda that assigns the activity's fields when inject runs. The two screens outside the user
 * graph rebuild a UserSession from the saved user on each injection. UserComponentImpl makes one
 * session in its constructor and gives that same object to every screen it injects. Almost every
 * injection makes a new AppMessenger over the activity.
 */
package nbfs.core.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.common.core.util.AppMessenger;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeComponent;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeModule;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginComponent;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginModule;
import lib.nbfs.app.di.module.splash.SplashComponent;
import lib.nbfs.app.di.module.splash.SplashModule;
import lib.nbfs.app.util.AppSettings;
import lib.nbfs.app.util.LanguageSource;
import nbfs.app.core.util.UserSession;
import nbfs.core.app.user.UserComponent;
import nbfs.core.app.user.UserModule;
import nbfs.core.app.ui.screen.linkbankaccounts.LinkMultipleBankAccountsComponent;
import nbfs.core.app.ui.screen.linkbankaccounts.LinkMultipleBankAccountsModule;
import nbfs.app.core.ui.screen.loansummary.LoansSummaryComponent;
import nbfs.app.core.ui.screen.loansummary.LoansSummaryModule;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import app.core.shared.ui.screen.payment.PaymentConfirmationComponent;
import app.core.shared.ui.screen.payment.PaymentConfirmationModule;
import app.core.shared.util.CipherHelper;
import app.core.shared.util.CustomerStore;
import app.core.shared.util.GpayRequestFactory;
import in.lantalor.genericnbfsapp.ui.mvp.paymentgateway.PaymentGatewayComponent;
import in.lantalor.genericnbfsapp.ui.mvp.paymentgateway.PaymentGatewayModule;
import lib.nbfs.app.di.module.success.SuccessFailureComponent;
import lib.nbfs.app.di.module.success.SuccessFailureModule;
import in.lantalor.genericnbfsapp.ui.activity.hlquickpay.HLQuickPayComponent;
import in.lantalor.genericnbfsapp.ui.activity.hlquickpay.HLQuickPayModule;
import in.lantalor.genericnbfsapp.ui.activity.hlquickpayloandetails.HLQuickPayLoanDetailsComponent;
import in.lantalor.genericnbfsapp.ui.activity.hlquickpayloandetails.HLQuickPayLoanDetailsModule;
import app.nbfs.core.ui.mvp.goldcoinemi.GoldCoinEmiPayComponent;
import app.nbfs.core.ui.mvp.goldcoinemi.GoldCoinEmiPayModule;
import app.nbfs.core.ui.mvp.goldcoinemidetails.GoldCoinEMIDetailsComponent;
import app.nbfs.core.ui.mvp.goldcoinemidetails.GoldCoinEMIDetailsModule;
import core.nbfs.app.ui.presenter.plquickpay.PLQuickPayComponent;
import core.nbfs.app.ui.presenter.plquickpay.PLQuickPayModule;
import app.shared.core.ui.activity.plquickpay.PLQuickPayLoanDetailsComponent;
import app.shared.core.ui.activity.plquickpay.PLQuickPayLoanDetailsModule;
import nbfs.app.core.ui.adapter.LinkedAccountsPagerAdapter;
import lib.app.core.ui.di.module.QrScannerComponent;
import lib.app.core.ui.di.module.QrScannerModule;
import lib.nbfs.core.ui.activity.settings.ActivityModule;
import app.core.common.util.AuthSettings;
import nbfs.app.core.ui.activity.forgotpassword.ForgotPasswordComponent;
import nbfs.app.core.ui.activity.forgotpassword.ForgotPasswordModule;
import nbfs.app.core.ui.activity.forgotusername.ForgotUsernameComponent;
import nbfs.app.core.ui.activity.forgotusername.ForgotUsernameModule;
import z.sye.space.library.PageStateLayout;
import lib.nbfs.core.ui.activity.settings.SettingsComponent;
import nbfs.app.shared.ui.activity.iplrenewal.IPLRenewalComponent;
import nbfs.app.shared.ui.activity.iplrenewal.IPLRenewalModule;
import nbfs.app.core.ui.activity.loanservice.LoanServiceConfirmComponent;
import nbfs.app.core.ui.activity.loanservice.LoanServiceConfirmModule;
import app.shared.core.feature.loan.withdrawal.WithdrawalComponent;
import app.shared.core.feature.loan.withdrawal.WithdrawalModule;
import nbfs.app.core.ui.screen.topup.TopUpComponent;
import nbfs.app.core.ui.screen.topup.TopUpModule;
import nbfs.app.core.ui.screen.topupentry.TopUpEntryComponent;
import nbfs.app.core.ui.screen.topupentry.TopUpEntryModule;
import app.nbfs.core.ui.activity.loanselect.LoanSelectComponent;
import app.nbfs.core.ui.activity.loanselect.LoanSelectModule;
import nbfs.app.core.ui.screen.selectscheme.SelectSchemeComponent;
import nbfs.app.core.ui.screen.selectscheme.SelectSchemeModule;
import app.nbfs.client.presentation.screen.renewal.RenewEntryComponent;
import app.nbfs.client.presentation.screen.renewal.RenewEntryModule;
import in.lantalor.genericnbfsapp.ui.activity.panupdate.PanUpdateComponent;
import in.lantalor.genericnbfsapp.ui.activity.panupdate.PanUpdateModule;
import in.lantalor.genericnbfsapp.util.SessionManager;
import nbfs.app.core.util.PasswordChangePresenter;
import in.lantalor.genericnbfsapp.data.model.TopUp;

/**
 * The older generation's dependency graph written out by hand, as Dagger would generate it (no
 * annotation processors here). Application-scoped objects are made once; each screen component's
 * inject assigns the fields its activity reads.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * The application context, returned by accountsContext, which the inherited AccountsGraph
     * defaults read for resources and the device ID.
     */
    private final Context context;
    /**
     * The one preferences instance that sessions, the base-URL lookup, the language source and
     * many screens all read.
     */
    private final SharedPreferences preferences;
    /**
     * The single Gson that is shared by API parsing, session loading and screens that serialize
     * data themselves.
     */
    private final Gson gson;
    private final LanguageSource languageSource;
    private final AppSettings appSettings;
    /**
     * Kept after construction because api() still needs provideBaseUrl and provideApiService on
     * its first call.
     */
    private final ApplicationModule module;
    /**
     * Null until api() first runs, then reused by every screen of this graph.
     */
    private NbfsApiService apiService;

    /**
     * Private, so instances come only from Builder.build. Preferences are read before the language
     * source because that source is built over them.
     */
    private DaggerAppComponent(ApplicationModule module) {
        context = module.provideContext();
        preferences = module.provideSharedPreferences();
        gson = module.provideGson();
        languageSource = module.provideLanguageSource(preferences);
        appSettings = module.provideAppSettings();
        this.module = module;
    }

    /** Made on first use, so a test can point the base-URL setting at its server first. */
    private NbfsApiService api() {
        // The base URL is read only on this first call. Changing the api_base_url setting later
        // leaves the cached service pointing at the old address.
        if (apiService == null) {
            apiService = module.provideApiService(module.provideBaseUrl(preferences), gson);
        }
        return apiService;
    }

    /**
     * These three accessors satisfy AccountsGraph, whose default methods build the FAQ and
     * link-product screens from them.
     */
    @Override
    public Context accountsContext() {
        return context;
    }

    @Override
    public SharedPreferences accountsPreferences() {
        return preferences;
    }

    /**
     * AccountsGraph.accountsApi builds its own Retrofit client from this Gson on each call, apart
     * from the cached api() service.
     */
    @Override
    public Gson accountsGson() {
        return gson;
    }

    /**
     * Entry point: set applicationModule, then call build.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public UserComponent plus(UserModule userModule) {
        // Each call makes a new UserComponentImpl with its own UserSession, so screens injected
        // through different user components do not share a session object.
        return new UserComponentImpl(userModule);
    }

    @Override
    public SplashComponent addModule(SplashModule module) {
        return activity -> {
            // The splash presenter gets the preferences and Gson directly. appSettings fills the
            // drawable factory, and the shared languageSource fills the language preference.
            activity.splashPresenter = module.providePresenter(preferences, gson);
            activity.languagePreference = languageSource;
            activity.drawableFactory = appSettings;
            activity.messenger = new AppMessenger(activity);
        };
    }

    /** The signed-in customer's accounts: the session is the user saved at sign-in. */
    @Override
    public LinkMultipleBankAccountsComponent linkMultipleBankAccountsComponent(LinkMultipleBankAccountsModule module) {
        return activity -> {
            // A new session is built on every injection from the user saved in preferences. It is
            // not the UserComponent's session object, though both read the same preferences and
            // Gson.
            UserSession session = new UserSession(preferences, gson, UserSession.loadSavedUser(preferences, gson));
            activity.userSession = session;
            activity.pagerAdapter = module.providePagerAdapter();
            // This may be the first api() call, which fixes the base URL for the rest of this
            // graph's life.
            activity.presenter = module.providePresenter(api(), session);
            activity.messenger = new AppMessenger(activity);
        };
    }

    /** One loan's summary for the signed-in customer (the user saved at sign-in). */
    @Override
    public LoansSummaryComponent plus(LoansSummaryModule module) {
        return activity -> {
            // Same per-injection session as the linked-accounts screen, loaded afresh from the
            // saved user.
            UserSession session = new UserSession(preferences, gson, UserSession.loadSavedUser(preferences, gson));
            activity.userSession = session;
            activity.presenter = module.providePresenter(api(), session);
            activity.pagerAdapter = module.providePagerAdapter();
            activity.pageStateLayout = new PageStateLayout(activity);
            activity.messenger = new AppMessenger(activity);
        };
    }

    /**
     * Collects the one required module; calling applicationModule again replaces the earlier
     * value.
     */
    public static final class Builder {
        private ApplicationModule applicationModule;

        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = applicationModule;
            return this;
        }

        /**
         * Throws IllegalStateException when no module was set or null was passed. Otherwise each
         * build makes a separate graph with its own Gson and its own lazily built API service.
         */
        public AppComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException("ApplicationModule must be set");
            }
            return new DaggerAppComponent(applicationModule);
        }
    }

    /**
     * An inner class, so its lambdas reach the outer preferences, gson, appSettings and api().
     * Every screen it injects gets the one userSession made in its constructor.
     */
    private final class UserComponentImpl implements UserComponent {
        private final UserSession userSession;

        UserComponentImpl(UserModule module) {
            // The session is built once from the outer preferences and Gson, which exist by now
            // because the outer constructor finishes before plus can be called.
            userSession = module.provideUserSession(preferences, gson);
        }

        @Override
        public nbfs.core.app.AccountsGraph accountsApp() {
            // Returns the outer graph so user-level code can reach the application-level accessors
            // and the defaults built on them.
            return DaggerAppComponent.this;
        }

        @Override
        public UserSession accountsSession() {
            return userSession;
        }

        @Override
        public app.core.base.ui.activity.profile.UserProfileComponent module(app.core.base.ui.activity.profile.UserProfileInjector module) {
            return activity -> {
                activity.prefs = preferences;
                // The pager is built over the activity's support fragment manager, so the activity
                // must be able to supply one when inject runs.
                activity.pagerAdapter = new LinkedAccountsPagerAdapter(activity.getSupportFragmentManager());
                activity.userSession = userSession;
                activity.presenter = module.providePresenter(api(), userSession);
                // appSettings serves here as the image resolver, just as it serves the splash
                // screen as its drawable factory.
                activity.imageResolver = appSettings;
                activity.gson = gson;
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public HomeComponent plus(HomeModule module) {
            return activity -> {
                activity.userSession = userSession;
                // Home gets only the session and the module's own messenger, not a new
                // AppMessenger.
                activity.messenger = module.provideMessenger();
            };
        }

        /** My loans: the signed-in customer's loans, its adapter with expanding cards. */
        @Override
        public app.shared.common.ui.presenter.loan.LoanActivityComponent plus(app.shared.common.ui.presenter.loan.LoanActivityModule module) {
            return activity -> {
                activity.userSession = userSession;
                // The presenter and the activity hold the same session instance.
                activity.loanPresenter = module.providePresenter(api(), userSession);
                activity.loanAdapter = module.provideAdapter();
                activity.selectionTracker = module.provideExpandableExtension();
                activity.layoutManager = module.provideLayoutManager();
                activity.itemAnimator = module.provideItemAnimator();
                activity.navigationHelper = new app.shared.common.util.NavigationHelper();
                activity.pageStateLayout = new PageStateLayout(activity);
                activity.messenger = new AppMessenger(activity);
            };
        }

        /** Quick pay: its tabs, presenter, the stores its OTP fills and the encrypted recents. */
        @Override
        public core.app.base.ui.activity.quickpay.QuickPayComponent plus(core.app.base.ui.activity.quickpay.QuickPayModule module) {
            return activity -> {
                activity.pagerAdapter = module.providePagerAdapter();
                // The token store and the customer-ID store both wrap this one session.
                activity.tokenStore = new core.app.base.data.auth.token.AccessTokenStore(userSession);
                activity.presenter = module.providePresenter(api(), userSession);
                activity.userSession = userSession;
                activity.customerIdStore = new core.app.base.data.customer.CustomerIdStore(userSession);
                activity.gson = gson;
                // The quick-pay data source reads and keeps its data in the shared preferences.
                activity.quickPayDataSource = new core.app.base.util.QuickPayDataSource(preferences);
                activity.preferences = preferences;
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public LoginComponent plus(LoginModule module) {
            return activity -> {
                // Login is the only screen here whose presenter also takes the preferences.
                activity.presenter = module.providePresenter(api(), userSession, preferences);
                activity.preferences = preferences;
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public SettingsComponent addModule(ActivityModule module) {
            return activity -> {
                // The session fills the session-manager field, and the messenger is built over the
                // module's activity rather than the injected one.
                activity.sessionManager = userSession;
                activity.messenger = new AppMessenger(module.provideActivity());
            };
        }

        @Override
        public ForgotUsernameComponent forgotUsernameComponent(ForgotUsernameModule module) {
            return activity -> {
                activity.pageStateLayout = new PageStateLayout(activity);
                activity.presenter = module.providePresenter(api(), userSession);
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public PaymentConfirmationComponent plus(PaymentConfirmationModule module) {
            return activity -> {
                // One CustomerStore is made per injection and handed both to the activity and to
                // the payment helper, so the two see the same store.
                CustomerStore customerStore = new CustomerStore(userSession);
                activity.userManager = userSession;
                // The cipher helper is built over the shared preferences.
                activity.cipher = new CipherHelper(preferences);
                activity.preferences = preferences;
                activity.layoutManager = new LinearLayoutManager(activity);
                // Separate layout managers and animators are made for each list, because a
                // RecyclerView layout manager can be attached to only one RecyclerView at a time.
                activity.fallbackLayoutManager = new LinearLayoutManager(activity);
                activity.defaultItemAnimator = new DefaultItemAnimator();
                activity.itemAnimator = new DefaultItemAnimator();
                activity.itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
                activity.loanAdapter = new ItemAdapter<>();
                // Must run after loanAdapter is set, since it reads that field to wrap it.
                activity.recyclerAdapter = FastAdapter.with(activity.loanAdapter);
                activity.gson = gson;
                activity.paytmParams = module.providePaytmParams();
                activity.razorpayOptions = module.provideRazorpayOptions();
                activity.pageStateLayout = new PageStateLayout(activity);
                activity.paynimoCheckout = module.providePaynimoCheckout();
                // The GPay request factory gets a fixed identifier string. The payment-gateway
                // screen builds its own factory with the same string.
                activity.gpayRequestFactory = new GpayRequestFactory("NBFSGPAY0001");
                activity.customerStore = customerStore;
                // The payment helper gets the same customerStore as the activity.
                activity.paymentHelper = module.providePaymentHelper(api(), userSession, customerStore);
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public PaymentGatewayComponent plus(PaymentGatewayModule module) {
            return activity -> {
                // The gateway presenter takes no API client and no session, only a new GPay
                // request factory.
                activity.paymentPresenter = module.providePresenter(new GpayRequestFactory("NBFSGPAY0001"));
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public SuccessFailureComponent addModule(SuccessFailureModule module) {
            return activity -> {
                // This screen gets only preferences and list helpers; no presenter or session is
                // injected.
                activity.preferences = preferences;
                activity.layoutManager = new LinearLayoutManager(activity);
                activity.itemAnimator = new DefaultItemAnimator();
                activity.itemAdapter = new FastItemAdapter<>();
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public HLQuickPayComponent plus(HLQuickPayModule module) {
            return activity -> {
                // The session is assigned as the activity's repository.
                activity.repository = userSession;
                activity.presenter = module.providePresenter(api(), userSession);
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public HLQuickPayLoanDetailsComponent plus(HLQuickPayLoanDetailsModule module) {
            return activity -> {
                activity.presenter = module.providePresenter(api(), userSession);
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public GoldCoinEmiPayComponent plus(GoldCoinEmiPayModule module) {
            return activity -> {
                activity.paymentPresenter = module.providePresenter(api(), userSession);
                // The session fills the detailsPresenter field, next to the payment presenter that
                // also holds it.
                activity.detailsPresenter = userSession;
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public GoldCoinEMIDetailsComponent plus(GoldCoinEMIDetailsModule module) {
            return activity -> {
                activity.presenter = module.providePresenter(api(), userSession);
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public PLQuickPayComponent plus(PLQuickPayModule module) {
            return activity -> {
                activity.presenter = module.providePresenter(api(), userSession);
                activity.userSession = userSession;
                activity.pagerAdapter = new LinkedAccountsPagerAdapter(activity.getSupportFragmentManager());
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public PLQuickPayLoanDetailsComponent module(PLQuickPayLoanDetailsModule module) {
            return activity -> {
                activity.presenter = module.providePresenter(api(), userSession);
                // The session also serves as the loan helper.
                activity.loanHelper = userSession;
                // JSONObject.put fails only for a null key or a non-finite number, and neither can
                // occur with these constants. The checked exception is still wrapped in
                // IllegalStateException so that inject declares none.
                try {
                    activity.checkoutOptions = new org.json.JSONObject().put("name", "Loan repayment").put("currency", "INR");
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public QrScannerComponent qrScannerComponent(QrScannerModule module) {
            return activity -> {
                // The scanner view comes from the module; no API or session is used.
                activity.mScannerView = module.provideScannerView();
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public ForgotPasswordComponent forgotPasswordComponent(ForgotPasswordModule module) {
            return activity -> {
                activity.pageStateLayout = new PageStateLayout(activity);
                // These preferences come from the AuthSettings singleton, not from the shared
                // SharedPreferences.
                activity.preferences = AuthSettings.getInstance();
                activity.presenter = module.providePresenter(api(), userSession);
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public IPLRenewalComponent plusIplRenewalComponent(IPLRenewalModule module) {
            return activity -> {
                activity.userSession = userSession;
                // The loan converter gets the API client and the session; the list gets a new
                // layout manager and animator.
                activity.loanConverter = module.provideLoanConverter(api(), userSession);
                activity.layoutManager = new LinearLayoutManager(activity);
                activity.itemAnimator = new DefaultItemAnimator();
                activity.pageStateLayout = new PageStateLayout(activity);
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public WithdrawalComponent plus(WithdrawalModule module) {
            return activity -> {
                // Withdrawal gets no presenter or session here, only the module's details adapter
                // and the list helpers.
                activity.detailsAdapter = module.provideDetailsAdapter();
                activity.layoutManager = new LinearLayoutManager(activity);
                activity.itemAnimator = new DefaultItemAnimator();
                activity.pageStateLayout = new PageStateLayout(activity);
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public LoanServiceConfirmComponent withModule(LoanServiceConfirmModule module) {
            return activity -> {
                activity.pageStateLayout = new PageStateLayout(activity);
                activity.confirmLayoutManager = new LinearLayoutManager(activity);
                activity.confirmItemAnimator = new DefaultItemAnimator();
                // A second layout manager for the second list, for the same one-RecyclerView rule
                // as the payment screen.
                activity.listLayoutManager = new LinearLayoutManager(activity);
                activity.bankItemAnimator = new DefaultItemAnimator();
                // Besides the API and the session, this presenter gets the shared Gson.
                activity.presenter = module.providePresenter(api(), userSession, gson);
                // The same session object fills both sessionManager and userSession.
                activity.sessionManager = userSession;
                activity.userSession = userSession;
                activity.preferences = preferences;
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public TopUpComponent topUpComponent(TopUpModule module) {
            return activity -> {
                activity.layoutManager = new LinearLayoutManager(activity);
                activity.itemAnimator = new DefaultItemAnimator();
                activity.pageStateLayout = new PageStateLayout(activity);
                activity.session = userSession;
                activity.presenter = module.providePresenter(api(), userSession);
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public LoanSelectComponent plus(LoanSelectModule module) {
            return activity -> {
                // Each injection starts with a new, empty TopUp, so this screen and select-scheme
                // never share one.
                activity.topUp = new TopUp();
                activity.layoutManager = new LinearLayoutManager(activity);
                activity.itemAnimator = new DefaultItemAnimator();
                activity.loanSchemePresenter = module.providePresenter(api(), userSession);
                activity.pageStateLayout = new PageStateLayout(activity);
                activity.session = userSession;
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public TopUpEntryComponent topUpEntryComponent(TopUpEntryModule module) {
            return activity -> {
                activity.presenter = module.providePresenter(api(), userSession);
                // The amount validator comes from the module and is kept apart from the presenter.
                activity.amountValidator = module.provideAmountValidator();
                activity.pageStateLayout = new PageStateLayout(activity);
                activity.session = userSession;
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public SelectSchemeComponent selectSchemeComponent(SelectSchemeModule module) {
            return activity -> {
                activity.schemePresenter = module.providePresenter(api(), userSession);
                activity.itemAnimator = new DefaultItemAnimator();
                activity.layoutManager = new LinearLayoutManager(activity);
                activity.pageStateLayout = new PageStateLayout(activity);
                activity.topUp = new TopUp();
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public RenewEntryComponent renewEntryComponent(RenewEntryModule module) {
            return activity -> {
                activity.presenter = module.providePresenter(api(), userSession);
                activity.pageStateLayout = new PageStateLayout(activity);
                // The password-change presenter is made directly, not from the module.
                activity.passwordChangePresenter = new PasswordChangePresenter();
                activity.userSession = userSession;
                // The SessionManager wraps the shared session; PAN update builds its own the same
                // way.
                activity.sessionManager = new SessionManager(userSession);
                activity.layoutManager = new LinearLayoutManager(activity);
                activity.itemAnimator = new DefaultItemAnimator();
                // The payment tools all come from the module, like the Paytm, Razorpay and Paynimo
                // fields of the payment confirmation screen.
                activity.paymentRequestBuilder = module.providePaymentRequestBuilder();
                activity.checkout = module.providePaynimoCheckout();
                activity.paytmParams = module.providePaytmParams();
                activity.razorpayOptions = module.provideRazorpayOptions();
                activity.messenger = new AppMessenger(activity);
            };
        }

        @Override
        public PanUpdateComponent plus(PanUpdateModule module) {
            return activity -> {
                // The PAN presenter gets the cached API client and the shared session.
                activity.panPresenter = module.providePresenter(api(), userSession);
                activity.sessionManager = new SessionManager(userSession);
                activity.messenger = new AppMessenger(activity);
            };
        }
    }
}
