/*
 * Starts IntermediateActivity with a page number in the applyPageNo extra and checks where it
 * leads. The result is one of three things: another activity started by intent, a destination in
 * the router's own navigation graph, or a toast when the page is blocked or not open to this
 * customer. route() builds the activity through setup, which brings it up to resumed, and then
 * runs the posted tasks so any routing done after start has already happened. The blocked-features
 * list is static state in UserRepository, so tearDown clears it before stopping the server.
 */
package com.telmefen.imuthoot.ui.home;

import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.BlockedFeatures;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.BrowserFragment;
import com.telmefen.imuthoot.ui.editprofile.EditProfileActivity;
import com.telmefen.imuthoot.ui.intermediate.IntermediateActivity;
import com.telmefen.imuthoot.ui.settings.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import repository.UserRepository;
import stubs.server.StubServer;

/** The post-login page router: the page number it is started with opens that page, unless the server blocked it. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    /**
     * A fresh server for each test; each test signs in before routing.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        // The list is static, so without this reset a page blocked in one test could stay blocked
        // for later tests.
        UserRepository.setBlockedFeatures(null);
        server.stop();
    }

    private static IntermediateActivity route(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntermediateActivity.class).putExtra("applyPageNo", page);
        IntermediateActivity activity = Robolectric.buildActivity(IntermediateActivity.class, intent).setup().get();
        // Advancing by zero runs the tasks already posted, so a route taken in a posted step is
        // visible to the asserts.
        StubBackend.advance(0);
        return activity;
    }

    @Test
    public void opensThePagesScreenAndLeaves() {
        signIn(server, "anita.nair");
        IntermediateActivity editProfile = route(33);
        assertEquals(EditProfileActivity.class.getName(), shadowOf(editProfile).getNextStartedActivity().getComponent().getClassName());
        // The router finishes after starting the target screen, so it does not stay on the back
        // stack.
        assertTrue(editProfile.isFinishing());

        IntermediateActivity language = route(8);
        Intent settings = shadowOf(language).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // Language (8) also opens SettingsActivity, and the go_to extra picks the section within
        // it.
        assertEquals("change_language", settings.getStringExtra("go_to"));

        // The terms and conditions (a PDF) open in the router's own browser page.
        IntermediateActivity terms = route(10);
        assertEquals(R.id.webViewFragment, terms.navController.getCurrentDestination().getId());
        // The URL is read from the back stack entry's arguments, which checks what was passed to
        // the destination rather than what the page loaded.
        assertEquals(terms.getString(R.string.item_my_account_terms_and_conditions),
                terms.navController.getBackStackEntry(R.id.webViewFragment).getArguments().getString("url"));
    }

    @Test
    public void thePrivacyPageOpensThePrivacyPolicyPdf() {
        signIn(server, "anita.nair");
        IntermediateActivity privacy = route(9);
        // Privacy (9) takes the same path as terms, with the privacy_url string passed as its url
        // argument.
        assertEquals(R.id.webViewFragment, privacy.navController.getCurrentDestination().getId());
        assertEquals(privacy.getString(R.string.privacy_url),
                privacy.navController.getBackStackEntry(R.id.webViewFragment).getArguments().getString("url"));
    }

    @Test
    public void aBannersFaqPageOpensTheFaqsInTheRoutersBrowserPage() {
        signIn(server, "anita.nair");
        // As a success screen's banner starts the router.
        Intent banner = new Intent(RuntimeEnvironment.getApplication(), IntermediateActivity.class)
                .putExtra("applyPageNo", 19).putExtra("goToInternalScreen", 0).putExtra("isFromBannerClick", true);
        // With the banner's extras, page 19 shows the FAQs in the browser page instead of starting
        // another activity.
        IntermediateActivity faqs = Robolectric.buildActivity(IntermediateActivity.class, banner).setup().get();
        StubBackend.advance(0);
        BrowserFragment page = (BrowserFragment) faqs.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_intermediate).getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(faqs.getString(R.string.mos_faqs), ((TextView) page.requireView().findViewById(R.id.toolbar_title)).getText().toString());
        // The web view's last loaded URL shows that the page actually loaded the mos_faqs_url
        // string, not just received it.
        assertEquals(faqs.getString(R.string.mos_faqs_url), shadowOf((WebView) page.binding.contentView).getLastLoadedUrl());
        // Back leaves the router (the post-login dashboard, the graph's start, is not left beneath the page).
        faqs.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(faqs.isFinishing());
    }

    @Test
    public void aBlockedPageSaysSoAndAMuthootIdPageNeedsOne() {
        signIn(server, "anita.nair");
        // The blocked features as the server's offers answer lists them for this customer.
        UserRepository.setBlockedFeatures(Collections.singletonList(new BlockedFeatures(33, "Edit profile")));
        IntermediateActivity blocked = route(33);
        // A blocked page starts nothing and shows the not-active toast instead.
        assertNull(shadowOf(blocked).getNextStartedActivity());
        assertEquals(blocked.getString(R.string.this_feature_not_active_for_you_contact_customer_care_for_more_details),
                ShadowToast.getTextOfLatestToast());

        // Link PAN (27) opens only for a customer with a Muthoot ID.
        signIn(server, "meera.das");
        IntermediateActivity linkPan = route(27);
        assertNull(shadowOf(linkPan).getNextStartedActivity());
        // For this customer the router neither opens the page nor finishes, so it stays on screen.
        assertTrue(!linkPan.isFinishing());
    }
}
