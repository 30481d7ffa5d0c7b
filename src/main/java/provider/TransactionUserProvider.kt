package provider

import com.telmefen.imuthoot.data.model.TransactionUser

/**
 * The customer a loan transaction (repay, renewal, top-up) is made for: the signed-in user, or
 * the linked customer picked on the loans list. One per app (the app component holds it).
 */
class TransactionUserProvider {
    var user: TransactionUser? = null

    /** The same customer under the name the renewal screen reads it by. */
    var transactionUser: TransactionUser?
        get() = user
        set(value) {
            user = value
        }

    /** The customer, as the top-up screen asks for it. */
    fun get(): TransactionUser? = user
}
