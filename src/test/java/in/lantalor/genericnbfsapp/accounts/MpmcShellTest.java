/*
 * Tests MpmcMainActivity, built with no extras. It must put MpmcHomeFragment in mainContainer and
 * hold it as currentFragment, and a back press on that root page must finish the activity. No stub
 * server is started here.
 */
package in.lantalor.genericnbfsapp.accounts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.nbfs.core.ui.mpmc.home.MpmcHomeFragment;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.NbfsTestSupport;
import in.lantalor.genericnbfsapp.ui.mpmc.mainpackage.MpmcMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The MPMC module's shell: its root page in the container, back from the root closes the module. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class MpmcShellTest {
    @Test
    public void theRootPageShowsAndBackClosesTheModule() {
        MpmcMainActivity module = Robolectric.buildActivity(MpmcMainActivity.class).setup().get();
        // Idling commits the fragment transaction so findFragmentById sees it.
        NbfsTestSupport.idle();
        Fragment shown = module.getSupportFragmentManager().findFragmentById(com.telmefen.imuthoot.R.id.mainContainer);
        assertTrue(shown instanceof MpmcHomeFragment);
        assertTrue(module.currentFragment instanceof MpmcHomeFragment);
        assertFalse(module.isFinishing());
        // On the root page, back finishes the activity rather than popping to an earlier page.
        module.onBackPressed();
        assertTrue(module.isFinishing());
    }
}
