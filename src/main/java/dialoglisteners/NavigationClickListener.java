package dialoglisteners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** A touch outside a bottom sheet (6: the image source sheet): the sheet closes. */
public final class NavigationClickListener implements View.OnClickListener {
    public final DialogFragment sheet;
    public final int kind;

    public NavigationClickListener(DialogFragment sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
    }
}
