package adapters;

import com.mukesh.OnOtpCompletionListener;
import com.telmefen.imuthoot.ui.settings.changempin.CurrentMpinFragment;

import mpin.FragmentCallback;

/**
 * A code or result handed to a screen, numbered by the screen: 3 the current MPIN typed in full on
 * the change-MPIN screen (settings).
 */
public final class TaskCallbackAdapter implements OnOtpCompletionListener {
    public final Object target;
    public final int kind;

    public TaskCallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onOtpCompleted(String otp) {
        if (kind == 3) {
            FragmentCallback.onCurrentMpinEntered((CurrentMpinFragment) target, otp);
        }
    }
}
