/*
 * Builds the multiple-account linking screen's objects around the activity it is constructed with:
 * a presenter tied to that activity, the API client and the session passed in, and a tab pager
 * adapter on the activity's support fragment manager.
 */
package nbfs.core.app.ui.screen.linkbankaccounts;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.ui.activity.linkmultiplebankaccounts.LinkMultipleBankAccountsActivity;
import nbfs.app.core.ui.adapter.LinkedAccountsPagerAdapter;
import nbfs.app.core.util.UserSession;

public class LinkMultipleBankAccountsModule {
    private final LinkMultipleBankAccountsActivity activity;

    public LinkMultipleBankAccountsModule(LinkMultipleBankAccountsActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new presenter with no view attached and nothing pending.
     */
    public BankAccountLinkPresenter providePresenter(NbfsApiService api, UserSession session) {
        return new BankAccountLinkPresenter(activity, api, session);
    }

    public LinkedAccountsPagerAdapter providePagerAdapter() {
        return new LinkedAccountsPagerAdapter(activity.getSupportFragmentManager());
    }
}
