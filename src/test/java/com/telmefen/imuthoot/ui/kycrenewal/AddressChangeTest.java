package com.telmefen.imuthoot.ui.kycrenewal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.info.InfoTestSupport;
import com.telmefen.imuthoot.ui.kycrenewal.addresschange.AddressChangeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * The KYC renewal's address change (KycRenewalActivity; nothing in the app starts it, so the test
 * does, and no integrity gate is on its way): a complete pincode brings its post offices into the
 * choice, one not on record leaves the choice closed.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressChangeTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPincodeBringsItsPostOfficesIntoTheChoice() {
        InfoTestSupport.signIn(server, "50001");
        KycRenewalActivity activity = Robolectric.buildActivity(KycRenewalActivity.class).setup().get();
        Fragment current = activity.getCurrentFragment();
        assertTrue(current instanceof AddressChangeFragment);
        EditText pincode = current.requireView().findViewById(R.id.address_change_pincode);
        Spinner offices = current.requireView().findViewById(R.id.address_change_post_office);
        assertFalse(offices.isEnabled());

        pincode.setText("682011");
        StubBackend.idleUntil(offices::isEnabled);
        assertEquals(3, offices.getAdapter().getCount());
        assertEquals("Select your post office", offices.getAdapter().getItem(0));
        assertEquals("M.G. Road S.O", offices.getAdapter().getItem(2));

        pincode.setText("999999");
        StubBackend.idleUntil(() -> !offices.isEnabled());
        assertEquals(1, offices.getAdapter().getCount());
        assertEquals("999999", server.last("api/kyc-post-office-details").data.getAsJsonObject().get("pincode").getAsString());
    }
}
