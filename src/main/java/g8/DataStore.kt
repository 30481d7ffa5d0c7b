package g8

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** The stored preferences a screen's view model keeps to read (2: the profile, 3: the branch locator). */
class DataStore(@JvmField val data: Flow<Preferences>, @JvmField val kind: Int)
