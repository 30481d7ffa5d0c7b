/*
 * Runs the screen's two server calls and reports back through LocateUsActivity's methods. Each
 * call shows the progress bar, wraps its request with the session, unwraps the response data,
 * works on the io scheduler and delivers on the main thread. There the callback hides the progress
 * bar before updating the view. loadLocations feeds the branch list, while togglePreferred stores
 * the returned preferred list on the session's user and feeds the favourites sheet.
 */
package in.lantalor.genericnbfsapp.ui.activity.locateus;

import java.util.List;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.LocationsRequest;
import in.lantalor.genericnbfsapp.data.api.request.PreferredLocationRequest;
import in.lantalor.genericnbfsapp.data.model.MapLocation;
import in.lantalor.genericnbfsapp.data.model.User;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/** Locate us: the branches and ATMs from the server, by the device's position or a searched place. */
public class LocateUsPresenter {
    private final LocateUsActivity view;
    private final NbfsAccountsApi api;
    private final UserSession session;

    public LocateUsPresenter(LocateUsActivity view, NbfsAccountsApi api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    /**
     * Any argument may be null. The activity passes null for all three on first load and only
     * cityName from a search.
     */
    public void loadLocations(android.location.Location location, String categoryType, String cityName) {
        view.setLoading(true);
        api.locations(NbfsApiService.request(session, view, LocationsRequest.GetLocationsRequest(location, categoryType, cityName)))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<List<MapLocation>>() {
                    @Override
                    public void onSuccess(List<MapLocation> locations) {
                        view.setLoading(false);
                        view.showLocations(locations);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.setLoading(false);
                        // On error the list is emptied as well as the message shown, so results
                        // from an earlier search do not stay under a failed one.
                        view.showLocations(null);
                        view.showSnackbarMessage(error.getMessage());
                    }
                });
    }

    /** A branch made preferred (or dropped); the user's list is kept in the session. */
    public void togglePreferred(MapLocation location) {
        view.setLoading(true);
        // Needs a signed-in user and a selected location. The request carries only the user uuid
        // and the location id, with no add or remove flag.
        PreferredLocationRequest request = PreferredLocationRequest.GetPreferedLocationRequest(session.getUser().uuid, location.id);
        api.preferredLocation(NbfsApiService.request(session, view, request))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<List<MapLocation>>() {
                    @Override
                    public void onSuccess(List<MapLocation> preferred) {
                        view.setLoading(false);
                        User user = session.getUser();
                        // The returned list replaces the user's saved one in the session, so the
                        // activity shows it in onCreate the next time the screen opens.
                        user.preferredLocations = preferred;
                        session.saveUser(user);
                        view.showFavourites(preferred);
                    }

                    @Override
                    public void onError(ApiError error) {
                        // On failure the favourites sheet keeps what it showed before.
                        view.setLoading(false);
                        view.showSnackbarMessage(error.getMessage());
                    }
                });
    }
}
