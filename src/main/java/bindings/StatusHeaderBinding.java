/*
 * Binds the status header layout by finding its icon and animation under a given root view. The
 * static bind is the only way to create one, and it either returns a binding with both views or
 * throws.
 */
package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telmefen.imuthoot.R;

/**
 * The status header of the result screens (payment summary, success pages): the status icon and the animation
 * played over it. The screens include {@code layout_status_header}.
 */
public final class StatusHeaderBinding implements ViewBinding {
    public final View root;
    public final AppCompatImageView icon;
    public final LottieAnimationView animation;

    /**
     * Private, so every instance comes from bind with both views already checked as present.
     */
    private StatusHeaderBinding(View root, AppCompatImageView icon, LottieAnimationView animation) {
        this.root = root;
        this.icon = icon;
        this.animation = animation;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Looks up status_icon first, then status_animation. missingId always holds the id last tried,
     * so the exception names the first view that is absent. For example, if the icon is found but
     * the animation is not, missingId is status_animation when the throw runs.
     */
    public static StatusHeaderBinding bind(View view) {
        int missingId = R.id.status_icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(view, missingId);
        if (icon != null) {
            missingId = R.id.status_animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(view, missingId);
            if (animation != null) {
                return new StatusHeaderBinding(view, icon, animation);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
