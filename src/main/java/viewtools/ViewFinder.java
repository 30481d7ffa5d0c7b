package viewtools;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** A view binding's look-up of a child by id (the id first). */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
