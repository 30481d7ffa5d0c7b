/*
 * Static helper with no state that returns a fragment's navigation controller by delegating to
 * NavHostFragment.
 */
package nav;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/** The navigation controller of a fragment (NavHostFragment.findNavController). */
public final class NavControllerProvider {
    /**
     * Private, so the class is never instantiated.
     */
    private NavControllerProvider() {
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
