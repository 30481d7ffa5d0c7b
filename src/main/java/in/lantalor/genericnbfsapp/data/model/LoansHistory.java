/*
 * Holds one payment record as five strings (mode, date, time, amount, status); each with method
 * sets one field and returns this, so a record can be built in one chained expression.
 */
package in.lantalor.genericnbfsapp.data.model;

public class LoansHistory {
    public String paymentMode;
    public String paymentDate;
    public String paymentTime;
    public String paymentAmount;
    public String paymentStatus;

    public LoansHistory withAmount(String amount){
        paymentAmount = amount;
        return this;
    }

    public LoansHistory withDate(String date){
        paymentDate = date;
        return this;
    }

    public LoansHistory withPaymentMode(String mode){
        paymentMode = mode;
        return this;
    }

    public LoansHistory withStatus(String status){
        paymentStatus = status;
        return this;
    }

    public LoansHistory withTime(String time){
        paymentTime = time;
        return this;
    }
}
