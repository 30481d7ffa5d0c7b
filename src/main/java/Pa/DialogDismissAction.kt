package Pa

import android.app.Dialog

/** The loan services screen's dialog view that only closes the dialog. */
class DialogDismissAction(dialog: Dialog, code: Int) : dismissal.DismissListener(dialog, code)
