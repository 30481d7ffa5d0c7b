package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.model.ApplyHomeLoan
import com.telmefen.imuthoot.ui.applyhomeloan.ahlpersonalandaddressdetails.AHLPersonalAndAddressDetailsFragment

/**
 * Picks which of the customer's records the home loan application is for (several share the mobile
 * number): one name each, with its customer code; the one given starts checked. OK hands the choice to the
 * personal details step, which fills its form from it.
 */
class ApplyHomeLoanPickerDialog(
    private val selected: ApplyHomeLoan,
    private val customers: List<ApplyHomeLoan>,
    private val step: AHLPersonalAndAddressDetailsFragment,
) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var chosen = customers.indexOf(selected).coerceAtLeast(0)
        val names = customers.map { "${it.customerName} (${it.customerCode})" }.toTypedArray()
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(names, chosen) { _, which -> chosen = which }
            .setPositiveButton(R.string.ok) { _, _ -> step.onCustomerPicked(customers[chosen]) }
            .create()
    }
}
