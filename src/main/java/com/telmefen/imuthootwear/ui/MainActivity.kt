/*
 * Wear OS entry activity that restores the saved user at launch and accepts fresh user data pushed
 * from the phone. At start, loadSavedUser decrypts the AES-GCM blob stored in preferences, parses
 * it with Gson into the repository, and picks logged-in or logged-out navigation by whether a
 * secure token exists. While resumed, the activity listens on the Wearable data layer. A changed
 * item under /user_data/ is turned into a User, saved, and acknowledged to the phone on a
 * background coroutine. The activity is then finished and relaunched so the new instance reads
 * that saved user.
 */
package com.telmefen.imuthootwear.ui

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.Wearable
import com.google.gson.Gson
import com.telmefen.imuthootwear.data.model.User
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import navigation.AppNavigation
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Entry-point activity.
 *
 * Hilt provides the [MainActivityViewModel]. User data sent from the phone
 * over the Wearable data layer is saved and the activity is restarted.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), DataClient.OnDataChangedListener {

    private val viewModel: MainActivityViewModel by viewModels()

    /**
     * Restores the encrypted user saved in preferences and shows the app as
     * logged in when a secure token is present.
     */
    @Composable
    private fun loadSavedUser() {
        val repository = viewModel.userRepository
        val storage = repository.storage
        // An absent key yields the empty default, which skips decryption and leaves json null.
        val saved = storage.state.getString("user_data_key", "")
        val json: String? = if (!saved.isNullOrEmpty()) {
            try {
                val encrypted = Base64.decode(saved, Base64.DEFAULT)
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                val key = storage.crypto.keyStore.getKey("iMuthoot", null) as SecretKey
                // The save's own nonce is the first 12 bytes (UserRepository.saveUser).
                val plain = try {
                    // The stored layout is the nonce followed by the ciphertext with its 16-byte
                    // tag. For example, a 40-byte blob gives a 12-byte nonce and 28 bytes to
                    // decrypt, which yields 12 bytes of plaintext. A failed tag check throws a
                    // GeneralSecurityException and falls through to the older format.
                    cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, encrypted, 0, 12))
                    cipher.doFinal(encrypted, 12, encrypted.size - 12)
                } catch (e: GeneralSecurityException) {
                    // A user saved before each save had its own nonce: the fixed one, nothing in front.
                    cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, "fixed_direct".toByteArray()))
                    cipher.doFinal(encrypted)
                }
                String(plain, Charset.forName("UTF-8"))
            } catch (e: Exception) {
                // Any failure here, including a missing key or bad Base64, leaves json null, so
                // the repository keeps its current user.
                null
            }
        } else {
            null
        }
        if (json != null) {
            repository.user = Gson().fromJson(json, User::class.java)
        }
        val secureToken = repository.user.secureToken
        // A null or empty secure token opens the logged-out flow.
        AppNavigation(!secureToken.isNullOrEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContent {
            loadSavedUser()
        }
    }

    override fun onResume() {
        super.onResume()
        // This is paired with the removal in onPause, so data changes are handled only while the
        // activity is in the foreground.
        Wearable.getDataClient(this).addListener(this)
    }

    override fun onPause() {
        super.onPause()
        Wearable.getDataClient(this).removeListener(this)
    }

    override fun onDataChanged(dataEvents: DataEventBuffer) {
        dataEvents.forEach { event ->
            if (event.type == DataEvent.TYPE_CHANGED && event.dataItem.uri.path?.startsWith(
                    "/user_data/"
                ) == true
            ) {
                val dataMap = DataMapItem.fromDataItem(event.dataItem).dataMap
                // Keys missing from the DataMap give null. customerId, muthootId, token and uuid
                // are not taken from the map, so they keep their empty-string defaults. goldRate
                // becomes 0 when it is absent or empty.
                val user = User(
                    appToken = dataMap.getString("app_token"),
                    appVersion = dataMap.getString("app_version"),
                    channelId = dataMap.getString("channel_id"),
                    deviceId = dataMap.getString("device_id"),
                    os = dataMap.getString("os"),
                    osVersion = dataMap.getString("os_version"),
                    secureToken = dataMap.getString("secure_token"),
                    goldRate = dataMap.getString("gold_rate").orEmpty().ifEmpty { "0" }
                )
                // The user is saved before the restart below so that the next instance's
                // loadSavedUser finds it.
                viewModel.userRepository.saveUser(user)
                try {
                    GlobalScope.launch(Dispatchers.IO) {
                        sendResponseToPhone(this@MainActivity)
                    }
                } catch (e: Exception) {
                    Log.d("iExampleWear:", "Logging: Response Sending failed: $e")
                }
                // Finishing and relaunching runs onCreate again, so navigation is rebuilt from the
                // user just saved.
                finish()
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
    }
}
