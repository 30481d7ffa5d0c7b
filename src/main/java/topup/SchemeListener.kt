package topup

import com.telmefen.imuthoot.data.api.response.Scheme

/** A top-up scheme and amount were chosen. */
interface SchemeListener {
    fun onSchemeSelected(scheme: Scheme, topUpAmount: String)
}
