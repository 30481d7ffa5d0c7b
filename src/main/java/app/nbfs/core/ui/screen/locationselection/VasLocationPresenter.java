/*
 * Loads the cities for a state code from the applications API and keeps them in the public cities
 * list, which is replaced on every answer. The request runs on an io thread. On the main thread
 * the activity is given the new list, or on failure the list is emptied and the error message
 * shown.
 */
package app.nbfs.core.ui.screen.locationselection;

import java.util.ArrayList;
import java.util.List;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.NbfsApplicationsApi;
import in.lantalor.genericnbfsapp.data.model.VasLocation;
import in.lantalor.genericnbfsapp.data.model.VasRequest;
import in.lantalor.genericnbfsapp.ui.activity.vaslocationselection.VASLocationSelectionActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/** The cities with offers in a state: kept in cities (the screen's city list reads it by position). */
public class VasLocationPresenter {
    /**
     * Starts empty and is replaced rather than cleared on each answer, so a reference taken
     * earlier keeps the old contents.
     */
    public ArrayList<VasLocation> cities = new ArrayList<>();

    private final VASLocationSelectionActivity view;
    private final NbfsApplicationsApi api;
    private final UserSession session;

    public VasLocationPresenter(VASLocationSelectionActivity view, NbfsApplicationsApi api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    public void loadCities(String stateCode) {
        VasRequest request = new VasRequest();
        // Only the state code is set on the request; every other field keeps VasRequest's default.
        request.state_code = stateCode;
        api.vasCities(NbfsApiService.request(session, view, request))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<List<VasLocation>>() {
                    @Override
                    public void onSuccess(List<VasLocation> found) {
                        // Copied into a fresh ArrayList so the field has the ArrayList type
                        // whatever list the API returned; the view is handed this same list.
                        cities = new ArrayList<>(found);
                        view.showCities(cities);
                    }

                    @Override
                    public void onError(ApiError error) {
                        // A failed load empties the list, so positions can no longer map to an
                        // earlier state's cities.
                        cities = new ArrayList<>();
                        view.showError(error.getMessage());
                    }
                });
    }
}
