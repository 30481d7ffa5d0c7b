package in.lantalor.genericnbfsapp.data.model;

import java.math.BigDecimal;

import in.lantalor.genericnbfsapp.data.api.response.OglSchemes;

/**
 * A top-up as its screens build it up: the new scheme, the amount asked for, and the charges of
 * closing the old loan and opening the new one (as the server sends them, text). The new loan
 * repays the old one with its closure charges and adds the top-up amount; the customer receives the
 * top-up amount less the opening charges.
 */
public class TopUp {
    public OglSchemes oglSchemes;
    public String transferred_amount;
    public String service_charge_closure;
    public String other_charges_closure;
    public String service_charge_opening;
    public String other_charges_opening;

    private static BigDecimal amount(String value) {
        try {
            return value == null || value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** The old loan's payable amount plus its closure charges plus this top-up's amount. */
    public String getNewLoanAmountNew(double payableAmount, String topUpAmount) {
        return BigDecimal.valueOf(payableAmount).add(amount(service_charge_closure)).add(amount(other_charges_closure))
                .add(amount(topUpAmount)).toPlainString();
    }

    public String getNewLoanAmount(double payableAmount) {
        return getNewLoanAmountNew(payableAmount, transferred_amount);
    }

    /** The charges of opening the new loan. */
    public String totalCharges() {
        return amount(service_charge_opening).add(amount(other_charges_opening)).toPlainString();
    }

    /** What reaches the customer: the top-up amount less the opening charges. */
    public String netAmount() {
        return amount(transferred_amount).subtract(new BigDecimal(totalCharges())).toPlainString();
    }
}
