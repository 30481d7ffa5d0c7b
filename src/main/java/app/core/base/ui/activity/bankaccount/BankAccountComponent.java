package app.core.base.ui.activity.bankaccount;

import in.lantalor.genericnbfsapp.ui.activity.addbankaccount.AddBankAccountActivity;

/** Injects the add-bank-account screen (UserAccountsGraph writes it out). */
public interface BankAccountComponent {
    void inject(AddBankAccountActivity activity);
}
