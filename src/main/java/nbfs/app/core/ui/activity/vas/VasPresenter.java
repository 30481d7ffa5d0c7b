/*
 * Loads the offers screen's data through call, which shows loading, unwraps the server's data,
 * then hides loading on the main thread before handing the result on. A place comes from the
 * history, a chosen state and city, or the geocoder in loadOffersByLocation. loadOffers fixes the
 * place in lastRequest and fetches categories; filterByCategory picks one and loads page 1;
 * loadNextPage or loadPage fetch further pages for the same place and category. states, categories
 * and the paging fields are public and filled as answers arrive.
 */
package nbfs.app.core.ui.activity.vas;

import android.content.SharedPreferences;
import android.location.Geocoder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.NbfsApplicationsApi;
import in.lantalor.genericnbfsapp.data.api.response.APIResponse;
import in.lantalor.genericnbfsapp.data.model.VasAddress;
import in.lantalor.genericnbfsapp.data.model.VasCategory;
import in.lantalor.genericnbfsapp.data.model.VasCoupon;
import in.lantalor.genericnbfsapp.data.model.VasCreativeImage;
import in.lantalor.genericnbfsapp.data.model.VasHistory;
import in.lantalor.genericnbfsapp.data.model.VasOffers;
import in.lantalor.genericnbfsapp.data.model.VasRequest;
import in.lantalor.genericnbfsapp.data.model.VasStates;
import in.lantalor.genericnbfsapp.ui.activity.vas.VASActivity;
import in.lantalor.genericnbfsapp.ui.adapter.VasItem;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * Coupon Khazana: the offers of a place (a state and city, chosen or found from the device's
 * location), one business category at a time and a page (pageSize offers) at a time; an offer's
 * creative images; a coupon for an offer, texted by the server. The places chosen are kept as a
 * history (SharedPreferences, newest first).
 */
public class VasPresenter {
    public static final String KEY_HISTORY = "vas_location_history";
    /**
     * storeLocation trims the history to this many places, dropping the oldest.
     */
    private static final int HISTORY_SIZE = 5;

    /**
     * Null until the states first load; loadOffersByLocation loads them when null, and stateCode
     * searches them.
     */
    public ArrayList<VasStates> states;
    public ArrayList<VasCategory> categories;
    /**
     * One-based and changed only when a page's answer arrives, so a failed loadNextPage asks for
     * the same page again.
     */
    public int currentPage = 1;
    /**
     * The result_count of the last offer on the last page received; an empty page leaves it
     * unchanged.
     */
    public int totalItems;
    public final int pageSize = 10;
    /** The place (and category) of the last offers asked for. */
    public VasRequest lastRequest = new VasRequest();

    private final VASActivity view;
    private final NbfsApplicationsApi api;
    private final UserSession session;
    private final SharedPreferences preferences;
    private final Gson gson;
    /**
     * The chosen category's description, stamped on each offer item; empty until filterByCategory
     * runs.
     */
    private String categoryName = "";

    public VasPresenter(VASActivity view, NbfsApplicationsApi api, UserSession session, SharedPreferences preferences, Gson gson) {
        this.view = view;
        this.api = api;
        this.session = session;
        this.preferences = preferences;
        this.gson = gson;
    }

    public ArrayList<VasHistory> getHistory() {
        // A missing key reads as "[]", and a null from Gson becomes an empty list, so callers can
        // always add to the result.
        ArrayList<VasHistory> history = gson.fromJson(preferences.getString(KEY_HISTORY, "[]"), new TypeToken<ArrayList<VasHistory>>() {
        }.getType());
        return history == null ? new ArrayList<>() : history;
    }

    public void storeLocation(String city, String stateCode) {
        ArrayList<VasHistory> history = getHistory();
        // Removes every earlier entry for the same city (case-sensitive, state ignored), walking
        // backwards so removals don't shift entries not yet checked.
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).city != null && history.get(i).city.equals(city)) {
                history.remove(i);
            }
        }
        VasHistory place = new VasHistory();
        place.city = city;
        place.state_code = stateCode;
        // Newest first, then cut to five: with [Pune, Delhi, Mumbai, Chennai, Kolkata], storing
        // Delhi gives [Delhi, Pune, Mumbai, Chennai, Kolkata], while storing Jaipur instead drops
        // Kolkata.
        history.add(0, place);
        while (history.size() > HISTORY_SIZE) {
            history.remove(history.size() - 1);
        }
        preferences.edit().putString(KEY_HISTORY, gson.toJson(history)).apply();
    }

    public void loadStates() {
        call(api.vasStates(NbfsApiService.request(session, view, new VasRequest())), found -> {
            states = new ArrayList<>(found);
            view.onStatesLoaded(states);
        });
    }

    /** The device's place (the platform geocoder) stands for a chosen state and city (the states give its code). */
    public void loadOffersByLocation(double latitude, double longitude) {
        if (states == null) {
            // Loads the states first, then calls itself again; states is set before that call, so
            // it recurses only once.
            call(api.vasStates(NbfsApiService.request(session, view, new VasRequest())), found -> {
                states = new ArrayList<>(found);
                loadOffersByLocation(latitude, longitude);
            });
            return;
        }
        // The geocoder asks the network, so it runs on the I/O scheduler and its answer comes back on the main thread.
        Observable.fromCallable(() -> new Geocoder(view, Locale.getDefault()).getFromLocation(latitude, longitude, 1))
                // No place for this location: the screen asks for one.
                .onErrorReturnItem(new ArrayList<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> {
            // Only the first geocoder result is asked for and used, and it needs a locality; a
            // failed lookup, or a null that RxJava rejects, arrives here as the empty list from
            // onErrorReturnItem.
            if (found != null && !found.isEmpty() && found.get(0).getLocality() != null) {
                VasAddress address = new VasAddress();
                address.city = found.get(0).getLocality();
                address.state = found.get(0).getAdminArea();
                address.stateCode = stateCode(address.state);
                view.onAddressSelected(address);
                return;
            }
            view.setLoadingVisible(false);
            view.showNoOffersDialog();
        });
    }

    /**
     * Matches the name case-insensitively against the loaded states, so "kerala" finds "Kerala"
     * and returns its state_code; with no match or no states, the name itself is returned.
     */
    private String stateCode(String state) {
        if (states != null) {
            for (VasStates known : states) {
                if (known.state != null && known.state.equalsIgnoreCase(state)) {
                    return known.state_code;
                }
            }
        }
        return state;
    }

    /** The categories with offers at a place; the screen then shows the first one's offers. */
    public void loadOffers(String stateCode, String city) {
        // A fresh request drops any earlier category, so a new place starts without a filter.
        lastRequest = new VasRequest();
        lastRequest.state_code = stateCode;
        lastRequest.city = city;
        call(api.vasCategories(NbfsApiService.request(session, view, lastRequest)), found -> {
            // An empty category list ends with the no-offers dialog, and categories keeps its
            // previous value.
            if (found.isEmpty()) {
                view.setLoadingVisible(false);
                view.showNoOffersDialog();
                return;
            }
            categories = new ArrayList<>(found);
            view.onCategoriesLoaded(categories);
            view.showFilterTooltip();
        });
    }

    public void filterByCategory(VasCategory category) {
        lastRequest.business_category_id = category.business_categoryid;
        categoryName = category.category_desc;
        // A new category restarts at page 1 and clears the screen's list, so its offers replace
        // the old category's.
        currentPage = 1;
        view.resetPage();
        view.clearOffers();
        page(1, items -> view.onOffersLoaded(items));
    }

    public void loadNextPage() {
        // Appends rather than replaces; the page number advances only when the answer arrives.
        page(currentPage + 1, items -> view.onMoreOffersLoaded(items));
    }

    public void loadPage(int pageNumber) {
        page(pageNumber, items -> view.onOffersLoaded(items));
    }

    private void page(int pageNumber, Answer<List<VasItem>> shown) {
        // A new request copies place and category, so the page index never lands in lastRequest.
        VasRequest request = new VasRequest();
        request.state_code = lastRequest.state_code;
        request.city = lastRequest.city;
        request.business_category_id = lastRequest.business_category_id;
        request.page_index = pageNumber;
        call(api.vasOffers(NbfsApiService.request(session, view, request)), offers -> {
            currentPage = pageNumber;
            List<VasItem> items = new ArrayList<>();
            for (VasOffers offer : offers) {
                // Every offer carries the total, and the last one's value is kept.
                totalItems = offer.result_count;
                // categoryName and the city are read when the answer arrives, not when the page
                // was asked for.
                items.add(new VasItem().setOffers(offer).setCategory(categoryName).setLocation(lastRequest.city));
            }
            shown.take(items);
        });
    }

    public void fetchCreative(VasRequest request, VasItem item) {
        // The creative images open the offer's dialog for the given item, with the flag always
        // true here.
        call(api.vasCreative(NbfsApiService.request(session, view, request)), images -> view.showOfferDialog(item, images, true));
    }

    /** A coupon for the offer; the server texts it to the customer's mobile number. */
    public void requestOffer(VasRequest request) {
        call(api.vasCoupon(NbfsApiService.request(session, view, request)), coupons -> view.onCouponsLoaded(coupons));
    }

    /**
     * Loading is hidden on both outcomes before the answer or message runs; errors show the
     * server's message through showMessage.
     */
    private <T> void call(Observable<APIResponse<T>> call, Answer<T> answer) {
        view.setLoadingVisible(true);
        call.map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<T>() {
                    @Override
                    public void onSuccess(T value) {
                        view.setLoadingVisible(false);
                        answer.take(value);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.setLoadingVisible(false);
                        view.showMessage(error.getMessage());
                    }
                });
    }

    /**
     * A callback without a checked exception, so answers need no wrapping, unlike RxJava's
     * Consumer.
     */
    private interface Answer<T> {
        void take(T value);
    }
}
