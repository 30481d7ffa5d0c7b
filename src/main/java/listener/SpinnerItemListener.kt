/*
 * Writes the tenure the user picks into the vehicle-loan application held by the activity-scoped
 * ApplyVehicleLoanViewModel, so later steps in the same activity see it.
 */
package listener

import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.activityViewModels
import com.telmefen.imuthoot.ui.applyvehicleloan.ApplyVehicleLoanViewModel
import com.telmefen.imuthoot.ui.applyvehicleloan.income_details.AVLIncomeDetailsFragment

/** The vehicle loan income step's tenure list: the chosen tenure goes into the application. */
class SpinnerItemListener(private val fragment: AVLIncomeDetailsFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val model = fragment.activityViewModels<ApplyVehicleLoanViewModel>().value
        // A null parent stores null, and onNothingSelected keeps the last tenure.
        model.applyVehicleLoan.loan_tenure = parent?.getItemAtPosition(position)?.toString()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
