/*
 * Drives the profile editor in a Robolectric activity and checks what the stub server stored for
 * the signed-in customer's CRM record. setUp runs the support helpers in a set order: Rx setup,
 * stub server, sign-in, then the screen, so the editor is built against a running stub and a known
 * account; tearDown stops the server. Each test sets widgets directly, idles the main looper so
 * listeners and posted work run, presses submit, then reads the stored JSON back through the
 * accounts routes.
 */
package in.lantalor.genericnbfsapp.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.NbfsTestSupport;
import in.lantalor.genericnbfsapp.ui.activity.editUser.EditUserProfileActivity;
import in.lantalor.genericnbfsapp.ui.view.DigitTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NbfsAccountsRoutes;
import stubs.server.StubServer;

import static com.telmefen.imuthoot.R.id;

/** Edit CRM profile: the customer's family, income, vehicle, residence and employment go to the CRM. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class EditCrmProfileTest {
    private StubServer server;
    private EditUserProfileActivity screen;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        NbfsTestSupport.signIn("asha.nair", "Gold@2024");
        // setup() takes the activity through create, start and resume, so the spinners and the
        // family container exist before a test touches them.
        screen = Robolectric.buildActivity(EditUserProfileActivity.class).setup().get();
        NbfsTestSupport.idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps and lets the counter's slide finish. */
    private static void tap(View view) {
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    /**
     * Picks by position, not by label, in a fixed order, then idles once so any listener that
     * shows or hides dependent fields has run before the caller checks visibility.
     */
    private void choose(int annualIncome, int vehicle, int residence, int employment) {
        screen.annualIncomeSpinner.setSelection(annualIncome);
        screen.vehicleOwnedSpinner.setSelection(vehicle);
        screen.residenceTypeSpinner.setSelection(residence);
        screen.employmentTypeSpinner.setSelection(employment);
        NbfsTestSupport.idle();
    }

    @Test
    public void aMarriedSalariedCustomersProfileReachesTheCrm() {
        // Four income options are expected, so income position 2 below is in range.
        assertEquals(4, screen.annualIncomeSpinner.getAdapter().getCount());
        tap(screen.rbMarried);
        // Marking married puts a family row in the container; its first child holds the spouse
        // field and both counters.
        View family = screen.llFamilyContainer.getChildAt(0);
        ((TextInputEditText) family.findViewById(id.tiedt_spouse_name)).setText("Vinod Nair");
        // Two taps on the member plus take that counter from 0 to 2, which the record shows as
        // "2"; the single children tap gives "1".
        tap(family.findViewById(id.iv_plus_family_member));
        tap(family.findViewById(id.iv_plus_family_member));
        tap(family.findViewById(id.iv_plus_children));
        choose(2, 3, 1, 1);
        // Salaried: the sector is asked, not the profession.
        assertEquals(View.VISIBLE, screen.sectorSpinner.getVisibility());
        assertEquals(View.GONE, screen.professionSpinner.getVisibility());
        screen.sectorSpinner.setSelection(2);
        NbfsTestSupport.idle();

        screen.findViewById(id.btn_submit).performClick();
        NbfsTestSupport.idle();
        // The stub keeps the posted profile under the CRM id of the signed-in customer; every
        // field is read back as a string.
        JsonObject crm = NbfsAccountsRoutes.of(server).crmCustomer("CRM2001");
        assertEquals("2", crm.get("marital_status").getAsString());
        assertEquals("Vinod Nair", crm.get("name_of_spouse").getAsString());
        assertEquals("2", crm.get("family_members").getAsString());
        assertEquals("1", crm.get("no_of_children").getAsString());
        // Income position 2 arrives as "102" and vehicle position 3 as "203": the screen sends a
        // code per option rather than the spinner position.
        assertEquals("102", crm.get("annual_income").getAsString());
        assertEquals("203", crm.get("vehicle_owned").getAsString());
        assertEquals("1", crm.get("employment_type").getAsString());
        assertEquals("502", crm.get("sector").getAsString());
        // With the sector asked, the profession field is still sent, as an empty string.
        assertEquals("", crm.get("profession").getAsString());

        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("You have successfully updated your profile.", ((TextView) done.findViewById(id.tv_description)).getText().toString());
        // Pressing OK on the success dialog closes the editor.
        done.findViewById(id.tv_ok_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aProfessionalWithoutAProfessionIsAskedForIt() {
        // Employment position 2 shows the profession spinner.
        choose(1, 1, 1, 2);
        assertEquals(View.VISIBLE, screen.professionSpinner.getVisibility());
        screen.findViewById(id.btn_submit).performClick();
        NbfsTestSupport.idle();
        // Without tapping married, marital_status goes as "1", and income position 1 goes as an
        // empty string.
        assertEquals("1", NbfsAccountsRoutes.of(server).crmCustomer("CRM2001").get("marital_status").getAsString());
        assertEquals("", NbfsAccountsRoutes.of(server).crmCustomer("CRM2001").get("annual_income").getAsString());
        // The family counter does not go below zero.
        tap(screen.rbMarried);
        View family = screen.llFamilyContainer.getChildAt(0);
        tap(family.findViewById(id.iv_minus_member));
        assertEquals("0", ((DigitTextView) family.findViewById(id.tv_family_count)).getValue());
    }
}
