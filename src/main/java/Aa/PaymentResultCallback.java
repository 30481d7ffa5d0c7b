package Aa;

import com.mukesh.OnOtpCompletionListener;
import com.telmefen.imuthoot.ui.settings.applock.mpin.set.MpinFragment;

import Ta.FragmentClickListener;

/**
 * A code or result handed to a screen, numbered by the screen: 23 the MPIN typed in full on the
 * set-MPIN screen (settings).
 */
public final class PaymentResultCallback implements OnOtpCompletionListener {
    public final Object target;
    public final int kind;

    public PaymentResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onOtpCompleted(String otp) {
        if (kind == 23) {
            FragmentClickListener.onMpinEntered((MpinFragment) target, otp);
        }
    }
}
