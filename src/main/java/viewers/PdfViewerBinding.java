package viewers;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;

/** The status header of a result screen (layout layout_status_header): its icon and its animation. */
public final class PdfViewerBinding {
    public final int kind;
    public final AppCompatImageView iconView;
    public final LottieAnimationView animationView;

    public PdfViewerBinding(int kind, AppCompatImageView iconView, LottieAnimationView animationView) {
        this.kind = kind;
        this.iconView = iconView;
        this.animationView = animationView;
    }
}
