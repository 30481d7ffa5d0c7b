/*
 * The renewal details screen's views are held as untyped references that are set once in the
 * constructor. The class does no work of its own.
 */
package renewdetails;

/**
 * The views of the renewal and top-up details (layout fragment_gl_renew_details) that
 * GLRenewDetailsFragment keeps: renew and renew with top-up, the top-up banner and eligibility rows,
 * the heading and the loan's figures. The screen casts what it reads.
 */
public final class LoanPayLayoutBinding {
    /**
     * Every field is typed Object, so each reader must cast to the view type it expects, and a
     * wrong cast fails only at run time.
     */
    public final Object btRenew;
    public final Object btRenewWithTopUp;
    public final Object llTopUpBanner;
    public final Object llTopUpEligibility;
    public final Object tvHeading;
    public final Object tvLoanNumber;
    public final Object tvLoanDate;
    public final Object tvLoanAmount;
    public final Object tvInterestRate;
    public final Object tvPayablePrincipal;
    public final Object tvInterestPaidUpto;
    public final Object tvLoanValue;
    public final Object tvTopUpEligibleAmount;
    public final Object tvTopUpBannerText;
    public final Object tvTopUpEligibilityText;

    /**
     * The arguments are positional and all typed Object, so two swapped arguments still compile
     * and store each view under the other's name. Keep the call's order the same as the field
     * list.
     */
    public LoanPayLayoutBinding(Object btRenew, Object btRenewWithTopUp, Object llTopUpBanner, Object llTopUpEligibility,
            Object tvHeading, Object tvLoanNumber, Object tvLoanDate, Object tvLoanAmount, Object tvInterestRate,
            Object tvPayablePrincipal, Object tvInterestPaidUpto, Object tvLoanValue, Object tvTopUpEligibleAmount,
            Object tvTopUpBannerText, Object tvTopUpEligibilityText) {
        this.btRenew = btRenew;
        this.btRenewWithTopUp = btRenewWithTopUp;
        this.llTopUpBanner = llTopUpBanner;
        this.llTopUpEligibility = llTopUpEligibility;
        this.tvHeading = tvHeading;
        this.tvLoanNumber = tvLoanNumber;
        this.tvLoanDate = tvLoanDate;
        this.tvLoanAmount = tvLoanAmount;
        this.tvInterestRate = tvInterestRate;
        this.tvPayablePrincipal = tvPayablePrincipal;
        this.tvInterestPaidUpto = tvInterestPaidUpto;
        this.tvLoanValue = tvLoanValue;
        this.tvTopUpEligibleAmount = tvTopUpEligibleAmount;
        this.tvTopUpBannerText = tvTopUpBannerText;
        this.tvTopUpEligibilityText = tvTopUpEligibilityText;
    }
}
