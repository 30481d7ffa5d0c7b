package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.telmefen.imuthoot.ui.applyforex.currencydetails.AFCurrencyDetailsFragment

/**
 * The forex currency step's list picker: the names of a list with their codes (parallel lists), under a title;
 * the item picked goes back to the step with the list's select type. Shown with [Q] (show).
 */
class SelectionDialog(
    private val fragment: AFCurrencyDetailsFragment?,
    private val elementList: ArrayList<String>,
    private val codeList: ArrayList<String>,
    private val selectType: Int,
    private val title: String
) : DialogFragment() {

    constructor() : this(null, ArrayList(), ArrayList(), 0, "")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (fragment == null) {
            // recreated by the system without its lists: nothing to pick from
            dismissAllowingStateLoss()
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(elementList.toTypedArray<CharSequence>()) { _, which ->
                fragment?.onItemSelected(selectType, codeList[which], elementList[which])
            }
            .create()
    }

    fun Q(manager: androidx.fragment.app.FragmentManager, tag: String?) = show(manager, tag)
}
