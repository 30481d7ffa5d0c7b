/*
 * Holds the screen's typed views, all passed in and kept final; nothing here inflates or looks up
 * views. The steps pair up by number: step n uses progress n and images 2n-1 and 2n. For example,
 * step 2 uses progress2, stepImage3 and stepImage4.
 */
package sharedbindings;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.telmefen.imuthoot.util.viewutil.GradualGrowingLine;

import toolbar.ToolbarBinding;

/**
 * The withdrawal's progress screen (fragment_withdrawal_processing): the finished animation, the steps'
 * content, the two lines between the three steps, each step's waiting and done images (1-2, 3-4, 5-6), each
 * step's progress, the toolbar and the two line tracks.
 */
public final class WithdrawalProcessingBinding {
    public final LottieAnimationView animationView;
    public final ConstraintLayout contentLayout;
    /**
     * firstLine and secondLine are drawn over lineView1 and lineView2, which are plain View
     * tracks.
     */
    public final GradualGrowingLine firstLine;
    public final GradualGrowingLine secondLine;
    public final ImageView stepImage1;
    public final ImageView stepImage2;
    public final ImageView stepImage3;
    public final ImageView stepImage4;
    public final ImageView stepImage5;
    public final ImageView stepImage6;
    public final CircularProgressIndicator progress1;
    public final CircularProgressIndicator progress2;
    public final CircularProgressIndicator progress3;
    /**
     * This is toolbar.ToolbarBinding from the import, not the sharedbinding class of the same
     * name.
     */
    public final ToolbarBinding toolbarBinding;
    public final View lineView1;
    public final View lineView2;

    /**
     * The arguments follow the field order. Swapping two arguments of the same type, such as
     * stepImage1 and stepImage2 or progress2 and progress3, still compiles but drives the wrong
     * view.
     */
    public WithdrawalProcessingBinding(LottieAnimationView animationView, ConstraintLayout contentLayout,
            GradualGrowingLine firstLine, GradualGrowingLine secondLine, ImageView stepImage1, ImageView stepImage2,
            ImageView stepImage3, ImageView stepImage4, ImageView stepImage5, ImageView stepImage6,
            CircularProgressIndicator progress1, CircularProgressIndicator progress2, CircularProgressIndicator progress3,
            ToolbarBinding toolbarBinding, View lineView1, View lineView2) {
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.stepImage1 = stepImage1;
        this.stepImage2 = stepImage2;
        this.stepImage3 = stepImage3;
        this.stepImage4 = stepImage4;
        this.stepImage5 = stepImage5;
        this.stepImage6 = stepImage6;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.progress3 = progress3;
        this.toolbarBinding = toolbarBinding;
        this.lineView1 = lineView1;
        this.lineView2 = lineView2;
    }
}
