package bindings;

import android.widget.LinearLayout;

/** The guest dashboard's quick links (their own area is quickLinksRoot). */
public final class QuickLinksGridBinding {
    public final LinearLayout linkRepay;
    public final LinearLayout linkTopUp;
    public final LinearLayout linkInsurance;
    public final LinearLayout linkMyLoans;
    public final LinearLayout linkRenew;
    public final LinearLayout linkStatement;
    public final LinearLayout linkLinkBank;
    public final LinearLayout linkPayBill;
    public final LinearLayout linkBnpl;
    public final LinearLayout linkCalculator;
    public final LinearLayout linkLanguage;
    public final LinearLayout linkHelp;
    public final LinearLayout linkGold;
    public final LinearLayout quickLinksRoot;
    public final LinearLayout linkNps;
    public final LinearLayout linkProfile;
    public final LinearLayout linkZeroZone;

    public QuickLinksGridBinding(LinearLayout linkRepay, LinearLayout linkTopUp, LinearLayout linkInsurance,
            LinearLayout linkMyLoans, LinearLayout linkRenew, LinearLayout linkStatement, LinearLayout linkLinkBank,
            LinearLayout linkPayBill, LinearLayout linkBnpl, LinearLayout linkCalculator, LinearLayout linkLanguage,
            LinearLayout linkHelp, LinearLayout linkGold, LinearLayout quickLinksRoot, LinearLayout linkNps,
            LinearLayout linkProfile, LinearLayout linkZeroZone) {
        this.linkRepay = linkRepay;
        this.linkTopUp = linkTopUp;
        this.linkInsurance = linkInsurance;
        this.linkMyLoans = linkMyLoans;
        this.linkRenew = linkRenew;
        this.linkStatement = linkStatement;
        this.linkLinkBank = linkLinkBank;
        this.linkPayBill = linkPayBill;
        this.linkBnpl = linkBnpl;
        this.linkCalculator = linkCalculator;
        this.linkLanguage = linkLanguage;
        this.linkHelp = linkHelp;
        this.linkGold = linkGold;
        this.quickLinksRoot = quickLinksRoot;
        this.linkNps = linkNps;
        this.linkProfile = linkProfile;
        this.linkZeroZone = linkZeroZone;
    }
}
