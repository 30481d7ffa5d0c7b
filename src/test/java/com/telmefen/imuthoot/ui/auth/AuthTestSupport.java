package com.telmefen.imuthoot.ui.auth;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telmefen.imuthoot.R;

/** Test helper of the sign-in tests: typing, and finding what the screen shows. */
final class AuthTestSupport {
    private AuthTestSupport() {
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** The page shown in the activity's navigation host. */
    static Fragment page(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return host == null || host.getChildFragmentManager().getFragments().isEmpty() ? null
                : host.getChildFragmentManager().getFragments().get(0);
    }

    /** The sheet (a dialog fragment) of that class the activity shows, or null. */
    static <T extends Fragment> T sheet(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Whether a text view under root shows exactly this text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE
                && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
