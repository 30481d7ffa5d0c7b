/*
 * Keeps the branch-locator screen's state: branch responses from the server, the branches the user
 * selected, filter flags, map and permission flags, recent searches, and LiveData holders for the
 * UI. The constructor wraps the data flow of the app context's data store in a DataStore.
 * Responses become Location objects through toLocation. findByBranchId and filterLocations build
 * on it, and filterLocations also marks selection and applies the vertical filters. Refreshing and
 * favourite changes run as coroutines in the view model scope, and each gets this view model to
 * work on.
 */
package com.telmefen.imuthoot.ui.home.locateus;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.Flow;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.data.api.response.LocationResponse;

import g8.DataStore;
import g8.EntryPointHelper;
import preferences.UserPreference;

import repository.UserRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import p9.RefreshLocations;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import p9.FavouriteChange;


public final class LocateUsViewModel extends ViewModel {

    public final UserRepository userRepository;

    public final UserPreference userPreference;

    public final DataStore mapClient;

    public final MutableLiveData locationsState = new MutableLiveData();

    public final MutableLiveData errorState = new MutableLiveData();

    public final MutableLiveData messageState = new MutableLiveData();

    public boolean hasLocationPermission;

    public boolean isMapReady;

    public boolean showAllLocations = true;

    public boolean filterVerticalOne;

    public boolean filterVerticalTwo;

    public double latitude;

    public double longitude;

    public final HashMap<String, com.telmefen.imuthoot.data.api.response.Location> branchMap;

    /**
     * Holds LocationResponse items; both finders cast each element to that type.
     */
    public ArrayList locationResponses;

    public ArrayList filteredResponses;

    /**
     * Holds Location objects, matched to responses by their string branch id.
     */
    public ArrayList selectedLocations;

    public boolean isListVisible;

    /**
     * Holds search query strings, newest first.
     */
    public ArrayList nearbyLocations;

    public Location currentLocation;

    public boolean isRefreshing;

    public boolean isSearchActive;

    public boolean isSearchPending;

    public LocateUsViewModel(UserRepository userRepository, UserPreference userPreference) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(userPreference, "userPreference");
        this.userRepository = userRepository;
        this.userPreference = userPreference;
        this.branchMap = new HashMap();
        this.locationResponses = new ArrayList();
        this.filteredResponses = new ArrayList();
        this.selectedLocations = new ArrayList();
        this.nearbyLocations = new ArrayList();
        Context appContext = userPreference.appContext;
        Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
        Flow mapData = EntryPointHelper.getDataStore(appContext).getData();
        // Reads the data flow from the app context's data store, so the constructor needs
        // userPreference.appContext to be non-null.
        this.mapClient = new DataStore(mapData, 3);
    }

    /**
     * Branch id, latitude and longitude are turned into text with String.valueOf. A null boxed
     * branch id therefore becomes the text "null" rather than null.
     */
    public static com.telmefen.imuthoot.data.api.response.Location toLocation(LocationResponse locationResponse, boolean isSelected) {
        return new com.telmefen.imuthoot.data.api.response.Location(isSelected, locationResponse.getAddress(), locationResponse.getBranch_code(), String.valueOf(locationResponse.getBranch_id()), locationResponse.getBranch_name(), locationResponse.getCity(), locationResponse.getCountry(), locationResponse.getEmail(), locationResponse.getLandmark(), String.valueOf(locationResponse.getLatitude()), locationResponse.getLocation_type(), String.valueOf(locationResponse.getLongitude()), locationResponse.getMobile(), locationResponse.getPh1(), locationResponse.getPh2(), locationResponse.getPincode(), locationResponse.getRegion(), locationResponse.getSearch_vector(), locationResponse.getState(), locationResponse.getShift_time_from(), locationResponse.getShift_time_to(), null, locationResponse.getVertical_id(), 2097152, null);
    }

    /**
     * Scans the responses in order and returns the first one whose non-null id equals branchId,
     * always marked selected. For example, with ids [null, 7, 7] and branchId 7, the first 7 is
     * returned. If nothing matches, the result is null.
     */
    public final com.telmefen.imuthoot.data.api.response.Location findByBranchId(int branchId) {
        Iterator iterator = this.locationResponses.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            Integer branch_id = ((LocationResponse) item).getBranch_id();
            if (branch_id != null && branch_id.intValue() == branchId) {
                return toLocation((LocationResponse) item, true);
            }
        }
        return null;
    }

    public final void refreshLocations() {
        // The flag is set before the launch, so it is already true when the coroutine starts.
        this.isRefreshing = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshLocations(this, null));
    }

    /**
     * Builds a fresh list on every call, in the same order as locationResponses.
     */
    public final ArrayList filterLocations() {
        ArrayList locations = new ArrayList();
        Iterator iterator = this.locationResponses.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            Intrinsics.checkNotNull(item);
            LocationResponse locationResponse = (LocationResponse) item;
            // Ids are compared as text. A response with a null id matches a selected Location
            // whose id is the text "null".
            String branchId = String.valueOf(locationResponse.getBranch_id());
            boolean isSelected = false;
            Iterator selectedIterator = this.selectedLocations.iterator();
            while (true) {
                if (selectedIterator.hasNext()) {
                    if (Intrinsics.areEqual(((com.telmefen.imuthoot.data.api.response.Location) selectedIterator.next()).getBranch_id(), branchId)) {
                        isSelected = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            com.telmefen.imuthoot.data.api.response.Location location = toLocation(locationResponse, isSelected);
            // showAllLocations overrides both vertical flags.
            if (this.showAllLocations) {
                locations.add(location);
            } else {
                // filterVerticalOne wins over filterVerticalTwo. With both flags set, only
                // vertical "1" is kept. With showAllLocations false and neither flag set, the
                // result is empty. For example, vertical ids ["1","2"] with only filterVerticalTwo
                // set give just the "2" branch.
                boolean onlyVerticalOne = this.filterVerticalOne;
                if (onlyVerticalOne) {
                    if (Intrinsics.areEqual(location.getVertical_id(), "1")) {
                        locations.add(location);
                    }
                } else if (this.filterVerticalTwo && Intrinsics.areEqual(location.getVertical_id(), "2")) {
                    locations.add(location);
                }
            }
        }
        return locations;
    }

    /** True while the server is asked for branches. */
    public boolean isFetching;
    public boolean isDetailOpen;
    public boolean isSearchOpen;
    public final MutableLiveData userRepositoryLiveData = new MutableLiveData();

    public final void addFavourite(int branchId, String verticalId) {
        // Adding passes true, the branch id as text, and no preferred branch id.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FavouriteChange(this, true, String.valueOf(branchId), null, verticalId, null));
    }

    public final void removeFavourite(String preferredBranchId, String branchId, String verticalId) {
        // Removing passes false together with both the preferred and the plain branch ids.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FavouriteChange(this, false, branchId, preferredBranchId, verticalId, null));
    }

    /** A place the customer searched for, kept (once) for the search bar's list. */
    public final void search(String query) {
        // contains uses equals, so an exact repeat is neither added nor moved to the front. For
        // example, searching "A", then "B", then "A" leaves [B, A].
        if (!this.nearbyLocations.contains(query)) {
            this.nearbyLocations.add(0, query);
        }
    }
}
