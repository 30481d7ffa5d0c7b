/*
 * A fragment that shows the mpmc_fragment_home layout and hands out the static fragmentRouter held
 * by MpmcMainActivity as its navigator.
 */
package app.nbfs.core.ui.mpmc.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telmefen.imuthoot.R;

import app.nbfs.core.util.FragmentNavigator;
import in.lantalor.genericnbfsapp.ui.mpmc.mainpackage.MpmcMainActivity;

/** The MPMC module's root page; its controller is the module's navigator. */
public class MpmcHomeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.mpmc_fragment_home, container, false);
    }

    public FragmentNavigator getController() {
        // Reads the static field on each call, so every page gets whichever navigator the activity
        // holds at that moment.
        return MpmcMainActivity.fragmentRouter;
    }
}
