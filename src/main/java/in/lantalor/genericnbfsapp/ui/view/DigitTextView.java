/*
 * Shows an integer with a rolling animation. setValue moves one unit per step toward the target,
 * sliding the current number out and the next one in from the opposite edge, and calls itself
 * again from the animation-end callback until the target is reached. Two stacked text views from
 * digit_text_view are used. After each step the new number is written into currentText and its
 * offset is reset, so currentText always holds the last completed value and getValue reads it.
 */
package in.lantalor.genericnbfsapp.ui.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telmefen.imuthoot.R;

import java.util.Locale;

public class DigitTextView extends FrameLayout {

    /**
     * The duration is static and shared by every instance; each step takes 250 ms, so going from 1
     * to 5 takes four steps, about one second.
     */
    public static int animationDuration = 250;

    public TextView currentText;
    public TextView nextText;

    public DigitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.digit_text_view, this);
        currentText = getRootView().findViewById(R.id.currentTextView);
        nextText = getRootView().findViewById(R.id.nextTextView);
        // This runs during construction, before layout, when getHeight() returns 0; the real
        // starting offset for nextText is set in setValue before each step.
        nextText.setTranslationY(getHeight());
        // The text is empty at this point, so this call only seeds "1" and does not animate.
        setValue(1);
    }

    public String getValue() {
        return currentText.getText().toString();
    }

    public void setValue(final int value) {
        // When nothing is shown yet, the target is written directly, so current equals value below
        // and no animation runs.
        if (currentText.getText() == null || currentText.getText().length() == 0) {
            currentText.setText(String.format(Locale.getDefault(), "%d", value));
        }
        // parseInt throws NumberFormatException if currentText holds anything other than a plain
        // integer.
        final int current = Integer.parseInt(currentText.getText().toString());

        // Counting down: currentText slides up by the view's height while nextText starts one
        // height below and slides to rest.
        if (current > value) {
            nextText.setText(String.format(Locale.getDefault(), "%d", current - 1));
            currentText.animate()
                    .translationY(-getHeight())
                    .setDuration(animationDuration)
                    .start();
            nextText.setTranslationY(nextText.getHeight());
            nextText.animate()
                    .translationY(0)
                    .setDuration(animationDuration)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Example: from 3 to 1, this step shows 2; since 2 is not 1, setValue
                            // runs again and animates 2 to 1, and that step stops the recursion.
                            currentText.setText(String.format(Locale.getDefault(), "%d", current - 1));
                            currentText.setTranslationY(0);
                            if ((current - 1) != value) {
                                setValue(value);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .start();
        } else if (current < value) {
            // Counting up mirrors the branch above: currentText slides down and nextText comes in
            // from above.
            nextText.setText(String.format(Locale.getDefault(), "%d", current + 1));
            currentText.animate()
                    .translationY(getHeight())
                    .setDuration(animationDuration)
                    .start();
            nextText.setTranslationY(-nextText.getHeight());
            nextText.animate()
                    .translationY(0)
                    .setDuration(animationDuration)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            currentText.setText(String.format(Locale.getDefault(), "%d", current + 1));
                            currentText.setTranslationY(0);
                            if ((current + 1) != value) {
                                setValue(value);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .start();
        }
    }
}
