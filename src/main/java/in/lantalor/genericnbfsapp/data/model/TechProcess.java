/*
 * Gson model sorting display items into three lists, read from the keys normal_transaction,
 * debit_card_transaction and other_transaction_modes. A list stays null when its key is absent.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TechProcess {


    @SerializedName("normal_transaction")
    @Expose
    public List<AtomTechProcessDisplayItems> normalTransaction = null;
    @SerializedName("debit_card_transaction")
    @Expose
    public List<AtomTechProcessDisplayItems> debitCardTransaction = null;
    @SerializedName("other_transaction_modes")
    @Expose
    public List<AtomTechProcessDisplayItems> otherTransactionModes = null;




}
