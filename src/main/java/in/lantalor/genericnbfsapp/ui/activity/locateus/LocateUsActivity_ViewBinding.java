/*
 * Binds the map screen's views into LocateUsActivity's fields: the toolbar and search view, the
 * map container, three bottom sheets with their lists, the location detail texts, two floating
 * action buttons and the action rows. The constructor looks up every view against the given root
 * at once, and unbind sets all of them back to null, so the activity's view fields are usable only
 * between the two calls. No listeners are attached, so unbind has nothing to detach.
 */
package in.lantalor.genericnbfsapp.ui.activity.locateus;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.telmefen.imuthoot.R;

public class LocateUsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as released, and a second unbind then
     * throws.
     */
    public LocateUsActivity activity;

    public LocateUsActivity_ViewBinding(LocateUsActivity activity, View source) {
        this.activity = activity;

        // The toolbar comes from locate_us_toolbar rather than a generic toolbar id, so the layout
        // must define that specific id.
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.locate_us_toolbar, "field 'toolbar'", Toolbar.class);
        activity.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
        activity.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", FrameLayout.class);
        activity.locateUsFooter = Utils.findRequiredViewAsType(source, R.id.locate_us_footer, "field 'locateUsFooter'", TextView.class);
        activity.bottomSheetRecyclerView = Utils.findRequiredViewAsType(source, R.id.bottomsheet_recyclerview, "field 'bottomSheetRecyclerView'", RecyclerView.class);
        activity.rvFavourites = Utils.findRequiredViewAsType(source, R.id.rv_favourites, "field 'rvFavourites'", RecyclerView.class);
        // The three bottom sheets use the untyped lookup, so any view class is accepted for them;
        // only their presence is checked.
        activity.bottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottomSheet'");
        activity.detailsBottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet_location_details, "field 'detailsBottomSheet'");
        activity.favouritesBottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet_favourites, "field 'favouritesBottomSheet'");
        // Typed lookups such as this one fail when the view under the id is not a
        // FloatingActionButton or a subclass of it, as well as when the id is absent.
        activity.currentLocationFAB = Utils.findRequiredViewAsType(source, R.id.current_location_navigator, "field 'currentLocationFAB'", FloatingActionButton.class);
        activity.gmapsNavigationFAB = Utils.findRequiredViewAsType(source, R.id.start_gmaps_navigation, "field 'gmapsNavigationFAB'", FloatingActionButton.class);
        activity.locationName = Utils.findRequiredViewAsType(source, R.id.location_name_txt, "field 'locationName'", TextView.class);
        activity.locationAddress = Utils.findRequiredViewAsType(source, R.id.location_address_txt, "field 'locationAddress'", TextView.class);
        activity.locationWorkingHours = Utils.findRequiredViewAsType(source, R.id.location_working_hours, "field 'locationWorkingHours'", TextView.class);
        activity.locationPhone = Utils.findRequiredViewAsType(source, R.id.location_phone, "field 'locationPhone'", TextView.class);
        activity.locationPhone2 = Utils.findRequiredViewAsType(source, R.id.location_phone2, "field 'locationPhone2'", TextView.class);
        activity.locationEmail = Utils.findRequiredViewAsType(source, R.id.location_email, "field 'locationEmail'", TextView.class);
        // progressBar is bound as a LinearLayout, so the layout's progress_bar must be a
        // LinearLayout container rather than a ProgressBar widget.
        activity.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", LinearLayout.class);
        activity.locationButtonView = Utils.findRequiredViewAsType(source, R.id.location_action_view, "field 'locationButtonView'", LinearLayout.class);
        activity.bookAppointment = Utils.findRequiredViewAsType(source, R.id.book_appointment_view, "field 'bookAppointment'", LinearLayout.class);
        activity.preferredLocation = Utils.findRequiredViewAsType(source, R.id.preferred_location_view, "field 'preferredLocation'", LinearLayout.class);
        activity.locateUsHeaderArrow = Utils.findRequiredViewAsType(source, R.id.locate_us_header_arrow, "field 'locateUsHeaderArrow'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        LocateUsActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Nulling every field lets the views be released with the layout; any code touching these
        // fields after unbind sees null.
        activity.toolbar = null;
        activity.searchView = null;
        activity.mapView = null;
        activity.locateUsFooter = null;
        activity.bottomSheetRecyclerView = null;
        activity.rvFavourites = null;
        activity.bottomSheet = null;
        activity.detailsBottomSheet = null;
        activity.favouritesBottomSheet = null;
        activity.currentLocationFAB = null;
        activity.gmapsNavigationFAB = null;
        activity.locationName = null;
        activity.locationAddress = null;
        activity.locationWorkingHours = null;
        activity.locationPhone = null;
        activity.locationPhone2 = null;
        activity.locationEmail = null;
        activity.progressBar = null;
        activity.locationButtonView = null;
        activity.bookAppointment = null;
        activity.preferredLocation = null;
        activity.locateUsHeaderArrow = null;
    }
}
