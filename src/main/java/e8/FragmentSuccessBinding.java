/*
 * Keeps the success screen's views as final fields set once by the constructor. animationView and
 * toolbar are nested bindings rather than views; the button and the two text views are plain
 * widgets.
 */
package e8;

import androidx.appcompat.widget.AppCompatButton;

import bindings.StatusHeaderBinding;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/** The views of the success screen (fragment_success) that its code uses. */
public final class FragmentSuccessBinding {
    public final AppCompatButton button;
    public final StatusHeaderBinding animationView;
    public final ToolbarBinding toolbar;
    public final TypefacedTextView description;
    public final TypefacedTextView title;

    /**
     * description comes before title, and both are TypefacedTextView, so swapping them compiles
     * silently.
     */
    public FragmentSuccessBinding(AppCompatButton button, StatusHeaderBinding animationView, ToolbarBinding toolbar,
            TypefacedTextView description, TypefacedTextView title) {
        this.button = button;
        this.animationView = animationView;
        this.toolbar = toolbar;
        this.description = description;
        this.title = title;
    }
}
