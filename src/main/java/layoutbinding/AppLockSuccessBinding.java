/*
 * Holds the app lock success screen's views as final fields set once by the constructor. Nothing
 * here looks views up, so the caller must find each view and pass it in the constructor's order.
 */
package layoutbinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import viewbinding.ToolbarBinding;

/**
 * View binding of app_lock_success: the done button, the home-screen hint, the animation, the
 * toolbar, and the subtitle and title.
 */
public final class AppLockSuccessBinding {
    public final AppCompatButton taemButton;
    public final LinearLayout layoutBottom;
    /**
     * Typed as Object, so code reading it must cast it to the view type it expects before use.
     */
    public final Object success;
    public final ToolbarBinding toolbarApplock;
    public final TypefacedTextView onboardingSubtitleTv;
    public final TypefacedTextView onboardingTitleTv;

    /**
     * Each argument is stored exactly as given, with no null checks, so a missing view surfaces
     * only when a caller dereferences its field.
     */
    public AppLockSuccessBinding(AppCompatButton taemButton, LinearLayout layoutBottom, Object success,
                                 ToolbarBinding toolbarApplock, TypefacedTextView onboardingSubtitleTv,
                                 TypefacedTextView onboardingTitleTv) {
        this.taemButton = taemButton;
        this.layoutBottom = layoutBottom;
        this.success = success;
        this.toolbarApplock = toolbarApplock;
        this.onboardingSubtitleTv = onboardingSubtitleTv;
        this.onboardingTitleTv = onboardingTitleTv;
    }
}
