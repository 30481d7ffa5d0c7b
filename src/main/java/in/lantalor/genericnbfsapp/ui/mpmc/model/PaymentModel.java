/*
 * Holds one payment record for data binding. Its public fields are read and written directly and
 * parcelled one by one by PaymentModel$$Parcelable, whose read needs the no-argument constructor.
 */
package in.lantalor.genericnbfsapp.ui.mpmc.model;

import androidx.databinding.BaseObservable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PaymentModel extends BaseObservable {
    public String schemeCode;

    public String amount;

    public int actualInstallment;

    public String schemeName;

    public int installments;

    public String interest;

    public String actualAmount;

    public String totalDue;


    public String lastPaymentDate;

    public String Fine;

    public String monthlyAmount;

    public String payableAmount;

    public PaymentModel(String monthlyAmount, String lastPaymentDate,
                        int installments, String amount, String payableAmount, String actualAmount, String interest, String totalDue, String fine) {
        super();
        this.monthlyAmount = monthlyAmount;
        this.lastPaymentDate = lastPaymentDate;
        this.installments = installments;
        this.amount = amount;
        this.payableAmount = payableAmount;
        this.actualAmount = actualAmount;
        this.interest = interest;
        // Both installment counts start equal; only installments has a notifying setter.
        this.actualInstallment = installments;
        this.totalDue = totalDue;
        // schemeCode and schemeName are not set here and stay null.
        Fine = fine;
    }

    public String getCurrentDate() {

        // Formats the current time on each call as a two-digit day, short month name and
        // four-digit year, using the default locale and time zone.
        DateFormat df = new SimpleDateFormat("dd MMM yyyy");
        Date dateobj = new Date();
        return df.format(dateobj);

    }


    public int getInstallments() {
        return installments;
    }

    public void setInstallments(int installments) {
        this.installments = installments;
        // Only this setter refreshes bound views; direct writes to any public field, installments
        // included, do not.
        notifyChange();
    }

    public PaymentModel() {
    }
}
