/*
 * Identifies a recently used quick-pay loan by unit code, short type name, numeric short loan
 * number and full loan number. Equality and hashing rest on the full loan number alone.
 */
package in.lantalor.genericnbfsapp.data.model;

public class QuickPayRecentItem {
    public  String unit_code;
    public String ptype_short_name;
    public long shortLoanNumber;
    public String loan_number;

    public QuickPayRecentItem() {

    }

    /**
     * Two items are equal when their loan_number strings match, whatever the other fields hold;
     * for example, two items with loan "L1" but different unit codes are equal. loan_number must
     * be non-null here and in hashCode.
     */
    @Override
    public boolean equals(Object object)
    {
        boolean sameSame = false;

        if (object != null && object instanceof QuickPayRecentItem)
        {
            sameSame = this.loan_number.equals(((QuickPayRecentItem) object).loan_number);
        }

        return sameSame;
    }

    @Override
    public int hashCode()
    {
        return this.loan_number.hashCode();
    }

    /**
     * The parameter order differs from the field order: loanName goes to ptype_short_name, and
     * loanNumber comes third.
     */
    public QuickPayRecentItem(String unitCode, String loanName, String loanNumber, long shortLoanNumber) {
        this.unit_code = unitCode;
        this.ptype_short_name = loanName;
        this.shortLoanNumber = shortLoanNumber;
        this.loan_number = loanNumber;
    }

}
