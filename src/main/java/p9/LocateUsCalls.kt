/*
 * Runs the locate-us screen's two server calls as coroutine bodies for LocateUsViewModel: loading
 * branches near the view model's latitude and longitude, and adding or removing a favourite
 * branch. Both go through the private call helper, which runs the request on the IO dispatcher and
 * turns any exception into a message on errorState. The view model's fields hold the shared state:
 * isFetching and isRefreshing, the locationResponses list, branchMap and the observable states. A
 * response_code of 0 counts as success; any other code sends the server's message to errorState.
 */
package p9

import com.telmefen.imuthoot.data.api.request.AddPreferredBranchRequest
import com.telmefen.imuthoot.data.api.request.LocationRequest
import com.telmefen.imuthoot.data.api.request.RemoveFavouritesRequest
import com.telmefen.imuthoot.data.api.response.APIResponse
import com.telmefen.imuthoot.data.api.response.LocationResponse
import com.telmefen.imuthoot.ui.home.locateus.LocateUsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import repository.UserRepository
import retrofit2.Call

/**
 * Builds the request inside the try, so a failure while building it (such as a non-numeric branch
 * id) is also caught; a null result tells the caller the error was already reported.
 */
private suspend fun <T> LocateUsViewModel.call(request: () -> Call<APIResponse<T>>): APIResponse<T>? = try {
    withContext(Dispatchers.IO) { UserRepository.execute(request()) }
} catch (e: Exception) {
    errorState.value = e.message
    null
}

/**
 * The branches around the view model's point (or matching its search) from the server: kept by name and handed
 * to the screen through locationsState. A refusal's message goes to errorState.
 */
class RefreshLocations(private val viewModel: LocateUsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        viewModel.isFetching = true
        val answer = viewModel.call {
            repository.apiService.location(repository.request(LocationRequest(null, null, viewModel.latitude, viewModel.longitude)))
        }
        // Both flags are cleared before the answer is checked, so a failed or refused call still
        // ends the loading and the pull-to-refresh.
        viewModel.isFetching = false
        viewModel.isRefreshing = false
        if (answer == null) return
        if (answer.response_code != 0) {
            viewModel.errorState.value = answer.message
            return
        }
        // A null data list counts as no branches, so the screen still gets an empty list.
        val found = answer.data.orEmpty()
        viewModel.locationResponses = ArrayList(found)
        // Cleared before the refill, so branches missing from this answer drop out of the map.
        viewModel.branchMap.clear()
        for (branch in found) {
            // Branches without a name stay in locationsState but cannot be looked up in branchMap.
            if (branch.branch_name != null) {
                viewModel.branchMap[branch.branch_name] = LocateUsViewModel.toLocation(branch, branch.isPreferred)
            }
        }
        viewModel.locationsState.value = found
    }
}

/** A favourite branch added (add) or removed on the server; the server's word on it goes to messageState. */
class FavouriteChange(
    private val viewModel: LocateUsViewModel, private val add: Boolean, private val branchId: String,
    private val preferredBranchId: String?, private val verticalId: String?, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val answer = viewModel.call {
            if (add) {
                repository.apiService.addPreferredBranch(repository.request(
                    AddPreferredBranchRequest(repository.user.uuid.orEmpty(), branchId.toInt(), verticalId)))
            } else {
                repository.apiService.removeFavourites(repository.request(RemoveFavouritesRequest(preferredBranchId, branchId, verticalId)))
            }
        } ?: return
        if (answer.response_code != 0) viewModel.errorState.value = answer.message else viewModel.messageState.value = answer.message
    }
}
