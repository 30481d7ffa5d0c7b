package linkbankjobs

import android.content.Context
import android.content.Intent
import com.nsdl.egov.esignaar.NsdlEsignActivity
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.APIResponse
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository
import retrofit2.Call

/** Runs a call of the bank-linking screens off the main thread: the server's answer, or null when it could not be reached. */
internal suspend fun <T> answerOf(call: Call<APIResponse<T>>): APIResponse<T>? = withContext(Dispatchers.IO) {
    try {
        UserRepository.execute(call)
    } catch (e: IOException) {
        null
    }
}

/** The message of a refused or failed call. */
internal fun failureOf(repository: UserRepository, answer: APIResponse<*>?): String =
    answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)

/** The eSign page (NSDL's) with the document an answer asks the customer to sign; its result comes back under request code 100. */
fun esignIntent(context: Context, xml: String?): Intent = Intent(context, NsdlEsignActivity::class.java).putExtra("msg", xml)
