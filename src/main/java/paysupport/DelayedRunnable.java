package paysupport;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.telmefen.imuthoot.ui.muthootpay.WithdrawalProcessingFragment;

import sharedbindings.WithdrawalProcessingBinding;

/**
 * The withdrawal's progress, one step every 2 s (0, 1, 2: the first, second and third step is done: its
 * progress stops, its done image shows and the line to the next step grows); after the third the finished
 * animation plays in place of the steps.
 */
public final class DelayedRunnable implements Runnable {
    public static final long STEP_MILLIS = 2000L;

    public final WithdrawalProcessingFragment fragment;
    public final int step;

    public DelayedRunnable(WithdrawalProcessingFragment fragment, int step) {
        this.fragment = fragment;
        this.step = step;
    }

    @Override
    public void run() {
        WithdrawalProcessingBinding binding = fragment.binding;
        if (binding == null || fragment.getView() == null) {
            return;
        }
        if (step == 0) {
            done(binding.progress1, binding.stepImage1, binding.stepImage2);
            binding.firstLine.grow(STEP_MILLIS / 2);
        } else if (step == 1) {
            done(binding.progress2, binding.stepImage3, binding.stepImage4);
            binding.secondLine.grow(STEP_MILLIS / 2);
        } else {
            done(binding.progress3, binding.stepImage5, binding.stepImage6);
            binding.contentLayout.setVisibility(View.GONE);
            binding.animationView.setVisibility(View.VISIBLE);
            binding.animationView.playAnimation();
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(fragment, step + 1), STEP_MILLIS);
    }

    private static void done(View progress, View waiting, View finished) {
        progress.setVisibility(View.GONE);
        waiting.setVisibility(View.GONE);
        finished.setVisibility(View.VISIBLE);
    }
}
