package banksheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.BankDetailsData
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity
import utils.StringMasker
import utils.ViewUtils

/**
 * The customer's bank accounts to choose where a top-up is paid: the one picked becomes the
 * my-loans screen's bank account. [pagesize] tells the top-up (1) from a renewal with top-up.
 */
class BankSelectionSheet(
    private val callback: androidx.fragment.app.Fragment?,
    private val banks: List<*>,
    private val uuid: String?,
    private val pagesize: Int
) : BottomSheetDialogFragment() {

    /**
     * The fragment manager recreates a sheet that was showing (a turned screen, a restored process) with this
     * constructor. It has neither the accounts nor the screen to hand the pick to, so it closes at once.
     */
    constructor() : this(null, emptyList<Any>(), null, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (callback == null) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_bank_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<LinearLayout>(R.id.ll_bank_accounts)!!
        for (bank in banks.filterIsInstance<BankDetailsData>()) {
            val row = layoutInflater.inflate(R.layout.item_bank_account, list, false)
            row.findViewById<TextView>(R.id.bank_account_bank)!!.text = bank.bank_name
            row.findViewById<TextView>(R.id.bank_account_number)!!.text = StringMasker.mask(bank.account_number.orEmpty(), 0, 4)
            row.setOnClickListener {
                (callback?.activity as MyLoansActivity?)?.viewModel?.bankDetails = bank
                ViewUtils.logEvent(requireContext(), if (pagesize == 1) "topup_bank_selected" else "renew_with_topup_bank_selected", uuid)
                dismiss()
            }
            list.addView(row)
        }
    }
}
