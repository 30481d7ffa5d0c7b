/*
 * Every public method goes through one private helper that builds and runs the call on the IO
 * dispatcher and unwraps the response. Callers therefore get non-null data or a ForexException,
 * never a partial answer.
 */
package data

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.APIResponse
import com.telmefen.imuthoot.data.api.request.LeptaBranchesRequest
import com.telmefen.imuthoot.data.api.request.LeptaPurposeRequest
import com.telmefen.imuthoot.data.api.request.LeptaSaveLeadRequest
import com.telmefen.imuthoot.data.api.request.LeptaStatesRequest
import com.telmefen.imuthoot.data.api.response.ForexSummaryResponse
import com.telmefen.imuthoot.data.api.response.LeptaBranchesResponse
import com.telmefen.imuthoot.data.api.response.LeptaCountriesResponse
import com.telmefen.imuthoot.data.api.response.LeptaCurrencyResponse
import com.telmefen.imuthoot.data.api.response.LeptaPurposeResponse
import com.telmefen.imuthoot.data.api.response.LeptaSaveLeadResponse
import com.telmefen.imuthoot.data.api.response.LeptaStatesResponse
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository
import retrofit2.Call

/**
 * The forex request's data (the forex view models' repository): the currencies, countries, purposes, states and
 * branches of the forex desk, the customer's forex card summary and the request (lead) itself, each through the
 * API client. A refusal or a failed connection throws [ForexException] with the message to show.
 */
class Repository(val userRepository: UserRepository) {

    /**
     * Carries only a message meant for the user: either the server's own text or the
     * unreachable-server string.
     */
    class ForexException(message: String) : Exception(message)

    /**
     * make() is invoked inside the IO context, so both building the Call and executing it happen
     * off the caller's thread.
     */
    private suspend fun <T> call(make: () -> Call<APIResponse<T>>): T = withContext(Dispatchers.IO) {
        val answer = try {
            UserRepository.execute(make())
        } catch (e: IOException) {
            null
        }
        if (answer == null) {
            throw ForexException(userRepository.context.getString(R.string.unable_to_reach_server))
        }
        val data = answer.data
        /**
         * Code 0 with data is the only success. A non-zero code, or code 0 with null data, throws
         * with the server's message when it has one.
         */
        if (answer.response_code != 0 || data == null) {
            throw ForexException(answer.message ?: userRepository.context.getString(R.string.unable_to_reach_server))
        }
        data
    }

    /**
     * A getter, so each call uses whatever apiService userRepository holds at that moment.
     */
    private val api get() = userRepository.apiService

    /**
     * Endpoints without parameters pass an empty Any() to userRepository.request as the body.
     */
    suspend fun currencies(): List<LeptaCurrencyResponse> = call { api.leptaCurrency(userRepository.request(Any())) }

    suspend fun countries(): List<LeptaCountriesResponse> = call { api.leptaCountries(userRepository.request(Any())) }

    /**
     * The id goes as text, e.g. 2 becomes "2".
     */
    suspend fun purposes(purposeTypeId: Int): List<LeptaPurposeResponse> =
        call { api.leptaPurpose(userRepository.request(LeptaPurposeRequest(purposeTypeId.toString()))) }

    suspend fun states(countryId: String): List<LeptaStatesResponse> =
        call { api.leptaStates(userRepository.request(LeptaStatesRequest(countryId))) }

    suspend fun branches(stateId: String): List<LeptaBranchesResponse> =
        call { api.leptaBranches(userRepository.request(LeptaBranchesRequest(stateId))) }

    suspend fun forexSummary(): ForexSummaryResponse = call { api.forexSummary(userRepository.request(Any())) }

    suspend fun saveLead(request: LeptaSaveLeadRequest): LeptaSaveLeadResponse =
        call { api.leptaSaveLead(userRepository.request(request)) }
}
