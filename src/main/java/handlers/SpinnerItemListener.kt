package handlers

import android.view.View
import android.widget.AdapterView
import com.telmefen.imuthoot.data.api.response.IplRenewDetailsResponse
import com.telmefen.imuthoot.ui.myloans.goldloan.iplrenew.IplRenewFragment

/** The scheme chosen on the IPL renewal screen (index 5): its renewal figures are shown and become what is paid. */
class SpinnerItemListener(private val fragment: IplRenewFragment, private val index: Int) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val list = fragment.renewDetailsList
        if (position in 0 until list.size) {
            fragment.bindRenewDetails(list[position] as IplRenewDetailsResponse)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
