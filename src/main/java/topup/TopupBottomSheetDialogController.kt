package topup

import com.telmefen.imuthoot.data.api.response.Scheme

/** The host of the details screen's top-up sheet: try the schemes again, or a scheme and amount were chosen. */
interface TopupBottomSheetDialogController {
    fun onTopupRetry()
    fun onTopupSchemeSelected(scheme: Scheme, topUpAmount: String)
}
