package authflow

import com.telmefen.imuthoot.data.api.response.APIResponse
import com.telmefen.imuthoot.data.api.response.LoginResponse
import com.telmefen.imuthoot.data.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository
import result.ResultError
import retrofit2.Call
import java.io.IOException

/** The message shown when the server cannot be reached. */
const val UNREACHABLE = "Unable to contact server. Please try again later"

/**
 * Runs a server call off the main thread: the answer, or null when the server could not be
 * reached.
 */
suspend fun <T> serverCall(call: () -> Call<APIResponse<T>>): APIResponse<T>? = withContext(Dispatchers.IO) {
    try {
        UserRepository.execute(call())
    } catch (e: IOException) {
        null
    }
}

/** A refused or failed answer as the screens show it (code 2: no connection). */
fun <T> failure(response: APIResponse<T>?): ResultError =
    if (response == null) ResultError(2, UNREACHABLE) else ResultError(response.response_code, response.message)

/** The signed-in customer as a sign-in returns them. */
fun LoginResponse.toUser(): User = User(
    first_name = first_name,
    last_name = last_name,
    email = email,
    locations = locations,
    mobile_number = mobile_number,
    muthootId = muthoot_id,
    profile = profile,
    scores = scores,
    uuid = uuid,
    customerId = id.toString(),
    unit_code = unit_code,
    isEezyEmi = is_eezy_emi,
    isMilligramEarned = is_milligram_earned,
    lastAddedMilligram = last_added_milligram,
    topUpMinValue = topup_minvalue,
    repaymentCardButton = repayment_card_button
)
