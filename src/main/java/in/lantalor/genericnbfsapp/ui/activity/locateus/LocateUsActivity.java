/*
 * Shows branch locations in a scrolling list and lets the user open one for details, mark it
 * preferred, navigate to it or book an appointment there. setupViews builds the presenter from the
 * user component. onCreate wires the lists and listeners and asks the presenter for the unfiltered
 * list, whose answer comes back through showLocations. Tapping a row fills the details sheet and
 * stores that row as selectedLocation, which the book, navigate and preferred buttons all read.
 * Each list shares its backing list with its adapter, so the show methods refill that list in
 * place and then notify the adapter.
 */
package in.lantalor.genericnbfsapp.ui.activity.locateus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.MapLocation;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.appointment.AppointmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Locate us: the branches and ATMs from the server in the bottom sheet, a branch's details on a tap,
 * and, when opened to book an appointment ("launchType" BookAppointment), the branch handed back
 * under "location" (else a booking starts at that branch). The map itself is the device's (Google Maps in the map frame); the list is
 * what runs without it.
 */
public class LocateUsActivity extends AbstractBaseAppCompatActivity {
    /**
     * Each view field below must be non-null once ButterKnife.bind has run in onCreate, because
     * onCreate and the show methods use them without null checks.
     */
    public Toolbar toolbar;
    public MaterialSearchView searchView;
    public FrameLayout mapView;
    public TextView locateUsFooter;
    public RecyclerView bottomSheetRecyclerView;
    public RecyclerView rvFavourites;
    public View bottomSheet;
    public View detailsBottomSheet;
    public View favouritesBottomSheet;
    public FloatingActionButton currentLocationFAB;
    public FloatingActionButton gmapsNavigationFAB;
    public TextView locationName;
    public TextView locationAddress;
    public TextView locationWorkingHours;
    public TextView locationPhone;
    public TextView locationPhone2;
    public TextView locationEmail;
    public LinearLayout progressBar;
    public LinearLayout locationButtonView;
    public LinearLayout bookAppointment;
    public LinearLayout preferredLocation;
    public AppCompatImageView locateUsHeaderArrow;

    public LocateUsPresenter presenter;
    public nbfs.app.core.util.UserSession session;
    /**
     * Backing list for the preferred-branches sheet. The adapter on the next line holds this same
     * final list, so showFavourites changes it in place and never reassigns it.
     */
    public final List<MapLocation> favourites = new ArrayList<>();
    /**
     * Field initialisers run in order, so favourites already exists when this adapter captures it.
     */
    private final LocationsAdapter favouritesAdapter = new LocationsAdapter(favourites);
    /**
     * Backing list of search results, shared with adapter and refilled in place by showLocations.
     */
    public final List<MapLocation> locations = new ArrayList<>();
    /**
     * Set by showLocationDetails when a row is tapped. The book, navigation and preferred handlers
     * all act on this value.
     */
    public MapLocation selectedLocation;
    /**
     * Declared after locations, so the list exists before this adapter captures it.
     */
    private final LocationsAdapter adapter = new LocationsAdapter(locations);

    /**
     * Takes the session and accounts API from the application's user component and builds the
     * presenter with them. onCreate reads both, so this must have run before onCreate reaches
     * them.
     */
    @Override
    public void setupViews() {
        nbfs.core.app.user.UserComponent component = NBFSApplication.getInstance(this).getUserComponent();
        session = component.accountsSession();
        presenter = new LocateUsPresenter(this, component.accountsApp().accountsApi(), session);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate_us);
        // Binding must follow setContentView, since it looks up views in the inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the title and up arrow are set only when a bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.locate_us);
        }
        bottomSheetRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bottomSheetRecyclerView.setAdapter(adapter);
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query is trimmed, and blank input becomes null, so a query of only
                // spaces reloads the unfiltered list like the first load. The text goes in the
                // city-name slot, with no position or category.
                presenter.loadLocations(null, null, query.trim().isEmpty() ? null : query.trim());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the search view's default handling, and nothing
                // is fetched until submit.
                return false;
            }
        });
        bookAppointment.setOnClickListener(this::onBookAppointmentClicked);
        gmapsNavigationFAB.setOnClickListener(this::onNavigationClicked);
        // A guest has no preferred branches.
        boolean guest = session.getUser() == null || session.getUser().isGuest();
        // A null user counts as a guest too, which also keeps the getUser().preferredLocations
        // read below from running on null.
        preferredLocation.setVisibility(guest ? View.GONE : View.VISIBLE);
        // The toggle acts on whichever branch was last opened in the details sheet.
        preferredLocation.setOnClickListener(view -> presenter.togglePreferred(selectedLocation));
        rvFavourites.setLayoutManager(new LinearLayoutManager(this));
        rvFavourites.setAdapter(favouritesAdapter);
        // showFavourites is never called for a guest, so the favourites sheet stays as the layout
        // declares it.
        if (!guest) {
            showFavourites(session.getUser().preferredLocations);
        }
        // First load with no position, category or city. The presenter shows the progress bar and
        // later calls showLocations.
        presenter.loadLocations(null, null, null);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.locate_us_menu, menu);
        // Hands the search menu item to the search view so the toolbar icon opens it.
        searchView.setMenuItem(menu.findItem(R.id.action_search));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the back button, so it also closes an open details sheet
        // before leaving.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open details sheet and brings back the list sheet. Only a second
        // back leaves the screen.
        if (detailsBottomSheet.getVisibility() == View.VISIBLE) {
            detailsBottomSheet.setVisibility(View.GONE);
            bottomSheet.setVisibility(View.VISIBLE);
            return;
        }
        super.onBackPressed();
    }

    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears before adding, so a failed load (null) leaves an empty list. In that case the footer
     * shows the no-branches text, the same as a search that finds nothing.
     */
    public void showLocations(List<MapLocation> found) {
        locations.clear();
        if (found != null) {
            locations.addAll(found);
        }
        // The whole list may have changed, so every row is rebound.
        adapter.notifyDataSetChanged();
        locateUsFooter.setText(locations.isEmpty() ? getString(R.string.nbfs_no_branches) : getString(R.string.nbfs_branches_near));
    }

    /** The user's preferred branches, in their own sheet when there are any. */
    public void showFavourites(List<MapLocation> preferred) {
        favourites.clear();
        if (preferred != null) {
            favourites.addAll(preferred);
        }
        favouritesAdapter.notifyDataSetChanged();
        // A null or empty preferred list hides the sheet, for example when togglePreferred returns
        // an empty list.
        favouritesBottomSheet.setVisibility(favourites.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Called from a row tap in either list. It swaps the list sheet for the details sheet and
     * reveals the navigation button.
     */
    public void showLocationDetails(MapLocation location) {
        selectedLocation = location;
        locationName.setText(location.branch_name);
        locationAddress.setText(location.address);
        locationWorkingHours.setText(location.workingHours);
        // The first phone line uses ph1 and falls back to mobile only when ph1 is null. An empty
        // ph1 string is still shown as it is.
        locationPhone.setText(location.ph1 != null ? location.ph1 : location.mobile);
        locationPhone2.setText(location.ph2);
        locationEmail.setText(location.emailAddress);
        bottomSheet.setVisibility(View.GONE);
        detailsBottomSheet.setVisibility(View.VISIBLE);
        gmapsNavigationFAB.setVisibility(View.VISIBLE);
    }

    /** Opened from a booking: the branch goes back to it; else a booking starts at this branch. */
    private void onBookAppointmentClicked(View view) {
        // Calling equals on the constant tolerates a missing launchType extra, which counts as a
        // normal open and starts a new booking.
        if (!"BookAppointment".equals(getIntent().getStringExtra("launchType"))) {
            // The branch is wrapped by Parceler under "location", the same key used for the result
            // returned to a booking caller.
            startActivity(new Intent(this, AppointmentActivity.class).putExtra("location", Parcels.wrap(selectedLocation)));
            return;
        }
        Intent result = new Intent();
        result.putExtra("location", Parcels.wrap(selectedLocation));
        // RESULT_OK with the wrapped branch goes to the activity that launched this screen, and
        // finish returns control to it.
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /** Directions to the branch in the device's maps app. */
    private void onNavigationClicked(View view) {
        // The coordinates go into the navigation URI as "lat,lng". For example, latitude 12.97 and
        // longitude 77.59 give q=12.97,77.59.
        Uri uri = Uri.parse("google.navigation:q=" + selectedLocation.latitude + "," + selectedLocation.longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed app handles the URI. The tap then does
        // nothing instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * One adapter class serves both lists. Each instance shows the list it was given, and a tap on
     * any row opens that branch's details.
     */
    private class LocationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<MapLocation> shown;

        LocationsAdapter(List<MapLocation> shown) {
            this.shown = shown;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the platform two-line row: text1 holds the branch name and text2 the address.
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MapLocation location = shown.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(location.branch_name);
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(location.address);
            // The listener captures this position's location, so a recycled row rebinds to its new
            // branch.
            holder.itemView.setOnClickListener(view -> showLocationDetails(location));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}
