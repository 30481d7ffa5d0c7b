/*
 * Forwards the amount field's full text to the screen after every edit, tagged with kind so one
 * callback method can tell several fields apart.
 */
package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import callbacks.IndexedCallbackTarget;

/** An amount field's text handed to the screen (IndexedCallbackTarget) under its number after each change. */
public final class AmountTextWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public AmountTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any target that is not an IndexedCallbackTarget, null included, makes the edit a no-op,
        // and a null Editable is sent as the empty string.
        if (target instanceof IndexedCallbackTarget) {
            ((IndexedCallbackTarget) target).onIndexedCallback(kind, s == null ? "" : s.toString());
        }
    }
}
