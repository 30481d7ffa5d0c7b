/*
 * Holds the PAN image screen's views as final fields set once by the constructor, with no logic of
 * its own.
 */
package fragmentbinding;

import android.view.View;

/** The views of the PAN image screen (fragment_add_pan_image) that AddPanImageFragment reads. */
public final class AddPanImageBinding {
    public final View rootView;
    public final View submitButton;
    public final View imageView;
    public final View loadingLayout;
    public final View contentLayout;
    /**
     * Typed as Object, so a reader has to cast it to the toolbar's binding before use.
     */
    public final Object toolbarBinding;

    public AddPanImageBinding(View rootView, View submitButton, View imageView, View loadingLayout, View contentLayout,
            Object toolbarBinding) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.imageView = imageView;
        this.loadingLayout = loadingLayout;
        this.contentLayout = contentLayout;
        this.toolbarBinding = toolbarBinding;
    }
}
