/*
 * Holds the add-bank-account activity and builds its presenter from it, plus the accounts API and
 * session the caller supplies.
 */
package app.core.base.ui.activity.bankaccount;

import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.ui.activity.addbankaccount.AddBankAccountActivity;
import nbfs.app.core.util.UserSession;

/** What the add-bank-account screen is given. */
public class BankAccountModule {
    private final AddBankAccountActivity activity;

    public BankAccountModule(AddBankAccountActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new presenter, and each one starts with its own empty bank, state and
     * city lists.
     */
    public BankAccountPresenter providePresenter(NbfsAccountsApi api, UserSession session) {
        return new BankAccountPresenter(activity, api, session);
    }
}
