package nbfs.core.app;

import lib.nbfs.app.di.module.splash.SplashComponent;
import lib.nbfs.app.di.module.splash.SplashModule;
import nbfs.core.app.user.UserComponent;
import nbfs.core.app.user.UserModule;
import nbfs.core.app.ui.screen.linkbankaccounts.LinkMultipleBankAccountsComponent;
import nbfs.core.app.ui.screen.linkbankaccounts.LinkMultipleBankAccountsModule;
import nbfs.app.core.ui.screen.loansummary.LoansSummaryComponent;
import nbfs.app.core.ui.screen.loansummary.LoansSummaryModule;

/**
 * The older generation's application-wide graph, written out by hand (no annotation processing):
 * DaggerAppComponent implements it. Screens that need no signed-in user get their component here;
 * the rest go through the UserComponent that plus(UserModule) makes.
 */
public interface AppComponent extends AccountsGraph {
    UserComponent plus(UserModule userModule);

    SplashComponent addModule(SplashModule splashModule);

    LinkMultipleBankAccountsComponent linkMultipleBankAccountsComponent(LinkMultipleBankAccountsModule module);

    LoansSummaryComponent plus(LoansSummaryModule module);
}
