package listeners;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The back arrow of a screen's toolbar, built with the screen's activity or fragment: it runs the
 * activity's own back handling (an activity's override of onBackPressed included). The number told
 * the screens' arrows apart; all of them go back.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;

    public NavigationClickListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Activity activity = host instanceof Fragment ? ((Fragment) host).getActivity() : (Activity) host;
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
