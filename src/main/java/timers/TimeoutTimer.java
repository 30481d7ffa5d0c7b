package timers;

import android.os.CountDownTimer;

import com.telmefen.imuthoot.ui.upi_processing.UpiProcessingActivity;

/**
 * A screen's countdown. 2: the UPI wait; when it runs out the transaction's status is asked for once
 * more.
 */
public final class TimeoutTimer extends CountDownTimer {
    public final int kind;
    public final Object owner;

    public TimeoutTimer(int kind, long millis, Object owner) {
        super(millis, 1000L);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (kind == 2) {
            ((UpiProcessingActivity) owner).setLoading(false);
        }
    }
}
