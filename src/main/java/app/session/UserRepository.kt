/*
 * Keeps the current User in memory and builds every API request envelope from its OS and app
 * versions, token, uuid, customer id and device id. Login, loan details and loan list each attach
 * a payload to that envelope and run the call through responseMapping on the IO dispatcher.
 * saveUser replaces that user and stores it as encrypted JSON, so it should run before any request
 * that needs the new fields.
 */
package app.session

import android.util.Base64
import app.network.ApiService
import app.network.responseMapping
import app.storage.SecureStringStorage
import com.google.gson.Gson
import com.telmefen.imuthootwear.data.api.request.LoanDetailsRequest
import com.telmefen.imuthootwear.data.api.request.LoansListRequest
import com.telmefen.imuthootwear.data.api.request.LoginRequest
import com.telmefen.imuthootwear.data.api.request.Request
import com.telmefen.imuthootwear.data.model.User
import java.nio.charset.Charset
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserRepository(private val api: ApiService, @JvmField val storage: SecureStringStorage ) {

    @JvmField
    var user: User = User()

    suspend fun login() : Any {

        val request = Request<LoginRequest>(user.osVersion,user.appVersion, user.appToken,user.uuid,user.customerId,user.deviceId)

        // If secureToken is null this throws before any request is built or sent.
        val auth = user.secureToken!!

        request.setData(LoginRequest(app_token = user.appToken, isRooted = false, secure_token = auth))

        return withContext(Dispatchers.IO) { responseMapping { api.login(request) } }
    }

    fun saveUser(data: User) {
        // The in-memory user is replaced before encryption, so if encryption fails, later requests
        // use the new data while the stored copy stays old.
        this.user = data
        val gson = Gson()
        val userJson = gson.toJson(user)

        // Encrypt before saving (AES/GCM with the keystore key "iMuthoot")
        // Each save has a fresh random 12-byte nonce, stored in front of the ciphertext.
        val encryptedUser = try {
            val bytes = userJson.toByteArray(Charset.forName("UTF-8"))
            val key = storage.crypto.keyStore.getKey("iMuthoot", null) as SecretKey
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val nonce = ByteArray(12).also { SecureRandom().nextBytes(it) }
            cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, nonce))
            // The stored form is base64 of the nonce followed by the ciphertext and a 16-byte tag;
            // a 100-byte JSON gives 12 + 100 + 16 = 128 bytes before encoding.
            Base64.encodeToString(nonce + cipher.doFinal(bytes), Base64.DEFAULT)
        } catch (e: Exception) {
            // Any encryption failure skips the write and leaves the previous stored value in
            // place.
            return
        }

        storage.state.edit()
            .putString("user_data_key", encryptedUser)
            .apply()
    }

    suspend fun fetchLoanDetails(loanParams: LoanDetailsRequest): Any {
        val request = Request<LoanDetailsRequest>(
            user.osVersion,
            user.appVersion,
            user.appToken,
            user.uuid,
            user.customerId,
            user.deviceId
        )
        request.setData(loanParams)
        return withContext(Dispatchers.IO) { responseMapping { api.loanDetails(request) } }
    }
      suspend fun fetchLoansList(): Any {
        val request = Request<LoansListRequest>(user.osVersion, user.appVersion, user.appToken, user.uuid, user.customerId, user.deviceId)
        // The list payload carries only the user's muthootId.
        request.setData(LoansListRequest(user.muthootId))
        return withContext(Dispatchers.IO) { responseMapping { api.loansList(request) } }
    }


}
