/*
 * Shows a paged list of offers chosen either by the device's location or by a state and city the
 * user picks, with a category filter and a detail sheet for each offer. onCreate builds the
 * location request objects, arms a one-minute timeout through startLocationFetch and checks the
 * location settings. A location fix then reaches onLocationReceived, which asks the presenter for
 * nearby offers. The flag locationPending is shared by the location callback, the timeout task and
 * the settings error path, and once one of them clears it, later location results and the timeout
 * are ignored. Presenter results come back through the on...Loaded methods, and child screens
 * return through onActivityResult with request codes 2002, 2003 and 1.
 */
package in.lantalor.genericnbfsapp.ui.activity.vas;

import androidx.recyclerview.widget.DividerItemDecoration;

import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.telmefen.imuthoot.R;

import com.afollestad.materialdialogs.MaterialDialog;

import nbfs.app.core.util.UserSession;
import nbfs.app.core.ui.activity.vas.VasActivityModule;
import nbfs.app.core.ui.activity.vas.VasPresenter;
import nbfs.app.core.ui.listener.EndlessRecyclerOnScrollListener;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.data.model.VasAddress;
import in.lantalor.genericnbfsapp.data.model.VasCategory;
import in.lantalor.genericnbfsapp.data.model.VasCoupon;
import in.lantalor.genericnbfsapp.data.model.VasCreativeImage;
import in.lantalor.genericnbfsapp.data.model.VasRequest;
import in.lantalor.genericnbfsapp.data.model.VasStates;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.vascategoryfilter.VASCategoryFilterActivity;
import in.lantalor.genericnbfsapp.ui.activity.vaslocationselection.VASLocationSelectionActivity;
import in.lantalor.genericnbfsapp.ui.adapter.VasItem;
import in.lantalor.genericnbfsapp.ui.fragment.VASOfferBSDialogFragment;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.parceler.Parcels;

import z.sye.space.library.PageStateLayout;

public class VASActivity extends AbstractBaseAppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title_tv)
    public TextView locationTitle;
    @BindView(R.id.vas_recyclerview)
    public RecyclerView recyclerView;
    /**
     * session supplies the customer id that sendOfferRequest puts on the redeem request.
     */
    @Inject
    public UserSession session;

    @Inject
    public VasPresenter presenter;
    @Inject
    public PageStateLayout pageStateLayout;

    @Inject
    public RecyclerView.LayoutManager layoutManager;

    @Inject
    public RecyclerView.ItemAnimator itemAnimator;

    @Inject
    public com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<VasItem> adapter;
    @Inject
    public SharedPreferences preferences;

    /**
     * These location objects are created in onCreate and are null before it runs.
     */
    public FusedLocationProviderClient fusedLocationClient;

    /**
     * Overwritten by every location result, including results that arrive after locationPending is
     * cleared.
     */
    public Location lastLocation;

    public SettingsClient settingsClient;
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;
    public LocationCallback locationCallback;

    /**
     * Starts true and is set true again by startLocationFetch. It is cleared by
     * onLocationReceived, showNoOffersDialog and the SETTINGS_CHANGE_UNAVAILABLE path, and while
     * it is false the location callback and the timeout task take no action.
     */
    public boolean locationPending = true;
    /**
     * True while the category tooltip is up, and offer clicks are swallowed until the prompt
     * reaches a closing state.
     */
    public boolean tooltipShowing = false;
    /**
     * Lets the no-offers dialog and the tooltip appear only while the activity is resumed.
     */
    public boolean isResumed = false;

    /**
     * startLocationFetch replaces this timer instead of reusing it, because a cancelled
     * java.util.Timer accepts no new tasks.
     */
    public Timer timeoutTimer = new Timer();

    /**
     * Page index for the scroll listener. It starts at 1, and resetPage sets it back to 1.
     */
    public int pageNumber = 1;

    /**
     * Set only after the user declines the location settings prompt. openLocationSelection passes
     * it along once and then clears it.
     */
    public boolean showPopup = false;

    @Override
    public void setupViews() {
        // Fills every @Inject field through a subcomponent built with this activity's module.
        // onCreate uses pageStateLayout and the adapter right after super.onCreate, so these
        // fields must be filled by then.
        NBFSApplication.getInstance(this).getApplicationComponent()
                .plus(new VasActivityModule(this))
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated without a parent and handed to pageStateLayout instead of being
        // set directly.
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_vas, null, false);
        pageStateLayout.e(this, contentView);

        // Binding must follow the inflation above so that the toolbar, title and list ids resolve.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Coupon Khazana");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        locationTitle.setText("Select Location");

        setupRecyclerView();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);

        // Order matters here: the settings request is built from locationRequest, and
        // checkLocationSettings reads locationSettingsRequest.
        createLocationCallback();
        createLocationRequest();
        buildLocationSettingsRequest();

        // The timeout is armed before the settings check, so it also covers a settings failure
        // that leaves no location coming.
        startLocationFetch();
        checkLocationSettings();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.vas_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.filter) {
            openCategoryFilter();
            return true;
        } else if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onDestroy() {
        // Stops location updates and the pending timeout so that neither reaches the activity
        // after it is destroyed.
        fusedLocationClient.removeLocationUpdates(locationCallback);
        cancelTimeout();
        super.onDestroy();
    }

    @Override
    public boolean isEmptyStateEnabled() {
        return true;
    }

    public void showMessage(String message) {
        showSnackbarMessage(message);
    }

    public void setLoadingVisible(boolean loading) {
        if (loading) {
            showLoading(false);
        } else {
            dismissLoading();
        }
    }

    public void showNoOffersDialog() {
        // When the activity is paused the dialog is skipped and locationPending stays true, so a
        // later location result can still load offers.
        if (!isResumed) {
            return;
        }
        // Clearing locationPending makes later location results do nothing, and the list and title
        // are emptied before the user picks a place.
        locationPending = false;
        clearOffers();
        locationTitle.setText("");
        com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder builder = new com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder(this);
        builder.setDescription("SORRY! Your current location has no offers now. Kindly select the State and City/Location from the " +
                "given dropdown");
        builder.setHeaderDrawable(R.drawable.dialog_bg);
        builder.setStyle(com.github.javiersantos.materialstyleddialogs.enums.Style.HEADER_WITH_ICON);
        builder.setIcon(R.drawable.ic_warning);
        // The dialog can't be cancelled, so OK is the only way out, and OK leads to location
        // selection.
        builder.setCancelable(Boolean.FALSE);
        builder.setPositive(getResources().getString(R.string.ok), this::onNoOffersDismissed);
        builder.show();
    }

    private void onNoOffersDismissed(MaterialDialog dlg, com.afollestad.materialdialogs.DialogAction btn) {
        // States already cached by the presenter are reused. Otherwise they are loaded first, and
        // onStatesLoaded opens the screen.
        if (presenter.states != null && presenter.states.size() > 0) {
            openLocationSelection();
        } else {
            presenter.loadStates();
        }
    }

    /**
     * Opens the selection screen, which takes its states from presenter.states.
     */
    public void onStatesLoaded(List<VasStates> states) {
        openLocationSelection();
    }

    public void openLocationSelection() {
        Intent intent = new Intent(this, VASLocationSelectionActivity.class);
        // Location selection starts with request code 2002, and onActivityResult reads the city
        // and state_code extras it returns.
        intent.putExtra("history", Parcels.wrap(presenter.getHistory()));
        intent.putExtra("states", Parcels.wrap(presenter.states));
        intent.putExtra("show_popup", showPopup);
        startActivityForResult(intent, 2002);
        // Reset after the launch so that only the launch right after a declined settings prompt
        // carries true.
        showPopup = false;
    }

    public void onAddressSelected(VasAddress address) {
        saveLocation(address.stateCode, address.city);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three flows return here: 2003 is the category filter, 2002 is location selection, and 1
        // is the settings resolution started in handleLocationSettingsError.
        if (requestCode == 2003) {
            // With result 1, data must be non-null and carry the category extra.
            if (resultCode == 1) {
                setLoadingVisible(true);
                clearOffers();
                VasCategory category = (VasCategory) Parcels.unwrap(data.getParcelableExtra("category"));
                loadCategory(category);
            }
        } else if (requestCode == 2002) {
            if (resultCode == 1) {
                String city = data.getStringExtra("city");
                String stateCode = data.getStringExtra("state_code");
                saveLocation(stateCode, city);
            } else if (resultCode == 12) {
                startLocationFetch();
            } else {
                // Any other result closes this screen if no offers are listed, because nothing
                // would remain to show.
                if (adapter.getItemCount() == 0) {
                    finish();
                }
            }
        } else if (requestCode == 1) {
            // resultCode 0 is Activity.RESULT_CANCELED, meaning the user declined the settings
            // change. The timeout is then dropped and manual selection opens with showPopup set.
            // -1 is RESULT_OK, so the settings check runs again and, on success, requests updates.
            if (resultCode == 0) {
                setLoadingVisible(false);
                cancelTimeout();
                showPopup = true;
                if (presenter.states != null && presenter.states.size() > 0) {
                    openLocationSelection();
                } else {
                    presenter.loadStates();
                }
            } else if (resultCode == -1) {
                checkLocationSettings();
            }
        }
    }

    /**
     * Expects a non-empty list, because the first category is loaded as the default. An empty list
     * throws IndexOutOfBoundsException.
     */
    public void onCategoriesLoaded(List<VasCategory> categories) {
        setLoadingVisible(true);
        loadCategory(categories.get(0));
    }

    public final void openCategoryFilter() {
        Intent intent = new Intent(this, VASCategoryFilterActivity.class);
        intent.putExtra("categories", Parcels.wrap(presenter.categories));
        // The filter screen answers through request code 2003.
        startActivityForResult(intent, 2003);
    }

    public final void loadCategory(VasCategory category) {
        presenter.filterByCategory(category);
    }

    /**
     * The next page is prefetched while the presenter's currentPage is at most 3 and more than one
     * further page remains. Example: with pageSize 10, totalItems 50 and 10 items listed, 50 > 20,
     * so the next page is requested. With totalItems 15, 15 > 20 fails, and further loading waits
     * for scrolling.
     */
    public void onOffersLoaded(List<VasItem> offers) {
        adapter.add(offers);
        if (presenter.currentPage <= 3 && presenter.totalItems > adapter.getItemCount() + presenter.pageSize) {
            presenter.loadNextPage();
        }
    }

    /**
     * Uses the same prefetch rule as onOffersLoaded and also advances pageNumber, so the scroll
     * listener continues from a later page.
     */
    public void onMoreOffersLoaded(List<VasItem> offers) {
        adapter.add(offers);
        pageNumber++;
        if (presenter.currentPage <= 3 && presenter.totalItems > adapter.getItemCount() + presenter.pageSize) {
            presenter.loadNextPage();
        }
    }

    public void clearOffers() {
        adapter.clear();
    }

    public void resetPage() {
        pageNumber = 1;
    }

    public void showFilterTooltip() {
        // The tooltip appears only while resumed and only until the preference flag is set when
        // the prompt closes.
        if (!preferences.getBoolean("category_filter", false) && isResumed) {
            tooltipShowing = true;
            new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(this)
                    .setTarget(R.id.filter)
                    .setIcon(R.drawable.filter_red)
                    .setPrimaryText("")
                    .setSecondaryText("Click here to select category")
                    .setBackgroundColour(getResources().getColor(R.color.colorPrimary))
                    .setPromptStateChangeListener(this::onTooltipClosed)
                    .show();
        }
    }

    private void onTooltipClosed(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt prompt, int state) {
        // The hint is marked as seen once the prompt reaches one of these states
        if (state == 6 || state == 3) {
            // Setting the flag stops showFilterTooltip from showing the prompt again, and clearing
            // tooltipShowing lets offer clicks through.
            preferences.edit().putBoolean("category_filter", true).apply();
            tooltipShowing = false;
        }
    }

    public final void setupRecyclerView() {
        // The scroll listener watches this same LinearLayoutManager instance to decide when the
        // end of the list is reached.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore() {
                pageNumber++;
                // pageNumber advances on every scroll trigger, even when no page is requested. A
                // page is fetched only if any items remain beyond those listed; with 25 total and
                // 10 listed, 25 > 10 loads.
                if (presenter.totalItems > adapter.getItemCount()) {
                    presenter.loadPage(pageNumber);
                }
            }
        });

        // Returning true marks each click as handled. While the tooltip is up, a click is consumed
        // without opening an offer.
        adapter.withOnClickListener((view, holder, item, position) -> {
            if (tooltipShowing) {
                return true;
            }
            onOfferSelected(item);
            return true;
        });
    }

    public void onOfferSelected(VasItem item) {
        // Only the first offer decides the path. If it is creative, its images are fetched first
        // using offer_det_id. Otherwise the sheet opens at once with no images and showButton
        // false.
        if (item.offers.offers != null && item.offers.offers.size() > 0 && item.offers.offers.get(0).is_creative == 1) {
            VasRequest request = new VasRequest();
            request.offer_id = item.offers.offers.get(0).offer_det_id;
            presenter.fetchCreative(request, item);

        } else {
            showOfferDialog(item, null, false);
        }
    }

    /**
     * images may be null and is wrapped as is into creative_image, and showButton is passed on as
     * is_creative.
     */
    public void showOfferDialog(VasItem item, List<VasCreativeImage> images, boolean showButton) {

        VASOfferBSDialogFragment offerBSDialogFragment = new VASOfferBSDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("offer", Parcels.wrap(item.offers));
        args.putString("category", item.category);
        args.putBoolean("is_creative", showButton);

        args.putParcelable("creative_image", Parcels.wrap(images));
        offerBSDialogFragment.setArguments(args);

        // The sheet's listener dismisses the sheet and sends the redeem request for this item.
        offerBSDialogFragment.setListener(() -> sendOfferRequest(offerBSDialogFragment, item));
        offerBSDialogFragment.show(getSupportFragmentManager(), "VAS_OFFER_BS");
    }

    private void sendOfferRequest(VASOfferBSDialogFragment offerBSDialogFragment, VasItem item) {
        offerBSDialogFragment.dismiss();

        VasRequest request = new VasRequest();
        // The profile's customerid is preferred. If the profile or its customerid is null, the id
        // stored on the user itself is used instead.
        User.Profile profile = session.getUser().profile;
        if (profile != null && profile.customerid != null) {
            request.customer_id = profile.customerid;
        } else {
            request.customer_id = session.getUser().muthoot_id;
        }
        request.merchant_id = item.offers.merchant_id;
        request.coupon = item.offers.is_coupon_generation_required;
        // offer_id stays 0 when the item has no offers list or the list is empty.
        request.offer_id = 0;
        if (item.offers.offers != null && item.offers.offers.size() > 0) {
            request.offer_id = item.offers.offers.get(0).offer_det_id;
        }
        presenter.requestOffer(request);
    }

    public void onCouponsLoaded(List<VasCoupon> coupons) {
        // A null or empty list shows nothing, and only the first coupon is read.
        if (coupons != null && coupons.size() > 0) {
            String couponCode = coupons.get(0).coupon_prefix;

            // A prefix that is null, empty or the literal text "null" in any case counts as no
            // coupon. For example, "NULL" leads to the sorry dialog.
            if (couponCode != null && couponCode.length() > 0 && !couponCode.equalsIgnoreCase("null")) {
                String message="Your coupon code "+couponCode+" has been sent to your registered mobile number. Show this at the store to avail the offer.";
                com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder builder = new com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder(this);
                builder.setDescription(message);
                builder.setHeaderDrawable(R.drawable.dialog_bg);
                builder.setStyle(com.github.javiersantos.materialstyleddialogs.enums.Style.HEADER_WITH_ICON);
                builder.setIcon(R.drawable.submit_loan_success);
                builder.setCancelable(Boolean.FALSE);
                // OK only closes the dialog.
                builder.setPositive(getResources().getString(R.string.ok), (dlg, p) -> {

                });
                builder.show();
            } else {
                com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder builder = new com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder(this);
                builder.setDescription("Sorry! The selected merchant does not have any available coupons. Kindly select another merchant and redeem your coupon.");
                builder.setHeaderDrawable(R.drawable.dialog_bg);
                builder.setStyle(com.github.javiersantos.materialstyleddialogs.enums.Style.HEADER_WITH_ICON);
                builder.setIcon(R.drawable.ic_warning);
                builder.setCancelable(Boolean.FALSE);
                // OK on this dialog reloads the offers for the last request's state and city.
                builder.setPositive(getResources().getString(R.string.ok), this::retryLastRequest);
                builder.show();
            }
        }
    }

    private void retryLastRequest(MaterialDialog dlg, com.afollestad.materialdialogs.DialogAction btn) {
        // Relies on presenter.lastRequest having been set by an earlier load. If it is null, this
        // throws NullPointerException.
        presenter.loadOffers(presenter.lastRequest.state_code, presenter.lastRequest.city);
    }

    /**
     * Triggered by a click on the location bar and also called from the settings error path. It
     * follows the same cached-states rule as onNoOffersDismissed.
     */
    @OnClick(R.id.location_container)
    public void onLocationSelection() {
        if (presenter.states != null && presenter.states.size() > 0) {
            openLocationSelection();
        } else {
            presenter.loadStates();
        }
    }

    /**
     * Updates the title, stores the choice through the presenter, then loads offers for that state
     * and city.
     */
    public final void saveLocation(String stateCode, String city) {
        locationTitle.setText(city);
        presenter.storeLocation(city, stateCode);
        presenter.loadOffers(stateCode, city);
    }

    public final void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                setLoadingVisible(false);
                lastLocation = locationResult.getLastLocation();
                if (lastLocation != null && locationPending) {
                    onLocationReceived(lastLocation);
                }
            }
        };
    }

    public final void createLocationRequest() {
        locationRequest = new LocationRequest();
        // Asks for a fix every 10000 ms, accepts updates as often as every 5000 ms, and requests
        // high accuracy.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Uses a {@link LocationSettingsRequest.Builder} to build
     * a {@link LocationSettingsRequest} that is used for checking
     * if a device has the needed location settings.
     */
    public final void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();
    }

    public final void startLocationFetch() {
        // Resetting locationPending lets a new fix or the timeout act again, and loading stays
        // visible during the wait.
        locationPending = true;
        setLoadingVisible(true);
        // Falls back to the no-offers dialog if no location arrives within a minute
        TimerTask timerTask = new NoOffersTimerTask();
        // The old timer is cancelled and a new one is made, so only one timeout is pending at a
        // time. The delay is 60 * 1000 = 60000 ms.
        cancelTimeout();
        timeoutTimer = new Timer();
        timeoutTimer.schedule(timerTask, 60 * 1000);
    }

    public void onLocationReceived(Location location) {
        // Clearing the flag and the timer here keeps the timeout dialog from also appearing.
        locationPending = false;
        cancelTimeout();
        presenter.loadOffersByLocation(location.getLatitude(), location.getLongitude());
    }

    public final void checkLocationSettings() {
        // Both listeners are scoped to this activity and run on the main thread. On success,
        // updates are requested; on failure, handleLocationSettingsError runs.
        settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(this, locationSettingsResponse -> {
                    requestLocationUpdates(locationSettingsResponse);
                })
                .addOnFailureListener(this, e -> {
                    handleLocationSettingsError(e);
                });
    }

    private void handleLocationSettingsError(Exception e) {

        // Assumes the failure is an ApiException, and any other type throws ClassCastException.
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Show the dialog by calling startResolutionForResult(), and check the
                    // result in onActivityResult().
                    ResolvableApiException rae = (ResolvableApiException) e;
                    // Request code 1 routes the user's answer to onActivityResult. If sending the
                    // intent fails, the exception is ignored and the armed timeout ends the wait.
                    rae.startResolutionForResult(VASActivity.this, 1);
                } catch (IntentSender.SendIntentException sie) {
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                Toast.makeText(VASActivity.this, "Location settings are inadequate, and cannot be " +
                        "fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();
                // The timeout is cancelled and manual selection opens instead. Other status codes
                // change nothing.
                locationPending = false;
                setLoadingVisible(false);
                cancelTimeout();
                onLocationSelection();
        }
    }

    /**
     * Updates are delivered on the calling thread's looper, which is the main thread here because
     * the success listener runs there.
     */
    private void requestLocationUpdates(LocationSettingsResponse locationSettingsResponse) {
        // Updates are requested only when the fine location check returns PERMISSION_GRANTED. Otherwise the timeout
        // ends the wait.
        if (androidx.core.content.ContextCompat.checkSelfPermission(VASActivity.this,
                "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.requestLocationUpdates(locationRequest,
                locationCallback, Looper.myLooper());
    }

    /**
     * Runs on the Timer's background thread, so it posts to the UI thread before touching any
     * views.
     */
    public class NoOffersTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(this::showNoOffersDialog);
        }

        private void showNoOffersDialog() {
            // locationPending is read when the task fires, not when it is scheduled, so a location
            // that arrived in the meantime suppresses the dialog.
            if (locationPending) {
                VASActivity.this.showNoOffersDialog();
            }
        }
    }

    public final void cancelTimeout() {
        // timeoutTimer is a public field and could be null, so it is checked before cancelling.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }
}
