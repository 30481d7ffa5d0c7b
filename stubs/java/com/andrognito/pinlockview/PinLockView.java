// Stand-in for the PIN-pad library (not served): a keypad of the digits 0-9 and a delete key.
// Each key press reports the PIN so far; the fourth digit reports the complete PIN.
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.GridLayout;

public class PinLockView extends GridLayout {
    /**
     * Fixed at 4 in this stub, unlike the library, where the PIN length is set by a layout
     * attribute or setPinLength.
     */
    public static final int PIN_LENGTH = 4;
    private final StringBuilder pin = new StringBuilder();
    private PinLockListener listener;
    private IndicatorDots dots;

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "DEL"};
        for (String key : keys) {
            Button button = new Button(context);
            button.setText(key);
            button.setTag(key);
            button.setEnabled(!key.isEmpty());
            button.setOnClickListener(v -> press(key));
            addView(button);
        }
    }

    /** The key with this label ("0".."9" or "DEL"). */
    public Button key(String label) {
        // A member of this stub only: the library lays its keys out in a RecyclerView and offers
        // no lookup by label.
        return findViewWithTag(label);
    }

    private void press(String key) {
        if (key.equals("DEL")) {
            if (pin.length() == 0) {
                return;
            }
            pin.deleteCharAt(pin.length() - 1);
        } else if (pin.length() < PIN_LENGTH) {
            pin.append(key);
        } else {
            return;
        }
        showDots();
        if (listener == null) {
            return;
        }
        if (pin.length() == 0) {
            listener.onEmpty();
        } else if (pin.length() == PIN_LENGTH) {
            listener.onComplete(pin.toString());
        } else {
            listener.onPinChange(pin.length(), pin.toString());
        }
    }

    private void showDots() {
        if (dots != null) {
            dots.update(PIN_LENGTH, pin.length());
        }
    }

    public void attachIndicatorDots(IndicatorDots dots) {
        this.dots = dots;
        showDots();
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    public void resetPinLockView() {
        pin.setLength(0);
        showDots();
    }
}
