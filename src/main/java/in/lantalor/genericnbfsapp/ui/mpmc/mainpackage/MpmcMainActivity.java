/*
 * Hosts the MPMC screens in one activity. onCreate publishes a navigator through a static field
 * and shows the home fragment on a fresh start. Each attached fragment becomes currentFragment,
 * and back presses go to that fragment before falling back to default handling.
 */
package in.lantalor.genericnbfsapp.ui.mpmc.mainpackage;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.telmefen.imuthoot.R;

import app.nbfs.core.ui.mpmc.home.MpmcHomeFragment;
import app.nbfs.core.ui.mpmc.scheme.detail.page.BackPressAwareFragment;
import app.nbfs.core.util.FragmentNavigator;

public class MpmcMainActivity extends AppCompatActivity {
    /**
     * This field is static and is replaced on every onCreate, so it points at the most
     * recently created activity until that activity is destroyed.
     */
    public static FragmentNavigator fragmentRouter;
    /**
     * Remembers the navigator this instance placed in the static field, so onDestroy clears the
     * static only while it still points at it.
     */
    private FragmentNavigator ownRouter;
    @BindView(R.id.mainContainer)
    public FrameLayout container;
    public Fragment currentFragment;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // The most recently attached fragment decides how the next back press is handled.
        currentFragment = fragment;
    }

    @Override
    public void onBackPressed() {
        if (currentFragment instanceof BackPressAwareFragment) {
            // A BackPressAwareFragment that returns false from handleBackPressed falls through to
            // the default back behaviour.
            if (!((BackPressAwareFragment) currentFragment).handleBackPressed())
                super.onBackPressed();
        } else if (currentFragment instanceof MpmcHomeFragment) {
            ((MpmcHomeFragment) currentFragment).getController().navigateBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mpmc_activity_main);
        fragmentRouter = new FragmentNavigator(MpmcMainActivity.this);
        ownRouter = fragmentRouter;
        // With a saved state the fragment manager restores the earlier fragments, so showing home
        // again would duplicate it.
        if (savedInstanceState == null) {
            MpmcHomeFragment mainFragment = new MpmcHomeFragment();
            fragmentRouter.showFragment(mainFragment);
        }
    }

    @Override
    protected void onDestroy() {
        // If another instance has since replaced the static navigator, that newer navigator is
        // left in place.
        if (fragmentRouter == ownRouter) {
            fragmentRouter = null;
        }
        ownRouter = null;
        super.onDestroy();
    }
}
