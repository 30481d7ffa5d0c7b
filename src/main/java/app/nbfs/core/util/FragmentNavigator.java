package app.nbfs.core.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telmefen.imuthoot.R;

/**
 * Shows the MPMC module's pages in its main container: the first one as the root, each later one
 * on the back stack. Going back pops a page, or closes the module from its root page.
 */
public class FragmentNavigator {
    private final FragmentActivity activity;

    public FragmentNavigator(FragmentActivity activity) {
        this.activity = activity;
    }

    public void showFragment(Fragment fragment) {
        FragmentManager manager = activity.getSupportFragmentManager();
        boolean root = manager.findFragmentById(R.id.mainContainer) == null;
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction().replace(R.id.mainContainer, fragment);
        if (!root) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public void navigateBack() {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            activity.finish();
        }
    }
}
