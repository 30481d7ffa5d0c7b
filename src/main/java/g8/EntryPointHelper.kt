package g8

import android.content.Context
import androidx.datastore.core.DataStore as PreferencesStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

/** The app's Preferences DataStore (one per process, as DataStore requires), read by the profile and the branch locator. */
object EntryPointHelper {
    @Volatile
    private var store: PreferencesStore<Preferences>? = null

    @JvmStatic
    fun getDataStore(context: Context): PreferencesStore<Preferences> = store ?: synchronized(this) {
        store ?: PreferenceDataStoreFactory.create { context.applicationContext.preferencesDataStoreFile("user_preferences") }
            .also { store = it }
    }
}
