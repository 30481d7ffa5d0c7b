/*
 * Gson-mapped model that groups display items under three JSON keys: normal transactions,
 * debit-card transactions and other transaction modes. Each list stays null when its key is
 * absent.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Paytm {

    @SerializedName("normal_transaction")
    @Expose
    public List<AtomTechProcessDisplayItems> normalTransaction;
    @SerializedName("debit_card_transaction")
    @Expose
    public List<AtomTechProcessDisplayItems> debitCardTransaction;
    @SerializedName("other_transaction_modes")
    @Expose
    public List<AtomTechProcessDisplayItems> otherTransactionModes;
}
