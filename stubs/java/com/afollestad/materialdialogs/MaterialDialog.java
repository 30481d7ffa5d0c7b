// Stand-in for the material-dialogs library's dialog (the served versions need the old support
// library or are a different API): a shown dialog that button callbacks can dismiss.
package com.afollestad.materialdialogs;

import android.app.Dialog;

public class MaterialDialog {
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private final Dialog dialog;

    public MaterialDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
