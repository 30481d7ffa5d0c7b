package nbfs.app.shared.ui.activity.linkbankaccount;

import in.lantalor.genericnbfsapp.ui.activity.linkbankaccount.LinkBankAccountActivity;

/** Injects the link-bank-account screen (UserApplicationsGraph writes it out). */
public interface LinkBankAccountComponent {
    void inject(LinkBankAccountActivity activity);
}
