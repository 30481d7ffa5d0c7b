package repay

import com.telmefen.imuthoot.data.model.GoldLoan

/** The host of the details screen's repay sheet: reset, close, and proceed with the amount entered. */
interface RepayController {
    fun onRepayReset()
    fun onRepayClose(goldLoan: GoldLoan?, position: Int)
    fun onRepayProceed()
}
