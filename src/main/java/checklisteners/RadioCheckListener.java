package checklisteners;

import android.widget.RadioGroup;

import callbacks.IndexedCallbackTarget;

/** A radio group's choice handed to the screen (IndexedCallbackTarget) under its number, with the checked id. */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public RadioCheckListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (target instanceof IndexedCallbackTarget) {
            ((IndexedCallbackTarget) target).onIndexedCallback(kind, checkedId);
        }
    }
}
