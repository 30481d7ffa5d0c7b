/*
 * Gives typed access to the guest home layout's root and overlay frames. inflate builds the view
 * tree without a parent and hands it to bind, which looks up the overlay and wraps both views.
 */
package com.telmefen.imuthoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.telmefen.imuthoot.R;

/** Binding of the guest home (layout activity_home_phone): the root and the overlay above the nav host. */
public final class ActivityHomeBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout overlayLayout;

    private ActivityHomeBinding(FrameLayout root, FrameLayout overlayLayout) {
        this.root = root;
        this.overlayLayout = overlayLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_home_phone, null, false));
    }

    public static ActivityHomeBinding bind(View view) {
        FrameLayout overlay = view.findViewById(R.id.overlay_layout);
        // A layout without overlay_layout fails here at once, with the resource name in the
        // message, instead of failing later on the overlay's first use.
        if (overlay == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.overlay_layout));
        }
        return new ActivityHomeBinding((FrameLayout) view, overlay);
    }
}
