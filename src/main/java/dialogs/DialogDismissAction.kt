package dialogs

import android.app.Dialog

/** The services tab's dialog view that only closes the dialog. */
class DialogDismissAction(dialog: Dialog, code: Int) : dismissal.DismissListener(dialog, code)
