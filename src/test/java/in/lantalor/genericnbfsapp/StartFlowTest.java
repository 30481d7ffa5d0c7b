/*
 * Robolectric test of the first app start with no saved language. The splash screen shows the
 * version and a language sheet, and choosing a language stores its locale and starts home as a
 * guest. No server is started: syncRx is the only setup step.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.activity.splash.SplashActivity;
import in.lantalor.genericnbfsapp.ui.fragment.LanguageDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** App start: splash, first-run language choice, then home as the guest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class StartFlowTest {
    @Before
    public void setUp() {
        NbfsTestSupport.syncRx();
    }

    @Test
    public void firstStartAsksForTheLanguageThenOpensHomeAsGuest() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        NbfsTestSupport.idle();
        assertEquals(splash.getString(R.string.about_us_version) + " v2.9.1", splash.version.getText().toString());

        LanguageDialogFragment dialog = (LanguageDialogFragment) splash.getSupportFragmentManager().findFragmentByTag("language");
        assertNotNull("the language sheet is shown on the first start", dialog);
        RecyclerView list = dialog.recyclerView;
        // Measure specs of 0 are UNSPECIFIED with size 0; the layout that follows gives the list
        // 1000 by 2000 pixels so its rows get view holders.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getAdapter().getItemCount());
        // Pick the second language, then confirm.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.getView().findViewById(R.id.language_ok).performClick();
        NbfsTestSupport.idle();

        assertEquals("hi", PreferenceManager.getDefaultSharedPreferences(splash).getString("locale", null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The splash screen finishes once it starts home, so Back cannot return to it.
        assertTrue(splash.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // With nobody signed in, home's title is the guest greeting.
        assertEquals(home.getString(R.string.nbfs_home_guest), home.getSupportActionBar().getTitle().toString());
    }
}
