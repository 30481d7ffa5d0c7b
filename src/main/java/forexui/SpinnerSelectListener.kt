package forexui

import android.view.View
import android.widget.AdapterView
import com.telmefen.imuthoot.ui.applyforex.currencydetails.AFCurrencyDetailsFragment

/** The forex currency step's spinners: 0 the currency, 1 the country of travel; the position picked goes to the step. */
class SpinnerSelectListener(private val fragment: AFCurrencyDetailsFragment, private val kind: Int) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (kind == 0) {
            fragment.onCurrencySelected(position)
        } else {
            fragment.onCountrySelected(position)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
