package transaction

import com.telmefen.imuthoot.data.model.TransactionUser

/**
 * The customer that payments and renewals are made for, one for the app (AppComponent binds it as
 * a singleton). The post-login home sets it once the user's KYC is verified; screens read it with
 * get().
 */
class TransactionUserProvider {
    var transactionUser: TransactionUser? = null

    fun get(): TransactionUser? = transactionUser
}
