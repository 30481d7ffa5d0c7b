/*
 * Gives the link-bank-account screen its link state. provideLinkState builds a BankAccountContract
 * from the activity held since construction, the two API clients and the session, so every answer
 * of that contract reaches this activity.
 */
package nbfs.app.shared.ui.activity.linkbankaccount;

import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApplicationsApi;
import in.lantalor.genericnbfsapp.ui.activity.linkbankaccount.LinkBankAccountActivity;
import nbfs.app.core.util.UserSession;

/** What the link-bank-account screen is given. */
public class LinkBankAccountModule {
    private final LinkBankAccountActivity activity;

    public LinkBankAccountModule(LinkBankAccountActivity activity) {
        this.activity = activity;
    }

    public BankAccountContract provideLinkState(NbfsApplicationsApi api, NbfsAccountsApi accountsApi, UserSession session) {
        return new BankAccountContract(activity, api, accountsApi, session);
    }
}
