/*
 * Gson model holding two lists of AtomTechProcessDisplayItems, filled from the JSON keys
 * normal_transaction and debit_card_transaction.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentGatewayTransaction {

    @SerializedName("normal_transaction")
    @Expose
    public List<AtomTechProcessDisplayItems> normalTransaction;
    @SerializedName("debit_card_transaction")
    @Expose
    public List<AtomTechProcessDisplayItems> debitCardTransaction;
}
