package q9

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import com.telmefen.imuthoot.ui.home.profile.ProfileFragment
import g8.DataStore
import g8.EntryPointHelper
import kotlinx.coroutines.launch

/**
 * The profile's picture pickers (0 gallery, 1 camera, 2 document): a picture handed back is kept as the
 * profile picture in the app's stored preferences, which the screen shows from there. A cancelled pick
 * changes nothing.
 */
class ActivityResultHandler(private val fragment: ProfileFragment, private val source: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val picture = result.data?.data
        if (result.resultCode != Activity.RESULT_OK || picture == null) {
            return
        }
        val store = EntryPointHelper.getDataStore(fragment.requireContext())
        fragment.lifecycleScope.launch {
            store.edit { it[DataStore.PROFILE_IMAGE] = picture.toString() }
        }
    }
}
