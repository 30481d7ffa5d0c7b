/*
 * Declares the one injection method that fills the multiple-account linking activity.
 */
package nbfs.core.app.ui.screen.linkbankaccounts;

import in.lantalor.genericnbfsapp.ui.activity.linkmultiplebankaccounts.LinkMultipleBankAccountsActivity;

public interface LinkMultipleBankAccountsComponent {
    void inject(LinkMultipleBankAccountsActivity activity);
}
