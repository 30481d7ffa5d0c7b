package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telmefen.imuthoot.R;

/**
 * The base of the screens that are built with a number instead of their layout: the number names the
 * screen, and the screen's view is its layout. 2 - the guest dashboard (fragment_dashboard). A screen
 * whose number has no layout here gets none from this class.
 */
public class BaseFragment extends Fragment {
    public final int kind;

    public BaseFragment() {
        this(0);
    }

    public BaseFragment(int kind) {
        this.kind = kind;
    }

    /** The layout of screen number {@code kind}, 0 for none. */
    public static int layoutOf(int kind) {
        switch (kind) {
            case 2:
                return R.layout.fragment_dashboard;
            default:
                return 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = layoutOf(kind);
        return layout != 0 ? inflater.inflate(layout, container, false) : super.onCreateView(inflater, container, savedInstanceState);
    }
}
