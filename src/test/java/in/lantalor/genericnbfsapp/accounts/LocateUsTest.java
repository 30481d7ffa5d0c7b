/*
 * Tests the branch locator. Launched with launchType "BookAppointment", it lists the server's
 * branches, narrows them by a searched text sent as filter_string, and shows a branch's details.
 * Its booking button returns that branch under "location" with RESULT_OK, wrapped with Parceler as
 * a MapLocation. Opened without extras, the preferred-location button toggles a favourite, which
 * appears in the favourites sheet and in AppointmentActivity's preferred branch names. A second
 * toggle removes it and ends with a preferred-location call.
 */
package in.lantalor.genericnbfsapp.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.NbfsTestSupport;
import in.lantalor.genericnbfsapp.data.model.MapLocation;
import in.lantalor.genericnbfsapp.ui.activity.locateus.LocateUsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.NbfsAccountsRoutes;
import stubs.server.StubServer;

/** Locate us: the branches from the server, a searched city, a branch's details, the branch handed to a booking. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class LocateUsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        NbfsTestSupport.signIn("asha.nair", "Gold@2024");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aSearchedCitysBranchIsShownAndHandedBackToTheBooking() {
        // The launchType extra puts the screen in booking mode, where choosing a branch finishes
        // with a result.
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LocateUsActivity.class).putExtra("launchType", "BookAppointment");
        LocateUsActivity screen = Robolectric.buildActivity(LocateUsActivity.class, start).setup().get();
        NbfsTestSupport.idle();
        // All four branches from the server fill the bottom sheet before any search.
        assertEquals(4, screen.bottomSheetRecyclerView.getAdapter().getItemCount());

        screen.toolbar.getMenu().performIdentifierAction(com.telmefen.imuthoot.R.id.action_search, 0);
        assertEquals(View.VISIBLE, screen.searchView.getVisibility());
        // Assumes the search view's first child is its text field; the cast throws otherwise.
        EditText field = (EditText) screen.searchView.getChildAt(0);
        field.setText("kakkanad");
        // The search action sends the query to the server, so the last logged call carries it as
        // filter_string.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        NbfsTestSupport.idle();
        assertEquals(1, screen.bottomSheetRecyclerView.getAdapter().getItemCount());
        assertTrue(NbfsAccountsRoutes.of(server).calls.get(NbfsAccountsRoutes.of(server).calls.size() - 1).contains("\"filter_string\":\"kakkanad\""));

        NbfsTestSupport.tapRow(screen.bottomSheetRecyclerView, 0);
        assertEquals(View.VISIBLE, screen.detailsBottomSheet.getVisibility());
        assertEquals("Kochi Kakkanad", screen.locationName.getText().toString());
        assertEquals("0484 2300222", screen.locationPhone.getText().toString());

        screen.bookAppointment.performClick();
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Parcels.unwrap turns the parcelable extra back into the MapLocation the screen put
        // there.
        MapLocation picked = Parcels.unwrap(shadow.getResultIntent().getParcelableExtra("location"));
        assertEquals("Infopark Road, Kakkanad", picked.address);
        assertTrue(screen.isFinishing());

        // A place with no branch is said so.
        field.setText("Mumbai");
        // Under Robolectric, finishing only marks the activity, so its views still run this second
        // search.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        NbfsTestSupport.idle();
        assertEquals(0, screen.bottomSheetRecyclerView.getAdapter().getItemCount());
        // With no match, the list is empty and the footer says so.
        assertEquals("No branch or ATM matches", screen.locateUsFooter.getText().toString());
    }

    @Test
    public void aPreferredBranchIsKeptAndOfferedToTheBookingThenDropped() {
        // No launchType, so the screen is in plain browsing mode.
        LocateUsActivity screen = Robolectric.buildActivity(LocateUsActivity.class).setup().get();
        NbfsTestSupport.idle();
        // The favourites sheet is hidden while no branch is preferred.
        assertEquals(View.GONE, screen.favouritesBottomSheet.getVisibility());
        // Row 3 is the fourth branch, whose details fill the sheet.
        NbfsTestSupport.tapRow(screen.bottomSheetRecyclerView, 3);
        assertEquals("Thiruvananthapuram Statue", screen.locationName.getText().toString());

        screen.preferredLocation.performClick();
        NbfsTestSupport.idle();
        assertEquals(View.VISIBLE, screen.favouritesBottomSheet.getVisibility());
        assertEquals(1, screen.rvFavourites.getAdapter().getItemCount());
        // A booking screen built afterwards already lists the preferred branch, so the choice is
        // kept beyond LocateUsActivity.
        in.lantalor.genericnbfsapp.ui.activity.appointment.AppointmentActivity booking =
                Robolectric.buildActivity(in.lantalor.genericnbfsapp.ui.activity.appointment.AppointmentActivity.class).setup().get();
        assertEquals("[Thiruvananthapuram Statue]", java.util.Arrays.toString(booking.getPreferredBranchNames()));

        // A second tap drops it, on the server as well.
        screen.preferredLocation.performClick();
        NbfsTestSupport.idle();
        assertEquals(View.GONE, screen.favouritesBottomSheet.getVisibility());
        // The same booking instance now returns nothing, so getPreferredBranchNames reads the
        // current preference on each call.
        assertEquals(0, booking.getPreferredBranchNames().length);
        assertTrue(NbfsAccountsRoutes.of(server).calls.get(NbfsAccountsRoutes.of(server).calls.size() - 1).startsWith("preferred-location"));
    }
}
