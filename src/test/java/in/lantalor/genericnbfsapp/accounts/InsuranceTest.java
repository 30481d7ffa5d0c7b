/*
 * Tests the insurance screen, which setUp opens from the signed-in home menu. Tapping a vendor row
 * starts BrowserActivity with the vendor's name and a URL built for the customer, but only while
 * the camera and storage permissions are granted. Otherwise the tap starts the system permission
 * request. Permissions are set on the shadow application before the tap, because the tap checks
 * them.
 */
package in.lantalor.genericnbfsapp.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.NbfsTestSupport;
import in.lantalor.genericnbfsapp.ui.activity.browser.BrowserActivity;
import in.lantalor.genericnbfsapp.ui.activity.insurance.InsuranceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/** Insurance: the vendors, then the customer's page at the one chosen, once the permissions are given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class InsuranceTest {
    private StubServer server;
    private InsuranceActivity screen;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        screen = NbfsTestSupport.fromMenu(NbfsTestSupport.signIn("asha.nair", "Gold@2024"), com.telmefen.imuthoot.R.id.menu_insurance, InsuranceActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aChosenVendorOpensTheCustomersPage() {
        assertEquals(2, screen.rvInsurance.getAdapter().getItemCount());
        // All three permissions are granted before the tap; denying the camera alone is enough to
        // send the tap down the request path, as the second test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NbfsTestSupport.tapRow(screen.rvInsurance, 1);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Roadstar Motor Insurance", page.getStringExtra("vendor_name"));
        // The URL carries the signed-in customer's id from the stub data, so the page opened is
        // specific to this user.
        assertEquals("https://motor.example/partner?customer=CUST1001&plan=2", page.getStringExtra("vendor_url"));
    }

    @Test
    public void withoutThePermissionsNoPageOpens() {
        // Only the camera is denied, and that single missing permission diverts the tap.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        NbfsTestSupport.tapRow(screen.rvInsurance, 0);
        // The permissions are asked for instead of the vendor's page opening.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
        // getNextStartedActivity takes started intents one by one, so null after the permission
        // request shows no browser intent followed it.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
