package g8

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * What a screen reads from the app's stored preferences, as a flow: 2 the profile picture the customer
 * chose (its address, or null).
 */
class DataStore(@JvmField val data: Flow<Preferences>, @JvmField val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        data.map { preferences -> if (kind == 2) preferences[PROFILE_IMAGE] else preferences }.collect(collector)
    }

    companion object {
        /** The address of the profile picture (a content URI), saved when the customer picks one. */
        @JvmField
        val PROFILE_IMAGE = stringPreferencesKey("profile_image")
    }
}
