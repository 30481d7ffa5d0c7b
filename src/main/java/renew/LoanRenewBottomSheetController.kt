package renew

import com.telmefen.imuthoot.data.api.response.Scheme

/** The host of the details screen's renewal sheet: a renewal scheme was chosen. */
interface LoanRenewBottomSheetController {
    fun onRenewSchemeSelected(scheme: Scheme)
}
