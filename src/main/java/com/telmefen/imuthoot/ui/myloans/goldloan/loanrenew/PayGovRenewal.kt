package com.telmefen.imuthoot.ui.myloans.goldloan.loanrenew

import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.telmefen.imuthoot.data.api.response.Scheme
import com.telmefen.imuthoot.data.model.TransactionUser
import com.telmefen.imuthoot.data.model.User
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * The renewal through the PayGov gateway (LoanRenewDetailsFragment): the order booked for it, the
 * customer handed to the gateway, the answers' wrappers, and the arguments of its result screen.
 */

/** A value handed to a screen once: the first getItemIfNotHandled gives it, later ones null. */
class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getItemIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }
}

/** A server's answer as the renewal screen reads it: its data, or the refusal's message and code. */
data class GenericResponse<T>(val data: T?, val errorMessage: String?, val errorCode: Int)

/** How much of the loan the renewal's order pays. */
enum class AmountType { OUTSTANDING, INTEREST }

/** The branch the renewal is made at. */
data class RenewalUnit(val unit_id: Int)

/** The renewal's order at the gateway: the loan (with the customer id), the amount and the customer's mobile. */
data class RenewalOrder(
    val muthootId: String,
    val ptypeShortCode: String?,
    val loanNumber: String,
    val unitId: String,
    val amount: String,
    val amountType: AmountType,
    val closureDate: String,
    val isMobileExists: Boolean,
    val mobile: String
)

/** The renewal screen's order, under the names it gives the fields. */
fun GoldLoan(
    muthootId: String, ptypeShortCode: String?, loanNumber: String, unitId: String, amount: String,
    amountType: AmountType, closureDate: String, isMobileExists: Boolean, mobile: String
): RenewalOrder = RenewalOrder(muthootId, ptypeShortCode, loanNumber, unitId, amount, amountType, closureDate, isMobileExists, mobile)

/** The loan's number as the renewal's order names it ("" when it has none). */
fun Long?.orEmpty(): String = this?.toString().orEmpty()

/** The customer the gateway is told of. */
data class PayGovCustomer(
    val customerId: String?,
    val customerName: String?,
    val customerMobile: String?,
    val customerEmail: String?,
    val customerCategoryId: String?,
    val remarks: String?
) {
    fun toJson(): String = Gson().toJson(this)
}

/** The renewal screen's customer for the gateway, under its field names. */
fun TransactionUser(
    customerId: String?, customerName: String?, customerMobile: String?, customerEmail: String?,
    customerCategoryId: String?, remarks: String?
): PayGovCustomer = PayGovCustomer(customerId, customerName, customerMobile, customerEmail, customerCategoryId, remarks)

// The user's names as the gateway's customer is made of them.
val User.customerName: String get() = first_name.orEmpty()
val User.middleName: String get() = profile?.middle_name?.let { if (it.isEmpty()) "" else " $it" }.orEmpty()
val User.surname: String get() = last_name?.let { " $it" }.orEmpty()
val User.customerCategory: String get() = "1"
val User.deviceInfo: String get() = "android"

/** The loan's customer id as the renewal's order starts with it (the user's). */
val com.telmefen.imuthoot.data.model.GoldLoan.muthootId: String? get() = customerid?.toString()

/** Today as the order's closure date (year-month-day). */
class DateUtils {
    fun getTodayDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
}

fun View.showSnackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}

/** The reminder of a renewal left pending, as the renewal screen schedules it. */
fun MyLoansActivity.scheduleLoanNotification(unitCode: String, shortName: String, loanNumber: String, workerTag: String) =
    MyLoansActivity.scheduleLoanNotification(unitCode, shortName, loanNumber, workerTag)

/** The renewal screen's way to its result (the scratch card and status). */
object LoanRenewDetailsFragmentDirections {
    class Action(val arguments: Bundle)

    fun renewLoanScratchCardAction(
        amount: Double, loanNumber: String, pgStatus: String, errorMessage: String, errorCode: String, scheme: Scheme,
        sendFailureNotification: (String) -> Unit
    ): Action {
        val succeeded = pgStatus.equals("SUCCESS", ignoreCase = true) && errorMessage.isEmpty()
        if (!succeeded) sendFailureNotification(errorMessage)
        return Action(Bundle().apply {
            putString("amount", amount.toString())
            putString("loan_number", loanNumber)
            putString("pg_status", pgStatus)
            putString("error_message", errorMessage)
            putString("error_code", errorCode)
            putParcelable("scheme", scheme)
            putBoolean("is_success", succeeded)
        })
    }
}
