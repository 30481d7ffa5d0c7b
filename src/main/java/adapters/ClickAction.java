package adapters;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** Clicks that close a dialog screen (9: the scratch card's close icon). */
public final class ClickAction implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ClickAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (owner instanceof DialogFragment) {
            ((DialogFragment) owner).dismiss();
        }
    }
}
