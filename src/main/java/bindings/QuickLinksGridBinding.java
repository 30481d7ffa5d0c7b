/*
 * Carries two unrelated sets of seventeen views. The first constructor fills the final quick-link
 * layouts and leaves the status fields null. The second constructor chains to the first with
 * seventeen nulls, so the link fields are null, and then fills the mutable status fields. A reader
 * must know which constructor built an instance, because the other set is null throughout.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/** The guest dashboard's quick links (their own area is quickLinksRoot). */
public final class QuickLinksGridBinding {
    /**
     * Final and set by the first constructor; an instance built with the status-screen constructor
     * holds null in this and the other sixteen link fields.
     */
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
    /**
     * The link area's container is the 14th argument, between linkGold and linkNps, not the first.
     */
    public final LinearLayout quickLinksRoot;
    public final LinearLayout linkNps;
    public final LinearLayout linkProfile;
    public final LinearLayout linkZeroZone;

    /**
     * All seventeen parameters are LinearLayout, so two transposed links compile and wire the
     * wrong tap targets.
     */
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

    // The service-request status screen (SRStatusFragment): the three step icons (raised, in progress,
    // completed), the status block and its two rows, and the eleven details.
    public ImageView statusIcon1;
    /**
     * Not final, unlike the link fields, because they are assigned after the chained this(...)
     * call; any code holding the instance can reassign them.
     */
    public ImageView statusIcon2;
    public ImageView statusIcon3;
    public LinearLayout statusContainer;
    public LinearLayout statusRow1;
    public LinearLayout statusRow2;
    public TypefacedTextView statusText;
    public TypefacedTextView virtualAccountText;
    public TypefacedTextView branchText;
    public TypefacedTextView loanAmountText;
    public TypefacedTextView loanNumberText;
    public TypefacedTextView customerNameText;
    public TypefacedTextView requestedAmountText;
    public TypefacedTextView beneficiaryNameText;
    public TypefacedTextView beneficiaryBankText;
    public TypefacedTextView beneficiaryAccountText;
    public TypefacedTextView ifscText;

    /**
     * Also seventeen parameters, so the two constructors differ only by parameter types.
     */
    public QuickLinksGridBinding(ImageView statusIcon1, ImageView statusIcon2, ImageView statusIcon3,
            LinearLayout statusContainer, LinearLayout statusRow1, LinearLayout statusRow2, TypefacedTextView statusText,
            TypefacedTextView virtualAccountText, TypefacedTextView branchText, TypefacedTextView loanAmountText,
            TypefacedTextView loanNumberText, TypefacedTextView customerNameText, TypefacedTextView requestedAmountText,
            TypefacedTextView beneficiaryNameText, TypefacedTextView beneficiaryBankText,
            TypefacedTextView beneficiaryAccountText, TypefacedTextView ifscText) {
        // The cast picks the first constructor. A LinearLayout cannot be passed as an ImageView,
        // so the second constructor drops out. Seventeen bare nulls would match both constructors
        // and fail to compile as ambiguous.
        this((LinearLayout) null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        // Runs after this(...) has stored null in all seventeen link fields.
        this.statusIcon1 = statusIcon1;
        this.statusIcon2 = statusIcon2;
        this.statusIcon3 = statusIcon3;
        this.statusContainer = statusContainer;
        this.statusRow1 = statusRow1;
        this.statusRow2 = statusRow2;
        this.statusText = statusText;
        this.virtualAccountText = virtualAccountText;
        this.branchText = branchText;
        this.loanAmountText = loanAmountText;
        this.loanNumberText = loanNumberText;
        this.customerNameText = customerNameText;
        this.requestedAmountText = requestedAmountText;
        this.beneficiaryNameText = beneficiaryNameText;
        this.beneficiaryBankText = beneficiaryBankText;
        this.beneficiaryAccountText = beneficiaryAccountText;
        this.ifscText = ifscText;
    }
}
